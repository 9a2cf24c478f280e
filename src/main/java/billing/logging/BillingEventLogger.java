package billing.logging;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgt;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;
import com.google.android.gms.internal.play_billing.zzhl;

/**
 * Implementation of {@link LoggingSink}.
 *
 * <h3>Examples</h3>
 * <pre>{@code
 * // Initialize logger.
 * BillingEventLogger logger = new BillingEventLogger(appContext, eventBuilder);
 * // Log event.
 * logger.logEvent(myEvent);
 * }</pre>
 */
public final class BillingEventLogger implements LoggingSink {
    /**
     * Not final because logEventWithCode replaces it. Every event logged afterwards carries the
     * stored code.
     */
    public zzgu eventBuilder;
    public final EventLogSender eventLogSender;

    /**
     * Construct a logger with the provided event builder.
     *
     * @param context Context used to create the EventLogSender.
     * @param eventBuilder Base data attached to every logged event.
     */
    public BillingEventLogger(Context context, zzgu eventBuilder) {
        this.eventLogSender = new EventLogSender(context);
        this.eventBuilder = eventBuilder;
    }

    /**
     * Log an event for the given create payload.
     *
     * @param event Event to be logged
     */
    @Override
    public void logEvent(zzga event) {
        // Null usually means LogPayloadFactory failed to build the payload. It is skipped before
        // any container is built.
        if (event == null) return;
        try {
            zzhd eventContainer = zzhe.zzy();
            eventContainer.zzn(eventBuilder);
            eventContainer.zzl(event);
            // Catching Throwable keeps build or send failures from reaching the caller. They are
            // only written to the log.
            eventLogSender.send((zzhe) eventContainer.zzf());
        } catch (Throwable t) {
            zzb.zzl("BillingLogger",
                    "Unable to log.", t);
        }
    }

    /**
     * Stores the given code in the event builder, then logs the event.
     */
    @Override
    public void logEventWithCode(zzga event, int eventOptimization) {
        try {
            // The field itself is reassigned, so the code stays in the base data for all later
            // events, not just this one.
            zzgt eventBuilderTrimmed = (zzgt) eventBuilder.zzi();
            eventBuilderTrimmed.zzl(eventOptimization);
            eventBuilder = (zzgu) eventBuilderTrimmed.zzf();
            // If updating the builder throws, this event is not logged at all.
            logEvent(event);
        } catch (Throwable t) {
            zzb.zzl("BillingLogger",
                    "Unable to log.", t);
        }
    }

    /**
     * Log an event for the given code payload.
     *
     * @param event Event to be logged
     */
    @Override
    public void logEvent(zzge event) {
        if (event == null) return;
        try {
            zzhd eventContainer = zzhe.zzy();
            eventContainer.zzn(eventBuilder);
            eventContainer.zzm(event);
            eventLogSender.send((zzhe) eventContainer.zzf());
        } catch (Throwable t) {
            zzb.zzl("BillingLogger",
                    "Unable to log.", t);
        }
    }

    /**
     * Stores the given code in the event builder, then logs the event.
     */
    @Override
    public void logEventWithCode(zzge event, int eventOptimization) {
        // Follows the same order as the zzga overload: update the builder first, then log. A
        // failed update also skips logging.
        try {
            zzgt eventBuilderTrimmed = (zzgt) eventBuilder.zzi();
            eventBuilderTrimmed.zzl(eventOptimization);
            eventBuilder = (zzgu) eventBuilderTrimmed.zzf();
            logEvent(event);
        } catch (Throwable t) {
            zzb.zzl("BillingLogger",
                    "Unable to log.", t);
        }
    }

    /**
     * Log an event for the given typed payload.
     *
     * @param event Event to be logged
     */
    @Override
    public void logTypedEvent(zzhl event) {
        // Null events are skipped before any container is built.
        if (event == null) return;
        try {
            zzhd eventContainer = zzhe.zzy();
            eventContainer.zzn(eventBuilder);
            eventContainer.zzo(event);
            eventLogSender.send((zzhe) eventContainer.zzf());
        } catch (Throwable t) {
            zzb.zzl("BillingLogger",
                    "Unable to log.", t);
        }
    }
}

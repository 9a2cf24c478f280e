/*
 * Builds logging payloads from billing outcomes for LoggingSink implementations such as
 * BillingEventLogger. The two zzga factories copy a BillingResult's response code and debug
 * message, plus the caller's type, into a nested zzgg builder, attach it, then set the source
 * before building. createCodePayload sets only the given response code on a zzge builder. Every
 * factory catches Exception, logs it under the BillingLogger tag and returns null, which
 * BillingEventLogger's logEvent methods treat as nothing to send.
 */
package billing.logging;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzal;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzgd;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgg;
import com.google.android.gms.internal.play_billing.zzgk;

/** Create payloads for {@link LoggingSink}. */
public final class LogPayloadFactory {
  // Reads LoggingSink's static field so that its static state is initialized.
  static {
    zzal sharedState = LoggingSink.SHARED_STATE;
  }

  public static zzga createEventPayload(
      int type, int source, BillingResult billingResult) {
    try {
      zzfz payload = zzga.zzy();
      zzgg ctx = zzgk.zzy();
      ctx.zzn(billingResult.getResponseCode());
      ctx.zzm(billingResult.getDebugMessage());
      ctx.zzo(type);
      payload.zzl(ctx);
      payload.zzn(source);
      return (zzga) payload.zzf();
    } catch (Exception e) {
      zzb.zzl(
          "BillingLogger", "Unable to create logging payload", e);
      return null;
    }
  }

  public static zzga createEventPayloadWithMessage(
      int type, int source, BillingResult billingResult, String message) {
    try {
      zzgg ctx = zzgk.zzy();
      ctx.zzn(billingResult.getResponseCode());
      ctx.zzm(billingResult.getDebugMessage());
      ctx.zzo(type);
      // A null message leaves that field unset, so the payload then matches createEventPayload's
      // output.
      if (message != null) {
        ctx.zzl(message);
      }


      zzfz payload = zzga.zzy();
      payload.zzl(ctx);
      payload.zzn(source);

      return (zzga) payload.zzf();
    } catch (Exception e) {
      zzb.zzl(
          "BillingLogger", "Unable to create logging payload", e);
      return null;
    }
  }

  /**
   * Creates a zzge payload holding the given code.
   */
  public static zzge createCodePayload(int responseCode) {
    try {
      zzgd codePayload = zzge.zzy();
      codePayload.zzm(responseCode);
      return (zzge) codePayload.zzf();
    } catch (Exception e) {
      zzb.zzl(
          "BillingLogger", "Unable to create logging payload", e);
      return null;
    }
  }
}

/*
 * Configures tracking through chained setters. report then starts ReferrerTracker every time, and
 * starts Tracker only when both host and product key are non-empty; otherwise it sends the track
 * callback a failure. The Factory companion keeps the last reporter made by create, so
 * getChannelInfo can run its report again while shared preferences show neither the referrer flag
 * nor the report flag set. StatusCode's companion holds the integer codes, and Status reads them
 * under other names.
 */
package app.track

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.referrer.ReferrerTracker
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import track.Tracker

class TrackReporter private constructor(private val context: Context) {
    private var referrerCallBack: ((status: Int, message: String) -> Unit)? = null
    private var trackCallBack: ((status: Int, message: String) -> Unit)? = null
    /**
     * Passed unchanged to both trackers on each report, and false until setEnable is called.
     */
    private var enabled = false
    private var host = ""
    private var productKey = ""

    fun setReferrerCallBack(trackCallBack: (status: Int, message: String) -> Unit): TrackReporter {
        this.referrerCallBack = trackCallBack
        return this
    }

    fun setTrackCallBack(trackCallBack: (status: Int, message: String) -> Unit): TrackReporter {
        this.trackCallBack = trackCallBack
        return this
    }

    fun setEnable(enable: Boolean): TrackReporter {
        this.enabled = enable
        return this
    }

    fun setHost(host: String): TrackReporter {
        this.host = host
        return this
    }

    fun setProductKey(productKey: String): TrackReporter {
        this.productKey = productKey
        return this
    }

    fun report() {
        ReferrerTracker(context, enabled, referrerCallBack).report()
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(productKey)) {
            Tracker(context, enabled, trackCallBack).report(host, productKey)
        } else {
            // Only Tracker is skipped here, because the referrer report above has already been
            // started.
            trackCallBack?.invoke(StatusCode.failure, "host or product is isBlank!!")
        }
    }

    companion object Factory {

        val latch = CountDownLatch(1)

        /**
         * Each create call overwrites this, so it holds the most recent reporter, and nothing here
         * clears it.
         */
        private var instance: TrackReporter? = null

        fun create(context: Context): TrackReporter {
            return TrackReporter(context).apply {
                instance = this
            }
        }

        suspend fun getChannelInfo(context: Context): JSONObject {
            val sharedPreferences = context.getSharedPreferences("ellerix_track", Context.MODE_PRIVATE)
            val referrer = sharedPreferences.getString("referrer", "")
            val isReferrer = sharedPreferences.getBoolean("is_referrer", false)
            val isReport = sharedPreferences.getBoolean("is_report", false)
            // Nothing recorded yet: retry the report and return an empty channel.
            return if (!isReferrer && !isReport) {
                // context is non-null, so this check passes exactly when create has run at least
                // once.
                if (instance?.context != null) {
                    Log.d("ExampleTrack", "getChannelInfo: 重试上报逻辑")
                    instance?.report()
                }
                JSONObject()
            } else {
                // With either flag set, the stored referrer string is parsed as the channel JSON,
                // and a null value falls back to a google-play utm_source object.
                if (referrer == null) {
                    JSONObject("{\"utm_source\":\"google-play\"}")
                } else {
                    JSONObject(referrer)
                }
            }
        }
    }

    /** The stages Tracker tells its callback, on StatusCode's codes. */
    object Status {
        /**
         * Custom getters read the companion's vars on each access, so Status follows any
         * reassignment of those codes.
         */
        val reported get() = StatusCode.success
        val error get() = StatusCode.failure
        val info get() = StatusCode.pending
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class StatusCode {
        companion object Status {
            var unset: Int
            var success: Int
            var failure: Int
            var pending: Int

            /**
             * For example, Status.error, error() and failure all give -1 unless failure is
             * reassigned, because these vars are public.
             */
            init {
                unset = 0
                success = 1
                failure = -1
                pending = 2
            }

            /** The form ReferrerTracker asks for the codes in. */
            val status get() = this
            fun alreadyReported() = success
            fun response() = pending
            fun error() = failure
            fun reported() = success
        }
    }
}

/*
 * Fetches attribution info for the device from a remote endpoint once and caches the result in
 * shared preferences. report is the entry point: it checks the cached "is_report" flag, then
 * reportInternal builds a GET URL from the screen density, the screen size in dp and the hour
 * offset of the time zone. The JSON reply is parsed, and the thread waits on TrackReporter.latch
 * before storing a referrer. Progress and failures go to the optional callBack with
 * TrackReporter.Status codes.
 */
package track

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import okhttp3.OkHttpClient
import okhttp3.Request
import app.track.TrackReporter
import org.json.JSONObject
import java.math.BigDecimal
import java.util.TimeZone

class Tracker(val context: Context, val enableDebug: Boolean, val callBack: ((Int, String) -> Unit)?) {
    val client = OkHttpClient.Builder()
            .addInterceptor(DebugLogger(enableDebug))
            .build()

    /**
     * Holds the "is_report" flag and the stored "referrer" JSON, and both are written together at
     * the end of reportInternal.
     */
    val preferences = context.getSharedPreferences("ellerix_track", Context.MODE_PRIVATE)


    fun getDisplayMetrics2(context: Context): DisplayMetrics {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(dm)
        return dm
    }

    /**
     * Returns "width*height" in dp. With check set, each side is truncated to a multiple of ten,
     * so 393 becomes 390, while 400 is left as is.
     */
    fun screenResolution(mContext: Context, check: Boolean = false): String {
        val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val outPoint = Point()
        display.getRealSize(outPoint)
        val heightPixels = outPoint.y
        val widthPixels = outPoint.x
        var w = pxToDp(mContext, widthPixels)
        var h = pxToDp(mContext, heightPixels)

        // Round both dimensions down to a multiple of ten
        if (check) {
            if (w % 10 != 0) {
                w = w / 10 * 10
            }
            if (h % 10 != 0) {
                h = h / 10 * 10
            }
        }

        return "$w*" + h
    }

    fun pxToDp(context: Context, pxValue: Int): Int {
        // Adds 0.5 and truncates: 1080 px at density 2.75 is 392.7, plus 0.5 gives 393.
        return (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Going through the Float's own string keeps its short decimal form, so 2.75f gives "2.75" and
     * 3.0f gives "3" rather than "3.0".
     */
    fun getFormatFloat(data: Float): String {
        return BigDecimal(data.toString()).stripTrailingZeros().toPlainString()
    }

    fun log(msg: String) {
        if (enableDebug) {
            Log.e("Nimbus_Track", msg)
        }
    }


    /**
     * The cached flag is honoured only when debug is off, so debug builds report on every call.
     * Any exception from reportInternal becomes an error callback, and since the flag stays unset,
     * the next call tries again.
     */
    fun report(host: String, productKey: String) {
        if (!enableDebug && preferences.getBoolean("is_report", false)) {
            log("Nimbus Track is reported!!")
            callBack?.invoke(TrackReporter.Status.reported, "Nimbus Track is reported!!")
            return
        }

        runCatching {
            reportInternal(host, productKey)
        }.onFailure {
            val msg = "Nimbus Track is report Error,message:[${it.message}] ;\n It Will report again next start up!!"
            log(msg)
            callBack?.invoke(TrackReporter.Status.error, msg)
        }
    }

    /**
     * OkHttp's execute() is synchronous, so this blocks the calling thread for the request and
     * again at the latch.
     */
    fun reportInternal(host: String, productKey: String) {

        val pixelRatio = getDisplayMetrics2(context).density

        val screenResolution = screenResolution(context)

        // rawOffset excludes daylight saving, and integer division truncates, so a +5:30 zone
        // (19,800,000 ms) is sent as 5.
        val timezone = (TimeZone.getDefault().rawOffset / (60 * 60 * 1000))

        // Trailing slashes are trimmed so that "host/" and "host" both yield a single slash before
        // "app".
        val API = "${if (host.endsWith("/")) host.trimEnd('/') else host}/app/v1/get_info?pid=$productKey" +
                "&pixel_ratio=${getFormatFloat(pixelRatio)}" +
                "&screen_resolution=$screenResolution" +
                "&timezone_offset=$timezone"


        val request = Request.Builder()
                .addHeader("content-type", "application/json;charset=utf-8")
                .url(API)
                .build()

        log("上报完整请求:$API")
        callBack?.invoke(TrackReporter.Status.info, "上报完整请求:$API")

        val str = client.newCall(request).execute().body?.string().orEmpty()

        // An empty or non-JSON body makes this constructor throw, which report turns into an error
        // callback.
        val result = JSONObject(str)
        result.optInt("code")


        val info = result
                .optJSONObject("data")
                .optJSONObject("info")

        log("上报结果:$str")
        callBack?.invoke(TrackReporter.Status.info, "上报结果:$str")

        // Waits until TrackReporter.latch reaches zero, so the referrer is stored only after that
        // countdown happens elsewhere.
        TrackReporter.latch.await()
        Log.d("Nimbus_Track", "request: countDownLatch.await()")

        info?.let {
            try {
                val source_site = it.optString("source_site")
                val lang = it.optString("lang")
                val jsonObj = JSONObject(mapOf("utm_source" to source_site, "lang" to lang))
                val referrer = jsonObj.toString()
                log(referrer)
                // commit() writes synchronously. Setting "is_report" here, and only here, is what
                // lets later report calls return early.
                preferences.edit().putString("referrer", referrer).putBoolean("is_report", true).commit()
                Log.d("Nimbus_Track", "request: trackSp referrer = ${preferences.getString("referrer", "{}")}")
                callBack?.invoke(TrackReporter.Status.info, "注意:::非正式环境不会缓存判断是否已经上报过了,每次都直接上报!!")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hands the debug flag to HttpLogger through isDebug, and it writes request and response dumps
     * at error level under the same log tag.
     */
    inner class DebugLogger(private val debug: Boolean) : HttpLogger() {
        override fun isDebug(): Boolean {
            return debug
        }

        override fun logRequest(message: String) {
            Log.e("Nimbus_Track", "http request:\n$message")
            Log.e("Nimbus_Track", "_____________________________________________")
        }

        override fun logResponse(message: String) {
            Log.e("Nimbus_Track", "http response:\n$message")
            Log.e("Nimbus_Track", "_____________________________________________")
        }
    }
}

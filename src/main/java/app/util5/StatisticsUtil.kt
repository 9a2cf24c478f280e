/*
 * Sends analytics events to both Umeng and Firebase. init should run first: preInit always runs,
 * but full Umeng init happens only after privacy consent. onEvent is the only sender. The other
 * event-named methods and both report overloads forward to it, one of them turning a JSON object
 * string into a string map. format turns milliseconds into mm:ss text.
 */
package app.util5

import android.content.Context
import android.util.Log
import com.alibaba.fastjson.JSON
import app.config.AppConfig
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * @class 统计事件
 */
object StatisticsUtil {

    fun init(isSurePrivacy: Boolean, context: Context) {
        //初始化组件化基础库, 统计SDK/推送SDK/分享SDK都必须调用此初始化接口
        UMConfigure.preInit(context, AppConfig.umengAppKey, "channel")
        //减少日志输出
        UMConfigure.setLogEnabled(false)
        //只有同意隐私合规之后才可以执行
        if (isSurePrivacy) {
            //初始化SDK
            UMConfigure.init(
                context,
                AppConfig.umengAppKey,
                "channel",
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
        }
    }

    fun onEvent(context: Context, event: String, map: Map<String, String>? = null) {
        Log.v("umeng", "添加事件:" + event + " map:" + map)
        //发送友盟和Firebase
        if (null == map) {
            // Without a map, Firebase gets the event name itself as the "Label" parameter.
            MobclickAgent.onEvent(context, event)
            Firebase.analytics.logEvent(event) {
                param("Label", event)
            }
        } else {
            MobclickAgent.onEventObject(context, event, map)
            // Every entry writes "Label" again, so after the loop it holds the value of the last
            // entry in the map's iteration order.
            Firebase.analytics.logEvent(event) {
                for (entry in map) {
                    param("Label", entry.value)
                    param(entry.key, entry.value)
                    Log.d("StatisticsUtil", "onEvent: value = ${entry.value}")
                }
            }
        }
    }


    /**
     * Returns the object itself, for callers that reach it through an instance.
     */
    val instance: StatisticsUtil get() = this

    // The screens report their events under several names; each is an onEvent.

    fun event(context: Context, event: String, map: Map<String, String>? = null) = onEvent(context, event, map)

    fun logEvent(context: Context, event: String, map: Map<String, String>? = null) = onEvent(context, event, map)

    fun track(context: Context, event: String, map: Map<String, String>? = null) = onEvent(context, event, map)

    fun trackEvent(context: Context, event: String, map: Map<String, String>? = null) = onEvent(context, event, map)

    fun sendEvent(context: Context, event: String, map: Map<String, String>? = null) = onEvent(context, event, map)

    fun save(context: Context, event: String, map: Map<String, String>? = null) = onEvent(context, event, map)

    fun report(context: Context, event: String, map: Map<String, String>? = null) = onEvent(context, event, map)

    /** An event whose parameters come as a JSON object (JsonUtils.toJson). */
    fun report(context: Context, event: String, options: String) =
        onEvent(context, event, JSON.parseObject(options).mapValues { it.value.toString() })

    /** A countdown as minutes and seconds, e.g. 125,000 ms gives "02:05". */
    fun format(millis: Long): String {
        // Integer division drops partial seconds, e.g. 1,999 ms gives "00:01". Minutes are not
        // capped, so 6,000,000 ms gives "100:00".
        val totalSeconds = millis / 1000
        return String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }

}

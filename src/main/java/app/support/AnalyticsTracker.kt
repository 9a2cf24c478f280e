/*
 * Sends one named event to both Umeng and Firebase Analytics after a verbose log line; a null map
 * sends the bare event, otherwise the map's entries go along as attributes and parameters.
 */
package app.support

import android.content.Context
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.umeng.analytics.MobclickAgent

object AnalyticsTracker {

    fun trackEvent(context: Context, event: String, map: Map<String, String>?) {

        Log.v("umeng", "添加事件:$event map:$map")

        //友盟,firebase 统计事件
        if (map == null) {
            MobclickAgent.onEvent(context, event)
            val analytics: FirebaseAnalytics = Firebase.analytics
            val builder = ParametersBuilder()
            // With no map, Firebase still gets one parameter: Label set to the event name.
            builder.param("Label", event)
            analytics.logEvent(event, builder.bundle)
        } else {
            MobclickAgent.onEventObject(context, event, map)
            val analytics: FirebaseAnalytics = Firebase.analytics
            val builder = ParametersBuilder()
            for ((key, value) in map) {
                // Each pass overwrites Label, so it ends as the value of the last entry iterated.
                builder.param("Label", value)
                builder.param(key, value)
                Log.d("StatisticsUtil", "onEvent: value = $value")
            }
            analytics.logEvent(event, builder.bundle)
        }

    }
}

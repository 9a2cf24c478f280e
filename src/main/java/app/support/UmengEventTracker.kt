/*
 * Forwards events to Umeng's MobclickAgent alone, without Firebase; the second overload adds a
 * string attribute map.
 */
package app.support

import android.content.Context
import com.umeng.analytics.MobclickAgent

object UmengEventTracker {
    fun trackEvent(context: Context, event: String) {
        MobclickAgent.onEvent(context, event)
    }

    fun trackEvent(context: Context, event: String, map: Map<String, String>) {
        MobclickAgent.onEvent(context, event, map)
    }
}

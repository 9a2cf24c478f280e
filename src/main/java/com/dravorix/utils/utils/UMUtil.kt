/*
 * Forwards analytics events to Umeng's MobclickAgent, either as a bare event or with string
 * attributes.
 */
package com.dravorix.utils.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent

object UMUtil {
    fun onEvent(context: Context, event:String) {
      MobclickAgent.onEvent(context, event)
    }
    fun onEvent(context: Context, event:String, map:Map<String, String>) {
        MobclickAgent.onEvent(context, event,map)
    }
}

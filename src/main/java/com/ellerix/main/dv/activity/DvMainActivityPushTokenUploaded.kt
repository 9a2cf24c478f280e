/*
 * Success callback for the push-token upload; it ignores the returned data and only logs a success
 * line.
 */
package com.ellerix.main.dv.activity

import kotlin.jvm.internal.Lambda
import app.bean.AppLogger

object DvMainActivityPushTokenUploaded : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        AppLogger.log("DvMainActivity", "initView: upload success")
    }
}

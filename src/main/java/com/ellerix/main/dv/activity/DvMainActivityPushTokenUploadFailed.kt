/*
 * Error callback for the push-token upload; it only logs the numeric code and message under the
 * DvMainActivity tag.
 */
package com.ellerix.main.dv.activity

import kotlin.jvm.internal.Lambda
import app.bean.AppLogger

object DvMainActivityPushTokenUploadFailed : Lambda<Unit>(2), Function2<Int, String, Unit> {
    override fun invoke(code: Int, message: String) {
        AppLogger.log("DvMainActivity", "initView: i = $code,s = $message")
    }
}

/*
 * Callable object that logs an error code and message under the activity's TAG.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger

private class PaySuccessFailureLogger(private val activity: BuyProductActivity) :
    (Int, String) -> Unit {

    override fun invoke(code: Int, msg: String) {
        AppLogger.log(activity.TAG, "code = $code,msg = $msg")
    }
}

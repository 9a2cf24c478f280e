/*
 * Callable object that logs any payload, including null, under the activity's TAG.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger

private class PaySuccessLogger(private val activity: BuyProductActivity) :
    (Any?) -> Unit {

    override fun invoke(payload: Any?) {
        AppLogger.log(activity.TAG, "it = $payload")
    }
}

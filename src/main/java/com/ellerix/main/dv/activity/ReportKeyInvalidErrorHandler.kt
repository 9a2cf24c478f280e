/*
 * Error handler that only logs the failure code and message and changes no state.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger

object ReportKeyInvalidErrorHandler : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        AppLogger.i("ProcessedActivity", "reportKeyInvalid: error code = $code,msg = $msg")
    }

}

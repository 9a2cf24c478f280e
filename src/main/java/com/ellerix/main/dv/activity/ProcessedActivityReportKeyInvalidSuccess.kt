/*
 * Success handler that ignores its result, logs, and tells the activity's view model the key was
 * reported.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger

class ProcessedActivityReportKeyInvalidSuccess(private val activity: ProcessedActivity) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        AppLogger.i("ProcessedActivity", "reportKeyInvalid: success")
        activity.mainVm.onKeyReported()
    }

}

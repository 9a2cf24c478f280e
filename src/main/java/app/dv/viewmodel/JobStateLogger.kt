/*
 * Logs each job-state callback's code and message at debug level under the view model's tag.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class JobStateLogger(private val viewModel: DvMainViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        AppLogger.d(viewModel.TAG, "autoGetJobState: i = $code,s= $message")
    }
}

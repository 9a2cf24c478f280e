/*
 * Logs the code and message of a failed image-job page request under the view model's tag.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class AllImageJobErrorHandler(private val viewModel: DvMainViewModel) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        AppLogger.log(viewModel.TAG, "getAllImageJob i = $code,s = $message")
    }

}

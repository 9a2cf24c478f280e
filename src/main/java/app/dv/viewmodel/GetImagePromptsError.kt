/*
 * Logs the failure code and message of a prompt-list request under the view model's tag.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class GetImagePromptsError(private val viewModel: CreateViewModel) : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        AppLogger.log(viewModel.tag, "getImagePrompts: i = $code,s = $message")
    }
}

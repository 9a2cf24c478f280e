/*
 * Logs the failure code and message of an add-prompt request under the view model's tag, and does
 * nothing else.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class AddPromptError(private val viewModel: CreateViewModel) : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        AppLogger.log(viewModel.tag, "addPrompt: i = $code,s = $message")
    }
}

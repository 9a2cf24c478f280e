/*
 * Logs the failure code and message of a remove-prompt request under the view model's tag.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class RemovePromptError(private val viewModel: CreateViewModel) : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        AppLogger.log(viewModel.tag, "removePrompt: i = $code,s = $message")
    }
}

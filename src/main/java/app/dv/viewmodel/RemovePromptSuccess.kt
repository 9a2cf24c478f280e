/*
 * Logs the remove-prompt result, then reloads the view model's prompts to reflect the removal.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class RemovePromptSuccess(private val viewModel: CreateViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        AppLogger.log(viewModel.tag, "removePrompt: it = $result")
        viewModel.loadPrompts()
    }
}

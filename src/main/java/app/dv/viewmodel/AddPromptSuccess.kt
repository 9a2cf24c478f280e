/*
 * Logs the add-prompt result, then reloads the view model's prompts so the new entry appears.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class AddPromptSuccess(private val viewModel: CreateViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        AppLogger.log(viewModel.tag, "addPrompt: it = $result")
        viewModel.loadPrompts()
    }
}

/*
 * Receives the prompt-list response and publishes its list to the view model's prompts LiveData.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import com.ellerix.main.dv.bean.ListPromptBean

class GetImagePromptsSuccess(private val viewModel: CreateViewModel) : (ListPromptBean?) -> Unit {
    override fun invoke(bean: ListPromptBean?) {
        AppLogger.log(viewModel.tag, "getImagePrompts: it = $bean")
        // A null bean or a null list sets prompts to null, and the value is set directly, not
        // posted.
        viewModel.prompts.value = bean?.list
    }
}

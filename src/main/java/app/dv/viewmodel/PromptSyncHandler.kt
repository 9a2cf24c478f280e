/*
 * Reconciles locally stored prompts with the server's list once it arrives, uploads the ones the
 * server lacks and sets promptSyncDone when finished.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import app.core.JobPreferences
import com.ellerix.main.App
import com.ellerix.main.dv.bean.ListPromptBean
import com.ellerix.main.dv.bean.PromptBean

class PromptSyncHandler(
    private val viewModel: DvMainViewModel,
    private val localPrompts: List<PromptBean>,
    private val uploadSet: MutableSet<PromptBean>
) : (ListPromptBean?) -> Unit {
    override fun invoke(bean: ListPromptBean?) {
        onPromptsLoaded(bean)
    }

    private fun onPromptsLoaded(bean: ListPromptBean?) {
        AppLogger.d(viewModel.TAG, "getImagePrompts: it = $bean")
        // A null response uploads nothing but still sets promptSyncDone, as every path does.
        if (bean == null) {
            viewModel.promptSyncDone.set(true)
            return
        }

        val list = bean.list
        if (list.isEmpty()) {
            // An empty server list uploads every local prompt directly, ignores uploadSet and
            // skips the JobPreferences commit.
            localPrompts.forEach { viewModel.uploadPrompt(it, 2) }
        } else {
            for (localPrompt in localPrompts) {
                for (serverPrompt in list) {
                    // A prompt counts as already on the server only when both its title and its
                    // prompt text match. Each match is removed from the caller's uploadSet, which
                    // is mutated in place.
                    if (localPrompt.title == serverPrompt.title && localPrompt.prompt == serverPrompt.prompt) {
                        uploadSet.remove(localPrompt)
                    }
                }
            }
            AppLogger.d(viewModel.TAG, "needUploadList = $uploadSet")
            uploadSet.forEach { viewModel.uploadPrompt(it, 2) }
            JobPreferences.commit(App.instance)
        }

        viewModel.promptSyncDone.set(true)
    }
}

/*
 * Reconciles locally stored image prompts with the list the server returns, and is used as the
 * callback that receives that list. Local prompts whose title and prompt both match a remote entry
 * are removed from needUploadList. The prompts that remain are saved through savePromptToLocal
 * with 1, and then the job preferences are persisted. Each path sets imagePromptFinished on the
 * view model when it ends.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import app.core.JobPreferences
import com.ellerix.main.App
import com.ellerix.main.dv.bean.ListPromptBean
import com.ellerix.main.dv.bean.PromptBean

class ImagePromptSyncHandler(
    private val viewModel: DvMainViewModel,
    private val localImagePrompt: MutableList<PromptBean>,
    private val needUploadList: MutableSet<PromptBean>,
) : (ListPromptBean?) -> Unit {
    override fun invoke(it: ListPromptBean?) {
        syncImagePrompts(it)
    }

    fun syncImagePrompts(it: ListPromptBean?) {
        AppLogger.log(viewModel.TAG, "getImagePrompts: it = $it")
        if (it == null) {
            viewModel.imagePromptFinished.set(true)
            return
        }
        val imagePrompts = it.list
        // When the remote list is empty, every local prompt is saved, not only the ones in
        // needUploadList.
        if (imagePrompts.isEmpty()) {
            localImagePrompt.forEach { promptBean ->
                viewModel.savePromptToLocal(promptBean, 1)
            }
            viewModel.imagePromptFinished.set(true)
            return
        }
        AppLogger.log(viewModel.TAG, "localImagePrompt = $localImagePrompt")
        AppLogger.log(viewModel.TAG, "remoteImagePrompt = $imagePrompts")
        for (localPromptBean in localImagePrompt) {
            for (remotePromptBean in imagePrompts) {
                // A match needs exact equality of both fields. A local prompt that matches several
                // remote entries is removed again, which has no further effect.
                if (localPromptBean.title == remotePromptBean.title && localPromptBean.prompt == remotePromptBean.prompt) {
                    AppLogger.log(
                        viewModel.TAG,
                        "autoBackupPrompt: remove localPromptBean = $localPromptBean,remotePromptBean = $remotePromptBean"
                    )
                    needUploadList.remove(localPromptBean)
                }
            }
        }
        AppLogger.log(viewModel.TAG, "needUploadList = $needUploadList")
        needUploadList.forEach { promptBean ->
            viewModel.savePromptToLocal(promptBean, 1)
        }
        JobPreferences.save(App.instance)
        viewModel.imagePromptFinished.set(true)
    }
}

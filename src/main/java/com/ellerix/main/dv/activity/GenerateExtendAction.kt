/*
 * Checks the prompt, then on the main thread either starts extend generation or reports an error.
 * A sensitive prompt sets state 9 and returns before the upload check. Otherwise state 1 is set
 * and, inside the notification permission callback, the coin counter animates down by spend and
 * generation starts from the current video path.
 */
package com.ellerix.main.dv.activity

import app.util3.NumberAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ellerix.main.R
import app.util5.PromptUtils

class GenerateExtendAction(
    private val activity: CreateNewVideoActivity,
    private val prompt: String,
    private val spend: Int
) {
    suspend fun run() {
        // The lambda writes its argument into promptText.
        if (PromptUtils.checkSensitive2(prompt) {
                activity.vm.promptText.set(it)
            }) {
            // State 9: the prompt was flagged as sensitive
            activity.vm.setState(9)
            return
        }

        // This check runs in the caller's coroutine context, before the switch to Main.
        val canUpload = activity.videoCanUpload()

        withContext(Dispatchers.Main) {
            if (canUpload) {
                activity.vm.setState(1)
                activity.checkNotificationPermission {
                    NumberAnimator.animate(
                        activity.binding.tvCoin,
                        from = activity.coin.toInt(),
                        to = (activity.coin - spend).toInt()
                    )
                    activity.generateExtend(activity.playVm.currentVideoPath.get())
                }
            } else {
                activity.toast(activity.getString(R.string.errorToast))
                // Only the failure branch hides loading here.
                activity.hideLoading()
            }
        }

    }

}

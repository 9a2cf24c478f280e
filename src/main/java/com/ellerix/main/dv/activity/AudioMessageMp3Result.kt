package com.ellerix.main.dv.activity

/**
 * Hides loading and clears the conversion flag on both outcomes, so neither path leaves them set.
 */
class AudioMessageMp3Result(private val activity: UploadRecordActivity, private val success: Boolean) {
    fun report() {
        activity.hideLoading()
        activity.transToMp3Flag.set(false)
        if (success) {
            // Reset first so observers see a change even when the file name is the same
            activity.vm.audioPath = ""
            activity.vm.audioPath = activity.audioMp3FileName
        } else {
            activity.toast("transToMp3 failed")
        }
    }
}

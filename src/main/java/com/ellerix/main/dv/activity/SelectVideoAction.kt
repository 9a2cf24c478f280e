/*
 * Opens the single-video picker for the video-to-video flow (type 0) or the extend flow (other
 * types). A guide dialog is shown first when UserManager asks for it. In that case the picker
 * opens only after the dialog is dismissed, with a flow-specific callback, and the method returns
 * without logging. Otherwise an analytics event is logged and the picker opens with
 * DefaultVideoCallback.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.UserManager
import com.ellerix.main.model.getVideoTemplate
import com.kelin.photoselector.PhotoSelector
import app.util5.StatisticsUtil

class SelectVideoAction(private val activity: CreateNewVideoActivity) : Function0<Unit> {
    override fun invoke() {
        // First time only: show the guide dialog and open the picker once it is dismissed
        if (activity.type == 0) {
            val userManager = UserManager
            if (userManager.needShowVideo2Video()) {
                val dialog = activity.extendGuideDialog
                // The listener is set before show, so dismissal for any reason opens the picker.
                dialog.setOnDismissListener {
                    PhotoSelector.openVideoSelectorSingle(
                        activity,
                        template = activity.getVideoTemplate(),
                        result = VideoToVideoCallback
                    )
                }
                activity.extendGuideDialog.show()
                // The flag is cleared right after show, so later calls skip the guide even if the
                // user closes the picker without choosing.
                userManager.closeShowVideo2Video()
                return
            }
        } else if (activity.type == 1) {
            if (UserManager.needShowVideoExtend()) {
                val dialog = activity.extendGuideDialog
                dialog.setOnDismissListener {
                    PhotoSelector.openVideoSelectorSingle(
                        activity,
                        template = activity.getVideoTemplate(),
                        result = ExtendVideoCallback
                    )
                }
                activity.extendGuideDialog.show()
                UserManager.closeShowVideoExtend()
                return
            }
        }
        // Types other than 0 and 1 skip the guide but are logged as Extend_video.
        if (activity.type == 0) {
            StatisticsUtil.logEvent(
                activity,
                "Video_tovideo",
                mapOf("Video_tovideo" to "Video_tovideo_upload")
            )
        } else {
            StatisticsUtil.logEvent(
                activity,
                "Extend_video",
                mapOf("Extend_video" to "Extend_video_upload")
            )
        }
        PhotoSelector.openVideoSelectorSingle(
            activity,
            template = activity.getVideoTemplate(),
            result = DefaultVideoCallback
        )
    }
}

/*
 * Opens the single-photo selector, first showing the lip-sync guide dialog when UserManager says
 * it is still due.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.UserManager
import com.ellerix.main.model.getPictureToHugOne
import com.kelin.photoselector.PhotoSelector

class ShowGuideThenSelectPhoto(private val activity: CreateLipSyncVideoActivity) : () -> Unit {

    override fun invoke() {
        selectPicture()
    }

    private fun selectPicture() {
        if (UserManager.needShowLipSyncGuide()) {
            //首次进入先弹出引导框，关闭后再选图
            activity.tipDialog.setOnDismissListener {
                PhotoSelector.openPhotoSelectorSingle(
                    activity,
                    getPictureToHugOne(activity)
                ) {

                }

            }
            activity.tipDialog.show()
            // Cleared as soon as the dialog is shown, so every later call goes straight to the
            // selector.
            UserManager.closeShowLipSyncGuide()
        } else {
            PhotoSelector.openPhotoSelectorSingle(
                activity,
                getPictureToHugOne(activity)
            ) {

            }
        }
    }
}

/*
 * Opens the single-photo selector. When UserManager asks for it, the merge-face tip dialog is
 * shown first.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.UserManager
import com.ellerix.main.model.getPictureToHugOne
import com.kelin.photoselector.PhotoSelector

internal class CreateFaceVideoActivityShowTipThenSelectPhoto (
    private val activity: CreateFaceVideoActivity,
) : () -> Unit {
    override fun invoke() {
        if (UserManager.needShowMergeFace()){
            activity.tipDialog.show()
            // The selector opens only once the tip is dismissed, so the two never appear together.
            activity.tipDialog.setOnDismissListener {
                PhotoSelector.openPhotoSelectorSingle(
                    activity,
                    getPictureToHugOne(activity)
                ) {}
            }
            // Cleared right after showing, so later invocations skip the tip and open the selector
            // directly.
            UserManager.closeShowMergeFace()
        }else{
            PhotoSelector.openPhotoSelectorSingle(
                activity,
                getPictureToHugOne(activity)
            ) {}
        }
    }
}

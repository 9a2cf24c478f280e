/*
 * Opens a single-photo selector for the activity, passing getPictureToHugOne() as its second
 * argument. If UserManager says the guide is due, the selector opens from the guide dialog's
 * dismiss listener with the guide callback. Otherwise it opens at once with the direct callback.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.UserManager
import com.ellerix.main.model.getPictureToHugOne
import com.kelin.photoselector.PhotoSelector

internal class CreateDanceActivityInitView15(private val activity: CreateDanceActivity): Function0<Unit> {
    override fun invoke() {
        showPhotoPicker()
    }

    // Shows the guide dialog once before opening the picker; afterwards opens the picker directly.
    private fun showPhotoPicker() {
        if (UserManager.needShowOOTD()) {
            activity.guideDialog.run {
                // The listener is set before show(), so the selector opens however the dialog gets
                // dismissed.
                setOnDismissListener {
                    PhotoSelector.openPhotoSelectorSingle(activity, activity.getPictureToHugOne(), CreateDanceActivityGuidePhotoCallback)
                }
                show()
            }
            // The flag is cleared right after showing, so a later call that finds needShowOOTD()
            // false goes straight to the selector.
            UserManager.closeShowOOTD()
            return
        }
        PhotoSelector.openPhotoSelectorSingle(activity, activity.getPictureToHugOne(),
           CreateDanceActivityDirectPhotoCallback
        )
    }
}

/*
 * Opens a single-photo selector for the activity's first picture when invoked. If needShowOOTD is
 * pending, that call only clears the flag instead.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.UserManager
import com.ellerix.main.model.getPictureToHugOne
import com.kelin.photoselector.PhotoSelector

internal class PickPictureOneAction(
    private val activity: CreatePhoto2PhotoPromptActivity
) : Function0<Unit> {
    override fun invoke() {
        pickPicture()
    }

    private fun pickPicture() {
        // A pending flag consumes this tap, so the selector opens only on a later invocation.
        if (UserManager.needShowOOTD()) {
            UserManager.closeShowOOTD()
            return
        }

        PhotoSelector.openPhotoSelectorSingle(
            activity,
            activity.getPictureToHugOne(),
            NoOpPhotoOneCallback,
        )
    }
}

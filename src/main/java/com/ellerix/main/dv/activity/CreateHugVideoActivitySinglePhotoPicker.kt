/*
 * Opens the single-photo selector for the owning activity with its pictureToHugOne value; the
 * selection callback is a shared object that does nothing with the picked photo.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.pictureToHugOne
import com.kelin.photoselector.PhotoSelector

internal class CreateHugVideoActivitySinglePhotoPicker(
    private val activity: CreateHugVideoActivity,
) : () -> Unit {
    override fun invoke() {
        // Same pictureToHugOne argument as CreateHugVideoActivityFirstPhotoPicker, with a separate
        // no-op callback.
        PhotoSelector.openPhotoSelectorSingle(
            activity, activity.pictureToHugOne, CreateHugVideoActivitySinglePhotoPickedNoOp
        )
    }

}

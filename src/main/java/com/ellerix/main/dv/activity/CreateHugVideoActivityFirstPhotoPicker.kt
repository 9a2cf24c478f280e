/*
 * Opens a single-photo selector over the activity, passing activity.pictureToHugOne and a callback
 * that ignores the picked photo.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.pictureToHugOne
import com.kelin.photoselector.PhotoSelector

internal class CreateHugVideoActivityFirstPhotoPicker(
    private val activity: CreateHugVideoActivity,
) : () -> Unit {
    override fun invoke() {
        PhotoSelector.openPhotoSelectorSingle(
            activity, activity.pictureToHugOne, CreateHugVideoActivityFirstPhotoPickedNoOp
        )
    }

}

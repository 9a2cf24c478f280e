/*
 * When invoked, it opens the single-photo selector for the activity's pictureToHugTwo value.
 * EmptyPhotoConsumerTwo handles the returned photo.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.pictureToHugTwo
import com.kelin.photoselector.PhotoSelector

internal class PictureToHugTwoSelector(
    private val activity: CreateUniverseVideoActivity
) : () -> Unit {
    override fun invoke() = openSelector()

    private fun openSelector() {
        PhotoSelector.openPhotoSelectorSingle(
            activity,
            activity.pictureToHugTwo,
            EmptyPhotoConsumerTwo
        )
    }
}

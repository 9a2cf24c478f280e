/*
 * When invoked, it opens the single-photo selector with the activity's pictureToHugOne value and
 * passes EmptyPhotoConsumer as the callback.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.pictureToHugOne
import com.kelin.photoselector.PhotoSelector

internal class PictureToHugOneSelector(
    private val activity: CreateUniverseVideoActivity
) : () -> Unit {
    override fun invoke() = openSelector()

    private fun openSelector() {
        PhotoSelector.openPhotoSelectorSingle(
            activity,
            activity.pictureToHugOne,
            EmptyPhotoConsumer
        )
    }
}

package com.ellerix.main.dv.activity

import com.ellerix.main.model.getPictureToHugOne
import com.kelin.photoselector.PhotoSelector

private class PictureToHugOneSelector(
    private val activity: CreateUniverseVideoActivity
) : () -> Unit {
    override fun invoke() = openSelector()

    private fun openSelector() {
        // Opens a single-photo picker whose result EmptyPhotoConsumer discards.
        PhotoSelector.openPhotoSelectorSingle(
            activity,
            activity.getPictureToHugOne(),
            EmptyPhotoConsumer
        )
    }
}

/*
 * Callable as a no-argument function. It opens a single-photo selector with the id from
 * getPictureToHugOne, and the selection callback does nothing.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.getPictureToHugOne
import com.kelin.photoselector.PhotoSelector

internal class PhotoIntoVideoPickHugOneAction(
    private val activity: PhotoIntoVideoActivity,
) : () -> Unit {
    override fun invoke() {
        PhotoSelector.openPhotoSelectorSingle(
            activity,
            getPictureToHugOne(activity),
        ) {
            // no-op
        }
    }
}

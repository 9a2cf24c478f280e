/*
 * Callable as a no-argument function. It opens a single-photo selector with the same
 * getPictureToHugOne id as the hug-one action, and ignores the selection callback.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.getPictureToHugOne
import com.kelin.photoselector.PhotoSelector

internal class PhotoIntoVideoPickPictureAction(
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

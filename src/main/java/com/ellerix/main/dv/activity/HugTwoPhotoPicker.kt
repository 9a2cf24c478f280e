/*
 * Opens a single-photo selector for the activity's pictureToHugTwo, as a no-argument callback with
 * an empty result handler.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.pictureToHugTwo
import com.kelin.photoselector.PhotoSelector

internal class HugTwoPhotoPicker(private val activity: CreateHugVideoActivity) : () -> Unit {
    override fun invoke() {
        PhotoSelector.openPhotoSelectorSingle(activity, activity.pictureToHugTwo) { }
    }
}

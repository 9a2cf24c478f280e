/*
 * Opens the single-photo picker with the activity and the value getPictureToHugOne returns for it.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.getPictureToHugOne
import com.kelin.photoselector.PhotoSelector

class PhotoSelectAction(private val activity: CreateActivity) : () -> Unit {
    override fun invoke() {
        PhotoSelector.openPhotoSelectorSingle(
            activity, activity.getPictureToHugOne(), {
            })
    }
}

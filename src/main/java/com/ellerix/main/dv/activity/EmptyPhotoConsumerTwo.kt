/*
 * A photo callback that does nothing, used by PictureToHugTwoSelector.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

internal object EmptyPhotoConsumerTwo : (Photo?) -> Unit {
    override fun invoke(photo: Photo?) = Unit
}

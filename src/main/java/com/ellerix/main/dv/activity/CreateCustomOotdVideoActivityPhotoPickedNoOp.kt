/*
 * Holds a photo-pick callback that does nothing with the photo.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

data object CreateCustomOotdVideoActivityPhotoPickedNoOp : Function1<Photo, Unit> {
    override fun invoke(photo: Photo) {
    }
}

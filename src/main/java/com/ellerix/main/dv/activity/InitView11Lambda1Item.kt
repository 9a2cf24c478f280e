package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

/**
 * Does nothing with the photo.
 */
data object InitView11Lambda1Item : Function1<Photo, Unit> {
    override fun invoke(photo: Photo) {
    }
}

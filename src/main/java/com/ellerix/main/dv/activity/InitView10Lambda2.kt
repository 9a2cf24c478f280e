/*
 * Holds a photo-pick callback that ignores its argument.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

data object InitView10Lambda2 : Function1<Photo, Unit> {
    override fun invoke(photo: Photo) {
    }
}

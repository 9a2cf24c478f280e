/*
 * Photo selector callback that ignores its result, including a null photo.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

internal object NoOpPhotoOneCallback : Function1<Photo?, Unit> {
    override fun invoke(photo: Photo?) {
    }
}

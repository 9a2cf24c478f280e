/*
 * A photo-selection callback that ignores the photo it receives.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

internal object EmptyPhotoConsumer : (Photo?) -> Unit {
    override fun invoke(photo: Photo?) = Unit
}

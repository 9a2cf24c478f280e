/*
 * Singleton callback given to the photo selector when it opens directly.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

internal object CreateDanceActivityDirectPhotoCallback: Function1<Photo?, Unit> {
    override fun invoke(photo: Photo?) {

    }
}

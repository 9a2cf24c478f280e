/*
 * Singleton callback given to the photo selector opened once the guide dialog is dismissed.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

internal object CreateDanceActivityGuidePhotoCallback : Function1<Photo?, Unit> {
    override fun invoke(photo: Photo?) {

    }
}

/*
 * Function object that accepts a Photo and does nothing with it.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

object ReselectPhotoCallback : (Photo) -> Unit {
    override fun invoke(photo: Photo) {
    }

}

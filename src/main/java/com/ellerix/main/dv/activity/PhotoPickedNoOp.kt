/*
 * Function object that accepts a Photo and ignores it, doing nothing.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

internal object PhotoPickedNoOp : (Photo) -> Unit {
    override fun invoke(photo: Photo) = Unit
}

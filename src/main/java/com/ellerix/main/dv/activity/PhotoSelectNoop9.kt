/*
 * A photo callback that discards the selected photo, for a required listener.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

internal object PhotoSelectNoop9 : (Photo) -> Unit {
    override fun invoke(photo: Photo) {}
}

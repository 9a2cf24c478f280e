/*
 * Forwards a taken picture file to onPictureTook with false as the flag; a null file is ignored.
 */
package com.kelin.photoselector.ui

import java.io.File

internal class OnTakePictureFalse(private val fragment: AlbumFragment) : (File?) -> Unit {
    override fun invoke(file: File?) {
        if (file != null) {
            fragment.onPictureTook(file, false)
        }
    }
}

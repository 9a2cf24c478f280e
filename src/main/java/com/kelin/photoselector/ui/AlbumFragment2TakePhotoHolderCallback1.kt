/*
 * Forwards a non-null photo file to fragment.onPictureTook with the flag true; a null file is
 * dropped without any call.
 */
package com.kelin.photoselector.ui

import java.io.File
import kotlin.jvm.internal.Lambda

internal class AlbumFragment2TakePhotoHolderCallback1(private val fragment: AlbumFragment2) : Lambda<Unit>(1),
    (File?) -> Unit {

    override fun invoke(file: File?) {
        if (null != file) {
            fragment.onPictureTook(file, true)
        }
    }
}

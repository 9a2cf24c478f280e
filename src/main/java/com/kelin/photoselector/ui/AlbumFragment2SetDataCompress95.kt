/*
 * Wraps compression of a bitmap held in a shared ObjectRef, at fixed quality 95, into a suspend
 * call that writes into the given stream.
 */
package com.kelin.photoselector.ui

import android.graphics.Bitmap
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class AlbumFragment2SetDataCompress95 constructor(
    private val bitmap: Ref.ObjectRef<Bitmap>,
    private val format: Bitmap.CompressFormat,
    private val stream: FileOutputStream
) {

    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        // The ref is read at call time, so whatever bitmap it holds then is compressed; the
        // returned Boolean is compress's own success flag.
        return bitmap.element.compress(format, 95, stream)
    }
}

/*
 * Writes the bitmap held in the Ref to the stream as quality-95 output and returns compress's
 * success flag.
 */
package com.kelin.photoselector.ui

import android.graphics.Bitmap
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

internal fun CompressAt95(
    bitmap: Ref.ObjectRef<Bitmap>,
    format: Bitmap.CompressFormat,
    resultFos: FileOutputStream
): Boolean = bitmap.element.compress(format, 95, resultFos)

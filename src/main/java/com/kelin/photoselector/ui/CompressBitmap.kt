/*
 * Writes the bitmap held in the reference to fos as quality-95 output, throwing if the reference
 * holds null.
 */
package com.kelin.photoselector.ui

import android.graphics.Bitmap
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

fun compressBitmap(
    parent1NullableRef: Ref.ObjectRef<Bitmap?>,
    format: Bitmap.CompressFormat?,
    fos: FileOutputStream?
) = parent1NullableRef.element!!.compress(
    format,
    95, fos
)

/*
 * Decodes result.png from the activity's cache directory into a bitmap, or returns null if that
 * file cannot be decoded.
 */
package com.ellerix.main.dv.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory

internal suspend fun ProcessedActivity.decodeCacheResult(): Bitmap? {
    val file = cacheDir.toString() + "/result.png"
    return BitmapFactory.decodeFile(file)
}

/*
 * Maps a file name's extension to a Bitmap.CompressFormat, and as a side effect stores the
 * matching suffix in Constant.suffixName. The format constants also serve as the uppercased
 * extensions that are matched.
 */
package com.kelin.photoselector.utils

import android.graphics.Bitmap
import android.util.Log

import java.util.Locale

object ImageUtil {

    private const val TAG = "ImageUtil"
    const val Png = "PNG"
    const val Jpg = "JPG"
    const val Jpeg = "JPEG"
    const val Bmp = "BMP"
    const val ResultName = "result"
    const val Webp = "WEBP"

    fun getFormatByName(fileName: String): Bitmap.CompressFormat {
        Log.d(TAG, "getFormatByName: fileName = $fileName")
        // A name without a dot becomes its own suffix, so "photo" falls through to PNG, while
        // "a.b.JPG" gives "JPG".
        val array = fileName.split(".")
        Log.d(TAG, "getFormatByName: array = $array")
        val suffix = array[array.lastIndex]
        Log.d(TAG, "getFormatByName: suffix = $suffix")
        // Locale.ROOT keeps uppercasing the same on every device locale.
        when (suffix.uppercase(Locale.ROOT)) {
            Png -> {
                Constant.suffixName = ".png"
                return Bitmap.CompressFormat.PNG
            }
            Jpg -> {
                Constant.suffixName = ".jpg"
                return Bitmap.CompressFormat.JPEG

            }
            Jpeg -> {
                Constant.suffixName = ".jpeg"
                return Bitmap.CompressFormat.JPEG

            }
            Webp -> {
                Constant.suffixName = ".webp"
                return Bitmap.CompressFormat.WEBP

            }
            // BMP has no CompressFormat, so it is encoded as PNG while the stored suffix is
            // ".bmp".
            Bmp -> {
                Constant.suffixName = ".bmp"
                return Bitmap.CompressFormat.PNG

            }
            else -> {
                Constant.suffixName = ".png"
                return Bitmap.CompressFormat.PNG
            }
        }

    }

}

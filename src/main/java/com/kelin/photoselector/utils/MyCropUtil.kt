/*
 * Computes a target size that fits an image's longer side within maxEdge while keeping its aspect
 * ratio, and reads an image's size from its header alone.
 */
package com.kelin.photoselector.utils

import android.graphics.BitmapFactory

object MyCropUtil {

    /**
     * Integer math truncates, so 4000x3000 with a maxEdge of 1080 gives 1080x810 (3000*1080/4000).
     * Square images take the height branch.
     */
    fun getCropParam(originalWidth: Int, originalHeight: Int, maxEdge: Int): Pair<Int, Int> {
        return when {
            originalWidth > originalHeight -> {
                if (originalWidth <= maxEdge) {
                    Pair(originalWidth, originalHeight)

                } else {
                    val newHeight = originalHeight * maxEdge / originalWidth
                    Pair(maxEdge, newHeight)
                }
            }
            originalHeight > maxEdge -> {
                val newWidth = originalWidth * maxEdge / originalHeight
                Pair(newWidth, maxEdge)

            }
            else -> {
                Pair(originalWidth, originalHeight)
            }
        }
    }

    fun getImageDimensions(imagePath: String): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Only the bounds are decoded, and an undecodable file leaves outWidth and outHeight at
        // -1.
        BitmapFactory.decodeFile(imagePath, options)
        val originalWidth = options.outWidth
        val originalHeight = options.outHeight
        return Pair(originalWidth, originalHeight)

    }
}

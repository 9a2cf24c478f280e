/*
 * Prepares a Picture for display by decoding it at reduced size, turning it upright from its EXIF
 * orientation and caching the result as a file named after the picture. compressAndRotateByDegree
 * reuses a cached file of at least 1024 bytes. Otherwise it runs compress, rotation and
 * writeToFile on a thread pool, then reports the path through onComposeFinished, or calls it with
 * no argument on failure. writeToFile chooses PNG or JPEG from the bitmap's alpha.
 */
package com.kelin.photoselector.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.Picture

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

import androidx.exifinterface.media.ExifInterface

/**
 * A cached pool reuses idle threads and creates new ones as needed, so several pictures can be
 * processed at once.
 */
private val composeExecutor = Executors.newCachedThreadPool()

/**
 * Returns null when either screen size is not positive or the image is a GIF. The sample size
 * comes from integer division: 4000x3000 gives max(3000/1080, 4000/1920) = 2. The short side is
 * compared with the screen width whatever the degree, so degree doesn't change it.
 */
fun Picture.compress(
    screenWidth: Int,
    screenHeight: Int,
    degree: Float
): Bitmap? {
    val newOpts = BitmapFactory.Options()
    // The first pass reads only the size and MIME type, without allocating pixels.
    newOpts.inJustDecodeBounds = true
    var bitmap: Bitmap? = null
    BitmapFactory.decodeFile(uri, newOpts)
    if (screenWidth > 0 && screenHeight > 0) {
        val mimeType = newOpts.outMimeType
        if (!mimeType.contains("gif")) {
            val w = newOpts.outWidth
            val h = newOpts.outHeight
            // BitmapFactory treats values below 1 as 1, so an 800x600 image gives 0 and is decoded
            // at full size. Other values are rounded down to a power of two.
            newOpts.inSampleSize = if (h > w) Math.max(w / screenWidth, h / screenHeight) else Math.max(
                h / screenWidth,
                w / screenHeight
            )
            newOpts.inJustDecodeBounds = false
            bitmap = BitmapFactory.decodeFile(uri, newOpts)
        }
    }
    return bitmap
}

fun Picture.compressAndRotateByDegree() {
    val pngName = name
    val file = File(PhotoSelector.requireCacheDir + pngName)
    // A file under 1024 bytes is not reused, and the picture is processed again.
    if (file.exists() && file.length() >= 1024) {
        onComposeFinished(PhotoSelector.requireCacheDir + pngName)
    } else {
        // Runs on a shared executor. onComposeFinished is then called from that
        // background thread.
        composeExecutor.execute {
            try {
                var degree = 0f
                val exifInterface = ExifInterface(uri)
                // EXIF orientation values: 6 = 90°, 3 = 180°, 8 = 270°
                when (exifInterface.getAttributeInt("Orientation", 1)) {
                    6 -> degree = 90f
                    3 -> degree = 180f
                    8 -> degree = 270f
                    else -> {}
                }
                var bitmapResource: Bitmap? = null
                if (degree == 0f) {
                    bitmapResource = compress(
                        1080,
                        1920,
                        degree
                    )
                } else {
                    val temp = compress(
                        1080,
                        1920,
                        degree
                    )
                    temp?.let { t ->
                        val width = t.width
                        val height = t.height
                        val matrix = Matrix()
                        // The rotation is about the center. createBitmap sizes the output to the
                        // rotated bounds, so 90° swaps width and height, and filter=true smooths
                        // the result.
                        matrix.postRotate(degree, t.width / 2f, t.height / 2f)
                        bitmapResource =
                            Bitmap.createBitmap(t, 0, 0, width, height, matrix, true)
                        t.recycle()
                    }
                }
                bitmapResource?.run {
                    // targetPath is null if writing failed, and that null is what
                    // onComposeFinished receives.
                    val targetPath = writeToFile(PhotoSelector.requireCacheDir + pngName)
                    onComposeFinished(targetPath)
                    recycle()
                }
                // Reached only when decoding gave null, as for a GIF or an unreadable file.
                bitmapResource ?: onComposeFinished()
            } catch (e: Exception) {
                onComposeFinished()
                e.printStackTrace()
            }
        }
    }
}

/**
 * 写入到文件
 */
fun Bitmap.writeToFile(targetPath: String): String? {
    var result: String? = null
    try {
        val file = File(targetPath)
        // Missing parent directories and the file itself are created first. An existing file is
        // overwritten by FileOutputStream.
        if (!file.exists()) {
            file.parentFile?.takeIf { !it.exists() }?.mkdirs()
            if (!file.exists()) {
                file.createNewFile()
            }
        }
        FileOutputStream(targetPath).use { fos ->
            if (hasAlpha()) { // 说明有透明度，则强制为png
                compress(Bitmap.CompressFormat.PNG, 100, fos)
            } else {
                // Opaque images are written as JPEG at quality 70, and the PNG branch ignores its
                // quality value.
                compress(Bitmap.CompressFormat.JPEG, 70, fos)
            }
            fos.flush()
        }
        // The path is returned only if the file exists after writing, and any exception leaves the
        // result null.
        result = if (!file.exists()) null else targetPath
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/*
 * Lets an activity pick one image through the system photo picker and turns it into a local file.
 * setImageSelector registers the picker launcher, sendResult stores the current request and opens
 * the picker, and the registered callback then processes the returned Uri. That processing checks
 * the suffix derived from the MIME type against an allowed list, decodes the image, rotates it by
 * its EXIF orientation, shrinks large images and writes the result under a dated folder in the
 * cache directory. The saved path reaches the caller inside an AiMsgEvent, with a loading
 * indicator during the work and a toast for rejections or failures. psModel is state shared
 * between launch and callback, so the callback sees whatever the latest sendResult stored.
 */
package app.util5

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.scale
import androidx.lifecycle.lifecycleScope
import app.bean.AppLogger
import app.event.AiMsgEvent
import com.kelin.photoselector.model.ImageProcess
import com.ellerix.main.App
import com.ellerix.main.dv.activity.BasicActivity
import com.ellerix.main.dv.activity.TemplateDetailActivity
import com.kelin.photoselector.model.ImagePsModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * sendResult does nothing until setImageSelector has set pickLauncher, because the launch goes
 * through a null-safe call.
 */
class SelectorUtil {
    var pickLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    val tag: String = "SelectorUtil"
    /**
     * requestType takes this value at each sendResult and goes back to 0 on reset.
     */
    var selectionType: Int = 0;
    var requestType: Int = 0
    var psModel: ImagePsModel? = null
    /**
     * With the default pattern the result holds only the day, so every pick on the same day lands
     * in the same select_ folder under cacheDir. The pattern is formatted in the device's default
     * locale.
     */
    fun formatDate(timestamp: Long, dateFormat: String = "yyyy-MM-dd"): String {
        val date = Date(timestamp)
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * Reads the EXIF orientation tag from a fresh stream. A null stream, a missing tag or any
     * exception all yield ORIENTATION_NORMAL.
     */
    fun getExifOrientation(uri: Uri, contentResolver: ContentResolver): Int {
        var orientation = ExifInterface.ORIENTATION_NORMAL

        try {
            contentResolver.openInputStream(uri)?.use { inputStream ->
                val exifInterface = ExifInterface(inputStream)
                orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return orientation
    }

    /**
     * Maps the content resolver's MIME type for uri to a file extension, and a null or unlisted
     * type yields an empty string. image/jpeg gives jpeg rather than jpg, which saveBitmap also
     * accepts.
     */
    fun getMediaSuffix(activity: ComponentActivity, uri: Uri): String {
        val contentResolver = activity.contentResolver
        return when (contentResolver.getType(uri)) {
            // Images
            "image/jpeg" -> "jpeg"
            "image/png" -> "png"
            "image/gif" -> "gif"
            "image/webp" -> "webp"
            "image/bmp" -> "bmp"
            "image/tiff" -> "tiff"
            "image/svg+xml" -> "svg"
            "image/heic" -> "heic"
            "image/heif" -> "heif"
            // Videos
            "video/mp4" -> "mp4"
            "video/quicktime" -> "mov"
            "video/x-msvideo" -> "avi"
            "video/x-matroska" -> "mkv"
            "video/webm" -> "webm"
            "video/mpeg" -> "mpeg"
            "video/avi" -> "avi"
            "video/x-flv" -> "flv"
            "video/x-ms-wmv" -> "wmv"
            "video/3gpp" -> "3gp"
            "video/ogg" -> "ogv"
            else -> ""
        }
    }

    /**
     * Decodes the full image, then opens the uri a second time through getExifOrientation and
     * rotates only when the orientation is not normal. An exception while decoding returns null,
     * and an exception during rotation keeps the unrotated bitmap. An undecodable stream leaves
     * null, which rotateBitmap passes through.
     */
    suspend fun getRotatedBitmapIfNeeded(uri: Uri, resolver: ContentResolver): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            resolver.openInputStream(uri)?.use { inputStream ->
                bitmap = BitmapFactory.decodeStream(inputStream)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return bitmap
        }
        try {
            val orientation = getExifOrientation(uri, resolver)

            if (orientation == ExifInterface.ORIENTATION_NORMAL) {
                return bitmap
            }

            bitmap = rotateBitmap(bitmap, orientation)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bitmap
    }

    /**
     * Only the 90, 180 and 270 degree orientations add a rotation, and flip or transpose values
     * leave the matrix as identity. Filtering is on for the transformed pixels. Example: a
     * 4000x3000 bitmap tagged ROTATE_90 comes out 3000x4000.
     */
    private suspend fun rotateBitmap(bitmap: Bitmap?, orientation: Int): Bitmap? {
        return withContext(Dispatchers.IO) {
            if (bitmap == null) {
                return@withContext null
            }

            val matrix = Matrix()
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                // 可以根据需要添加其他旋转逻辑
            }

            return@withContext Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }
    }

    /**
     * The compression format follows the file name's extension, ignoring case. Any name not ending
     * in png, webp, jpg or jpeg returns false before a file is created. Quality 95 applies to JPEG
     * and WEBP, and PNG is lossless and ignores it.
     */
    fun saveBitmap(bitmap: Bitmap, file: File): Boolean {
        val name = file.name

        val compressFormat = when {
            name.endsWith(".png", true) -> Bitmap.CompressFormat.PNG
            name.endsWith(".webp", true) -> Bitmap.CompressFormat.WEBP

            name.endsWith(".jpg", true) ||
                    name.endsWith(".jpeg", true) -> Bitmap.CompressFormat.JPEG

            else -> {
                return false
            }
        }

        // Success here means no IOException was thrown while opening or writing the stream.
        try {
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(compressFormat, 95, outputStream)
            }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Images with either side over 3000 pixels are scaled so their longest side becomes 2500,
     * keeping the aspect ratio. Example: 4000x3000 gives max 4000, w = 2500/4000*4000 = 2500 and h
     * = 2500/4000*3000 = 1875. A 3000x3000 image is left as is. On any exception the input bitmap
     * is returned unchanged.
     */
    private fun limitSize(bitmap: Bitmap): Bitmap {
        try {
            val max = Math.max(bitmap.width, bitmap.height) //获取最大边
            var mit = bitmap
            if (bitmap.width > 3000 || bitmap.height > 3000) {
                val w = (2500f / max * bitmap.width).toInt()
                val h = (2500f / max * bitmap.height).toInt()
                mit = bitmap.scale(w, h, true)
            }
            return mit
        } catch (e: Exception) {
            e.printStackTrace()
            return bitmap;
        }
    }

    /**
     * Only BasicActivity and TemplateDetailActivity get a loading indicator here, and any other
     * activity is skipped without effect.
     */
    fun hideLoading(activity: ComponentActivity) {
        if (activity is BasicActivity<*>) {
            activity.hideLoading()
        } else if (activity is TemplateDetailActivity) {
            activity.hideLoading()
        }
    }

    /**
     * Uses the same dispatch as hideLoading, so each show on a supported activity needs a matching
     * hide on every exit path.
     */
    fun showLoading(activity: ComponentActivity) {
        if (activity is BasicActivity<*>) {
            activity.showLoading()
        } else if (activity is TemplateDetailActivity) {
            activity.showLoading()
        }
    }

    /**
     * Records the request, copying selectionType into requestType and keeping the given psModel,
     * before launching, because the picker callback reads psModel when the result arrives. The
     * picker is limited to images. If launching throws, the error is printed and a short toast is
     * shown through the application context.
     */
    fun sendResult(psModel: ImagePsModel? = null) {
        try {
            requestType = selectionType
            this.psModel = psModel;
            pickLauncher?.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(App.instance, "Need to installl gallery application", Toast.LENGTH_SHORT)
                .show()

        }
    }

    /** Forgets the last pick's request, as the screens' reset clears their slots. */
    fun reset() {
        requestType = 0
        psModel = null
    }

    val limit: Int = 1
    /**
     * Registers the picker callback on activity. The Activity Result API requires registration
     * before the activity is started, so this must run during setup such as onCreate.
     * selectorLimit supplies the accepted suffixes and the rejection message, and cb receives the
     * event carrying the saved path.
     */
    fun setImageSelector(
        activity: ComponentActivity,
        selectorLimit: TrialDialog,
        cb: ((AiMsgEvent<String>) -> Unit)
    ) {
        AppLogger.log(tag, "setImageSelector $activity")
        pickLauncher = activity.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri: Uri? ->
            try {
                // The work runs in the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    if (uri == null) {
                        AppLogger.log(tag, "No media selected")
                        return@launch
                    }
                    showLoading(activity)
                    AppLogger.log(tag, "Selected URI: $uri")
                    AppLogger.log(tag, "openSelectorImage: getMediaSuffix(activity,uri) = " + getMediaSuffix(activity,uri))
                    val suffix = getMediaSuffix(activity,uri)
                    // Rejected types hide the loading indicator before returning, so it does not
                    // stay on screen.
                    if (!selectorLimit.suffixes.contains(suffix)) {
                        hideLoading(activity)
                        Toast.makeText(activity, selectorLimit.message, Toast.LENGTH_SHORT).show()
                        return@launch
                    }
                    // Runs on the IO dispatcher and yields the saved file's absolute path. An
                    // empty string is the single failure signal for a null stream, an undecodable
                    // image, a failed save or any exception.
                    val sourcePath = withContext(Dispatchers.IO) {
                        try {
                            val inputStream =
                                activity.contentResolver.openInputStream(uri) ?: return@withContext ""
                            // This orientation is only logged. The rotation itself comes from
                            // getRotatedBitmapIfNeeded, which reads the tag again.
                            val exifInterface = inputStream.use { ExifInterface(it) }
                            val orientation = exifInterface.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL
                            )
                            AppLogger.log(tag, "openSelectorImage: orientation = $orientation")
                            val bitmap1 = getRotatedBitmapIfNeeded(uri, activity.contentResolver)
                                ?: return@withContext ""
                            val bitmap = limitSize(bitmap1)
                            val targetDir = File(
                                activity.cacheDir,
                                "select_" + formatDate(System.currentTimeMillis())
                            )
                            if (!targetDir.exists()) targetDir.mkdirs()

                            // The name is the current time in milliseconds plus the MIME-derived
                            // suffix. That suffix also picks the compress format in saveBitmap, so
                            // types it does not cover, such as gif or bmp, end as a failed save
                            // and an error toast.
                            val targetFile = File(
                                targetDir,
                                System.currentTimeMillis().toString() + "." + suffix
                            )
                            AppLogger.log(
                                tag,
                                "openSelectorImage: targetFile =" + targetFile.absolutePath
                            )
                            // 保存位图
                            val saveResult = saveBitmap(bitmap, targetFile)
                            if (saveResult) {
                                targetFile.absolutePath
                            } else ""
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                    }
                    if (sourcePath.isNotEmpty()) {
                        val event = AiMsgEvent(sourcePath)
                        // event.mode is set to 1 only when the psModel stored by the latest
                        // sendResult names the pictureToHugTwo process, and otherwise keeps its
                        // default.
                        if (psModel != null && psModel!!.imageProcess == ImageProcess.pictureToHugTwo.name) {
                            event.mode = 1
                        }
                        // Loading is hidden on both branches before the result or the error
                        // reaches the user.
                        hideLoading(activity)
                        cb.invoke(event)
                    } else {
                        hideLoading(activity)
                        Toast.makeText(
                            activity,
                            "image error,please selector other image!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: Exception) {
                hideLoading(activity)
                Toast.makeText(
                    activity,
                    "image error,please selector other image!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}

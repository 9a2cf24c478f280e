package app.util3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks on the videos the app keeps in its cache, and the helpers of the player's ratio clip.
 */
object VideoUtil {
    val instance get() = this

    /** A file holding an MP4 (ISO media) stream, whose first box is 'ftyp'; a partial download fails. */
    fun isValidVideo(path: String): Boolean {
        val file = File(path)
        if (!file.isFile || file.length() < 12) return false
        val head = ByteArray(8)
        file.inputStream().use { if (it.read(head) < head.size) return false }
        return String(head, 4, 4, Charsets.US_ASCII) == "ftyp"
    }

    fun isVideoValid(path: String) = isValidVideo(path)
    fun isValid(path: String) = isValidVideo(path)
    fun isPlayable(path: String) = isValidVideo(path)
    fun isVideoPlayable(path: String) = isValidVideo(path)

    /** The video's height in pixels, or null when it can't be read. */
    fun parseRatio(path: String): Int? = try {
        MediaMetadataRetriever().run {
            setDataSource(path)
            extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull().also { release() }
        }
    } catch (e: Exception) {
        null
    }

    /** The picture at [url] as a local file, through Glide's cache; null when it can't be had. */
    suspend fun getImageFile(context: Context, url: String): File? = withContext(Dispatchers.IO) {
        try {
            Glide.with(context).asFile().load(url).submit().get()
        } catch (e: Exception) {
            null
        }
    }

    /** [bitmap] turned upright, as the EXIF orientation of the file at [path] says. */
    fun rotateBitmap(bitmap: Bitmap, path: String): Bitmap {
        val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}

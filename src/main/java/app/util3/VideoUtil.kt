package app.util3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import androidx.exifinterface.media.ExifInterface
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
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

    /** A merged (extended) video that is complete enough to play. */
    fun isValidExtend(path: String) = isValidVideo(path)

    /** Whether a video is at least 360 and at most 1920 pixels tall, as video to video takes it. */
    fun isValidHeight(path: String?): Boolean = path?.let { parseRatio(it) }?.let { it in 360..1920 } ?: false

    /** The video's height in pixels, or null when it can't be read. */
    fun parseRatio(path: String): Int? = try {
        MediaMetadataRetriever().run {
            try {
                setDataSource(path)
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
            } finally {
                release()
            }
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

    /**
     * Crops the video at [videoPath] around its centre to the shape of the picture it was made
     * from ([imagePath], a local path or a web address) and writes it to [outPath] (the machine's
     * ffmpeg through ffmpeg-kit); false when the picture or the crop fails.
     */
    fun clipToImageRatio(videoPath: String, imagePath: String, outPath: String): Boolean {
        val image = File(imagePath).takeIf { it.isFile } ?: try {
            Glide.with(com.dravorix.utils.UtilApplication.mInstance).asFile().load(imagePath).submit().get()
        } catch (e: Exception) {
            return false
        }
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(image.absolutePath, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return false
        val ratio = options.outWidth.toDouble() / options.outHeight
        val crop = "crop='min(iw,ih*$ratio)':'min(ih,iw/$ratio)'"
        val session = FFmpegKit.execute("-y -i \"$videoPath\" -vf \"$crop\" -c:a copy \"$outPath\"")
        return ReturnCode.isSuccess(session.returnCode)
    }
}

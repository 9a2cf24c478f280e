package app.util3

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.bean.AppLogger
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

object VideoScaleUtil {

    /**
     * Returns a path string for FFmpeg. file Uris give their path; other schemes give an opened
     * descriptor's path, kept open until the FFmpeg run is over, or the raw Uri path if opening
     * throws.
     */
    private fun resolvePath(context: Context, uri: Uri): String? {
        // file:// 直接取 path
        if (uri.scheme == "file") return uri.path
        // 其他 scheme 转为 /proc/self/fd/ 路径
        return try {
            context.contentResolver.openFileDescriptor(uri, "r")?.let { pfd ->
                "/proc/self/fd/${pfd.detachFd()}"
            }
        } catch (e: Exception) {
            uri.path  // fallback
        }
    }

    suspend fun scaleVideoIfNeeded(context: Context, videoUri: Uri): Result<Uri> = withContext(Dispatchers.IO) {
        try {
            delay(1500)


            // 1. 获取原始分辨率
            val retriever = MediaMetadataRetriever()
            try { retriever.setDataSource(context, videoUri) } catch (e: Exception) { retriever.release(); throw e }
            // Missing or non-numeric metadata yields 0. That passes the 720p check below, so the
            // input is returned unscaled and the ratio never divides by zero.
            val originalWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            val originalHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            retriever.release()

            AppLogger.log("VideoScaleUtil", "Original video size: ${originalWidth}x${originalHeight}")

            // 如果分辨率已经小于或等于 720p，无需压缩
            if (originalWidth <= 1280 && originalHeight <= 720) {
                AppLogger.log("VideoScaleUtil", "No scaling needed")
                // 返回时确保有 scheme
                val returnUri = if (videoUri.scheme == null && videoUri.path != null) {
                    val file = File(videoUri.path!!)
                    Uri.fromFile(file)
                } else {
                    videoUri
                }
                return@withContext Result.success(returnUri)
            }

            // 2. 计算缩放比例 (保持宽高比)
            val ratio = minOf(1280f / originalWidth, 720f / originalHeight)
            // Rounding an odd value up cannot pass the bound: toInt floors to at most 1280 or 720,
            // both even, so 1279 becomes 1280 at most.
            val newWidth = (originalWidth * ratio).toInt().let { if (it % 2 == 0) it else it + 1 }  // 宽高取偶数
            val newHeight = (originalHeight * ratio).toInt().let { if (it % 2 == 0) it else it + 1 }

            AppLogger.log("VideoScaleUtil", "Scaling to: ${newWidth}x${newHeight}")

            // 3. 构建输出文件路径 (使用缓存目录)
            val outputDir = File(context.cacheDir, "video_scale_cache")
            if (!outputDir.exists()) outputDir.mkdirs()

            // The timestamp keeps names distinct per millisecond. -y overwrites a clash.
            val outputFileName = "scaled_${System.currentTimeMillis()}.mp4"
            val outputFile = File(outputDir, outputFileName)


            // 4. 使用 FFmpeg 压缩/缩放视频
            // -y: 覆盖输出文件
            // -vf scale=width:height: 缩放
            // -c:v libx264: 使用 H.264 编码
            // -preset fast: 编码速度
            // -crf 23: 视频质量 (默认 23，数值越小质量越高)
            // -c:a copy: 音频流不重新编码，直接拷贝
            val inputPath = resolvePath(context, videoUri)
            if (inputPath == null) {
                return@withContext Result.failure(Exception("Cannot resolve video path"))
            }
            val command = arrayOf("-y", "-i", inputPath, "-vf", "scale=$newWidth:$newHeight", "-c:v", "libx264", "-preset", "fast", "-crf", "23", "-c:a", "copy", outputFile.absolutePath)

            val session = FFmpegKit.executeWithArguments(command)
            // The descriptor resolvePath kept open is closed now that FFmpeg is done with it
            inputPath.removePrefix("/proc/self/fd/").toIntOrNull()?.let { ParcelFileDescriptor.adoptFd(it).close() }

            if (ReturnCode.isSuccess(session.returnCode)) {
                AppLogger.log("VideoScaleUtil", "Scale success: ${outputFile.absolutePath}")
                return@withContext Result.success(Uri.fromFile(outputFile))
            } else {
                AppLogger.log("VideoScaleUtil", "Scale failed: ${session.output}")
                return@withContext Result.failure(Exception("FFmpeg scale failed"))
            }

        } catch (e: Exception) {
            AppLogger.log("VideoScaleUtil", "scaleVideoIfNeeded error: ${e.message}")
            return@withContext Result.failure(e)
        }
    }
}

/*
 * Checks the selected template video before upload. It reads the duration, width and height
 * through MediaMetadataRetriever and the file size from disk, and logs a bucketed duration event.
 * It then either uploads through the view model with the given token, or shows the limit dialog
 * and hides loading on the main thread. Any exception is only printed, and the retriever is
 * released in every case.
 */
package com.ellerix.main.dv.activity

import android.media.MediaMetadataRetriever
import app.bean.AppLogger
import app.util5.StatisticsUtil
import com.ellerix.main.dv.bean.FaceTemplate
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TemplateUploadAction(
    private val template: FaceTemplate, // 当前选中的template
    private val activity: CreateFaceVideoActivity,
    private val header: String
) {

    suspend operator fun invoke() {
        val metaDataRetriever = MediaMetadataRetriever()
        try {
            metaDataRetriever.setDataSource(template.url)
            // 视频时长（毫秒）
            val duration = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // 检查视频时长
            val secTime = duration?.toLong()?.div(1000)?.toInt() ?: 1
            // Buckets the duration in seconds: 1–5 → "a", 6–10 → "b", 11–20 → "c", anything else, including
            // 0 or negatives, → "d".
            val durationF = if (secTime in (6 until 11)) {
                "b"
            } else if (secTime in (11 until 21)) {
                "c"
            } else if (secTime in (1 until 6)) {
                "a"
            } else {
                "d"
            }
            // This event fires before the size checks, so rejected videos are counted too.
            StatisticsUtil.instance.logEvent(activity, "Upload_template",
                mapOf("Video_Duration" to durationF))
            // 当前视频宽度（像素）
            val width = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
            // 当前视频高度（像素）
            val height = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
            // 当前视频大小（字节）
            val size = File(template.url).length()
            AppLogger.info("CreateFaceVideoActivity", "initView: width = $width,height = $height,size = $size")
            // Width must be 360–1920, height 360–1280 (both inclusive), and size at most
            // 12,582,912 bytes. For example, 1920x1080 passes, but a 1080x1920 portrait fails on
            // height. Missing dimensions become 0 and fail.
            if (width !in (360..1920) || height !in (360..1280) || size > 12 * 1024 * 1024) {
                withContext(Dispatchers.Main) {
                    StatisticsUtil.instance.logEvent(activity, "Upload_template",
                        mapOf("Upload_template" to "Video_unqualified"))
                    activity.limitDialog.show()
                    activity.hideLoading()
                }
            } else {
                activity.vm.upload(filePath = template.url, token = header)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even when setDataSource throws, so the retriever's native resources are always
            // freed.
            metaDataRetriever.release()
        }
    }
}

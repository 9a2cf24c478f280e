package com.ellerix.main.dv.activity

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.bean.AppLogger
import com.ellerix.main.R
import app.util3.VideoScaleUtil
import app.util5.StatisticsUtil
import com.kelin.photoselector.model.Photo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImmersiveShortsActivity {
    private suspend fun handleTrimmedVideo(uri: Uri) {
        // 规范化 URI：没有 scheme 但有路径时，转换为 file URI
        val finalUri = if (uri.scheme == null && uri.path != null) {
            Uri.fromFile(File(uri.path!!))
        } else {
            uri
        }
        AppLogger.log("ImmersiveShortsActivity", "handleTrimmedVideo: normalized uri=$finalUri")

        // 检查视频时长
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(this, finalUri)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing or non-numeric duration becomes 0, so such a video fails the 2000 ms
            // minimum and is rejected rather than skipped.
            val durationMs = durationStr?.toLongOrNull() ?: 0L
            retriever.release()

            // 视频时长限制在 2000ms - 15000ms 之间
            if (durationMs < 2000 || durationMs > 15000) {
                // A rejection in reference mode is tracked as a cancel, and reference mode stays
                // on for the next pick.
                if (isReferVideoMode) {
                    StatisticsUtil
                        .trackEvent(
                            this,
                            "upload_reference_video_click",
                            mapOf("upload_action" to "cancel")
                        )
                }

                Toast.makeText(
                    this,
                    getString(R.string.videoDurationInvalid),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        } catch (e: Exception) {
            AppLogger.log("ImmersiveShortsActivity", "trim duration check error: ${e.message}")
            // 如果无法检测时长，继续处理
        }

        // 对视频进行缩放处理
        showLoading()
        val result = VideoScaleUtil.resolvePath(this, finalUri)
        // Loading is hidden before the result is inspected, so the success and failure paths both
        // run with it dismissed.
        hideLoading()

        result.onSuccess { scaledUri ->
            AppLogger.log("ImmersiveShortsActivity", "handleTrimmedVideo: scale success, scaledUri=$scaledUri")
            // 根据 currentReplaceAssetId 决定替换还是新增
            val newAsset = shortsViewModel.createUploadAsset(scaledUri)
            // The replace target is used once and then cleared, so the next picked video is
            // appended.
            val replaceId = this.currentReplaceAssetId
            if (replaceId != null) {
                shortsViewModel.replaceAsset(replaceId, newAsset)
                this.currentReplaceAssetId = null
            } else {
                shortsViewModel.addAssets(listOf(newAsset))
            }
            pendingScrollToEnd = true

            if (isReferVideoMode) {
                StatisticsUtil
                    .trackEvent(
                        this,
                        "upload_reference_video_click",
                        mapOf("upload_action" to "upload")
                    )
                // Reference mode ends after one successful upload. The user's prompt is saved to
                // previousPrompt before the reference text replaces it, and the undo button is
                // shown.
                isReferVideoMode = false
                val savedText = binding.etPrompt.text?.toString() ?: ""
                previousPrompt = savedText
                val refText = getString(R.string.refer_video_text)
                binding.etPrompt.setText(refText)
                referVideoPrompt = refText
                binding.ivUndo.visibility = View.VISIBLE
            }
        }

        // On failure, neither currentReplaceAssetId nor reference mode is reset, so the next pick
        // still targets the same asset and mode.
        result.exceptionOrNull()?.let { error ->
            AppLogger.log(
                "ImmersiveShortsActivity",
                "handleTrimmedVideo: scale failed: ${error.message}"
            )

            if (isReferVideoMode) {
                StatisticsUtil
                    .trackEvent(
                        this,
                        "upload_reference_video_click",
                        mapOf("upload_action" to "cancel")
                    )
            }
            Toast.makeText(
                this,
                "Video processing failed",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun runGenerateVideo() {
        generateVideo()
    }

    /**
     * Images are optimized one at a time on IO, and a null result counts as a failure. For
     * example, with 3 photos and 1 failing, the toast shows 1 and 2 URIs go to handleImagePicked.
     * If all fail, nothing is passed on.
     */
    private suspend fun processAndAddImages(photos: List<Photo>) {
        val uris = mutableListOf<Uri>()
        var failCount = 0
        for (photo in photos) {
            val optimized = withContext(Dispatchers.IO) {
                optimizeImageForHugOne(photo.uri)
            }
            if (optimized != null) {
                uris.add(optimized)
            } else {
                failCount++
            }
        }
        hideLoading()

        if (failCount > 0) {
            Toast.makeText(
                this@ImmersiveShortsActivity,
                getString(R.string.imagesFailedFormat, failCount),
                Toast.LENGTH_SHORT
            ).show()
        }
        if (uris.isNotEmpty()) {
            handleImagePicked(uris)
        }
    }
}

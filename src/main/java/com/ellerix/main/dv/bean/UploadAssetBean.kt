/*
 * Describes one local image or video queued for upload, with its remote URL and upload status.
 */
package com.ellerix.main.dv.bean

import android.net.Uri
import java.util.UUID

/**
 * The id defaults to a random UUID, and copy() keeps it.
 */
data class UploadAssetBean(
    val id: String = UUID.randomUUID().toString(),
    val uri: Uri,
    val type: String,
    var name: String,
    var remoteUrl: String? = null,
    var status: Int = STATUS_IDLE
) {
    companion object {
        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"

        const val STATUS_IDLE = 0
        const val STATUS_UPLOADING = 1
        const val STATUS_SUCCESS = 2
        const val STATUS_FAILED = 3

        // Field constraints
        const val MAX_IMAGE_COUNT = 9
        const val MAX_VIDEO_COUNT = 1
        /**
         * This is above 9 images plus 1 video, so the per-type limits are reached first.
         */
        const val MAX_TOTAL_COUNT = 12
        
        // 2s to 15s
        const val MAX_VIDEO_DURATION_MS = 15 * 1000L
        const val MIN_VIDEO_DURATION_MS = 2 * 1000L 
    }
}

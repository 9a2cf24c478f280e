/*
 * Reads a local video's duration metadata in milliseconds and returns whole seconds, or 0 when the
 * key is missing or any exception is thrown.
 */
package com.ellerix.main.dv.activity

import android.media.MediaMetadataRetriever

suspend fun CreateCustomOotdVideoActivity.getLocalVideoDuration(path: String) = try {
    val mmr = MediaMetadataRetriever()
    try {
        mmr.setDataSource(path)
        val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        (duration?.toLong() ?: 0) / 1000 // 转换为秒
    } finally {
        // Runs on success and on failure alike, so the retriever is released before the result or
        // the catch path is reached.
        mmr.release()
    }
} catch (e: Exception) {
    e.printStackTrace()
    0L
}

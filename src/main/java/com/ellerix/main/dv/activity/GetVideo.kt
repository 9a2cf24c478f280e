/*
 * Chooses whether the lip-sync screen plays the video file on disk or downloads it again from
 * videoUrl to the same path. A file counts as playable only if MediaMetadataRetriever can open it
 * and read its duration.
 */
package com.ellerix.main.dv.activity

import android.media.MediaMetadataRetriever
import android.util.Log
import java.io.File

class GetVideo(private val originalVideoPath: String, val activity: CreateLipSyncVideoActivity, private val videoUrl: String) {
    fun run() {
        if (File(originalVideoPath).exists()) {
            val retr = MediaMetadataRetriever()
            try {
                retr.setDataSource(originalVideoPath)
                // The returned duration is not used; the read only checks that the file can be
                // parsed.
                retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                retr.release()
                //能正常读取，说明本地视频可以直接播放
                Log.e("getVideo", "本地视频可以直接播放")
                // This call is inside the try too, so any exception it throws also leads to the
                // download branch.
                activity.playVm.updateVideoPath(originalVideoPath)
            } catch (e: Exception) {
                e.printStackTrace()
                // Wrapped in runCatching because the retriever may already have been released at
                // the line above before the failure.
                runCatching { retr.release() }
                Log.e("CreateLipSyncVideoActivity", "getVideo: 本地视频损坏需要重新下载")
                activity.playVm.downloadVideo(videoUrl, originalVideoPath)
            }
        } else {
            Log.e("getVideo", "无本地视频，进入下载")
            activity.playVm.downloadVideo(videoUrl, originalVideoPath)
        }
    }
}

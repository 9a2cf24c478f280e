/*
 * Plays a local video file if it can be read; otherwise it downloads the video from url to the
 * same path.
 */
package com.ellerix.main.dv.activity

import android.media.MediaMetadataRetriever
import android.util.Log
import java.io.File

internal fun CreateFaceVideoActivity.getVideoTask(filePath: String, url: String) {
    val file = File(filePath)
    if(file.exists()) {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(filePath)
            // Only probes the file: the duration is discarded, but a corrupt file throws here and
            // falls to the catch.
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            mmr.release()
            Log.e("getVideo", "本地视频可以直接播放")
            playVm.updateVideoPath(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            // Released again here because the throw skips the release above.
            mmr.release()
            Log.e("CreateFaceVideoActivity", "getVideo: 本地视频损坏需要重新下载")
            playVm.downloadVideo(url, filePath)
        }
    }else{
        Log.e("getVideo", "无本地视频，进入下载")
        playVm.downloadVideo(url, filePath)
    }
}

/*
 * Plays the video at filePath directly when the file exists and VideoUtil reports it playable.
 * Otherwise it downloads the activity's info video into that same path, so a damaged file is
 * overwritten in place. A missing file, an unplayable file and an exception from the check all
 * lead to that download, and each of these branches needs activity.info to be non-null.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger
import app.util3.VideoUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope

class GetVideoFromFileTask(private val filePath: String,private val activity: PlayActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val exists = File(filePath).exists()
        if (exists) {
            try {
                    val playable = VideoUtil.instance.isVideoPlayable(filePath)
                    if (playable) {
                        AppLogger.log("getVideo", "本地视频可以直接播放")
                        activity.vm.player.play(filePath)
                    } else {
                        AppLogger.log(activity.TAG, "getVideo: 本地视频损坏需要重新下载")
                        activity.vm.downloadVideo(activity.info!!.video, filePath)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log(activity.TAG, "getVideo: 本地视频损坏需要重新下载")
                activity.vm.downloadVideo(activity.info!!.video, filePath)
            }
        } else {
            AppLogger.log("getVideo", "无本地视频，进入下载")
            activity.vm.downloadVideo(activity.info!!.video, filePath)
        }
    }

}

/*
 * Checks whether the video at filePath exists and is playable, and plays it directly if so. A
 * missing file, an unplayable file or an exception from the check instead starts a download of the
 * activity's info video to downloadPath. Because downloadPath can differ from filePath, the file
 * that gets downloaded is not necessarily the one that was checked.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger
import app.util3.VideoUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope

class GetVideoTask(private val filePath: String,private val activity: PlayActivity,
                   private val downloadPath:String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val exists = File(filePath).exists()
        if (exists) {
            try {
                    val isVideoPlayable = VideoUtil.instance.isVideoPlayable(filePath)
                    if (isVideoPlayable) {
                        AppLogger.log("getVideo", "本地视频可以直接播放")
                        activity.vm.player.play(filePath)
                    } else {
                        AppLogger.log(activity.TAG, "getVideo: 本地视频损坏需要重新下载")
                        activity.vm.downloadVideo(activity.info!!.video, downloadPath)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log(
                    activity.TAG,
                    "getVideo: 本地视频损坏需要重新下载,下载的地址 = $downloadPath"
                )
                activity.vm.downloadVideo(activity.info!!.video, downloadPath)
            }
        } else {
            AppLogger.log("getVideo", "无本地视频，进入下载")
            activity.vm.downloadVideo(activity.info!!.video, downloadPath)
        }
    }

}

/*
 * Picks a playable source for a job's video and plays it. A saved path from the job's database
 * record, or else remoteWaterPath, is played directly when that file exists and validates.
 * Otherwise a cache file named after the job title is played if it is valid. If it is not, the
 * activity's info video is downloaded to that cache file and played. The cache checks and the
 * download calls run on the IO dispatcher.
 */
package com.ellerix.main.dv.activity

import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.util3.VideoUtil
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.LongVideoInfoBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateNewVideoActivity.getRemoteVideoJob(
    currentInfo: Jobs.JobInfo,
    remoteWaterPath: String?,
) {

    val longVideoInfoBeanDao = AppDatabaseHolder.getDatabase().longVideoDao()
    val infoBean: LongVideoInfoBean? = longVideoInfoBeanDao.queryByTaskId(currentInfo.id.toLong())
    // Prefers the record's lastMergePath. A missing record and a null lastMergePath both fall back
    // to remoteWaterPath, which may itself be null.
    val videoLocation: String? = infoBean?.let { it.lastMergePath ?: remoteWaterPath } ?: remoteWaterPath
    if (videoLocation != null && File(videoLocation).exists() && VideoUtil.isValid(videoLocation)) {
        playVm.playLocalVideo(videoLocation)
    } else {
        // Because the path depends only on the title, jobs with the same title share one cache
        // file.
        val filePath = cacheDir.absolutePath + "/DreamVid/" + currentInfo.title
        AppLogger.log("CreateNewVideoActivity", "getVideo: filePath = $filePath")
        withContext(Dispatchers.IO) {
            if (File(filePath).exists()) {
                // An exception from validation is treated like a corrupt file, so it also ends in
                // a download to the same cache path.
                try {
                    if (VideoUtil.isValid(filePath)) {
                        AppLogger.log("getVideo", "本地视频可以直接播放")
                        playVm.playLocalVideo(filePath)
                    } else {
                        AppLogger.log(
                            "CreateNewVideoActivity",
                            "getVideo: 本地视频损坏需要重新下载"
                        )
                        playVm.downloadAndPlay(info!!.video, filePath)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("CreateNewVideoActivity", "getVideo: 本地视频损坏需要重新下载")
                    playVm.downloadAndPlay(info!!.video, filePath)
                }
            } else {
                AppLogger.log("getVideo", "无本地视频，进入下载")
                playVm.downloadAndPlay(info!!.video, filePath)
            }
        }
    }
}

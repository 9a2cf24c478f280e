/*
 * Reports, as a statistic, the duration, size and file size of a video that failed the upload
 * checks.
 */
package com.ellerix.main.dv.activity

import app.util3.FileSizeFormatter
import app.util5.StatisticsUtil
import java.io.File

/**
 * The label reads d<duration>_w<width>_h<height>_<formatted size>; exceptions while building it
 * are only printed.
 */
suspend fun CreateNewVideoActivity.videoCanUpload(videoFile: File) {
    try {
        StatisticsUtil.sendEvent(
            this,
            "Video_tovideo",
            mapOf(
                "can_not_upload" to
                    "d" + binding.player.duration.toString() + "_w" + binding.player.videoSize[0] + "_h" + binding.player.videoSize[1] + "_" + FileSizeFormatter.formatBytes(
                        videoFile.length()
                    )
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

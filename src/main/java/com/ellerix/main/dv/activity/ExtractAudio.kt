/*
 * Maps a finished FFmpeg session to a Boolean. A successful return code logs and records "extra
 * step 1 success", then calls cb(true). Any other code logs the session output, records the
 * failure and calls cb(false). Each call invokes cb exactly once.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger
import app.util5.StatisticsUtil
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode

fun UploadRecordActivity.extractAudio(session: FFmpegSession, cb: (Boolean) -> Unit) {
    if (ReturnCode.isSuccess(session.returnCode)) {
        AppLogger.log("UploadRecordActivity", "extractAudio 成功")
        StatisticsUtil.onEvent(
            this,
            "Upload_audio",
            mapOf("Upload_audio" to "extra step 1 success")

        )
        cb(true)

    } else {
        AppLogger.log("UploadRecordActivity", "extractAudio 失败")
        // The session output is logged only on failure, for diagnosis.
        val output = session.output
        AppLogger.log("FFmpegOutput", output)

        StatisticsUtil.onEvent(
            this,
            "Upload_audio",
            mapOf("Upload_audio" to "extra step 1 failed")

        )
        cb(false)
    }

}

/*
 * Reports the result of an FFmpeg conversion session to MP3. A success return code logs a success
 * analytics event and calls cb with true. Any other outcome logs a failure event, writes the
 * session output, and calls cb with false.
 */
package com.ellerix.main.dv.activity

import app.util5.StatisticsUtil
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import app.bean.AppLogger

class Mp3TransferReport(
    private val session: FFmpegSession,
    private val activity: UploadRecordActivity,
    private val cb: (Boolean) -> Unit
) {
    fun report() {
        if (ReturnCode.isSuccess(session.returnCode)) {
            StatisticsUtil
                .logEvent(activity, "Upload_audio", mapOf("Upload_audio" to
                    "transToMp3 success"))
            AppLogger.d("UploadRecordActivity", "transToMp3 成功")
            cb.invoke(true)
        } else {
            AppLogger.d("UploadRecordActivity", "transToMp3 失败")
            StatisticsUtil
                .logEvent(activity, "Upload_audio", mapOf("Upload_audio" to
                    "transToMp3 failed"))
            // Only the failure branch records the session's console output, under a separate log
            // tag.
            val output = session.output
            AppLogger.d("FFmpegOutput", output)
            cb.invoke(false)
        }
    }
}

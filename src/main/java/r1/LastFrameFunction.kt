/*
 * Saves a video's last frame as a PNG in the cache directory through FFmpegKit, returning that
 * path, or null after logging FFmpeg's output.
 */
package r1

import app.task.LongVideoTaskManager

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import java.io.File
import app.bean.AppLogger

suspend fun LongVideoTaskManager.ffmpegGetLastFrame(videoPath: String): String? {
    val inputPicPath: String = File(context.cacheDir, "last_${localTaskId}.png").absolutePath
    //最后一帧转图片
    val command =
        "-sseof -1 -i $videoPath -update 1 -q:v 1 $inputPicPath -y"


    AppLogger.log("LongVideoTaskManager", "ffmpegGetLastFrame command = $command")
    // -sseof -1 starts one second before the end and -update 1 keeps rewriting one image, leaving
    // the last frame; execute blocks until FFmpeg exits.
    val session = FFmpegKit.execute(command)

    return if (ReturnCode.isSuccess(session.returnCode)) {
        AppLogger.log("LongVideoTaskManager", "ffmpegGetLastFrame 成功")
        inputPicPath
    } else {
        AppLogger.log("LongVideoTaskManager", "ffmpegGetLastFrame 失败")
        val logs = session.output
        AppLogger.log("FFmpegOutput", logs)
        null
    }

}

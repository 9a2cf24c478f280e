package app.task

import app.bean.AppLogger
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.ellerix.main.dv.bean.Jobs
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LongVideoTaskManager {
    /**
     * 当前任务信息
     */
    val jobInfoFlow = MutableStateFlow<Jobs.JobInfo?>(null)

    /**
     * 任务名称
     */
    private fun taskLabel(): String {
        return ""
    }

    /**
     * Both inputs are scaled to cover 640x640 and then centre-cropped; for example, 1280x720
     * becomes about 1138x640 and then 640x640. setsar=1 makes both streams match, as concat needs.
     * Audio is dropped.
     */
    private suspend fun mergeVideoByFfmpeg(
        originalVideoPath: String,
        extendedVideoPath: String,
        outputVideoPath: String
    ): String {
        return withContext(Dispatchers.IO) {
            // Any old output is removed first, so a failed run leaves no stale file at the output
            // path.
            val outputFile = File(outputVideoPath)
            if (outputFile.exists()) {
                outputFile.delete()
            }

            // 统一分辨率640x640
            val command =
                "-i $originalVideoPath -i $extendedVideoPath " +
                        "-filter_complex " +
                        "[0:v]scale=640:640:force_original_aspect_ratio=increase,crop=640:640,setsar=1[v0];" +
                        "[1:v]scale=640:640:force_original_aspect_ratio=increase,crop=640:640,setsar=1[v1];" +
                        "[v0][v1]concat=n=2:v=1:a=0 -r 30 " +
                        "-c:v libx264 -an " +
                        outputVideoPath + " -y"

            AppLogger.d("LongVideoTaskManager", "任务 ${taskLabel()} mergeVideoByFfmpeg: command = $command")

            // 执行命令
            val session = FFmpegKit.execute(command)

            // On failure the extended clip's path is returned instead of the merged one, so the
            // caller still gets a video to use.
            if (ReturnCode.isSuccess(session.returnCode)) {
                AppLogger.d("LongVideoTaskManager", "任务 ${taskLabel()} mergeVideoByFfmpeg 成功")
                outputVideoPath
            } else {
                AppLogger.d("LongVideoTaskManager", "任务 ${taskLabel()} mergeVideoByFfmpeg 失败")
                AppLogger.d("LongVideoTaskManager", session.output)
                extendedVideoPath
            }
        }
    }

    private suspend fun loadLastFrame(
        scope: CoroutineScope,
        downloadPath: String
    ) {
        // This returns without waiting; a missing frame is stored as an empty string.
        scope.launch {
            val frame = extractLastFrame(downloadPath)
            setLastFrame(frame ?: "")
        }
    }

    private suspend fun handleJobInfo(
        scope: CoroutineScope?,
        it: Jobs.JobInfo?,
        shouldContinue: AtomicBoolean
    ) {
        // Every result is published, null included, before it is checked.
        jobInfoFlow.value = it
        AppLogger.d("LongVideoTaskManager", "it?.status = ${it?.status.toString()}")
        // A non-empty video counts as success whatever the status; only status 2 is treated as
        // failure. Either case stops polling.
        if (it?.video?.isNotEmpty() == true) {
            shouldContinue.set(false)
            // 视频生成成功
            handleVideoGenerationSuccess(scope, it)
        } else if (it != null && it.status == 2) {
            // 生成失败
            shouldContinue.set(false)
            setErrorCode(it.error_code.toInt())
            // The retry gets the count before it is incremented.
            retryAfterFailure(
                requestKey(),
                requestSecret(),
                requestModel(),
                requestPrompt(),
                retryCount()
            )
            // 记录重试次数
            setRetryCount(retryCount() + 1)
        }
    }

    private fun logQueryFailure(
        i: Int,
        s: String?,
        shouldContinue: AtomicBoolean
    ) {
        AppLogger.d("LongVideoTaskManager", "任务 ${taskLabel()} 查询失败: i = $i, s = $s")
        // A failed query also stops polling.
        shouldContinue.set(false)
        retryDelay(500)
    }

    private suspend fun extractLastFrame(downloadPath: String): String? {
        return null
    }

    private fun setLastFrame(s: String) {}

    fun setErrorCode(errorCode: Int) {}

    fun requestKey(): String {
        return ""
    }

    fun requestSecret(): String {
        return ""
    }

    fun requestModel(): String {
        return ""
    }

    fun requestPrompt(): String {
        return ""
    }

    private fun retryCount(): Int {
        return 0
    }

    private fun setRetryCount(count: Int) {}

    private suspend fun retryAfterFailure(
        key: String,
        secret: String,
        model: String,
        prompt: String,
        retryCount: Int
    ) {}

    private fun retryDelay(delayMs: Int) {}

    private suspend fun handleVideoGenerationSuccess(
        scope: CoroutineScope?,
        it: Jobs.JobInfo
    ) {}
}

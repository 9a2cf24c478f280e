/*
 * Logs a failed generation, stores a mapped error value, then always asks for generation again
 * with the same inputs and retryCount plus one.
 */
package r1

import app.bean.AppLogger

/**
 * 处理生成失败情况
 */
private suspend fun LongVideoTaskManager.handleGenerateFailure(
    code: Int,
    message: String,
    lastVideoUrl: String,
    playUrl: String?,
    pictureUrl: String?,
    lastPart: String?,
    retryCount: Int
) {
    AppLogger.log("LongVideoTaskManager", "任务 $taskId 生成失败: i = $code, s = $message")

    // 错误码处理
    val errorCode = when (code) {
        // Example: code 437 stores 2, and code 500 stores 0.
        436 -> 1
        437 -> 2
        else -> 0
    }
    updateErrorState(errorCode)

    // 无论什么错误码，都尝试重新生成视频
    generateVideoWithRetry(
        lastVideoUrl = lastVideoUrl,
        playUrl = playUrl,
        pictureUrl = pictureUrl,
        lastPart = lastPart,
        retryCount = retryCount + 1
    )
}

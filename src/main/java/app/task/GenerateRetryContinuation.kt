/*
 * Handles one failed generation attempt: it logs the code and message, reports a failure type (1
 * for 436, 2 for 437, else 0) to the manager, then calls generateVideoWithRetry with retryCount
 * raised by one.
 */
package app.task

import app.bean.AppLogger

internal suspend fun generateRetryContinuation(
    manager: LongVideoTaskManager,
    prompt: String,
    templateId: String,
    apiType: String,
    quality: String,
    retryCount: Int,
    code: Int,
    message: String
) {
    AppLogger.logger.log(
        "LongVideoTaskManager",
        "任务 ${manager.taskId} 生成失败: i = $code, s = $message"
    )
    // 436 -> 1, 437 -> 2, 其他 -> 0
    val failureType = when (code) {
        436 -> 1
        437 -> 2
        else -> 0
    }
    manager.notifyFailure(failureType)
    // The retry starts only after notifyFailure, so listeners are told about each failed attempt,
    // not only the last one.
    manager.generateVideoWithRetry(prompt, templateId, apiType, quality, retryCount + 1)
}

/*
 * Only logs a fixed message saying task confirmation failed.
 */
package app.task

import app.bean.AppLogger

internal fun setTaskFinishFailureCoroutine() {
    AppLogger.log("LongVideoTaskManager", "任务确认失败！！！")
}

/*
 * Marks the manager finished, passes its name and result message to the finish callback, then
 * clears tasks.
 */
package app.task

import app.bean.AppLogger

internal fun setTaskFinishCoroutine(manager: LongVideoTaskManager, success: Boolean) {
    AppLogger.log("LongVideoTaskManager", "任务 ${manager.taskName} 所有视频合并任务完成")
    manager.markFinished(success)
    //通过回调的方式将任务名和结果消息传递出去
    manager.onFinishCallback?.invoke(manager.taskName, manager.resultMessage)

    manager.clearTasks()
}

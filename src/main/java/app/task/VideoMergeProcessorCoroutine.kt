/*
 * Runs the manager's merge loop, repeatedly taking the first incomplete entry in tasks and
 * processing it until the coroutine is cancelled or running turns false.
 */
package app.task

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.bean.AppLogger

private suspend fun LongVideoTaskManager.runVideoMergeProcessor() {
    AppLogger.log("LongVideoTaskManager", "任务 $taskId 视频合并处理器启动")
    
    // Handle the first unfinished task, or wait a second when none is pending
    while (currentCoroutineContext().isActive && running.get()) {
        try {
            // If processVideoMerge leaves a task incomplete, the next pass picks that same task
            // again.
            val nextTask = tasks.firstOrNull { !it.isCompleted() }
            if (nextTask != null) {
                processVideoMerge(nextTask)
            } else {
                delay(1000)
            }
        } catch (e: Exception) {
            AppLogger.log("LongVideoTaskManager", "任务 $taskId 视频合并处理器异常: ${e.message}")
            e.printStackTrace()
            // The pause keeps a task that keeps failing from spinning the loop.
            delay(1000)
        }
    }
    
    AppLogger.log("LongVideoTaskManager", "任务 $taskId 视频合并处理器停止")
}

/*
 * Keeps one shared registry of LongVideoTaskManager instances, keyed by their local task ID.
 * createTask builds a manager and wraps its callbacks so that progress, the final path and errors
 * reach the pool's own listeners. It then registers the manager, and the caller must pass the
 * returned ID to startTask to run it. A task that finishes or fails removes itself from the map
 * before the outer callback runs, and stopTask and stopAllTasks also drop the managers they stop.
 */
package app.task

import android.content.Context
import app.bean.AppLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * 任务管理器池，用于管理多个 LongVideoTaskManager 实例
 */
class LongVideoTaskPool {

    // 进度回调：(任务ID, 进度值)
    var onProgress: ((String, Int) -> Unit)? = null

    // 完成回调：(任务ID, 最终视频路径)
    var onFinish: ((String, String) -> Unit)? = null

    // 失败回调：(任务ID, 失败类型)
    var onFailure: ((String, Int) -> Unit)? = null

    // 存储所有任务管理器的 Map，key 为任务ID
    private val taskManagers = ConcurrentHashMap<String, LongVideoTaskManager>()

    companion object {
        @Volatile
        private var instance:  LongVideoTaskPool? = null

        // Double-checked locking: the volatile field makes the first read see a fully built pool,
        // and the second check inside synchronized stops two threads from each creating one.
        fun getInstance(): LongVideoTaskPool {
            return instance ?: synchronized(this) {
                instance ?: LongVideoTaskPool().also { instance = it }
            }
        }
    }

    /**
     * 创建并添加新任务
     * @param context 上下文
     * @param featureId 功能ID
     * @return 任务ID
     */
    fun createTask(
        context: Context,
        promptList: List<String>,
        templateIdList: List<String>?,
        apiType: List<String>?,
        initialImagePath: String,
        quality: String,
        featureId: Int
    ): String {
        val manager = LongVideoTaskManager(
            context = context,
            promptList = promptList,
            templateIdList = templateIdList,
            quality = quality,
            apiType = apiType,
            initialImagePath = initialImagePath,
            featureId = featureId
        )

        // 设置回调的拦截层，在拦截层处理任务结束逻辑
        manager.onSuccess = { taskId, progress ->
            onProgress?.invoke(taskId, progress)
        }

        // The task is removed before onFinish fires, so a listener calling getTaskCount already
        // sees it gone.
        manager.onVideoPath = { taskId, finalVideoPath ->
            // 任务完成，从Map中移除
            removeTask(taskId)
            onFinish?.invoke(taskId, finalVideoPath)
        }

        manager.setOnError { taskId, failureType ->
            // 任务失败，从Map中移除
            removeTask(taskId)
            onFailure?.invoke(taskId, failureType)
        }

        // 存储任务管理器
        taskManagers[manager.localTaskId] = manager
        // The manager is stored before its ID is returned, so startTask with that ID finds it.
        AppLogger.logger.log("LongVideoTaskManagerPool", "创建新任务: ${manager.localTaskId}, 当前任务数: ${taskManagers.size}")

        return manager.localTaskId
    }

    /**
     * 将任务从 Map 中移除
     */
    fun removeTask(taskId: String) {
        // Removing an ID that is not present only logs, so removal by both a callback and stopTask
        // does no further harm.
        taskManagers.remove(taskId)
        AppLogger.logger.log("LongVideoTaskManagerPool", "移除任务: $taskId, 剩余任务数: ${taskManagers.size}")
    }

    /**
     * 启动指定任务
     */
    fun startTask(taskId: String): Boolean {
        val manager = taskManagers[taskId]
        // Returns false for an unknown ID or for a task already removed after it finished or
        // failed.
        return if (manager != null) {
            manager.start()
            AppLogger.logger.log("LongVideoTaskManagerPool", "启动任务: $taskId")
            true
        } else {
            AppLogger.logger.log("LongVideoTaskManagerPool", "任务不存在: $taskId")
            false
        }
    }

    /**
     * 获取当前任务数量
     */
    fun getTaskCount(): Int {
        return taskManagers.size
    }


    /**
     * 停止所有任务
     */
    fun stopAllTasks() {
        AppLogger.logger.log("LongVideoTaskManagerPool", "停止所有任务，当前任务数: ${taskManagers.size}")
        // Iterating the concurrent values view allows removals during the loop, and clear then
        // drops any entries still present.
        taskManagers.values.forEach { it.stop() }
        taskManagers.clear()
    }

    /**
     * 停止指定任务
     */
    fun stopTask(taskId: String): Boolean {
        val manager = taskManagers[taskId]
        return if (manager != null) {
            manager.stop()
            removeTask(taskId)
            AppLogger.logger.log("LongVideoTaskManagerPool", "停止任务: $taskId")
            true
        } else {
            AppLogger.logger.log("LongVideoTaskManagerPool", "任务不存在: $taskId")
            false
        }
    }

}

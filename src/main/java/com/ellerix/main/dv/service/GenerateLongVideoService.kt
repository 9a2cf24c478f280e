/*
 * Runs long-video generation tasks, held in the shared LongVideoTaskPool singleton, inside a
 * started Android service. Callers use the companion startTask, which creates the task in the pool
 * and then sends an ACTION_START_TASK intent. onStartCommand then moves the service to the
 * foreground and starts that task. The pool callbacks that onCreate registers stop the service
 * once the pool's task count reaches zero. On failure they first post a mapped state code over
 * EventBus. onDestroy stops all tasks and swaps in no-op callbacks, so the pool keeps no lambdas
 * that capture the dead service.
 */
package com.ellerix.main.dv.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.bean.AppLogger
import app.task.LongVideoTaskPool
import com.ellerix.main.dv.bean.LongVideoStateChangeBean
import org.greenrobot.eventbus.EventBus

class GenerateLongVideoService : Service() {
    
    /**
     * This is the same instance that companion startTask adds tasks to, so callers and the service
     * share one pool.
     */
    private val taskPool = LongVideoTaskPool.getInstance()

    override fun onCreate() {
        super.onCreate()
        // The channel is created before any foreground notification refers to CHANNEL_ID.
        createChannel()
        registerTaskListeners()
    }
    
    // 注册任务池监听器
    private fun registerTaskListeners() {
        // 任务状态变化监听
        taskPool.onProgress = { taskId, newState ->
            AppLogger.log("GenerateLongVideoService", "任务 $taskId 状态变更: $newState")
        }
        
        // 任务完成监听
        taskPool.onFinish = { taskId, finalVideoPath ->
            AppLogger.log("GenerateLongVideoService", "任务 $taskId 完成: $finalVideoPath")
            checkAndStopService()
        }
        
        // 任务失败监听
        taskPool.onFailure = { taskId, errorCode ->
            AppLogger.log("GenerateLongVideoService", "任务 $taskId 失败: $errorCode")
            handleTaskFailed(errorCode)
        }
    }
    
    // 检查任务池，如果没有任务则停止服务
    private fun checkAndStopService() {
        val count = taskPool.getTaskCount()
        AppLogger.log("GenerateLongVideoService", "current taskManager pool count is $count")
        // A non-zero count leaves the service running for the remaining tasks.
        if (count == 0) {
            stopForegroundAndSelf()
        }
    }

    /**
     * Returning null means clients cannot bind; the service is driven only by start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        taskPool.stopAllTasks()
        // The callbacks are replaced with no-ops because they capture this service and would
        // otherwise call into it after it is destroyed.
        taskPool.onProgress = { _, _ -> }
        taskPool.onFinish = { _, _ -> }
        taskPool.onFailure = { _, _ -> }
        AppLogger.log("GenerateLongVideoService", "服务销毁")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // When the system restarts a START_STICKY service the intent can be null; a null action
        // matches no branch, so nothing happens.
        when (intent?.action) {
            ACTION_START_TASK -> {
                val taskId = intent.getStringExtra(EXTRA_TASK_ID)
                // If the task id extra is missing, the service neither goes foreground nor posts
                // the state change.
                if (taskId != null) {
                    // 在这里启动前台服务（因为真正执行任务了）
                    startForegroundIfNeeded()

                    taskPool.startTask(taskId)
                    // Subscribers get code 22 each time a start intent with a task id is handled.
                    EventBus.getDefault().post(LongVideoStateChangeBean(22))
                    AppLogger.log("GenerateLongVideoService", "启动任务: $taskId")
                }
            }
            ACTION_STOP_TASK -> {
                val taskId = intent.getStringExtra(EXTRA_TASK_ID)
                if (taskId != null) {
                    taskPool.stopTask(taskId)
                    AppLogger.log("GenerateLongVideoService", "停止任务: $taskId")
                    // Stopping the last task also stops the service; if other tasks remain, it
                    // keeps running.
                    checkAndStopService()
                }
            }
            ACTION_STOP_ALL_TASKS -> {
                taskPool.stopAllTasks()

                AppLogger.log("GenerateLongVideoService", "停止所有任务")
                // Stops the service unconditionally, without checking the pool count.
                stopForegroundAndSelf()
            }
        }
        // START_STICKY lets the system recreate the service after it is killed, and it may then
        // pass the null intent handled above.
        return START_STICKY
    }

    /**
     * 当所有任务结束时，统一把 Service 停掉
     */
    private fun stopForegroundAndSelf() {
        // Passing true also removes the notification.
        stopForeground(true)
        stopSelf()
    }

    private fun startForegroundIfNeeded() {
        // With an empty pool, no notification is built and startForeground is not called.
        if (taskPool.getTaskCount() > 0) {
            val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(com.ellerix.main.R.string.app_resources_svideo_key_b4))
                .setContentText(getString(com.ellerix.main.R.string.app_resources_svideo_key_b4))
                .setSmallIcon(com.ellerix.main.R.drawable.ic_stat_notification)
                .setOngoing(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(Color.WHITE)
                .setOnlyAlertOnce(true)
                .build()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Every start reuses notification id 1, so later tasks update the same
                // notification. On Q and above, the data sync foreground type is declared.
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(1, notification)
            }
        }
    }

    // 任务失败后，若任务池已空则发送对应的错误状态并停止服务
    private fun handleTaskFailed(errorCode: Int) {
        val count = taskPool.getTaskCount()
        AppLogger.log("GenerateLongVideoService", "current taskManager pool count is $count")

        // If other tasks remain, the failure is only logged and no code is posted.
        if (count == 0) {
            // For example, errorCode 1 posts 13, errorCode 2 posts 14, and any other value, such
            // as 5, posts 7.
            val resultCode = when (errorCode) {
                1 -> 13
                2 -> 14
                else -> 7
            }
            EventBus.getDefault().post(LongVideoStateChangeBean(resultCode))
            stopForegroundAndSelf()
        }
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "video generate service",
                NotificationManager.IMPORTANCE_HIGH
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(channel)
        }
    }

    companion object {
        private const val ACTION_START_TASK = "action_start_task"
        private const val ACTION_STOP_TASK = "action_stop_task"
        private const val ACTION_STOP_ALL_TASKS = "action_stop_all_tasks"
        private const val EXTRA_TASK_ID = "extra_task_id"
        private const val CHANNEL_ID = "MyForegroundServiceChannel"
        
        fun startTask(
            context: Context,
            imagePath: String,
            promptList: List<String>,
            templateIdList: List<String>? = null,
            apiType: List<String>? = null,
            quality: String,
            featureId: Int
        ): String {
            // 添加任务到任务池
            val taskId = LongVideoTaskPool.getInstance().createTask(
                context,
                promptList,
                templateIdList,
                apiType,
                imagePath,
                quality,
                featureId
            )
            
            // 启动服务执行该任务
            val intent = Intent(context, GenerateLongVideoService::class.java).apply {
                action = ACTION_START_TASK
                putExtra(EXTRA_TASK_ID, taskId)
            }
            context.startService(intent)
            // The returned id is the one the pool generated and the one carried in the start
            // intent.
            return taskId
        }
    }
}

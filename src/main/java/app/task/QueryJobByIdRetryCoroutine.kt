/*
 * Polls the job query endpoint for one task id until the coroutine is cancelled or isRunning is
 * cleared. Each response goes to success and failure callback objects that share the manager and
 * the flag.
 */
package app.task

import app.bean.AppLogger
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error2
import com.ellerix.kidsguard.net.successFun2
import com.ellerix.main.dv.api.DreamVidApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.atomic.AtomicBoolean

internal suspend fun CoroutineScope.queryJobByIdRetryCoroutine(manager: LongVideoTaskManager, isRunning: AtomicBoolean, taskId: String) {
    // Cancellation and the cleared flag are each checked on every pass.
    while (isActive && isRunning.get()) {
        AppLogger.log("LongVideoTaskManager", "任务 ${manager.taskName} queryJobById: id = $taskId, 查询重试次数: ${manager.queryRetryCount}")
        val call = Api.with(DreamVidApi::class.java).queryJobById(id = taskId)
        val successCallback = QueryJobInfoLambda(manager, isRunning, this)
        val result = successFun2(call, successCallback)

        val failureCallback = QueryJobFailureLambda(manager, isRunning)
        error2(result, failureCallback)

        // 仍在查询时延迟，每 4 秒最多一次
        if (isRunning.get()) {
            // Skipping the delay once the flag clears lets the loop exit at once.
            delay(4000)
        }
    }
}

/*
 * Polls the status of one job. Each pass sends queryJobById, passes the result to JobInfoHandler
 * or the error to QueryJobErrorHandler, and then waits ten seconds.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import app.bean.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * [CreatePixverseVideoViewModel.queryJobById]
 */
internal class QueryJobCoroutine(
    private val jobId: String,
    private val viewModel: CreatePixverseVideoViewModel
) {
    suspend operator fun invoke(loopScope: CoroutineScope) {
        // 每 10 秒查询一次任务，直到协程被取消
        while (loopScope.isActive) {
            AppLogger.d("CreatePixverseVideoViewModel", "queryJobById: id =$jobId")
            Api.with(DreamVidApi::class.java)
                .queryJobById(id = jobId)
                .successFun(JobInfoHandler(jobId, viewModel))
                .error(QueryJobErrorHandler(viewModel))
            // The request is sent before the wait, so the first query goes out at once. delay
            // throws CancellationException when the calling coroutine is cancelled, which can end
            // the loop here as well as at the isActive check.
            delay(10000)
        }
    }
}

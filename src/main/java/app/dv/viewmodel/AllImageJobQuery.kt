/*
 * Requests one page of image jobs and hands the outcome to the result and error handlers.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi

suspend fun DvMainViewModel.AllImageJobQuery(page: Int = -1) {
    // -1 keeps the current pageCounter, which the result handler has already advanced.
    if (page != -1) {
        pageCounter.set(page)
    }
    val page = pageCounter.get()
    // Page 1 clears the job list so it is rebuilt from scratch.
    if (page == 1) imageJobs.clear()
    Api.with(DreamVidApi::class.java)
        .queryAllImageJob(
            page = page,
            pageSize = DvMainViewModel.pageSize
        )
        .successFun(AllImageJobResultHandler(this))
        .error(AllImageJobErrorHandler(this))
}

/*
 * Loads one page of jobs for the view model and passes the response to JobPageHandler. On an error
 * it only marks loading as finished.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.jobListCoroutine(viewModel: DvMainViewModel, page: Int) {
    // A page of -1 reuses the view model's current pageNumber. Page 1 clears currentJobs first, so
    // the results start from an empty list.
    if (page != -1) {
        viewModel.pageNumber.set(page)
    }
    val jobPage = viewModel.pageNumber.get()
    if (jobPage == 1) {
        viewModel.currentJobs.clear()
    }
    val api = Api.with(DreamVidApi::class.java)
    // The first parameter keeps its default value
    val response = api.getAllJob(page = jobPage, page_size = DvMainViewModel.pageSize)
    response.successFun(JobPageHandler(viewModel, jobPage, this)).error { _, _ ->
        viewModel.loadFinished.set(true)
    }
}

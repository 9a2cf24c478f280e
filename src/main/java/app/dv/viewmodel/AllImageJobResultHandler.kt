/*
 * Handles a fetched page of image jobs on the main thread. It updates the has-next flag, appends
 * the page and advances pageCounter, queues jobs with status 0 or 3 again, and then refreshes the
 * jobs on the IO dispatcher.
 */
package app.dv.viewmodel

import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import com.ellerix.main.model.ImageJobList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllImageJobResultHandler(
    private val viewModel: DvMainViewModel
) : (ImageJobList?) -> Unit {

    override fun invoke(jobList: ImageJobList?) {
        AppLogger.log(viewModel.TAG, "getAllImageJob: it = $jobList")
        // A null result or list does nothing, so the flags and the counter stay as they were.
        jobList?.list?.let { list ->
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // A short page ends paging: if pageSize were 10, a page of 7 items sets the flag
                // to false.
                if (list.size < DvMainViewModel.pageSize) {
                    viewModel.imageHasNextFlag.set(false)
                } else {
                    viewModel.imageHasNextFlag.set(true)
                }
                // An empty page leaves pageCounter unchanged, so the same page is requested again
                // next time.
                if (list.isNotEmpty()) {
                    viewModel.pageCounter.incrementAndGet()
                    viewModel.imageJobs.addAll(list)
                }
                // Jobs with status 0 or 3 are queued again
                viewModel.imageJobs.forEach {
                    if (it.status == 0 || it.status == 3) {
                        viewModel.queueImageJob(jobId = it.id)
                    }
                }
                viewModel.isLoading.set(true)
                withContext(Dispatchers.IO) {
                    viewModel.refreshImageJobs()
                }
            }
        }
    }

}

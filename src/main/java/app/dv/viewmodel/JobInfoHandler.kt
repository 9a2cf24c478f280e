/*
 * Handles a successful job query by stamping the queried id onto the returned job info and
 * publishing it to the view model.
 */
package app.dv.viewmodel

import com.ellerix.main.dv.bean.Jobs

/**
 * [CreatePixverseVideoViewModel.queryJobById]
 */
internal class JobInfoHandler(
    private val jobId: String,
    private val viewModel: CreatePixverseVideoViewModel
) : (Jobs.JobInfo?) -> Unit {

    override fun invoke(jobInfo: Jobs.JobInfo?) {
        // The response's own id is overwritten with jobId, and a null jobInfo stays null.
        jobInfo?.id = jobId
        viewModel.jobInfo.value = jobInfo
    }
}

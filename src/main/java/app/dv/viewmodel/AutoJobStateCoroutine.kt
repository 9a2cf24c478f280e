/*
 * Applies one polled job result to the view model by branching on its status, then syncs the
 * stored job list. A null result returns at once, and statuses 0 and 3 also return early after
 * their IO work. Only the remaining statuses reach the list update and the removal of jobId from
 * jobsInProgress.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import com.ellerix.main.R
import com.ellerix.main.dv.bean.Jobs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AutoJobStateCoroutine(
    private val vm: DvMainViewModel,
    private val jobId: Int?
) {

    suspend operator fun invoke(info: Jobs.JobInfo?) {
        AppLogger.d(vm.TAG, "auto get job param = " + info?.param)
        if (info == null) return
        when (info.status) {
            0, 3 -> {
                withContext(Dispatchers.IO) {
                    JobInfoApplier(info)
                }
                withContext(Dispatchers.IO) {
                    JobStateNotifier(vm);
                }
                // pending or queued jobs leave the job list untouched
                return
            }
            // Statuses 1 and 4 share this branch, but merging happens only for status 1 with
            // extend 1. Status 4 with extend 1 does nothing here, and extend values other than 0
            // and 1 skip both actions.
            1, 4 -> when (info.extend) {
                1 -> if (info.status == 1) {
                    vm.mergeVideo(info)
                }
                0 -> handleJobNotificationCoroutine(true, info)
            }
            2 -> {
                // A message is shown only for error codes 1 to 3, but the failure notification
                // below is sent for every status-2 result.
                when (info.error_code) {
                    1 -> vm.showErrorMessage(R.string.jobErrorMessage1)
                    2 -> vm.showErrorMessage(R.string.jobErrorMessage2)
                    3 -> vm.showErrorMessage(R.string.jobErrorMessage3)
                }
                handleJobNotificationCoroutine(false, info)
            }
        }
        for (i in 0 until vm.currentJobs.size) {
            // jobId is compared as text against each stored id. Only the first matching entry is
            // replaced and refreshed before the loop stops.
            if (vm.currentJobs[i].id == jobId.toString()) {
                vm.currentJobs[i] = info
                AppLogger.d(vm.TAG, "after set: currentJobs = " + vm.currentJobs)
                withContext(Dispatchers.IO) {
                    JobListRefresher(vm)
                }
                break
            }
        }
        // This runs even when no entry matched, so the job stops being tracked as in progress
        // either way.
        vm.jobsInProgress.remove(jobId)

    }
}

/*
 * Handles one fetched image job: status 0 or 3 preloads and refreshes pending state on IO, then
 * stops; any other status notifies, replaces the matching job in imageJobs, schedules a follow-up
 * refresh and clears the pending id.
 */
package app.dv.viewmodel

import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import com.ellerix.main.model.ImageJobInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Auto sync image job state.
 */
suspend fun ImageJobStateUpdate(info: ImageJobInfo?, viewModel: DvMainViewModel, mPendingJobId: Int?) {
    if (info == null) {
        return
    }

    // Status 0 or 3 keeps the id in pendingJobIds, because it returns before the removal below.
    if (info.status == 0 || info.status == 3) {
        withContext(Dispatchers.IO) {
            AutoGetImageJobStatePreloadImage(info)(this)
        }
        withContext(Dispatchers.IO) {
            AutoGetImageJobStateRefreshPending(viewModel)(this)
        }
        return
    }

    // Success or failure.
    if (info.status == 1) {
        imageJobNotificationCoroutine(true, info)
    } else {
        imageJobNotificationCoroutine(false, info)
    }
    // Replace stale fetching state.
    for (i in 0 until viewModel.imageJobs.size) {
        val aiJobId = viewModel.imageJobs[i].id
        if (mPendingJobId != null && aiJobId == mPendingJobId) {
            viewModel.imageJobs[i] = info
            AppLogger.d(viewModel.TAG, "after set: currentImageJobs = " + viewModel.imageJobs)

            // Post the follow-up update from the view model's scope.
            viewModel.viewModelScope.launch {
                AutoGetImageJobStateRefreshReplaced(viewModel)(this)
            }

            break
        }
    }
    // Runs whether or not any job matched the pending id.
    viewModel.pendingJobIds.remove(mPendingJobId)
}

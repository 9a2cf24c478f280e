package app.dv.viewmodel

import app.util2.CollectionUtils

/**
 * Refresh job-list UI.
 */
fun JobListRefresher(viewModel: DvMainViewModel) {
    // Same refresh as JobStateNotifier; setValue also requires the main thread here.
    viewModel.jobListLiveData.setValue(CollectionUtils.format(DvMainViewModel.currentImageJobsText(viewModel)))
}

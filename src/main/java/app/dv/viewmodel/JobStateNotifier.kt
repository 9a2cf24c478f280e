package app.dv.viewmodel

import app.util2.CollectionUtils

/**
 * Refresh job-list UI.
 */
fun JobStateNotifier(viewModel: DvMainViewModel) {
    // LiveData setValue must be called on the main thread, so callers need to be there.
    viewModel.jobListLiveData.setValue(
        CollectionUtils.format(DvMainViewModel.currentImageJobsText(viewModel))
    )
}

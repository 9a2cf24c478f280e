package app.dv.viewmodel


/**
 * Refresh job-list UI.
 */
fun JobStateNotifier(viewModel: DvMainViewModel) {
    // notifyJobs posts the list, so callers on IO are fine.
    viewModel.notifyJobs()
}

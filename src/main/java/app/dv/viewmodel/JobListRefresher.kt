package app.dv.viewmodel


/**
 * Refresh job-list UI.
 */
fun JobListRefresher(viewModel: DvMainViewModel) {
    // Same refresh as JobStateNotifier; notifyJobs posts, so any thread may call it.
    viewModel.notifyJobs()
}

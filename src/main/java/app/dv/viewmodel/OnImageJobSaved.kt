/*
 * Refreshes the image job list once a job has been saved.
 */
package app.dv.viewmodel

fun DvMainViewModel.onImageJobSaved() {
    refreshImageJobs()
}

/*
 * A suspend step that calls the view model's refreshImageJobs and leaves the scope unused.
 */
package app.dv.viewmodel

import kotlinx.coroutines.CoroutineScope

class AutoGetImageJobStateRefreshReplaced(private val viewModel: DvMainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshImageJobs()
    }
}

/*
 * A suspend step that calls the view model's mergeVideo and ignores the scope.
 */
package app.dv.viewmodel

import kotlinx.coroutines.CoroutineScope

class AutoGenerateMergeVideoStep2(private val viewModel: DvMainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mergeVideo()
    }
}

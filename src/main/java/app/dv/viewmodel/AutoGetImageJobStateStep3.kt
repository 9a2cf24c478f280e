package app.dv.viewmodel

import app.util2.CollectionUtils
import kotlinx.coroutines.CoroutineScope

class AutoGetImageJobStateStep3(private val viewModel: DvMainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue may run off the main thread; quick repeats deliver only the last.
        viewModel.getImageJobLiveData().postValue(CollectionUtils.copyOf(viewModel.getImageJobList()))
    }
}

/*
 * Steps progressLiveData up by one every two seconds while isRunning holds.
 */
package app.dv.viewmodel

import kotlinx.coroutines.delay

/**
 * 进度更新协程
 */
suspend fun CreateHugVideoViewModel.runProgress() {
    // The counter is incremented before the comparison, so from 0 the loop publishes 1 through 98
    // and stops once the count reaches 99.
    while (isRunning.get() && progressCounter.incrementAndGet() < 99) {
        progressLiveData.value = progressCounter.get()
        delay(2000)
    }
}

/*
 * Ends a generation that ran too long: hides loading, shows a timeout toast, then stops polling.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.R
import kotlinx.coroutines.delay

suspend fun CreateActivity.generateTimeout() {
    vm.startPolling()
    delay(500)
    hideLoading()
    toast(getString(R.string.generateTimeout))
    vm.stopPolling()
}

/*
 * Callback that sets the view model's state back to 0.
 */
package com.ellerix.main.dv.activity

class ResetFailedStateAction(val activity: CreateLipSyncVideoActivity) : () -> Unit {
    override fun invoke() {
        activity.vm.updateState(0)
    }
}

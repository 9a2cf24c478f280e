/*
 * Callback that resets the activity view model's state by passing 0 to updateState.
 */
package com.ellerix.main.dv.activity

internal class CreateFaceVideoActivityFailedDialogReset(
    private val activity: CreateFaceVideoActivity,
) : () -> Unit {
    override fun invoke() {
        activity.vm.updateState(0)
    }
}

/*
 * Callback that finishes the given activity when invoked, closing its screen.
 */
package com.ellerix.main.dv.activity

internal class CreateFaceVideoActivityExitDialogFinish(
    private val activity: CreateFaceVideoActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

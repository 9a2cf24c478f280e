package com.ellerix.main.dv.activity

/**
 * Exit dialog action: finishes the activity it was built with.
 */
internal class CreateFaceVideoActivityExitDialog21(
    private val activity: CreateFaceVideoActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

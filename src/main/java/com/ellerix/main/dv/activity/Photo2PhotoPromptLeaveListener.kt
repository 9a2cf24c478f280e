/*
 * When the user confirms leaving in the sure-leave dialog, closes the activity through
 * finishAnimation.
 */
package com.ellerix.main.dv.activity

import app.ui.SureLeaveDialog

internal class Photo2PhotoPromptLeaveListener(
    private val activity: CreatePhoto2PhotoPromptActivity
) : SureLeaveDialog.SureLeaveListener {
    override fun clickLeave() {
        activity.finishAnimation()
    }
}

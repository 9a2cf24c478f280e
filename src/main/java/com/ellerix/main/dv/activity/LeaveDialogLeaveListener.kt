/*
 * Forwards the sure-leave dialog's leave click to the activity's finishAnimation.
 */
package com.ellerix.main.dv.activity

import app.ui.SureLeaveDialog.SureLeaveListener

class LeaveDialogLeaveListener(private val activity: CreateUniverseVideoActivity) : SureLeaveListener {
    override fun clickLeave() {
        activity.finishAnimation()
    }
}

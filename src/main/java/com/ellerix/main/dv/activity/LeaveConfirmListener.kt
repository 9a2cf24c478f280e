/*
 * Calls finishAnimation() on the activity when the user confirms leaving the dialog.
 */
package com.ellerix.main.dv.activity

import app.ui.SureLeaveDialog

class LeaveConfirmListener(private val activity: CreateHugVideoActivity) :
    SureLeaveDialog.SureLeaveListener {
    override fun clickLeave() {
        activity.finishAnimation()
    }
}

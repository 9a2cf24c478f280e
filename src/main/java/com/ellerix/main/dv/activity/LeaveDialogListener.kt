/*
 * Closes the activity with its finishing animation when the user confirms leaving.
 */
package com.ellerix.main.dv.activity

import app.ui.SureLeaveDialog

class LeaveDialogListener(private val activity: CreateCustomOotdVideoActivity) : SureLeaveDialog.SureLeaveListener {
    override fun clickLeave() {
        activity.finishAnimation()
    }
}

/*
 * Forwards the leave dialog's leave click to the activity's finishAnimation call.
 */
package com.ellerix.main.dv.activity

import app.ui.SureLeaveDialog

class CreateOOTDActivityLeaveDialogListener(private val activity: CreateOOTDActivity) : SureLeaveDialog.SureLeaveListener {
    override fun clickLeave() {
        activity.finishAnimation()
    }
}

/*
 * Closes the video creation screen when the user confirms leaving in the dialog.
 */
package com.ellerix.main.dv.activity

import app.ui.SureLeaveDialog

class CreateNewVideoActivityLeaveDialogListener(private val activity: CreateNewVideoActivity) : SureLeaveDialog.SureLeaveListener {
    override fun clickLeave() {
        activity.finish()
    }

}

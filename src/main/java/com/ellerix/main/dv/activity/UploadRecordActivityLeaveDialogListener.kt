/*
 * Dialog listener that finishes the upload activity when the user chooses to leave.
 */
package com.ellerix.main.dv.activity

import app.ui.SureLeaveDialog

class UploadRecordActivityLeaveDialogListener(private val activity: UploadRecordActivity) : SureLeaveDialog.SureLeaveListener {
     override fun clickLeave() {
          activity.finish()
     }
}

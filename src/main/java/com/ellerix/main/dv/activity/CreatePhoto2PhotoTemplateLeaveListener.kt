/*
 * Finishes the template activity with its exit animation when the leave dialog's leave action is
 * clicked.
 */
package com.ellerix.main.dv.activity

import app.ui.SureLeaveDialog

class CreatePhoto2PhotoTemplateLeaveListener(private val activity: CreatePhoto2PhotoTemplateActivity) : SureLeaveDialog.SureLeaveListener {

    override fun clickLeave() {
        activity.finishAnimation()
    }
}

/*
 * Passes the leave dialog's confirm click on to the activity's finishAnimation method.
 */
package com.ellerix.main.dv.activity

import app.ui.SureLeaveDialog

class SureLeaveCallback(
    private val activity: CreateLongVideoActivity
) : SureLeaveDialog.SureLeaveListener {

    override fun clickLeave() {
        activity.finishAnimation()
    }
}

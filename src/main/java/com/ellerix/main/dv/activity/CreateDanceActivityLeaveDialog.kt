/*
 * Leave-confirmation listener that calls the activity's finishAnimation() when leave is clicked.
 */
package com.ellerix.main.dv.activity

import app.ui.SureLeaveDialog

internal class CreateDanceActivityLeaveDialog(private val activity: CreateDanceActivity): SureLeaveDialog.SureLeaveListener {
    override fun clickLeave() {
        activity.finishAnimation()
    }
}

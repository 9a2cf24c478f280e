/*
 * Handles the notification dialog's buttons: cancel shows a permission-denied toast, and confirm
 * asks the activity to open notification settings.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.R

import app.ui.RequestNotificationDialog

class CreateHugVideoActivityRequestPermissionListener(private val activity: CreateHugVideoActivity): RequestNotificationDialog.RequestNotificationListener {
    override fun clickCancel() {
        activity.toast(activity.getString(R.string.permissionDeniedToast))
    }

    override fun clickConfirm() {
        activity.startNotificationSetting()
    }
}

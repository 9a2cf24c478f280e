package com.ellerix.main.dv.activity

import app.resources.ResourceIdsB

import app.ui.RequestNotificationDialog

/**
 * Declining only shows a toast; confirming opens the notification settings through the activity.
 */
class CreateHugVideoActivityRequestPermissionListener(private val activity: CreateHugVideoActivity): RequestNotificationDialog.RequestNotificationListener {
    override fun clickCancel() {
        activity.toast(activity.getString(ResourceIdsB.permissionDeniedToast))
    }

    override fun clickConfirm() {
        activity.startNotificationSetting()
    }
}

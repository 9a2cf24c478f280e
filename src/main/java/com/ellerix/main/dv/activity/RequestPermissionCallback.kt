/*
 * Responds to the notification request dialog: confirming opens the activity's notification
 * settings, and cancelling does nothing.
 */
package com.ellerix.main.dv.activity

import app.ui.RequestNotificationDialog

class RequestPermissionCallback(
    private val activity: CreateLongVideoActivity
) : RequestNotificationDialog.RequestNotificationListener {

    override fun clickCancel() {
    }

    override fun clickConfirm() {
        activity.startNotificationSetting()
    }
}

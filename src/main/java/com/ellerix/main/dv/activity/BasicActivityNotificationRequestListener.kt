/*
 * Handles the notification-request dialog: cancel runs the activity's requestNotificationCB if it
 * is set, and confirm opens notification settings when UserManager records a rejection, otherwise
 * requests the permission.
 */
package com.ellerix.main.dv.activity

import app.ui.RequestNotificationDialog
import com.ellerix.main.model.UserManager

class BasicActivityNotificationRequestListener(
    private val activity: BasicActivity<*>,
) : RequestNotificationDialog.RequestNotificationListener {
    override fun clickCancel() {
        activity.requestNotificationCB?.invoke()
    }

    override fun clickConfirm() {
        if (UserManager.isRejectNotification()) {
            activity.startNotificationSetting()
        } else {
            activity.requestNotificationPermission(activity)
        }
    }
}

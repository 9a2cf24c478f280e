package com.ellerix.main.dv.activity

import app.resources.ResourceIdsB

internal class CreateActivityGenerateError(
    private val activity: CreateActivity,
) {
    /**
     * Shows the error message, then dismisses the loading indicator.
     */
    fun run() {
        activity.toast(activity.getString(ResourceIdsB.generateError))
        activity.hideLoading()
    }
}

/*
 * Shows the generation-error toast, then hides the activity's loading indicator.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.R

internal class CreateActivityGenerateError(
    private val activity: CreateActivity,
) {
    fun run() {
        activity.toast(activity.getString(R.string.generateError))
        activity.hideLoading()
    }
}

/*
 * Hides the activity's loading indicator, then shows the generation-success toast.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.R

internal class CreateActivityGenerateSuccess(
    private val activity: CreateActivity,
) {
    fun run() {
        activity.hideLoading()
        activity.toast(activity.getString(R.string.generateSuccess))
    }
}

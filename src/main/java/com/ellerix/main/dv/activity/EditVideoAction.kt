/*
 * Loads a video picked by the user into the player and marks it as a user upload, showing loading
 * while it prepares.
 */
package com.ellerix.main.dv.activity

import android.net.Uri
import common.ErrorState
import app.bean.AppLogger
import picker.PickResult

class EditVideoAction(
    private val result: PickResult,
    private val activity: CreateNewVideoActivity
) {
    fun run() {
        // The picked path is normalized before parsing, so the logged and played value is the
        // normalized URI string.
        val uri = Uri.parse(ErrorState.normalizeUri(result.path))
        AppLogger.d("CreateNewVideoActivity", "edit: uri = $uri")
        activity.showLoading()
        activity.playVm.setVideoPath(uri.toString())
        activity.fromUserUpload = true
    }

}

/*
 * Checks a cropped face image before adding it to the activity's saved headers. A file that cannot
 * be decoded is dropped with no message.
 */
package com.ellerix.main.dv.activity

import android.graphics.BitmapFactory
import app.bean.AppLogger
import com.ellerix.main.R
import java.io.File

class ProcessResultTask(private val resultFile: File, private val activity: CreateLipSyncVideoActivity) {
    suspend fun run() {
        val bitmap = BitmapFactory.decodeFile(resultFile.absolutePath) ?: return
        AppLogger.log(
            "CreateFaceVideoActivity",
            "onActivityResult: width = ${bitmap.width},height = ${bitmap.height}"
        )

        // Both sides must be at least 128 pixels, so a 200x100 image is rejected with a toast.
        if (bitmap.width < 128 || bitmap.height < 128) {
            activity.toast(activity.getString(R.string.sizeTooSmallTip))
            return
        }
        // The cropped face joins the saved headers that the header list shows.
        activity.vm.addHeader(activity, resultFile.absolutePath)
    }
}

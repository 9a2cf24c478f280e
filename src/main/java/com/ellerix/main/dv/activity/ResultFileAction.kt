/*
 * Checks a picked image file before handing it to the view model. Files that fail to decode are
 * dropped silently. Images under 128 pixels on either side only show a toast.
 */
package com.ellerix.main.dv.activity

import android.graphics.BitmapFactory
import app.bean.AppLogger
import com.ellerix.main.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultFileAction(
    private val resultFile: File,
    private val activity: CreateFaceVideoActivity
) {

    suspend operator fun invoke() {
        val bitmap = BitmapFactory.decodeFile(resultFile.absolutePath) ?: return
        AppLogger.info("CreateFaceVideoActivity", "onActivityResult: width = ${bitmap.width},height = ${bitmap.height}")
        if (bitmap.width < 128 ||  bitmap.height < 128) {
            activity.toast(activity.getString(R.string.image_too_small))
            return
        }
        // The callback stores the processed result and moves the flow to step 2.
        activity.vm.processImage(resultFile.absolutePath){
            activity.vm.resultFile.set(it)
            activity.vm.setStep(2)
        }
        // The loading UI must be touched on the main thread, since this suspend function may run
        // on another dispatcher.
        withContext(Dispatchers.Main) {
            activity.showLoading()
        }
    }
}

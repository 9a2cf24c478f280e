/*
 * Decodes an image file and, on the main thread, either records its path in the activity and view
 * model or shows a too-small toast.
 */
package com.ellerix.main.dv.activity

import android.graphics.BitmapFactory
import com.ellerix.main.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateOOTDActivity.applyResultFile(resultFile: File) {
    // Decoding runs on the caller's dispatcher, and only the result is handed to the main thread.
    val decodeFile = BitmapFactory.decodeFile(resultFile.absolutePath)
    withContext(Dispatchers.Main) {
        // A null bitmap or a side under 128 pixels, such as 500x100, is rejected.
        if (decodeFile != null && decodeFile.width >= 128 && decodeFile.height >= 128) {
            filePath = resultFile.absolutePath
            vm.updateFilePath(filePath)
        } else {
            toast(getString(R.string.imageTooSmall))
        }
    }
}

/*
 * Decodes the output file on the IO dispatcher, logs the resulting bitmap, and passes it to
 * dealSuccess with the flag true.
 */
package com.ellerix.main.dv.activity

import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.bean.AppLogger

internal suspend fun ProcessedActivity.showOutputResult(outputFile: String) {
    // Reading the file off the caller's thread keeps it from blocking; the bitmap is null if
    // decoding fails.
    val bitmap = withContext(Dispatchers.IO) {
        BitmapFactory.decodeFile(outputFile)
    }
    AppLogger.d("ProcessedActivity", "bitmap = $bitmap")
    // This runs back on the caller's context once withContext returns.
    dealSuccess(bitmap, true)
}

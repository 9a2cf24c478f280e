/*
 * Asks the system media scanner to index a single file path. A null path is ignored, and failures
 * are only printed.
 */
package app.util5

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

object MediaScanHelper {
	// 通知系统扫描某个单独的文件
	fun scanFile(context: Context, path: String?) {
        if (path == null) {
            return
        }

        try {
            // The listener forwards each completion to onScanCompleted; the MIME type is passed as
            // null.
            MediaScannerConnection.scanFile(context,
                    arrayOf(path), null, MediaScannerConnection.OnScanCompletedListener { path, uri -> onScanCompleted(path, uri) })
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

	/**
	 * Empty hook that receives the scanned path and the resulting content Uri, which can be null
	 * if the scan failed.
	 */
	fun onScanCompleted(path: String?, uri: Uri?) {

    }
}

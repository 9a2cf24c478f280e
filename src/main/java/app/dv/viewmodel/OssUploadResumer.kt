/*
 * Bridges OssHelper's upload callback into a suspended coroutine: success resumes it with the
 * uploaded URL and failure resumes it with an exception.
 */
package app.dv.viewmodel

import app.util5.OssHelper
import kotlin.coroutines.Continuation

class OssUploadResumer(private val continuation: Continuation<String>) : OssHelper.UploadCallback {
    override fun onSuccess(uploadUrl: String) {
        continuation.resumeWith(Result.success(uploadUrl))
    }

    override fun onFailure() {
        continuation.resumeWith(Result.failure(Exception("Upload failed")))
    }
}

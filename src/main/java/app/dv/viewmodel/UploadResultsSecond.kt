/*
 * Works like UploadResultsFirst but logs under the e2 label. It returns vm.uploadFile's result for
 * path, or an empty string when the upload throws.
 */
package app.dv.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.bean.AppLogger

class UploadResultsSecond(private val vm: CreatePixverseVideoViewModel, private val path: String) :
    suspend CoroutineScope.() -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        try {
            return vm.uploadFile(path)
        } catch (e: Exception) {
            AppLogger.log("CreatePixverseVideoViewModel", "async抛出异常， e2 = $e")
            AppLogger.log("CreatePixverseVideoViewModel", "当前线程: " + Thread.currentThread().name)
        }
        return ""
    }

}

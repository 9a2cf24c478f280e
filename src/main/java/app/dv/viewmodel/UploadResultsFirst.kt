/*
 * Wraps vm.uploadFile for a coroutine block. It returns the result, or an empty string after
 * logging the exception and the thread name when the upload throws any Exception.
 */
package app.dv.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.bean.AppLogger

class UploadResultsFirst(private val vm: CreatePixverseVideoViewModel, private val path: String) :
    suspend CoroutineScope.() -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        try {
            return vm.uploadFile(path)
        } catch (e: Exception) {
            AppLogger.log("CreatePixverseVideoViewModel", "async抛出异常， e1 = $e")
            AppLogger.log("CreatePixverseVideoViewModel", "当前线程: " + Thread.currentThread().name)
        }
        return ""
    }
}

/*
 * Streams a URL's response body into a local file through the manager's HTTP client with a
 * blocking execute call, logs the outcome, and returns false on a non-success status or on any
 * thrown exception.
 */
package app.task

import app.bean.AppLogger
import okhttp3.Request
import java.io.File
import okio.buffer
import okio.sink

private suspend fun LongVideoTaskManager.downloadVideoBody(url: String, localPath: String): Boolean {
    return try {
        val response = httpClient.newCall(
            Request.Builder().url(url).build()
        ).execute()
        if (response.isSuccessful) {
            // A null body writes nothing yet still returns true; use closes the body, which
            // releases the connection.
            response.body?.use { body ->
                val sink = File(localPath).sink().buffer()
                sink.use { it.writeAll(body.source()) }
            }
            AppLogger.log("LongVideoTaskManager", "任务 $taskId 下载成功: $localPath")
            true
        } else {
            AppLogger.log("LongVideoTaskManager", "任务 $taskId 下载失败: HTTP ${response.code}")
            response.close()
            false
        }
    } catch (e: Exception) {
        AppLogger.log("LongVideoTaskManager", "任务 $taskId 下载失败: ${e.message}")
        e.printStackTrace()
        false
    }
}

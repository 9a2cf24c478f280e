/*
 * Passes OSS upload results back to the manager: a failure moves the task to state 2, and a
 * success hands the uploaded path, object key, file name and content type to submitUploadedVideo.
 */
package app.task

import app.log.Logger
import app.util5.OssHelper

class UploadOssCallback(
    private val manager: LongVideoTaskManager,
    private val objectKey: String, 
    private val fileName: String,
    private val contentType: String
) : OssHelper.SuspendUploadCallback {
    
    override suspend fun onFailure() {
        Logger.log("任务 ${manager.taskId} 上传OSS失败回调")
        manager.updateState(2)
    }
    
    override suspend fun success(path: String) {
        Logger.log("任务 ${manager.taskId} 上传OSS成功回调 $path")
        manager.submitUploadedVideo(objectKey, fileName, contentType, path)
    }
}

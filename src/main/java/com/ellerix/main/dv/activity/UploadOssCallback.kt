/*
 * OSS upload callback: on failure, it sets vm state 2; on success, it waits for asyncJob's video
 * address and saves it with the uploaded path.
 */
package com.ellerix.main.dv.activity

import android.util.Log
import app.util3.CodeTable
import app.util5.OssHelper
import debug.Logger
import kotlinx.coroutines.Deferred

class UploadOssCallback(
    private val asyncJob: Deferred<String>,
    private val activity: CreateNewVideoActivity
) : OssHelper.SuspendUploadCallback {
    override suspend fun onFailure() {
        Logger.log("上传OSS失败回调")
        activity.vm.setState(2)
    }

    override suspend fun success(path: String?) {
        Logger.log("上传OSS成功回调 $path")
        // This suspends until asyncJob completes; if that job failed, await rethrows and saveVideo
        // is skipped.
        val videoPath = asyncJob.await()
        Log.d(
            "CreateNewVideoActivity",
            "success: 获取到视频地址是 :$videoPath"
        )
        // Type 0 uses getRangeLow; any other type uses getRangeHigh.
        val pt =
            if (activity.type == 0) CodeTable.getRangeLow() else CodeTable.getRangeHigh()
        activity.vm.saveVideo(path, videoPath, pt, activity.featureId)
    }
}

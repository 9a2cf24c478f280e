/*
 * Finishes processing one downloaded job video against its cropped original. It validates the
 * download, scales the original to the download's dimensions, clips both files concurrently, joins
 * them with extendVideo and then finishes on the main thread. A failed size, scale or clip step
 * calls handleDealFailure and returns early. An invalid download is instead deleted and skipped.
 * Because this is an inline suspend extension, its async children belong to the caller's scope.
 */
package app.dv.viewmodel

import android.net.Uri
import android.util.Log
import app.bean.AppLogger
import app.util3.VideoUtil
import app.util4.MediaUtil
import com.ellerix.main.App
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.NeedDealBean
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend inline fun CoroutineScope.ContinueDealVideoCoroutine(path:String,itemData:NeedDealBean,viewModel:DvMainViewModel,entity:Jobs.JobInfo,title:String){
    val downloadFile = File(path)
    val originalFile = File(itemData.croppedPath)
    // An invalid download is deleted and skipped without calling handleDealFailure.
    if (!VideoUtil.isValidVideo(path)) {
        //无效视频
        //跳过
        downloadFile.delete()
        return
    }
    val downloadVideoInfo = MediaUtil.getVideoSize(App.getInstance().baseContext, Uri.fromFile(downloadFile))
    val originalVideoInfo = MediaUtil.getVideoSize(App.getInstance().baseContext, Uri.fromFile(originalFile))
    // Both size lists must be non-empty before indexes 0 and 1 are read below.
    if (downloadVideoInfo.isEmpty() || originalVideoInfo.isEmpty()) {
        viewModel.handleDealFailure(entity,itemData)
        return
    }
    Log.d(viewModel.logTag,"videoMerge: $downloadVideoInfo")
    val tempHeight  = originalVideoInfo[1]
    val downloadHeight  = downloadVideoInfo[1]
    AppLogger.log(viewModel.logTag,"tempHeight = $tempHeight,downloadHeight=$downloadHeight")
    //缩放后本地生成原视频
    val scaleResultName = File(viewModel.tempDir,"scale_${originalFile.name}").absolutePath
    //定义缩放倍数
    val ratio  = 1.0 * downloadVideoInfo[0] / originalVideoInfo[0]
    AppLogger.log(viewModel.logTag,"ratio = $ratio")
    //根据比例可以得出原视频的高
    val targetHeight  = tempHeight * ratio
    AppLogger.log(viewModel.logTag,"targetHeight = $targetHeight")
    // For example, with a ratio of 0.667 and an original height of 1920, targetHeight is about
    // 1280. A download height of 1280 or more takes the scale-down branch, and anything lower
    // scales up.
    val finalResult =
        if (downloadHeight >= targetHeight) {
            //scaleShiFTDown
            viewModel.scaleDownVideo(originalFile.absolutePath, scaleResultName, downloadVideoInfo[0],downloadVideoInfo[1])
        } else {
            //scaleShiFTUp
            viewModel.scaleUpVideo(originalFile.absolutePath, scaleResultName, downloadVideoInfo[0],downloadVideoInfo[1])
        }
    // An empty path from either scale helper counts as failure.
    if (finalResult.isEmpty()) {
        //缩减失败
        viewModel.handleDealFailure(entity,itemData)
        return
    }
    Log.d(viewModel.logTag,"videoMerge scaleResult =  $finalResult" )
    val clipOriginalResultName = File(viewModel.tempDir,"clip_${originalFile.name}").absolutePath
    // The download clip is written under the app's files directory and named after the job title,
    // unlike the temp-dir names built from the original file.
    val clipDownloadFileName = App.getInstance().filesDir.absolutePath + "/DreamVid/remove_${entity.title}"
    //两个裁剪任务在当前作用域内并行执行
    val clipOriginalAsync = async{
        ClipOriginalCoroutine(scaleResultName, viewModel, entity, clipOriginalResultName)(this)
    }
    val clipDownloadAsync = async{
        ClipDownloadCoroutine(
            path, viewModel, entity, clipDownloadFileName
        )(this)
    }
    // Awaiting the original clip first does not hold back the download clip, which has already
    // started. Both results are checked together below.
    val clipOriginalResultPath = clipOriginalAsync.await()
    val clipDownloadResultPath = clipDownloadAsync.await()!!
    if (clipOriginalResultPath.isNullOrEmpty() || clipDownloadResultPath.isEmpty()) {
        viewModel.handleDealFailure(entity,itemData)
        return
    }
    Log.d(viewModel.logTag,"videoMerge: clipOriginalResultPath = $clipOriginalResultPath,clipDownloadResultPath = $clipDownloadResultPath")
    val clipDeleteResult = viewModel.extendVideo(clipOriginalResultPath, clipDownloadResultPath, title)
    Log.d(viewModel.logTag,"videoMerge: extendResult = $clipDeleteResult")
    viewModel.handleDealFailure(entity,itemData)
    //finish
    withContext(Dispatchers.Main){
        // FinishDealCoroutine runs on the main dispatcher, only after extendVideo has returned.
        FinishDealCoroutine(entity)(this)
    }
}

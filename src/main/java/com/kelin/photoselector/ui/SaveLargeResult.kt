/*
 * Decodes the picture file at pic.uri, rejects it if it cannot be decoded or is under 300 pixels
 * on either side, and rescales it when sideFlag is false. It then writes the bitmap as a JPEG at
 * quality 90 into the cache directory. The written size sets result.element for the caller. Under
 * 10 MiB, pic is pointed at the new file, an AiMsgEvent is posted and the fragment finishes.
 * Otherwise the limit dialog is shown and a failed event is posted.
 */
package com.kelin.photoselector.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import app.event.AiMsgEvent
import app.support.Logger
import com.ellerix.main.R
import com.kelin.photoselector.model.ImagePsModel
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.utils.Constant
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun AlbumFragment.saveLargeResult(
    resource: Bitmap,
    pic: Picture,
    psModel: ImagePsModel,
    sideFlag: Boolean,
    result: Ref.BooleanRef,
) {
    Log.d("AlbumFragment", "onResourceReady: bitmap width = ${resource.width}")
    // The file behind pic.uri, not resource, is what gets checked and saved; resource only feeds
    // the log line above.
    var bitmap = BitmapFactory.decodeFile(pic.uri)
    // This early return leaves result.element as the caller set it and posts no event.
    if (bitmap == null || bitmap.width < 300 || bitmap.height < 300) {
        // 设置原始图片大小提示
        loadingDialog.dismiss()
        limitDialog.show()
        limitDialog.setTip(getString(R.string.unqualified_photo))
        limitDialog.setLimitText(psModel.limit)
        Log.e("不符合要求", "不符合要求")
        return
    }
    if(!sideFlag){
        //预先设置一个系数进行压缩
        bitmap = scaleBitmapIfNeeded(bitmap)
    }
    // This check covers a null coming back from the rescale step.
    if (bitmap == null) {
        // 设置原始图片大小提示
        loadingDialog.dismiss()
        limitDialog.show()
        limitDialog.setTip(getString(R.string.unqualified_photo))
        limitDialog.setLimitText(psModel.limit)
        Log.e("不符合要求", "不符合要求")
        return
    }

    val format = Bitmap.CompressFormat.JPEG
    val resultFile = File(
        requireContext().cacheDir,
        "result_${System.currentTimeMillis()}_${Constant.suffixName}"
    )
    Log.d("AlbumFragment", "onResourceReady: resultFile = ${resultFile.absolutePath}")
    // The stream is opened before the switch to the IO dispatcher; use closes it once compress
    // returns or throws.
    val fileOutputStream = FileOutputStream(resultFile)
    Log.d("AlbumFragment", "onResourceReady: lifecycleScope.launch inner 3")
    withContext(Dispatchers.IO) { // 设置IO线程
        fileOutputStream.use { bitmap.compress(format, 90, it) }
    }
    Log.d("AlbumFragment", "onResourceReady: lifecycleScope.launch inner 4")
    val resultLength = resultFile.length()
    Log.d(
        "AlbumFragment",
        "dealByApi: resultLength =" + resultLength + ",originalLength = " + File(pic.getUri()).length()
    )
    // The limit is 1024 * 1024 * 10 = 10,485,760 bytes, and the test is strict, so a file of
    // exactly that size fails.
    result.element = resultLength < 1024 * 1024 * 10
    if (result.element) {
        Logger.logDebug("AlbumFragment", "pic = $pic")
        pic.setPath(resultFile.absolutePath)
        EventBus.getDefault().post(AiMsgEvent(pic))
        loadingDialog.dismiss()
        finish()
    } else {
        loadingDialog.dismiss()
        limitDialog.show()
        limitDialog.setTip(getString(R.string.unqualified_photo))
        limitDialog.setLimitText(psModel.limit)
        Log.e("不符合要求", "压缩后大小超出限制")
        val event = AiMsgEvent(pic)
        event.setSuccess(false)
        EventBus.getDefault().post(event)
    }

}

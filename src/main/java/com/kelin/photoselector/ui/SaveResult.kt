/*
 * Runs the same save flow as saveLargeResult, but without the 300-pixel minimum or any rescaling.
 * It decodes the file at pic.uri and writes it as a JPEG at quality 90 into the cache directory.
 * The result passes if the written file is under 20 MiB. The caller reads the outcome from
 * result.element; on success pic takes the new path and the fragment finishes.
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

suspend fun AlbumFragment.saveResult(
    resource: Bitmap,
    pic: Picture,
    psModel: ImagePsModel,
    result: Ref.BooleanRef,
) {
    Log.d("AlbumFragment", "onResourceReady: bitmap width = ${resource.width}")
    // The saved image is decoded again from pic.uri; resource is used only for logging.
    val bitmap = BitmapFactory.decodeFile(pic.uri)

    // A failed decode returns here without touching result.element or posting any event.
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
    val fileOutputStream = FileOutputStream(resultFile)
    Log.d("AlbumFragment", "onResourceReady: lifecycleScope.launch inner 3")
    // compress runs on the IO dispatcher, and use closes the stream afterwards even if compress
    // throws.
    withContext(Dispatchers.IO) { // 设置IO线程
        fileOutputStream.use { bitmap.compress(format, 90, it) }
    }
    Log.d("AlbumFragment", "onResourceReady: lifecycleScope.launch inner 4")
    val resultLength = resultFile.length()
    Log.d(
        "AlbumFragment",
        "dealByApi: resultLength =" + resultLength + ",originalLength = " + File(pic.getUri()).length()
    )
    // The limit is 2 * 1024 * 1024 * 10 = 20,971,520 bytes, twice the limit in saveLargeResult. A
    // file of exactly that size fails.
    result.element = resultLength < 2 * 1024 * 1024 * 10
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

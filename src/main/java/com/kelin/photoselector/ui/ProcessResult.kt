/*
 * Checks a chosen picture, re-encodes it as a JPEG in the cache directory and reports the outcome.
 * The picture is decoded again from its own path, and the passed bitmap is only logged. If
 * decoding fails or the result is too large, the limit dialog is shown. On success the picture's
 * path is replaced, an event is posted and the fragment finishes. Each normal return dismisses the
 * loading dialog first.
 */
package com.kelin.photoselector.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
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
import app.event.AiMsgEvent
import app.support.Logger

internal suspend fun AlbumFragment.processResult(
    resource: Bitmap,
    pic: Picture,
    psModel: ImagePsModel,
    result: Ref.BooleanRef
) {
    Log.d("AlbumFragment", "onResourceReady: bitmap width = " + resource.width)
    val bitmap = BitmapFactory.decodeFile(pic.getUri())
    // When decoding fails, result is left unchanged and no event is posted.
    if (bitmap == null) {
        loadingDialog.dismiss()
        limitDialog.show()
        limitDialog.setTitle(getString(R.string.unqualified_photo))
        limitDialog.setLimit(psModel.limit)
        Log.e("不符合要求", "不符合要求")
        return
    }
    
    // The millisecond timestamp gives each call its own cache file, and nothing here deletes these
    // files.
    val resultFile = File(requireContext().cacheDir, "result_${System.currentTimeMillis()}_${Constant.suffixName}")

    Log.d("AlbumFragment", "onResourceReady: resultFile = ${resultFile.absolutePath}")
    val fos = FileOutputStream(resultFile)
    Log.d("AlbumFragment", "onResourceReady: lifecycleScope.launch inner 3")
    // Compression runs on the IO dispatcher, and use closes the stream even if compress throws.
    withContext(Dispatchers.IO) {
        fos.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
    }
    Log.d("AlbumFragment", "onResourceReady: lifecycleScope.launch inner 4")
    val resultLength = resultFile.length()
    val originalLength = File(pic.getUri()).length()
    Log.d(
        "AlbumFragment",
        "dealByApi: resultLength =" + resultLength + ",originalLength = " + originalLength
    )
    // The limit is 5 shl 20 = 5 × 1,048,576 = 5,242,880 bytes; a 6,000,000-byte result sets the
    // flag false.
    result.element = resultLength < (5 shl 20) //小于5MB
    if (result.element) {
        Logger.logDebug("AlbumFragment", "pic = $pic")

        pic.setPath(resultFile.absolutePath)
        loadingDialog.dismiss()
        EventBus.getDefault().post(AiMsgEvent(pic))
        finish()
    } else {
        loadingDialog.dismiss()
        limitDialog.show()
        limitDialog.setTitle(getString(R.string.unqualified_photo))
        limitDialog.setLimit(psModel.limit)
        Log.e("不符合要求", "压缩后大小超出限制")
        // A failure event carries the original picture, whose path is left unchanged.
        val model2 = AiMsgEvent(pic)
        model2.setSuccess(false)
        EventBus.getDefault().post(model2)
    }
}

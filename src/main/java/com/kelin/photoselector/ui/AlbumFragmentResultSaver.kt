/*
 * Turns a chosen picture into a JPEG in the app cache and reports it through EventBus. The picture
 * is re-decoded from its uri, optionally scaled, compressed on the IO dispatcher, and then checked
 * by output size. The outcome goes into the caller's BooleanRef, and an AiMsgEvent of type 1 is
 * posted whether the size check passes or fails. Only a passing result finishes the fragment.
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream

/**
 * The resource bitmap is only logged, and the saved image always comes from decoding pic.uri. If
 * decoding or scaling yields null, result is left unchanged.
 */
internal suspend fun AlbumFragment.saveResult(
    resource: Bitmap,
    pic: Picture,
    sideFlag: Boolean,
    psModel: ImagePsModel,
    result: Ref.BooleanRef
) {
        Log.d("AlbumFragment", "onResourceReady: bitmap width = ${resource.width}")
        var bitmap = BitmapFactory.decodeFile(pic.uri)
        // When sideFlag is true, scaling is skipped and the image is compressed as decoded.
        if (!sideFlag) {
            bitmap = scaleBitmapIfNeeded(bitmap)
        }
        if (bitmap == null) {
            loadingDialog.dismiss()
            limitDialog.show()
            limitDialog.setMessage(getString(R.string.unqualified_photo))
            limitDialog.setLimitText(psModel.limit)
            Log.e("不符合要求", "不符合要求")
        } else run {
            // The millisecond timestamp gives each save its own file name unless two saves run in
            // the same millisecond.
            val resultFile = File(
                requireContext().cacheDir,
                "result_" + System.currentTimeMillis() + "_" + Constant.suffixName
            )
            Log.d("AlbumFragment", "onResourceReady: resultFile = ${resultFile.absolutePath}")
            val bos = FileOutputStream(resultFile)
            Log.d("AlbumFragment", "onResourceReady: lifecycleScope.launch inner 3")
            withContext(Dispatchers.IO) {
                // use closes the stream after compression, including when compress throws.
                bos.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            }
            Log.d("AlbumFragment", "onResourceReady: lifecycleScope.launch inner 4")
            val resultLength = resultFile.length()
            Log.d(
                "AlbumFragment",
                "dealByApi: resultLength =$resultLength,originalLength = " + File(pic.uri).length()
            )
            // Compressed result must stay below 10 MB
            result.element = resultLength < 10 * 1024 * 1024
            // Example: 10 * 1024 * 1024 is 10,485,760 bytes, so a file of exactly that length is
            // rejected.
            if (result.element) {
                loadingDialog.dismiss()
                Logger.logDebug("AlbumFragment", "pic = $pic")
                pic.path = resultFile.absolutePath
                val event = AiMsgEvent(pic)
                event.setType(1)
                EventBus.getDefault().post(event)
                finish()
            } else {
                loadingDialog.dismiss()
                limitDialog.show()
                limitDialog.setMessage(getString(R.string.unqualified_photo))
                limitDialog.setLimitText(psModel.limit)
                Log.e("不符合要求", "压缩后大小超出限制")
                val event = AiMsgEvent(pic)
                event.setType(1)
                event.setSuccess(false)
                EventBus.getDefault().post(event)
            }
        }
    }

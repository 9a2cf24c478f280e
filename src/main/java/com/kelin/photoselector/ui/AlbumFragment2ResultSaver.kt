/*
 * Decodes the picture's file, scales it unless sideFlag is set, writes it as JPEG into the app
 * cache and accepts it only below a size cap. Every rejection dismisses the loading dialog and
 * shows the limit dialog with psModel.limit. On success the picture's path is pointed at the
 * cached file, an AiMsgEvent is posted and the screen finishes. The verdict is also written to
 * result.element for the caller; `resource` is only logged.
 */
package com.kelin.photoselector.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.ellerix.main.R
import com.kelin.photoselector.model.ImagePsModel
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.utils.Constant
import app.event.AiMsgEvent
import app.support.Logger
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

// -----------------------------------------------------------------------------
// saveResultPhoto 实现
// -----------------------------------------------------------------------------
internal suspend fun AlbumFragment2.saveResultPhoto(
    resource: Bitmap,
    pic: Picture,
    sideFlag: Boolean,
    psModel: ImagePsModel,
    result: Ref.BooleanRef
) {
    Log.d("AlbumFragment2", "onResourceReady: bitmap width = ${resource.width}")

    /* 1️⃣ 读取成片原始 Bitmap */
    var cropBitmap: Bitmap? = BitmapFactory.decodeFile(pic.uri)

    /* 2️⃣ 是否有边缩放 */
    if (!sideFlag) {
        // A null from the decode or from scaling falls into the rejection branch below.
        cropBitmap = scaleBitmapIfNeeded(cropBitmap)
    }

    /* ───────── 尺寸校验 ───────── */
    if (cropBitmap == null) {
        this.loadingDialog.dismiss()
        this.limitDialog.show()
        this.limitDialog.setMessage(getString(R.string.unqualified_photo))
        this.limitDialog.setLimit(psModel.limit)
        Log.e("不符合要求", "不符合要求")
        return
    }

    /* 3️⃣ 压缩并保存 */
    val resultFile = File(
        requireContext().cacheDir,
        "result_${System.currentTimeMillis()}_${Constant.suffixName}"
    )
    Log.d("AlbumFragment2", "onResourceReady: resultFile = ${resultFile.absolutePath}")
    // The stream is opened on the caller's dispatcher, and `use` closes it even if compression
    // throws.
    val fos = FileOutputStream(resultFile)
    Log.d("AlbumFragment2", "onResourceReady: lifecycleScope.launch inner 3")

    withContext(Dispatchers.IO) {
        fos.use {
            cropBitmap.compressResultPhoto(
                format = Bitmap.CompressFormat.JPEG,
                out = fos
            )
        }
    }

    Log.d("AlbumFragment2", "onResourceReady: lifecycleScope.launch inner 4")

    // The length is read after `use` has closed the stream, so it covers everything written.
    val resultLength = resultFile.length()
    Log.d(
        "AlbumFragment2",
        "dealByApi: resultLength =$resultLength,originalLength = ${File(pic.uri).length()}"
    )

    /* ───────── 产物大小校验 ───────── */
    // 上限 10 MB
    result.element = resultLength < 10485760L
    // 10485760 is 10 × 1024 × 1024, so a file of exactly 10485760 bytes is rejected.
    if (result.element) {
        this.loadingDialog.dismiss()
        Logger.logDebug("AlbumFragment2", "pic = $pic")

        // 更新 Picture，并发送给外部
        pic.path = resultFile.absolutePath
        // Success and failure both post action 2, so receivers tell them apart by isSuccess, which
        // only the failure branch sets.
        EventBus.getDefault().post(AiMsgEvent(pic).apply {
            action = 2
        })
        finish()
    }else{
        // Unlike success, this path keeps the screen open behind the limit dialog.
        this.loadingDialog.dismiss()
        this.limitDialog.show()
        this.limitDialog.setMessage(getString(R.string.unqualified_photo))
        this.limitDialog.setLimit(psModel.limit)
        Log.e("不符合要求", "压缩后大小超出限制")
        EventBus.getDefault().post(AiMsgEvent(pic).apply {
            action = 2
            isSuccess = false
        })
    }
}

/** The saved copy's encoding, at quality 95 as the selector's other copies. */
private fun Bitmap.compressResultPhoto(format: Bitmap.CompressFormat, out: java.io.OutputStream) = compress(format, 95, out)

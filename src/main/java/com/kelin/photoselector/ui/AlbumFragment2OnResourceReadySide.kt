/*
 * Checks a picked picture's dimensions, re-encodes it as a JPEG in the cache directory and reports
 * the outcome through EventBus. A failed decode, or any side under 300 pixels, shows the limit
 * dialog and stops. When sideFlag is false the bitmap first goes through scaleBitmapIfNeeded, and
 * a null from that also ends in the limit dialog. The chosen bitmap is compressed at quality 90 on
 * the IO dispatcher, and result records whether the file is under 10 MiB. Success rewrites
 * pic.path, posts an AiMsgEvent and finishes; failure posts one with isFlag false.
 */
package com.kelin.photoselector.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.kelin.photoselector.utils.Constant
import app.event.AiMsgEvent
import org.greenrobot.eventbus.EventBus
import app.support.Logger
import com.ellerix.main.R
import com.kelin.photoselector.model.ImagePsModel
import com.kelin.photoselector.model.Picture
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 检查图片尺寸，按需缩放后压缩保存，并将结果发送出去。
 */
internal suspend fun AlbumFragment2.handleSideResource(
    resource: Bitmap,
    pic: Picture,
    psModel: ImagePsModel,
    sideFlag: Boolean,
    result: Ref.BooleanRef
) {
    Log.d("AlbumFragment2", "onResourceReady: bitmap width = ${resource.width}")
    val bitmap = BitmapFactory.decodeFile(pic.uri)
    // 判断是否符合要求
    if (bitmap == null || bitmap.width < 300 || bitmap.height < 300) {
        loadingDialog.dismiss()
        limitDialog.show()
        limitDialog.setTitle(getString(R.string.unqualified_photo))
        limitDialog.setMessage(psModel.limit)
        Log.e("不符合要求", "不符合要求")
    } else {
        // 符合要求
        val targetBitmap = if (sideFlag) bitmap else scaleBitmapIfNeeded(bitmap)
        if (targetBitmap != null) {
            val format = Bitmap.CompressFormat.JPEG
            val resultFile = File(requireContext().cacheDir, "result_${System.currentTimeMillis()}_${Constant.suffixName}")
            Log.d("AlbumFragment2", "onResourceReady: resultFile = ${resultFile.absolutePath}")
            val fos = FileOutputStream(resultFile)
            // 压缩包过程要放在IO线程
            Log.d("AlbumFragment2", "onResourceReady: lifecycleScope.launch inner 3")
            withContext(Dispatchers.IO) {
                // The stream is closed after compression, even if compress throws.
                fos.use { targetBitmap.compress(format, 90, it) }
            }
            Log.d("AlbumFragment2", "onResourceReady: lifecycleScope.launch inner 4")
            // 符合大小限制 将结果发送出去
            val resultLength = resultFile.length()
            Log.d("AlbumFragment2", "dealByApi: resultLength =${resultLength},originalLength = ${File(pic.uri).length()}")
            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, half the limit in handleResource;
            // a file of exactly that size is rejected.
            result.element = resultLength < 10 * 1024 * 1024
            if (result.element) {
                Logger.logDebug("AlbumFragment2", "pic = $pic")
                // 成功后使用压缩后的图片进行显示
                pic.path = resultFile.absolutePath
                EventBus.getDefault().post(AiMsgEvent(pic))
                loadingDialog.dismiss()
                finish()
            } else {
                loadingDialog.dismiss()
                limitDialog.show()
                limitDialog.setTitle(getString(R.string.unqualified_photo))
                limitDialog.setMessage(psModel.limit)
                Log.e("不符合要求", "压缩后大小超出限制")
                // 返回一个添加失败的消息
                val aiMsgEvent = AiMsgEvent(pic).apply {
                    isFlag = false
                }
                EventBus.getDefault().post(aiMsgEvent)
            }
        } else {
            // Unlike the size failure, this path posts no event and leaves result unchanged.
            loadingDialog.dismiss()
            limitDialog.show()
            limitDialog.setTitle(getString(R.string.unqualified_photo))
            limitDialog.setMessage(psModel.limit)
            Log.e("不符合要求", "不符合要求")
        }
    }
}

/*
 * Decodes the picture's file and, unless sideFlag is set, passes it through scaleBitmapIfNeeded.
 * It then writes the bitmap as a quality-95 JPEG into the cache directory and accepts it only if
 * the written file is under 10 MB. On acceptance the picture's path is repointed to the new file,
 * a code-1 AiMsgEvent is posted and the screen finishes. Otherwise the limit dialog is shown and
 * an unsuccessful event is posted. The caller reads the outcome through result, and the incoming
 * resource bitmap is only logged.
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

suspend fun AlbumFragment2.saveResult(resource: Bitmap, pic: Picture, sideFlag: Boolean, psModel: ImagePsModel, result: Ref.BooleanRef){
    Log.d("AlbumFragment2", "onResourceReady: bitmap width = ${resource.width}")
    val parent1NullableRef: Ref.ObjectRef<Bitmap?> = Ref.ObjectRef()
    val bitmap = BitmapFactory.decodeFile(pic.getUri());
    parent1NullableRef.element = bitmap
    if (!sideFlag) {
        parent1NullableRef.element = scaleBitmapIfNeeded(bitmap)
    }

    // 检查Bitmap是否为null
    if (parent1NullableRef.element == null) {
        // BitmapFactory.decodeFile returns null when the file cannot be decoded; result is left
        // unchanged here and no event is posted.
        loadingDialog.dismiss()
        limitDialog.show()
        limitDialog.setMessage(getString(R.string.unqualified_photo))
        limitDialog.setLimit(psModel.getLimit())
        Log.e("不符合要求", "不符合要求")
        return
    }

    // 保存处理后的图片
    val format = Bitmap.CompressFormat.JPEG
    // The millisecond timestamp keeps file names from separate runs distinct inside the cache
    // directory.
    val resultFile =
        File(requireContext().cacheDir, "result_${System.currentTimeMillis()}_${Constant.getSuffixName()}")
    Log.d("AlbumFragment2", "onResourceReady: resultFile = ${resultFile.absolutePath}")
    val fos = FileOutputStream(resultFile)
    Log.d("AlbumFragment2", "onResourceReady: lifecycleScope.launch inner 3")
    // use closes fos even if compress throws.
    withContext(Dispatchers.IO) {
        fos.use { parent1NullableRef.element!!.compress(format, 95, it) }
    }
    Log.d("AlbumFragment2", "onResourceReady: lifecycleScope.launch inner 4")

    // 检查文件大小
    val resultLength = resultFile.length()
    // originalLength is only logged; the decision below uses resultLength alone.
    val originalLength = File(pic.getUri()).length()
    Log.d(
        "AlbumFragment2",
        "dealByApi: resultLength =" + resultLength + ",originalLength = " + originalLength
    )
    // 10 MB
    result.element = resultLength < 10485760L;

    // 10485760 is 10 × 1024 × 1024 bytes, so a 12,000,000-byte result fails and a 9,000,000-byte
    // one passes.
    if (result.element) {
        loadingDialog.dismiss()
        Logger.logDebug("AlbumFragment2", "pic = $pic")
        // Subscribers receive a picture already pointing at the compressed file.
        pic.setPath(resultFile.getAbsolutePath())
        val codeModel = AiMsgEvent(pic)
        codeModel.setCode(1)
        EventBus.getDefault().post(codeModel)
        finish()
        return
    } else {
        // Unlike the null case, this branch still posts an event, with success set to false, and
        // pic keeps its original path.
        loadingDialog.dismiss()
        limitDialog.show()
        limitDialog.setMessage(getString(R.string.unqualified_photo))
        limitDialog.setLimit(psModel.getLimit())
        Log.e("不符合要求", "压缩后大小超出限制")
        val codeModel = AiMsgEvent(pic)
        codeModel.setCode(1)
        codeModel.setSuccess(false)
        EventBus.getDefault().post(codeModel)
    }
}

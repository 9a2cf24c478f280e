/*
 * Checks a picked picture and hands it on. It decodes the file at pic.uri, recompresses it as JPEG
 * at quality 60 into the app cache, and accepts it only if the output is under 5 MB. On acceptance
 * pic.path is pointed at the new file, an AiMsgEvent is posted on EventBus and the fragment
 * finishes; otherwise the limit dialog shows psModel.limit. The verdict is also written into the
 * shared BooleanRef so the caller can read it afterwards. The loading dialog is dismissed on each
 * return path.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class AlbumFragment2SetDataResourceReady constructor(
    private val resource: Bitmap,
    private val pic: Picture,
    private val fragment: AlbumFragment2,
    private val psModel: ImagePsModel,
    private val result: Ref.BooleanRef
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The resource bitmap is only logged; the image that is checked is decoded afresh from
        // pic.uri.
        Log.d("AlbumFragment2", "onResourceReady: bitmap width = ${resource.width}")
        val bitmap = BitmapFactory.decodeFile(
            pic.uri
        )

        // decodeFile returns null for a missing or undecodable file; the limit dialog is shown, no
        // event is posted and result keeps its previous value.
        if (null == bitmap) {
            fragment.loadingDialog.dismiss()
            fragment.limitDialog.show()
            fragment.limitDialog.setTitle(fragment.getString(R.string.unqualified_photo))
            fragment.limitDialog.setMessage(psModel.limit)
            Log.e("不符合要求", "不符合要求")
            return
        }

        // Output is always JPEG, whatever the source format was.
        val format = Bitmap.CompressFormat.JPEG

        //输出文件
        val resultFile = File(
            fragment.requireContext().cacheDir,
            "result_" + System.currentTimeMillis() + "_" + Constant.suffixName
        )
        Log.d(
            "AlbumFragment2",
            "onResourceReady: resultFile = ${resultFile.absolutePath}"
        )
        //写入流
        val stream = FileOutputStream(resultFile)

        Log.d("AlbumFragment2", "onResourceReady: lifecycleScope.launch inner 3")
        // Compression runs on the IO dispatcher, and use closes the stream even if compress
        // throws; the size check below, not compress's return value, decides the outcome.
        withContext(Dispatchers.IO) {
            stream.use { bitmap.compress(format, 60, it) }

        }
        Log.d(
            "AlbumFragment2",
            "onResourceReady: lifecycleScope.launch inner 4"
        )

        //图片大小
        val resultLength = resultFile.length()
        Log.d(
            "AlbumFragment2",
            "dealByApi: resultLength =${resultLength},originalLength = ${
                File(pic.uri).length()
            }"
        )
        // the compressed file has to stay below 5 MB
        result.element = resultLength < 5 * 1024 * 1024

        // Example: a 3,000,000-byte output is below 5,242,880 bytes and passes, while 6,000,000
        // bytes fails.
        if (result.element) {
            Logger.logDebug("AlbumFragment2", "pic = ${pic}")
            // pic.uri still names the original file; only pic.path is moved to the compressed
            // copy.
            pic.path = resultFile.absolutePath
            fragment.loadingDialog.dismiss()
            // The event carries this same pic object, so the path must be set before posting.
            EventBus.getDefault().post(AiMsgEvent(pic))
            fragment.finish()
            return
        } else {
            fragment.loadingDialog.dismiss()
            fragment.limitDialog.show()
            fragment.limitDialog.setTitle(fragment.getString(R.string.unqualified_photo))
            fragment.limitDialog.setMessage(psModel.limit)
            Log.e("不符合要求", "压缩后大小超出限制")

            // Even on rejection an event is posted, marked unsuccessful, so listeners still learn
            // the outcome; pic.path stays unchanged.
            val event = AiMsgEvent(pic)
            event.setSuccess(false)
            EventBus.getDefault().post(event)
            return
        }
    }
}

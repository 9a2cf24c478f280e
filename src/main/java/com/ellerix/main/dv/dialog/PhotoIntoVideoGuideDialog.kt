/*
 * Shows a guide dialog that loops a bundled video and can only be closed with its button, since
 * back and outside touches are disabled. On first use the video is copied from the app assets into
 * internal storage, and the video view then plays that local copy by file path.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogPhotoIntoVideoGuideBinding
import java.io.File
import java.io.IOException
import java.io.InputStream

class PhotoIntoVideoGuideDialog(context: Context) :
    BaseBindingDialog<DialogPhotoIntoVideoGuideBinding>(context) {

    override fun getViewBinding(): DialogPhotoIntoVideoGuideBinding =
        DialogPhotoIntoVideoGuideBinding.inflate(layoutInflater)

    /**
     * Copies the stream into filesDir under fileName and returns the absolute path, or null after
     * an IOException. On failure it deletes the partial file, and it closes the stream in every
     * case.
     */
    private fun copyAssetToLocalStorage(inputStream: InputStream, fileName: String): String? {
        try {
            val outputFile = File(context.filesDir, fileName)
            outputFile.outputStream().use { output ->
                inputStream.copyTo(output)
            }
            return outputFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            File(context.filesDir, fileName).delete()
        } finally {
            inputStream.close()
        }
        return null
    }

    override fun initView() {
        vb.tvGotIt.setOnClickListener {
            dismiss()
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val file =File(context.filesDir, "guide.mp4")
        // Copies only when the file is absent, so later openings reuse the stored copy.
        if (!file.exists()){
            val open = context.assets.open("guide.mp4")
            copyAssetToLocalStorage(open, "guide.mp4")
        }
        vb.playerGuide.setVideoPath(file.path)
        vb.playerGuide.setOnPreparedListener { mp ->
            mp.isLooping = true  //循环播放
            mp.start()  //开始播放
        }
    }
}

/*
 * Decodes the photo at the path argument and opens an ImageCropper dialog on the parent fragment
 * manager as soon as the view is set up, so no work is left for dealImage. Every outcome is
 * reported by posting a "dealImageResult" MessageEvent carrying a CropPhoto ProcessResult on the
 * default EventBus. Cancelling posts a failure marked "exit", a finished crop is re-encoded as PNG
 * into the cache and then posts success, and any exception posts a failure.
 */
package com.ellerix.main.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import bitmap.BitmapLoader
import org.greenrobot.eventbus.EventBus
import com.ellerix.main.databinding.FragmentCropBinding
import common.ImageProcessType
import common.MessageEvent
import common.ProcessResult
import crop.CropListener
import crop.ImageCropper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.FileOutputStream

class CropFragment() : FunctionFragment<FragmentCropBinding>() {
    constructor(path: String?) : this() {
        arguments = Bundle().apply { putString("path", path) }
    }
    val path by lazy { requireArguments().getString("path") }
    companion object {
        private const val TAG = "CropFragment"
    }

    override fun initView() {
        showCropDialog()
    }

    /**
     * Left empty because the crop result is reported from the crop listener, not from here.
     */
    override fun dealImage() {

    }

    fun showCropDialog(){
        try{
            // A null path leaves bitmap null, so the !! below throws and the catch block posts a
            // failed result.
            val bitmap = path?.let { BitmapLoader.decode(it) }
            ImageCropper.create()
                .setBitmap(bitmap!!)
                .setCropListener(object : CropListener {
                    override fun onCancel() {
                        EventBus.getDefault().post(MessageEvent("dealImageResult",
                            ProcessResult(ImageProcessType.CropPhoto.name,false,"exit")))
                    }
                    // This path parameter shadows the fragment's own path and names the cropper's
                    // output file.
                    override fun onFinish(path: String?, uri: Uri?) {
                        val TAG = "CropFragment"
                        Log.e(TAG, "onFinish: 回调")
                        // Decoding and writing run on the IO dispatcher. The result always goes to
                        // result.png in the cache directory, replacing any earlier one. A file that
                        // doesn't decode, or a detached fragment, posts a failed result as the catch does.
                        lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                            e.printStackTrace()
                            EventBus.getDefault().post(MessageEvent("dealImageResult",
                                ProcessResult(ImageProcessType.CropPhoto.name,false)))
                        }) {
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            val bitmap = BitmapFactory.decodeFile(path)
                            val resultFilePath = "${requireContext().cacheDir}/result.png"
                            FileOutputStream(resultFilePath).use { out ->
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                            }
                            // Success is posted only after use has closed the stream, so listeners
                            // find the file fully written.
                            EventBus.getDefault().post(MessageEvent("dealImageResult",ProcessResult(ImageProcessType.CropPhoto.name,true)))

                        }
                    }
                }).show(parentFragmentManager)
        }catch (e:Exception){
            // This catches only failures raised while building or showing the dialog; failures
            // inside the coroutine go to its exception handler instead.
            e.printStackTrace()
            EventBus.getDefault().post(MessageEvent("dealImageResult",
                ProcessResult(ImageProcessType.CropPhoto.name,false)))
        }

    }
}

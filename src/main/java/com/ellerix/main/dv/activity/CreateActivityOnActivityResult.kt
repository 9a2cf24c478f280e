/*
 * Decodes the result file in the caller's coroutine context, then, on the main dispatcher, either
 * shows it as the activity's picture or shows a too-small toast. The decoded bitmap is used only
 * for the size check; Glide loads the view from the file path, which is also stored in imgPath
 * before the view model's state is reset.
 */
package com.ellerix.main.dv.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.ellerix.main.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ellerix.main.databinding.ActivityCreateBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreateActivityOnActivityResult(
    private val resultFile: File,
    private val activity: CreateActivity,
) {

    suspend fun run() {
        val bitmap: Bitmap? = BitmapFactory.decodeFile(resultFile.absolutePath)
        withContext(Dispatchers.Main) {
            // Both sides must be at least 128 pixels, so a 200x100 image, or a file that fails to
            // decode and gives null, takes the else branch.
            if (bitmap != null && bitmap.width >= 128 && bitmap.height >= 128) {
                val binding = activity.mBinding as ActivityCreateBinding
                binding!!.ivClose.setVisibility(View.VISIBLE)
                binding!!.ivPic.setVisibility(View.VISIBLE)
                binding!!.tvAdd.setVisibility(View.GONE)
                Glide.with(activity)
                    .load(resultFile.absolutePath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding!!.ivPic)
                activity.imgPath = resultFile.absolutePath
                activity.vm.resetState()
            } else {
                activity.toast(activity.getString(R.string.imageTooSmall))
            }
        }
    }
}

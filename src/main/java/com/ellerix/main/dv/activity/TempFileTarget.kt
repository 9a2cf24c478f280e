/*
 * A Glide target that writes the loaded bitmap into the given temp file as a JPEG at quality 95.
 */
package com.ellerix.main.dv.activity

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TempFileTarget(private val activity: CreateHugVideoActivity, private val tempFile: File) :
    SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The write runs on the IO dispatcher in the activity's lifecycle scope, so the file may
        // still be incomplete when this method returns. `use` closes the stream even if compress
        // fails.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            FileOutputStream(tempFile).use { out ->
                resource.compress(
                    Bitmap.CompressFormat.JPEG,
                    95,
                    out
                )
            }
        }
    }
}

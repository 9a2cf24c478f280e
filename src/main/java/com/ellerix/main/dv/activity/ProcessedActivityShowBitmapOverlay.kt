/*
 * Loads a bitmap into the overlay view's target with Glide, suspending for 500 ms before the load
 * and 200 ms after it.
 */
package com.ellerix.main.dv.activity

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay

internal suspend fun ProcessedActivity.showBitmapOverlay(bitmap: Bitmap) {
    delay(500)
    Glide.with(this).load(bitmap).into(mBinding.overlayView.target)
    delay(200)
}

/*
 * Displays a bitmap in the processed screen's image view through ImageLoader.
 */
package com.ellerix.main.dv.activity

import android.graphics.Bitmap

import com.ellerix.main.databinding.ActivityProcessedBinding

import app.support.ImageLoader

fun showProcessedImage(activity: ProcessedActivity, newBitmap: Bitmap) {
    // The cast throws ClassCastException if mBinding is not an ActivityProcessedBinding.
    val activityProcessedBinding = activity.mBinding as ActivityProcessedBinding
    ImageLoader.display(activityProcessedBinding.ivImage, newBitmap)
}

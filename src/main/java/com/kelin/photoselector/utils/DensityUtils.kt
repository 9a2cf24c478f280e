package com.kelin.photoselector.utils

import android.content.Context

object DensityUtils {
    /** dp to whole pixels at the screen's density, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

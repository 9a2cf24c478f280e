package support

import android.content.Context

object StatusBarUtils {
    /** The platform's status bar height in pixels, 0 where the platform has none. */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }
}

package app.util5

import android.content.Context
import com.kelin.photoselector.utils.DensityUtils

/** dp to whole pixels for the benefits and settings dialogs (DensityUtils' rounding); no context gives 0. */
object DimenUtil {
    fun dpToPx(context: Context?, dp: Float): Int = context?.let { DensityUtils.dp2px(it, dp) } ?: 0

    fun dp(context: Context, dp: Float): Int = DensityUtils.dp2px(context, dp)
}

/*
 * Keeps the system back and edge gestures from firing in one horizontal band near the bottom of
 * the screen, over the full width of a root view. The rectangle is computed only once the view has
 * a valid layout. If layout is still pending, a GestureExclusionListener is attached, which
 * computes the same rectangle after the next layout.
 */
package app.util4

import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View

/**
 * 手势排除区域辅助工具。
 */
object GestureExclusionHelper {
  @JvmStatic
  fun applyGestureExclusion(viewRoot: View) {
    // Posting defers the work until after the current message, when a first layout pass may
    // already have happened.
    viewRoot.post { updateExclusionRects(viewRoot) }
  }

  private fun updateExclusionRects(viewRoot: View) {
    // View.width is 0 or stale before layout, so the work waits for a layout change instead.
    if (!viewRoot.isLaidOut || viewRoot.isLayoutRequested) {
      viewRoot.addOnLayoutChangeListener(GestureExclusionListener(viewRoot))
      return
    }

    // 排除区域位于屏幕底部
    val exclusionRects =
        listOf(
            Rect(
                0,
                viewRoot.resources.displayMetrics.heightPixels - 120.toPx(),
                viewRoot.width,
                viewRoot.resources.displayMetrics.heightPixels - 55.toPx()))

    // 检查设备是否运行 Android 10 (API 级别 29) 或更高版本
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      viewRoot.setSystemGestureExclusionRects(exclusionRects)
    }
  }

  /**
   * Converts dp to pixels using the system display metrics, not the view's, and truncates the
   * result toward zero.
   */
  fun Number.toPx(): Int =
      TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              this.toFloat(),
              Resources.getSystem().displayMetrics)
          .toInt()
}

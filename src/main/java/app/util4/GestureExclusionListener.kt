/*
 * Computes the bottom gesture-exclusion band once, on the first layout change after
 * GestureExclusionHelper found the root view not yet laid out. It uses the same 120dp and 55dp
 * offsets through the helper's toPx.
 */
package app.util4

import android.graphics.Rect
import android.os.Build
import android.view.View

class GestureExclusionListener(private val rootView: View) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
      view: View,
      left: Int,
      top: Int,
      right: Int,
      bottom: Int,
      oldLeft: Int,
      oldTop: Int,
      oldRight: Int,
      oldBottom: Int
  ) {
    // The listener removes itself first, so later layout passes do not reapply the rectangle or
    // stack up repeated calls.
    view.removeOnLayoutChangeListener(this)

    // The size comes from rootView, the view given to the constructor, not from the layout bounds
    // passed to this callback.
    val exclusionRects =
        listOf(
            Rect(
                0,
                rootView.resources.displayMetrics.heightPixels -
                    with(GestureExclusionHelper) { 120.toPx() }, // 使用相同的逻辑
                rootView.width,
                rootView.resources.displayMetrics.heightPixels -
                    with(GestureExclusionHelper) { 55.toPx() }) // 使用相同的逻辑
            )

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      rootView.setSystemGestureExclusionRects(exclusionRects)
    }
  }
}

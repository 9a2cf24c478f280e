/*
 * Spaces grid items by adding dividerSize pixels to the right and bottom of every item. After
 * drawing, it paints over each child's area with a transparent paint.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDividerDecoration(private val dividerSize: Int) : RecyclerView.ItemDecoration() {

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = dividerSize
        outRect.right = dividerSize
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        for (i in 0 until parent.childCount) {
            parent.getChildAt(i).run {
                // The local top shadows View.top, which the next line reads as this.top. The
                // bottom is top plus the requested layout height; for example, top 40 and height
                // 120 give 40 to 160.
                val top = layoutParams.height + top.toFloat()
                c.drawRect(left.toFloat(), this.top.toFloat(), left + width.toFloat(), top, paint)
            }
        }
    }
}

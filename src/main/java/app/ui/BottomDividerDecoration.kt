/*
 * Adds dividerHeight pixels of space below every RecyclerView item. After the items are drawn, it
 * paints a transparent rectangle over each child's own area, not over that space.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomDividerDecoration(private val dividerHeight: Int) : RecyclerView.ItemDecoration() {

    val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // super resets outRect to zero, so only the bottom is set here. For example, 8 gives an
        // 8px gap under each row.
        outRect.bottom = dividerHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        for (i in 0 until parent.childCount) {
            parent.getChildAt(i).run {
                val top = layoutParams.height + top.toFloat()
                c.drawRect(left.toFloat(), this.top.toFloat(), left + width.toFloat(), top, paint)
            }
        }
    }
}

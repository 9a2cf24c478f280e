/*
 * Adds a fixed gap to the right of every RecyclerView item, then paints a rectangle over each
 * visible child after all children are drawn. getItemOffsets sets the spacing during layout, and
 * onDrawOver runs once per frame over the laid-out children.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * item[grid]之间的间距
 */
class ItemSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the right edge is set, so with spacing 8 each item is followed by an 8 px gap.
        // Left, top and bottom keep whatever super put in outRect.
        outRect.right = spacing
    }


    /**
     * Built on the first draw pass and reused for every later frame.
     */
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            val layerColor = 0
            color = layerColor
        }
    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams
            val top = child.top
            // The height comes from the declared layout height, not the measured child.height, so
            // the rectangle follows what the item's layout params ask for.
            val bottom = top + layoutParams.height


            val left = child.left
            val right = left + child.width
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }


}

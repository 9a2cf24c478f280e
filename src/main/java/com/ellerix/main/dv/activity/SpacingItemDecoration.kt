/*
 * Adds a fixed left gap before every RecyclerView item except the first, so gaps appear only
 * between neighbours.
 */
package com.ellerix.main.dv.activity

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 第一个元素的左侧不加间距
        if (parent.getChildAdapterPosition(view) > 0) {
            // With spacing 8, three items get left offsets 0, 8, 8; a view with position -1 also
            // gets none.
            outRect.left = spacing
        }
    }
}

package app.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.core.LocaleHelper

/**
 * deco is in pixels, because outRect offsets are pixels.
 */
class SpacingItemDecoration(private val deco: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Apply spacing to all items except the last one
        val position = parent.getChildAdapterPosition(view)
        // The view has no adapter position, for example while being removed, so it gets no
        // spacing.
        if (position == RecyclerView.NO_POSITION) return
        val direction = LocaleHelper.direction()
        // Spacing goes on the left when direction() returns 8, otherwise on the right
        if (direction == 8) {
            // The last item gets 0, so spacing only falls between items. With 3 items, positions 0
            // and 1 get deco.
            outRect.left = if (position < state.itemCount - 1) deco else 0
        } else {
            outRect.right = if (position < state.itemCount - 1) deco else 0
        }

    }
}

/*
 * Gives every RecyclerView item offset pixels on both left and right, so neighbours sit 2 × offset
 * apart; for example, 4 gives 8.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = offset
        outRect.right = offset
    }
}

/*
 * Shrinks and shifts ViewPager2 pages by their offset from the current page, so that neighbouring
 * pages peek in at the edges.
 */
package ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class DepthPageTransformer(
    private val nextItemVisibleWidth: Float,
    private val currentItemHorizontalMargin: Float
) : ViewPager2.PageTransformer {

    private val minScale = 0.8f
    private val maxScale = 1.0f

    override fun transformPage(page: View, position: Float) {
        // A position of 0 gives scale 1.0, 0.5 gives 0.9, and ±1 gives 0.8.
        val scale = maxScale - abs(position) * (maxScale - minScale)
        page.scaleX = scale
        page.scaleY = scale

        // Each page of offset pulls the page toward the centre by the peek width plus the margin.
        val translation = -position * (nextItemVisibleWidth + currentItemHorizontalMargin)
        page.translationX = translation

        page.elevation = 0f
    }
}

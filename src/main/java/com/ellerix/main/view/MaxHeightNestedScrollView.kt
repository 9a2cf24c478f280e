package com.ellerix.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.ellerix.main.R

class MaxHeightNestedScrollView(context: Context, attributeSet: AttributeSet) :
    NestedScrollView(context, attributeSet) {

    private var maxHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightNestedScrollView)
        maxHeight = typedArray.getDimensionPixelOffset(
            R.styleable.MaxHeightNestedScrollView_maxHeight,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        typedArray.recycle()
    }

    /**
     * Content is measured with maxHeight as an AT_MOST limit, capped by the parent's height when
     * the parent sets one; without maxHeight the parent's spec is used as is.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childHeightMeasureSpec = when {
            maxHeight < 0 -> heightMeasureSpec
            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ->
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            else -> MeasureSpec.makeMeasureSpec(
                minOf(maxHeight, MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.AT_MOST
            )
        }
        super.onMeasure(widthMeasureSpec, childHeightMeasureSpec)
    }

}

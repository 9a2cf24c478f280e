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
     * The parent's height spec is discarded; content is always measured with maxHeight as an
     * AT_MOST limit.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childHeightMeasureSpec =
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, childHeightMeasureSpec)
    }

}

package com.kelin.photoselector.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/** The veil over a grid thumbnail: see-through, darkened while the file is selected. */
class PhotoMask @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setBackgroundColor(if (selected) Color.argb(128, 0, 0, 0) else Color.TRANSPARENT)
    }
}

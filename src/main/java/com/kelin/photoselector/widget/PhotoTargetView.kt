package com.kelin.photoselector.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The photo view's image target, which view_kelin_photo_selector_photo_view places. Nothing calls a
 * member of its own, so it shows its image as a plain image view.
 */
class PhotoTargetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)

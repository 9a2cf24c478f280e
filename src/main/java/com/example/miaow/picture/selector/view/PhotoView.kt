package com.example.miaow.picture.selector.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picture selector's photo view, which the layouts place (home tab, preview item, slide page).
 * Nothing calls a member of its own, so it shows its image as a plain image view.
 */
class PhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)

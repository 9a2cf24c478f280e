package com.ellerix.main.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The photo slot of the hug and kiss screens. In the demo state it shows a sample photo that the
 * user cannot edit, so it takes no touches of its own.
 */
class PinchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    var demoState = false
        set(value) {
            field = value
            isEnabled = !value
        }

    /** Drops the shown photo before another one is loaded. */
    fun clearImage() {
        setImageDrawable(null)
    }
}

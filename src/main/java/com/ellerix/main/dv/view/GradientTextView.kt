/*
 * Gives a TextView's text a two-colour linear gradient from the gradientStart and gradientEnd
 * colour resources by setting a LinearGradient shader on its paint after each layout.
 */
package com.ellerix.main.dv.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ellerix.main.R

class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var startColor = context.resources.getColor(R.color.gradientStart)
    private var endColor = context.resources.getColor(R.color.gradientEnd)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The end point is (width, textSize), so the gradient slants slightly downward, for
        // example over 300 by 40 pixels; no shader is set until the view has a width.
        if (width > 0) {
            paint.shader = LinearGradient(
                0f, 0f, width.toFloat(), textSize,
                intArrayOf(startColor, endColor),
                null, Shader.TileMode.CLAMP
            )
        }
    }
}

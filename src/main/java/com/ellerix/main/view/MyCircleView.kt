/*
 * Draws a filled anti-aliased circle centred in the view, coloured by the circleColor attribute
 * or, when it is absent, the defaultCircleColor resource; setCircleColor changes the colour and
 * redraws.
 */
package com.ellerix.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ellerix.main.R

class MyCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Replaced in init by the attribute or resource colour.
     */
    private var circleColor = -0x777778 // 默认颜色

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MyCircleView, defStyleAttr, 0)
            .apply {
                try {
                    circleColor = getColor(
                        R.styleable.MyCircleView_circleColor,
                        this@MyCircleView.resources.getColor(R.color.defaultCircleColor)
                    )
                } finally {
                    recycle()
                }
            }
        paint.color = circleColor
    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius comes from the width alone, so a 100x60 view draws radius 50 centred at (50,
        // 30).
        canvas.drawCircle(
            measuredWidth / 2f,
            measuredHeight / 2f,
            measuredWidth / 2f,
            paint
        )
    }

    fun setCircleColor(color: Int) {
        circleColor = color
        paint.color = color
        invalidate()
    }
}

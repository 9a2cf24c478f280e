/*
 * Draws a ring-shaped progress gauge: a grey full circle, a white arc that starts at the top and
 * sweeps clockwise in proportion to progress, and the percentage as centred text. Setting progress
 * clamps it and invalidates the view, and onDraw then recomputes all geometry from the current
 * size. onMeasure forces a square by keeping the smaller measured side.
 */
package com.ellerix.main.dv.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import com.ellerix.main.R

class CircularProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {



    private val arcBounds = RectF()
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF4F4F52.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 5f.dpToPx()
        strokeCap = Paint.Cap.ROUND
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 5f.dpToPx()
        strokeCap = Paint.Cap.ROUND
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize =
            resources.getDimensionPixelOffset(R.dimen.textSize).toFloat()
        textAlign = Paint.Align.CENTER
    }

    var progress: Int = 0
        set(value) {
            // For example, 150 is stored as 100 and -5 as 0, so the sweep never exceeds a full
            // circle.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cX = width / 2f
        val cY = height / 2f
        // The radius leaves one stroke width of margin inside half the shorter side; for example,
        // a 200px square at density 2 has a 10px stroke and r = 90px.
        val r = (min(width, height) / 2f) - circlePaint.strokeWidth
        arcBounds.set(cX - r, cY - r, cX + r, cY + r)

        // 圓環背景
        canvas.drawCircle(cX, cY, r, circlePaint)

        // 百分比圓弧
        if (progress > 0) {
            // For example, progress 30 gives a 108-degree sweep, and the start angle of -90 begins
            // the arc at twelve o'clock.
            val sweepAngle = 360f * (progress / 100f)
            canvas.drawArc(arcBounds, -90f, sweepAngle, false, arcPaint)
        }

        // 中央文字"30%"
        val textY = cY - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(progress.toString() + "%", cX, textY, textPaint)
    }

    // 以正方形為預設尺寸（視需求可改為 match_parent）
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The square side is the smaller of the sizes the superclass measured, so a wide parent
        // still yields a circle.
        val size = min(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }

    private fun Float.dpToPx(): Float = this * context.resources.displayMetrics.density

    private fun Float.spToPx(): Float = this * context.resources.displayMetrics.scaledDensity

    fun setProgressAnimated(targetProgress: Int, duration: Long) {
        progress = targetProgress
        invalidate()
    }
}

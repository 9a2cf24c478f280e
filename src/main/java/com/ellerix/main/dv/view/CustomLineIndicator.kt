/*
 * Draws a row of rounded bars for a pager indicator: the selected bar is wider and opaque, and the
 * others are narrower and semi-transparent. configure or setIndicatorSize sets how many bars exist
 * and requests a new measure and draw. selectPosition picks the highlighted bar, wrapping it
 * modulo the real count when infinite mode is on. With one bar or none, the view measures to zero
 * and draws nothing.
 */
package com.ellerix.main.dv.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CustomLineIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var currentPosition = 0

    // 可自行改尺寸與顏色
    private var indicatorCount = 0
    private var normalWidth = dpToPx(6f)
    private var selectedWidth = dpToPx(16f)
    private var indicatorHeight = dpToPx(4f)
    private var cornerRadius = dpToPx(3f)
    private var spacing = dpToPx(8f)

    private var normalColor = Color.parseColor("#80FFFFFF")
    private var selectedColor = Color.WHITE

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val rectF = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 只有一張（或 0 張）就不顯示
        if (indicatorCount <= 1) {
            setMeasuredDimension(0, 0)
            return
        }

        // The width is one selected bar, count-1 normal bars and count-1 gaps, plus padding; for
        // example, 4 bars at density 2 give 32 + 3*12 + 3*16 = 116px before padding.
        val desiredWidth =
            paddingStart +
                    paddingEnd +
                    (selectedWidth +
                    (indicatorCount - 1) * normalWidth) +
                    (indicatorCount - 1) * spacing

        val desiredHeight =
            paddingTop +
                    indicatorHeight +
                    paddingBottom

        // resolveSize keeps the desired size unless the parent's spec sets an exact size or a
        // smaller limit.
        setMeasuredDimension(
            resolveSize(desiredWidth.toInt(), widthMeasureSpec),
            resolveSize(desiredHeight.toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indicatorCount <= 1) return

        // Bars are laid out from the start padding, and each step advances by that bar's own width
        // plus spacing, so the wider selected bar shifts every later bar to the right.
        var left = paddingStart.toFloat()

        for (i in 0 until indicatorCount) {
            val isSelected = currentPosition == i
            val w = if (isSelected) selectedWidth else normalWidth

            rectF.set(
                left,
                paddingTop.toFloat(),
                left + w,
                paddingTop + indicatorHeight.toFloat()
            )

            paint.color = if (isSelected) selectedColor else normalColor
            canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

            // 下一個起始位置 = 目前寬度 + 間距
            left += w + spacing
        }
    }

    /**
     * 選中第幾個 indicator
     */
    fun selectPosition(position: Int) {
        // In infinite mode, a position such as 7 with realCount 3 maps to bar 1; any position
        // outside 0 until indicatorCount leaves every bar unselected.
        val newPos =
            if (infinite && realCount > 0) {
                position % realCount
            } else {
                position
            }

        currentPosition = newPos
        invalidate()
    }

    private var infinite = false
    private var realCount = 0

    fun configure(infinite: Boolean, realCount: Int): CustomLineIndicator {
        this.infinite = infinite
        this.realCount = realCount
        // The bar count follows realCount, so infinite mode still shows one bar per real page.
        indicatorCount = realCount
        requestLayout()
        invalidate()
        return this
    }

    /**
     * 設定有幾個 indicator
     */
    fun setIndicatorSize(size: Int): CustomLineIndicator {
        // Both counts are set to the same size, so selectPosition wraps by this size if infinite
        // mode was switched on earlier.
        indicatorCount = size
        realCount = size
        requestLayout()
        invalidate()
        return this
    }

    /**
     * 小工具：dp 轉 px
     */
    fun dpToPx(value: Float): Float {
        return value * resources.displayMetrics.density
    }

    fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }
}

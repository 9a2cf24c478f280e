/*
 * Draws the banner library's indicator as rounded bars: the current page is a longer bar and the
 * others are short. The page count, current position and both colours come from the BaseIndicator
 * config. onMeasure sizes the view to fit the row plus padding and collapses to zero when there is
 * at most one page. onDraw lays the bars out left to right with the same geometry.
 */
package com.ellerix.main.dv.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.youth.banner.indicator.BaseIndicator

// Banner 自訂 Indicator 都會繼承 BaseIndicator
class LineIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {

    // --------------------------
    // 尺寸設計圖的比例來
    // --------------------------
    private val normalWidth = 6f.dpToPx()       // 其餘條一般寬
    private val selectedWidth = 16f.dpToPx()    // 目前選取條寬(長一點)
    private val indicatorHeight = 4f.dpToPx()   // 條高度
    private val radius = 3f.dpToPx()            // 圓角
    private val spacing = 8f.dpToPx()           // 每條之間距離

    // --------------------------
    // 畫筆
    // --------------------------
    // 這裡用同一支 paint，每顆點時只改 color 即可(注意不要同時存在)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * DrawAllocation is suppressed because onDraw creates a RectF for each bar.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val count = config.indicatorSize
        if (count <= 1) return // 只有一個指示點時不畫

        // 我們從左邊開始
        var left = paddingStart.toFloat()

        for (i in 0 until count) {
            // currentPosition is compared directly with each index, so a value outside 0 until
            // count draws every bar in the normal colour.
            val isSelected = config.currentPosition == i

            // 目前這顆的寬度
            val w = if (isSelected) selectedWidth else normalWidth

            val rect = RectF(
                left,
                paddingTop.toFloat(),
                left + w,
                paddingTop + indicatorHeight.toFloat()
            )

            // 選中的點顏色 / 其他點顏色
            paint.color = if (isSelected) {
                config.selectedColor
            } else {
                config.normalColor
            }

            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)

            // left 往右移到下一顆的起點
            left += w + spacing
        }
    }

    /**
     * 計算 Indicator 需要的寬/高
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = config.indicatorSize
        if (count <= 1) {
            // <=1 就不顯示
            setMeasuredDimension(0, 0)
            return
        }

        // 所有寬的總和：(N-1) 顆普通 + 1 顆選中 + 間距*(N-1)
        val totalWidth =
            paddingStart +
                    paddingEnd +
                    (selectedWidth + normalWidth * (count - 1)).toFloat() +
                    spacing * (count - 1)

        val totalHeight =
            paddingTop + indicatorHeight + paddingBottom

        // For example, 5 pages at density 3 need 48 + 4*18 + 4*24 = 216px of width and 12px of
        // height, each plus padding, before resolveSize applies the parent's limits.
        setMeasuredDimension(
            View.resolveSize(totalWidth.toInt(), widthMeasureSpec),
            View.resolveSize(totalHeight.toInt(), heightMeasureSpec)
        )
    }

    /**
     * Converts dp to px by multiplying by display density; the size fields above call it once
     * during construction, so their values reflect the density at that time.
     */
    fun Float.dpToPx(): Float {
        val d = resources.displayMetrics.density
        return this * d
    }
}

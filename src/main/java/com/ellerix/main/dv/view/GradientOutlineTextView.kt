/*
 * Renders the text twice on each draw: first as a solid-colour stroke with a soft shadow that
 * forms the outline, then as a fill whose shader is a horizontal two-colour gradient across the
 * view's width. The gradient is rebuilt in onLayout only when the bounds change. The init block
 * adds padding so the stroke and shadow fit inside the view.
 */
package com.ellerix.main.dv.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientOutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** 外框顏色（純色）。 */
    var outlineColor: Int = Color.WHITE

    /** 外框線寬（像素 px）。 */
    var strokeWidth: Float = 12f

    /** 外框陰影半徑（像素 px）。 */
    private var shadowRadius: Float = 12f

    /** 內部填充（漸層起止色，可自行改）。 */
    private val startColor = Color.parseColor("#8666FF")
    private val endColor   = Color.parseColor("#C558FC")

    // 緩存內部漸層，避免每次 draw 都重新建立
    private var fillGradient: LinearGradient? = null

    init {
        // 須用到 ShadowLayer，需要軟體層
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // 依據外框寬度預留內距，避免外框被裁切
        val extra = maxOf(strokeWidth / 2, shadowRadius).toInt()
        // With the defaults, extra is max(6, 12) = 12, so each side gains 16px; this runs once, so
        // later changes to strokeWidth do not update the padding.
        setPadding(paddingLeft + extra + 4, paddingTop + extra + 4,
            paddingRight + extra + 4, paddingBottom + extra + 4)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // The gradient runs from x=0 to the full width, and CLAMP gives any glyph past either
            // end that end's colour.
            fillGradient = LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        // ---- 1) 外框（描邊 + 陰影） ----
        paint.apply {
            // 清掉任何漸層或前一次狀態
            shader = null

            style = Paint.Style.STROKE
            this.strokeWidth = this@GradientOutlineTextView.strokeWidth
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND

            // 外框可加一點陰影增加可讀性
            setShadowLayer(
                this@GradientOutlineTextView.shadowRadius,
                0f, 0f, Color.parseColor("#808666FF") // 半透描邊陰影，可改
            )
        }
        setTextColor(outlineColor)      // TextView 內部用純色畫一次外框
        super.onDraw(canvas)

        // ---- 2) 內部填充（漸層） ----
        paint.apply {
            // Before the first layout, fillGradient is null, so this pass uses the plain text
            // colour.
            style = Paint.Style.FILL
            clearShadowLayer()          // 外框陰影已畫，這裡不要再畫
            shader = fillGradient       // 套用漸層
        }
        setTextColor(Color.WHITE)       // 這輪顏色會被 shader 覆蓋，這裡隨便設即可
        // The second pass draws with the same paint on top of the first, so the fill covers the
        // inner half of the stroke and only the outer half remains visible as the outline.
        super.onDraw(canvas)
    }
}

/*
 * Replaces the characters it covers with the tag's name, drawn as a padded, rounded chip. getSize
 * reserves the same width that draw later fills. Both measure name with the given paint and add
 * horizontal padding on each side.
 */
package ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class TagSpan(
    val assetId: String, 
    val name: String, 
    val type: String
) : ReplacementSpan() {

    private val backgroundColor = Color.parseColor("#33FFFFFF") 
    private val textColor = Color.parseColor("#FF8A65") 
    private val cornerRadius = 8f
    private val horizontalPadding = 12f
    private val verticalPadding = 4f

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        // The covered text is ignored, so a 50px name yields a width of 74. fm is not modified, so
        // the line height follows the surrounding text.
        return (paint.measureText(name) + horizontalPadding * 2).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val textWidth = paint.measureText(name)
        // The rectangle is inset by verticalPadding, so the chip stays inside the line's top and
        // bottom.
        val rect = RectF(
            x, 
            top.toFloat() + verticalPadding, 
            textWidth + horizontalPadding * 2 + x, 
            bottom.toFloat() - verticalPadding
        )

        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.color = textColor
        // The text starts after the left padding on baseline y, which leaves equal space on both
        // sides of the chip.
        canvas.drawText(name, x + horizontalPadding, y.toFloat(), paint)
    }
}

/*
 * Extends the AppCompat seek bar so it can print its current progress value as text above the
 * thumb. Construction runs parseAttributes, which reads the InheritedSeekBar styled attributes
 * into the public fields and then sets up the shared textPaint's size, colour, centring and
 * optional shadow. On each onDraw the base class paints the bar first, then drawProgress writes
 * the number with that paint.
 */
package com.ellerix.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatSeekBar
import com.ellerix.main.R

class NumberSeekBar(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatSeekBar(context, attrs, defStyleAttr){

    /**
     * The layout inflater calls this two-argument form, because Kotlin default parameters alone do
     * not generate such a Java constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var showProgressText: Boolean = false

    var progressTextSize: Float = 0.toFloat()

    var textOffset: Int = 0

    var shadowEnabled: Boolean = false
    var shadowRadius: Int = 0
    var shadowDx: Int = 0
    var shadowDy: Int = 0

    val textPaint: Paint = Paint()

    var progressTextColor: Int = Color.BLACK
    var shadowColor: Int = Color.BLACK




    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (showProgressText) {
            drawProgress(canvas)
        }
    }

    fun drawProgress(canvas: Canvas) {
        val checkPoint = canvas.save()
        val drawableBound = thumb.bounds

        val progressOffset = drawableBound.top

        // Horizontal position of the thumb within the padded track
        val txtX = paddingStart + progress.toFloat() / max * (width - paddingStart - paddingEnd)

        val txtY = progressOffset.toFloat()

        val progressTxt = progress.toString()
        // With CENTER alignment, x is the text's centre and y is its baseline, raised textOffset
        // pixels above the thumb's top edge.
        canvas.drawText(progressTxt, txtX, txtY - textOffset, textPaint)
        canvas.restoreToCount(checkPoint)
    }

    fun parseAttributes(context: Context, attrs: AttributeSet?){
        val ta = context.obtainStyledAttributes(attrs, R.styleable.InheritedSeekBar)

        showProgressText = ta.getBoolean(R.styleable.InheritedSeekBar_showProgressText, false)
        if (showProgressText) {
            val defTxtSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics).toInt()
            progressTextSize = ta.getDimensionPixelSize(R.styleable.InheritedSeekBar_progressTextSize, defTxtSize).toFloat()
            progressTextColor = ta.getColor(R.styleable.InheritedSeekBar_progressTextColor, progressTextColor)
            textOffset = ta.getDimensionPixelSize(R.styleable.InheritedSeekBar_textOffset, 0)
        }

        shadowEnabled = ta.getBoolean(R.styleable.InheritedSeekBar_shadowEnabled, false)
        if (shadowEnabled) {
            shadowColor = ta.getColor(R.styleable.InheritedSeekBar_shadowColor, shadowColor)
            shadowRadius = ta.getDimensionPixelSize(R.styleable.InheritedSeekBar_shadowRadius, 0)
            shadowDx = ta.getDimensionPixelOffset(R.styleable.InheritedSeekBar_shadowDx, 0)
            shadowDy = ta.getDimensionPixelOffset(R.styleable.InheritedSeekBar_shadowDy, 0)
        }

        ta.recycle()


        // The paint is set up only after the attributes are read, and when the text is off it
        // keeps its default settings.
        if (showProgressText) {
            textPaint.textSize = progressTextSize
            textPaint.color = progressTextColor
            textPaint.textAlign = Paint.Align.CENTER
        }
        if (shadowEnabled) {
            textPaint.setShadowLayer(shadowRadius.toFloat(), shadowDx.toFloat(), shadowDy.toFloat(), shadowColor)
        }

    }

    /**
     * This block sits after all the property initializers so that the values parsed here are not
     * overwritten by their defaults.
     */
    init {
        parseAttributes(context, attrs)
    }
}

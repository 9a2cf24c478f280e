/*
 * Draws overlayColor over the whole view, leaving a rounded transparent hole over a target view so
 * the target shows through. setHighlightView stores the target, postHighlightUpdate computes the
 * hole after layout, and onDraw paints the overlay and then clears the hole. While dealTouchEvent
 * is set, every touch is consumed.
 */
package com.ellerix.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.bean.AppLogger
import com.ellerix.main.R

class HighlightView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var highlightRect: RectF? = null
    private var highlightTarget: View? = null

    private val paint = Paint().apply {
        color = resources.getColor(R.color.overlayColor)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val path = Path()
    var dealTouchEvent = true

    companion object {
        private const val TAG = "HighlightView"
    }

    fun setHighlightView(target: View) {
        this.highlightTarget = target
        postHighlightUpdate()
    }

    fun postHighlightUpdate() {
        // Posting defers the measurement until the target is laid out, so its size and location
        // are set.
        post {
            highlightTarget?.let { view ->
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val otherWindowInsets = rootWindowInsets
                val otherStatusBar = otherWindowInsets?.stableInsetTop ?: 0
                // Subtracts this view's offsets in its parent and the stable top inset: a target
                // at screen y 400, with top 0 and inset 72, gives a hole top of 328.
                val left = location[0].toFloat() - this.left
                val top = location[1].toFloat() - this.top - otherStatusBar

                val right = left + view.width
                val bottom = top + view.height
                highlightRect = RectF(left, top, right, bottom)
                invalidate()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The offscreen layer confines CLEAR to the overlay just drawn, so the hole shows what
        // lies beneath this view.
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        highlightRect?.let {
            path.reset()
            path.addRoundRect(
                it,
                30f,
                30f,
                Path.Direction.CW
            )
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            canvas.drawPath(path, paint)
            // Reset so the next frame's fill paints instead of clearing.
            paint.xfermode = null
        }
        canvas.restoreToCount(saveCount)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        AppLogger.log(TAG, "event = $event,dealTouchEvent = ${dealTouchEvent}")
        if (dealTouchEvent) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            return true
        }
        return super.onTouchEvent(event)
    }

}

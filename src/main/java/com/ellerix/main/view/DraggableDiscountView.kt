/*
 * Lets the user drag this frame anywhere by touch, and on release animates it to the nearer side
 * edge with its vertical position clamped; a tap without a drag counts as a click. Every touch is
 * intercepted from children and handled in handleTouch. Outside click listeners are stored in
 * customClickListener and reached through a forwarding listener registered on the superclass.
 */
package com.ellerix.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.ellerix.main.R
import androidx.core.math.MathUtils
import kotlin.math.abs

/**
 * 可拖到边缘的优惠视图
 */
class DraggableDiscountView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, set, defStyleAttr) {
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN; they are used because view-relative
     * coordinates would shift as the view moves.
     */
    private var downRawX = 0f
    private var downRawY = 0f

    /**
     * View x/y at ACTION_DOWN, to which the finger's offset is added.
     */
    private var startX = 0f
    private var startY = 0f

    private var isDragging = false

    private val horizontalMargin =
        context.resources.getDimensionPixelOffset(R.dimen.discountHorizontalMargin)
    private val verticalMargin =
        context.resources.getDimensionPixelOffset(R.dimen.discountVerticalMargin)
    private val touchSlop =
        resources.getDimensionPixelOffset(R.dimen.discountTouchSlop)
    var customClickListener: OnClickListener? = null


    /**
     * Stores the listener rather than registering it, so performClick reaches it only through the
     * forwarding listener set in init.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        customClickListener = l
    }

    /**
     * Returning true keeps children from receiving touches, so every gesture goes to handleTouch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true  // 拦截事件
    }

    init {
        isClickable = true
        isFocusable = true
        setBackgroundResource(android.R.color.transparent)
        setOnTouchListener { _, it -> handleTouch(it) }
        super.setOnClickListener {
            customClickListener?.onClick(it)
        }
    }

    fun handleTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                startX = x
                startY = y
                // Stops a scrolling parent from taking over the gesture until up or cancel.
                parent.requestDisallowInterceptTouchEvent(true)
                animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start()
                isDragging = false
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // Example: touchSlop 20, down at rawX 500 with x 100, move to rawX 530: dx 30
                // exceeds the slop, so x becomes 130.
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    isDragging = true
                    x = startX + dx
                    y = startY + dy
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                // A drag always ends in a snap and never a click; a cancel without a drag does
                // nothing further.
                if (isDragging) {
                    snapToEdge()
                } else if (event.action == MotionEvent.ACTION_UP) {
                    performClick()
                }

                return true
            }
        }
        return false
    }

    fun snapToEdge() {
        val parentWidth = resources.displayMetrics.widthPixels
        val parentHeight = resources.displayMetrics.heightPixels
        val viewWidth = width
        val viewHeight = height

        // Compares the view's left edge with the display middle: on a 1080-pixel display x 300
        // goes to horizontalMargin, and x 600 goes to 1080 minus width minus horizontalMargin.
        val middleX = parentWidth / 2
        val newX = if (x < middleX) {
            horizontalMargin.toFloat()
        } else {
            (parentWidth - viewWidth - horizontalMargin).toFloat()
        }

        val statusBarHeight = 72f
        val newY = MathUtils.clamp(
            y,
            statusBarHeight,
            (parentHeight - viewHeight - verticalMargin).toFloat(),
        )

        animate()
            .x(newX)
            .y(newY)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }
}

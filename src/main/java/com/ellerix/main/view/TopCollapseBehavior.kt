/*
 * A CoordinatorLayout behavior that shrinks and regrows a header view's height in response to
 * vertical nested scrolling and tints the window's status bar as it does. The first non-zero
 * laid-out height becomes the expanded height. Slow scrolls resize the header frame by frame in
 * onNestedPreScroll, while fast flings run a 200 ms animation to either end, and the animating
 * flag makes pre-scroll swallow all movement meanwhile. Every height change goes through
 * setHeight, which keeps currentHeight in step and recomputes the status bar alpha.
 */
package com.ellerix.main.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.core.graphics.ColorUtils
import app.bean.AppLogger
import androidx.core.math.MathUtils
import com.ellerix.main.R
import support.StatusBarUtils

class TopCollapseBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {

    private val tag = "TopCollapseBehavior"

    private var collapsedHeight = 0
    private var currentHeight = 0
    private var expandedHeight = 0
    private var statusBarHeight = 0

    private var statusBarAlpha = 0

    private var animating = false

    private val statusBarColor = Color.parseColor("#1B1B20")


    private var heightAnimator: ValueAnimator? = null


    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        AppLogger.d(tag, "onLayoutChild")
        // A zero expandedHeight means not measured yet. child.height is still 0 before the first
        // layout pass, so capture repeats on later layouts until a real height exists.
        if (expandedHeight == 0) {
            expandedHeight = child.height
            currentHeight = expandedHeight
            statusBarHeight = StatusBarUtils.getStatusBarHeight(child.context)
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }


    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // Only vertical nested scrolls are accepted, so horizontal gestures never reach the
        // pre-scroll or fling handling.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedFling(coordinatorLayout: CoordinatorLayout, child: View, target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        // This stops any running animation and the target's own nested scroll so the two do not
        // fight. For example, velocityY 2000 with currentHeight 300 animates 300 to
        // collapsedHeight, and returning true marks the fling as consumed.
        heightAnimator?.cancel()
        target.stopNestedScroll()
        if (velocityY > 1500 && currentHeight > collapsedHeight) {
            animateHeight(child, currentHeight, collapsedHeight, target)
            return true // 消化 fling
        } else if (velocityY < -1500 && currentHeight < expandedHeight) {
            animateHeight(child, currentHeight, expandedHeight, target)
            return true // 消化 fling
        }
        return false
    }


    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        AppLogger.d(tag, "onNestedPreScroll $dx $dy")
        // While an animation runs, the whole delta is consumed so the list stays still and the
        // header height follows only the animator.
        if (animating) {
            consumed[1] = dy
            return
        }
        val recyclerView = coordinatorLayout.findViewById<RecyclerView>(R.id.recyclerView)
        if (dy > 0) {
            // With height 300 and dy 50, newHeight is 250 and 50 is consumed. With collapsedHeight
            // 0 and dy 400, only 300 is consumed and the remaining 100 scrolls the list.
            val newHeight = Math.max(child.height - dy, collapsedHeight)
            if (newHeight != child.height) {
                consumed[1] = child.height - newHeight
                setHeight(child, newHeight)
            }
        } else if (dy < 0 && recyclerView != null && !recyclerView.canScrollVertically(-1)) {
            // Expand only once the list is scrolled back to its top
            val newHeight = Math.min(child.height - dy, expandedHeight)
            if (newHeight != child.height) {
                setHeight(child, newHeight)
                // The full dy is reported as consumed even when the height was clamped at
                // expandedHeight.
                consumed[1] = dy
            }
        }
        // This lets views whose behaviors depend on this header reposition after its height
        // changed.
        coordinatorLayout.dispatchDependentViewsChanged(child)
    }

    private fun animateHeight(view: View, from: Int, to: Int, target: View) {

        // lastValue holds the previous frame's height so each frame's change can be passed on to
        // the target.
        var lastValue = from
        val animator = ValueAnimator.ofInt(from, to).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { anim ->
                val value = anim.animatedValue as Int
                setHeight(view, value)
                if (to == collapsedHeight) {
                    // When collapsing, the target is scrolled by the amount the header shrank in
                    // this frame.
                    target.scrollBy(0, lastValue - value)
                }
                lastValue = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    // Once the animation ends, the alpha snaps to fully opaque when collapsed and
                    // fully transparent when expanded.
                    statusBarAlpha = if (to == collapsedHeight) 255 else 0
                    updateStatusBarColor(view.context as? Activity)
                }
            })
            duration = 200
        }
        animator.start()
        // The animator is kept so the next fling can cancel it.
        heightAnimator = animator
    }


    private fun setHeight(view: View, newHeight: Int) {
        currentHeight = newHeight
        val layoutParams = view.layoutParams
        layoutParams.height = newHeight
        view.layoutParams = layoutParams
        view.requestLayout()

        // The status bar becomes opaque as the header shrinks towards the status bar height
        statusBarAlpha = (255 * (1 - (Math.max(newHeight - statusBarHeight, 0).toFloat() / (expandedHeight - statusBarHeight)))).toInt().let { MathUtils.clamp(it, 0, 255) }
        updateStatusBarColor(view.context as? Activity)
    }

    private fun updateStatusBarColor(activity: Activity?) {
        // If the context is not an Activity, the status bar is left unchanged.
        activity?.window?.statusBarColor = ColorUtils.setAlphaComponent(statusBarColor, statusBarAlpha)
    }
}

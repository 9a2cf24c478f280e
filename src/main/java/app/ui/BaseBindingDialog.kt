/*
 * Provides a dialog base that inflates a view binding on demand, sets it as the content, and adds
 * drag-down-to-close and slide animations when the window sits at the bottom. onCreate reads vb,
 * which calls the subclass's getViewBinding once. It then runs initView and attaches the touch
 * listener. The touch listener, dismiss and show share startY, originalY and lastDismissAnimaTime.
 * A swipe past the threshold or a call to dismiss plays the dismiss animation, and the real Dialog
 * dismiss runs only when that animation ends.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.ellerix.main.R

abstract  class BaseBindingDialog<VB : ViewBinding>(context: Context) : Dialog(context, R.style.DIALOG_STYLE) {

    companion object {
        private const val TAG = "CPBaseDialog"
    }

    /**
     * Created on first access and cached, so every later read, including reads made before
     * onCreate, returns the same binding.
     */
    val vb: VB by lazy { getViewBinding() }

    abstract fun getViewBinding(): VB

    abstract fun initView()

    // 使用 lazy 初始化滑动阈值，只在第一次访问时计算
    private val SWIPE_THRESHOLD by lazy { context.resources.displayMetrics.heightPixels * 0.2f }
    private var startY = 0f
    private var originalY = 0f
    /**
     * Start time of the last dismiss animation; dismiss ignores calls made within 400 ms of it, so
     * repeated taps do not restart the animation.
     */
    private var lastDismissAnimaTime: Long = 0

    /**
     * initView runs after the content is set, so isBottomSheet is checked only afterwards; gravity
     * applied inside initView decides whether swipe-to-close is attached.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        initView()


        // 滑动关闭逻辑
        setupSwipeToDismiss()
    }

    /**
     * Writes into the window's existing attributes; with Gravity.BOTTOM the dialog counts as a
     * bottom sheet.
     */
    fun applyWindowSetting(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        gravity: Int = Gravity.CENTER
    ) {
        window?.let { window ->
            window.setGravity(gravity)
            window.attributes.width = width
            window.attributes.height = height
        }
    }

    private fun setupSwipeToDismiss() {
        if (!isBottomSheet()) return
        // Consumes DOWN and downward MOVE so the view follows the finger, then on release either
        // closes or springs back.
        vb.root.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.rawY
                    originalY = vb.root.y
                    true // 需要返回 true 才能继续接收 MOVE 和 UP
                }

                MotionEvent.ACTION_MOVE -> {
                    // rawY is screen-relative, so moving the view does not change the delta. With
                    // a 2000 px tall screen the threshold is 400 px, and a 200 px drag gives
                    // progress 0.5 and alpha 0.75.
                    val deltaY = event.rawY - startY
                    if (deltaY > 0) { // 仅允许向下滑动
                        vb.root.translationY = deltaY
                        // 计算进度（0.0 到 1.0），用于动态调整透明度
                        val progress = (deltaY / SWIPE_THRESHOLD).coerceAtMost(1f)
                        vb.root.alpha = 1f - (progress * 0.5f) // 从 1.0 逐渐到 0.5
                        true
                    } else {
                        // Upward or zero movement is not consumed and leaves the view where it is.
                        false
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val finalDeltaY = event.rawY - startY
                    // CANCEL is treated like UP; a 500 px release on that 2000 px screen exceeds
                    // 400 and closes.
                    if (finalDeltaY > SWIPE_THRESHOLD) {
                        dismissWithAnimation() // 超过阈值，带动画关闭
                    } else {
                        // 未达阈值，回弹到初始位置（带动画）
                        vb.root.animate()
                            .translationY(0f)
                            .alpha(1f)
                            .setDuration(200)
                            .start()
                    }


                    false
                }

                else -> false
            }
        }
    }

    /**
     * Bottom sheets close through the animation; non-bottom dialogs close immediately.
     */
    override fun dismiss() {
        if (isBottomSheet()) {
            if (System.currentTimeMillis() - lastDismissAnimaTime > 400) {
                dismissWithAnimation()
            }
        } else {
            super.dismiss()
        }
    }

    open fun isBottomSheet() = window?.attributes?.gravity == Gravity.BOTTOM

    private fun dismissWithAnimation() {
        val anim = AnimationUtils.loadAnimation(context, R.anim.dismiss_anim)
        // 监听动画结束事件
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // 动画开始时的回调
            }

            override fun onAnimationEnd(animation: Animation) {
                // 动画结束后，真正执行 dismiss（关闭 Dialog）
                vb.root.visibility = View.GONE
                // Calls Dialog's own dismiss, since this class's override would only start another
                // animation.
                super@BaseBindingDialog.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {
                // 动画重复时的回调
            }
        })
        anim.duration = 300
        vb.root.startAnimation(anim)
        lastDismissAnimaTime = System.currentTimeMillis()
    }

    private fun resetViewPosition() {
        // Setting y adjusts translationY, so restoring the y saved at the last ACTION_DOWN removes
        // any leftover drag offset.
        vb.root.y = originalY
        vb.root.scaleX = 1f
        vb.root.scaleY = 1f
        vb.root.alpha = 1f
    }

    override fun show() {
        // super.show creates the dialog on first use, so vb and the window gravity are ready
        // before the check.
        super.show()
        if (isBottomSheet()) {
            // 重置 View 到原始位置（关键步骤）
            resetViewPosition()
            vb.root.run {
                // Drops any remaining dismiss animation and undoes the GONE set when it ended.
                clearAnimation()
                visibility = View.VISIBLE
                val anim = AnimationUtils.loadAnimation(context, R.anim.show_anim)
                this.startAnimation(anim)
            }
        }
    }

    /**
     * Resource helpers resolved against the dialog's context, open for subclasses to override.
     */
    open fun colorRes(id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    open fun stringRes(id: Int): String {
        return context.getString(id)
    }

    open fun drawableRes(id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }

    open fun dimensionRes(id: Int): Float {
        return context.resources.getDimension(id)
    }

    open fun dimensionPixelOffsetRes(id: Int): Int {
        return context.resources.getDimensionPixelOffset(id)
    }
}

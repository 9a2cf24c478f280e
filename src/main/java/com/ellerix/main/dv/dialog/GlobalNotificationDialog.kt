/*
 * Shows a notification card pinned to the top of the screen that the user can swipe away or tap.
 * It closes itself after a set time. Touches go through dispatchTouchEvent to handleSwipeGesture,
 * which tracks the finger from DOWN. While the finger moves, handleMove drags and fades the
 * window's decor view. On release, handleRelease either dismisses the card with an animation or
 * springs it back. A short tap opens a screen chosen by btnType. One coroutine timer, run on the
 * main thread, calls the same dismiss animation when time runs out, and onDetachedFromWindow
 * cancels it.
 */
package com.ellerix.main.dv.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator

import androidx.core.view.isVisible

import app.ui.BaseBindingDialog

import com.bumptech.glide.Glide
import com.ellerix.main.databinding.DialogGlobalNotificationBinding
import com.ellerix.main.dv.activity.DvMainActivity

import kotlin.math.abs

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.bean.AppLogger

import app.support.PrefsStore

/**
 * The duration parameter is in milliseconds and starts the auto-dismiss timer once initView runs.
 * A btnType of 0 or 2 opens a library screen; any other value opens the notification settings. The
 * image loads only when originalImage is not blank.
 */
class GlobalNotificationDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val hasBtn: Boolean,
    private val btnStr: String = "",
    private val btnType: Int = 0,
    private val originalImage: String = "",
    private val duration: Long = 5000L,
) : BaseBindingDialog<DialogGlobalNotificationBinding>(context) {

    /** The form GlobalNotificationManager builds: choice is the button's target, fileUrl the picture. */
    constructor(activity: Context, title: String, desc: String, isWithIcon: Boolean, actionText: String, choice: Int, fileUrl: String? = null) :
        this(activity, title, desc, isWithIcon, actionText, choice, fileUrl ?: "")

    /**
     * This is the window's decor view, set by ensureWindowViewInitialized. Every drag, reset and
     * dismiss animation moves this view, not the binding root.
     */
    private lateinit var windowView: View

    /**
     * MainScope runs on the main thread, so the timer coroutine can touch views directly.
     */
    private val scope = MainScope()
    private var autoDismissJob: Job? = null
    /**
     * Gesture state is reset on each ACTION_DOWN and read by the MOVE and UP branches. isSwiping
     * decides whether UP ends a drag or counts as a tap.
     */
    private var isSwiping = false
    private var startX = 0f
    private var startY = 0f
    private var downTime: Long = 0L

    companion object {
        private const val TAG = "GlobalNotificationDialog"

        private const val ANIMATION_DURATION = 250L
        /**
         * Both fractions apply to the view's size. An upward drag past 40% of the height dismisses
         * the card, and a sideways drag past 25% of the width does the same. Each fraction also
         * sets how fast the card fades while dragged.
         */
        private const val DISMISS_FRACTION = 0.4f
        private const val DISMISS_FRACTION_X = 0.25f
        /**
         * These thresholds are compared against raw pixel differences, so they are in pixels, not
         * dp.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val CLICK_THRESHOLD = 10 // 点击判定的移动阈值
    }
    override fun getViewBinding(): DialogGlobalNotificationBinding {
        return DialogGlobalNotificationBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Returning true consumes the event here, so child views such as the button never see a drag.
     * When false is returned, the event is dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (handleSwipeGesture(ev)) {
            return true // 拦截事件
        }
        return super.dispatchTouchEvent(ev) // 正常分发事件
    }

    /**
     * 处理滑动手势
     */
    private fun handleSwipeGesture(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.rawX
                startY = ev.rawY
                downTime = System.currentTimeMillis()
                isSwiping = false
                return false // 不拦截 DOWN
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = ev.rawX - startX
                val deltaY = ev.rawY - startY
                // 判断是否开始滑动
                if (abs(deltaX) > SWIPE_THRESHOLD || abs(deltaY) > SWIPE_THRESHOLD) {
                    isSwiping = true
                    handleMove(ev)
                    return true // 拦截 MOVE 事件
                }
                return false // 未达到滑动阈值，不拦截
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isSwiping) {
                    handleRelease()
                    isSwiping = false
                    return true // 拦截 UP/CANCEL 事件
                } else {
                    // 检查是否为点击事件
                    val deltaX = ev.rawX - startX
                    val deltaY = ev.rawY - startY
                    // A tap must move less than 10 px on both axes and last under 300 ms. Because
                    // false is still returned afterward, the same UP also reaches the views under
                    // the finger.
                    if (abs(deltaX) < CLICK_THRESHOLD && abs(deltaY) < CLICK_THRESHOLD) {
                        val clickDuration = System.currentTimeMillis() - downTime
                        if (clickDuration < 300) { // 短时间点击
                            performClick(ev)
                        }
                    }
                    return false // 不拦截点击事件
                }
            }
        }
        return false // 默认不拦截
    }

    private fun handleMove(event: MotionEvent) {
        val deltaX = event.rawX - startX
        val deltaY = event.rawY - startY

        // 根据滑动方向应用效果
        if (abs(deltaX) > abs(deltaY)) {
            // 左右滑动为主，左右移动 + 透明度变化
            windowView.translationX = deltaX

            // 透明度变化（响应动画）
            val alphaProgress = 1 - abs(deltaX) / (windowView.width * DISMISS_FRACTION_X)
            windowView.alpha = alphaProgress
        } else {
            // 上下滑动为主，仅上下移动 + 透明度变化
            if (deltaY < 0) { // 上滑
                windowView.translationY = deltaY

                // 透明度变化（响应动画）
                val alphaProgress = 1 - abs(deltaY) / (windowView.height * DISMISS_FRACTION)
                windowView.alpha = alphaProgress
            }
        }
    }

    private fun handleRelease() {
        // The decision uses the view's current translation, not the finger position. A downward
        // drag leaves the translation at 0 and so always ends in resetPosition.
        val deltaX = windowView.translationX
        val deltaY = windowView.translationY

        // 根据滑动方向判断是否需要移除
        if (abs(deltaX) > abs(deltaY)) {
            // 左右滑动，超过视图宽度的 25%
            if (abs(deltaX) > windowView.width * DISMISS_FRACTION_X) {
                val targetPositionX =
                    if (deltaX > 0) windowView.width.toFloat() else -windowView.width.toFloat()
                animateDismiss(targetPositionX, deltaY)
                isSwiping = false
                return
            }
        } else {
            // 上滑，超过视图高度的 40%
            if (deltaY < 0 && abs(deltaY) > windowView.height * DISMISS_FRACTION) {
                val targetPositionY = -windowView.height.toFloat()
                animateDismiss(targetPositionY, deltaY)
                isSwiping = false
                return
            }
        }

        // 如果条件不满足，回到初始位置
        resetPosition()
        isSwiping = false
    }

    private fun performClick(event: MotionEvent) {
        // The library source is recorded on every short tap, even one that lands outside the card.
        PrefsStore.setLibrarySource("notification")
        val location = IntArray(2)
        vb.root.getLocationOnScreen(location)
        // This builds the card's on-screen bounds. A tap anywhere inside them triggers the action,
        // not only a tap on the button. The dialog closes after the action starts.
        val rect = Rect(
            location[0], location[1], location[0] + vb.root.width, location[1] + vb.root.height
        )
        if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            when (btnType) {
                0 -> navigateToVideoLibrary()
                2 -> navigateToImageLibrary()
                else -> startNotificationSetting()
            }
            dismiss()
        }
    }

    private fun resetPosition() {
        val resetAnim = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(windowView, "translationX", windowView.translationX, 0f),
                ObjectAnimator.ofFloat(windowView, "translationY", windowView.translationY, 0f),
                ObjectAnimator.ofFloat(windowView, "alpha", windowView.alpha, 1f)
            )
            duration = ANIMATION_DURATION
            // OvershootInterpolator lets the card spring slightly past its rest position before
            // settling over 250 ms.
            interpolator = OvershootInterpolator()
        }
        resetAnim.start()
    }

    private fun animateDismiss(targetPositionX: Float, targetPositionY: Float) {
        AppLogger.d(TAG, "animateDismiss: targetTrans = $targetPositionX,translationY = $targetPositionY")

        // When the second argument is 0f, only translationX is animated, toward the first
        // argument. Otherwise translationY is animated from the first argument to the second. The
        // fade to 0 runs alongside, and the dialog is dismissed when the set ends.
        val slideAnim = if (targetPositionY == 0f) {
            // 横向动画
            ObjectAnimator.ofFloat(windowView, "translationX", targetPositionX)
        } else {
            // 竖向动画
            ObjectAnimator.ofFloat(windowView, "translationY",targetPositionY,targetPositionX)
        }.apply {
            duration = ANIMATION_DURATION
            interpolator = AccelerateInterpolator()
        }

        val fadeAnim = ObjectAnimator.ofFloat(windowView, "alpha", 0f)

        AnimatorSet().apply {
            playTogether(slideAnim, fadeAnim)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                }
            })
            start()
        }
    }

    override fun dismiss() {
        // This resets translationY and alpha on the binding root before the dialog closes.
        // translationX is left as it is.
        vb.root.translationY = 0f
        vb.root.alpha = 1f
        super.dismiss()
    }

    override fun initView() {
        // windowView must be set before any touch or timer can use it. If there is no window, it
        // falls back to a detached View.
        ensureWindowViewInitialized()
        window?.apply {
            // FLAG_NOT_TOUCH_MODAL passes touches outside the card to the windows behind it.
            // FLAG_NOT_FOCUSABLE keeps key input with the screen underneath.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )

            addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            setGravity(Gravity.TOP)
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            setDimAmount(0f) // 禁用背景
        }
        // Because the dialog is not cancelable, the back key cannot cancel it. It closes only by
        // swipe, tap or timeout.
        setCancelable(false)
        vb.tvTitle.text = title
        vb.tvMessage.text = message
        AppLogger.d(TAG, "originalImage = $originalImage")
        if (!originalImage.isBlank()) {
            Glide.with(context).load(originalImage).into(vb.ivIcon)
        }
        vb.btnAction.run {
            isVisible = hasBtn
            text = btnStr
        }
        setupAutoDismiss()
    }

    private fun setupAutoDismiss() {
        // Cancelling the earlier job first means a second initView restarts the timer instead of
        // adding another one.
        autoDismissJob?.cancel()
        autoDismissJob = scope.launch {
            delay(duration)
            // If the dialog is already gone, the timer does nothing. Otherwise the card slides off
            // to the left, one width out, and fades.
            if (isShowing) {
                animateDismiss(-windowView.width.toFloat(), 0f)
            }
        }
    }

    private fun startNotificationSetting() {
        val applicationInfo = context.applicationInfo
        try {
            val localIntent = Intent()
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
            localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // 直接跳转到应用通知设置的代码
            localIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationInfo.packageName)
            // The extra keys app_package and app_uid are sent along with the standard
            // EXTRA_APP_PACKAGE.
            localIntent.putExtra("app_package", applicationInfo.packageName);
            localIntent.putExtra("app_uid", applicationInfo.uid);
            context.startActivity(localIntent)
        } catch (e: Exception) {
            // If opening the app's notification settings throws, this falls back to the app
            // details screen, addressed by a package: URI.
            val localIntent = Intent()
            localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            localIntent.data = Uri.fromParts("package", applicationInfo.packageName, null)
            context.startActivity(localIntent)
        }
    }

    /**
     * 确保 windowView 已初始化
     */
    private fun ensureWindowViewInitialized() {
        if (!::windowView.isInitialized) {
            windowView = window?.decorView ?: View(context)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoDismissJob?.cancel()
        // Cancelling the scope stops any coroutine still running, so the timer cannot fire after
        // the window is gone.
        scope.cancel()
    }

    /**
     * 跳转到视频库
     */
    private fun navigateToVideoLibrary() {
        val intent = Intent(context, DvMainActivity::class.java).apply {
            putExtra("type", "library")
            // CLEAR_TOP together with SINGLE_TOP reuses an existing DvMainActivity in the task. It
            // clears the activities above it and delivers this intent through onNewIntent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        context.startActivity(intent)
    }

    private fun navigateToImageLibrary() {
        val intent = Intent(context, DvMainActivity::class.java).apply {
            // The same route as the video library, but the type extra is library_photo.
            putExtra("type", "library_photo")
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        context.startActivity(intent)
    }

}

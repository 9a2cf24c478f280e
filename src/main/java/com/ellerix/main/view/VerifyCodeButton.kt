/*
 * A button that runs a per-second countdown after startCountDown. While counting it shows the
 * remaining seconds, ignores clicks and uses the disabled background, then restores the finish
 * text and normal background at the end. Attributes are read before the timer is built, because
 * the timer length depends on countDownSeconds. Detaching cancels both timers and resets the
 * button at once. Reattaching starts a fresh timer for whatever time is left before endTime.
 */
package com.ellerix.main.view

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import com.ellerix.main.R

class VerifyCodeButton @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatButton(mContext, attrs, defStyleAttr) {


    @DrawableRes
    private var normalBackgroundRes = 0


    @DrawableRes
    private var disabledBackgroundRes = 0

    /**
     * This default of 60 is used when the countDown attribute is absent.
     */
    private var countDownSeconds = 60


    private var finishText: String? = null


    init {
        initAttrs(attrs)
        initTimer()
    }


    private fun initTimer() {
        setBackgroundResource(normalBackgroundRes)
        // With 60 seconds, the timer runs for 60000 ms and ticks every 1000 ms.
        timer = CodeCountDownTimer(countDownSeconds * 1000L, 1000L)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.VerifyCodeButton)
        normalBackgroundRes = typedArray.getResourceId(R.styleable.VerifyCodeButton_normalBackground, normalBackgroundRes)
        disabledBackgroundRes = typedArray.getResourceId(R.styleable.VerifyCodeButton_disabledBackground, disabledBackgroundRes)
        countDownSeconds = typedArray.getInt(R.styleable.VerifyCodeButton_countDown, countDownSeconds)

        // This is null when the attribute is unset, and onFinish then shows empty text.
        finishText = typedArray.getString(R.styleable.VerifyCodeButton_text)
        typedArray.recycle()
    }


    fun startCountDown() {
        // elapsedRealtime counts from boot, including sleep, so wall-clock changes do not shift
        // the deadline.
        endTime = SystemClock.elapsedRealtime() + countDownSeconds * 1000L
        timer.start()
    }

    // When the running countdown ends; a countdown cut off by a detach (a dialog hidden and shown
    // again) goes on for the time it still has once the button is attached again.
    private var endTime = 0L
    private var resumed: CodeCountDownTimer? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // For example, if a 60 s countdown is detached and reattached 25 s later, left is 35000
        // and a new timer resumes from 35 s.
        val left = endTime - SystemClock.elapsedRealtime()
        if (left > 0) resumed = CodeCountDownTimer(left, 1000L).apply { start() }
    }

    override fun onDetachedFromWindow() {
        timer.cancel()
        resumed?.cancel()
        // Calling onFinish directly makes the button clickable again with its finish text while
        // detached.
        timer.onFinish()
        super.onDetachedFromWindow()
    }

    private lateinit var timer: CodeCountDownTimer

    inner class CodeCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            isClickable = false
            // Integer division truncates, so 59400 ms shows "59s".
            val seconds = millisUntilFinished / 1000
            text = "${seconds}s"
            setBackgroundResource(disabledBackgroundRes)
        }


        override fun onFinish() {
            isClickable = true
            text = finishText ?: ""
            setBackgroundResource(normalBackgroundRes)
        }
    }
}

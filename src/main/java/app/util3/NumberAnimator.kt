/*
 * Counts a TextView's text from one integer to another over 500 ms at constant speed, writing each
 * intermediate value as it changes.
 */
package app.util3

import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.TextView

object NumberAnimator {

    fun animate(textView: TextView, startValue: Int, endValue: Int) {
        // If either bound is negative, nothing is animated and the text keeps its current value.
        if (startValue < 0 || endValue < 0)
            return

        val evaluator = IntEvaluator()
        ValueAnimator.ofObject(evaluator, startValue, endValue).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener {
                textView.text = it.animatedValue.toString()
            }
            start()
        }
    }
}

/*
 * Shakes the text view sideways for 600 ms with an ObjectAnimator on translationX, and ignores
 * calls while a shake is still running.
 */
package com.ellerix.main.dv.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.CycleInterpolator
import androidx.appcompat.widget.AppCompatTextView

class ShakeAnimationView(context: Context, attrs: AttributeSet?): AppCompatTextView(context,attrs) {
     private var objectAnimator: ObjectAnimator? = null

    fun shake(){
        // The running check keeps overlapping animators from fighting over translationX.
        if(objectAnimator != null && objectAnimator!!.isRunning){
            return
        }
        objectAnimator = ObjectAnimator.ofFloat(this,"translationX",0f,-4f,6f,-4f,6f,0f).apply {
            duration = 600
            interpolator = CycleInterpolator(1f)

        }.also {
            it.start()
        }
    }
}

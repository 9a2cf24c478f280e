/*
 * Ties an Animator to a lifecycle owner: on pause it pauses the animator when state is Pause, or
 * ends it when state is Cancel, and on resume it resumes a paused animator. Destroy always
 * unregisters the observer and calls onEnd. The lateinit properties must be set before
 * registering. A skipCallback that returns true stops the default pause or resume handling.
 */
package com.ellerix.main.dv.transition

import android.animation.Animator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import transition.AnimState

class BindLifecycleObserver: DefaultLifecycleObserver {
    lateinit var animator: Animator
    lateinit var state: AnimState
    lateinit var onEnd: () -> Unit
    var skipCallback: ((Animator, pause: Boolean) -> Boolean)? = null
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The observer unregisters before running onEnd, so no later lifecycle event reaches it.
        owner.lifecycle.removeObserver(this)
        onEnd.invoke()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if(skipCallback?.invoke(animator, false) == true){
            return
        }
        if(state == AnimState.Pause){
            animator.resume()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if(skipCallback?.invoke(animator, true) == true){
            return
        }
        when(state){
            AnimState.Pause -> {
                animator.pause()
            }
            AnimState.Cancel -> {
                owner.lifecycle.removeObserver(this)
                onEnd.invoke()
            }
            else -> Unit
        }

    }
}

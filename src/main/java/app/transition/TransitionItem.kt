package app.transition

import android.os.Parcelable
import android.transition.Transition
import android.view.View

/**
 * One part of a screen-to-screen transition (TransitionConfig holds them and travels in the
 * intent): the system transition it runs, if any.
 */
abstract class TransitionItem : Parcelable {
    open fun createTransition(isEnter: Boolean, pageCurrentScale: (() -> Float)?): Transition? = null

    override fun describeContents(): Int = 0
}

/** A value of a view that follows the transition's progress, from 0 at the start to 1 at the end. */
abstract class ProgressAction<V : View, T> {
    abstract fun applyProgress(view: View, progress: Float)
}

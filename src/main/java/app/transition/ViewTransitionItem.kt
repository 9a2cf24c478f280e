/*
 * Base for view-bound items: hooks run against the activity and animated view, and an action is
 * created only when shouldAnimate holds.
 */
package app.transition

import android.app.Activity
import android.view.View

abstract class ViewTransitionItem(var isSetToChild: Boolean = false) : TransitionItem() {
    abstract fun shouldAnimate(): Boolean

    abstract fun createAction(isEnter: Boolean, pageCurrentScale: Float?): ProgressAction<*, *>

    open fun prepare(isEnter: Boolean, view: View, pageCurrentScale: Float?) { }

    open fun onPrepare(activity: Activity, transitionConfig: TransitionConfig) { }
}

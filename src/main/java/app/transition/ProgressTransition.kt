/*
 * Turns a 0-to-1 float animation into calls on progress actions, one per animating item of a
 * transition config. createAnimator builds an animator only when a start view, end values and a
 * config are all present. The animator's custom property creates the actions on its first set
 * call, then hands every progress value to each action in list order.
 */
package app.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.util.Property
import android.view.View
import android.view.ViewGroup

internal class ProgressTransition(
    private val config: TransitionConfig?,
    val isEnter: Boolean,
    val pageCurrentScale: (() -> Float)?
) : Transition() {
    override fun captureEndValues(transitionValues: TransitionValues) {}

    override fun captureStartValues(transitionValues: TransitionValues) {}

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // A null result means the framework runs no animation for this view.
        return startValues?.view?.let { view ->
            endValues?.let {
                config?.let { config ->
                    buildAnimator(view, config)
                }
            }
        }
    }

    fun buildAnimator(view: View, transition: TransitionConfig): Animator {
        return ObjectAnimator.ofFloat(view, object : Property<View, Float> (Float::class.java, ProgressTransition::class.java.simpleName) {
            var actions: List<ProgressAction<*, *>>? = null
            override fun get(view: View): Float {
                return 0f
            }

            override fun set(view: View, progress: Float) {
                // Actions are created lazily on the first progress update
                if (actions == null) {
                    // Building here rather than in createAnimator means items prepare against the
                    // view and scale as they are when the first progress value arrives.
                    actions = transition.createActions(
                            isEnter = isEnter,
                            view = view,
                            pageCurrentScale = pageCurrentScale?.invoke())
                }
                actions?.forEach {
                    it.applyProgress(view, progress)
                }
            }
        }, 0f, 1f)
    }
}

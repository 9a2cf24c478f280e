/*
 * Sets up an activity window's enter, return and shared element transitions from transition
 * configs carried in the launching intent. startTransition stores the scale provider and may
 * postpone the enter transition. It then lets each view-based item prepare against the activity
 * and builds enter and return sets, each combining a bounds change with every config's own
 * transition. A timeout can force the postponed enter to start. The first shared element start
 * cancels that timeout and marks every config started, which startPostponedEnter reads before
 * acting.
 */
package app.transition

import android.app.Activity
import android.app.Instrumentation
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.view.View
import android.view.animation.AccelerateInterpolator

class SharedElementController(
        val activity: Activity,
        val configs: List<TransitionConfig>
) {
    var pageCurrentScale: (() -> Float)? = null

    fun startTransition(duration: Long,
                        postponeEnterTransition: Boolean,
                        postponeEnterTransitionTimeout: Long,
                        pageCurrentScale: (() -> Float)?,
                        onEnd: (() -> Unit)?) {
        this.pageCurrentScale = pageCurrentScale

        // When postponed, the enter transition waits until startPostponedEnter runs, either from
        // the caller or from the timeout below.
        if(postponeEnterTransition) {
            activity.postponeEnterTransition()
        }

        configs.forEach { config ->
            config.items.forEach {
                if (it is ViewTransitionItem) {
                    it.onPrepare(activity, config)
                }
            }
        }

        activity.window.enterTransition = Fade()
        activity.window.returnTransition = Fade()

        activity.window.sharedElementEnterTransition = TransitionSet().apply {
            interpolator = AccelerateInterpolator()
            setDuration(duration)
            addTransition(ChangeBounds())

            configs.forEach {
                val transition = it.createTransition(isEnter = true, pageCurrentScale = pageCurrentScale)
                if (transition != null) {
                    // Config transitions run 50 ms shorter than the set, e.g. 300 gives 250, so
                    // they end before the bounds change that starts with them.
                    addTransition(transition.setDuration(duration - 50))
                }
            }
        }
        activity.window.sharedElementReturnTransition = TransitionSet().apply {
            interpolator = AccelerateInterpolator()
            setDuration(duration)
            addTransition(ChangeBounds())

            configs.forEach {
                val transition = it.createTransition(isEnter = false, pageCurrentScale = pageCurrentScale)
                if (transition != null) {
                    addTransition(transition.setDuration(duration - 50))
                }
            }
        }

        var postponeEnterTransitionTimeoutHandler: Handler? = null
        // A zero or negative timeout posts nothing, leaving the enter postponed until
        // startPostponedEnter is called elsewhere.
        if (postponeEnterTransition && postponeEnterTransitionTimeout > 0) {
            postponeEnterTransitionTimeoutHandler = Handler(Looper.getMainLooper()).apply {
                postDelayed({
                    startPostponedEnter()
                }, postponeEnterTransitionTimeout)
            }
        }

        activity.window.sharedElementEnterTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                // Once the transition has begun the forced start is not needed; passing null
                // removes every pending callback on this handler.
                postponeEnterTransitionTimeoutHandler?.removeCallbacksAndMessages(null)
                // Later startPostponedEnter calls read the first config's flag, so setting it here
                // makes them do nothing.
                configs.forEach { it.started = true }
            }

            override fun onTransitionResume(transition: Transition) {

            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionEnd(transition: Transition) {
                // The listener removes itself, so a later run of the same transition does not call
                // onEnd again.
                activity.window.sharedElementEnterTransition.removeListener(this)
                onEnd?.invoke()
            }
        })
    }

    fun findConfig(key: String): TransitionConfig? {
        return configs.find { it.key == key }
    }

    fun saveState() {
        // Runs only on API 29 and up and only while the activity is not finishing; the state goes
        // into a fresh Bundle that is not kept.
        if (!activity.isFinishing && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Instrumentation().callActivityOnSaveInstanceState(activity, Bundle())
        }
    }

    fun bindView(key: String, view: View) {
        // The TransitionConfig view setter gives the view the config's transition name; an unknown
        // key changes nothing.
        findConfig(key)?.view = view
    }

    fun startPostponedEnter() {
        // With no configs, firstOrNull gives null, so the postponed enter is still started.
        if (configs.firstOrNull()?.started != true) {
            activity.startPostponedEnterTransition()
        }
    }

    companion object {
        fun create(activity: Activity): SharedElementController? = fromActivity(activity)

        fun fromActivity(activity: Activity): SharedElementController? {
            // API 33 and up use the typed overload, older levels the deprecated one; a missing
            // extra gives null and so no controller.
            val configs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.intent.getParcelableArrayListExtra("DEFAULT_FAST_TRANSITION_CONFIGS_INTENT_NAME", TransitionConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getParcelableArrayListExtra<TransitionConfig>("DEFAULT_FAST_TRANSITION_CONFIGS_INTENT_NAME")
            }
            return if (configs != null) SharedElementController(activity, configs) else null
        }
    }
}

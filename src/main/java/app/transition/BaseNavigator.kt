package app.transition

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.view.View

/**
 * Opens a screen with a shared-element transition: the configs set by applyTransition travel in
 * the intent, where SharedElementController.fromActivity reads them, and the shared view goes to
 * the system's scene transition.
 */
open class BaseNavigator {
    private val configs = ArrayList<TransitionConfig>()
    private var sharedView: View? = null

    fun applyTransition(key: String, view: View?, vararg items: TransitionItem) {
        configs.add(TransitionConfig(key, "transition_$key", *items).also { it.view = view })
        sharedView = view
    }

    fun <T : Activity> navigateWithTransition(
        activity: Activity,
        targetClass: Class<T>,
        key: String?,
        applyIntent: Intent.() -> Unit
    ) {
        startIntent(activity, Intent(activity, targetClass).apply(applyIntent), key)
    }

    fun startIntent(activity: Activity, intent: Intent, key: String?) {
        intent.putParcelableArrayListExtra(CONFIGS_KEY, configs)
        val view = sharedView
        val options = view?.transitionName?.let {
            ActivityOptions.makeSceneTransitionAnimation(activity, view, it).toBundle()
        }
        activity.startActivity(intent, options)
    }

    companion object {
        const val CONFIGS_KEY = "DEFAULT_FAST_TRANSITION_CONFIGS_INTENT_NAME"
    }
}

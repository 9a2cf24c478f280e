/*
 * Builds an Intent for the target activity class, lets the caller adjust it, then passes it and
 * the optional data id to startIntent.
 */
package app.util3

import android.app.Activity
import android.content.Intent
import app.transition.BaseNavigator

class TemplateNavigator : BaseNavigator() {
    open fun <T : Activity> navigate(
        activity: Activity,
        targetActivityCLass: Class<T>,
        targetDataID: String?,
        applyIntent: ((Intent) -> Unit)?
    ) {
        val intent = Intent(activity, targetActivityCLass).apply {
            applyIntent?.invoke(this)
        }
        startIntent(activity, intent, targetDataID)
    }
}

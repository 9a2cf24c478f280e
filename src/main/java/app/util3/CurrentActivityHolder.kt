/*
 * Holds at most one activity through a weak reference, so it doesn't keep that activity alive.
 */
package app.util3

import android.app.Activity
import java.lang.ref.WeakReference

object CurrentActivityHolder {
    private var activityRef: WeakReference<Activity>? = null

    fun setCurrentActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun clearCurrentActivity(activity: Activity) {
        // Only the registered activity can clear itself, so an older activity clearing late leaves
        // a newer registration in place.
        if (activityRef?.get() == activity) {
            activityRef = null
        }
    }

}

/*
 * When invoked, sets the activity's result to cancelled and then finishes it.
 */
package com.ellerix.main.dv.activity

import android.app.Activity
import kotlin.jvm.functions.Function0

internal class ProcessedActivityErrorDialogCallback(
    private val activity: ProcessedActivity,
) : Function0<Unit> {
    override fun invoke() {
        // The result is set before finish so that it is the result delivered when the activity
        // closes.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}

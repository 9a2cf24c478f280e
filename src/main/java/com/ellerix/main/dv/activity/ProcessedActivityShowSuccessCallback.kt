/*
 * When invoked, opens the success page on the held activity.
 */
package com.ellerix.main.dv.activity

import kotlin.jvm.functions.Function0

internal class ProcessedActivityShowSuccessCallback(
    private val activity: ProcessedActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.showSuccessPage()
    }
}

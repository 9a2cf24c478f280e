/*
 * Function object that, when invoked with no arguments, shows the activity's success page.
 */
package com.ellerix.main.dv.activity

class CropFinishCallback(private val activity: ProcessedActivity) : () -> Unit {
    override fun invoke() {
        activity.showSuccessPage()
    }
}

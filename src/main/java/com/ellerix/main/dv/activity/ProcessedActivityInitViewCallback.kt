/*
 * Callback taking a Boolean that ignores the value and always starts the activity's upload.
 */
package com.ellerix.main.dv.activity

class ProcessedActivityInitViewCallback(private val activity: ProcessedActivity) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.startUpload()
    }

}

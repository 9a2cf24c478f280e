/*
 * Zero-argument callback that closes the activity through its finish method.
 */
package com.ellerix.main.dv.activity

class FinishActivityAction(val activity: CreateLipSyncVideoActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

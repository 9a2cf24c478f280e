/*
 * Callback that passes a position to the activity's selectedHeader and returns its Boolean result.
 */
package com.ellerix.main.dv.activity

class SelectedHeaderAction(val activity: CreateLipSyncVideoActivity) : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean {
        return activity.selectedHeader((position))
    }
}

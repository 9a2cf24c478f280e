/*
 * Function object that forwards a position to the activity's deleteHeader.
 */
package com.ellerix.main.dv.activity

class DeleteHeaderAction(val activity: CreateLipSyncVideoActivity ) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.deleteHeader((position))
    }
}

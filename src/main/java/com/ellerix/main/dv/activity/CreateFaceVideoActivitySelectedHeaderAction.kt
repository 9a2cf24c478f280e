/*
 * Forwards an index to the activity's selectedHeader and returns its Boolean result unchanged.
 */
package com.ellerix.main.dv.activity

internal class CreateFaceVideoActivitySelectedHeaderAction(
    private val activity: CreateFaceVideoActivity,
) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean {
        return activity.selectedHeader(index)
    }
}

/*
 * Adapts an (Int) -> Unit callback by forwarding the index to the activity's deleteHeader.
 */
package com.ellerix.main.dv.activity

internal class CreateFaceVideoActivityDeleteHeaderAction(
    private val activity: CreateFaceVideoActivity,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.deleteHeader(index)
    }
}

package com.ellerix.main.dv.activity

/**
 * Passes the header index straight to the activity's deleteHeader.
 */
internal class CreateFaceVideoActivityAdapter1(
    private val activity: CreateFaceVideoActivity,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.deleteHeader(index)
    }
}

/*
 * Function object passing a position to the activity's onVideoSelected and returning its Boolean
 * result.
 */
package com.ellerix.main.dv.activity

internal class VideoSelectedAction(private val activity: CreateNewVideoActivity) : (Int) -> Boolean {

    override fun invoke(position: Int): Boolean {
       return activity.onVideoSelected(position)
    }
}

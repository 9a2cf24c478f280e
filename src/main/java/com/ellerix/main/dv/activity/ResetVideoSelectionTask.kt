/*
 * Clears the adapter's highlighted row, then after 200 ms clears playVm's current video; as a
 * suspend function, it must run in a coroutine.
 */
package com.ellerix.main.dv.activity

import kotlinx.coroutines.delay

internal class ResetVideoSelectionTask(private val activity: CreateNewVideoActivity) {
    suspend fun run(){
        // The old index is kept so notifyItemChanged redraws the row that was highlighted before
        // currentItem became -1.
        val currentItem = activity.videoAdapter.currentItem
        activity.videoAdapter.currentItem = -1
        activity.videoAdapter.notifyItemChanged(currentItem)
        delay(200)
        activity.playVm.setCurrentVideo("")
    }
}

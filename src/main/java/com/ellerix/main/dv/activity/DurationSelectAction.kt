/*
 * Picks the current resolution's duration at an index; an out-of-range index or missing list
 * passes null.
 */
package com.ellerix.main.dv.activity

class DurationSelectAction(private val activity: CreateActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.vm.setSelectedDuration(activity.vm.resolution.get()?.durations?.getOrNull(index))
    }
}

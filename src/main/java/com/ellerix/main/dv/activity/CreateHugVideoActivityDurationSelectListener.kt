/*
 * Turns a picked list index into the matching duration and stores it in the activity's view model.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.DurationBean

internal class CreateHugVideoActivityDurationSelectListener(
    private val activity: CreateHugVideoActivity,
    private val durations: List<DurationBean>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index outside durations makes the list lookup throw.
        activity.vm.setDuration(durations[index])
    }
}

/*
 * Picks durations[index] from the list fixed at construction and hands it to the view model.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.DurationBean

internal class DurationSelector11(
    private val activity: CreateUniverseVideoActivity,
    private val durations: List<DurationBean>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.vm.selectDuration(durations[index])
    }
}

/*
 * Selects a duration by index from its own captured list, not from the view model.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.DurationBean

internal class DurationSelector9(
    private val activity: CreateUniverseVideoActivity,
    private val durations: List<DurationBean>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.vm.selectDuration(durations[index])
    }
}

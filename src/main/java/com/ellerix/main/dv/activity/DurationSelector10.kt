/*
 * Selects the duration at the given index from the list captured at construction.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.DurationBean

internal class DurationSelector10(
    private val activity: CreateUniverseVideoActivity,
    private val durations: List<DurationBean>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.vm.selectDuration(durations[index])
    }
}

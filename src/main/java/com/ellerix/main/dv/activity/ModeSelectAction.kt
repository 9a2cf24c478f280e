/*
 * Applies a mode choice, then resets resolution and duration so the three selections stay
 * consistent.
 */
package com.ellerix.main.dv.activity

class ModeSelectAction(private val activity: CreateActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val mode = activity.kling30ModeList[position]
        activity.vm.setSelectedMode(mode)
        // 选择模式时，联动更新Resolution为对应模式的第一个选项
        val resolutions = activity.kling30Resolutions
        activity.vm.setSelectedResolution(resolutions[0])
        // 保持当前duration索引，该索引不可用时取第一个可用值
        val currentDurationIndex = activity.vm.selectedDuration.get()?.index ?: 0
        // For example, index 2 survives if the first resolution has three durations; with only two
        // it falls back to the first, and to null when none exist.
        val durationToSelect = resolutions[0].durations?.getOrNull(currentDurationIndex)
            ?: resolutions[0].durations?.getOrNull(0)
        activity.vm.setSelectedDuration(durationToSelect)
    }
}

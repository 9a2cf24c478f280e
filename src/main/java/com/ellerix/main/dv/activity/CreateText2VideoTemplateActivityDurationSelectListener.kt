/*
 * Maps a picked duration index onto the current resolution's duration list and stores that
 * duration on the view-model.
 */
package com.ellerix.main.dv.activity

class CreateText2VideoTemplateActivityDurationSelectListener(
    private val activity: CreateText2VideoTemplateActivity
) : (Int) -> Unit {
    override fun invoke(selectedPosition: Int) {
        // If there is no resolution, no duration list, or the index is past the end, the duration
        // is set to null rather than kept.
        activity.vm.setDuration(
            activity.vm.currentResolutionState().get()?.let { currentResolution ->
                currentResolution.durations?.let { durations ->
                    durations.getOrNull(selectedPosition)
                }
            }
        )
    }
}

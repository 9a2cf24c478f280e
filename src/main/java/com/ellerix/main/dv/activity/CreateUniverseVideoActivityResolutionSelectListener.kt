/*
 * Selects the current model's resolution at the given index, passing null when no model is
 * selected.
 */
package com.ellerix.main.dv.activity

internal class CreateUniverseVideoActivityResolutionSelectListener(
    private val activity: CreateUniverseVideoActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.vm.selectResolution(activity.vm.selectedModel.get()?.supportedResolutions?.get(index))
    }
}

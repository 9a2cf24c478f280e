/*
 * Stores the current model's resolution at the picked index; with no model this is null, and an
 * out-of-range index throws.
 */
package com.ellerix.main.dv.activity

internal class CreateHugVideoActivityResolutionSelectListenerDV2(
    private val activity: CreateHugVideoActivity,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.vm.setResolution(
            activity.vm.model.get()?.supportedResolutions?.get(index)
        )
    }
}

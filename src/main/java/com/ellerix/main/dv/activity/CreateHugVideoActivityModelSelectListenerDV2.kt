/*
 * Applies the picked entry of modelsOnlyDV2, then resets the resolution to that model's first
 * supported one, or null when the list is empty or missing.
 */
package com.ellerix.main.dv.activity

internal class CreateHugVideoActivityModelSelectListenerDV2(
    private val activity: CreateHugVideoActivity,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.vm.setModel(activity.modelsOnlyDV2[index])
        activity.vm.setResolution(
            activity.vm.model.get()?.supportedResolutions?.getOrNull(
                0
            )
        )
    }
}

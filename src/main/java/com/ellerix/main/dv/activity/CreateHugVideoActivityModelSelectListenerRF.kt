/*
 * Applies the picked entry of modelsContainsKeLing, then resets the resolution to the second one
 * the model supports.
 */
package com.ellerix.main.dv.activity

internal class CreateHugVideoActivityModelSelectListenerRF(
    private val activity: CreateHugVideoActivity,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.vm.setModel(activity.modelsContainsKeLing[index])
        // For example, resolutions [a] give a, and an empty or missing list gives null.
        activity.vm.setResolution(
            activity.vm.model.get()?.supportedResolutions?.getOrNull(1)
                ?: activity.vm.model.get()?.supportedResolutions?.getOrNull(
                    0
                )
        )
    }
}

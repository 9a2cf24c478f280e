/*
 * Applies the picked entry of modelsOnlyDV to the view model, then resets the resolution to one
 * the new model supports.
 */
package com.ellerix.main.dv.activity

internal class CreateHugVideoActivityModelSelectListenerDV(
    private val activity: CreateHugVideoActivity,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // This must run before the resolution step, which reads the model back from vm.model; with
        // supported resolutions [a, b, c] the result is b.
        activity.vm.setModel(activity.modelsOnlyDV[index])
        // prefer the second resolution, fall back to the first
        activity.vm.setResolution(
            activity.vm.model.get()?.supportedResolutions?.getOrNull(1)
                ?: activity.vm.model.get()?.supportedResolutions?.getOrNull(
                    0
                )
        )
    }
}

/*
 * Applies the model at a list position and picks its default resolution.
 */
package com.ellerix.main.dv.activity

class ModelSelectAction(private val activity: CreateNewVideoActivity) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // position indexes modelsOnlyDV, so an out-of-range value throws.
        activity
            .vm
            .selectModel(activity.modelsOnlyDV[position])
        val vm = activity.vm
        // Resolutions [a, b, c] give b, [a] gives a, and none or no model gives null.
        val selected = vm.selectedModel.get()
        // Prefer the second supported resolution, fall back to the first
        vm.selectedResolution = selected?.supportedResolutions?.getOrNull(1)
            ?: vm.selectedModel.get()?.supportedResolutions?.getOrNull(0)
    }
}

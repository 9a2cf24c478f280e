package com.ellerix.main.dv.activity

/**
 * Selects a model and defaults its resolution to the second entry, or the first if there is none.
 */
class CreateOOTDActivityModelSelectAction(private val activity: CreateOOTDActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.vm.selectModel(activity.modelsOnlyDV[index])
        // Reads modelState after selectModel. Picks entry 1, else entry 0, else null when none
        // exist.
        activity.vm.selectResolution(
            activity.vm.modelState.get()
                ?.supportedResolutions
                ?.getOrNull(1)
                ?: activity.vm.modelState.get()?.supportedResolutions?.getOrNull(0)
        )
    }
}

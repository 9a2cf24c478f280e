package com.ellerix.main.dv.activity

/**
 * Selects the resolution at the given position of the current model.
 */
class ResolutionSelectAction(private val activity: CreateOOTDActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // A null model passes null. A position past the list end throws instead.
        activity.vm.selectResolution(activity.vm.modelState.get()?.supportedResolutions?.let { it[position] })
    }
}

/*
 * Selects the resolution at the picked position of the current model's supported list, or null if
 * none.
 */
package com.ellerix.main.dv.activity

internal class ResolutionSelectListener(private val activity: CreateOOTDActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.vm.selectResolution(activity.vm.modelState.get()?.supportedResolutions?.get(position))
    }
}

/*
 * Selects the model at the picked position of modelsOnlyVeo3, then resets the resolution to the
 * first one the current model state supports.
 */
package com.ellerix.main.dv.activity

internal class ModelSelectListener(private val activity: CreateOOTDActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.vm.selectModel(activity.modelsOnlyVeo3[position])
        // The value is null when modelState or its resolution list is null.
        activity.vm.selectResolution(activity.vm.modelState.get()?.supportedResolutions?.get(0))
    }
}

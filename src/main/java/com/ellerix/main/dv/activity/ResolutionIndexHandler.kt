/*
 * Selects the current model's resolution at the picked index; null when there is no model or list.
 */
package com.ellerix.main.dv.activity

internal class ResolutionIndexHandler(private val activity: CreateHugVideoActivity) : (Int) -> Unit {
    override fun invoke(integer: Int) {
        activity.vm.selectResolution(
            activity.vm.currentModel.get()?.supportedResolutions?.get(integer)
        )
    }
}

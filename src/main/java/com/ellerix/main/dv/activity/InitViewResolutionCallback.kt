/*
 * Resolution picker callback that stores the supported resolution at the chosen position as
 * selected, passing null when the model or list is absent.
 */
package com.ellerix.main.dv.activity

class InitViewResolutionCallback(private val activity: CreateNewVideoActivity) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.vm.setSelectedResolution(
            activity.vm.commonModel.get()?.supportedResolutions?.get(
                position
            )
        )
    }
}

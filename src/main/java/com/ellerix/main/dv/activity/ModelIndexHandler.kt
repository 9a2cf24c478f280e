/*
 * Maps a picked index to a model, then resets the resolution to match it.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.CommonModelBean

internal class ModelIndexHandler(private val activity: CreateHugVideoActivity) : (Int) -> Unit {
    override fun invoke(integer: Int) {
        // The index must be within modelsOnlyViduFrenchKiss.
        activity.vm.selectModel(activity.modelsOnlyViduFrenchKiss[integer] as CommonModelBean)
        // Uses the first supported resolution, or null when the list is missing or empty.
        activity.vm.selectResolution(activity.vm.currentModel.get()?.supportedResolutions?.getOrNull(0))
    }
}

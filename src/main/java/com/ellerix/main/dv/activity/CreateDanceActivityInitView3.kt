/*
 * Handles a click on the model list by selecting that model from modelsDance and then a default
 * resolution. With two or more supported resolutions it takes index 1, with exactly one it takes
 * index 0, and with none it takes null.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.CommonModelBean

internal class CreateDanceActivityInitView3(private val activity: CreateDanceActivity): Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // This runs first because the resolution lookup below reads selectedModel back from the
        // view model.
        activity.vm.selectModel(this.activity.modelsDance[position] as CommonModelBean)
        // Prefer the second resolution, fall back to the first one.
        activity.vm.selectResolution((activity.vm.selectedModel.get() as? CommonModelBean)?.supportedResolutions?.getOrNull(1) ?: (activity.vm.selectedModel.get() as? CommonModelBean)?.supportedResolutions?.getOrNull(0))
    }
}

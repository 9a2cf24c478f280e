/*
 * Sets the view model's resolution to the current model's supported resolution at the picked
 * position, which must be in range.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.CommonModelBean

internal class ResolutionPicker(private val activity: CreateCustomOotdVideoActivity, private val currentModel: CommonModelBean) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.vm.setResolution(currentModel.supportedResolutions[position])
    }
}

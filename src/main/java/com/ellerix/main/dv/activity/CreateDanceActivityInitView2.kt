/*
 * Selects the resolution at the clicked position in the selected model's supported list. It passes
 * null when the model isn't a CommonModelBean or has no list.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.CommonModelBean

internal class CreateDanceActivityInitView2(private val activity: CreateDanceActivity) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        activity.vm.selectResolution((activity.vm.selectedModel.get() as? CommonModelBean)?.supportedResolutions?.get(position))
    }
}

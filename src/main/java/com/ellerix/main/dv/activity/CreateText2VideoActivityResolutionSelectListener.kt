/*
 * Applies the resolution chosen by index from the selected model's supported list. With no model
 * selected, the resolution becomes null.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.CommonModelBean

internal class CreateText2VideoActivityResolutionSelectListener(private val activity: CreateText2VideoActivity) : (Int) -> Unit {
        override fun invoke(i: Int) {
            val model: CommonModelBean? = activity.vm.selectedModel.get()
            activity.vm.setResolution(model?.supportedResolutions?.get(i))
        }
    }

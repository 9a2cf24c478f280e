/*
 * Stores the ratio at the picked index from the model fixed at construction, not the view-model's
 * current model.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.CommonModelBean

class CreateText2VideoTemplateActivityRatioSelectListener(
    private val activity: CreateText2VideoTemplateActivity,
    private val currentModel: CommonModelBean
) : (Int) -> Unit {
    override fun invoke(selectedPosition: Int) {
        activity.vm.setRatio(currentModel.ratios[selectedPosition])
    }
}

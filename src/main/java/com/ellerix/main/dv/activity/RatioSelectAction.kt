/*
 * Stores the ratio at the tapped index from the model captured at construction; the index must be
 * in range.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.CommonModelBean

class RatioSelectAction(
    private val activity: CreateActivity,
    private val currentModel: CommonModelBean
)  : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.vm.setSelectedRatio(currentModel.ratios[index])
    }
}

/*
 * Sets the ratio picked by index from the model captured at construction, not from the view
 * model's current selection.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.CommonModelBean

internal class RatioSelectListener(
        private val activity: CreateText2VideoActivity,
        private val currentModel: CommonModelBean
    ) : (Int) -> Unit {
        override fun invoke(index: Int) {
            activity.vm.setRatio(currentModel.ratios.get(index))
        }
    }

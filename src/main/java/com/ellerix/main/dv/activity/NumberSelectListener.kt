/*
 * Reads the number of the picked item in nums and stores it on the view-model.
 */
package com.ellerix.main.dv.activity

class NumberSelectListener(
    private val activity: CreateText2VideoTemplateActivity
) : (Int) -> Unit {
    override fun invoke(selectedPosition: Int) {
        // An index outside nums returns early, leaving the stored number unchanged.
        val selectedItem = activity.nums.getOrNull(selectedPosition) ?: return
        val selectedNumber = selectedItem.number
        activity.vm.setNumber(selectedNumber)
    }
}

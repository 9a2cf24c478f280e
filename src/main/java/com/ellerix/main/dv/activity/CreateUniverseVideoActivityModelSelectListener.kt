/*
 * Handles a model pick by list index. It selects that model and a default resolution. For the two
 * Seedance 2.0 variants it also selects a default duration and ratio.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.CommonModelBean

internal class CreateUniverseVideoActivityModelSelectListener(
    private val activity: CreateUniverseVideoActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The cast throws if the entry is not a CommonModelBean.
        val model = activity.currentModels[index] as CommonModelBean
        activity.vm.selectModel(model)
        // Prefer the second resolution, fall back to the first
        activity.vm.selectResolution(
            model.supportedResolutions.getOrNull(1)
                ?: model.supportedResolutions.getOrNull(0)
        )

        if (model.name == "Seedance 2.0" || model.name == "Seedance 2.0 Fast") {
            // The duration comes from the first resolution's first entry, and null is passed if
            // either is missing.
            activity.vm.selectDuration(model.supportedResolutions.getOrNull(0)?.durations?.getOrNull(0))
            model.ratios?.takeIf { it.isNotEmpty() }?.let {
                activity.vm.selectRatio(it[0])
            }
        }
    }
}

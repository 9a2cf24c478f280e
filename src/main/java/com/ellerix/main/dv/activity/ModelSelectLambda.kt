/*
 * Handles a model pick by index. It stores that entry of the activity's modelsOnlyDV list as the
 * selected model, then sets the resolution from that model's supported list.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.CommonModelBean
import kotlin.jvm.internal.Lambda

internal class ModelSelectLambda(
    private val activity: CreateLongVideoActivity
) : Lambda<Unit>(1), (Int) -> Unit {
    override operator fun invoke(i: Int): Unit {
        // This must run first, because the resolution below is read back from the model set here.
        activity.vm.setSelectedModel(activity.modelsOnlyDV[i] as CommonModelBean)
        // Prefer the second supported resolution, falling back to the first
        activity.vm.setSelectedResolution(
            (activity.vm.selectedModel().get() as CommonModelBean?)?.supportedResolutions?.getOrNull(1)
                ?: (activity.vm.selectedModel().get() as CommonModelBean?)?.supportedResolutions?.getOrNull(0))
    }
}

/*
 * Stores the resolution at a given index in the selected model's supported list.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.CommonModelBean
import kotlin.jvm.internal.Lambda

internal class ResolutionSelectLambda(
    private val activity: CreateLongVideoActivity
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(i: Int): Unit {
        // If there is no selected model or no list, null is stored; an index past the end of the
        // list throws.
        activity.vm.setSelectedResolution((activity.vm.selectedModel().get() as CommonModelBean?)?.supportedResolutions?.get(i))
    }
}

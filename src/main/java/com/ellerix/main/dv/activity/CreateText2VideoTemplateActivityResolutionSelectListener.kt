/*
 * Stores the current model's resolution at the picked index on the view-model.
 */
package com.ellerix.main.dv.activity

class CreateText2VideoTemplateActivityResolutionSelectListener(
    private val activity: CreateText2VideoTemplateActivity
) : (Int) -> Unit {
    override fun invoke(selectedPosition: Int) {
        // When no model is held or it lists no resolutions, setResolution receives null.
        activity.vm.setResolution(
            activity.vm.currentModelState().get()?.let { currentModel ->
                currentModel.supportedResolutions?.let { resolutions ->
                    return@let resolutions[selectedPosition]
                }
            }
        )

    }
}

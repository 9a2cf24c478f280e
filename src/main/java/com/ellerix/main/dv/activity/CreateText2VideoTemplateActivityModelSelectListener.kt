/*
 * Applies a model choice, then resets resolution and duration so they match the new model.
 */
package com.ellerix.main.dv.activity

class CreateText2VideoTemplateActivityModelSelectListener(private val activity: CreateText2VideoTemplateActivity) :
    (Int) -> Unit {
    override fun invoke(selectedPosition: Int) {
        activity.vm.setModel(activity.modelsText2Video[selectedPosition])
        // 切换模型，优先使用第二个分辨率，没有则使用第一个
        activity.vm.setResolution(
            activity.vm.currentModelState().get()?.supportedResolutions?.getOrNull(1)
                ?: activity.vm.currentModelState().get()?.supportedResolutions?.getOrNull(0)
        )

        // Sora2 Pro默认选第一个分辨率的第二个时长
        val newSelectModel = activity.modelsText2Video.get(selectedPosition)
        if (newSelectModel.name == "Sora2 Pro") {
            // Uses the picked bean's first resolution, not the one just set, and leaves the
            // duration unchanged when there is no second entry.
            newSelectModel.supportedResolutions.getOrNull(0)?.durations?.getOrNull(1)?.let {
                activity.vm.setDuration(it)
            }
        } else {
            // 切换模型，默认使用第一个时长
            activity.vm.setDuration(
                activity.vm.currentResolutionState().get()?.durations?.let {
                    it.getOrNull(0)
                }
            )
        }

    }
}

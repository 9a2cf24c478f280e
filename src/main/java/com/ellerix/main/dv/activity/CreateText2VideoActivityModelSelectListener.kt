/*
 * Reacts to a model being picked by index. It stores the model in the view model, then resets
 * resolution, duration, ratio, mode and audio so they match the new model. The resolution is read
 * back from vm.selectedModel after setModel, so it relies on that setter having updated the
 * selection first.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.DurationBean
import com.ellerix.main.dv.bean.ResolutionBean

internal class CreateText2VideoActivityModelSelectListener(private val activity: CreateText2VideoActivity) : (Int) -> Unit {
        override fun invoke(index: Int) {
            val selectedModel: CommonModelBean = activity.availableText2VideoModels.get(index)
            activity.vm.setModel(selectedModel)

            val model: CommonModelBean? = activity.vm.selectedModel.get()
            // Prefers the second supported resolution and falls back to the first. For example,
            // [A, B] picks B, [A] picks A, and an empty list sets null.
            var resolution: ResolutionBean? =
                model?.supportedResolutions?.getOrNull(1)
            if (resolution == null) resolution =
                activity.vm.selectedModel.get()?.supportedResolutions?.getOrNull(0)
            activity.vm.setResolution(resolution)

            // Sora2 Pro takes the second duration of its first resolution
            if ("Sora2 Pro" == selectedModel.name) {
                val durationBean: DurationBean? =
                    selectedModel.supportedResolutions.getOrNull(0)?.getDurations()?.getOrNull(1)
                if (durationBean != null) {
                    activity.vm.setDuration(durationBean)
                }
            } else {
                // Other models take the first duration of the resolution just set, or null if
                // there is none.
                val bean: ResolutionBean? = activity.vm.selectedResolution.get()
                val durationBean: DurationBean? =
                    bean?.getDurations()?.getOrNull(0)
                activity.vm.setDuration(durationBean)
            }
            // Only the first ratio is applied. A model with no ratios leaves the previous ratio
            // untouched.
            if (!selectedModel.ratios.isNullOrEmpty()) {
                activity.vm.setRatio(selectedModel.ratios.get(0))
            }
            if ("Kling 3.0" == selectedModel.name) {
                activity.vm.setMode(activity.kling30ModeList.get(0))
            } else {
                activity.vm.setMode(null)
            }
            // Audio is turned off in both the view model and the switch so the two stay in step.
            activity.vm.setAudioEnabled(false)
            activity.binding.swAudio.setChecked(false)
        }
    }

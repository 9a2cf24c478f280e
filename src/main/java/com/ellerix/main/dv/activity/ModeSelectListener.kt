/*
 * Handles picking a Kling 3.0 mode. It stores the mode, resets the resolution to the first entry
 * of kling30Resolutions, and then picks a duration from that resolution.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.DurationBean
import com.ellerix.main.dv.bean.ModeBean
import com.ellerix.main.dv.bean.ResolutionBean

internal class ModeSelectListener(private val activity: CreateText2VideoActivity) : (Int) -> Unit {
        override fun invoke(index: Int) {
            val bean: ModeBean = activity.kling30ModeList.get(index)
            activity.vm.setMode(bean)
            val resolutions: List<ResolutionBean> = activity.kling30Resolutions
            activity.vm.setResolution(resolutions.get(0))
            val old: DurationBean? = activity.vm.selectedDuration.get()
            // The previous duration's own index is reused when possible. An index of 2 keeps slot
            // 2 if that list has at least three entries and otherwise falls back to slot 0. Having
            // no previous duration also gives slot 0.
            val index: Int = if (old != null) old.getIndex() else 0
            var durationBean: DurationBean? =
                resolutions.get(0).getDurations()?.getOrNull(index)
            if (durationBean == null) durationBean =
                resolutions.get(0).getDurations()?.getOrNull(0)
            activity.vm.setDuration(durationBean)
        }
    }

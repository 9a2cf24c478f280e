/*
 * Sets the duration chosen by index from the selected resolution's durations. An out-of-range
 * index or a missing resolution stores null.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.ResolutionBean

internal class DurationSelectListener(private val activity: CreateText2VideoActivity) : (Int) -> Unit {
        override fun invoke(i: Int) {
            val bean: ResolutionBean? = activity.vm.selectedResolution.get()
            activity.vm.setDuration(bean?.getDurations()?.getOrNull(i))
        }
    }

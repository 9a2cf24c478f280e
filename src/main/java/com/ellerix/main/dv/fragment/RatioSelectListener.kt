/*
 * Logs the selected ratio type and sets the fragment's number options to 1 through 4.
 */
package com.ellerix.main.dv.fragment

import com.ellerix.main.dv.adapter.ImageRatioAdapter
import app.bean.AppLogger

internal class RatioSelectListener(private val fragment: PhotoAIFragment) : (Int) -> Unit {
    override fun invoke(type: Int) {
        AppLogger.log("PhotoAIFragment", "it = $type")
        // Both branches pass the same four-item list, so the options shown do not depend on type.
        if (type != ImageRatioAdapter.TYPE_NINE_TO_SIXTEEN && type != ImageRatioAdapter.TYPE_SIXTEEN_TO_NINE) {
            fragment.updateNumList(listOf(1, 2, 3, 4))
        } else {
            fragment.updateNumList(listOf(1, 2, 3, 4))
        }
    }
}

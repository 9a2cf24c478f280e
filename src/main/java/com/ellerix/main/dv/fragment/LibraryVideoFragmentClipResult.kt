/*
 * Handles the result of a clip attempt. It logs the result, then reports success or failure to
 * statistics on the fragment's lifecycle scope. The given callback runs only after a successful
 * clip.
 */
package com.ellerix.main.dv.fragment

import androidx.lifecycle.lifecycleScope
import app.bean.AppLogger
import app.util5.StatisticsUtil
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

internal class LibraryVideoFragmentClipResult(
    private val fragment: LibraryVideoFragment,
    private val cb: Function0<Unit>
) :Function1<Boolean,Unit>,Lambda<Unit>(1){
    override fun invoke(clipped: Boolean) {
        AppLogger.log("LibraryFragment","clipCenterVideoByPixverse = $clipped")
        // The coroutine belongs to the fragment's lifecycle, so the report and callback are
        // cancelled once the fragment is destroyed.
        fragment.lifecycleScope.launch {
            if (clipped) {
                StatisticsUtil.report(fragment.requireContext(), "Play_Clip", mapOf(
                    "Play_Clip" to "Play_Clip_Success"
                ))
                // The callback runs after the success report and is never invoked when clipping
                // fails.
                cb.invoke()
            } else {
                StatisticsUtil.report(fragment.requireContext(), "Play_Clip", mapOf(
                    "Play_Clip" to "Play_Clip_Failed"
                ))
            }
        }
    }
}

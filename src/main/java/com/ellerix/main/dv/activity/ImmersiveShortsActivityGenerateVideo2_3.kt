/*
 * Picks the outcome of a batch from the success and failure tallies and tracks it as a
 * ref_to_video_result event.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.R
import app.util5.StatisticsUtil
import kotlin.jvm.internal.Ref

/**
 * Report video result.
 */
internal suspend fun ImmersiveShortsActivity.reportVideoResult(
    successCount: Ref.IntRef,
    failCount: Ref.IntRef
) {
    // Every request succeeded: the results are cleared and no toast is shown.
    if (successCount.element > 0 && failCount.element == 0) {
        dvMainViewModel.clearResults()
        StatisticsUtil.track(this@reportVideoResult, "ref_to_video_result", mapOf("result" to "success"))
    } else if (successCount.element > 0 && failCount.element > 0) {
        // Mixed outcome, e.g. 2 successes and 1 failure: the results are cleared as well, and both
        // counts are recorded.
        dvMainViewModel.clearResults()
        StatisticsUtil.track(
            this@reportVideoResult,
            "ref_to_video_result",
            mapOf(
                "result" to "partial_success",
                "success_count" to successCount.element.toString(),
                "fail_count" to failCount.element.toString()
            )
        )
    } else {
        // Any case with zero successes lands here, even when both counts are zero.
        toast(getString(R.string.generateFailed))
        StatisticsUtil.track(this@reportVideoResult, "ref_to_video_result", mapOf("result" to "fail"))
    }
}

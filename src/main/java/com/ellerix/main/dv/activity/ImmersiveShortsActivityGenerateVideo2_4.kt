/*
 * Shows the failure toast and tracks a fail result whose reason is exception, unlike the
 * count-based report.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.R
import app.util5.StatisticsUtil

/**
 * Report video exception.
 */
internal suspend fun ImmersiveShortsActivity.reportVideoException() {
    toast(getString(R.string.generateFailed))
    StatisticsUtil.track(
        this@reportVideoException,
        "ref_to_video_result",
        mapOf("result" to "fail", "reason" to "exception")
    )
}

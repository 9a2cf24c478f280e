/*
 * Handles a report click on the play screen by logging it and sending a Report_Video statistics
 * event with the current video, or an empty string.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger
import app.util5.StatisticsUtil

internal class ReportVideoHandler(private val activity: PlayActivity) : (String) -> Unit {
    override fun invoke(report: String) {
        AppLogger.d(activity.TAG, ": click report")
        StatisticsUtil.logEvent(
            activity, "Report_Video",
            mapOf(
                "Report_Video" to (activity.info?.video ?: "")
            )
        )
    }
}

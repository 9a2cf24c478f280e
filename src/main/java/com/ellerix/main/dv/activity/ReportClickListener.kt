/*
 * Handles a report click: it logs the click and sends a Report_Video statistics event carrying the
 * activity's current internal result file value.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger
import app.util5.StatisticsUtil

class ReportClickListener(private val activity: CreateFaceVideoActivity) : (String) -> Unit {

    override fun invoke(report: String) {
        AppLogger.info("CreateFaceVideoActivity", ": click report")
        val string = activity.internalResultFileRF.get()
        StatisticsUtil.instance.logEvent(activity, "Report_Video",
            mapOf("Report_Video" to string))
    }
}

/*
 * Handles a report click, ignoring the report string. It logs the click, looks up the preloaded
 * local path of the current item's video, and records a Report_Video statistics event with that
 * path.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger
import app.util5.StatisticsUtil

internal class TemplateDetailReportHandler(private val activity: TemplateDetailActivity) : (String) -> Unit {

  override fun invoke(report: String) {
    AppLogger.log(activity.TAG, ": click report")

    val list = activity.mWaterFallList
    val bean = list?.get(activity.mCurPos)

    // Throws if the preload manager is still null.
    val preloadManager = activity.mPreloadManager!!
    val localPath = preloadManager.getLocalPath(bean?.video)
    // Sends an empty string when no local path is returned.
    val path = localPath ?: ""

    StatisticsUtil.instance.logEvent(
      activity,
      "Report_Video",
      mapOf("Report_Video" to path)
    )
  }
}

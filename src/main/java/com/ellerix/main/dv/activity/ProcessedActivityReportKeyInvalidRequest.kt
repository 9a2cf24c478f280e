/*
 * Suspending request that logs the tid and key, sends them to the report-key API, and hands the
 * response to a success handler and then to an error handler.
 */
package com.ellerix.main.dv.activity

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success

import m2.ReportKeyApi

import app.bean.AppLogger

/**
 * From ProcessedActivity.reportKeyInvalid.
 */
suspend fun reportKeyInvalidRequest(tid: String, apiKey: String, activity: ProcessedActivity) {
    AppLogger.i("ProcessedActivity", "reportKeyInvalid: tid = ${tid},key = $apiKey")
    val api = Api.with(ReportKeyApi::class.java)
    // toInt throws NumberFormatException when tid is not a decimal integer, so no request is sent
    // in that case.
    val response = api.reportKeyInvalid(tid.toInt(), apiKey)

    error(success(response, ProcessedActivityReportKeyInvalidSuccess(activity)), ReportKeyInvalidErrorHandler)
}

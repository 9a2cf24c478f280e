/*
 * Sends a request to the given URL through OtherService and logs the raw response string under the
 * ProcessedActivity tag.
 */
package com.ellerix.main.dv.activity

import com.ellerix.kidsguard.net.Api
import app.bean.AppLogger
import network.OtherService

internal suspend fun requestDealSuccess(url: String) {
    val resp: String = Api.withOther(OtherService::class.java).request(url)
    AppLogger.d("ProcessedActivity", "dealSuccess: resp = $resp")
}

/*
 * Requests the user's info with the stored token, a fixed product id, the A/B test key, the
 * channel and the caller's time and sign. A result goes to DvMainActivityUserInfoLoaded and an
 * error to DvMainActivityUserInfoLoadFailed.
 */
package com.ellerix.main.dv.activity

import app.api.ApiService
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.model.UserManager
import app.config.AppConfig

suspend fun DvMainActivityLoadUserInfo(time: Long, sign: String, activity: DvMainActivity) {
    Api.with(ApiService::class.java).getUserInfo(
        token = UserManager.token,
        product_id = "200463",
        opt = AppConfig.getAbTestKey(),
        time = time.toString(),
        sign = sign,
        channel = AppConfig.getChannel()
    ).success(DvMainActivityUserInfoLoaded(activity)).error(DvMainActivityUserInfoLoadFailed)
}

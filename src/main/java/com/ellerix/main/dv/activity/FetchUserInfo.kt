/*
 * Requests user info using the stored token, the app key and secret, and the given timestamp and
 * signature. A successful result is stored through SetUserInfoAction, and errors are dropped.
 */
package com.ellerix.main.dv.activity

import app.config.AppConfig
import com.ellerix.kidsguard.net.Api
import app.api.ApiService
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.model.UserManager

suspend fun fetchUserInfo(tm: Long, sign: String) =
    Api.with(ApiService::class.java)
        .getUserInfo(
            UserManager.getToken(),
            "200463",
            AppConfig.getAppKey(),
            tm.toString(),
            sign,
            AppConfig.getAppSecret()
        )
        .success(SetUserInfoAction)
        .error(IgnoreErrorMessage)

/*
 * Requests the user's info from the API and, on success, stores it through UserManager. The
 * timestamp is sent as a string along with the given sign, the token and the config keys.
 */
package com.ellerix.main.dv.activity

import app.api.ApiService
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.model.UserManager
import app.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.getUserInfoNew(currentTimeMillis: Long, sign: String) {
    val mainJob = async {
        Api.with(ApiService::class.java).run {
            getUserInfo(
                UserManager.getToken(),
                "200463",
                AppConfig.getAbTestKey(),
                currentTimeMillis.toString(),
                sign,
                AppConfig.getAppKey()
            )
        }.success { userInfoBean ->
            UserManager.setUserInfo(userInfoBean)
        }.error { _, _ ->
        }
    }
    // Suspends until the request and its success handler finish, so UserManager is already updated
    // when this returns.
    mainJob.await()
}

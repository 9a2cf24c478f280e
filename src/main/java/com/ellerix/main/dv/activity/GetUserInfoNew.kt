/*
 * Fetches the current user's info through ApiService, passing the user token, the AB test key, the
 * secret key and the sign and timestamp given to the constructor. The request runs in an async
 * block that is awaited at once, so fetchUserInfo suspends until the request has finished.
 */
package com.ellerix.main.dv.activity

import app.api.ApiService
import app.config.AppConfig
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GetUserInfoNew(private val currentTimeMillis: Long, private val sign: String) {
    /**
     * Declared as a CoroutineScope extension inside the class, so a caller needs both an instance
     * and a scope in context to call it.
     */
    suspend fun CoroutineScope.fetchUserInfo() {
        async {
            val info = Api.with(ApiService::class.java).getUserInfo(
                UserManager.token,
                "200463",
                AppConfig.getAbTestKey(),
                currentTimeMillis.toString(),
                sign,
                AppConfig.getSecretKey()
            )

            info.success { }.error { _, _ -> }
        }.await()

    }
}

/*
 * Suspending extension that fetches account info through DreamVidApi, logs it, and stores
 * total_integral as the UserManager coin balance; a null result skips the update and errors are
 * only logged.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.model.UserManager

internal suspend fun BasicActivity<*>.fetchCoinBalance(cb: (() -> Unit)?) {
    Api.with(DreamVidApi::class.java)
        .getAccountInfo()
        .successFun {
            AppLogger.instance.log("BasicActivity", "getAccountInfo $it")
            UserManager.updateCoin((it?.total_integral ?: return@successFun).toLong())
        }.error { i, s ->
            AppLogger.instance.log("BasicActivity", "initView: i = $i,s = $s")
        }
    // cb runs after the request chain returns, outside both the success and error handlers.
    cb?.invoke()
}

/*
 * Fetches account info, routing success to CoinInfoSuccess and errors to CoinInfoError, then runs
 * the optional completion callback.
 */
package com.ellerix.main.dv.fragment

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi

internal suspend fun PhotoAIFragment.loadCoinInfo(onComplete: (() -> Unit)?) {
    val api = Api.with(DreamVidApi::class.java)

    val response = api.getAccountInfo()
    // Null error messages are passed on as empty strings.
    response.successFun(CoinInfoSuccess).error { code, msg -> CoinInfoError(code, msg.orEmpty()) }

    onComplete?.invoke()
}

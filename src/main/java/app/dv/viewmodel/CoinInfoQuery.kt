/*
 * Fetches account info, applies it through AccountInfoResultHandler, and then calls onDone if one
 * is given.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi

//刷新金币余额
suspend fun DvMainViewModel.CoinInfoQuery(onDone:(()->Unit)? = null) {
    Api.with(DreamVidApi::class.java)
        .getAccountInfo()
        .successFun(AccountInfoResultHandler(this))
        .error(AccountInfoErrorHandler(this))
    // onDone is called unconditionally after the request chain.
    onDone?.invoke()
}

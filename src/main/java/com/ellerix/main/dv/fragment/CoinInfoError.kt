/*
 * Logs a failed account-info request's error code and message under the photo fragment tag.
 */
package com.ellerix.main.dv.fragment

import app.bean.AppLogger

internal object CoinInfoError : (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorMessage: String) {
        AppLogger.log("PhotoAIFragment", "initView: i = $errorCode,s = $errorMessage")
    }
}

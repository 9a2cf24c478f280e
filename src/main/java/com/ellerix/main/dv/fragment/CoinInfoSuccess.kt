/*
 * Handles a successful account-info response by logging it and pushing its total_integral into
 * UserManager's coin balance.
 */
package com.ellerix.main.dv.fragment

import com.ellerix.main.model.AccountInfoBean
import com.ellerix.main.model.UserManager
import app.bean.AppLogger

internal object CoinInfoSuccess : (AccountInfoBean?) -> Unit {
    override fun invoke(accountInfo: AccountInfoBean?) {
        AppLogger.log("PhotoAIFragment", "getAccountInfo $accountInfo")
        // A null bean leaves the stored balance untouched.
        accountInfo?.let {
            val balance = it.total_integral
            UserManager.updateCoin(balance.toLong())
        }
    }
}

/*
 * Error callback for the send-coin claim: it reports fail_<code> as the result of the claim event
 * and logs the code and message.
 */
package com.ellerix.main.dv.activity

import app.util5.StatisticsUtil
import com.ellerix.main.App
import com.ellerix.main.model.UserManager
import kotlin.jvm.internal.Lambda
import app.bean.AppLogger
import com.ellerix.main.R

class DvMainActivitySendCoinClaimFailed(val activity: DvMainActivity) : Lambda<Unit>(2),
    Function2<Int, String, Unit> {
    override fun invoke(code: Int, msg: String) {
        StatisticsUtil.instance.onEvent(
            App.instance, "points_pop_claim_result",
            mapOf(
                "result" to
                    "fail_${code}"
            )
        )
        // Only code 452 also calls closeSendCoin and shows the failure toast; code 500, for
        // example, is just reported as fail_500 and logged.
        if (452 == code) {
            UserManager.closeSendCoin()
            activity.toast(activity.getString(R.string.sendCoinFailed))
        }

        AppLogger.log("Send Coin", "code = ${code},msg = ${msg}")
    }
}

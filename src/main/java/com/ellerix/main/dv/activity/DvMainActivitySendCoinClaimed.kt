/*
 * Success callback for the send-coin claim. It calls closeSendCoin and then setClaimSendCoin on
 * UserManager, reports the claim event with result success, and then shows the success toast.
 */
package com.ellerix.main.dv.activity

import app.util5.StatisticsUtil
import com.ellerix.main.App
import com.ellerix.main.model.UserManager
import kotlin.jvm.internal.Lambda
import com.ellerix.main.R

class DvMainActivitySendCoinClaimed(val activity: DvMainActivity) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        UserManager.closeSendCoin()
        UserManager.setClaimSendCoin()
        StatisticsUtil.instance.onEvent(
            App.instance, "points_pop_claim_result",
            mapOf(
                "result" to
                    "success"
            )
        )
        activity.toast(activity.getString(R.string.sendCoinSuccess))
    }
}

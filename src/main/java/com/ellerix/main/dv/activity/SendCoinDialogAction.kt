/*
 * Runs as a () -> Unit action that logs the points_pop_claim event, then, in the activity's
 * lifecycleScope, claims coins with getSendCoin at once for a logged-in user or after a visitor
 * login otherwise. Exceptions thrown inside the coroutine are caught and printed.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.lifecycleScope
import com.ellerix.main.R
import app.util3.VisitorUtil
import app.util5.StatisticsUtil
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.launch

internal class SendCoinDialogAction(
    private val activity: DvMainActivity
): () -> Unit {
    override fun invoke() {
        StatisticsUtil.logEvent(activity,"points_pop_claim")
        activity.lifecycleScope.launch {
            try {
                if (UserManager.isLogin()) {
                    //已经登陆
                    activity.getSendCoin()
                } else {
                    // The loading indicator appears only on the visitor path and is hidden in the
                    // login callback whatever the outcome.
                    activity.showLoading()
                    val visitorName = VisitorUtil.buildVisitorName(activity)
                    val visitorId = VisitorUtil.getVisitorId()
                    activity.visitorVm.visitorLogin(
                        visitorName, visitorId
                    ) {start ->
                        activity.hideLoading()
                        // A failed visitor login shows the sendCoinFailed toast and does not
                        // attempt the claim.
                        if (start) {
                            //调用领取接口
                            activity.getSendCoin()
                        } else {
                            activity.toast(activity.getString(R.string.sendCoinFailed))
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/*
 * Decides whether generation can start based on the coin balance. With enough coins, the prompt is
 * checked inside the activity's notification-permission callback and, if valid, video generation
 * starts. Otherwise a purchase event is logged and the buy screen opens. Both rejected-prompt
 * paths pair showLoading with hideLoading, but the success path does not call hideLoading here.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.R
import app.util3.NumberAnimator
import app.util5.PromptUtils
import app.util5.StatisticsUtil
import com.ellerix.main.databinding.ActivityCreateText2VideoTemplateBinding

class CoinCheckBlock(private val activity: CreateText2VideoTemplateActivity)  {
    suspend fun execute()  {
        // Equal balances pass, so coin 20 with totalCoins 20 goes on to the prompt checks.
        if (activity.coin >= activity.totalCoins) {
            activity.checkNotificationPermission {
                activity.showLoading()
                if (activity.prompt.isEmpty()) {
                    activity.toast(activity.getString(R.string.promptEmpty))
                    activity.hideLoading()
                } else if (PromptUtils.checkSensitive2(activity.prompt, EmptyPromptCallback)) {
                    activity.toast(activity.getString(R.string.promptSensitive))
                    activity.hideLoading()
                } else {
                    val tvCoin = (activity.binding as ActivityCreateText2VideoTemplateBinding).tvCoin
                    // Animates the shown balance down by the cost. For example, coin 50 with
                    // totalCoins 20 counts from 50 to 30, and toInt drops any fraction first.
                    NumberAnimator.animateCoin(tvCoin, activity.coin.toInt(),
                        (activity.coin - activity.totalCoins).toInt())
                    activity.vm.generateVideo(activity.prompt, activity.featureId_2, 1)
                }
            }
        } else {
            StatisticsUtil.onEvent(activity, "Purchase", mapOf("Purchase" to "Purchase_gererate"))
            // A missing feature bean or English name is passed on as an empty string.
            BuyProductActivity.openBuyActivity(
                activity, 101, "fromGenerate",
                activity.featureFunctionBean?.nameEn ?: ""
            )
        }
    }
}

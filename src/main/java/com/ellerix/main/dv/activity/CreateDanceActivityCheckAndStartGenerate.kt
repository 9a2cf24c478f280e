/*
 * Gates generation behind two checks: an uploaded first image, then enough coins. With enough
 * coins it logs an analytics event and starts generating via the notification-permission check;
 * otherwise it opens the purchase screen.
 */
package com.ellerix.main.dv.activity

import app.util5.StatisticsUtil as Analytics
import com.ellerix.main.R

internal suspend fun checkAndStartGenerate(activity: CreateDanceActivity) {
    if (activity.vm.uploadImage1.get().isEmpty()) {
        activity.toast(activity.getString(R.string.uploadImageHint))
        return
    }

    val consumeCoins = activity.needCoins
    val toSurplusPoints = activity.coin

    // A balance equal to the cost passes; for example, 10 coins against a cost of 10 goes ahead.
    if (toSurplusPoints >= consumeCoins) {
        Analytics.logEvent(activity, "AI_Dancing", mapOf("AI_Dancing" to "AI_dancing_generate"))
        activity.checkNotificationPermission { startGenerate(activity)}
    } else {
        // 余额不足
        BuyProductActivity.openBuyActivity(activity, from = "fromGenerate", featureName = activity.featureName)
    }
}

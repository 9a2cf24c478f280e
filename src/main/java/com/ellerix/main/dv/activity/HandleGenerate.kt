/*
 * Routes a generate request: retries go straight to prompt generation; otherwise the coin balance
 * decides between starting generation and opening the purchase screen.
 */
package com.ellerix.main.dv.activity

import app.util5.StatisticsUtil

suspend fun CreateActivity.handleGenerate(){
    if (isRetry) {
        dealPromptGenerate()
    } else {
        // Equal counts as enough: 30 coins against a 30-coin cost starts generation.
        if (coin >= totalCoins) {
            needDecreaseCoin = true
            checkNotificationPermission {
                startGenerateByPixverse(totalCoins)
            }
        } else {
            needDecreaseCoin = true
            StatisticsUtil.trackEvent(
                this,
                "Purchase",
                mapOf(
                    "Purchase" to "Purchase_gererate"
                )
            )
            StatisticsUtil.trackEvent(this, "Image_tovideo_purchase")

            hideLoading()
            BuyProductActivity.openBuyActivity(this, 3, "fromGenerate", featureName)
        }
    }
}

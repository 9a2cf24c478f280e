/*
 * Starts generation when the activity's coin balance covers the total cost, but only after the
 * notification permission check; otherwise it logs a purchase event and opens the purchase screen
 * with request code 101.
 */
package com.ellerix.main.dv.activity

import app.util5.StatisticsUtil

internal suspend fun CreateCustomOotdVideoActivity.checkCoinsAndGenerate() {
    // A balance exactly equal to the cost is enough.
    if (this@checkCoinsAndGenerate.coin >= this@checkCoinsAndGenerate.totalCoins) {
        checkNotificationPermission {
            generateCustomByLevel()
        }

    } else {
        StatisticsUtil.track(
            this@checkCoinsAndGenerate,
            "Purchase",
            mapOf(
                "Purchase" to "Purchase_gererate"
            )
        )
        BuyProductActivity.openBuyActivity(
            this@checkCoinsAndGenerate,
            101,
            "fromGenerate",
            featureFunctionBean?.nameEn ?: ""
        )
    }
}

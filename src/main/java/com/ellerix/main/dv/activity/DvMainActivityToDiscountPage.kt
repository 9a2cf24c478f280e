/*
 * Waits the given number of milliseconds, then opens BuyProductActivity with the discountSkuKey
 * extra set to true.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import kotlinx.coroutines.delay

internal suspend fun DvMainActivity.delayedToDiscountPage(delay: Long) {
    delay(delay)
    val intent = Intent(this, BuyProductActivity::class.java)
    intent.putExtra("discountSkuKey", true)
    startActivity(intent)
}

package com.ellerix.main.dv.activity

import app.util3.NumberAnimator

// Animates the coin counter from the current balance down to the balance after generating.
internal fun generateCoins(activity: CreateDanceActivity) {
    // Counts from the current balance to the balance minus needCoins, with no clamping at zero.
    NumberAnimator.animateNumber(activity.binding.tvCoin,
        activity.coin.toInt(),
        (activity.coin - activity.needCoins).toInt())
}

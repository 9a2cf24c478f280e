/*
 * Animates the activity's tvCoin counter down by the spend amount, but only when needDecreaseCoin
 * is set.
 */
package com.ellerix.main.dv.activity

import android.widget.TextView
import app.util3.NumberAnimator
import com.ellerix.main.databinding.ActivityCreateBinding

internal class CreateActivityCoinUpdate(
    private val activity: CreateActivity,
    private val spend: Int
) {
    fun run() {
        if (activity.needDecreaseCoin) {
            val textView: TextView = (activity.binding as ActivityCreateBinding).tvCoin
            // Counts from coin to coin minus spend, so 100 coins with a spend of 30 animates from
            // 100 to 70.
            NumberAnimator.animate(textView, activity.coin.toInt(), activity.coin
                .minus(spend).toInt())
        }
    }
}

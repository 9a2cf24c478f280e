/*
 * Coin callback that ignores the value and sets a 40 px left padding on tvCoin when languageType
 * is 8.
 */
package com.ellerix.main.dv.activity

import android.widget.TextView
import app.core.LocaleHelper

internal class OnCreate4(
    private val tvCoin: TextView?,
) : (Long?) -> Unit {
    override fun invoke(coin: Long?) {
        if (LocaleHelper.languageType == 8) {
            tvCoin?.setPadding(40, 0, 0, 0)
        }
    }
}

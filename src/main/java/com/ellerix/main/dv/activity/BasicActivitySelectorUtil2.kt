/*
 * Singleton factory that returns a new SelectorUtil on every call.
 */
package com.ellerix.main.dv.activity

import app.util5.SelectorUtil

internal object BasicActivitySelectorUtil2 : () -> SelectorUtil {
    override fun invoke(): SelectorUtil = SelectorUtil()
}

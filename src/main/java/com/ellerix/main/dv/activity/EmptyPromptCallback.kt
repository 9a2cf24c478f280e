/*
 * Ignores every message; CoinCheckBlock passes it to the sensitive-prompt check.
 */
package com.ellerix.main.dv.activity

object EmptyPromptCallback : (String) -> Unit {
    override fun invoke(message: String) {
        // No-op
    }
}

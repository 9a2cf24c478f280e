/*
 * Suspends one second, then smooth-scrolls rvOotd to currentPosition.
 */
package com.ellerix.main.dv.activity

import kotlinx.coroutines.delay

suspend fun CreateOOTDActivity.scrollOotdAfterDelay() {
    delay(1000)
    binding.rvOotd.smoothScrollToPosition(currentPosition)
}

/*
 * Clears the generating flag, re-enables the generate button and hides the loading view.
 */
package com.ellerix.main.dv.activity

/**
 * Finish generating state.
 */
internal suspend fun ImmersiveShortsActivity.finishGenerating() {
    isGenerating = false
    binding.vGenerate.isEnabled = true
    hideLoading()
}

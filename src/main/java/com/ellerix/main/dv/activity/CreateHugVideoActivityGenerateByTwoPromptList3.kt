package com.ellerix.main.dv.activity

import app.resources.ResourceIdsB

/**
 * Same body as the one-prompt variant: sets progress to 100, then toasts.
 */
internal fun CreateHugVideoActivity.generateByTwoPromptList3() {
    vm.setProgress(100)
    toast(getString(ResourceIdsB.promptText))
}

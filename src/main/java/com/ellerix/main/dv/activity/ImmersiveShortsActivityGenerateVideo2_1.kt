package com.ellerix.main.dv.activity

import app.resources.ResourceIdsB

/**
 * Generate failed, show error toast.
 */
internal suspend fun ImmersiveShortsActivity.showGenerateError() {
    // Same generateFailed message that reportVideoResult and reportVideoException show.
    toast(getString(ResourceIdsB.generateFailed))
}

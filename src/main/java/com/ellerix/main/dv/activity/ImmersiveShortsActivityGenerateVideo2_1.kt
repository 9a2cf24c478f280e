package com.ellerix.main.dv.activity

import com.ellerix.main.R

/**
 * Generate failed, show error toast.
 */
internal suspend fun ImmersiveShortsActivity.showGenerateError() {
    // Same generateFailed message that reportVideoResult and reportVideoException show.
    toast(getString(R.string.generateFailed))
}

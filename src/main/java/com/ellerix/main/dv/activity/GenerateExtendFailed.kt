/*
 * Reports a failed generation to statistics under Video_tovideo, shows the failure toast, then
 * resets view-model progress to zero.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.R
import app.util5.StatisticsUtil

fun CreateNewVideoActivity.generateExtendFailed() {
    StatisticsUtil.report(
        this,
        "Video_tovideo",
        mapOf(
            "deal_failed" to
                "getLastFrame_is_null"
                ))
    toast(getString(R.string.videoGenerateFailed))
    vm.setProgressing(0)
}

/*
 * Logs each generation failure's code and message and adds one to a failure counter held in an
 * IntRef the caller shares, so the caller can read the total afterwards.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger
import kotlin.jvm.internal.Ref

/**
 * Callback on generate fail.
 */
internal class GenerateVideoFailCallback(
    private val failCount: Ref.IntRef
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        AppLogger.log("ImmersiveShortsActivity", "generate failed: code=$code, msg=$msg")
        failCount.element++
    }
}

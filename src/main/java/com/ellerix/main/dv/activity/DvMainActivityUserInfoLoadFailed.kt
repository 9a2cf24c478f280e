/*
 * Error callback for the user-info request; the code and message are dropped.
 */
package com.ellerix.main.dv.activity

import kotlin.jvm.internal.Lambda

object DvMainActivityUserInfoLoadFailed : Lambda<Unit>(2), Function2<Int, String, Unit> {
    override fun invoke(code: Int, msg: String) {
        // Errors are ignored.
    }
}

/*
 * Zero-argument callback whose body does nothing when invoked.
 */
package com.ellerix.main.dv.activity

import kotlin.jvm.internal.Lambda

object DvMainActivityUpdateDeclined : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}

package com.ellerix.main.dv.activity

import kotlin.jvm.internal.Lambda

/**
 * Argument-free callback whose invoke does nothing.
 */
object DvMainActivityCheckUpdateAndHolidaysDiscount11 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}

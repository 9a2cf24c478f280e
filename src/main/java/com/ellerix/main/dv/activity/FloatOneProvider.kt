/*
 * Supplies the constant 1f wherever a no-argument Float function is expected.
 */
package com.ellerix.main.dv.activity

internal object FloatOneProvider : Function0<Float> {
    override fun invoke(): Float = 1f
}

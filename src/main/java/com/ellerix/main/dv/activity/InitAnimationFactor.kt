/*
 * Supplies a constant animation factor of 1.0f on every call.
 */
package com.ellerix.main.dv.activity

object InitAnimationFactor : () -> Float {
    override fun invoke(): Float = 1.0f
}

/*
 * Stateless function object whose every call returns 1f, for use wherever a () -> Float is
 * expected.
 */
package com.ellerix.main.dv.activity

internal object DefaultScale : () -> Float {
    override fun invoke(): Float = 1f
}

/*
 * Holds a no-argument function that always returns 1f.
 */
package com.ellerix.main.dv.activity

data object InitAnimationLambda : Function0<Float> {
    override fun invoke() = 1f
}

/*
 * Function object taking no arguments that always returns 1f.
 */
package com.ellerix.main.dv.activity

internal object CreateDanceActivityInitAnimation1: Function0<Float> {
    override fun invoke(): Float {
        return 1f
    }
}

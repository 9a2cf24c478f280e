/*
 * Function value yielding the constant 1f each time it is invoked.
 */
package com.ellerix.main.dv.activity

val UnitScaleProvider: () -> Float = {
    1f
}

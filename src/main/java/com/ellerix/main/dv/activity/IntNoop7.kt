/*
 * An Int callback that ignores its argument, for callers that require a listener.
 */
package com.ellerix.main.dv.activity

internal object IntNoop7 : (Int) -> Unit {
    override fun invoke(index: Int) {}
}

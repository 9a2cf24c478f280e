/*
 * Singleton error callback that takes a code and message and does nothing.
 */
package com.ellerix.main.dv.activity

object IgnoreErrorAction : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        //ignore
    }
}

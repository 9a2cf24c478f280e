/*
 * A singleton no-argument function object whose invocation does nothing.
 */
package com.ellerix.main.dv.activity

object CheckPermissionAction : () -> Unit {
    override fun invoke() {
    }
}

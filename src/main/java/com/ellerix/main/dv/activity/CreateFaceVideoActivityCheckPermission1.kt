/*
 * Singleton () -> Unit callback; invoking it performs no action at all.
 */
package com.ellerix.main.dv.activity

object CreateFaceVideoActivityCheckPermission1 : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Always returns 1f when invoked, and is visible only within this file.
 */
package com.ellerix.main.dv.activity

private object ScaleOneProvider : () -> Float {
    override fun invoke(): Float = 1f
}

/*
 * Returns a fixed scale factor of 1.0 on every call.
 */
package com.ellerix.main.dv.activity

internal object CreateHugVideoActivityDefaultScale: () -> Float {
    override fun invoke(): Float {
        return 1.0f
    }
}

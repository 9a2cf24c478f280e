/*
 * Returns a fixed scale factor of 1.0, which means no scaling, on every call.
 */
package com.ellerix.main.dv.activity

internal object CreatePhoto2PhotoTemplateDefaultScale: Function0<Float> {
    override fun invoke(): Float {
        return 1.0f
    }
}

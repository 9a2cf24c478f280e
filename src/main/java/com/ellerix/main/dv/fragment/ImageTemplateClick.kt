/*
 * A no-argument callback that does nothing when invoked.
 */
package com.ellerix.main.dv.fragment

internal object ImageTemplateClick:Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}

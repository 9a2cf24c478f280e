/*
 * Supplies a shared no-argument callback that does nothing when invoked.
 */
package com.ellerix.main.dv.fragment

import kotlin.jvm.internal.Lambda

internal object LibraryVideoFragmentCheckPermission:Function0<Unit>,Lambda<Unit>(0) {
    override fun invoke() {
    }
}

/*
 * Forwards a tapped row position to the fragment's internalAddTime so the adapter can call it as a
 * one-argument function.
 */
package com.ellerix.main.dv.fragment

import kotlin.jvm.internal.Lambda

internal class LibraryVideoFragmentAdapterAddTime(private val fragment: LibraryVideoFragment):
        Function1<Int,Unit>, Lambda<Unit>(1) {
    override fun invoke(position: Int) {
        fragment.internalAddTime(position)
    }
}

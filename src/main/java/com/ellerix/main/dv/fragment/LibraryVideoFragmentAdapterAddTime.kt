package com.ellerix.main.dv.fragment

import kotlin.jvm.internal.FunctionReference

/**
 * Bound to the given fragment: invoking it with a position forwards that position to
 * internalAddTime.
 */
internal class LibraryVideoFragmentAdapterAddTime(fragment:LibraryVideoFragment):
        Function1<Int,Unit>, FunctionReference(1,fragment,LibraryVideoFragment::class.java,"internalAddTime","internalAddTime(I)V",0) {
    override fun invoke(p1: Int) {
        (receiver as LibraryVideoFragment).internalAddTime(p1)
    }
}

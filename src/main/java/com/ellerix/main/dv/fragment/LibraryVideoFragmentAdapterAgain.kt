package com.ellerix.main.dv.fragment

import kotlin.jvm.internal.FunctionReference

/**
 * Bound to the given fragment: invoking it with a position forwards that position to
 * internalAgain.
 */
internal class LibraryVideoFragmentAdapterAgain(fragment: LibraryVideoFragment):
    Function1<Int,Unit>, FunctionReference(1,fragment,LibraryVideoFragment::class.java,"internalAgain","internalAgain(I)V",0) {
    override fun invoke(p1: Int) {
        (receiver as LibraryVideoFragment).internalAgain(p1)
    }
}

package com.ellerix.main.dv.fragment

import kotlin.jvm.internal.FunctionReference

/**
 * Bound to the given fragment: invoking it with a link string forwards that string to copyLink.
 */
internal class LibraryVideoFragmentAdapterCopyLink(fragment: LibraryVideoFragment):
    Function1<String,Unit>, FunctionReference(1,fragment,LibraryVideoFragment::class.java,"copyLink","copyLink(Ljava/lang/String;)V",0) {
    override fun invoke(p1: String) {
        (receiver as LibraryVideoFragment).copyLink(p1)
    }
}

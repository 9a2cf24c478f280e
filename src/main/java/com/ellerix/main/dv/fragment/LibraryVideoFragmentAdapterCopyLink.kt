/*
 * Forwards a link string from the adapter to the fragment's copyLink so the adapter can call it as
 * a callback.
 */
package com.ellerix.main.dv.fragment

import kotlin.jvm.internal.Lambda

internal class LibraryVideoFragmentAdapterCopyLink(private val fragment: LibraryVideoFragment):
    Function1<String,Unit>, Lambda<Unit>(1) {
    override fun invoke(link: String) {
        fragment.copyLink(link)
    }
}

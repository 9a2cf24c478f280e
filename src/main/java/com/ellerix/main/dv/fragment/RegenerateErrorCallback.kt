/*
 * Error callback for a regenerate request, invoked as an (Int, String) function; it writes the
 * code into the shared idHolder and shows a toast only for code 436.
 */
package com.ellerix.main.dv.fragment

import android.widget.Toast
import com.ellerix.main.R
import kotlin.jvm.internal.Ref

class RegenerateErrorCallback(
    private val idHolder: Ref.LongRef,
    private val fragment: LibraryVideoFragment
) : ((Int, String) -> Unit) {
    override fun invoke(code: Int, msg: String) {
        idHolder.element = code.toLong()
        if (code == 436) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.errorMessage436),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

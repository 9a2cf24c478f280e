/*
 * Handles the regenerate dialog's clickLeave choice. It shows the fragment's loading state and
 * runs the fragment's suspending reGenerate in the fragment's lifecycle scope. It shows a toast on
 * failure, then hides loading, sets status 1 on the view model and scrolls the list back to the
 * top.
 */
package com.ellerix.main.dv.fragment

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.ellerix.main.R
import com.ellerix.main.dv.dialog.ReGenerateDialog
import kotlinx.coroutines.launch

class LibraryVideoReGenerateClickListener(private val fragment: LibraryVideoFragment) :
    ReGenerateDialog.ClickListener {
    override fun clickLeave() {
        fragment.showLoading()
        // lifecycleScope ties this coroutine to the fragment, so it is cancelled when the fragment
        // is destroyed.
        fragment.lifecycleScope.launch {
            val success = fragment.reGenerate()
            if (!success) {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.reGenerateFailed),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Runs whether reGenerate succeeded or not, balancing the showLoading call above.
            fragment.hideLoading()
            fragment.vm?.setStatus(1)
            fragment.mBinding.recycleView.scrollToPosition(0)

        }

    }
}

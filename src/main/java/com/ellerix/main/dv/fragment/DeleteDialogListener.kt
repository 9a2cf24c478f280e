/*
 * Confirm-dialog listener that removes the prompt at the fragment's deletePosition through the
 * view model, showing the loading mask meanwhile.
 */
package com.ellerix.main.dv.fragment

import android.view.View
import app.ui.NoteDialog

class DeleteDialogListener(private val fragment: PhotoAIFragment) : NoteDialog.NoteListener {
    override fun clickCancel() {
        // No-op
    }

    override fun clickYes() {
        // A position of -1 or an out-of-range index returns before any loading UI appears.
        val promptBean = if (fragment.deletePosition != -1) {
            fragment.list.getOrNull(fragment.deletePosition) ?: return
        } else return

        fragment.showLoading()
        fragment.binding.loadingMask.visibility = View.VISIBLE

        promptBean?.let { fragment.vm.removePrompt(it) }
    }
}

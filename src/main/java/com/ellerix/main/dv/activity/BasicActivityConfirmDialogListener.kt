/*
 * Wraps a ConfirmDialog listener: ok dismisses the dialog and then forwards, while cancel only
 * forwards; a null listener receives nothing.
 */
package com.ellerix.main.dv.activity

import app.ui.ConfirmDialog

class BasicActivityConfirmDialogListener(
    private val dialog: ConfirmDialog,
    private val listener: ConfirmDialog.ConfirmListener?
) :
    ConfirmDialog.ConfirmListener {
    override fun cancel() {
        listener?.cancel()
    }

    override fun ok() {
        dialog.dismiss()
        listener?.ok()
    }
}

/*
 * Collects free-text report input, passes it to submitFunction, confirms with a toast and closes.
 * The input is cleared each time the dialog is shown, so earlier text does not carry over.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogR18ReportBinding

class R18ReportDialog(
    context: Context,
    private val submitFunction: (report: String) -> Unit
) :
    BaseBindingDialog<DialogR18ReportBinding>(context) {
    override fun getViewBinding(): DialogR18ReportBinding =
        DialogR18ReportBinding.inflate(layoutInflater)


    override fun initView() {
        vb.btnStart.setOnClickListener {
            // The raw text is passed as is, so submitFunction gets an empty string if nothing was
            // typed.
            submitFunction.invoke(vb.etInput.text.toString())
            Toast.makeText(context, context.getString(R.string.toastReportSubmitted), Toast.LENGTH_SHORT)
                .show()
            dismiss()
        }
        window?.setLayout(dimensionPixelOffsetRes(R.dimen.r18Width), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun show() {
        super.show()
        if (vb.etInput.text.isNotEmpty()) {
            vb.etInput.setText("")
        }
    }


}

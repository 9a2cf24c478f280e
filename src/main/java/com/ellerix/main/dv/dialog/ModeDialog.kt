/*
 * Lets the user pick one of modes from a bottom, full-width list that outside taps can close. A
 * pick reports its index through updateMode and then closes the dialog.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogModeBinding
import com.ellerix.main.dv.adapter.ModeAdapter
import com.ellerix.main.dv.bean.ModeBean

class ModeDialog(
    context: Context,
    private val modes: List<ModeBean>,
    private val selectedMode: ModeBean,
    private val updateMode: (Int) -> Unit
) : BaseBindingDialog<DialogModeBinding>(context) {

    /**
     * Built lazily on first use in initView. If selectedMode is not in modes, indexOf gives -1 and
     * the highlight falls back to index 0.
     */
    private val adapter by lazy {
        val selectIndex = modes.indexOf(selectedMode)
        ModeAdapter(modes, if (selectIndex < 0) 0 else selectIndex) {
            updateMode(it)
            dismiss()
        }
    }

    override fun initView() {
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The close icon dismisses without calling updateMode.
        vb.ivClose.setOnClickListener { dismiss() }
        vb.rvMode.adapter = adapter
    }

    override fun getViewBinding(): DialogModeBinding {
        return DialogModeBinding.inflate(layoutInflater)
    }
}

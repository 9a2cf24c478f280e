/*
 * Shows the given resolutions as a bottom-anchored, full-width list that closes on an outside
 * touch or on the close icon. The adapter is built lazily around the current selection, and
 * tapping a row reports that row's position through updateResolution and then dismisses the
 * dialog.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.ellerix.main.databinding.DialogResolutionBinding
import com.ellerix.main.dv.adapter.ResolutionAdapter
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.R
import app.ui.BaseBindingDialog

class ResolutionDialog(
    context: Context,
    private val resolutions: List<ResolutionBean>,
    private val selectedResolution: ResolutionBean,
    private val hideCoin: Boolean = false,
    private val updateResolution: (Int) -> Unit
) : BaseBindingDialog<DialogResolutionBinding>(context) {

    /**
     * indexOf matches by equals, so a selectedResolution that is not in resolutions gives -1 as
     * the starting index.
     */
    private val adapter by lazy {
        ResolutionAdapter(
            resolutions,
            resolutions.indexOf(selectedResolution),
            hideCoin,
            { pos ->
                updateResolution(pos)
                dismiss()
            }
        )
    }

    override fun getViewBinding() = DialogResolutionBinding.inflate(layoutInflater)

    override fun initView() {
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        vb.tvResolution.text = context.getString(R.string.resolutionTitle)
        vb.ivClose.setOnClickListener { dismiss() }
        vb.rvResolution.adapter = adapter
    }
}

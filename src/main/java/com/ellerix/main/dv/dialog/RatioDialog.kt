/*
 * Shows the ratio options in a full-width dialog at the bottom of the screen, with the current
 * choice passed to the adapter. Picking an item reports it through updateRatio and closes the
 * dialog. The close icon and outside touches also close it.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogResolutionBinding
import com.ellerix.main.dv.adapter.RatioAdapter
import com.ellerix.main.dv.bean.RatioBean

class RatioDialog(
    context: Context,
    private val ratioBeans: List<RatioBean>,
    private val selectedRatio: RatioBean,
    private val updateRatio: (Int) -> Unit
) :
    BaseBindingDialog<DialogResolutionBinding>(context) {

    override fun getViewBinding(): DialogResolutionBinding =
        DialogResolutionBinding.inflate(layoutInflater)


    /**
     * Created on first use in initView. indexOf returns -1 when selectedRatio is not an element of
     * ratioBeans. The Int the adapter hands back is forwarded unchanged.
     */
    private val adapter by lazy {
        RatioAdapter(
            ratioBeans, ratioBeans.indexOf(selectedRatio),
        ) {
            updateRatio.invoke(it)
            dismiss()
        }
    }

    override fun initView() {
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        vb.ivClose.setOnClickListener {
            dismiss()
        }
        vb.rvResolution.adapter = adapter
        vb.tvResolution.text = context.getString(R.string.ratioTitle)
    }
}

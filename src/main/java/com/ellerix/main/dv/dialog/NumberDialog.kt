/*
 * Lets the user pick a resolution from a bottom, full-width, content-height dialog holding a
 * horizontal list. The picked index goes back through updateResolution, and then the dialog
 * closes.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import app.ui.RightDividerDecoration
import com.ellerix.main.databinding.DialogNumberBinding
import com.ellerix.main.dv.adapter.NumberAdapter
import com.ellerix.main.dv.bean.NumberBean

class NumberDialog(
    context: Context,
    private val resolutions: List<NumberBean>,
    private val selectedResolution: NumberBean,
    private val updateResolution: (Int) -> Unit
): BaseBindingDialog<DialogNumberBinding>(context){
    /**
     * The starting selection is taken from selectedResolution.index rather than looked up in
     * resolutions. The adapter is created lazily, on its first access in initView.
     */
    private val adapter by lazy {
        NumberAdapter(resolutions, selectedResolution.index) {
            updateResolution(it)
            dismiss()
        }
    }
    override fun initView(){
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        vb.ivClose.setOnClickListener { dismiss() }

        vb.rvResolution.adapter = adapter
        // Horizontal, non-reversed layout. The decoration below takes the itemSpacing dimension as
        // whole pixels.
        vb.rvResolution.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        vb.rvResolution.addItemDecoration(RightDividerDecoration(context.resources.getDimensionPixelOffset(
            R.dimen.itemSpacing)))
    }

    override fun getViewBinding(): DialogNumberBinding {
        return DialogNumberBinding.inflate(layoutInflater)
    }
}

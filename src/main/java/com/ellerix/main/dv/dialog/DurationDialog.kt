/*
 * Presents a full-width sheet anchored to the bottom of the screen that lists durations through
 * DurationAdapter. The adapter receives the position of the current selection, and choosing a row
 * passes its index to updateResolution and then dismisses. The layout and title come from the
 * resolution dialog, and an extra tip view is visible only when showLongDurationTip is true.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogResolutionBinding
import com.ellerix.main.dv.adapter.DurationAdapter
import com.ellerix.main.dv.bean.DurationBean

class DurationDialog(
    context: Context,
    private val durations: List<DurationBean>,
    private val selectedDuration: DurationBean,
    private val showLongDurationTip: Boolean = false,
    private val hideCoin: Boolean = false,
    internal val updateResolution: (index: Int) -> Unit
) : BaseBindingDialog<DialogResolutionBinding>(context) {

    override fun getViewBinding(): DialogResolutionBinding {
        return DialogResolutionBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        DurationAdapter(
            durations,
            durations.indexOf(selectedDuration),
            hideCoin = hideCoin,
            {
                updateResolution.invoke(it)
                dismiss()
            })
    }

    override fun initView() {
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        vb.ivClose.setOnClickListener { dismiss() }

        vb.rvResolution.adapter = adapter

        vb.tvResolution.text = context.getString(R.string.resolution)

        if (showLongDurationTip) {
            vb.tvSora2ProTip.visibility = View.VISIBLE
        } else {
            vb.tvSora2ProTip.visibility = View.GONE
        }
    }
}

/*
 * Lets the user pick one of models from a bottom, full-width list that outside taps can close. The
 * chosen index goes back through updateModel.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogModelBinding
import com.ellerix.main.dv.adapter.ModelAdapter
import com.ellerix.main.dv.bean.CommonModelBean

class ModelDialog(
    context: Context,
    private val models: List<CommonModelBean>,
    private val selectedModel: CommonModelBean,
    private val updateModel: (Int) -> Unit
) : BaseBindingDialog<DialogModelBinding>(context) {
    override fun initView() {
        setCanceledOnTouchOutside(true)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        vb.ivClose.setOnClickListener {
            dismiss()
        }

        // The selected index comes from indexOf and is passed on unchanged, so it is -1 when
        // selectedModel is not in models. A pick dismisses first and then calls updateModel.
        val adapter = ModelAdapter(models, models.indexOf(selectedModel)) {
            dismiss()
            updateModel(it)
        }
        vb.rvModel.adapter = adapter
    }

    override fun getViewBinding(): DialogModelBinding {
        return DialogModelBinding.inflate(layoutInflater)
    }
}

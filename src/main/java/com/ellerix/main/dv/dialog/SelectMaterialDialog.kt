/*
 * Presents the supplied upload assets in a horizontal, bottom-anchored, full-width picker. Tapping
 * an asset dismisses the dialog and then hands that asset to onSelect, while the close icon or an
 * outside touch dismisses without any choice.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.databinding.DialogSelectMaterialBinding
import com.ellerix.main.dv.adapter.SelectMaterialAdapter
import com.ellerix.main.dv.bean.UploadAssetBean
import app.ui.BaseBindingDialog

class SelectMaterialDialog(
    context: Context,
    private val assets: List<UploadAssetBean>,
    private val onSelect: (UploadAssetBean) -> Unit
) : BaseBindingDialog<DialogSelectMaterialBinding>(context) {

    override fun getViewBinding() = DialogSelectMaterialBinding.inflate(layoutInflater)

    override fun initView() {
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        vb.ivClose.setOnClickListener { dismiss() }

        // Here dismiss runs before onSelect, the reverse of the order ResolutionDialog uses for
        // its callback.
        val adapter = SelectMaterialAdapter { asset ->
            dismiss()
            onSelect(asset)
        }
        vb.rvMaterials.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Converts 2 dp to pixels and truncates, e.g. a density of 2.75 gives 5.5, stored as 5.
        val spacing = (2 * context.resources.displayMetrics.density).toInt()
        // Left gap before every item except the first
        vb.rvMaterials.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val pos = parent.getChildAdapterPosition(view)
                // getChildAdapterPosition returns NO_POSITION (-1) for a view that has no adapter
                // position, so such a view gets no gap either.
                if (pos > 0) outRect.left = spacing
            }
        })
        vb.rvMaterials.adapter = adapter
        adapter.submitList(assets)
    }
}

/*
 * Shows a single-choice list of SkuBean plans with each plan's name and the prices of its first
 * buy_list entry, and highlights the row at mSelectPosition. The selection lives only in
 * mSelectPosition. Taps are wired only after setItemClick is called; each tap moves the selection,
 * redraws the old and new rows, and then tells itemClick. setListData also reports the current
 * selection after loading, so the host gets a choice without a tap; with a single item, index 1 is
 * out of range and null is reported.
 */
package com.ellerix.main.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.R
import com.ellerix.main.databinding.ItemSkuBinding
import com.ellerix.main.model.SkuBean

class ItemPlyAdapter(val context : Context, private val itemClick: (Int, SkuBean?) -> Unit) :
    BaseRecyclerViewAdapter<SkuBean, ItemPlyAdapter.ViewHolder>(context) {

    /**
     * Starts at 1, so the second plan is preselected; loading new data does not reset it.
     */
    var mSelectPosition = 1


    fun setItemClick() {
        setOnItemClickListener { _, data, position ->
            val oldSelectPosition = mSelectPosition
            mSelectPosition = position
            // Both rows are redrawn so the old row loses its highlight and the new one gains it;
            // tapping the selected row redraws it twice.
            notifyItemChanged(oldSelectPosition)
            notifyItemChanged(mSelectPosition)

            itemClick.invoke(position, data)
        }
    }

    override fun setListData(listData: List<SkuBean>) {
        super.setListData(listData)
        itemClick.invoke(mSelectPosition, getSelectedItem())
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSkuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindDataForItem(
        viewHolder: ViewHolder,
        position: Int,
        mData: List<SkuBean>
    ) {
        val bean = getItemBean(position)
        // Needs a non-empty buy_list; only the first entry's prices are shown.
        val detailItem = bean.buy_list[0]
        viewHolder.binding.tvName.text = bean.name
        viewHolder.binding.tvPayReal.text = detailItem.actual_price_text
        viewHolder.binding.tvPayOriginal.text = detailItem.virtual_price_text
        // INVISIBLE hides the original price when it equals the actual price but keeps its space,
        // so rows stay aligned.
        viewHolder.binding.tvPayOriginal.visibility =
            if (detailItem.actual_price == detailItem.virtual_price) View.INVISIBLE else View.VISIBLE

        if (mSelectPosition == position) {
            viewHolder.binding.ly1.setBackgroundResource(R.drawable.shape_pay_item_selected)
            viewHolder.binding.ivCheck.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_sku_selected
                )
            )
        } else {
            viewHolder.binding.ly1.setBackgroundResource(R.drawable.shape_pay_item_unselected)
            viewHolder.binding.ivCheck.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_sku_unselected
                )
            )
        }
    }

    fun getSelectedItem(): SkuBean? {
        // Returns null when the selection is out of range; for example, with itemCount 1, position
        // 1 fails the check.
        return if (mSelectPosition >= 0 && mSelectPosition < itemCount) getItemBean(mSelectPosition) else null
    }

    inner class ViewHolder(val binding: ItemSkuBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The strike-through flag is set once per holder, since binding never changes
            // paintFlags.
            binding.tvPayOriginal.paintFlags = binding.tvPayOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}

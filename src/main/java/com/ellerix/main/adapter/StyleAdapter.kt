/*
 * Shows style choices, each an image and a name, and highlights one selected row. mSelectPosition
 * holds the selection and onBindDataForItem draws the highlight from it. setItemClick must be
 * called for taps to move the selection.
 */
package com.ellerix.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.R
import com.ellerix.main.databinding.ItemStyleBinding
import com.ellerix.main.model.StyleBean

class StyleAdapter(val context: Context) :
    BaseRecyclerViewAdapter<StyleBean, StyleAdapter.ViewHolder>(context) {

    /**
     * Starts at 0, so the first item is highlighted before any tap.
     */
    var mSelectPosition = 0

    override fun onCreateVH(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindDataForItem(viewHolder: ViewHolder, position: Int, mData: List<StyleBean>) {
        val itemBean = getItemBean(position)
        viewHolder.binding.ivPic.setImageDrawable(ContextCompat.getDrawable(context, itemBean.uri))
        viewHolder.binding.tvType.text = itemBean.name
        if (mSelectPosition == position) {
            viewHolder.binding.ly1.setBackgroundResource(R.drawable.shape_style_select)
        } else {
            viewHolder.binding.ly1.setBackgroundResource(0)
        }
    }

    fun setItemClick() {
        setOnItemClickListener { _, data, i ->
            val oldPosition = mSelectPosition
            mSelectPosition = i
            // Both rows are rebound. Tapping row 3 while row 0 is selected clears row 0's
            // background and highlights row 3.
            notifyItemChanged(oldPosition)
            notifyItemChanged(mSelectPosition)
        }
    }

    fun getSelectedItem(): StyleBean? {
        val itemCount = itemCount
        // An empty list gives the empty range 0..<0, so the result is null.
        return if (mSelectPosition in 0..<itemCount) {
            // 得到当前选中的item
            getItemBean(mSelectPosition)
        } else {
            null
        }
    }

    inner class ViewHolder(val binding: ItemStyleBinding) : RecyclerView.ViewHolder(binding.root)
}

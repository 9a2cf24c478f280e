/*
 * Shows material thumbnails where at most one item is marked, with a border drawn as the
 * foreground and a check icon. currentItem starts at -1, so nothing is marked until a tap is
 * accepted. A tap asks selectedCB, and only when that returns true does currentItem move and every
 * row rebind.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.R
import com.ellerix.main.databinding.ItemVideoTemplateBinding
import com.ellerix.main.dv.bean.FeatureMaterialBean

import app.support.ImageLoader

class FeatureResourceAdapter(
    val list: List<FeatureMaterialBean>,
    private val selectedCB: (Int) -> Boolean
) :
    RecyclerView.Adapter<FeatureResourceAdapter.HeaderViewHolder>() {

    inner class HeaderViewHolder(val binding: ItemVideoTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)

    var currentItem: Int = -1
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val headerBean = list[position]
        ImageLoader.loadRoundedCenterCrop(
            holder.binding.ivHeader,
            headerBean.path,
            holder.binding.root.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.thumbnail_size)
        )
        if (currentItem == position) {//选择状态
            // The border is set as the foreground, so it is drawn over the thumbnail instead of
            // behind it.
            holder.binding.lyHeader.foreground = holder.itemView.resources.getDrawable(R.drawable.selected_border)
            holder.binding.ivSelected.visibility = View.VISIBLE
        } else {                    //未选择状态
            // Clearing to null removes a border that a recycled row may still show from an earlier
            // selected item.
            holder.binding.lyHeader.foreground = null
            holder.binding.ivSelected.visibility = View.GONE
        }
        holder.binding.ivHeader.setOnClickListener {
            // A false result from selectedCB leaves currentItem and every row unchanged.
            val filter = selectedCB(position)
            if (filter) {
                currentItem = position
                this.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = ItemVideoTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }
}

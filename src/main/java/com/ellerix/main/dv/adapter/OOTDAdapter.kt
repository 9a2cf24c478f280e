/*
 * Shows a list of OOTDBean entries as rounded images with names, and highlights the one row whose
 * index the adapter holds in currentItem. A tap asks the selectedCB constructor callback whether
 * to accept that index. Only when it returns true does the tap record the item's name_en through
 * the inherited recordSelectedParam, move currentItem and redraw every row.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.R
import app.support.ImageLoader

import com.ellerix.main.databinding.ItemOotdBinding
import com.ellerix.main.dv.bean.OOTDBean

class OOTDAdapter(val list: List<OOTDBean>, private val selectedCB: (Int) -> Boolean) :
    TemplateRecordAdapter<OOTDAdapter.HeaderViewHolder>() {

    /**
     * Index of the highlighted row; starting at 0 means the first entry shows as selected before
     * any tap.
     */
    var currentItem = 0

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val entity = list[position]

        holder.binding.ivContent.let {
            // The corner radius is read in pixels from the cornerRadius dimension, so images are
            // rounded the same on every screen density.
            val roundedRadius = holder.binding.root.resources
                .getDimensionPixelOffset(R.dimen.cornerRadius)
            ImageLoader.loadRoundedCenterCrop(it, entity.image, roundedRadius)
        }


        // Both branches set the foreground and the icon, because a recycled holder keeps whatever
        // the previous row left on it.
        if (currentItem == position) {
            holder.binding.lyHeader.foreground =
                holder.itemView.resources.getDrawable(R.drawable.selected_foreground)
            holder.binding.ivSelected.visibility = View.VISIBLE
        } else {
            holder.binding.lyHeader.foreground =
                null
            holder.binding.ivSelected.visibility = View.GONE
        }
        holder.binding.tvOotdName.text = entity.name

        holder.binding.ivContent.setOnClickListener {
            // If the callback returns false, the selection and the record stay untouched.
            if (selectedCB(position)) {
                recordSelectedParam(entity.name_en)
                currentItem = position
                // A full refresh clears the old highlight without the adapter having to remember
                // its index.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = ItemOotdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }

    inner class HeaderViewHolder(val binding: ItemOotdBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows header images as a single-selection list in which the card at currentItem gets the
 * selected background and check mark. An image tap moves the selection only when selectedCB
 * returns true for that position, and then every card is rebound. The delete button appears only
 * for items that have both isShowDelete and isCanDelete set, and it reports its bind-time position
 * to deleteCB.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.support.ImageLoader
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemHeaderBinding
import com.ellerix.main.dv.bean.HeaderBean

class LipSyncAdapter(
    val list: List<HeaderBean>,
    val deleteCB: (Int) -> Unit,
    val selectedCB: (Int) -> Boolean
) :
    RecyclerView.Adapter<LipSyncAdapter.HeaderViewHolder>() {
        /**
         * Index of the selected card, which starts at the first item and is not adjusted here when
         * items are removed from the list.
         */
        var currentItem = 0

    inner class HeaderViewHolder(val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val item = list[position]
        ImageLoader.loadRoundedCenterCrop(
            holder.binding.ivHeader,
            item.path,
            holder.binding.root.resources.getDimensionPixelOffset(R.dimen.header_image_size)
        )
        if (item.isShowDelete && item.isCanDelete) {
            holder.binding.vHelp.visibility = View.VISIBLE
            holder.binding.ivDelete.visibility = View.VISIBLE
        } else {
            holder.binding.vHelp.visibility = View.GONE
            holder.binding.ivDelete.visibility = View.GONE
        }
        holder.binding.ivDelete.setOnClickListener {
            deleteCB(position)
        }

        if (currentItem == position) {
            holder.binding.lyHeader.setBackgroundResource(R.drawable.header_selected_bg)
            holder.binding.ivSelected.visibility = View.VISIBLE
        } else {
            holder.binding.lyHeader.setBackgroundResource(0)
            holder.binding.ivSelected.visibility = View.GONE
        }

        holder.binding.ivHeader.setOnClickListener {
            if (selectedCB(position)) {
                currentItem = position
                // A full rebind is used so that the previously selected card loses its background
                // and the new one gains it.
                notifyDataSetChanged()
            }
        }
    }
}

/*
 * Lists selectable image counts in a row with one highlighted. Tapping a different row moves the
 * highlight and reports the new index through calculateCoin. The callback gets the index and not
 * the count, so the caller must look the value up in the same list.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemImageNumberBinding

class ImageNumberAdapter(val list: List<Int>, val calculateCoin: (Int) -> Unit) :
    RecyclerView.Adapter<ImageNumberAdapter.ImageNumberViewHolder>() {

    /**
     * Holds a position in list, not the count shown; starting at 0 selects the first entry.
     */
    var currentPosition = 0

    inner class ImageNumberViewHolder(val binding: ItemImageNumberBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ImageNumberViewHolder, position: Int) {
        holder.binding.tvNumber.text = list[position].toString()
        // Text colour and background are both reset on every bind, since a recycled holder may
        // still show the previous row's selection.
        if (currentPosition == position) {
            holder.binding.tvNumber.setTextColor(holder.binding.root.resources.getColor(R.color.numberTextSelected))
            holder.itemView.setBackgroundResource(R.drawable.number_background_selected)
        } else {
            holder.binding.tvNumber.setTextColor(holder.binding.root.context.resources.getColor(R.color.numberTextNormal))
            holder.itemView.setBackgroundResource(R.drawable.number_background_normal)
        }
        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected does nothing, so calculateCoin runs only
            // when the selection changes.
            if (currentPosition != position) {
                val lastSelectedPosition = currentPosition
                currentPosition = position
                notifyItemChanged(lastSelectedPosition)
                notifyItemChanged(currentPosition)
                // For list [1, 2, 4], tapping "4" passes 2.
                calculateCoin.invoke(currentPosition)
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageNumberViewHolder {
        val ib = ItemImageNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageNumberViewHolder(ib)
    }
}

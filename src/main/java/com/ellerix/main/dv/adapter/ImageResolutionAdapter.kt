/*
 * Shows a list of text labels with one highlighted entry and reports which index was chosen.
 * currentPosition drives both the styling in onBindViewHolder and the click handling. A click
 * moves it, rebinds the old and new rows and then calls onResolutionSelected with the new
 * position, not the label.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemImageNumberBinding

class ImageResolutionAdapter(
    val list: List<String>,
    val onResolutionSelected: (Int) -> Unit
) : RecyclerView.Adapter<ImageResolutionAdapter.ResolutionViewHolder>() {

    /**
     * Starts at 0, so the first label appears selected and no callback fires for it until another
     * item is picked.
     */
    var currentPosition = 0

    inner class ResolutionViewHolder(val binding: ItemImageNumberBinding): RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ResolutionViewHolder, position: Int) {
        holder.binding.tvNumber.text = list[position]
        if (currentPosition == position) {
            val selectTextColor: Int = holder.binding.root.resources.getColor(R.color.selectedText)
            holder.binding.tvNumber.setTextColor(selectTextColor)
            holder.itemView.setBackgroundResource(R.drawable.selected_background)
        } else {
            val unselectTextColor: Int = holder.binding.root.context.resources.getColor(R.color.unselectedText)
            holder.binding.tvNumber.setTextColor(unselectTextColor)
            holder.itemView.setBackgroundResource(R.drawable.unselected_background)
        }
        holder.itemView.setOnClickListener {
            if (currentPosition != position) {
                val oldPosition = currentPosition
                currentPosition = position
                notifyItemChanged(oldPosition)
                notifyItemChanged(currentPosition)
                // Runs only when the selection changes, so tapping the label that is already
                // selected never calls it; moving from 0 to 3 passes 3.
                onResolutionSelected.invoke(currentPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResolutionViewHolder {
        val binding = ItemImageNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResolutionViewHolder(binding)
    }

}

/*
 * Lists V2VMaterialPromptBean names as tappable chips, with at most one chip styled as selected.
 * The selection lives in currentItem. A tap changes it only when selectedCB returns true for that
 * position, and then every row is rebound so the styling moves.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.R

import com.ellerix.main.databinding.ItemPromptBinding
import com.ellerix.main.dv.bean.V2VMaterialPromptBean

class PromptAdapter(
    val list: List<V2VMaterialPromptBean>,
    private val selectedCB: (Int) -> Boolean
) :
    RecyclerView.Adapter<PromptAdapter.HeaderViewHolder>() {

    /**
     * The value -1 matches no row, so nothing is highlighted until a tap is accepted.
     */
    var currentItem = -1

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // An out-of-range position returns early and leaves the holder as it was last bound.
        val entity = list.getOrNull(position) ?: return

        holder.binding.tvPrompt.text = entity.name

        // Background and text colour are reset in both branches because holders are reused.
        if (currentItem == position) {
            holder.binding.root.setBackgroundResource(R.drawable.prompt_selected_background)
            holder.binding.tvPrompt.setTextColor(holder.itemView.context.getColor(R.color.promptSelectedText))
        } else {
            holder.binding.root.setBackgroundResource(R.drawable.prompt_unselected_background)
            holder.binding.tvPrompt.setTextColor(holder.itemView.context.getColor(R.color.promptUnselectedText))
        }

        holder.binding.tvPrompt.setOnClickListener {
            if (selectedCB(position)) {
                currentItem = position
                // Rebinding all rows clears the previous chip without remembering its index.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = ItemPromptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }

    inner class HeaderViewHolder(val binding: ItemPromptBinding) :
        RecyclerView.ViewHolder(binding.root)
}

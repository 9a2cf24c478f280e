/*
 * Shows aspect-ratio choices as a list, each row with an image and a check icon. The selection is
 * held in selectedPosition. A tap moves it, rebinds only the old and new rows, then reports the
 * new index to clickListener. onBindViewHolder gives each row its bean and whether it matches the
 * selection.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.R

import com.bumptech.glide.Glide
import com.ellerix.main.databinding.ItemText2videoRatioBinding
import com.ellerix.main.dv.bean.RatioBean

class RatioAdapter(
    private val resolutions: List<RatioBean>,
    private val defaultSelected: Int = 0,
    private val clickListener : (Int) -> Unit
) : RecyclerView.Adapter<RatioAdapter.ViewHolder>() {

    /**
     * Starts at defaultSelected so a preset choice shows before any tap.
     */
    private var selectedPosition = defaultSelected

    override fun getItemCount(): Int = resolutions.size

    inner class ViewHolder(private val binding: ItemText2videoRatioBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Loads selectedDrawable or unselectedDrawable through Glide and swaps the check icon,
         * setting both in each branch for reused holders.
         */
        fun bind(item: RatioBean, isSelected: Boolean) {
            binding.tvRatio.text = item.ratio
            if(isSelected) {
                Glide.with(binding.ivRatio)
                    .load(item.selectedDrawable)
                    .into(binding.ivRatio)
                binding.ivSelected.setImageResource(R.drawable.selectedIcon)
            } else {
                Glide.with(binding.ivRatio)
                    .load(item.unselectedDrawable)
                    .into(binding.ivRatio)
                binding.ivSelected.setImageResource(R.drawable.unselectedIcon)
            }
        }

        init {
            // The listener is set once per holder and reads adapterPosition at tap time, so it
            // follows whichever row the holder currently shows.
            binding.root.setOnClickListener {
                val previousSelected = selectedPosition
                selectedPosition = adapterPosition
                // Only two rows are notified. For example, moving from 0 to 2 rebinds rows 0 and
                // 2, and tapping the already selected row names that one row twice.
                notifyItemChanged(previousSelected)
                notifyItemChanged(selectedPosition)
                // The callback runs after both notifications and receives the new index.
                clickListener.invoke(selectedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemText2videoRatioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(resolutions[position], position == selectedPosition)
    }
}

/*
 * Shows DurationBean entries as selectable rows, each with its duration text, an optional coin
 * cost and a selected or unselected icon. The adapter keeps one selectedPosition. A tap on a row
 * moves it, rebinds only the old and new rows, then reports the new position to clickListener.
 * onBindViewHolder passes whether a row matches selectedPosition into ViewHolder.bind, which sets
 * the text, coin views and icon from that flag.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.R
import com.ellerix.main.databinding.ItemResolutionBinding
import com.ellerix.main.dv.bean.DurationBean


class DurationAdapter(
    private val resolutions: List<DurationBean>,
    private val defaultSelected: Int = 0,
    private val hideCoin: Boolean = false,
    private val clickListener: (position: Int) -> Unit
) :
    RecyclerView.Adapter<DurationAdapter.ViewHolder>() {

    /**
     * Starts at defaultSelected, so that row is drawn selected before any tap.
     */
    private var selectedPosition: Int = defaultSelected

    override fun getItemCount(): Int = resolutions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val resolution = resolutions[position]
        holder.bind(resolution, position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemResolutionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemResolutionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Only the two affected rows are refreshed, not the whole list. Example: the selection
            // moves from 0 to 2, rows 0 and 2 rebind, and clickListener receives 2.
            binding.root.setOnClickListener {
                val previousSelected: Int = selectedPosition
                // adapterPosition is read when the tap happens, so it gives the row's current
                // place rather than the place it had when bound.
                selectedPosition = adapterPosition
                notifyItemChanged(previousSelected)
                notifyItemChanged(selectedPosition)
                clickListener.invoke(selectedPosition)
            }
        }

        fun bind(item: DurationBean, isSelected: Boolean) {
            binding.run {
                // A duration that is not a number is shown raw; otherwise "S" is appended, so
                // "15" shows as "15S".
                val sharpDuration = item.duration.toIntOrNull()
                if (sharpDuration == null) {
                    tvResolution.text = item.duration
                } else {
                    tvResolution.text = "${item.duration}S"
                }
                // Both branches set visibility because recycled rows can keep the state of an
                // earlier bind.
                if (hideCoin) {
                    tvCoin.visibility = View.GONE
                    ivCoin.visibility = View.GONE
                } else {
                    tvCoin.visibility = View.VISIBLE
                    ivCoin.visibility = View.VISIBLE
                }
                // The coin count is put into the coins_time string resource through String.format.
                tvCoin.text = tvCoin.context.getString(R.string.coins_time).format(item.coin.toString())
                // Sets the row view's selected state as well as the icon, so views that depend on
                // that state follow the same flag.
                itemView.isSelected = isSelected
                if (isSelected) {
                    ivSelected.setImageResource(R.drawable.selectedIcon)
                } else {
                    ivSelected.setImageResource(R.drawable.unselectedIcon)
                }
            }
        }
    }
}

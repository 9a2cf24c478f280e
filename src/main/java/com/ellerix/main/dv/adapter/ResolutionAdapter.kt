/*
 * Lists resolution options, each with a label, an optional coin cost and a check icon. The adapter
 * keeps selectedPosition. A tap moves it, rebinds only the previous and new rows, and passes the
 * new index to clickListener. The hideCoin flag is fixed at construction and decides for every row
 * whether the coin text and icon are shown.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.R

import com.ellerix.main.databinding.ItemResolutionBinding
import com.ellerix.main.dv.bean.ResolutionBean

class ResolutionAdapter(
    private val resolutions: List<ResolutionBean>,
    private val defaultSelected: Int = 0,
    private val hideCoin: Boolean = false,
    private val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<ResolutionAdapter.ViewHolder>() {

    /**
     * Begins at defaultSelected, which is index 0 unless the caller passes another.
     */
    private var selectedPosition = defaultSelected

    override fun getItemCount(): Int = resolutions.size

    inner class ViewHolder(private val binding: ItemResolutionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ResolutionBean, isSelected: Boolean) {
            binding.tvResolution.text = item.resolution

            // Both visibilities are written on every bind, since a recycled holder keeps its
            // earlier state.
            if (hideCoin) {
                binding.tvCoin.visibility = View.GONE
                binding.ivCoin.visibility = View.GONE
            } else {
                binding.tvCoin.visibility = View.VISIBLE
                binding.ivCoin.visibility = View.VISIBLE
            }
            // The coin text is filled even when hidden; coinsTime receives item.coin as a string,
            // so a coin value of 20 substitutes "20".
            binding.tvCoin.text =
                String.format(binding.tvCoin.context.getString(R.string.coinsTime), item.coin.toString())

            // Sets the row view's selected flag to match, in addition to swapping the check icon
            // below.
            itemView.isSelected = isSelected
            if (isSelected) {
                // 设置选中状态的样式
                binding.ivSelected.setImageResource(R.drawable.selectedIcon)
            } else {
                // 设置未选中状态的样式
                binding.ivSelected.setImageResource(R.drawable.unselectedIcon)
            }
        }

        init {
            // Set once in init; adapterPosition is read when the tap happens, not when the holder
            // is created.
            binding.root.setOnClickListener {
                val previousSelected = selectedPosition
                selectedPosition = adapterPosition
                // For example, moving from 1 to 3 rebinds rows 1 and 3 while every other row keeps
                // its current binding.
                notifyItemChanged(previousSelected)
                notifyItemChanged(selectedPosition)
                // Invoked last, after both rows are queued for rebinding.
                clickListener.invoke(selectedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemResolutionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(resolutions[position], position == selectedPosition)
    }
}

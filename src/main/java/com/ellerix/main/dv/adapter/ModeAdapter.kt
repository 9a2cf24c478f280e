/*
 * Shows a list of ModeBean rows with one selected row, and a tap moves the selection. Each
 * holder's click handler updates the adapter's selectedPosition, asks RecyclerView to redraw the
 * old and new rows through onBindViewHolder, and then passes the new position to clickListener.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.databinding.ItemModeBinding
import com.ellerix.main.dv.bean.ModeBean
import com.ellerix.main.R

class ModeAdapter(
    private val modes: List<ModeBean>,
    private val defaultSelected: Int = 0,
    private val clickListener: (position: Int) -> Unit,
) : RecyclerView.Adapter<ModeAdapter.ViewHolder>() {

    /**
     * Shared by every holder through the inner class. It starts at defaultSelected and only a row
     * tap changes it.
     */
    private var selectedPosition = defaultSelected

    inner class ViewHolder(private val binding: ItemModeBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val prevSelected = selectedPosition
                selectedPosition = absoluteAdapterPosition
                // Redrawing both rows makes bind run again with the new comparison. For example,
                // tapping row 3 while row 1 is selected redraws row 1 as unselected and row 3 as
                // selected.
                notifyItemChanged(prevSelected)
                notifyItemChanged(selectedPosition)
                clickListener(selectedPosition)
            }
        }

        fun bind(item: ModeBean, isSelected: Boolean) {
            binding.apply {
                tvModeName.text = item.name
                // A null or empty description hides the view. The VISIBLE branch is needed because
                // a recycled holder may still be GONE from an earlier item.
                if (item.desc.isNullOrEmpty()) {
                    tvModeDesc.visibility = View.GONE
                } else {
                    tvModeDesc.visibility = View.VISIBLE
                    tvModeDesc.text = item.desc
                }
                binding.root.isSelected = isSelected
                if (isSelected) {
                    ivSelected.setImageResource(R.drawable.selectedIcon)
                } else {
                    ivSelected.setImageResource(R.drawable.unselectedIcon)
                }
            }
        }
    }

    override fun getItemCount() = modes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(modes[position], position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemModeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}

/*
 * Shows CommonModelBean rows as a single-choice list, and a tap moves the selection. Each holder's
 * click handler stores the tapped position, redraws the old and new rows, and then reports the
 * position to clickListener. bind marks a row as new only for a fixed set of names.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.databinding.ItemModelBinding
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.R

class ModelAdapter(
    private val models: List<CommonModelBean>,
    private val defaultSelected: Int = 0,
    private val clickListener: (position: Int) -> Unit,
) : RecyclerView.Adapter<ModelAdapter.ViewHolder>() {

    /**
     * This is the one highlighted index. It starts at defaultSelected, and every holder reads and
     * writes it through the inner class.
     */
    private var selectedPosition = defaultSelected

    inner class ViewHolder(private val binding: ItemModelBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val prevSelected = selectedPosition
                selectedPosition = adapterPosition
                // If the tapped row is already selected, both calls redraw the same row, so
                // nothing visibly changes.
                notifyItemChanged(prevSelected)
                notifyItemChanged(selectedPosition)
                clickListener(selectedPosition)
            }
        }

        fun bind(item: CommonModelBean, isSelected: Boolean) {
            binding.apply {
                tvModel.text = item.name
                tvModelDesc.text = item.desc
                binding.root.isSelected = isSelected
                // The badge depends only on an exact, case-sensitive match of item.name against
                // three fixed strings. Any other name, including a different spacing, gets no
                // badge.
                val isNew = when (item.name) {
                    "Seedance 2.0",
                    "Seedance 2.0 Fast",
                    "Kling 3.0" -> true

                    else -> false
                }
                // Setting visibility in both cases clears a badge that a recycled holder kept from
                // an earlier row.
                ivNew.visibility = if (isNew) View.VISIBLE else View.GONE
                if (isSelected) {
                    ivSelected.setImageResource(R.drawable.selectedIcon)
                } else {
                    ivSelected.setImageResource(R.drawable.unselectedIcon)
                }
            }
        }
    }

    override fun getItemCount() = models.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(models[position], position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemModelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}

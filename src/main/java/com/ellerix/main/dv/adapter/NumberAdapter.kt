/*
 * Lists NumberBean values with one highlighted item, shown by swapping the background of the
 * number. The selection lives in selectedPosition, which starts at defaultSelected. A click moves
 * the selection, rebinds the old and new rows so each gets the right drawable, then passes the new
 * position to clickListener.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemNumberBinding
import com.ellerix.main.dv.bean.NumberBean

class NumberAdapter(
    private val resolutions: List<NumberBean>,
    private val defaultSelected: Int = 0,
    private val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<NumberAdapter.ViewHolder>() {
    private var selectedPosition = defaultSelected
    override fun getItemCount(): Int {
        return resolutions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(resolutions[position], position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNumberBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemNumberBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val oldPosition = selectedPosition
                // Both rows are notified so the old one goes back to the unselected drawable;
                // clicking the row that is already selected notifies it twice and still calls
                // clickListener.
                selectedPosition = adapterPosition
                notifyItemChanged(oldPosition)
                notifyItemChanged(selectedPosition)
                clickListener(selectedPosition)
            }
        }

        fun bind(item: NumberBean, isSelected: Boolean) {
            binding.apply {
                tvNum.text = item.number.toString()
                itemView.isSelected = isSelected
                tvNum.background = if (isSelected) {
                    tvNum.context.getDrawable(R.drawable.number_selected)
                } else {
                    tvNum.context.getDrawable(R.drawable.number_unselected)
                }
            }
        }
    }
}

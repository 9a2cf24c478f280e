/*
 * Displays a row of aspect-ratio choices and tracks which one is picked. Each Int in ratios is
 * both the item's value and its view type, so onCreateViewHolder picks one of five layouts and
 * holder subclasses from it. onBindViewHolder then uses the holder's subclass to choose matching
 * selected or unselected artwork. The selection lives only in currentItem: binding compares it
 * with the position, and a click moves it, rebinds the old and new rows and hands the clicked
 * ratio value to cb.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bean.AppLogger
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemRatio16to9Binding
import com.ellerix.main.databinding.ItemRatio1to1Binding
import com.ellerix.main.databinding.ItemRatio3to4Binding
import com.ellerix.main.databinding.ItemRatio4to3Binding
import com.ellerix.main.databinding.ItemRatio9to16Binding

class ImageRatioAdapter(
    val ratios: List<Int>,
    val cb: ((Int) -> Unit)?
) : RecyclerView.Adapter<ImageRatioAdapter.RatioBaseViewHolder>() {
    /**
     * These are the codes expected in ratios, because getItemViewType returns list entries
     * unchanged; a list such as [0, 3, 4] gives a one-to-one, a nine-to-sixteen and a
     * sixteen-to-nine item in that order.
     */
    companion object {
        private const val TAG = "ImageRatioAdapter"
        val TYPE_ONE_TO_ONE = 0
        val TYPE_FOUR_TO_THREE = 1
        val TYPE_THREE_TO_FOUR = 2
        val TYPE_NINE_TO_SIXTEEN = 3
        val TYPE_SIXTEEN_TO_NINE = 4
    }

    /**
     * Adapter position of the highlighted item; it starts at 0, so the first entry shows as
     * selected before any click, and it is not checked against ratios.size.
     */
    var currentItem: Int = 0

    /**
     * Every layout inflated below must contain views with ids tvRatio and ivRatio, because both
     * non-null properties are filled by lookup when the holder is built; the shared fields let
     * onBindViewHolder style any subclass the same way.
     */
    open inner class RatioBaseViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(viewGroup){
        val tvRatio: TextView = viewGroup.findViewById(R.id.tvRatio)
        val ivRatio: ImageView = viewGroup.findViewById(R.id.ivRatio)
    }

    inner class ImageRatioOne2OneViewHolder(val binding: ItemRatio1to1Binding) : RatioBaseViewHolder(binding.root)

    inner class ImageRatioFour2ThreeViewHolder(val binding: ItemRatio4to3Binding): RatioBaseViewHolder(binding.root)

    inner class ImageRatioThree2FourViewHolder(val binding: ItemRatio3to4Binding): RatioBaseViewHolder(binding.root)

    inner class ImageRatioSixTeen2NineViewHolder(val binding: ItemRatio16to9Binding): RatioBaseViewHolder(binding.root)

    inner class ImageRatioNine2SixTeenViewHolder(val binding: ItemRatio9to16Binding): RatioBaseViewHolder(binding.root)


    override fun getItemCount(): Int {
        return ratios.size
    }

    /**
     * RecyclerView only reuses a holder for an entry with the same view type, so a recycled holder
     * always has the layout that matches the ratio code it is bound to.
     */
    override fun getItemViewType(position: Int): Int {
        return ratios[position]
    }

    /**
     * Both branches set the text color, background and image on every bind, because a recycled
     * holder keeps whatever styling its previous position left.
     */
    override fun onBindViewHolder(holder: RatioBaseViewHolder, position: Int) {
        if (currentItem == position) {
            val selectTextColor: Int = holder.tvRatio.context.resources.getColor(R.color.selectedText)
            holder.tvRatio.setTextColor(selectTextColor)
            holder.itemView.setBackgroundResource(R.drawable.selected_background)
            AppLogger.logger.d(TAG, "holder = $holder,选中了！")
            // The holder subclass, fixed at creation by the view type, decides which selected
            // drawable is shown; the unselected branch below mirrors this chain.
            if (holder is ImageRatioOne2OneViewHolder) {
                holder.ivRatio.setImageResource(R.drawable.one_to_one_selected)
            } else if (holder is ImageRatioFour2ThreeViewHolder) {
                holder.ivRatio.setImageResource(R.drawable.four_to_three_selected)
            } else if (holder is ImageRatioThree2FourViewHolder) {
                holder.ivRatio.setImageResource(R.drawable.three_to_four_selected)
            } else if (holder is ImageRatioSixTeen2NineViewHolder) {
                holder.ivRatio.setImageResource(R.drawable.sixteen_to_nine_selected)
            } else if (holder is ImageRatioNine2SixTeenViewHolder) {
                holder.ivRatio.setImageResource(R.drawable.nine_to_sixteen_selected)
            }
        } else {
            val unselectTextColor: Int = holder.tvRatio.context.resources.getColor(R.color.unselectedText)
            holder.tvRatio.setTextColor(unselectTextColor)
            holder.itemView.setBackgroundResource(R.drawable.unselected_background)
            AppLogger.logger.d(TAG, "holder = $holder,未选中！")
            if (holder is ImageRatioOne2OneViewHolder) {
                holder.ivRatio.setImageResource(R.drawable.one_to_one_unselected)
            } else if (holder is ImageRatioFour2ThreeViewHolder) {
                holder.ivRatio.setImageResource(R.drawable.four_to_three_unselected)
            } else if (holder is ImageRatioThree2FourViewHolder) {
                holder.ivRatio.setImageResource(R.drawable.three_to_four_unselected)
            } else if (holder is ImageRatioSixTeen2NineViewHolder) {
                holder.ivRatio.setImageResource(R.drawable.sixteen_to_nine_unselected)
            } else if (holder is ImageRatioNine2SixTeenViewHolder) {
                holder.ivRatio.setImageResource(R.drawable.nine_to_sixteen_unselected)
            }
        }

        // The listener uses the position captured at this bind, and cb runs on every click,
        // including a click on the item that is already selected.
        holder.itemView.setOnClickListener {
            // Move the selection and redraw both the old and the new item
            if (currentItem != position){
                // The old position must be saved before currentItem is overwritten; otherwise only
                // the new row would be rebound, and row 0, for example, would stay highlighted
                // after row 2 is clicked.
                val oldItem = currentItem
                currentItem = position
                notifyItemChanged(oldItem)
                notifyItemChanged(currentItem)
            }
            AppLogger.logger.d(TAG, "cb = $cb")
            // getOrNull skips the callback instead of throwing when the captured position is
            // outside ratios; for ratios [0, 3, 4], a click on position 2 passes 4 to cb.
            ratios.getOrNull(position)?.let {
                cb?.invoke(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioBaseViewHolder {
        val holder = when (viewType) {
            TYPE_ONE_TO_ONE -> {
                val binding = ItemRatio1to1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageRatioOne2OneViewHolder(binding)
            }
            TYPE_FOUR_TO_THREE -> {
                val binding = ItemRatio4to3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageRatioFour2ThreeViewHolder(binding)
            }
            TYPE_THREE_TO_FOUR -> {
                val binding = ItemRatio3to4Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageRatioThree2FourViewHolder(binding)
            }
            TYPE_NINE_TO_SIXTEEN -> {
                val binding = ItemRatio9to16Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageRatioNine2SixTeenViewHolder(binding)
            }
            TYPE_SIXTEEN_TO_NINE -> {
                val binding = ItemRatio16to9Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageRatioSixTeen2NineViewHolder(binding)
            }
            else -> {
                val binding = ItemRatio1to1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageRatioOne2OneViewHolder(binding)
            }
        }
        return holder
    }

}

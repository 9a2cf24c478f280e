/*
 * Lists image styles as a picture and a name, and marks the chosen one with a foreground overlay.
 * The choice lives only in currentItem, which a click moves before both affected rows are rebound;
 * no callback reports it.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.R
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.ItemImageStyleBinding
import com.ellerix.main.dv.bean.StyleBean

class ImageStyleAdapter(
    val styles: List<StyleBean>
) : RecyclerView.Adapter<ImageStyleAdapter.ImageStyleViewHolder>() {

    var currentItem: Int = 0

    inner class ImageStyleViewHolder(val binding: ItemImageStyleBinding): RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return styles.size
    }

    override fun onBindViewHolder(holder: ImageStyleViewHolder, position: Int) {
        val style = styles[position]
        holder.binding.tvStyle.text = style.name
        // Glide loads style.image into the recycled ImageView on every bind, replacing any earlier
        // request for that view.
        Glide.with(holder.binding.ivStyle).load(style.image).into(holder.binding.ivStyle)
        holder.binding.root.setOnClickListener {
            val oldItem = currentItem
            currentItem = position
            notifyItemChanged(oldItem)
            notifyItemChanged(currentItem)
        }
        if (currentItem == position){
            holder.binding.root.foreground = holder.binding.root.context.getDrawable(R.drawable.selected_foreground)
        } else {
            // The foreground has to be cleared because a recycled row may still carry the overlay
            // from a position that was selected before.
            holder.binding.root.foreground = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageStyleViewHolder {
        val binding = ItemImageStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageStyleViewHolder(binding)
    }

}

/*
 * Lists video material resources as rounded covers and tracks one selected position, drawn with a
 * selected foreground and a check icon. Tapping a cover asks selectedCB whether that position may
 * be selected; only a true answer moves the selection and redraws the list.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemVideoTemplateBinding
import com.ellerix.main.dv.bean.V2VMaterialResourceBean
import app.support.ImageLoader

class VideoResourceAdapter(
    val list: List<V2VMaterialResourceBean>,
    val selectedCB: (Int) -> Boolean
) : RecyclerView.Adapter<VideoResourceAdapter.HeaderViewHolder>() {

    /**
     * -1 matches no position, so nothing is selected; for example, after position 3 is accepted,
     * only row 3 shows the highlight.
     */
    var currentItem = -1

    inner class HeaderViewHolder(val binding: ItemVideoTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val bean = list.get(position)
        ImageLoader.loadRoundedCenterCrop(
            holder.binding.ivHeader,
            bean.cover,
            holder.binding.root.resources.getDimensionPixelOffset(R.dimen.cover_dimen)
        )
        // Both branches set the foreground and the icon, because a recycled holder may still carry
        // the highlight of the row it showed before.
        if (currentItem == position) {
            holder.binding.lyHeader.setForeground(holder.itemView.resources.getDrawable(R.drawable.selected_foreground))
            holder.binding.ivSelected.setVisibility(View.VISIBLE)
        } else {
            holder.binding.lyHeader.setForeground(null)
            holder.binding.ivSelected.setVisibility(View.GONE)
        }

        // position is captured at bind time; notifyDataSetChanged rebinds every row, clearing the
        // old highlight and drawing the new one in one pass.
        holder.binding.ivHeader.setOnClickListener {
            //选到哪一个视频资源
            val canSelected = selectedCB.invoke(position)
            if (canSelected) {
                currentItem = position
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = ItemVideoTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HeaderViewHolder(binding)
    }
}

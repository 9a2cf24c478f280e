/*
 * Shows each custom material as a row with an animated WebP image, a thumbnail placeholder and a
 * name. A tap first asks selectedCB whether that position may be selected. Only if it returns true
 * does the row's name_en go to recordSelectedParam, inherited from TemplateRecordAdapter. The row
 * then becomes currentItem, and every row is redrawn so only that one keeps the highlight.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.ItemCustomTemplateBinding
import com.ellerix.main.dv.bean.CustomMaterial
import com.ellerix.main.R

class CustomVideoAdapter(
    val list: List<CustomMaterial>,
    private val selectedCB: (Int) -> Boolean,
) : TemplateRecordAdapter<CustomVideoAdapter.HeaderViewHolder>() {


    /**
     * -1 matches no position, so nothing is highlighted until a tap is accepted.
     */
    var currentItem = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val viewBinding = ItemCustomTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The full image is sized to the ImageView's current width and height, and the thumbnail
     * request is shown until it arrives.
     */
    private fun loadWebP(iv: ImageView, path: String, thumbnail: String) {
        Glide.with(iv)
            .load(path)
            .override(iv.width, iv.height)
            .thumbnail(Glide.with(iv.context).load(thumbnail))
            .into(iv)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val material = list[position]
        val ivContent = holder.binding.ivContent
        val imageWebp = material.image_webp
        val thumbnail = material.thumbnail
        loadWebP(ivContent, imageWebp, thumbnail)
        holder.binding.tvOotdName.text = material.name
        if (currentItem == position) {
            holder.binding.lyHeader.foreground = holder.itemView.resources.getDrawable(R.drawable.selected)
            holder.binding.ivSelected.visibility = View.VISIBLE
        } else {
            holder.binding.lyHeader.foreground = null
            holder.binding.ivSelected.visibility = View.GONE
        }

        // The listener captures the position bound here. notifyDataSetChanged rebinds every row,
        // so the old highlight is cleared without tracking which row held it.
        holder.binding.ivContent.setOnClickListener {
            if (selectedCB.invoke(position)) {
                recordSelectedParam(material.name_en)
                currentItem = position
                notifyDataSetChanged()
            }
        }
    }

    inner class HeaderViewHolder(val binding: ItemCustomTemplateBinding) : RecyclerView.ViewHolder(binding.root)


}

/*
 * Shows feature templates as rows, each with an animated WebP preview, a name and a selection
 * mark. A tap on the preview asks selectedCB whether that position may be chosen. Only when it
 * returns true does the adapter store the position in currentItem, pass the bean's nameEn to
 * recordSelectedParam, and rebind every row, so at most one row shows the overlay.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.R
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.ItemText2videoTemplateBinding
import com.ellerix.main.dv.bean.FeatureFunctionBean

class Text2VideoAdapter(
    val list: List<FeatureFunctionBean>,
    private val selectedCB: (Int) -> Boolean
) : TemplateRecordAdapter<Text2VideoAdapter.HeaderViewHolder>() {

    /**
     * Position of the selected row; -1 matches no position, so nothing is highlighted until a tap
     * is accepted.
     */
    var currentItem = -1

    inner class HeaderViewHolder(val binding: ItemText2videoTemplateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val bean = list[position]

        // 使用Glide的WebP支持功能来加载动图
        loadWebP(holder.binding.ivContent, bean.image, bean.thumbnail)

        holder.binding.tvOotdName.text = bean.name

        // Both branches set the overlay and the check mark because recycled holders keep whatever
        // state an earlier row left on them.
        if (currentItem == position) {
            holder.binding.lyHeader.foreground = holder.itemView.resources.getDrawable(R.drawable.selected_overlay)
            holder.binding.ivSelected.visibility = View.VISIBLE

        } else{
            holder.binding.lyHeader.foreground = null
            holder.binding.ivSelected.visibility = View.GONE

        }
        // The listener captures the bind-time position, which stays valid because every accepted
        // selection calls notifyDataSetChanged and rebinds all rows.
        holder.binding.ivContent.setOnClickListener{

            if(selectedCB(position)){

                currentItem = position
                recordSelectedParam(bean.nameEn)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding =
            ItemText2videoTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }

    /**
     * 使用Glide的WebP支持功能来加载动图
     * @param imageView 目标ImageView
     * @param webpUrl WebP动图URL
     * @param thumbnailUrl 预览图片URL
     */
    private fun loadWebP(imageView: ImageView, webpUrl: String, thumbnailUrl:String) {
        // The thumbnail request can appear before the full animation finishes loading; override
        // sizes the decode to the view's current width and height.
        Glide.with(imageView)
            .load(webpUrl)
            .override(imageView.width, imageView.height) // 调整WebP的大小
            .thumbnail(Glide.with(imageView.context).load(thumbnailUrl)) // 先加载缩略图
            .into(imageView)
    }
}

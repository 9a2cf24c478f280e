package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.ItemFaceTemplateBinding
import com.ellerix.main.dv.activity.CreateFaceVideoActivity
import com.ellerix.main.dv.bean.FaceTemplate

/**
 * The face swap templates of FaceVideoTemplateActivity: each shows its video's first frame, and a
 * tap opens the face swap screen with that template and the page's type.
 */
class FaceTemplateAdapter(private val list: List<FaceTemplate>, private val type: Int) :
    TemplateRecordAdapter<FaceTemplateAdapter.TemplateViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val template = list[position]
        Glide.with(holder.binding.ivPic).load(template.url).into(holder.binding.ivPic)
        holder.binding.root.setOnClickListener {
            recordSelectedParam(template.name)
            CreateFaceVideoActivity.openFaceVideo(it.context, template, type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder =
        TemplateViewHolder(ItemFaceTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class TemplateViewHolder(val binding: ItemFaceTemplateBinding) : RecyclerView.ViewHolder(binding.root)
}

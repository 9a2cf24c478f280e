/*
 * Binds each lip-sync template to a row: Glide loads the template's video URL into the picture and
 * the name goes into the text view. A tap first records the template's name through
 * recordSelectedParam, then opens CreateLipSyncVideoActivity with that template and with the
 * pageConfigBean given at construction. Every row gets that same page config.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bean.PageConfigBean
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.ItemLipSyncTemplateBinding
import com.ellerix.main.dv.activity.CreateLipSyncVideoActivity
import com.ellerix.main.dv.bean.LipSyncTemplate

/**
 * The lip-sync templates of LipSyncVideoTemplateActivity: each shows its video's first frame and
 * name, and a tap opens the lip-sync screen with that template and the feature's page config.
 */
class LipSyncTemplateAdapter(private val list: List<LipSyncTemplate>, private val pageConfigBean: PageConfigBean) :
    TemplateRecordAdapter<LipSyncTemplateAdapter.TemplateViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val template = list[position]
        Glide.with(holder.binding.ivPic).load(template.video).into(holder.binding.ivPic)
        holder.binding.tvName.text = template.name
        // The listener is set again on every bind, so a recycled view holder opens the template it
        // was last bound to.
        holder.binding.root.setOnClickListener {
            recordSelectedParam(template.name)
            CreateLipSyncVideoActivity.openCreateVideo(it.context, template, pageConfigBean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder =
        TemplateViewHolder(ItemLipSyncTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class TemplateViewHolder(val binding: ItemLipSyncTemplateBinding) : RecyclerView.ViewHolder(binding.root)
}

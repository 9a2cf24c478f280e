/*
 * Shows the templates of one category, each with a name and an image that may be animated. The
 * selected template is highlighted with a background, and each tap reports the category, the
 * template and the row's current position. bind loads the image through loadWebP, which starts a
 * GIF or, on API 28 and up, an AnimatedImageDrawable only when the template's isPlayFlag is set.
 * On API 28 and up, rows stop any AnimatedImageDrawable when they are detached or recycled, so
 * rows that are off screen do not keep animating.
 */
package com.ellerix.main.dv.adapter

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util5.TemplateDiffCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.ellerix.main.R
import com.ellerix.main.dv.bean.CategoryList
import com.ellerix.main.dv.bean.Template
import com.bumptech.glide.load.resource.gif.GifDrawable
import app.bean.AppLogger

/**
 * The category is fixed for each adapter instance and goes into every callback and log line, so
 * one adapter serves one category.
 */
class TemplateAdapter(
    val category: CategoryList.Category,
    private val onItemSelected: (CategoryList.Category, Template, Int) -> Unit
) : ListAdapter<Template, TemplateAdapter.TemplateViewHolder>(TemplateDiffCallback()) {

    companion object {
        private const val TAG = "TemplateAdapter"
    }

    inner class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_pic)
        val tvName: TextView = itemView.findViewById(R.id.tv_temp_name)
        val llLay : ConstraintLayout = itemView.findViewById(R.id.ll_lay)
        fun bind(template: Template, position: Int) {
            // The selected state and the background are set on every bind, so a recycled row does
            // not keep a previous highlight.
            itemView.isSelected = template.isSelected
            tvName.text = template.name
            if(template.isPlayFlag){
                loadWebP(imageView, template.image, true, "")
            }else{
                loadWebP(imageView, template.image, false, "")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    (imageView.drawable as? AnimatedImageDrawable)?.stop()
                }
            }
            if (template.isSelected) {
                llLay.setBackgroundResource(R.drawable.temp_bg)
            } else {
                // Resource id 0 removes the background.
                llLay.setBackgroundResource(0)
            }
            itemView.setOnClickListener {
                // The current adapter position is read at tap time and handed to onItemSelected.
                val pos = adapterPosition
                // NO_POSITION is returned while the holder is removed or waiting for layout, and
                // the tap is ignored then.
                if (pos != RecyclerView.NO_POSITION) {
                    onItemSelected(category, getItem(pos), pos)
                }
            }
        }
    }
    
    private fun loadWebP(iv:ImageView,path:String,playFlag:Boolean,thumbnail:String){
        // The request is tied to iv, so Glide follows that view's lifecycle and a new load into
        // the same view replaces the earlier one. The thumbnail request is made alongside the main
        // image.
        Glide.with(iv).load(path).thumbnail(Glide.with(iv).load(thumbnail)).into(object : DrawableImageViewTarget(iv){
            // This override does not call super, so the target's own handling, which would start
            // an Animatable, is skipped. Animation starts here only when playFlag is true.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                iv.setImageDrawable(resource)
                if (resource is GifDrawable) {
                    if(playFlag){
                        resource.start()
                    }
                }
                // AnimatedImageDrawable exists only from API 28 (P), hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if ((resource is AnimatedImageDrawable)) {
                        iv.setImageDrawable(resource)
                        if(playFlag){
                            resource.start()
                        }
                    }
                }

            }

        })
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        // Logs every bind with its position and category name.
        AppLogger.log(TAG, "TemplateAdapter onBindViewHolder position = $position,category =${category.name}")
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        AppLogger.log(TAG, "onCreateViewHolder,category = ${category.name}")
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_template, parent, false)
        return TemplateViewHolder(v)
    }

    override fun onViewDetachedFromWindow(holder: TemplateViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Only AnimatedImageDrawable is stopped when a row leaves the window. A GifDrawable is
        // left as it is here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val imageView = (holder.imageView.drawable as? AnimatedImageDrawable)
            imageView?.stop()

        }
    }

    override fun onViewRecycled(holder: TemplateViewHolder) {
        super.onViewRecycled(holder)
        // A recycled holder is stopped again in case it was never detached first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val imageView = (holder.imageView.drawable as? AnimatedImageDrawable)
                imageView?.stop()

        }
    }

}

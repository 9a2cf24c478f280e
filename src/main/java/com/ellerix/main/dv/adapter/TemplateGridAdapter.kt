/*
 * Lists one category's templates in a grid, loads each image with Glide and marks the selected one
 * with a background. The selection is held in selectedTemplate and compared by id.
 * setSelectedTemplate rebinds only the rows of the old and the new selection. A row cannot be
 * clicked until its image has loaded. A tap reports the template through onTemplateSelected only
 * when it is not already selected. The tap itself does not change selectedTemplate, so the caller
 * must pass the choice back through setSelectedTemplate.
 */
package com.ellerix.main.dv.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.ellerix.main.dv.bean.Template
import com.ellerix.main.R

class TemplateGridAdapter(
    private val onTemplateSelected: (Template) -> Unit,
) : ListAdapter<Template, TemplateGridAdapter.TemplateViewHolder>(TemplateDiffCallback()) {

    private var selectedTemplate: Template? = null

    init {
        // getItemId takes the stable id from Template.id, so ids must be unique within a submitted
        // list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }

    fun setSelectedTemplate(template: Template?) {
        val preSelectedTemplate = selectedTemplate
        selectedTemplate = template

        // Only rows whose id matches the old or the new selection are notified; e.g. switching
        // from id 5 to id 9 rebinds just those rows, and passing null rebinds only the old one.
        for (i in 0 until itemCount) {
            val item = getItem(i)
            if ((preSelectedTemplate != null && item.id == preSelectedTemplate.id) || (template != null && item.id == template.id)) {
                notifyItemChanged(i)
            }
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TemplateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.template_item, parent, false)
        return TemplateViewHolder(view)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val item = getItem(position)
        val layoutParams = holder.llLay.layoutParams
        // Row height comes from calculatedHeight, and the params are reassigned only when it
        // differs, so an unchanged height asks for no new layout.
        if (layoutParams.height != item.calculatedHeight) {
            layoutParams.height = item.calculatedHeight
            holder.llLay.layoutParams = layoutParams
        }
        holder.bind(item)
    }

    inner class TemplateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var currentTemplate: Template? = null

        val imageView: ShapeableImageView = view.findViewById(R.id.templateImageView)
        val llLay: ConstraintLayout = view.findViewById(R.id.ll_lay)
        val tvName: TextView = view.findViewById(R.id.tv_temp_name)

        fun bind(template: Template) {
            currentTemplate = template

            // A rebound row is disabled until Glide reports success, so a tap cannot pick a
            // template whose image is not shown; if loading fails, the row stays disabled.
            itemView.isClickable = false
            itemView.isEnabled = false

            Glide.with(itemView.context).load(template.image).listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Both listener methods return false, so Glide still applies the result or the
                    // error to imageView itself.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // 图片加载成功后恢复点击
                    itemView.isClickable = true
                    itemView.isEnabled = true
                    return false
                }
            }).into(imageView)

            val isSelected = (selectedTemplate?.id == template.id)
            tvName.text = template.name
            if (isSelected) {
                llLay.setBackgroundResource(R.drawable.selected_background)
            } else {
                llLay.setBackgroundResource(0)
            }


            // The listener reads currentTemplate when the click happens, which is the template
            // from the latest bind of this holder.
            itemView.setOnClickListener {
                currentTemplate?.let { template ->
                    if (selectedTemplate == null || selectedTemplate!!.id != template.id) { // 只触发非选中item
                        onTemplateSelected(template)
                    }
                }
            }
        }
    }


}

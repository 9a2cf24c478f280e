/*
 * Lets ListAdapter match templates by id and treat a row as unchanged only when the whole Template
 * equals the new one.
 */
package com.ellerix.main.dv.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ellerix.main.dv.bean.Template

class TemplateDiffCallback : DiffUtil.ItemCallback<Template>() {
    override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean {
        return oldItem == newItem
    }
}

/*
 * DiffUtil callback for Template lists: a matching id marks the same row, and equals decides
 * whether that row must rebind.
 */
package app.util5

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

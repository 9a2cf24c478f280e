/*
 * Lists model ids as text labels and highlights the row at currentModelPosition. A tap moves the
 * highlight, refreshes only the previous and the new row, and passes the tapped model id, not its
 * index, to the optional cb.
 */
package com.ellerix.main.dv.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.databinding.ItemDanceModelBinding
import com.ellerix.main.R

class DanceModelAdapter(
    val models: List<Int>,
    val cb:((Int) -> Unit)? = null
) : RecyclerView.Adapter<DanceModelAdapter.DanceModelVH>() {

    /**
     * Holds an index into models, not a model id. It starts at 0, so the first row is highlighted
     * before any tap.
     */
    var currentModelPosition = 0


    inner class DanceModelVH(val binding: ItemDanceModelBinding) : RecyclerView.ViewHolder(binding.root) {

    }
    override fun getItemCount(): Int {
        return models.size
    }


    override fun onBindViewHolder(holder: DanceModelVH, position: Int) {
        val model = models[position] // 获取当前的元素
        // Ids 2 and 4 get the same label, and any unknown id falls back to the label for 0. For
        // example, a model value of 3 shows the 10s variant.
        val name = when (model) {
            0 -> "DV1.5"
            1 -> "DV1.6"
            2 -> "DV2.5"
            3 -> "DV2.5(10s)"
            4 -> "DV2.5"
            else -> "DV1.5"
        }
        holder.binding.tvModelName.text = name
        holder.binding.tvModelName.setOnClickListener {
            // Example: with row 0 selected, a tap on row 2 sets last=0 and current=2, and only
            // rows 0 and 2 rebind. Tapping the already selected row still invokes cb.
            val last = currentModelPosition
            currentModelPosition = position
            notifyItemChanged(last)
            notifyItemChanged(currentModelPosition)
            cb?.invoke(model)
        }

        val resources = holder.binding.root.resources
        if (currentModelPosition == position) {
            holder.binding.tvModelName.setBackgroundColor(resources.getColor(R.color.selectedBackground))
            holder.binding.tvModelName.setTextColor(resources.getColor(R.color.selectedText))
        } else {
            // 0 is a fully transparent color, which clears the highlight background.
            holder.binding.tvModelName.setBackgroundColor(0)
            holder.binding.tvModelName.setTextColor(resources.getColor(R.color.text))
        }
    }

    private fun getColor(resource: Resources, res: Int): Int {
        return resource.getColor(res)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DanceModelVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDanceModelBinding.inflate(inflater, parent, false)
        return DanceModelVH(binding)
    }
}

/*
 * Shows a fixed list of models as selectable text rows and reports a tapped model to cb.
 * currentPosition holds the highlighted row. A tap stores the row's position, rebinds the old and
 * new rows, then calls cb. On each bind, the highlighted row gets the selected background and text
 * colors, and every other row gets a cleared background and normal text.
 */
package com.ellerix.main.dv.adapter

import androidx.recyclerview.widget.RecyclerView
import app.bean.AppLogger
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemCommonModelBinding
import com.ellerix.main.dv.bean.CommonModelBean
import android.view.LayoutInflater
import android.view.ViewGroup

class CommonModelAdapter(
    val models: List<CommonModelBean>,
    val cb: (CommonModelBean) -> Unit
) : RecyclerView.Adapter<CommonModelAdapter.CommonModeVH>() {
    companion object {
        private const val TAG = "CommonModelAdapter"
    }

    /**
     * Starts at 1, so the second row is highlighted until a tap or an outside write changes it.
     * Because the field is public, a caller that sets it directly must notify the adapter itself,
     * since nothing here watches it.
     */
    var currentPosition: Int = 1

    inner class CommonModeVH(val binding: ItemCommonModelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: CommonModeVH, position: Int) {
        // A position outside the list leaves the row unbound instead of throwing.
        val model = models.getOrNull(position)?:return
        AppLogger.log(TAG, "model is $model")
        holder.binding.tvModelName.text = model.name
        val context = holder.binding.root.context

        holder.itemView.setOnClickListener {
            val oldPosition = currentPosition
            currentPosition = position
            notifyItemChanged(oldPosition)
            notifyItemChanged(currentPosition)
            cb.invoke(model)
        }

        if (currentPosition == position) {
            holder.binding.tvModelName.setBackgroundColor(
                context.resources.getColor(
                    R.color.modelSelectedBackground
                )
            )
            holder.binding.tvModelName.setTextColor(context.resources.getColor(R.color.modelSelectedText))
        } else {
            // Both colors are reset in this branch because holders are reused; 0 is a fully
            // transparent background.
            holder.binding.tvModelName.setBackgroundColor(0)
            holder.binding.tvModelName.setTextColor(context.resources.getColor(R.color.modelText))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonModeVH {
        val inflater = LayoutInflater.from(parent.context)
        return CommonModeVH(ItemCommonModelBinding.inflate(inflater, parent, false))
    }

}

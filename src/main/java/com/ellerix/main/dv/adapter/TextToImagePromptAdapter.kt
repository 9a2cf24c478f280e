/*
 * Lists prompt titles as tappable rows that act like a radio group gated by selectedCB, plus an
 * optional delete mode. When selectedCB returns true, currentItem takes the tapped position and
 * notifyDataSetChanged rebinds every row, swapping background and text colour. deleteState is read
 * only while binding, so a caller that changes it must refresh the adapter to show or hide the
 * left delete icon.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemImagePromptBinding
import com.ellerix.main.dv.bean.PromptBean

class TextToImagePromptAdapter(
    val list: List<PromptBean>,
    private val selectedCB: (Int) -> Boolean
) : RecyclerView.Adapter<TextToImagePromptAdapter.HeaderViewHolder>() {


    /**
     * -1 means no prompt is selected.
     */
    var currentItem = -1

    var deleteState = false

    inner class HeaderViewHolder(val binding: ItemImagePromptBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {

        // getOrNull makes an out-of-range position return and leave the holder untouched instead
        // of throwing.
        val bean = list.getOrNull(position) ?: return
        holder.binding.tvPrompt.text = bean.title
        if (currentItem == position) {
            holder.binding.root.setBackgroundResource(R.drawable.selected_prompt_background)
            holder.binding.tvPrompt.setTextColor(holder.itemView.context.getColor(R.color.selectedText))
        } else {
            holder.binding.root.setBackgroundResource(R.drawable.unselected_prompt_background)
            holder.binding.tvPrompt.setTextColor(holder.itemView.context.getColor(R.color.unselectedText))
        }

        // Selection changes only when selectedCB returns true for this position; otherwise the
        // current highlight stays as it is.
        holder.binding.tvPrompt.setOnClickListener {

            if (selectedCB(position)) {

                currentItem = position
                notifyDataSetChanged()
            }
        }

        // The icon is cleared explicitly so that a recycled row that was bound in delete mode
        // loses its icon.
        if (!deleteState) {
            holder.binding.tvPrompt.setCompoundDrawables(
                null,
                null,
                null,
                null
            )

        } else {
            // If the drawable cannot be resolved, binding stops early and the row keeps its
            // previous compound drawables. setBounds is required because setCompoundDrawables
            // draws with the drawable's own bounds, and without them the icon has zero size.
            val iconDrawable =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.delete_icon)
                    ?: return
            // 调整图标大小
            iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
            // 设置左边的图标
            holder.binding.tvPrompt.setCompoundDrawables(
                iconDrawable,
                null,
                null,
                null
            ) // 其余参数为null表示不设置图标
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding =
            ItemImagePromptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }
}

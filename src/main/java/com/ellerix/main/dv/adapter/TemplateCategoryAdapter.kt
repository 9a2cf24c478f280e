/*
 * Shows a row of template category names, highlights the one at selectdPosition and, on a tap,
 * moves that highlight and switches the given ViewPager2 to the page with the same index, so
 * category index and page index must match one to one.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ellerix.main.R
import app.bean.AppLogger
import com.ellerix.main.databinding.ItemTemplateCategoryBinding
import com.ellerix.main.dv.bean.TemplateCategory

class TemplateCategoryAdapter(
    val templateCategoryList: List<TemplateCategory>,
    val fragmentContainer: ViewPager2,
) : RecyclerView.Adapter<TemplateCategoryAdapter.ViewHolder>() {

    /**
     * Index of the highlighted category; it starts at 0, so the first category is highlighted
     * before any tap.
     */
    var selectdPosition = 0 // 记录选中的位置

    override fun getItemCount(): Int {
        return templateCategoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        AppLogger.log(TAG, "onBindViewHolder: position = $position")
        val item = templateCategoryList[position]
        holder.ib.tvCategory.text = item.name
        // Both the selected state and the text color follow selectdPosition, so a rebound row
        // always shows the current selection.
        holder.itemView.isSelected = position == selectdPosition
        if (position == selectdPosition) {
            holder.ib.tvCategory.setTextColor(holder.itemView.resources.getColor(R.color.selectedTextColor))
        } else {
            holder.ib.tvCategory.setTextColor(holder.itemView.resources.getColor(R.color.unselectedTextColor))
        }
        holder.itemView.setOnClickListener {
            AppLogger.log(TAG, "onBindViewHolder: OnClickListener position = $position")
            // The old index is kept so that the old and new rows are both rebound; e.g. tapping 3
            // while 1 is selected refreshes rows 1 and 3.
            val preSelected = selectdPosition
            selectdPosition = position
            notifyItemChanged(preSelected)
            notifyItemChanged(position)
            fragmentContainer.setCurrentItem(position, true) // 确保切换到对应的Fragment

            // The cast needs the item view to be a direct child of a RecyclerView.
            val recyclerView = holder.itemView.parent as RecyclerView
            recyclerView.smoothScrollToPosition(position)

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val ib = ItemTemplateCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(ib)
    }

    inner class ViewHolder(val ib: ItemTemplateCategoryBinding) : RecyclerView.ViewHolder(ib.root) {
    }

    companion object {
        private const val TAG = "TemplateCategoryAdapter"
    }
}

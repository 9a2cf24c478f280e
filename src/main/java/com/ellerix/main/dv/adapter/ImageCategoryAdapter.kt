/*
 * Shows a row of category names with one highlighted, and keeps it in step with a ViewPager2 whose
 * page indices match the category indices. The selection lives only in selectdPosition. A tap
 * stores the new index and notifies both the old and the new positions so both rows rebind with
 * the right look. It then switches the pager to the same index and smooth-scrolls the list there.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bean.AppLogger
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemTemplateCategoryBinding
import com.ellerix.main.dv.bean.ImageCategory

class ImageCategoryAdapter(
        val templateCategoryList: List<ImageCategory>,
        val fragmentContainer: ViewPager2,
        val cb: (() -> Unit)? = null,
) : RecyclerView.Adapter<ImageCategoryAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "TemplateCategoryAdapter"
    }
    /**
     * Index into templateCategoryList, not a category id; starting at 0 makes the first row look
     * selected before any tap.
     */
    var selectdPosition = 0//默认选中0位置的Category项

    inner class ViewHolder(val ib: ItemTemplateCategoryBinding): RecyclerView.ViewHolder(ib.root)

    override fun getItemCount() = templateCategoryList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        AppLogger.d(TAG, "onBindViewHolder: position = $position")
        val category = templateCategoryList[position]
        holder.ib.tvCategory.text = category.name

        // Selected state and text colour are set on every bind because recycled holders still
        // carry the look of the row they showed before.
        holder.itemView.isSelected = position == selectdPosition
        if (position == selectdPosition) {
            holder.ib.tvCategory.setTextColor(holder.itemView.resources.getColor(R.color.categoryTextSelected))
        } else {
            holder.ib.tvCategory.setTextColor(holder.itemView.resources.getColor(R.color.categoryTextNormal))
        }

        holder.itemView.setOnClickListener {
            AppLogger.d(TAG, "onBindViewHolder: OnClickListener position = $position")
            // The old index must be read before it is overwritten, or its row could not be redrawn
            // as unselected; tapping the selected row just notifies the same position twice.
            val lastSelectedPosition = selectdPosition
            selectdPosition = position
            notifyItemChanged(lastSelectedPosition)//更新原来选中的item
            notifyItemChanged(position)//更新新选中的item
            // 设置对应ViewPager中对应的fragment
            fragmentContainer.setCurrentItem(position, true)
            // The cast assumes the row's direct parent is the RecyclerView, so it fails if the row
            // is not attached to one.
            val recyclerView = holder.itemView.parent as RecyclerView
            recyclerView.smoothScrollToPosition(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTemplateCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}

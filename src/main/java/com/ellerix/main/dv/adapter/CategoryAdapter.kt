/*
 * Shows a list of categories in a RecyclerView with one highlighted, selected row. ListAdapter
 * compares submitted lists using CategoryDiffCallback. On each bind, the row's position is
 * compared with selectedPosition to choose bold selected styling or normal unselected styling. A
 * tap or a call to setSelectedPosition moves the selection and rebinds the old and new rows. A tap
 * also passes the tapped category and its position to the constructor callback.
 */
package com.ellerix.main.dv.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.R
import com.ellerix.main.dv.bean.CategoryList

/**
 * 分类适配器
 */
class CategoryAdapter(
    private val onCategorySelected: (CategoryList.Category, Int) -> Unit
) : ListAdapter<CategoryList.Category, CategoryAdapter.CategoryViewHolder>(CategoryDiffCallback()) {
    
    /**
     * -1 means no row is selected. The value is a position in the current list, not a category id,
     * so nothing here shifts it when a new list is submitted.
     */
    private var selectedPosition: Int = -1
    
    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTextView: TextView = view.findViewById(R.id.categoryNameTextView)
        
        fun bind(category: CategoryList.Category, position: Int) {
            nameTextView.text = category.name
            nameTextView.isSelected = position == selectedPosition
            
            // 如果是选中状态，设置加粗字体和特定颜色
            if (position == selectedPosition) {
                // Both branches set the color and the typeface because holders are recycled;
                // leaving either unset would carry another row's style over.
                nameTextView.setTextColor(ContextCompat.getColor(nameTextView.context, R.color.categorySelectedText))
                nameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.BOLD)
            } else {
                // 未选中状态
                nameTextView.setTextColor(ContextCompat.getColor(nameTextView.context, R.color.categoryUnselectedText))
                nameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.NORMAL)
            }
            
            // 设置点击事件
            itemView.setOnClickListener {
                // The position is read at tap time rather than captured at bind, since rows can
                // move after binding. NO_POSITION means the holder is no longer tied to an item,
                // so the tap is ignored.
                val currentPosition = adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Tapping the row that is already selected does nothing and fires no callback. For
                // example, with row 2 selected, tapping row 5 rebinds rows 2 and 5, and the
                // callback receives item 5 with position 5.
                if (selectedPosition != currentPosition) {
                    val previousSelectedPosition = selectedPosition
                    selectedPosition = currentPosition
                    
                    // 通知适配器更新UI
                    notifyItemChanged(previousSelectedPosition)
                    notifyItemChanged(selectedPosition)
                    
                    // 回调选中事件
                    onCategorySelected(getItem(currentPosition), currentPosition)
                }
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_category_item, parent, false)
        return CategoryViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.bind(category, position)
    }
    
    /**
     * Moves the selection without calling onCategorySelected; passing -1 clears it. Only positions
     * other than -1 are refreshed, so the first call from -1 rebinds just the new row.
     */
    fun setSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
        
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition)
        }
    }
}

/*
 * Lets ListAdapter diff category lists: rows with equal ids count as the same item, and a row is
 * rebound only when equals finds the categories differ.
 */
package com.ellerix.main.dv.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ellerix.main.dv.bean.CategoryList

class CategoryDiffCallback : DiffUtil.ItemCallback<CategoryList.Category>() {
    override fun areItemsTheSame(oldItem: CategoryList.Category, newItem: CategoryList.Category): Boolean {
        return oldItem.id == newItem.id
    }
    
    override fun areContentsTheSame(oldItem: CategoryList.Category, newItem: CategoryList.Category): Boolean {
        return oldItem == newItem
    }
}

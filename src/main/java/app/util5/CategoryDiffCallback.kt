/*
 * Tells DiffUtil how to compare Category items: identity is judged by id alone and contents by
 * equals.
 */
package app.util5

import androidx.recyclerview.widget.DiffUtil
import com.ellerix.main.dv.bean.CategoryList.Category

class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
	   override fun `areItemsTheSame`(oldItem: Category, newItem: Category): Boolean {
        return oldItem.id == newItem.id
    }

	   /**
	    * Runs only for items that share an id; when it returns false, DiffUtil rebinds the row.
	    */
	   override fun `areContentsTheSame`(oldItem: Category, newItem: Category): Boolean {
        return oldItem == newItem
    }
}

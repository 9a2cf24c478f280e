/*
 * A grid layout manager that catches any Exception thrown while laying out children and prints it,
 * so the RecyclerView keeps running.
 */
package com.kelin.photoselector.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SafeGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

    /**
     * Errors that are not Exceptions still propagate.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // Layout failures are printed instead of crashing the list
            e.printStackTrace()
        }
    }

}

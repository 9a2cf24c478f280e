/*
 * Grid layout manager whose layout pass catches any exception thrown by the standard
 * GridLayoutManager layout and prints it instead of letting it propagate.
 */
package com.kelin.photoselector.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AlbumFragment2ListLayoutManager constructor(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler, state: RecyclerView.State
    ) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // Only the stack trace is printed; the RecyclerView never sees the exception.
            e.printStackTrace()
        }

    }
}

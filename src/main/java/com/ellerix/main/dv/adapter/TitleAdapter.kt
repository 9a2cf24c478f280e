/*
 * Supplies exactly one row inflated from the title layout. No data is bound, so the row shows only
 * what the layout defines.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.databinding.ItemTitleBinding

class TitleAdapter : RecyclerView.Adapter<TitleAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Left empty because the single title row has no data-driven content.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(binding: ItemTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}

/*
 * Supplies exactly one row that inflates a divider layout. The row has no data, so binding does
 * nothing, and its holder exposes the line view as divider.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.databinding.ItemDividerBinding

class DividerAdapter : RecyclerView.Adapter<DividerAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDividerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The divider layout is static, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    class ViewHolder(binding: ItemDividerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Exposes the line view so code holding the holder can reach it.
         */
        val divider: View = binding.vLine
    }

}

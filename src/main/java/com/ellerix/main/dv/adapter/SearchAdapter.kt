/*
 * Lists search results, each row showing a name and optional browse text, and shows one
 * placeholder row with an empty image when the submitted list is null or empty. submitList swaps
 * an empty list for a single placeholder bean and sets showEmptyView after the commit, and
 * getItemCount and onBindViewHolder both branch on that flag. Tapping a real row plays a circular
 * reveal, hands the bean to the constructor callback and blocks further taps for 300 ms. Diffing
 * keys rows by id and compares name, browse, visibility flag and type.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.databinding.ItemSearchBinding
import com.ellerix.main.dv.bean.SearchBean

class SearchAdapter(
    private val clickListener: (SearchBean) -> Unit
) : ListAdapter<SearchBean, SearchAdapter.SearchViewHolder>(SearchDiffCallback()) {

    /**
     * Set only in the submitList commit callback. When true, the committed list is the single
     * placeholder and every bind shows the empty view.
     */
    private var showEmptyView = false

    inner class SearchViewHolder(val binding: ItemSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchBean) {
            // Visibility is reset first because a recycled holder may last have shown the empty
            // view, which hid both text views.
            binding.ivEmpty.visibility = View.GONE
            binding.tvName.visibility = View.VISIBLE
            binding.tvBrowse.visibility = if (item.isBrowseVisible) View.VISIBLE else View.GONE
            binding.tvName.text = item.name
            binding.tvBrowse.text = item.browse
        }

        fun showEmptyView() {
            binding.tvName.visibility = View.GONE
            binding.tvBrowse.visibility = View.GONE
            binding.ivEmpty.visibility = View.VISIBLE
            // The empty row must not react to taps, and a recycled holder may still carry the
            // click listener of a real row.
            itemView.setOnClickListener(null)
        }
    }

    /**
     * An empty or null list is swapped for one placeholder SearchBean so the list still holds a
     * row for the empty view. The flag is set in the commit callback so getItemCount and
     * onBindViewHolder see it change together with the committed list.
     */
    override fun submitList(list: List<SearchBean>?) {
        val empty = list.isNullOrEmpty()
        super.submitList(if (empty) listOf(SearchBean()) else list) {
            showEmptyView = empty
        }
    }

    /**
     * While the placeholder is committed the count is pinned at 1, matching the one-item list
     * passed to super.
     */
    override fun getItemCount(): Int = if (showEmptyView) 1 else currentList.size

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        if (showEmptyView) {
            holder.showEmptyView()
        } else {
            try {
                // If getItem or bind throws, the stack trace is printed and the row keeps whatever
                // it showed before.
                val item = getItem(position)
                holder.bind(item)
                holder.itemView.setOnClickListener {
                    // Clicks are disabled for 300 ms and the posted runnable turns them back on,
                    // so two taps 100 ms apart fire the callback once.
                    it.isClickable = false
                    it.postDelayed({ it.isClickable = true }, 300L)
                    // The reveal grows from the row's centre, from radius 0 to the row's full
                    // width, over 200 ms. clickListener runs right after start and does not wait
                    // for the animation to end.
                    ViewAnimationUtils.createCircularReveal(
                        it,
                        it.width / 2,
                        it.height / 2,
                        0f,
                        it.width.toFloat()
                    ).setDuration(200).start()
                    clickListener(item)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val binding = ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchViewHolder(binding)
    }

    class SearchDiffCallback : DiffUtil.ItemCallback<SearchBean>() {
        override fun areItemsTheSame(oldItem: SearchBean, newItem: SearchBean): Boolean {
            // Identity is the id alone. areContentsTheSame then decides whether a matched row must
            // be rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SearchBean, newItem: SearchBean): Boolean {
            return oldItem.name == newItem.name &&
                    oldItem.browse == newItem.browse &&
                    oldItem.isBrowseVisible == newItem.isBrowseVisible &&
                    oldItem.type == newItem.type
        }
    }
}

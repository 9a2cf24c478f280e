/*
 * Lists plain strings. It inflates one ItemMailBoxNameBinding per view holder and writes the item
 * at each position into its tvTitle.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import com.ellerix.main.databinding.ItemMailBoxNameBinding

class MailBoxNameAdapter(context: Context) : BaseListAdapter<String, MailBoxNameAdapter.NameViewHolder>(context) {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): NameViewHolder {
        val binding = ItemMailBoxNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NameViewHolder(binding)
    }

    override fun bind(holder: NameViewHolder, position: Int, mData: List<String>) {
        // The text comes from getItem(position), not from mData directly.
        holder.binding.tvTitle.text = getItem(position)
    }

    /**
     * Holds the binding so that bind can reach tvTitle without findViewById. Because it is an
     * inner class, each holder keeps a reference to its adapter.
     */
    inner class NameViewHolder(val binding: ItemMailBoxNameBinding) : RecyclerView.ViewHolder(binding.root)
}

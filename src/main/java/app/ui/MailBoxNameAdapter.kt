package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import com.ellerix.main.databinding.ItemMailBoxNameBinding

class MailBoxNameAdapter(context: Context) : BaseListAdapter<String>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemMailBoxNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NameViewHolder, position: Int, mData: MutableList<String>) {
        // The text comes from getItemName(position), not from mData directly.
        holder.binding.tvTitle.text = getItemName(position)
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter.
     */
    inner class NameViewHolder(val binding: ItemMailBoxNameBinding) : RecyclerView.ViewHolder(binding.root)
}

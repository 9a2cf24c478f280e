/*
 * Base RecyclerView adapter that keeps its items in its own mutable list and leaves view creation
 * and binding to subclasses. onBindViewHolder runs the subclass bind with the whole list, then
 * bindClick, which forwards the view, item and position of a clicked row to the optional
 * callbacks. setData replaces the list contents in place and redraws every row.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(val context: Context) : RecyclerView.Adapter<VH>() {
    var onItemClick: ((view: View, item: T, position: Int) -> Unit)? = null
    var onItemLongClick: ((view: View, item: T, position: Int) -> Boolean)? = null
    var list: MutableList<T> = ArrayList()
    /**
     * Created on first access and wraps whatever list object is current then; setData refills that
     * same object rather than replacing it.
     */
    val liveData by lazy { MutableLiveData(list) }

    override fun getItemCount(): Int = list.size

    open fun getItem(position: Int): T {
        return list[position]
    }

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun bind(holder: VH, position: Int, list: List<T>)

    open fun setData(list: List<T>) {
        // Copying first keeps a caller who passes this adapter's own list from having it emptied
        // by the clear below.
        val newData = ArrayList(list)
        this.list.clear()
        this.list.addAll(newData)
        notifyDataSetChanged()
    }

    open fun bindClick(holder: VH, position: Int) {
        // The position is captured at bind time, and the item is read from list only when the
        // click happens.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(
                it,
                list[position],
                position
            )
        }
        // Without a long-click handler the event is still consumed
        holder.itemView.setOnLongClickListener {
            return@setOnLongClickListener onItemLongClick?.invoke(
                it,
                list[position],
                position
            ) ?: true
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateItemViewHolder(parent, viewType)
    }

    /**
     * Final, so every bind is followed by click wiring unless a subclass overrides bindClick.
     */
    final override fun onBindViewHolder(holder: VH, position: Int) {
        bind(holder, position, list)
        bindClick(holder, position)
    }
}

/*
 * Binds a list of ImagePsModel entries to item_main rows showing a name, a value text and an icon
 * from a drawable resource id. Row taps go by position to an optional ClickListener, and the list
 * given to the constructor is the one that is shown.
 */
package com.ellerix.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.R
import com.kelin.photoselector.model.ImagePsModel

class MainAdapter(val context: Context, private var list: List<ImagePsModel>) :
    RecyclerView.Adapter<MainAdapter.ViewHolder>() {
    private var clickListener: ClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_main, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean: ImagePsModel = list[position]
        holder.name.text = bean.name
        holder.value.text = bean.value
        // drawableId must name an existing drawable resource, because ContextCompat.getDrawable
        // throws for an unknown id.
        holder.iv.setImageDrawable(ContextCompat.getDrawable(context, bean.drawableId))
        holder.itemView.setOnClickListener {
            // Reports the position from the last bind; with no listener set the tap does nothing.
            clickListener?.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun getClickListener(): ClickListener? {
        return clickListener
    }

    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onClick(position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val value: TextView = itemView.findViewById(R.id.tv_value)
        val iv: ImageView = itemView.findViewById(R.id.iv_img)
    }
}

/*
 * Shows a list of PermissionBean.BuyInfo entries as a single-choice list. Each row shows the
 * entry's func_name. The row at mSelectPosition gets the stroked background, and every other row
 * gets the plain one. Tapping a row moves the selection, rebinds the old and new rows, and then
 * reports the tapped position to the AddMoreListener, if one is set.
 */
package com.ellerix.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.R
import com.ellerix.main.model.PermissionBean

class AddMoreAdapter(
    val context: Context,
    private var list: List<PermissionBean.BuyInfo>,
) : RecyclerView.Adapter<AddMoreAdapter.ViewHolder>() {

    private var addMoreListener: AddMoreListener? = null
    /**
     * Index of the highlighted row; starting at 0 makes the first row selected before any tap.
     */
    var mSelectPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_add_more, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvValue.text = list[position].func_name
        holder.itemView.setOnClickListener {
            // Both rows are rebound so their backgrounds swap: with row 2 selected, tapping row 5
            // rebinds row 2 with the plain shape and row 5 with the stroked one.
            val oldPosition = mSelectPosition
            mSelectPosition = position
            notifyItemChanged(oldPosition)
            notifyItemChanged(mSelectPosition)
            addMoreListener?.onClick(position)
        }
        if (mSelectPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.shape_8_background_stroke_1)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_8_background)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvValue: TextView = view.findViewById(R.id.tv_value)
    }

    interface AddMoreListener {
        fun onClick(p: Int)
    }

    fun getAddMoreListener(): AddMoreListener? {
        return addMoreListener
    }

    fun setAddMoreListener(addMoreListener: AddMoreListener?) {
        this.addMoreListener = addMoreListener
    }
}

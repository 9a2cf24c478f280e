/*
 * Shows order entries in a RecyclerView, one inflated item_order row per entry. ViewHolder looks
 * up the five text fields once per row, and onBindViewHolder fills them from the entry at that
 * position. A tap on a row is passed to moreListener along with the row index.
 */
package com.ellerix.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.R
import com.ellerix.main.model.OrderBean
import com.ellerix.main.utils.DateUtils

class MyOrderAdapter(val context: Context, private var list: List<OrderBean.OrderInfoBean>) :
    RecyclerView.Adapter<MyOrderAdapter.ViewHolder>() {

    /**
     * Callback for row taps, where p is the position the row was bound at.
     */
    interface MoreListener {
        fun onClick(p: Int)
    }

    var moreListener: MoreListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        holder.name.setText(bean.sku_name)
        holder.no.setText(bean.order_no)
        // The localized date label is followed by created_at, formatted as year-month-day.
        holder.date.setText(context.getString(R.string.order_date)+DateUtils.getDateToFormat(bean.created_at, "yyyy-MM-dd"))
        holder.status.setText(bean.order_status_text)
        // Amount and currency code are joined with no separator between them.
        holder.price.setText(bean.amount + bean.currency_code)
        holder.itemView.setOnClickListener {
            // When no listener has been set, the tap does nothing.
            moreListener?.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val no: TextView = view.findViewById(R.id.tv_no)
        val date: TextView = view.findViewById(R.id.tv_date)
        val status: TextView = view.findViewById(R.id.tv_status)
        val price: TextView = view.findViewById(R.id.tv_price)
    }
}

/*
 * Shows each BuyInfo's func_name in a list where one row is highlighted as selected. The bind code
 * and the click handler share selectedPosition. A click stores the new index, rebinds the previous
 * and the new rows so their backgrounds swap, then tells the listener. The field starts at 0, so
 * the first row shows as selected before any click.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.model.PermissionBean

import com.ellerix.main.R

class BuyInfoAdapter(
    val context: Context,
    var list: List<PermissionBean.BuyInfo>
) :
    RecyclerView.Adapter<BuyInfoAdapter.TextViewHolder>() {

    var listener: OnItemClickListener? = null
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_buy_info, parent, false)
        return TextViewHolder(view)
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.textView.text = list[position].func_name
        holder.itemView.setOnClickListener {
            val oldPosition = selectedPosition
            selectedPosition = position
            // Example: with 2 selected, tapping 5 rebinds rows 2 and 5, giving 2 the normal
            // background and 5 the selected one. Tapping the already selected row only rebinds it
            // twice.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
            listener?.onClick(position)
        }
        // Both branches set a background because a recycled view keeps whatever background it had
        // last.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.bg_item_selected)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_item_normal)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class TextViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tv_value)
    }

    interface OnItemClickListener {
        fun onClick(p: Int)
    }
}

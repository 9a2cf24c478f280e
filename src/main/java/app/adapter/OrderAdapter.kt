/*
 * Shows order records in a RecyclerView, one item_my_order row each. The holder caches the row's
 * views and the status text's original colors once. onBindViewHolder then fills in the name,
 * number, date and price, and a status label and icon chosen from the order's status text.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bean.AppLogger
import com.ellerix.main.R
import app.util5.DateUtil
import com.ellerix.main.model.OrderBean

class OrderAdapter(
    private val context: Context,
    private var list: List<OrderBean.OrderInfoBean>
) : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    companion object

    inner class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val tvNo: TextView = view.findViewById(R.id.tv_no)
        val tvDate: TextView = view.findViewById(R.id.tv_date)
        val tvStatus: TextView = view.findViewById(R.id.tv_status)
        /**
         * Captured once per holder from the inflated layout, before any bind changes the color, so
         * it keeps the layout's original status colors.
         */
        val defaultStatusColors = tvStatus.textColors
        val ivProduct: ImageView = view.findViewById(R.id.iv_help_status)
        val tvPrice: TextView = view.findViewById(R.id.tv_price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_order, parent, false)
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val bean = list[position]
        AppLogger.logger.log("MyOrderAdapter", "onBindViewHolder: bean = $bean")

        holder.name.text = bean.sku_name
        holder.tvNo.text = bean.order_no
        // The resource label is followed by created_at, formatted with the year-month-day pattern.
        holder.tvDate.text =
            context.getString(R.string.order_created_at) + DateUtil.formatDate(bean.created_at, "yyyy-MM-dd")
        holder.tvStatus.text = bean.order_status_text
        // Holders are recycled, so this resets any color an earlier "Success" bind left before the
        // when below decides.
        holder.tvStatus.setTextColor(holder.defaultStatusColors)
        // Amount and currency code are joined with no separator, so 12.5 and USD show as 12.5USD.
        holder.tvPrice.text = "${bean.amount}${bean.currency_code}"

        // The status icon and text follow the order status reported by the server
        when (bean.order_status_text) {
            "Success" -> {
                // This is the only branch that sets a non-default text color.
                holder.tvStatus.text = context.resources.getString(R.string.order_success)
                holder.tvStatus.setTextColor(context.resources.getColor(R.color.order_success))
                holder.ivProduct.setImageDrawable(context.getDrawable(R.drawable.ic_order_success))
            }

            "Full Refund" -> {
                // Reached only when the status text equals "Full Refund" exactly; it shares the
                // failed icon with the else branch.
                holder.tvStatus.text = "Full Refund"
                holder.ivProduct.setImageDrawable(context.getDrawable(R.drawable.ic_order_failed))
            }

            else -> {
                holder.tvStatus.text = "Failed"
                holder.ivProduct.setImageDrawable(context.getDrawable(R.drawable.ic_order_failed))
            }
        }
        // Item clicks are not handled
        holder.itemView.setOnClickListener { }
    }

    override fun getItemCount(): Int = list.size
}

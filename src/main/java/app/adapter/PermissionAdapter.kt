/*
 * Lists permission entries with their expiry text, renewal status and action buttons, and passes
 * taps to the host through actionListener. Each row also holds one AddMoreView per entry, first
 * from self_data and then from alone_data. Those views call onAddMore here, which fills and opens
 * one shared AddMoreDialog. The dialog's onBuy is then forwarded to addMoreListener. The string
 * codes button_type and automatically_subscribe decide which widgets are visible and what the
 * add-more button does. Both listeners are nullable, so taps made while no listener is assigned do
 * nothing.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.R

import app.ui.AddMoreDialog
import app.ui.AddMoreView

import app.util5.DimenUtil

import com.ellerix.main.dv.activity.BuyProductActivity
import com.ellerix.main.model.PermissionBean

class PermissionAdapter(val context: Context, private var list: MutableList<PermissionBean>) :
    RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder>(), AddMoreView.AddMoreListener,
    AddMoreDialog.BuyListener {

    /**
     * Receives the purchase details that come back from the dialog through onBuy; while it is null
     * they are dropped.
     */
    var addMoreListener: AddMoreListener? = null

    var actionListener: ActionListener? = null

    /**
     * Created on the first onAddMore and then reused for every row, so the listener and data are
     * set again before each show.
     */
    private val addMoreDialog by lazy {
        AddMoreDialog(context)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Called by the AddMoreView children; pay_channel is the parent permission's channel, as
     * passed in bindChildPermissions.
     */
    override fun onAddMore(item: PermissionBean.ChildPermission, pay_channel: String) {
        addMoreDialog.setListener(this)
        addMoreDialog.setData(item, pay_channel)
        addMoreDialog.show()
    }

    /**
     * Forwards every argument unchanged; the dialog only talks to this adapter, so this is how a
     * purchase reaches the host.
     */
    override fun onBuy(
        url: String?, permissionId: String?, detailId: String?, pay_channel: String?,
        skuId: String?
    ) {
        addMoreListener?.addMore(url, permissionId, detailId, pay_channel, skuId)
    }

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val permissionBean = list[position]
        holder.name.text = permissionBean.permissions_name
        holder.tvExpires.text = permissionBean.failure_time_text

        // The position is captured when the row is bound and passed as it is to onClick.
        holder.itemView.setOnClickListener {
            actionListener?.onClick(position)
        }

        holder.ivComplaint.setOnClickListener {
            actionListener?.disSubscribeForGoogle(permissionBean.pay_channel)
        }

        holder.tvCancel.setOnClickListener {
            actionListener?.disSubscribeForICart(
                permissionBean.id,
                permissionBean.permissions_name
            )
        }

        holder.tvAddMore.setOnClickListener {
            // button_type "5" opens BuyProductActivity instead of renewing; otherwise Google-paid
            // entries go to renewGoogle and every other entry goes to renewICart with its buy_url.
            if ("5" == permissionBean.button_type) {
                context.startActivity(Intent(context, BuyProductActivity::class.java))
                return@setOnClickListener
            }
            if (permissionBean.isGooglePay()) {
                // automatically_subscribe "0" gives skuType 1 and any other value gives 2; for
                // example "1" gives 2.
                val isCancel = "0" == permissionBean.automatically_subscribe
                actionListener?.renewGoogle(
                    permissionBean.sku_id,
                    if (isCancel) 1 else 2,
                    permissionBean.id
                )
            } else {
                actionListener?.renewICart(permissionBean.buy_url, permissionBean.id)
            }
        }

        // For button_type "5" the status row is always hidden, and only the expiry colour shows
        // whether the entry is active.
        if ("5" == permissionBean.button_type) {
            holder.layStatus.visibility = View.GONE
            if (permissionBean.isActive()) {
                holder.tvExpires.setTextColor(ContextCompat.getColor(context, R.color.active))
            } else {
                holder.tvExpires.setTextColor(ContextCompat.getColor(context, R.color.inactive))
            }
        } else {
            // An inactive entry hides the status row; an active one shows "on" for "1", "canceled"
            // for "2", and hides the row for any other code.
            if (!permissionBean.isActive()) {
                holder.layStatus.visibility = View.GONE
                holder.tvExpires.setTextColor(ContextCompat.getColor(context, R.color.inactive))
            } else {
                holder.tvExpires.setTextColor(ContextCompat.getColor(context, R.color.active))
                when (permissionBean.automatically_subscribe) {

                    "1" -> {
                        holder.layStatus.visibility = View.VISIBLE
                        holder.tvStatus.text =
                            context.getString(R.string.autoRenewOnText)
                        holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.active))
                    }
                    "2" -> {
                        holder.layStatus.visibility = View.VISIBLE
                        holder.tvStatus.text =
                            context.getString(R.string.autoRenewCanceledText)
                        holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.active))
                    }
                    else -> {
                        holder.layStatus.visibility = View.GONE
                    }
                }
            }
        }

        // "0" hides all three controls; "1" hides cancel and add-more and shows the complaint icon
        // only for Google or Apple payments; any other value, "5" included, shows add-more alone.
        when (permissionBean.button_type) {
            "0" -> {
                holder.tvCancel.visibility = View.GONE
                holder.tvAddMore.visibility = View.GONE
                holder.ivComplaint.visibility = View.GONE
            }
            "1" -> {
                holder.tvCancel.visibility = View.GONE
                holder.tvAddMore.visibility = View.GONE
                if (permissionBean.isGoogleOrApplePay()) {
                    holder.ivComplaint.visibility = View.VISIBLE
                } else {
                    holder.ivComplaint.visibility = View.GONE
                }

            }
            else -> {
                holder.tvAddMore.visibility = View.VISIBLE
                holder.ivComplaint.visibility = View.GONE
                holder.tvCancel.visibility = View.GONE
            }
        }

        // Both labels get the same button_text; the visibility rules above decide which one is
        // shown.
        holder.tvAddMore.text = permissionBean.button_text
        holder.tvCancel.text = permissionBean.button_text

        bindChildPermissions(holder, position)


    }

    /**
     * removeAllViews comes first because the holder is recycled; without it, child views from
     * earlier bindings would pile up. Each entry gets a full-width AddMoreView with a 10dp top
     * margin, and each reports back to this adapter.
     */
    private fun bindChildPermissions(holder: PermissionViewHolder, position: Int) {
        holder.layRoot.removeAllViews()
        val permissionBean = list[position]
        permissionBean.self_data.forEach {
            val addMoreView = AddMoreView(context)
            holder.layRoot.addView(addMoreView)
            addMoreView.setData(it, permissionBean.pay_channel)
            addMoreView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = DimenUtil.dp(context, 10f)
            }
            addMoreView.addMoreCallBack = this
        }
        permissionBean.alone_data.forEach {
            val addMoreView = AddMoreView(context)
            holder.layRoot.addView(addMoreView)
            addMoreView.setData(it, permissionBean.pay_channel)
            addMoreView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = DimenUtil.dp(context, 10f)
            }
            addMoreView.addMoreCallBack = this
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        return PermissionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_permission, parent, false)
        )
    }


    /**
     * Looks up the views once per holder, so binding does not repeat the findViewById calls.
     */
    inner class PermissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val name: TextView = itemView.findViewById(R.id.tv_name)
        val tvExpires: TextView = itemView.findViewById(R.id.tv_expires)
        val tvAddMore: TextView = itemView.findViewById(R.id.tv_addMore)
        val laySku: ConstraintLayout = itemView.findViewById(R.id.laySku)
        val layRoot: LinearLayout = itemView.findViewById(R.id.layRoot)
        val layStatus: LinearLayout = itemView.findViewById(R.id.layStatus)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        val tvCancel: TextView = itemView.findViewById(R.id.tv_cancel)
        val ivComplaint: ImageView = itemView.findViewById(R.id.ivPlaint)
    }

    /**
     * Implemented by the host; onClick receives the row position, and the other methods receive
     * the ids, channel or URL taken from the tapped row's bean.
     */
    interface ActionListener {

        fun disSubscribeForGoogle(channel: String)

        fun disSubscribeForICart(skuId: String, permissionName: String)

        fun renewGoogle(skuId: String, skuType: Int, permissionId: String)

        fun renewICart(url: String, permissionId: String)

        fun onClick(p: Int)
    }

    /**
     * Receives the values the dialog passes to onBuy, unchanged and possibly null.
     */
    interface AddMoreListener {
        fun addMore(
            url: String?, permissionId: String?, detailId: String?, pay_channel: String?, skuId: String?
        )
    }

}

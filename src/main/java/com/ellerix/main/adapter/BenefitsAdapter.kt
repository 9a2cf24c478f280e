/*
 * Binds a list of PermissionBean items into item_benefit rows. Each row shows a name, an expiry
 * date, a subscription status and one action control, and the control is chosen by button_type. A
 * container in each row is then filled with one AddedServiceView per self_data and alone_data
 * entry. Row taps and renew or cancel actions go to the BenefitsCallBack set through setCallBack.
 * Add-more requests, whether they come straight from a child view or through the shared
 * AddMoreDialog, are forwarded to addMoreCallBack. Both callbacks are nullable, so actions fired
 * before they are assigned are dropped.
 */
package com.ellerix.main.adapter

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
import com.ellerix.main.activity.BuyProductActivity
import com.ellerix.main.model.PermissionBean
import com.ellerix.main.utils.DensityUtils
import com.ellerix.main.view.AddMoreDialog
import com.ellerix.main.view.AddedServiceView

/**
 * Acts as the listener for every AddedServiceView it creates and for its own dialog, so all add-on
 * events are funnelled through this adapter.
 */
class BenefitsAdapter(val context: Context, private var list: List<PermissionBean>) :
    RecyclerView.Adapter<BenefitsAdapter.ViewHolder>(), AddedServiceView.AddMoreCallBack,
    AddMoreDialog.ClickItem {

    /**
     * Receiver for add-on purchases; addMore and clickAddMore both forward to it with their
     * arguments unchanged, and it stays null until a caller assigns it.
     */
    var addMoreCallBack: AddMoreCallBack? = null

    private var callBack: BenefitsCallBack? = null

    /**
     * dialog
     */
    val dialog by lazy { AddMoreDialog(context) }

    /**
     * Looks up the row's views once per inflated row, so rebinding a recycled row reuses them
     * instead of searching the layout again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val name: TextView = view.findViewById(R.id.tv_name)
        val date: TextView = view.findViewById(R.id.tv_expires)
        val statusTittle: TextView = view.findViewById(R.id.tv_status)
        val statusLay: LinearLayout = view.findViewById(R.id.layStatus)

        val ivPlaint: ImageView = view.findViewById(R.id.ivPlaint)
        val tvRenew: TextView = view.findViewById(R.id.tv_addMore)
        val rootLay: LinearLayout = view.findViewById(R.id.layRoot)
        val skuLay: ConstraintLayout = view.findViewById(R.id.laySku)
        val tvCancel: TextView = view.findViewById(R.id.tv_cancel)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_benefit, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder, position: Int
    ) {
        // The listeners below capture this bean and position, and each rebind replaces them with
        // fresh ones.
        val bean = list[position]
        // 产品名称
        holder.name.text = bean.permissions_name
        // 过期时间
        holder.date.text = bean.failure_time_text
        // item 点击
        holder.itemView.setOnClickListener {
            callBack?.onClick(position)
        }

        // 操作
        holder.ivPlaint.setOnClickListener {
            // Only the pay channel is passed, so the receiver decides how to cancel through that
            // store.
            callBack?.disSubscribeForGoogle(bean.pay_channel)
        }

        //  iCart 取消订阅
        holder.tvCancel.setOnClickListener {
            // The bean's id is passed into the callback's skuId parameter, along with the display
            // name.
            callBack?.disSubscribeForICart(bean.id, bean.permissions_name)
        }
        holder.tvRenew.setOnClickListener {
            // Renew has three routes. button_type "5" opens BuyProductActivity without using the
            // callback, Google-paid items go to renewGoogle, and all others go to renewICart with
            // buy_url. For a Google bean with automatically_subscribe "0" the type is 1; any other
            // value gives 2.
            if ("5" == bean.button_type) {
                //前往购买
                context.startActivity(Intent(context, BuyProductActivity::class.java))
            } else if (bean.isGooglePay()) {
                // 续费1， 取消订阅 2
                val type = if ("0" == bean.automatically_subscribe) 1 else 2
                // google 商品 续费操作
                callBack?.renewGoogle(bean.sku_id, type, bean.id)
            } else {
                // ICart 商品 续费操作
                callBack?.renewICart(bean.buy_url, bean.id)
            }
        }
        // For button_type "5" the status row is always hidden and only the date colour reflects
        // isActive: primary text colour when active, red otherwise.
        if ("5" == bean.button_type) {
            holder.statusLay.visibility = View.GONE
            // 到期时间颜色
            if (bean.isActive()) {
                holder.date.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary))
            } else {
                holder.date.setTextColor(ContextCompat.getColor(context, R.color.color_D9011C))
            }
        } else {
            // An expired bean hides the status row whatever automatically_subscribe says.
            if (!bean.isActive()) {
                // 过期 不显示状态
                holder.statusLay.visibility = View.GONE
                // 到期 status: 到期时间
                holder.date.setTextColor(ContextCompat.getColor(context, R.color.color_D9011C))
            } else {
                // 未过期
                holder.date.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary))
                // Only "1" and "2" show a status. For an active bean, "1" shows sub_status_active
                // in colorPrimary, "2" shows sub_status_cancel in colorTextAccent, and any other
                // value hides the row.
                when (bean.automatically_subscribe) {
                    "1" -> {
                        // 自动续费 显示状态
                        holder.statusLay.visibility = View.VISIBLE
                        holder.statusTittle.text =
                            context.getString(R.string.sub_status_active)
                        holder.statusTittle
                            .setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.colorPrimary
                                )
                            )
                    }
                    "2" -> {
                        // 已取消自动续费 显示状态
                        holder.statusLay.visibility = View.VISIBLE
                        holder.statusTittle.text =
                            context.getString(R.string.sub_status_cancel)
                        holder.statusTittle
                            .setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.colorTextAccent
                                )
                            )
                    }
                    else -> {
                        // 类型未知
                        holder.statusLay.visibility = View.GONE
                    }
                }
            }
        }

        // 控制按钮的显示
        when (bean.button_type) {
            "0" -> {
                // 不显示
                holder.tvRenew.visibility = View.GONE
                // Each branch sets all three controls because rows are recycled; leaving one unset
                // would keep whatever the previous bean showed.
                holder.tvCancel.visibility = View.GONE
                holder.ivPlaint.visibility = View.GONE
            }
            "1" -> {
                // 取消订阅
                holder.tvRenew.visibility = View.GONE
                // Google or Apple subscriptions show the icon that triggers disSubscribeForGoogle;
                // other channels show the text button that triggers disSubscribeForICart.
                if (bean.isGoogleOrApplePay()) {
                    holder.tvCancel.visibility = View.GONE
                    holder.ivPlaint.visibility = View.VISIBLE
                } else {
                    holder.tvCancel.visibility = View.VISIBLE
                    holder.ivPlaint.visibility = View.GONE
                }
            }
            else -> {
                // 续费 , 前往购买
                holder.tvRenew.visibility = View.VISIBLE
                // Every other type, including "5", shows only the renew button, and its click
                // handler then picks between purchase and renewal.
                holder.tvCancel.visibility = View.GONE
                holder.ivPlaint.visibility = View.GONE
            }
        }

        // 设置按钮内容
        holder.tvRenew.text = bean.button_text
        // Both buttons get the same server text, and only the visible one displays it.
        holder.tvCancel.text = bean.button_text

        // 设置增购商品
        showAddedService(holder, position)

    }

    /**
     * Clears the container first because a recycled row still holds the previous bean's children.
     * It then adds self_data entries before alone_data entries, each as a new view with a 10 dp
     * top margin. Empty lists leave the container empty.
     */
    private fun showAddedService(holder: ViewHolder, position: Int) {
        holder.rootLay.removeAllViews()
        val bean = list[position]
        bean.self_data.forEach {
            AddedServiceView(context).apply {
                holder.rootLay.addView(this)
                this.setData(it, bean.pay_channel)
                this.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = DensityUtils.dp2px(context, 10f)
                }
                // Registering the adapter routes this child's addMore and showDialog events back
                // here.
                this.setAddMoreCallBack(this@BenefitsAdapter)
            }
        }
        // Built the same way as the self_data views, so these entries appear below them in list
        // order.
        bean.alone_data.forEach {
            AddedServiceView(context).apply {
                holder.rootLay.addView(this)
                this.setData(it, bean.pay_channel)
                this.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = DensityUtils.dp2px(context, 10f)
                }
                this.setAddMoreCallBack(this@BenefitsAdapter)
            }
        }

    }

    override fun getItemCount(): Int {
        // Added-service views live inside a row, so the row count is just the bean count.
        return list.size
    }

    interface AddMoreCallBack {
        /**
         * Implemented by the host to start an add-on purchase with the identifiers collected from
         * a child view or the dialog.
         */
        fun addMore(url: String, permissionId: String, detailId: String, pay_channel: String, skuId: String)
    }

    /**
     * Host-side handlers for row taps and for the cancel and renew buttons bound above.
     */
    interface BenefitsCallBack {
        // 点击 item
        fun onClick(p: Int)
        // 取消谷歌的订阅
        fun disSubscribeForGoogle(channel: String)
        // 取消订阅 ICart
        fun disSubscribeForICart(skuId: String, permissionName: String)
        // google 的续费，取消订阅
        fun renewGoogle(skuId: String, skuType: Int, permissionId: String)
        // iCart 的续费
        fun renewICart(url: String, permissionId: String)
    }

    fun getCallBack(): BenefitsCallBack? {
        return callBack
    }

    /**
     * Passing null turns off every row action without an error, because each call site uses a safe
     * call.
     */
    fun setCallBack(callBack: BenefitsCallBack?) {
        this.callBack = callBack
    }

    override fun addMore(
        url: String, permissionId: String, detailId: String, pay_channel: String, skuId: String
    ) {
        // Called by an AddedServiceView and passed through unchanged.
        addMoreCallBack?.addMore(url, permissionId, detailId, pay_channel, skuId)
    }

    override fun showDialog(data: PermissionBean.ChildPermission, channel: String) {
        // One dialog is shared by all rows and created on first use, so the click target and data
        // are reset before each show to reflect the child that asked for it.
        dialog.setClick(this)
        dialog.setData(data, channel)
        dialog.show()

    }

    override fun clickAddMore(
        url: String, permissionId: String, detailId: String, pay_channel: String, skuId: String
    ) {
        // Same forwarding as addMore, for a selection made inside the dialog.
        addMoreCallBack?.addMore(url, permissionId, detailId, pay_channel, skuId)
    }

}

/*
 * Shows one card per PermissionBean with its name, expiry text, a status badge and at most one
 * action control. Below each card it lists one AddedServiceView for every child permission, taking
 * self_data first and then alone_data. The only action handled here is renew when button_type is
 * "5", which opens BuyProductActivity; every other tap goes to the BenefitsCallBack set by
 * setCallBack. Child views report back through this adapter: an add-more request is passed
 * straight to the AddMoreCallBack, while showDialog opens the shared AddMoreDialog, whose
 * clickAddMore is passed on the same way. Either callback may be null, and then those taps do
 * nothing.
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
 * Implements both the child-view and dialog callbacks, so every add-more request reaches the host
 * through the single addMoreCallBack.
 */
class BenefitsExpireAdapter(val context: Context, private var list: List<PermissionBean>) : RecyclerView.Adapter<BenefitsExpireAdapter.ViewHolder>(),AddedServiceView.AddMoreCallBack, AddMoreDialog.ClickItem {
    private var callBack: BenefitsCallBack? = null
    private var addMoreCallBack: AddMoreCallBack? = null
    /**
     * Built on the first showDialog and reused for every item; each call replaces its click target
     * and data before showing.
     */
    val dialog: AddMoreDialog by lazy { AddMoreDialog(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_benefit, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean: PermissionBean = list[position]
        holder.name.text = bean.permissions_name
        holder.date.text = bean.failure_time_text
        // Listeners are reassigned on every bind, so a recycled row reports the bean it currently
        // shows, not one from an earlier bind.
        holder.itemView.setOnClickListener {callBack?.onClick(position)  }
        holder.ivPlaint.setOnClickListener {  callBack?.disSubscribeForGoogle(bean.pay_channel) }
        holder.tvCancel.setOnClickListener {callBack?.disSubscribeForICart(bean.id,bean.permissions_name)}
        // button_type "5" is checked before the channel, so it opens the purchase screen even for
        // Google-paid items. For Google pay, automatically_subscribe "0" gives renewType 1, and
        // any other value, including "2", gives 2.
        holder.tvRenew.setOnClickListener {
            //去购买购买
            if ("5" == bean.button_type) {
                context.startActivity(Intent(context, BuyProductActivity::class.java))
            } else if (bean.isGooglePay()) {
                val type: Int = if ("0" == bean.automatically_subscribe) 1 else 2
                callBack?.renewGoogle(bean.sku_id, type, bean.id)
            } else {
                callBack?.renewICart(bean.buy_url, bean.id)
            }
        }

        // Every branch sets both badge visibilities, so a recycled row can't keep a badge from its
        // previous bean. With "5" both badges are hidden and only the date colour shows isActive.
        // Otherwise an inactive bean shows the expired badge with a red date.
        if ("5" == bean.button_type) {
            holder.statusLay.visibility = View.GONE
            holder.layExpired.visibility = View.GONE
            if (bean.isActive) {
                holder.date.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary))
            } else {
                holder.date.setTextColor(ContextCompat.getColor(context, R.color.color_D9011C))
            }
        } else if (!bean.isActive) {
            holder.layExpired.visibility = View.VISIBLE
            holder.statusLay.visibility = View.GONE
            holder.date.setTextColor(ContextCompat.getColor(context, R.color.color_D9011C))
        }  else {
            holder.date.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary))
            holder.layExpired.visibility = View.GONE
            //是否属于订阅服务 0-否 1-是 2-已取消
            val  daysSub =bean.automatically_subscribe
            // Only "1" and "2" show the status badge, each with its own text and colour; "0" and
            // any unknown value hide it.
            if ("1" == daysSub) {
                holder.statusLay.visibility = View.VISIBLE
                holder.statusTittle.text = context.getString(R.string.sub_status_active)
                holder.statusTittle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else if ("2" == daysSub) { //取消订阅的
                holder.statusLay.visibility = View.VISIBLE
                holder.statusTittle.text = context.getString(R.string.sub_status_cancel)
                holder.statusTittle.setTextColor(ContextCompat.getColor(context, R.color.colorTextAccent))
            } else {
                holder.statusLay.visibility = View.GONE
            }
        }

        // At most one of the three controls stays visible. "0" shows none. "1" shows the plaint
        // icon for Google or Apple pay and the cancel text for other channels. Any other value,
        // including "5", shows renew.
        if ("0" == bean.button_type) {
            holder.tvRenew.visibility = View.GONE
            holder.tvCancel.visibility = View.GONE
            holder.ivPlaint.visibility = View.GONE
        } else if ("1" == bean.button_type) {
            holder.tvRenew.visibility = View.GONE
            if (bean.isGoogleOrApplePay()) {
                holder.tvCancel.visibility = View.GONE
                holder.ivPlaint.visibility = View.VISIBLE
            } else {
                holder.tvCancel.visibility = View.VISIBLE
                holder.ivPlaint.visibility = View.GONE
            }
        } else {
            holder.tvRenew.visibility = View.VISIBLE
            holder.tvCancel.visibility = View.GONE
            holder.ivPlaint.visibility = View.GONE
        }
        // Both text controls get the same button_text, because at most one of them is visible.
        holder.tvRenew.text = bean.button_text
        holder.tvCancel.text = bean.button_text
        showAddedService(holder, position)
    }


    private fun showAddedService(holder: ViewHolder, position: Int) {
        // Clears the child views first; without this a recycled holder would keep the previous
        // bean's services and add new ones below them.
        holder.rootLay.removeAllViews()
        val bean: PermissionBean = list[position]
        // Each child row fills the width, has a 10dp top margin and uses this adapter as its
        // callback; alone_data rows follow below.
        for (data: PermissionBean.ChildPermission in bean.self_data) {
            val serviceView = AddedServiceView(context)
            holder.rootLay.addView(serviceView)
            serviceView.setData(data,bean.pay_channel)
            val params =  LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = DensityUtils.dp2px(context, 10f)
            serviceView.layoutParams = params
            serviceView.setAddMoreCallBack(this)
        }

        for (data: PermissionBean.ChildPermission in bean.alone_data) {
            val serviceView = AddedServiceView(context)
            holder.rootLay.addView(serviceView)
            serviceView.setData(data,bean.pay_channel)
            val params =  LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = DensityUtils.dp2px(context, 10f)
            serviceView.layoutParams = params
            serviceView.setAddMoreCallBack(this)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun getAddMoreCallBack(): AddMoreCallBack? {
        return addMoreCallBack
    }

    fun setAddMoreCallBack(addMoreCallBack: AddMoreCallBack?) {
        this.addMoreCallBack = addMoreCallBack
    }

    fun getCallBack(): BenefitsCallBack? {
        return callBack
    }

    fun setCallBack(callBack: BenefitsCallBack?) {
        this.callBack = callBack
    }

    /**
     * Passes the child view's request on unchanged; it is dropped when no AddMoreCallBack is set.
     */
    override fun addMore(
        url: String?,
        permissionId: String?,
        detailId: String?,
        pay_channel: String?,
        skuId: String?,
    ) {
        if (addMoreCallBack!=null){
            addMoreCallBack!!.addMore(url, permissionId, detailId, pay_channel, skuId)
        }
    }

    /**
     * The click target is set before show, so the dialog's clickAddMore comes back to this
     * adapter.
     */
    override fun showDialog(data: PermissionBean.ChildPermission, channel: String) {
        dialog.setClick(this)
        dialog.setData(data, channel)
        dialog.show()
    }


    /**
     * Ends the same way as addMore, so the dialog path and the inline path reach the host through
     * the same call.
     */
    override fun clickAddMore(
        url: String?,
        permissionId: String?,
        detailId: String?,
        pay_channel: String?,
        skuId: String?,
    ) {
        if (addMoreCallBack!=null){
            addMoreCallBack!!.addMore(url, permissionId, detailId, pay_channel, skuId)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val date: TextView = itemView.findViewById(R.id.tv_expires)
        val  statusTittle: TextView = itemView.findViewById(R.id.tv_status)
        val  statusLay: LinearLayout = itemView.findViewById(R.id.layStatus)
        val  layExpired: LinearLayout = itemView.findViewById(R.id.layExpired)
        val  ivPlaint: ImageView = itemView.findViewById(R.id.ivPlaint)
        val  tvRenew: TextView = itemView.findViewById(R.id.tv_addMore)
        val rootLay: LinearLayout = itemView.findViewById(R.id.layRoot)
        val skuLay: ConstraintLayout = itemView.findViewById(R.id.laySku)
        val  tvCancel: TextView = itemView.findViewById(R.id.tv_cancel)
    }


    /**
     * Implemented by the host to run purchases and cancellations; renewType is 1 or 2, as worked
     * out in the renew listener.
     */
    interface BenefitsCallBack{
        fun onClick(position: Int)
        fun renewGoogle(skuId: String, renewType: Int, permissionId: String)
        fun renewICart(url: String, permissionId: String)
        fun disSubscribeForGoogle(channel: String);
        fun disSubscribeForICart(permissionId: String, permissionName: String)
    }


    interface AddMoreCallBack{
        fun addMore(
            url: String?,
            permissionId: String?,
            detailId: String?,
            pay_channel: String?,
            skuId: String?,
        )
    }
}

/*
 * Shows the logged-in user's benefits in two lists, active and expired, and handles renewing them,
 * adding to them and cancelling them. BenefitsViewModel publishes the data through permissions,
 * and observeData sorts it into the two lists behind two PermissionAdapter instances. Adapter
 * callbacks send the user to Google or ICart payment through the base class, or open the cancel
 * dialogs. The permissionId field carries the ID picked in disSubscribeForICart to the later
 * subscribeCancel call and to the order recorded after a successful payment.
 */
package com.ellerix.main.dv.activity

import app.adapter.PermissionAdapter
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.main.databinding.ActivityBenefitsBinding
import com.ellerix.main.model.ConfirmOrderBean
import com.ellerix.main.model.PermissionBean
import com.ellerix.main.model.UserManager
import app.event.AnalyticsKeys
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util5.Outcome
import com.ellerix.main.R
import app.support.UmengEventTracker
import app.ui.NormalDialog
import app.ui.UnSubscribeDialog
import app.log.Logger
import app.viewmodel.BenefitsViewModel

class BenefitsActivity : BaseICartActivity<ActivityBenefitsBinding>(),
                         PermissionAdapter.ActionListener,
                         UnSubscribeDialog.SubscribeCancelListener,
                         PermissionAdapter.AddMoreListener,
                         View.OnClickListener {
    
    private val vm by lazy { BenefitsViewModel() }
    /**
     * Starts true, so the first tap on the toggle hides the expired list.
     */
    private var isShowExpire = true
    /**
     * Both lists are handed to the adapters by reference, so they are changed in place and never
     * reassigned; otherwise notifyDataSetChanged would redraw the old data.
     */
    private var list: MutableList<PermissionBean> = mutableListOf()
    private var listExpire: MutableList<PermissionBean> = mutableListOf()
    private val adapter by lazy { PermissionAdapter(this@BenefitsActivity, list) }
    private val adapterExpire by lazy { PermissionAdapter(this@BenefitsActivity, listExpire) }
    private val googleDialog by lazy { NormalDialog(this@BenefitsActivity) }
    private val unSubScribeDialog by lazy { UnSubscribeDialog(this@BenefitsActivity) }
    private val cancelSuccessDialog by lazy { NormalDialog(this@BenefitsActivity) }
    /**
     * Set only in disSubscribeForICart. subscribeCancel sends it with the cancel code, and
     * onPaySuccessFul records it with the order.
     */
    var permissionId = ""

    override fun getViewBinding(): ActivityBenefitsBinding = ActivityBenefitsBinding.inflate(layoutInflater)
    override fun initView() = mBinding.run {
        UmengEventTracker.trackEvent(
            this@BenefitsActivity, AnalyticsKeys.mybenefitsPage,
            mapOf("view" to "view")
        )
        
        setTranslucentStatus()
        
        recycleView.layoutManager = LinearLayoutManager(this@BenefitsActivity)
        recycleView.adapter = adapter
        adapter.addMoreListener = this@BenefitsActivity
        adapter.actionListener = this@BenefitsActivity
        
        //已经过期或者
        recycleViewExpire.layoutManager = LinearLayoutManager(this@BenefitsActivity)
        recycleViewExpire.adapter = adapterExpire
        adapterExpire.addMoreListener = this@BenefitsActivity
        adapterExpire.actionListener = this@BenefitsActivity
        
        // 监听结果
        observeData()
        // Confirming the unsubscribe dialog calls subscribeCancel below, which uses the
        // permissionId stored when the dialog was opened.
        unSubScribeDialog.subscribeCancelListener = this@BenefitsActivity
        
        tvMore.setOnClickListener {// 点击新增权益
            startActivity(Intent(this@BenefitsActivity, BuyProductActivity::class.java))
            UmengEventTracker.trackEvent(
                this@BenefitsActivity,
                AnalyticsKeys.skuPage,
                mapOf("view" to "mybenefits_page")
            )
            
            UmengEventTracker.trackEvent(
                this@BenefitsActivity, AnalyticsKeys.mybenefitsPage,
                mapOf("click_view_more" to "click")
            )
        }
        mBinding.tvExpiresStatus.setOnClickListener(this@BenefitsActivity)
        mBinding.ivDown.setOnClickListener(this@BenefitsActivity)
        
        connection()
        
        // /进度条
        showLoading()
    }
    
    override fun onClick(p: Int) {}
    
    // 展开或收起已过期的权益
    override fun onClick(view: View?) {
        // tvExpiresStatus and ivDown both end up here, so either one flips the same flag and
        // switches the expired list between GONE and VISIBLE.
        if (isShowExpire) {
            mBinding.recycleViewExpire.visibility = View.GONE
            isShowExpire = false
        } else {
            mBinding.recycleViewExpire.visibility = View.VISIBLE
            isShowExpire = true
        }
    }
    
    override fun onPayFailed() {
        super.onPayFailed()
        toast(getString(R.string.pay_failed))
    }
    
    override fun onPaySuccessFul(orderBean: ConfirmOrderBean) {
        super.onPaySuccessFul(orderBean)
        // The coroutine runs in lifecycleScope, so if the activity is destroyed during the 8000 ms
        // delay, the success screen is never opened and finish is never reached.
        lifecycleScope.launch {
            showLoading()
            Outcome.record(orderBean, permissionId)
            UmengEventTracker.trackEvent(
                this@BenefitsActivity, AnalyticsKeys.mybenefitsPage,
                mapOf("renew_success" to "view")
            )
            delay(8000)
            hideLoading()
            val i = Intent(this@BenefitsActivity, PaySuccessActivity::class.java)
            i.putExtra("data", orderBean)
            startActivity(i)
            finish()
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Runs every time the screen comes back to the front, so the list is reloaded after
        // returning from BuyProductActivity or a payment flow.
        if (UserManager.isLogin()) {
            vm.refresh()
        } else {
            finish()
        }
    }
    
    /**
     * 监听数据
     */
    private fun observeData() {
        vm.permissions.observe(this@BenefitsActivity) { permissions ->
            hideLoading()
            // Both lists are cleared before each split, so a repeated emission replaces the old
            // items instead of adding to them.
            list.clear()
            listExpire.clear()
            if (!permissions.isNullOrEmpty()) {
                // For example, an input of [A active, B expired, C expired] gives list [A] and
                // listExpire [B, C]; the reverse on the next line then turns listExpire into [C,
                // B].
                permissions.forEach { p -> if (p.isActive()) list.add(p) else listExpire.add(p) }
                listExpire.reverse()
                Logger.log("${list.size} ${listExpire.size} ")
                // Views are only switched on here when a list has items. A null or empty result
                // leaves every visibility as it already was.
                if (list.isNotEmpty() || listExpire.isNotEmpty()) {
                    mBinding.layEmpty.visibility = View.GONE
                }
                if (list.isNotEmpty()) {
                    mBinding.recycleView.visibility = View.VISIBLE
                }
                if (listExpire.isNotEmpty()) {
                    mBinding.layExpired.visibility = View.VISIBLE
                }
            }
            
            // Both adapters are notified even for an empty result, so the cleared lists are
            // redrawn as empty.
            adapter.notifyDataSetChanged()
            adapterExpire.notifyDataSetChanged()
        }
        
        // 取消结果监听
        vm.cancelState.observe(this@BenefitsActivity) { result ->
            hideLoading()
            // On success, the unsubscribe dialog closes, the reused success dialog is reset before
            // it gets its text, and the data is reloaded behind a loading indicator.
            if (result.type == vm.successType) {
                unSubScribeDialog.dismiss()
                
                cancelSuccessDialog.reset()
                cancelSuccessDialog.setValueText(getString(R.string.cancel_successful))
                
                cancelSuccessDialog.show()
                
                showLoading()
                vm.refresh()
            } else {
                // On failure, the unsubscribe dialog stays open and shows the same message that
                // the toast shows.
                unSubScribeDialog.showTip(result.stringRes)
                toast(result.stringRes)
            }
        }
    }
    
    // 续费
    override fun renewICart(
        url: String,
        permissionId: String
    ) {
        // The permissionId parameter shadows the field, so this call does not change the stored
        // field.
        goICartPay(url, permissionId, UserManager.email, UserManager.token)
    }
    
    override fun renewGoogle(skuId: String, skuType: Int, permissionId: String) {
        showLoading()
        goGooglePay(
            skuId, skuType, permissionId, UserManager.email, UserManager.token
        )
        UmengEventTracker.trackEvent(
            this@BenefitsActivity,
            AnalyticsKeys.mybenefitsPage,
            mapOf("click_renew" to "click")
        )
    }
    
    // 取消订阅 google
    override fun disSubscribeForGoogle(channel: String) {
        UmengEventTracker.trackEvent(
            this@BenefitsActivity, AnalyticsKeys.mybenefitsPage,
            mapOf("click_cancel_subscription" to "click")
        )
        
        googleDialog.setConfirmText(getString(R.string.ok))
        // A channel of "18" gives the label Google; any other value, including an empty one, gives
        // Apple.
        val channelStr = if ("18" == channel) "Google" else "Apple"
        val titleStr = String.format(getString(R.string.dissubscribe_google_title), channelStr)
        googleDialog.setValueText(titleStr)
        googleDialog.show()
    }
    
    // 取消订阅 icart
    override fun disSubscribeForICart(skuId: String, permissionName: String) {
        permissionId = skuId
        unSubScribeDialog.setSkuName(permissionName)
        unSubScribeDialog.show()
    }
    
    // 子权益加权益
    override fun addMore(url: String?, permissionId: String?, detailId: String?, pay_channel: String?, skuId: String?) {
        // Nothing happens unless url, permissionId, detailId and skuId are all non-null.
        // pay_channel may be null, and a null value takes the ICart branch.
        if (url != null && permissionId != null && detailId != null && skuId != null) {
            if (pay_channel == "18") {
                showLoading()
                // The Google path always passes skuType 1 and puts detailId last, while the ICart
                // call puts detailId before email.
                goGooglePay(
                    skuId, 1, permissionId, UserManager.email, UserManager.token, detailId
                )
            } else {
                goICartPay(url, permissionId, detailId, UserManager.email, UserManager.token)
            }
        }
    }
    
    override fun subscribeCancel(code: String) {
        showLoading()
        // The result comes back through cancelState, whose observer hides this loading indicator.
        vm.cancelSubscribe(permissionId, code)
    }
}

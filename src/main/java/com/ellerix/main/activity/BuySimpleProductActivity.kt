/*
 * Shows a purchase screen for subscription and one-time products. initView sets up the banner, the
 * clickable legal text and a three-column SKU grid, then fetches the SKU list from the server with
 * a timestamp and its signature. queryGooglePrice prices each returned SKU through mPayClient,
 * overwriting the price text of its first buy_list entry, before showSkuList fills the shared
 * skuAdapter. The buy button requires a logged-in user, and buy starts payment for whichever item
 * skuAdapter reports as selected. onPaySuccessFul reads that selection from the adapter again
 * rather than keeping it from buy, then reports the order, calls UserManager.setVip and opens
 * PaySuccessActivity.
 */
package com.ellerix.main.activity

import com.ellerix.main.dv.activity.WebActivity
import android.content.Intent
import android.graphics.Point
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import decoration.SpaceItemDecoration
import product.ProductQuery
import app.viewmodel.MainViewModel
import com.bumptech.glide.Glide
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.databinding.ActivityBuySimpleProductBinding
import com.ellerix.main.model.BannerBean
import com.ellerix.main.model.ConfirmOrderBean
import com.ellerix.main.model.SkuBean
import com.ellerix.main.model.UserManager
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.ellerix.main.R
import kotlinx.coroutines.launch
import adapter.SkuAdapter
import app.api.ApiService
import util.OrderReporter
import util.Signer
import tracking.AnalyticsEvents
import app.util5.StatisticsUtil as Analytics
import config.ApiConfig
import androidx.core.content.ContextCompat

class BuySimpleProductActivity : BaseActivity<ActivityBuySimpleProductBinding>() {

    /**
     * Created on the first showSkuList call. Until then buy and onPaySuccessFul do nothing,
     * because the selected-item lookup yields null.
     */
    private var skuAdapter: SkuAdapter? = null


    /**
     * Created on first access. onResume only touches it when the user is logged in.
     */
    private val mainVm by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    private val TAG = "BuySimpleProductActivit"

    override fun getViewBinding(): ActivityBuySimpleProductBinding =
        ActivityBuySimpleProductBinding.inflate(layoutInflater)

    /**
     * The first call builds the adapter with an empty click callback, notifies it and attaches it
     * to the grid. Later calls only pass the new items to setItems, without the explicit
     * notifyDataSetChanged of the first call.
     */
    private fun showSkuList(itemList: List<SkuBean>) {
        if (skuAdapter == null) {
            skuAdapter = SkuAdapter(this) { _, _ -> }
            skuAdapter?.setItems(itemList)
            skuAdapter?.notifyDataSetChanged()
            mBinding.recycleView.adapter = skuAdapter
        } else {
            skuAdapter?.setItems(itemList)
        }
    }


    /**
     * Formats the eula_policy_auto template with the three link labels, then makes the first
     * occurrence of each label clickable. A click opens WebActivity with the matching ApiConfig
     * URL plus the language suffix. Each label is used as a regex pattern and its match is
     * non-null-asserted, so the formatted text has to contain all three labels.
     */
    private fun buildEulaText(): SpannableString {
        val terms = getString(R.string.eula)
        val privacy = getString(R.string.privacy_policy)
        val autoRenewal = getString(R.string.auto_renewal)
        val fullText = java.lang.String.format(getString(R.string.eula_policy_auto), *arrayOf(terms, privacy,autoRenewal))
        Log.e("err", "setCheckDescriptionText: $fullText")

        val spannable = SpannableString(fullText)
        val termsSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@BuySimpleProductActivity, WebActivity::class.java)
                intent.putExtra("url",ApiConfig.eulaUrl()+ApiConfig.langSuffix())
                startActivity(intent)
            }

            // Drops the default link underline and draws the label in color_201f33. The other two
            // spans repeat this styling.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@BuySimpleProductActivity,com.ellerix.main.R.color.color_201f33)
            }
        }
        // range.last is inclusive, so the span end adds one. For example, a label matched at
        // 10..14 becomes the span 10 to 15.
        var range: MatchResult = terms.toRegex().find(fullText)!!
        spannable.setSpan(
            termsSpan,
            range.range.first,
            range.range.last + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@BuySimpleProductActivity, WebActivity::class.java)
                intent.putExtra("url",ApiConfig.privacyUrl()+ApiConfig.langSuffix())
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@BuySimpleProductActivity,com.ellerix.main.R.color.color_201f33)
            }
        }
        range = privacy.toRegex().find(fullText)!!
        spannable.setSpan(
            privacySpan,
            range.range.first,
            range.range.last + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val renewalSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@BuySimpleProductActivity, WebActivity::class.java)
                intent.putExtra("url",ApiConfig.renewalUrl()+ApiConfig.langSuffix())
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@BuySimpleProductActivity,com.ellerix.main.R.color.color_201f33)
            }
        }
        range = autoRenewal.toRegex().find(fullText)!!
        spannable.setSpan(
            renewalSpan,
            range.range.first,
            range.range.last + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }


    /**
     * Queries product details one SKU at a time inside a coroutine, keeping server order. It
     * collects the same SkuBean objects, modified in place, into itemLists. A SKU with no price
     * returned keeps the actual_price_text it came with.
     */
    private fun queryGooglePrice(skuList: List<SkuBean>) {
        lifecycleScope.launch {
            val itemLists = arrayListOf<SkuBean>()
            for (sku in skuList) {
                // automatically_subscribe of "1" gives pay type 2, a subscription. Anything else
                // gives 1. buy uses the same mapping.
                val payType = if (sku.automatically_subscribe == "1") 2 else 1
                val productId = sku.sku_id
                val skuDetail =
                    mPayClient.queryProductDetails(
                        listOf(
                            ProductQuery(
                                productId,
                                payType
                            )
                        )
                    )
                Log.d(TAG, "queryGooglePrice: sku = $skuDetail")
                // Subscriptions take the first pricing phase of the first offer, one-time products their own price
                val price = if (payType == 2) {
                    skuDetail?.productInfo?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                } else {
                    skuDetail?.productInfo?.oneTimePurchaseOfferDetails?.formattedPrice
                }
                Log.d(TAG, "queryGooglePrice: price = $price")
                // Writes into the first buy_list entry of the SkuBean passed in, so buy_list must
                // be non-empty whenever a price is found.
                price?.let { sku.buy_list[0].actual_price_text = it }
                itemLists.add(sku)
            }
            // The list is shown only after every query has returned.
            showSkuList(itemLists)
            mBinding.recycleView.visibility = View.VISIBLE
            hideLoading()
            // This runs after the list is laid out, so the measured gap includes the SKU grid.
            mBinding.recycleView.post { adjustSkuDescPadding() }
        }
    }

    /**
     * Does nothing when there is no adapter or no selection. Otherwise it logs the item's name and
     * starts payment with the same pay type mapping as queryGooglePrice.
     */
    private fun buy() {
        skuAdapter?.getSelectedItem()?.let {
            Analytics.logEvent(
                this,
                AnalyticsEvents.pageEvent(),
                mapOf(kotlin.Pair("buy", it.name))
            )
            val payType = if (it.automatically_subscribe == "1") 2 else 1
            val productId = it.sku_id
            goGooglePay(productId, payType)
            showLoading()
        }
    }

    /**
     * Loads each BannerBean.getBannerList() image through Glide and rotates every 4120 ms. The
     * activity is registered as the banner's lifecycle owner.
     */
    fun initBanner() {
        mBinding.ivBg.setAdapter(object :
            BannerImageAdapter<BannerBean>(BannerBean.getBannerList()) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: BannerBean?,
                position: Int,
                size: Int
            ) {
                Glide.with(holder.itemView).load(data?.imageUrl)
                    .into(holder.imageView)
            }
        }).setLoopTime(4120L).addBannerLifecycleObserver(this).setIndicator(
            RectangleIndicator(this)
        )
    }

    /**
     * A logged-out user is sent to LoginActivity with isSignIn set to true, and no purchase
     * starts. A logged-in user triggers the action event and then buy inside lifecycleScope.
     */
    fun initListener() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvBuy.setOnClickListener {
            if (!UserManager.isLogin()){
                val intent = Intent(this,LoginActivity::class.java)
                intent.putExtra("isSignIn", true)
                startActivity(intent)
            } else {
                Analytics.logEvent(
                    this,
                    AnalyticsEvents.actionEvent(),
                    mapOf(kotlin.Pair("login_status", "1"))
                )
                lifecycleScope.launch {
                    buy()
                }
            }

        }

    }

    /**
     * adjustBannerSize runs before the banner is populated. The grid's layout manager and spacing
     * are set before any adapter arrives from the network call.
     */
    override fun initView() {
        setTranslucentStatus()
        adjustBannerSize()
        Analytics.logEvent(
            this,
            AnalyticsEvents.pageEvent(),
            mapOf(kotlin.Pair("view", "view"))
        )
        // Touches outside the loading dialog don't dismiss it, so it stays up until hideLoading.
        loadingDialog.setCanceledOnTouchOutside(false)
        mBinding.tvEulaPolicyAuto.setText(buildEulaText())
        // This routes taps to the ClickableSpans. Without it the links are drawn but don't
        // respond.
        mBinding.tvEulaPolicyAuto.movementMethod = LinkMovementMethod.getInstance()
        val lm = GridLayoutManager(this,3)
        mBinding.recycleView.layoutManager = lm
        mBinding.recycleView.addItemDecoration(
            SpaceItemDecoration(
                resources.getDimensionPixelSize(
                    com.ellerix.main.R.dimen.item_space
                )
            )
        )
        initListener()
        initBanner()
        binding.tvCancelRenewal.setOnClickListener {
            cancelSubscribe()
        }
        lifecycleScope.launch {
            showLoading()
            // The same timestamp string is both signed and sent next to its signature.
            val ts = System.currentTimeMillis().toString()
            val sign = Signer.sign(ts)
            Api.with(ApiService::class.java).getSkuList(
                UserManager.getToken(),
                ts,
                sign,
                "200463",
                ApiConfig.clientId(),
                "4"
            ).success {
                // Loading stays visible here. queryGooglePrice hides it once all prices are in.
                queryGooglePrice(it)
            }.error { _, msg ->
                toast(msg)
                hideLoading()
                // The grid is shown even on failure. On a first load the adapter doesn't exist
                // yet, so the grid is empty.
                mBinding.recycleView.visibility = View.VISIBLE
            }
        }
        connection()
    }

    /**
     * Refreshes the view model whenever the screen returns to the foreground, for example after
     * coming back from LoginActivity, but only for a logged-in user.
     */
    override fun onResume() {
        super.onResume()
        if (UserManager.isLogin()) {
            mainVm.refresh()
        }

    }


    override fun onPayFailed() {
        super.onPayFailed()
        toast(getString(R.string.pay_failed))
    }

    /**
     * If nothing is selected at this point, only the log runs: no report, no VIP flag, no
     * navigation. Otherwise the order is passed on as the data extra, and this screen finishes so
     * Back does not return to the purchase page.
     */
    override fun onPaySuccessFul(orderBean: ConfirmOrderBean) {
        super.onPaySuccessFul(orderBean)
        Log.d(TAG, "onPaySuccessFul: orderBean = $orderBean")
        skuAdapter?.getSelectedItem()?.let {
            OrderReporter.report(this, orderBean, it.sku_id)
            Analytics.logEvent(
                this,
                AnalyticsEvents.actionEvent(),
                mapOf(kotlin.Pair("pay_success", "view"))
            )
            UserManager.setVip()

            val intent = Intent(this, PaySuccessActivity::class.java)
            intent.putExtra("data", orderBean)
            startActivity(intent)
            finish()
        }
    }


    /**
     * Makes the banner full display width and 1.072 times as tall. For example, a 1080 px wide
     * display gives 1157.76, truncated to 1157 px.
     */
    fun adjustBannerSize() {
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val height = display.height
        val width = display.width
        val ivBgHeight = 1.072f*width
       Log.e("height", "initView: "+height+","+width+",bh:"+ivBgHeight )
        mBinding.ivBg.layoutParams.width= width
        mBinding.ivBg.layoutParams.height = ivBgHeight.toInt()
        mBinding.ivBg.requestLayout()
    }

    // Adds bottom padding to the SKU description when it ends too close to the EULA text
    fun adjustSkuDescPadding() {
        // Both positions are window coordinates in pixels, so their difference compares the views
        // in the same frame. For example, a description bottom at 900 and an EULA top at 1100 give
        // a gap of 200, which is at most 251, so 150 px of bottom padding is added.
        val location = intArrayOf(0, 0)
        mBinding.tvSkuDesc.getLocationInWindow(location)

        val descBottom = location[1] + mBinding.tvSkuDesc.getHeight()

        val eulaLocation = intArrayOf(0, 0)
        mBinding.tvEulaPolicyAuto.getLocationInWindow(eulaLocation)
        Log.e("eee", "initView: "+location[0]+","+descBottom)
        Log.e("eee", "initView: "+eulaLocation[0]+","+eulaLocation[1])
        // Padding is only ever set, never removed, so repeated calls leave it at 150.
        if(eulaLocation[1]-descBottom<=251){
            mBinding.tvSkuDesc.setPadding(0,0,0,150)
        }

    }

    companion object


}

/*
 * Runs a purchase page that offers two product lists, subscriptions and one-time top-ups, and
 * drives the store purchase for the item the user picks. On start it reads both lists from
 * UserManager, waits, asks the billing client for store prices and writes them into the beans. It
 * then sets the view model's type, and the type observer re-lays out the RecyclerView and copies
 * the matching list into mySkuBeans. The buy button logs visitors in first or calls clickPremium,
 * which starts goGooglePay. On success it sends analytics, uploads the order, marks the user VIP
 * and opens PaySuccessActivity. mySkuBeans and hasPurchaseSkuIdList are handed to the adapter by
 * reference, so they are only ever changed in place and then followed by a notify.
 */
package com.ellerix.main.dv.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.App
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityBuyProductBinding
import com.ellerix.main.dv.adapter.DreamVidBuyNewAdapter
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.DiscountSkuBean
import com.ellerix.main.dv.bean.MySkuBean
import com.ellerix.main.dv.dialog.NewDiscountDialog
import com.ellerix.main.model.ConfirmOrderBean
import com.ellerix.main.model.SkuBean
import com.ellerix.main.model.UserManager
import com.kelin.photoselector.utils.DialogUtils
import app.ads.AdUtils
import app.util5.Outcome
import app.util5.SignatureUtils
import app.util5.StatisticsUtil
import app.billing.SkuDetails as PaySkuDetails
import app.billing.SkuInfo
import app.config.AppConfig
import app.config.AppConfig2
import app.config.SkuConfig
import app.dv.viewmodel.DvMainViewModel
import app.dv.viewmodel.VisitorViewModel
import app.event.AnalyticsKeys
import app.bean.AppLogger
import app.core.LocaleHelper
import app.core.PriceUtil
import app.support.PrefsStore
import app.support.UmengEventTracker
import app.ui.LoginTrialDialog
import app.util3.PackageVersionChecker
import app.util3.TemplateEvents
import app.util3.TrackUtil
import app.util3.VisitorUtil
import app.viewmodel.BenefitsViewModel
import app.viewmodel.BuyProductViewModel
import java.util.Currency
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BuyProductActivity : BaseICartActivity<ActivityBuyProductBinding>() {
    companion object {
        /**
         * Intent extra keys. openBuyActivity writes typeKey, fromKey and templateNameKey;
         * autoJumpKey is read in initView but openBuyActivity never sets it.
         */
        const val typeKey = "typeKey"
        const val fromKey = "nameKey"
        const val autoJumpKey = "autoJumpKey"
        const val templateNameKey = "templateNameKey"

        const val discountSkuKey = "discountSkuKey"

        /**
         * Codes compared with the typeKey extra. initView reports an entry event for codes 0 to 3,
         * and onPaySuccessFul reports an order event for hug, kiss, face, photo2Video, text2video
         * and text2VideoTemplate.
         */
        const val hug = 0

        const val kiss = 1

        const val face = 2

        const val photo2Video = 3

        const val text2video = 100

        const val text2VideoTemplate = 101

        const val venom = 4

        const val universe = 6

        /**
         * Defaults are type -1, which matches no code and reports no function event, and from
         * "fromGenerate", which allows the Purchase_enterfromGenerate event when a feature name is
         * passed. Because autoJumpKey is never set here, a back press always goes through
         * dealBack's discount logic.
         */
        fun openBuyActivity(
            context: Context,
            type: Int = -1,
            from: String = "fromGenerate",
            featureName:String=""
        ) {
            val intent = Intent(context, BuyProductActivity::class.java)
            intent.putExtra(typeKey, type)
            intent.putExtra(fromKey, from)
            intent.putExtra(templateNameKey, featureName)
            context.startActivity(intent)
        }
    }

    internal val TAG = "BuyProductActivity"

    /**
     * Read only in dealBack, where true makes back close the page directly.
     */
    private var alreadyShowAD = false


    // 按屏幕高宽比选择背景高度
    private fun adapterUI() {
        val height = resources.displayMetrics.heightPixels
        val width = resources.displayMetrics.widthPixels
        val ratio = height.toFloat() / width.toFloat()

        // The height is chosen by the height/width ratio. For example, 1920x1080 gives 1.78
        // (short), 2040x1080 gives 1.889 (tall) and 2340x1080 gives 2.17, which falls to else
        // (tallest).
        val bgHeight: Int = when {
            ratio in 0.0f..1.88f -> {
                resources.getDimensionPixelOffset(R.dimen.bg_height_short)
            }

            ratio in 1.881f..1.884f -> {
                resources.getDimensionPixelOffset(R.dimen.bg_height_mid)
            }

            ratio in 1.885f..1.95f -> {
                resources.getDimensionPixelOffset(R.dimen.bg_height_tall)
            }

            else -> {
                resources.getDimensionPixelOffset(R.dimen.bg_height_tallest)
            }
        }

        // The cast assumes ivBg sits directly in a ConstraintLayout. Assigning layoutParams back
        // makes the view lay itself out again with the new height.
        getMBinding().ivBg.layoutParams = (getMBinding().ivBg.layoutParams as ConstraintLayout.LayoutParams).also { params ->
            params.height = bgHeight
        }
    }

    /**
     * Swipe state for changeSelectedType. startX is set on ACTION_DOWN and compared with endX on
     * release.
     */
    private var startX: Float = 0f
    private var endX: Float = 0f
    private val minDistance: Int = 150 // 最小滑动距离阈值（像素）

    /**
     * Touch listener for ivBg that switches tabs by horizontal swipe, for VIP users only. For
     * non-VIP users it returns false so the touch is not consumed. Returning true on ACTION_DOWN
     * is what makes Android deliver the later ACTION_UP. For example, a press at x=100 released at
     * x=300 gives deltaX 200 > 150, which is a right swipe and selects type 0. A press at 300
     * released at 20 gives -280, a left swipe that selects type 1.
     */
    private fun changeSelectedType(event: MotionEvent): Boolean {
        if (!UserManager.isVip) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 手指刚接触屏幕
                startX = event.x
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 手指离开屏幕或触摸被取消
                endX = event.x
                // 计算X轴偏移量
                val deltaX = endX - startX
                AppLogger.d(TAG, "abs(deltaX) = ${abs(deltaX)}")
                // 判断是否为滑动操作（避免轻微抖动触发）
                if (abs(deltaX) > minDistance) {
                    if (deltaX > 0) {
                        // 向右滑动
                        val distance = deltaX.toInt()
                        Log.d("Swipe", "向右滑动 - 距离: ${distance}px")
                        vm.setCurrentType(0)
                    } else {
                        // 向左滑动
                        val distance = abs(deltaX).toInt()
                        Log.d("Swipe", "向左滑动 - 距离: ${distance}px")
                        vm.setCurrentType(1)
                    }
                }
            }

            else -> {
                // Moves and other actions are not consumed; only the down and release events
                // count.
                return false
            }
        }
        return true
    }

    /**
     * Back handling shared by ivBack and the hardware back key. autoJump or alreadyShowAD closes
     * the page at once. A non-VIP user sees the discount dialog instead and the activity stays
     * open. In the VIP branch the first check finishes immediately.
     */
    private fun dealBack() {
        if (autoJump || alreadyShowAD) {
            finish()
            return
        }

        if (!UserManager.isVip) {
            // The discount event always reports this fixed SkuID, not the selected item.
            StatisticsUtil.track(
                this, "Purchase_discount",
                mapOf(
                    "SkuID" to "6013716",
                    "template_name" to myTemplateName,
                    "user_type" to TemplateEvents.userType(),
                    "function" to PrefsStore.functionValue
                )
            )
            discountDialog.show()
        } else {
            if (UserManager.isVip || UserManager.coinRF.get() > 0L) {
                finish()
                return
            }

            if (UserManager.needShowLowTrialDialog) {
                trialDialog.show()
                UserManager.closeNeedShowHighTrialDialog()
                UserManager.closeNeedShowLowTrialDialog()
            } else {
                finish()
            }
        }

    }

    /**
     * Gates tvNextPrice visibility in refreshNextPrice and the OFF_SKUpage event on buy.
     * getNeedLoadSKus and initView reset it to false.
     */
    private var discountFlag = false

    /**
     * Passes each bean to a PriceUtil helper chosen by license_id ("2", "1" or "6"); any other id,
     * including one-time "3", is skipped. The results are not used here. calcYearPrice gets the
     * bean itself, while the month and week calls get only the configured integral and the price
     * string.
     */
    private fun initPrePriceNew(list: List<MySkuBean>) {
        for (bean in list) {
            when (bean.license_id) {
                "2" -> {
                    PriceUtil.calcYearPrice(bean)
                }

                "1" -> {
                    PriceUtil.calcMonthPricePre(
                        AppConfig.monthSkuIntegral.toString(),
                        bean.actual_price
                    )
                }

                "6" -> {
                    // These four sku ids use the lite week integral; every other "6" sku uses
                    // weekSkuIntegral.
                    val key =
                        if (bean.sku_id == "6013786" || bean.sku_id == "6012802" || bean.sku_id == "6013167" || bean.sku_id == "6014317")
                            AppConfig.weekLiteSkuIntegralAndroid.toString()
                        else
                            AppConfig.weekSkuIntegral.toString()
                    PriceUtil.calcWeekPrice(
                        key,
                        bean.actual_price
                    )
                }
            }
        }
    }

    /**
     * The same list object is given to the adapter in initView, so it must be refilled with clear
     * and addAll, never reassigned.
     */
    private val mySkuBeans = ArrayList<MySkuBean>()

    /**
     * Prices the incoming beans, replaces the adapter's backing list and rebinds every row.
     * Callers pass subscribeSkus or topUpSkus, which are separate lists, so clearing mySkuBeans
     * does not empty the source.
     */
    private fun setMySkuBeanAdapter(list: List<MySkuBean>) {
        initPrePriceNew(list)
        mySkuBeans.clear()
        mySkuBeans.addAll(list)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Ids of active purchases, shared with the adapter. A top-up in this list shows no bonus
     * coins, and clickPremium uses it to decide firstPurchaseSkuId.
     */
    private val hasPurchaseSkuIdList = ArrayList<String>()

    private fun setObserve() {

        // Type 0 means subscriptions. Any other value, null included, means top-ups. The
        // layout-manager cast relies on the LinearLayoutManager set in initView. The margins are
        // changed in place and take effect on the next layout pass.
        vm.typeLiveData.observe(this) {
            if (it != null && it == 0) {
                getBinding().lyBuyInfo.visibility = View.GONE
                getBinding().tvFirstBuy.visibility = View.GONE
                // Only in subscription mode does the layout depend on isHighVerB: vertical with
                // the high margins for the B group, horizontal with the low margins otherwise.
                if (isHighVerB) {
                    val linearLayoutManager = getBinding().recycleView.layoutManager
                    (linearLayoutManager as LinearLayoutManager).setOrientation(RecyclerView.VERTICAL)

                    val layoutParams =
                        getBinding().recycleView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin =
                        resources.getDimensionPixelOffset(R.dimen.side_margin_high)
                    layoutParams.rightMargin =
                        resources.getDimensionPixelOffset(R.dimen.side_margin_high)
                } else {
                    val linearLayoutManager = getBinding().recycleView.layoutManager
                    (linearLayoutManager as LinearLayoutManager).setOrientation(RecyclerView.HORIZONTAL)

                    val layoutParams =
                        getBinding().recycleView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin =
                        resources.getDimensionPixelOffset(R.dimen.side_margin_low)
                    layoutParams.rightMargin =
                        resources.getDimensionPixelOffset(R.dimen.side_margin_low)
                }
                getBinding().tvSubscribe.setBackground(
                    resources.getDrawable(R.drawable.bg_selected_pill)
                )

                getBinding().tvTopUp.setBackground(null)

                getBinding().tvSubscribe.setTextColor(getColor(R.color.selectedText))
                getBinding().tvTopUp.setTextColor(getColor(R.color.unselectedText))
                // currentItem is set before the rebind so the new rows draw with that selection.
                // The selection is then replayed so the coin count and next-price text follow the
                // new list.
                mAdapter?.currentItem = 0
                setMySkuBeanAdapter(subscribeSkus)
                mAdapter?.selectedItem?.let { mySkuBean ->
                    onItemSelectedNew(mySkuBean)
                }
            } else {
                getBinding().lyBuyInfo.visibility = View.VISIBLE
                val linearLayoutManager = getBinding().recycleView.layoutManager
                (linearLayoutManager as LinearLayoutManager).setOrientation(RecyclerView.VERTICAL)

                val layoutParams =
                    getBinding().recycleView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin =
                    resources.getDimensionPixelOffset(R.dimen.side_margin_high)
                layoutParams.rightMargin =
                    resources.getDimensionPixelOffset(R.dimen.side_margin_high)
                getBinding().tvSubscribe.setBackground(null)

                getBinding().tvTopUp.setBackground(
                    resources.getDrawable(R.drawable.bg_selected_pill)
                )


                getBinding().tvTopUp.setTextColor(getColor(R.color.selectedText))
                getBinding().tvSubscribe.setTextColor(getColor(R.color.unselectedText))
                // Top-ups start on their last row. If topUpSkus is empty, lastIndex is -1.
                mAdapter?.currentItem = topUpSkus.lastIndex
                setMySkuBeanAdapter(topUpSkus)
                mAdapter?.selectedItem?.let { mySkuBean ->
                    onItemSelectedNew(mySkuBean)
                }
            }
        }

        // Four or more characters switches to the wider coin background. For example, 999 uses the
        // normal image and 1000 uses the _m image; a minus sign also counts as a character.
        UserManager.coinMLD.observe(this) {
            val coinString: String = it.toString()
            if (coinString.length >= 4) {
                getBinding().tvCoin.background =
                    resources.getDrawable(R.drawable.dv_buy_coin_img_landscape_m)
            } else {
                getBinding().tvCoin.background =
                    resources.getDrawable(R.drawable.dv_buy_coin_img_landscape)
            }
            getBinding().tvCoin.setText(coinString)
        }

        // When firstBuyFlag is 1 the purchased-id list is left as it was. Otherwise it is rebuilt
        // from active permissions, one entry per sku_id. The adapter is rebound and the selection
        // replayed so bonus coins disappear for items already bought.
        benefitVm.permissions.observe(this) { permissionList ->
            if (AppConfig.firstBuyFlag == 1) {
                return@observe
            }
            hasPurchaseSkuIdList.clear()
            val list = permissionList.filter {
                it.isActive()
            }.map {
                it.sku_id
            }.distinct()
            hasPurchaseSkuIdList.addAll(list)
            mAdapter?.notifyDataSetChanged()
            mAdapter?.selectedItem?.let { mySkuBean ->
                onItemSelectedNew(mySkuBean)
            }
        }
    }

    private val trialDialog: LoginTrialDialog by lazy {
        LoginTrialDialog(this)
    }

    private var myFrom = ""
    private var myTemplateName = ""
    /**
     * Lazy, so myTemplateName is captured when dealBack first shows the dialog, after initView has
     * read it from the intent.
     */
    private val discountDialog: NewDiscountDialog by lazy {
        NewDiscountDialog(this,myTemplateName)
    }


    /**
     * Each view model comes from ViewModelProvider on this activity, so all of them share the
     * activity's scope and survive configuration changes.
     */
    internal val visitorVm: VisitorViewModel by lazy { ViewModelProvider(this).get(VisitorViewModel::class.java) }
    private val vm: BuyProductViewModel by lazy {
        ViewModelProvider(this).get(BuyProductViewModel::class.java)
    }
    private val benefitVm: BenefitsViewModel by lazy {
        ViewModelProvider(this).get(BenefitsViewModel::class.java)
    }
    private val mainVM: DvMainViewModel by lazy {
        ViewModelProvider(this).get(DvMainViewModel::class.java)
    }
    private val rewardUtils: AdUtils by lazy {
        AdUtils(this)
    }

    /**
     * Taken from the typeKey extra in initView; only analytics branch on it.
     */
    var type = -1

    /**
     * Copy of UserManager.currentLoadSkuList, refilled by normalNeedLoadSkus.
     */
    private val needLoadSkus = ArrayList<String>()

    /**
     * Looked up by name ("月" or "年", matching the month and year string resources) in
     * refreshNextPrice, and by id in onItemSelectedNew.
     */
    private val discountSkus = ArrayList<DiscountSkuBean>()

    /**
     * subscribeSkus holds the subscriptions and topUpSkus the lifetimes from loadMySkuBean. They
     * are appended without clearing, so that method runs once per activity.
     */
    private val subscribeSkus = ArrayList<MySkuBean>()

    private val topUpSkus = ArrayList<MySkuBean>()

    private var mAdapter: DreamVidBuyNewAdapter? = null


    /**
     * Dismissed in onDestroy. Being lazy, reading isShowing there creates the dialog if it was
     * never used.
     */
    val loadingDialog2: Dialog by lazy {
        DialogUtils.BuilderLoading(this, false)
    }

    private fun getNeedLoadSKus() {
        discountSkus.clear()
        normalNeedLoadSkus()
        discountFlag = false
    }

    private fun normalNeedLoadSkus() {
        val currentLoadSkuList = UserManager.currentLoadSkuList
        needLoadSkus.clear()
        needLoadSkus.addAll(currentLoadSkuList)
    }

    /**
     * Worked out once per activity: true only for A/B group 2 in one of the configured target
     * regions. Changing the group later does not affect an open page.
     */
    private val isHighVerB by lazy {
        UserManager.abTestType == 2 && UserManager.getTargetRegion(UserManager.highWorldBuyTestRegions)
    }

    /**
     * With discountFlag off it only hides tvNextPrice. With needInit it also fills the text, using
     * the month entry when item 1 is current and the year entry otherwise; a missing entry leaves
     * the old text.
     */
    private fun refreshNextPrice(needInit: Boolean = false) {
        if (discountFlag) {
            if (needInit) {
                if (mAdapter?.currentItem == 1) {
                    val find = discountSkus.find {
                        it.name == "月"
                    }
                    find?.let {
                        getBinding().tvNextPrice.text =
                            String.format(
                                getString(R.string.discount_normal_price_month),
                                it.normal_price
                            )
                    }
                } else {
                    val find = discountSkus.find {
                        it.name == "年"
                    }
                    find?.let {
                        getBinding().tvNextPrice.text =
                            String.format(
                                getString(R.string.discount_normal_price_year),
                                it.normal_price
                            )
                    }
                }
            }
            getBinding().tvNextPrice.visibility = View.VISIBLE
        } else {
            getBinding().tvNextPrice.visibility = View.GONE
        }
    }

    /**
     * Called from the adapter callback and from both observers. It refreshes visibility and coins,
     * then writes the normal price of the first discount entry whose id equals the selected
     * sku_id. When nothing matches, the text is left unchanged.
     */
    fun onItemSelectedNew(skuBean: MySkuBean) {
        refreshNextPrice()
        updateShowTotalCoinNew(skuBean)
        for (bean in discountSkus) {
            if (bean.id != skuBean.sku_id) {
                continue
            }
            if (bean.name == "年") {
                getBinding().tvNextPrice.text =
                    String.format(
                        getString(R.string.discount_normal_price_year),
                        bean.normal_price
                    )
            } else {
                getBinding().tvNextPrice.text =
                    String.format(
                        getString(R.string.discount_normal_price_month),
                        bean.normal_price
                    )
            }
            break
        }
    }

    /**
     * Set in clickPremium for a one-time item not yet in hasPurchaseSkuIdList; onPaySuccessFul
     * reports it as Purchase_returnCoins.
     */
    var firstPurchaseSkuId = ""

    /**
     * In subscription mode it keeps every non-"3" license, sorted by sku_id descending. In top-up
     * mode it keeps only "3", ascending. The ids are compared as strings, so "10" sorts before
     * "9".
     */
    private fun getTempSku(skus: List<MySkuBean>): List<MySkuBean> {
        val tempList = ArrayList<MySkuBean>()
        if (vm.currentType.get() == 0) {
            skus.forEach {
                if (it.license_id != "3") tempList.add(it)
            }
            if (tempList.size > 1) {
                tempList.sortByDescending { it.sku_id }
            }
            AppLogger.d(TAG, "tempList is $tempList")
        } else {
            skus.forEach {
                if (it.license_id == "3") tempList.add(it)
            }
            if (tempList.size > 1) tempList.sortBy { it.sku_id }
        }
        AppLogger.d(TAG, "tempList = $tempList")
        return tempList
    }

    fun clickPremium() {
        // Does nothing without a selected row.
        val selectItem = mAdapter?.selectedItem ?: return
        StatisticsUtil.track(
            this, "ShowSkuList", mapOf("SKU_subscribe" to selectItem.sku_id)
        )
        StatisticsUtil.track(
            this, "Purchase_buy", mapOf(
                "SkuID" to selectItem.sku_id,
                "template_name" to myTemplateName,
                "user_type" to TemplateEvents.userType(),
                "function" to PrefsStore.functionValue
            )
        )
        if (myTemplateName != "") {
            StatisticsUtil.track(
                this, "Purchase_buy", mapOf("template_name" to myTemplateName)
            )
        }
        UmengEventTracker.trackEvent(
            this, AnalyticsKeys.homePage, mapOf("buy" to selectItem.name)
        )
        // 2: 订阅，1: 一次性购买
        val type = if (selectItem.license_id != "3") 2 else 1

        if (type == 1) {
            if (!(hasPurchaseSkuIdList.contains(selectItem.sku_id))) {
                firstPurchaseSkuId = selectItem.sku_id
            }
        }

        // A one-time item is refused with the already-owned toast when mainVM.canBuyLifetime() is
        // true and the sku is in SkuConfig.skuListV1.
        if (mainVM.canBuyLifetime() && selectItem.license_id == "3" && SkuConfig.skuListV1.contains(
                selectItem.sku_id
            )
        ) {
            toast(getString(R.string.sku_already_owned))
            return
        }
        // The loading state is shown before the store flow starts.
        showLoading()
        goGooglePay(selectItem.sku_id, type)
    }

    /**
     * Fills the agreement text with three labels and makes each label a link to its own legal
     * page. Each span starts where indexOf first finds its label in the formatted text, so each
     * label must appear in it; indexOf returns -1 for a missing label and setSpan then throws.
     */
    private fun setCheckDescriptionText(): SpannableString {
        val eula = getString(R.string.eula)
        val privacy = getString(R.string.privacy_policy)
        val autoRenewal = getString(R.string.auto_renewal)

        val privacyPolicy =
            String.format(getString(R.string.by_purchasing_you_agree_to_our_privacy), eula, privacy, autoRenewal)
        val ssb = SpannableString(privacyPolicy)
        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    // The URL is the host joined with the shared legalPath; WebActivity reads it
                    // from the "url" extra.
                    val intent = Intent(this@BuyProductActivity, WebActivity::class.java)
                    intent.putExtra("url", AppConfig.eulaHost + AppConfig.legalPath)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.setUnderlineText(true) //带有下划线
                    ds.setColor(ContextCompat.getColor(this@BuyProductActivity, R.color.linkColor))
                }
            },
            privacyPolicy.indexOf(eula),
            privacyPolicy.indexOf(eula) + eula.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = Intent(this@BuyProductActivity, WebActivity::class.java)
                    intent.putExtra("url", Outcome.privacyHost + AppConfig.legalPath)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.setUnderlineText(true) //带有下划线
                    ds.setColor(ContextCompat.getColor(this@BuyProductActivity, R.color.linkColor))
                }
            },
            privacyPolicy.indexOf(privacy),
            privacyPolicy.indexOf(privacy) + privacy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = Intent(this@BuyProductActivity, WebActivity::class.java)
                    intent.putExtra("url", AppConfig.autoRenewHost + AppConfig.legalPath)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.setUnderlineText(true) //带有下划线
                    ds.setColor(ContextCompat.getColor(this@BuyProductActivity, R.color.linkColor))
                }
            },
            privacyPolicy.indexOf(autoRenewal),
            privacyPolicy.indexOf(autoRenewal) + autoRenewal.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ssb
    }

    private var autoJump = false

    override fun finish() {
        super.finish()
    }

    /**
     * The adapter is built before any data loads, bound to the shared lists, and the list stays
     * INVISIBLE until queryGooglePrice2 shows it. loadMySkuBean only launches a delayed coroutine,
     * so the intent extras read below are set well before prices arrive. refreshNextPrice(true)
     * runs with discountFlag false and so just hides tvNextPrice.
     */
    override fun initView() {
        uploadHighABTest()
        mAdapter = DreamVidBuyNewAdapter(mySkuBeans, hasPurchaseSkuIdList, isHighVerB)
        getBinding().ivBg.setOnTouchListener { v, event ->
            changeSelectedType(event)
        }
        getBinding().recycleView.visibility = View.INVISIBLE
        discountFlag = false
        getNeedLoadSKus()
        loadMySkuBean()
        refreshNextPrice(true)
        adapterUI()
        loadBGPhoto()
        type = intent.getIntExtra(typeKey, -1)
        myFrom = intent.getStringExtra(fromKey) ?: ""
        myTemplateName = intent.getStringExtra(templateNameKey) ?: ""
        autoJump = intent.getBooleanExtra(autoJumpKey, false)
        Log.d(TAG, "initView: type = $type")
        //上报从哪来的
        if (myFrom.isNotEmpty()) {
            StatisticsUtil.track(this, "Purchase_function", mapOf("Enter" to myFrom))
            StatisticsUtil.track(this, "Purchase_enter", mapOf("Enter" to myFrom))
        }
        if (myTemplateName.isNotBlank() && myFrom == "fromGenerate") {
            StatisticsUtil.track(
                this, "Purchase_enterfromGenerate", mapOf(
                    "template_name" to myTemplateName,
                    "user_type" to TemplateEvents.userType(),
                    "function" to PrefsStore.functionValue
                )
            )
        }
        // Codes 0 to 3 map to hug, kiss, face and photoTvideo events; other codes report nothing
        // here.
        if (type == 0) {
            StatisticsUtil.track(this, "Purchase_function", mapOf("Purchase_function" to "Purchase_hug"))
        } else if (type == 1) {
            StatisticsUtil.track(this, "Purchase_function", mapOf("Purchase_function" to "Purchase_kiss"))
        } else if (type == 2) {
            StatisticsUtil.track(this, "Purchase_function", mapOf("Purchase_function" to "Purchase_face_swap"))
        } else if (type == 3) {
            StatisticsUtil.track(this, "Purchase_function", mapOf("Purchase_function" to "Purchase_photoTvideo"))
        }

        mAdapter?.cb = { skuBean ->
            onItemSelectedNew(skuBean)
        }

        // Results go through runOnUiThread because they update a view. With firstBuyFlag 1 the
        // first-buy label is always hidden; otherwise it shows until every one-time item is
        // bought.
        mAdapter?.onAllOnceItemsPurchased = { allPurchased ->
            // 在主线程更新UI
            runOnUiThread {
                if (AppConfig.firstBuyFlag == 1) {
                    getBinding().tvFirstBuy.visibility = View.GONE
                } else {
                    getBinding().tvFirstBuy.visibility =
                        if (allPurchased) View.GONE else View.VISIBLE
                }
            }
        }

        getBinding().recycleView.adapter = mAdapter
        // Turns off item animations for the recycler.
        getBinding().recycleView.itemAnimator = null

        // Observers are registered after the adapter is attached, so their notifyDataSetChanged
        // calls reach it.
        setObserve()
        mainVM.refresh()

        getBinding().tvTopUp.setOnClickListener {
            vm.setCurrentType(1)
        }
        getBinding().tvSubscribe.setOnClickListener {
            vm.setCurrentType(0)
        }
        TrackUtil.getTrackInfo(this)

        setTranslucentStatus()

        setTvColor(getBinding().tvHug)
        setTvColor(getBinding().tvKiss)
        setTvColor(getBinding().tvFace)
        setTvColor(getBinding().tvUnlimited)
        getBinding().tvCancelRenewal.paintFlags = getMBinding().tvCancelRenewal.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        getBinding().tvCancelRenewal.setOnClickListener {
            if (UserManager.isVip) {
                StatisticsUtil.track(
                    this, "Cancel_Renewal", mapOf("Cancel_Renewal" to "Cancel_vip")
                )
            } else {
                StatisticsUtil.track(
                    this, "Cancel_Renewal", mapOf("Cancel_Renewal" to "Cancel_ordinary")
                )

            }
            cancelSubscribe()
        }
        loadingDialog.setCanceledOnTouchOutside(false)
        getMBinding().tvPrivacy.text = setCheckDescriptionText()
        getMBinding().tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        // The typeLiveData observer casts this manager and changes its orientation.
        getMBinding().recycleView.layoutManager = LinearLayoutManager(this)
        getMBinding().ivBack.setOnClickListener {
            dealBack()

        }
        getMBinding().tvBuy.setOnClickListener {
            // Each buy click clears the discount marker; onPaySuccessFul reads it to pick which
            // success event to send.
            PrefsStore.discountShown = false
            if (discountFlag) {
                StatisticsUtil.track(this, "OFF_SKUpage", mapOf("OFF_SKUpage" to "OFF_page_purchase"))
            }
            StatisticsUtil.track(this, "Purchase", mapOf("Purchase" to "Purchase_buy"))
            // A visitor is logged in first, with a name and device id from VisitorUtil, inside
            // lifecycleScope so the login is cancelled if the page is destroyed. Logged-in users
            // go straight to clickPremium.
            if (!UserManager.isLogin) {
                showLoading()
                val vName = VisitorUtil.buildVisitorName(this)
                val did = VisitorUtil.deviceId()
                lifecycleScope.launch {
                    loginAndHandleBuyResult(
                        activity = this@BuyProductActivity,
                        email = vName, password = did
                    )
                }
            } else {
                clickPremium()
            }
        }
        connection()
    }

    /**
     * With no list from UserManager nothing is loaded and the recycler stays invisible. Top-ups go
     * first in the combined list sent for pricing. The coroutine shows loading, waits two seconds,
     * prices the beans, then rebinds and hides loading.
     */
    private fun loadMySkuBean() {
        UserManager.getNewSkuList()?.let {
            val lifetimes = it.all_sku_list.lifetimes
            if (lifetimes != null) {
                topUpSkus.addAll(lifetimes)
            }
            val subscriptions = it.all_sku_list.subscriptions
            if (subscriptions != null) {
                subscribeSkus.addAll(subscriptions)
            }
            val list = ArrayList<MySkuBean>()
            list.addAll(topUpSkus)
            list.addAll(subscribeSkus)
            lifecycleScope.launch {
                showLoading()
                delay(2000)
                queryGooglePrice2(list)
                getBinding().recycleView.adapter?.notifyDataSetChanged()
                hideLoading()
            }
        }
    }

    /**
     * Asks the billing client for details on every bean, using type 2 for subscriptions and 1 for
     * license "3". A null result stops here. An empty result is retried once after two seconds; a
     * second null stops, and a second empty list goes on with no store prices. Details are keyed
     * by skuId, so a duplicate id keeps the last one.
     */
    private suspend fun queryGooglePrice2(originalList: List<MySkuBean>) {
        AppLogger.d(TAG, "originalList = $originalList")
        val newList = ArrayList<MySkuBean>()
        var skuInfoList = ArrayList<SkuInfo>()
        originalList.forEach {
            val type =
                if (it.license_id != "3") 2 else 1
            skuInfoList.add(SkuInfo(it.sku_id, type))
        }
        var skus: List<PaySkuDetails<ProductDetails>>? = mPayClient.loadSkus(skuInfoList)
            ?: return
        if (skus!!.isEmpty()) {
            delay(2000)
            skus = mPayClient.loadSkus(skuInfoList)
            skus ?: return
        }
        val skuDetailsMap = mutableMapOf<String, PaySkuDetails<ProductDetails>>()
        for (skuDetails in skus!!) {
            skuDetailsMap[skuDetails.skuId] = skuDetails
        }
        for (bean in originalList) {
            AppLogger.d(TAG, "queryGooglePrice: skus = $skus")
            val skuDetails = skuDetailsMap[bean.sku_id]
            var type =
                if (bean.license_id != "3") 2 else 1
            // A subscription uses the first pricing phase of its first offer; a one-time item uses
            // its one-time offer. When details are missing, the server's actual_price is kept.
            val actualPrice = when (type) {
                2 -> {
                    skuDetails?.details?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                        0
                    )?.formattedPrice
                }

                else -> {
                    skuDetails?.details?.oneTimePurchaseOfferDetails?.formattedPrice
                }
            }

            // Any failure while finding the symbol is caught and leaves currencySymbol as it was.
            // That includes a null code, an unknown code, or an empty offer or phase list hit by
            // get(0).
            try {
                val currencyCode = getCurrencyCode(skuDetails)
                val symbol = getCurrencySymbol(currencyCode)
                AppLogger.d(TAG, "symbol = $symbol")
                bean.currencySymbol = symbol
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.d(TAG, "获取价格符号出错")
            }

            AppLogger.d(TAG, "queryGooglePrice: price = $actualPrice,type = $type")
            if (actualPrice != null) {
                bean.actual_price = actualPrice
            } else {
                AppLogger.d(TAG, "queryGooglePrice: skuId =${bean.sku_id} price is null")
            }
            // Runs once per bean. With three beans, ShowSkuList is sent with one, then two, then
            // three ids, and the type switch is posted three times.
            newList.add(bean)
            uploadSkuShow(newList)
            getMBinding().recycleView.visibility = View.VISIBLE
            // Posted to lyTop so it runs after the current frame. VIP users open on top-ups and
            // others on subscriptions; setting the type fires the observer, which binds the priced
            // beans.
            getBinding().lyTop.post {
                if (UserManager.isVip) {
                    vm.setCurrentType(1)
                } else {
                    vm.setCurrentType(0)
                }
            }
            hideLoading()
        }
    }

    /**
     * Thin wrapper over PriceUtil.getExtraCoin, used by updateShowTotalCoin.
     */
    private fun getSendCoin(bean: SkuBean): Int {
        return PriceUtil.getExtraCoin(bean)
    }

    /**
     * Acts only on the top-up tab. A sku already bought shows the number taken from its name.
     * Otherwise the name's number plus the extra coins is shown; for example, "500 Coins" with an
     * extra of 50 shows 550. A name whose number is missing or zero shows the raw extraction
     * without a bonus. Any exception falls back to the raw number.
     */
    private fun updateShowTotalCoin(skuBean: SkuBean?) {
        if (skuBean == null) return
        if (vm.currentType.get() != 0) {
            try {
                AppLogger.d(TAG, "hasPurchaseSkuIdList = $hasPurchaseSkuIdList")
                AppLogger.d(TAG, "skuBean.sku_id = ${skuBean.sku_id}")
                if (hasPurchaseSkuIdList.contains(skuBean.sku_id)) {
                    getBinding().tvCoinNum.setText(PriceUtil.extractFirstNumber(skuBean.name).toString())
                } else {
                    var baseNum = PriceUtil.extractFirstNumber(skuBean.name)
                    val beforeNum = baseNum?.toInt() ?: 0
                    if (beforeNum == 0) {
                        getBinding().tvCoinNum.setText(PriceUtil.extractFirstNumber(skuBean.name).toString())
                        return
                    }
                    val sendCoin = getSendCoin(skuBean)
                    getBinding().tvCoinNum.setText((beforeNum + sendCoin).toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getBinding().tvCoinNum.setText(PriceUtil.extractFirstNumber(skuBean.name).toString())
            }
        }
    }

    /**
     * Same rules as updateShowTotalCoin, for MySkuBean, called on every selection through
     * onItemSelectedNew.
     */
    private fun updateShowTotalCoinNew(skuBean: MySkuBean?) {
        if (skuBean == null) return
        if (vm.currentType.get() != 0) {
            try {
                AppLogger.d(TAG, "hasPurchaseSkuIdList = $hasPurchaseSkuIdList")
                AppLogger.d(TAG, "skuBean.sku_id = ${skuBean.sku_id}")
                if (hasPurchaseSkuIdList.contains(skuBean.sku_id)) {
                    getBinding().tvCoinNum.setText(PriceUtil.extractFirstNumber(skuBean.name).toString())
                } else {
                    var baseNum = PriceUtil.extractFirstNumber(skuBean.name)
                    val beforeNum = baseNum?.toInt() ?: 0
                    if (beforeNum == 0) {
                        getBinding().tvCoinNum.setText(PriceUtil.extractFirstNumber(skuBean.name).toString())
                        return
                    }
                    val sendCoin = PriceUtil.getExtraCoin(skuBean)
                    getBinding().tvCoinNum.setText((beforeNum + sendCoin).toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getBinding().tvCoinNum.setText(PriceUtil.extractFirstNumber(skuBean.name).toString())
            }
        }
    }

    //上报高版本AB测试
    private fun uploadHighABTest() {
        // Reported only in a target region: group 1 as abTypeA, group 2 as abTypeB; any other
        // group sends nothing.
        if (UserManager.getTargetRegion(UserManager.highWorldBuyTestRegions)) {
            if (UserManager.abTestType == 1) {
                StatisticsUtil
                    .track(
                        this,
                        AppConfig.abEventName,
                        mapOf(
                            AppConfig.abEventName to AppConfig.abTypeA,
                            "region" to UserManager.localIPCode
                        )
                    )
                return
            }
            if (UserManager.abTestType == 2) {
                StatisticsUtil
                    .track(
                        this,
                        AppConfig.abEventName,
                        mapOf(
                            AppConfig.abEventName to AppConfig.abTypeB,
                            "region" to UserManager.localIPCode
                        )
                    )
                return
            }
        }
    }

    /**
     * 上报销售页展示过的sku列表
     * @param skus sku列表
     *
     * */
    private fun uploadSkuShow(skus: List<MySkuBean>) {
        try {
            //上报页面show出来的sku
            val showSkuList = skus.map { it.sku_id }
            // Group 1 is labelled "A", group 2 "B", and anything else an empty string.
            var type = when (UserManager.abTestType) {
                1 -> {
                    "A"
                }

                2 -> "B"
                else -> {
                    ""
                }
            }
            StatisticsUtil.track(
                this, "ShowSkuList", mapOf(
                    "ShowSkuList" to showSkuList.toString(),
                    "ShowSkuType" to type,
                    "ShowSkuCountryInfo" to UserManager.localIPCode
                )
            )
            // The flag is closed before the SKU_user event, so that event is sent once per time
            // the flag is raised. All exceptions in this method are swallowed.
            if (UserManager.needReportSKUUser) {
                UserManager.closeNeedReportSKUUser()
                StatisticsUtil.track(
                    this, "ShowSkuList", mapOf(
                        "SKU_user" to showSkuList.toString()
                    )
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies a horizontal two-colour gradient to a label's text. The gradient width is always
     * tvHug's text size times its character count, even for the other views. For example, size
     * 40px and 5 characters give a gradient over 0 to 200px; CLAMP paints any glyphs beyond that
     * in the end colour.
     */
    private fun setTvColor(tv: TextView) {
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.gradientStart),
            ContextCompat.getColor(this, R.color.gradientEnd)
        )
        val positions = floatArrayOf(0f, 1f)

        val shader = LinearGradient(
            0f, 0f,  // 起始点
            getBinding().tvHug.paint.textSize * getBinding().tvHug.text.length, 0f,  // 结束点
            colors, positions,
            Shader.TileMode.CLAMP
        )

        tv.paint.shader = shader
        tv.invalidate()
    }

    /**
     * Back is consumed and sent through dealBack, so the discount dialog can stop the user
     * leaving. Other keys return false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealBack()
            return true
        }
        return false
    }

    override fun onPayFailed() {
        super.onPayFailed()
        toast(getString(R.string.pay_failed))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialog2.isShowing) {
            loadingDialog2.dismiss()
        }
    }

    /**
     * The purchased sku is taken from the adapter's current selection; with none, only the base
     * handling runs. The rest runs in lifecycleScope: events are reported, the order is uploaded,
     * the user is marked VIP, then after eight seconds of loading PaySuccessActivity opens. If the
     * page is destroyed during that wait, the coroutine is cancelled and that screen is not
     * opened.
     */
    override fun onPaySuccessFul(orderBean: ConfirmOrderBean) {
        super.onPaySuccessFul(orderBean)
        val item = mAdapter?.selectedItem ?: return
        if (UserManager.claimSendCoin) {
            StatisticsUtil.track(this, "points_pop_claim_purchase")
        }
        lifecycleScope.launch {
            showLoading()
            Outcome.orderSuccess(orderBean, item.sku_id)
            AppLogger.d(TAG, "onPaySuccessFul: type = $type")
            //根据type上报
            if (myFrom.isNotEmpty()) {
                StatisticsUtil.track(
                    this@BuyProductActivity,
                    "Order_function",
                    mapOf("Order_function_name" to myFrom)
                )
            }
            StatisticsUtil
                .track(this@BuyProductActivity, "Purchase", mapOf("Purchase" to "Purchase_buy_suc"))
            // discountShown was cleared on the buy click, so it is true here only if something set
            // it again during the purchase.
            if (PrefsStore.discountShown) {
                StatisticsUtil.track(
                    this@BuyProductActivity, "Purchase_discount_buySuc", mapOf(
                        "SkuID" to item.sku_id,
                        "template_name" to myTemplateName,
                        "user_type" to TemplateEvents.userType(),
                        "function" to PrefsStore.functionValue
                    )
                )
            } else {
                StatisticsUtil.track(
                    this@BuyProductActivity, "Purchase_buySuc", mapOf(
                        "SkuID" to item.sku_id,
                        "template_name" to myTemplateName,
                        "user_type" to TemplateEvents.userType(),
                        "function" to PrefsStore.functionValue
                    )
                )
            }
            if (firstPurchaseSkuId.isNotEmpty()) {
                StatisticsUtil.track(
                    this@BuyProductActivity,
                    "Purchase_returnCoins",
                    mapOf("SkuID" to firstPurchaseSkuId)
                )
            }
            when (type) {
                hug -> {
                    StatisticsUtil.track(
                        this@BuyProductActivity,
                        "Order_function",
                        mapOf("Order_function" to "Order_hug")
                    )
                }

                kiss -> {
                    StatisticsUtil.track(
                        this@BuyProductActivity,
                        "Order_function",
                        mapOf("Order_function" to "Order_kiss")
                    )
                }

                face -> {
                    StatisticsUtil.track(
                        this@BuyProductActivity,
                        "Order_function",
                        mapOf("Order_function" to "Order_face_swap")
                    )
                }

                photo2Video -> {
                    StatisticsUtil.track(
                        this@BuyProductActivity,
                        "Order_function",
                        mapOf("Order_function" to "Order_photoTvideo")
                    )
                    StatisticsUtil
                        .track(this@BuyProductActivity, "Image_tovideo_buy")
                }

                text2video -> {
                    StatisticsUtil.track(this@BuyProductActivity, "Text_tovideo_buy")
                }

                text2VideoTemplate -> {
                    StatisticsUtil
                        .track(this@BuyProductActivity, "Text_tovideo_template_buy")
                }
            }
            AppLogger.d(TAG, "onPaySuccessFul: orderBean = $orderBean")
            // Logged-in users are reported by email and visitors by their built visitor name.
            var userName =
                if (UserManager.isLogin) UserManager.email else VisitorUtil.buildVisitorName(this@BuyProductActivity)

            var abType = UserManager.abTestType
            try {
                // Group 2 sends payCountry 3 and every other group sends 2.
                val payCountry = if (abType == 2) 3 else 2
                val api = Api.with(DreamVidApi::class.java)
                val clientId = VisitorUtil.deviceId()
                // Both outcomes are only logged, and the catch covers exceptions thrown while
                // building the call, so a failed upload never blocks the success screen.
                api.uploadBuySkuInfo(
                    "200463",
                    "5",
                    clientId,
                    userName,
                    orderBean.order_no,
                    item.sku_id,
                    payCountry
                ).success {
                    AppLogger.d(TAG, "uploadBuySkuInfo success")
                }.error { _, _ ->
                    AppLogger.d(TAG, "uploadBuySkuInfo error")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            UserManager.setVip()

            delay(8000)
            hideLoading()
            val intent =
                Intent(this@BuyProductActivity, PaySuccessActivity::class.java)
            intent.putExtra("data", orderBean)
            startActivity(intent)
        }

    }

    /**
     * Logged-in users reload user info, main data and permissions on each return; the permissions
     * feed hasPurchaseSkuIdList through the observer. Language code 5 gets extra padding on both
     * tab labels.
     */
    override fun onResume() {
        super.onResume()
        if (UserManager.isLogin) {
            getUserInfoNew()
            mainVM.refresh()
            benefitVm.refresh()
        }
        if (LocaleHelper.languageCode() == 5) {
            val padding = resources.getDimensionPixelOffset(R.dimen.padding)
            getBinding().tvSubscribe.setPadding(padding, padding, padding, padding)
            getBinding().tvTopUp.setPadding(padding, padding, padding, padding)

        }
        refreshLayout()
    }

    /**
     * Only VIP users see the tab row. This matches changeSelectedType, which ignores swipes from
     * non-VIP users, who stay on subscriptions.
     */
    private fun refreshLayout() {
        if (UserManager.isVip) {
            getBinding().lyTop.visibility = View.VISIBLE
        } else {
            getBinding().lyTop.visibility = View.GONE
        }

    }

    /**
     * An empty configured version, or one that PackageVersionChecker accepts for the installed
     * versionName, loads bg_buy_activity; otherwise bg_buy_extract is loaded.
     */
    private fun loadBGPhoto() {
        val configuredVersion = AppConfig.configuredVersion
        val versionName = App.getInstance().packageManager
            .getPackageInfo(App.getInstance().packageName, 0).versionName
        if (AppConfig.configuredVersion.isEmpty()) {
            Glide.with(this).load(R.drawable.bg_buy_activity).into(getBinding().ivBg)
        } else {
            if (PackageVersionChecker.isVersionConfigured(configuredVersion, versionName)) {
                Glide.with(this).load(R.drawable.bg_buy_activity).into(getBinding().ivBg)
            } else {
                Glide.with(this).load(R.drawable.bg_buy_extract).into(getBinding().ivBg)
            }
        }
    }

    //返回货币代码
    private fun getCurrencyCode(skuBean: PaySkuDetails<ProductDetails>?):
            String? {
        // Reads the first phase of the first subscription offer. It gives null when there are no
        // subscription offers, for example for a one-time product; get(0) on an empty list throws,
        // which queryGooglePrice2 catches.
        return skuBean?.details?.subscriptionOfferDetails
            ?.get(0)
            ?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
    }

    //返回原价
    private fun getOriginalPrice(skuBean: PaySkuDetails<ProductDetails>?):
            String? {
        // The first pricing phase of the first offer; with a single phase this equals
        // getDiscountPrice.
        return skuBean?.details?.subscriptionOfferDetails
            ?.get(0)
            ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
    }

    //返回优惠之后的价格
    private fun getDiscountPrice(skuBean: PaySkuDetails<ProductDetails>?):
            String? {
        // The last pricing phase of the first offer. With phases [trial, intro, recurring] it
        // returns the recurring price, while getOriginalPrice returns the trial one.
        return skuBean?.details?.subscriptionOfferDetails
            ?.get(0)
            ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
    }

    //获取货币符号
    private fun getCurrencySymbol(currencyCode: String?): String {
        // 传入货币代码，例如 "USD"
        val currency = Currency.getInstance(currencyCode)
        val symbol = currency.symbol
        return symbol
    }

    /**
     * Returns at once when not logged in. Otherwise it refreshes lyTop visibility from a coroutine
     * on the lifecycle scope.
     */
    private fun getUserInfoNew() {
        if (!UserManager.isLogin) return
        val timestamp = System.currentTimeMillis()
        val signature = SignatureUtils.signRequest(timestamp.toString())
        lifecycleScope.launch {
            val mainJob = launch {
            }
            mainJob.join()
            refreshLayout()
            delay(200)
        }
    }

    /**
     * The base class calls this to inflate the page's view binding.
     */
    override fun getViewBinding(): ActivityBuyProductBinding {
        return ActivityBuyProductBinding.inflate(layoutInflater)
    }

}

/*
 * Shows the signed-in user's orders in a list. The orders come from several order requests, and
 * their results are merged into one shared list. initView sets up the RecyclerView and a note with
 * a clickable account link, then calls request. request runs one coroutine. It first takes one of
 * two login paths, each of which fetches orders with the token it gets back. After that branch it
 * fetches orders again with the stored token. Every successful order response is passed to
 * addData, which appends to the list the adapter was built on.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.OrderAdapter
import app.api.ApiService
import app.bean.AppLogger
import app.config.AppConfig
import app.net2.NetConfig
import com.ellerix.main.R
import app.ui.BottomDividerDecoration
import app.util3.VisitorUtil
import app.util5.ColoredClickableSpan
import app.util5.SignatureUtils
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.kidsguard.net.successFun2
import com.ellerix.main.databinding.ActivityOrderBinding
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.model.OrderBean
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.launch

class MyOrderActivity : BasicActivity<ActivityOrderBinding>() {

    /**
     * The adapter gets this list by reference. addData only appends and nothing here clears it, so
     * orders from every successful response build up in the same list.
     */
    private var list: MutableList<OrderBean.OrderInfoBean> = mutableListOf()

    /**
     * The adapter is lazy, so it is created on first use in initView, wrapping the list that
     * already exists.
     */
    private val adapter by lazy { OrderAdapter(this, list) }

    override fun getViewBinding() = ActivityOrderBinding.inflate(layoutInflater)

    /**
     * Synchronized on the activity because up to three order callbacks call this. A null or empty
     * response changes neither the list nor the visibility, so a later empty reply cannot hide
     * rows shown earlier.
     */
    @Synchronized
    fun addData(bean: OrderBean?) {
        if (bean != null && bean.data.size > 0) {
            mBinding.recycleView.visibility = View.VISIBLE
            mBinding.layEmpty.visibility = View.GONE
            list.addAll(bean.data)
            // The adapter is not told which rows were added, so it rebinds the whole list.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        setTranslucentStatus()
        mBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mBinding.recycleView.addItemDecoration(
            BottomDividerDecoration(
                resources.getDimensionPixelOffset(
                    R.dimen.orderDivider
                )
            )
        )
        mBinding.recycleView.adapter = adapter
        mBinding.tvNote.apply {
            text = buildCheckDescriptionText()
            // Without LinkMovementMethod, touches on the TextView would not reach the clickable
            // span.
            movementMethod = LinkMovementMethod.getInstance()
        }

        request()
    }

    private fun buildCheckDescriptionText(): SpannableString {
        val text = String.format(
            getString(R.string.moreOrderToCom), UserManager.getAccountUrl().replace("https://", "")
        )
        val spannableString = SpannableString(text)


        val target = UserManager.getAccountUrl().replace("https://", "")

        // The host text is used as a regex pattern. Its dots match any character, but the literal
        // text still matches itself, and find returns the first occurrence.
        val match = Regex(target).find(text)
        // Throws if the formatted resource text does not contain the host, so the string resource
        // must embed its format argument.
        val start = match?.range?.first!!
        // IntRange.last is inclusive while setSpan's end is exclusive. For example, a match over
        // 10..18 gives start 10 and end 19.
        val end = match.range.last + 1

        val contact = object : ColoredClickableSpan(this) {
            override fun onClick(widget: View) {
                Intent(this@MyOrderActivity, WebActivity::class.java).apply {
                    // The link opens the full URL, scheme included, plus the configured suffix,
                    // not the shortened text that is shown.
                    putExtra("url", "${UserManager.getAccountUrl()}${AppConfig.webUrlSuffix()}")
                    startActivity(this)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The color is set after super so it replaces whatever color the base span
                // applied.
                ds.color = resources.getColor(R.color.linkColor)
            }
        }

        spannableString.setSpan(contact, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }


    private fun request() {
        showLoading()

        // This timestamp and signature are only used by the final order request; each inner
        // request signs a fresh timestamp together with its token.
        val ts = System.currentTimeMillis().toString()
        val newSign = SignatureUtils.signRequest(ts)


        lifecycleScope.launch {


            // Fall back to google-play when the channel is empty or not set
            val pc = AppConfig.getFromSite().run {
                // Examples: "" or "not set" become "google-play", and any other channel is passed
                // through unchanged.
                if (isEmpty() || this.contains(
                        "not", true
                    ) || this.contains("set", true)
                ) "google-play" else this
            }

            val isVisitor = VisitorUtil.hasAccount(UserManager.getEmail())
            if (isVisitor){
                Api.with(ApiService::class.java).login(
                    email = UserManager.getMainEmail(),
                    password = UserManager.getPassword(),
                    txn_id = "",
                    goods_id = "200463",
                    tracking_id = AppConfig.getAppId(),
                    from_site = pc,
                    type_login = "4"

                ).successFun2 {
                    // A null login result gives an empty token, which is still used for signing
                    // and for the order call.
                    val token = it?.token ?: ""
                    val ts1 = System.currentTimeMillis().toString()
                    val newSign1 = SignatureUtils.signWithToken(token, ts1)
                    // The token is cached while the order request for this login runs.
                    NetConfig.cacheSessionToken(token)
                    Api.with(ApiService::class.java).getOrder(
                        token, projectCode = "200463",
                        fp = AppConfig.getAppId(),
                        t = ts1,
                        sign = newSign1,
                        signType = "",
                        limit = "1000"
                    ).success {
                        AppLogger.log("tag", "主账号订单: $it")
                        addData(it)
                    }.error { code, msg ->
                        AppLogger.log("tag", "主账号获取订单失败: code = $code,msg = $msg")
                    }


                }.error { code, msg ->
                    AppLogger.log("tag", "主账号登录失败: code = $code,msg = $msg")
                }
                // Runs once the login chain returns, whether it succeeded or failed.
                NetConfig.clearSessionToken()
            }else{

                Api.with(DreamVidApi::class.java).getAccountInfo().successFun2 {
                    // Only the first migrate_info entry is used; if there is none, the email is
                    // empty.
                    val ec = it?.migrate_info?.getOrNull(0)
                    val email = ec?.email ?: ""
                    // With no migrated email, this path stops without logging in or fetching
                    // orders.
                    if (email == "") return@successFun2
                    Api.with(ApiService::class.java).login(
                        email = email,
                        password = VisitorUtil.visitorName(),
                        txn_id = "",
                        goods_id = "200463",
                        tracking_id = AppConfig.getAppId(),
                        from_site = pc,
                        type_login = "4"

                    ).successFun2 {
                        val token = it?.token ?: ""
                        val ts1 = System.currentTimeMillis().toString()
                        val newSign1 = SignatureUtils.signWithToken(token, ts1)
                        NetConfig.cacheSessionToken(token)
                        Api.with(ApiService::class.java).getOrder(
                            token, projectCode = "200463",
                            fp = AppConfig.getAppId(),
                            t = ts1,
                            sign = newSign1,
                            signType = "",
                            limit = "1000"
                        ).success {
                            AppLogger.log("tag", "游客订单: $it")
                            addData(it)
                        }.error { code, msg ->
                            AppLogger.log("tag", "游客获取订单失败: code = $code,msg = $msg")
                        }


                    }.error { code, msg ->
                        AppLogger.log("tag", "游客登录失败: code = $code,msg = $msg")
                    }
                    // Cleared once this login chain returns, matching the cache call above.
                    NetConfig.clearSessionToken()



                }.error { code, msg ->
                    AppLogger.log("TAG", "code = $code,msg = $msg")
                }


            }




            // 请求订单
            Api.with(ApiService::class.java).getOrder(
                token = UserManager.getToken(),
                projectCode = "200463",
                fp = AppConfig.getAppId(),
                t = ts,
                sign = newSign,
                signType = "",
                limit = "1000"
            ).success {
                // Only this last request hides the loading view, on success or on error; the inner
                // requests leave it alone.
                hideLoading()
                AppLogger.log("tag", "主订单: $it")
                addData(it)
            }.error { code, msg ->
                hideLoading()
            }
        }
    }

}

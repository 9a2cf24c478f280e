/*
 * Runs the purchase flow for screens that extend this activity. On the Google Play path,
 * goGooglePay builds an encrypted signal and createOrder registers an order with the server, then
 * startPay opens the payment through ICartClient, queryCurrentOrder finds the new unacknowledged
 * purchase, and checkOrder confirms it with the server in up to three attempts. The flow ends in
 * onPaySuccessFul or onPayFailed. skuId and mCacheOrderId are set by createOrder and read by the
 * later steps, so an order must be created before payment starts. On the goICartPay path, the same
 * kind of encrypted signal goes into a web checkout URL that opens in WebActivity or in an
 * external app.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.net.Uri
import android.util.Log
import app.api.ApiService
import app.bean.AppLogger
import app.billing.ConnectionState
import app.billing.SkuInfo
import app.config.AppConfig
import app.event.AnalyticsKeys
import app.log.Logger
import app.support.UmengEventTracker
import app.util5.XOREncryption
import com.google.gson.Gson
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.errorICart
import com.ellerix.kidsguard.net.errorICart2
import com.ellerix.kidsguard.net.successICart
import com.ellerix.kidsguard.net.successICart2
import com.ellerix.main.model.ConfirmOrderBean
import com.ellerix.main.model.ICartParamBean
import com.ellerix.main.model.PermissionJsonBean
import com.ellerix.main.model.UserManager
import icart.ICartClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import org.json.JSONObject

/**
 * Subclasses react to the outcome by overriding onPayFailed and onPaySuccessFul, and supply
 * showLoading, hideLoading and toast through BasicActivity.
 */
abstract class BaseICartActivity<VB:androidx.viewbinding.ViewBinding> : BasicActivity<VB>() {

  /**
   * Logged-in users start the discount subscription order with type 2, and everyone else is sent
   * to login. showLoading can follow goGooglePay because the order request runs in a launched
   * coroutine.
   */
  fun buyDiscountSku() {
    UmengEventTracker.trackEvent(this, AnalyticsKeys.homePage, mapOf("buy" to "offer week"))
    if (UserManager.isLogin()) {
      goGooglePay(AppConfig.getDiscountSkuId(), 2)
      showLoading()
    } else {
      LoginActivity.openLoginPage(this)
    }
  }

  /**
   * Written only by createOrder; queryCurrentOrder matches invoice productId against it.
   */
  var skuId:String? = null
    private set
  /**
   * Created on first access and bound to a MainScope context rather than to the activity
   * lifecycle.
   */
  val mPayClient:ICartClient by lazy { ICartClient(this, MainScope().coroutineContext) }
  private val key = "XOR_KEY_PLACEHOLDER"
  /**
   * Returns true only when already CONNECTED. Otherwise it starts a connection and returns false,
   * so the caller fails this attempt instead of waiting.
   */
  private fun checkConnection():Boolean{
    AppLogger.d(TAG,"mPayClient.connectionState = ${mPayClient.connectionState}")
    if(mPayClient.connectionState== ConnectionState.CONNECTED){
      return true
    }else{
      connection()
    }
    return  false
  }


  /**
   * Passed to observeState. On CLOSED it calls connection() again, so observation restarts after
   * each close.
   */
  private val connectionState: (ConnectionState) -> Unit = { state ->
    when (state) {
      ConnectionState.CONNECTING -> {
        Logger.d("正在连接....")
      }

      ConnectionState.CONNECTED -> {
        Logger.d("连接成功....")
      }

      ConnectionState.CLOSED -> {
        Logger.d("重新连接....")
        connection()
      }

      else -> {

      }
    }
  }

  fun connection() {
    lifecycleScope.launch(Dispatchers.IO) {
      mPayClient.observeState(connectionState)
    }
  }

  /**
   * The intent is limited to the Play Store package, so a device without that app throws, and the
   * exception is only printed.
   */
  fun cancelSubscribe(){
    try {
      val intent = Intent(Intent.ACTION_VIEW)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
      intent.setPackage("com.android.vending")
      startActivity(intent)
    }catch (e:Exception){
      e.printStackTrace()
    }
  }

  /**
   * Reads the first pricing phase of the first subscription offer and returns an empty string when
   * any link in the chain is null. Each get(0) needs a non-empty list.
   */
  suspend fun getDiscountSkuPrice():String{
    val skuDetails = mPayClient.querySkuDetails(listOf(
        SkuInfo(AppConfig.getDiscountSkuId(), 2)))
    return skuDetails?.details?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice ?: ""
  }

  /**
   * Order number from createOrder, sent with both the payment request and the confirmation. It is
   * empty when the server returned none.
   */
  internal var mCacheOrderId = ""
  private val TAG = BaseICartActivity::class.java.simpleName

  /**
   * autoRenewing true marks a subscription and fills subscriptionId; anything else fills
   * productId. The other field is sent as an empty string.
   */
  private fun checkOrder(order : JSONObject, type: Int){
    var subscriptionId = ""
    var productId = ""
    if (order.has("autoRenewing") && order.get("autoRenewing") == true) {
      subscriptionId = order.get("productId").toString()
      AppLogger.d(TAG, "确认订单为订阅产品$subscriptionId")
    } else {
      productId = order.get("productId").toString()
      AppLogger.d(TAG, "确认订单为消耗产品$productId")
    }
    val url = if (UserManager.isFromNet()) {
      "https://orderapi.shopnet.example/api/v2/payment/confirm"
    } else {
      "https://orderapi.shop.example/api/v2/payment/confirm"
    }
    showLoading()
    lifecycleScope.launch {
      // Loops while attempts remain and needRetry is set; needRetry is cleared only after a
      // response with status 1.
      var needRetry = true
      val maxCount = 3
      var index = 0
      while (index < maxCount&&needRetry){
        index++
        AppLogger.d(TAG, "start confirmOrder")
        Api.with(ApiService::class.java)
            .confirmOrder(url = url, order_no = mCacheOrderId, email = UserManager.getEmail(), payment_type = "APP_googlepay", signature = packageName,
                purchase_token = order.get("purchaseToken").toString(), autoRenewid =  subscriptionId, restid = productId).
        successICart2 {
          AppLogger.d(TAG, "thread name is ${Thread.currentThread().name}")
          // A null body or any status other than 1 counts as a failed attempt.
          if (it == null || it.status != 1) {
            dealRetry(index, maxCount, needRetry)
          } else {
            doExpend(order,it)
            needRetry = false
          }
        }.errorICart2 { _, _ ->
          dealRetry(index,maxCount,needRetry)
        }
      }
    }
  }

  private fun createOrder(skuId:String,skuType: Int,uc_signal:String){
    this.skuId = skuId
    val url = if(UserManager.isFromNet()){
     "https://orderapi.shopnet.example/api/v2/payment/create"
    }else{
      "https://orderapi.shop.example/api/v2/payment/create"
    }
    // The A/B key is used as the source site unless it is empty or contains "not" or "set" in any
    // case. For example, "NotSet" becomes "google-play".
    var fromSite = AppConfig.getAbTestKey()
    if (fromSite.isEmpty() || fromSite.contains("not", true) || fromSite.contains("set", true)) {
      fromSite = "google-play"
    }
    Log.d(TAG, "createOrder: Constant.fromSite = ${AppConfig.getAbTestKey()}")
    val iCartLang = "EN"
    lifecycleScope.launch {
      Api.with(ApiService::class.java)
        .createOrder(
         url,  "28", UserManager.getEmail(), "", "USD",
          iCartLang, skuId, fromSite, uc_signal, fromSite
        ).successICart {
          AppLogger.d(TAG, "createOrder: success!")
          // A missing order_no is stored as empty, and payment still starts.
          mCacheOrderId = it?.order_no ?: ""
          startPay(skuId,skuType)
        }.errorICart{ i, s ->
          AppLogger.d(TAG,"i = $i,s =$s")
          hideLoading()
          toast(s)
        }
    }
  }

  /**
   * Attempt numbers start at 1. With maxCount 3, attempts 1 and 2 wait 5 seconds when needRetry is
   * true, and attempt 3 hides loading and reports failure.
   */
  internal  suspend fun dealRetry(index:Int,maxCount:Int,needRetry:Boolean){
    if(index>=maxCount){
      hideLoading()
      onPayFailed()
    }else{
      if (needRetry) {
        delay(5000)
        AppLogger.d(TAG,"checkOrder: 执行重试逻辑 ")
      }
    }
  }

  /**
   * Switches to the main thread before calling onPaySuccessFul, since subclasses may touch views.
   */
  internal fun doExpend(order:JSONObject,orderBean:ConfirmOrderBean){
    lifecycleScope.launch(Dispatchers.IO){
      withContext(Dispatchers.Main){
        onPaySuccessFul(orderBean)
      }
    }
  }

  /**
   * Applies two layers of encryption. The JSON is XOR-encrypted, wrapped with email and token in
   * ICartParamBean, serialized by Gson, and the result is encrypted again with the same key.
   */
  private fun getUcSignal(json:String,email:String,token:String):String{
    Logger.d("跳转icart json0："+json)
    val strEncrypt = XOREncryption(key).strEncrypt(json)
    val icartparambean = ICartParamBean(strEncrypt, email, token)
    val gson = Gson()
    val paramsJson = gson.toJson(icartparambean)
    val encrypt = XOREncryption(key).strEncrypt(paramsJson)
    return encrypt
  }

   /**
    * Runs only when checkConnection returns true. Invoices are fetched on IO, and only the first
    * one for the current skuId whose acknowledged flag is exactly false is confirmed, after a
    * 2-second pause. A missing or non-Boolean flag gives null and is skipped.
    */
   internal fun queryCurrentOrder(type:Int){
      if(checkConnection()){
        lifecycleScope.launch(Dispatchers.Main){
          showLoading()
          val invoiceList = withContext(Dispatchers.IO){
            mPayClient.requestInvoice(type, false)
          }
          // confirm the first purchase of the current sku that is not yet acknowledged
          for (order in invoiceList) {
            val acknowledged = order.opt("acknowledged") as? Boolean
            if (order.get("productId") == skuId && acknowledged == false) {
              delay(2000)
              checkOrder(order,type)
              return@launch
            }
          }
        }
      }
  }

  /**
   * openType 0 loads the URL in WebActivity. Any other value tries an external view intent and
   * falls back to WebActivity when that launch throws.
   */
  private fun startICart(url:String,json:String,email:String,token:String){
    val encrypt = getUcSignal(json, email, token)
    val remoteurl = url+"&uc_signal="+encrypt+"&pid=200463&custom="+AppConfig.getAbTestKey()
    AppLogger.d(TAG,"跳转icart链接："+url)
    if(AppConfig.getOpenType()==0L){
      val intent = Intent(this, WebActivity::class.java)
      intent.putExtra("url",remoteurl)
      startActivity(intent)
    }else{
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(remoteurl))
      try {
        startActivity(intent)
      }catch (e:Exception){
        e.printStackTrace()
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url",remoteurl)
        startActivity(intent)
      }
    }
  }

  /**
   * A result code of 200 moves on to looking up the purchase for the same skuType. Any other code,
   * or having no connection, reports failure and hides loading.
   */
  internal fun  startPay(skuId:String,skuType: Int){
    if(checkConnection()){
      lifecycleScope.launch {
        Logger.i("发起google pay:"+skuId+"-"+skuType)
        val result = withContext(Dispatchers.IO){
          mPayClient.requestPayment(this@BaseICartActivity,
                        SkuInfo(skuId,skuType),tag = "",orderNo = mCacheOrderId
                        )
        }
        Logger.d("购买返回:"+result)
        if(result.code== 200){
          queryCurrentOrder(skuType)
        }else{
          onPayFailed()
          hideLoading()
        }
      }
    }else{
      onPayFailed()
      hideLoading()
    }
  }

  /**
   * detailId is added to the permission JSON only when non-empty. The two-argument overload below
   * skips the signal and sends an empty uc_signal.
   */
  fun goGooglePay(skuId:String,skuType: Int,permissionId: String,email:String,token:String, detailId : String = ""){
    val detailsBean = PermissionJsonBean()
    detailsBean.permissions_id = permissionId
    if(detailId.isNotEmpty()) detailsBean.permissions_detail_id = detailId
    val json = Gson().toJson(detailsBean)
    val uc_signal = getUcSignal(json, email, token)
    createOrder(skuId,skuType,uc_signal)
  }

  fun goGooglePay(skuId: String,skuType: Int){
    createOrder(skuId,skuType,"")
  }

  /**
   * The goICartPay overloads differ only in the JSON they sign: both ids, the permission id alone,
   * or an empty string.
   */
  fun  goICartPay(url:String,permissionId : String,detailId : String,email:String,token:String){
    val detailsBean = PermissionJsonBean()
    detailsBean.permissions_id = permissionId
    detailsBean.permissions_detail_id = detailId
    val json = Gson().toJson(detailsBean)
    startICart(url,json,email,token)
  }

  fun  goICartPay(url:String,permissionId : String,email:String,token:String){
    val detailsBean = PermissionJsonBean()
    detailsBean.permissions_id = permissionId
    val json = Gson().toJson(detailsBean)
    startICart(url,json,email,token)
  }

  fun goICartPay(url:String,email:String,token:String){
    startICart(url,"",email,token)
  }

  /**
   * Default does nothing; subclasses override it to handle failed or unconfirmed payments.
   */
  open fun onPayFailed(){}

  /**
   * Checks sku_name substrings in order, and the first match picks the event. For example,
   * "1-Month Plan" sends VIP_month_buy, and a name matching none sends nothing.
   */
  open fun onPaySuccessFul(orderBean:ConfirmOrderBean){
    val commandName = orderBean.sku_name
    if (commandName.contains("1-Day Plan")) {
      Log.d(TAG, "onPaySuccessFul: 1-Day Plan")
      UmengEventTracker.trackEvent(this, "VIP_day_buy")
    } else if (commandName.contains("1-Month Plan")) {
      Log.d(TAG, "onPaySuccessFul: 1-Month Plan")
      UmengEventTracker.trackEvent(this, "VIP_month_buy")
    } else if (commandName.contains("1-Year Plan")) {
      Log.d(TAG, "onPaySuccessFul: 1-Year Plan")
      UmengEventTracker.trackEvent(this, "VIP_year_buy")
    } else if (commandName.contains("1-Week Plan")) {
      Log.d(TAG, "onPaySuccessFul: 1-Year Plan")
      UmengEventTracker.trackEvent(this, "VIP_year_buy")
    }
  }
}

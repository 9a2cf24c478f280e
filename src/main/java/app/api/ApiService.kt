/*
 * Declares the account, order, version, feedback and country calls as Retrofit suspend functions;
 * Retrofit builds the implementation, and each call suspends until the reply is decoded.
 * Form-encoded POSTs send each @Field under the name given in its annotation, so the Kotlin
 * parameter names never reach the server. Calls that carry a user session send token, time and
 * sign together, with sign computed from the other two. Replies come back as Response or Resp
 * wrappers, or as a raw String that the caller parses itself.
 */
package app.api

import com.ellerix.kidsguard.net.Resp
import com.ellerix.kidsguard.net.Response
import com.ellerix.main.dv.bean.AuthLoginBean
import com.ellerix.main.dv.bean.CheckEmailRegisterBean
import com.ellerix.main.model.ConfirmOrderBean
import com.ellerix.main.model.CreateOrderBean
import com.ellerix.main.model.OrderBean
import com.ellerix.main.model.PermissionBean
import com.ellerix.main.model.PermissionStatus
import com.ellerix.main.model.SkuBean
import com.ellerix.main.model.UserBean
import com.ellerix.main.model.UserInfoBean
import com.ellerix.main.model.VersionBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The account, order, version, feedback and country calls. Paths are relative to Api's base URL
 * (the account host); the order, feedback and IP calls name their whole URL. Passwords arrive
 * already hashed, and "sign" is SignatureUtils' hash of the token and the time sent with it.
 */
interface ApiService {

    /**
     * Posts the email and already-hashed password, along with purchase and tracking fields, to the
     * login path. The path and fields are the same as login's, so both answer with the same
     * UserBean.
     */
    @FormUrlEncoded
    @POST("api/member/login")
    suspend fun signIn(@Field("email") email: String,
                       @Field("password") password: String,
                       @Field("txn_id") txn_id: String,
                       @Field("goods_id") goods_id: String,
                       @Field("tracking_id") tracking_id: String,
                       @Field("from_site") from_site: String,
                       @Field("type_login") type_login: String): Response<UserBean>

    /**
     * Builds exactly the same request as signIn; changing the fields here affects only this
     * method's callers.
     */
    @FormUrlEncoded
    @POST("api/member/login")
    suspend fun login(@Field("email") email: String,
                      @Field("password") password: String,
                      @Field("txn_id") txn_id: String,
                      @Field("goods_id") goods_id: String,
                      @Field("tracking_id") tracking_id: String,
                      @Field("from_site") from_site: String,
                      @Field("type_login") type_login: String): Response<UserBean>

    /**
     * Creates an account with first and last name. Unlike register, it sends no txn_id or
     * sources_pay_id, but it does take receipt_data.
     */
    @FormUrlEncoded
    @POST("api/member/sign-up")
    suspend fun signUp(@Field("email") email: String,
                       @Field("password") password: String,
                       @Field("last_name") last_name: String,
                       @Field("first_name") first_name: String,
                       @Field("receipt_data") receipt_data: String,
                       @Field("goods_id") goods_id: String,
                       @Field("tracking_id") tracking_id: String,
                       @Field("sources_brand_id") sources_brand_id: String,
                       @Field("from_site") from_site: String,
                       @Field("operating_system_tag") operating_system_tag: String): Response<UserBean>

    /**
     * Registers an account and ties in the purchase (txn_id, sources_pay_id, receipt_data).
     * visitorLogin posts these same ten fields to the guest path.
     */
    @FormUrlEncoded
    @POST("api/member/register")
    suspend fun register(@Field("email") email: String,
                         @Field("password") password: String,
                         @Field("txn_id") txn_id: String,
                         @Field("sources_pay_id") sources_pay_id: String,
                         @Field("receipt_data") receipt_data: String,
                         @Field("goods_id") goods_id: String,
                         @Field("tracking_id") tracking_id: String,
                         @Field("sources_brand_id") sources_brand_id: String,
                         @Field("from_site") from_site: String,
                         @Field("operating_system_tag") operating_system_tag: String): Response<UserBean>

    /** A guest account: 406 when it exists already, and the app then logs in with it. */
    @FormUrlEncoded
    @POST("api/member/visitor-register")
    suspend fun visitorLogin(@Field("email") email: String,
                             @Field("password") password: String,
                             @Field("txn_id") txn_id: String,
                             @Field("sources_pay_id") sources_pay_id: String,
                             @Field("receipt_data") receipt_data: String,
                             @Field("goods_id") goods_id: String,
                             @Field("tracking_id") tracking_id: String,
                             @Field("sources_brand_id") sources_brand_id: String,
                             @Field("from_site") from_site: String,
                             @Field("operating_system_tag") operating_system_tag: String): Response<UserBean>

    /** Third-party login; signature carries the ThirdLoginBean the app built. */
    @FormUrlEncoded
    @POST("api/member/auth-login")
    suspend fun authLogin(@Field("pu_source") pu_source: String,
                          @Field("signature") signature: String,
                          @Field("apple_udid") apple_udid: String,
                          @Field("android_api_code") android_api_code: String): Response<AuthLoginBean>

    /**
     * Asks whether the email already has an account for the given provider. goods_id scopes the
     * check to one product.
     */
    @FormUrlEncoded
    @POST("api/member/check-email")
    suspend fun checkEmailRegister(@Field("email") email: String,
                                   @Field("provider") provider: String,
                                   @Field("goods_id") goods_id: String): Response<CheckEmailRegisterBean>

    /**
     * Checks an email and hashed password pair without logging in. The payload is typed Any, so
     * callers act on the wrapper's outcome rather than on a bean.
     */
    @FormUrlEncoded
    @POST("api/member/check-password")
    suspend fun checkAccountPassword(@Field("email") email: String,
                                     @Field("password") password: String,
                                     @Field("goods_id") goods_id: String): Response<Any>

    /**
     * Attaches an email and password to a third-party account. The state field is passed through
     * unchanged.
     */
    @FormUrlEncoded
    @POST("api/member/auth-bind-email")
    suspend fun authBindEmail(@Field("email") email: String,
                              @Field("password") password: String,
                              @Field("goods_id") goods_id: String,
                              @Field("state") state: String): Response<UserBean>

    /**
     * Fetches the account details for a session, signed with token, time and sign; opt and channel
     * are sent alongside.
     */
    @FormUrlEncoded
    @POST("api/member/info")
    suspend fun getUserInfo(@Field("token") token: String,
                            @Field("product_id") product_id: String,
                            @Field("opt") opt: String,
                            @Field("time") time: String,
                            @Field("sign") sign: String,
                            @Field("channel") channel: String): Response<UserInfoBean>

    /**
     * Shares its Kotlin name with the six-argument call above, and Kotlin picks this one by its
     * four arguments. The order here is token, time, sign, product_id, so positional callers must
     * follow it or the fields swap.
     */
    @FormUrlEncoded
    @POST("api/member/permission-status")
    suspend fun getUserInfo(@Field("token") token: String,
                            @Field("time") time: String,
                            @Field("sign") sign: String,
                            @Field("product_id") product_id: String): Response<PermissionStatus>

    /**
     * Returns the user's permission list. It is signed like getUserInfo and adds app_key.
     */
    @FormUrlEncoded
    @POST("api/member/permissions")
    suspend fun getPermissions(@Field("token") token: String,
                               @Field("time") time: String,
                               @Field("sign") sign: String,
                               @Field("product_id") product_id: String,
                               @Field("app_key") app_key: String): Response<List<PermissionBean>>

    /** Mails a code: type "1" password reset, "5" cancelling a subscription, "6" deleting the account. */
    @FormUrlEncoded
    @POST("api/member/send-code")
    suspend fun sendCode(@Field("email") email: String,
                         @Field("type") type: String,
                         @Field("product_id") product_id: String,
                         @Field("opt") opt: String): Response<Any>

    /**
     * Posts to the same path with the same fields as sendCode. The type value the caller passes
     * decides which mail goes out.
     */
    @FormUrlEncoded
    @POST("api/member/send-code")
    suspend fun sendEmailCode(@Field("email") email: String,
                              @Field("type") type: String,
                              @Field("product_id") product_id: String,
                              @Field("opt") opt: String): Response<Any>

    /**
     * This four-argument cancelSubscribe posts to send-code, so it only asks for the emailed code.
     * The eight-argument overload below then submits that code to cancel.
     */
    @FormUrlEncoded
    @POST("api/member/send-code")
    suspend fun cancelSubscribe(@Field("email") email: String,
                                @Field("type") type: String,
                                @Field("product_id") product_id: String,
                                @Field("opt") opt: String): Response<Any>

    /**
     * Submits the code mailed by send-code type "5" to cancel the subscription for sku_id. It is
     * signed with token, time and sign, plus app_key.
     */
    @FormUrlEncoded
    @POST("api/member/cancel-subscribe")
    suspend fun cancelSubscribe(@Field("sku_id") sku_id: String,
                                @Field("code") code: String,
                                @Field("type") type: String,
                                @Field("product_id") product_id: String,
                                @Field("sign") sign: String,
                                @Field("app_key") app_key: String,
                                @Field("token") token: String,
                                @Field("time") time: String): Response<Any>

    /**
     * Sets a new (hashed) password using the code mailed by send-code type "1".
     */
    @FormUrlEncoded
    @POST("api/member/reset-password")
    suspend fun resetPsw(@Field("email") email: String,
                         @Field("code") code: String,
                         @Field("password") password: String,
                         @Field("product_id") product_id: String,
                         @Field("opt") opt: String): Response<Any>

    /**
     * Deletes the signed-in account using the code mailed by send-code type "6". The request is
     * signed with token, time and sign.
     */
    @FormUrlEncoded
    @POST("api/member/delete")
    suspend fun deleteAccount(@Field("code") code: String,
                              @Field("token") token: String,
                              @Field("time") time: String,
                              @Field("product_id") product_id: String,
                              @Field("sign") sign: String,
                              @Field("opt") opt: String): Response<Any>

    /**
     * Lists the member's orders. This call's signature scheme uses t for the time, plus fp and
     * sign_type, instead of the time field the other member calls send. limit travels as a string.
     */
    @FormUrlEncoded
    @POST("api/member/orders")
    suspend fun getOrder(@Field("token") token: String,
                         @Field("project_code") projectCode: String,
                         @Field("fp") fp: String,
                         @Field("t") t: String,
                         @Field("sign") sign: String,
                         @Field("sign_type") signType: String,
                         @Field("limit") limit: String): Response<OrderBean>

    /**
     * Returns the products on offer as a list of SkuBean. It is signed with token, time and sign,
     * and client_id and type narrow the list.
     */
    @FormUrlEncoded
    @POST("api/member/skus")
    suspend fun getSkuList(@Field("token") token: String,
                           @Field("time") time: String,
                           @Field("sign") sign: String,
                           @Field("product_id") product_id: String,
                           @Field("client_id") client_id: String,
                           @Field("type") type: String): Response<List<SkuBean>>

    /**
     * A GET that appends pid and lang as query parameters. It decodes into the Resp wrapper, not
     * Response.
     */
    @GET("api/version/info")
    suspend fun getNewVersionInfo(@Query("pid") pid: String,
                                  @Query("lang") lang: String): Resp<VersionBean>

    /**
     * Returns the reply body as a String with no wrapper, so any parsing is up to the caller.
     */
    @GET("api/version/latest")
    suspend fun getLatestVersion(): String

    /**
     * Returns the body as a plain String, in the same way as getLatestVersion.
     */
    @GET("api/version/update-info")
    suspend fun getUpdateInfo(): String

    /**
     * Returns the body as a plain String, in the same way as getLatestVersion.
     */
    @GET("api/version/update-url")
    suspend fun getUpdateUrl(): String

    /**
     * Posts one info field and hands the reply back unparsed as a String.
     */
    @FormUrlEncoded
    @POST("api/version/process-info")
    suspend fun processInfo(@Field("info") info: String): String

    /** Answers code 0 with the new order number. */
    @FormUrlEncoded
    @POST
    suspend fun createOrder(@Url url: String,
                            @Field("payment_channel_id") payment_channel_id: String,
                            @Field("email") email: String,
                            @Field("coupon_code") coupon_code: String,
                            @Field("currency_code") currency_code: String,
                            @Field("language") language: String,
                            @Field("sku_id") sku_id: String,
                            @Field("from_site") from_site: String,
                            @Field("uc_signal") uc_signal: String,
                            @Field("source_site") source_site: String): Response<CreateOrderBean>

    /** Answers code 0; status 1 once the order is paid. */
    @FormUrlEncoded
    @POST
    suspend fun confirmOrder(@Url url: String,
                             @Field("order_no") order_no: String,
                             @Field("email") email: String,
                             @Field("payment_type") payment_type: String,
                             @Field("signature") signature: String,
                             @Field("purchase_token") purchase_token: String,
                             @Field("auto_renew_id") autoRenewid: String,
                             @Field("rest_id") restid: String): Response<ConfirmOrderBean>

    /** Answers code 1 when the question is taken. */
    @FormUrlEncoded
    @POST
    suspend fun postFeedback(@Url url: String,
                             @Field("customer_email") customer_email: String,
                             @Field("content") content: String,
                             @Field("sign") sign: String): Response<Any>

    @GET
    suspend fun getIpInfo(@Url url: String): String

    /**
     * Has the same shape as getIpInfo. Which service answers depends entirely on the URL the
     * caller passes.
     */
    @GET
    suspend fun getIpCountry(@Url url: String): String

    /**
     * Has the same shape as getIpInfo and getIpCountry, taking a whole URL and returning the raw
     * body.
     */
    @GET
    suspend fun getCountryInfo(@Url url: String): String
}

/*
 * Declares form-posted member-info and SKU calls that return Response wrappers for the success and
 * error extensions, plus a key-list GET that returns a String.
 */
package com.ellerix.main.api

import com.ellerix.kidsguard.net.Response
import com.ellerix.main.model.SkuBean
import com.ellerix.main.model.UserInfoBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The account host's calls that the other version's screens (MineActivity, BuyProductActivity, MainActivity) make. */
interface VipApi {

    /**
     * All six fields are strings, so the caller formats the time and computes the sign, and none
     * has a default.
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
     * Some parameter names differ from the form keys: access_token is sent as token, timestamp as
     * time, app_code as product_id and membership as type.
     */
    @FormUrlEncoded
    @POST("api/member/skus")
    suspend fun getSkus(@Field("token") access_token: String,
                        @Field("time") timestamp: String,
                        @Field("sign") sign: String,
                        @Field("product_id") app_code: String,
                        @Field("language") language: String,
                        @Field("type") membership: String): Response<List<SkuBean>>

    /** The translation keys; the caller only logs them. */
    @GET("api/bd-keys")
    suspend fun getBdKeyList(): String
}

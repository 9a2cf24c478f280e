/*
 * Builds three ServiceClient instances with the same base URL and interceptor chain
 * (SignInterceptor, ConnectivityInterceptor, LogInterceptor), which differ only in their
 * converter: lenient Moshi, FastJson or plain String. init must run first; the with, withOther and
 * withString methods create service proxies from those clients. A single mutable header map is
 * handed to every SignInterceptor and is written by initHeaders, setToken and addHeader.
 */
package com.ellerix.kidsguard.net

import android.app.Application
import android.provider.Settings
import android.util.Log
import app.net2.NetConfig
import config.sMoshi
import app.connectivity.ConnectivityInterceptor
import intercept.LogInterceptor
import app.intercept.SignInterceptor
import app.net.ServiceClient
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.TimeZone

object Api {

    /**
     * Null until init runs, so with() before init fails with a NullPointerException from the !!
     * call.
     */
    private var retrofitClient: ServiceClient? = null
    private var retrofitClient_other: ServiceClient? = null
    private var retrofitClient_string: ServiceClient? = null

    /**
     * The same map instance goes to all three SignInterceptors.
     */
    private val defaultHeaders = mutableMapOf<String, String>()

    fun init(
        context: Application,
        isDebug: Boolean,
        isGray: Boolean,
        logEnable: Boolean,
        baseUrl: String,
        encryptedUrls: List<String>,
        versionName: String,

        ) {
        // 获取Android设备ID
        try {
            // Any exception from this lookup is printed, and init carries on.
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs before the token and device code are read from NetConfig below.
        NetConfig.init(context)

        // 初始化请求头
        val token = NetConfig.getToken()
        val deviceCode = NetConfig.getDeviceCode()
        initHeaders(token, isDebug, deviceCode, versionName)


        // 请求客户端
        retrofitClient = ServiceClient.Builder()
            .baseUrl(baseUrl)
            .addInterceptor(SignInterceptor(encryptedUrls, defaultHeaders))
            .addInterceptor(ConnectivityInterceptor(context))
            .addInterceptor(LogInterceptor(logEnable))
            .addConverterFactory(MoshiConverterFactory.create(sMoshi).asLenient())
            .build()


        // Same setup as retrofitClient, but it decodes with FastJson.
        retrofitClient_other = ServiceClient.Builder()
            .baseUrl(baseUrl)
            .addInterceptor(SignInterceptor(encryptedUrls, defaultHeaders))
            .addInterceptor(ConnectivityInterceptor(context))
            .addInterceptor(LogInterceptor(logEnable))
            .addConverterFactory(FastJsonConverterFactory.create())
            .build()

        // Same setup again, but it decodes responses as strings.
        retrofitClient_string = ServiceClient.Builder()
            .baseUrl(baseUrl)
            .addInterceptor(SignInterceptor(encryptedUrls, defaultHeaders))
            .addInterceptor(ConnectivityInterceptor(context))
            .addInterceptor(LogInterceptor(logEnable))
            .addConverterFactory(StringConverterFactory())
            .build()
    }

    private fun initHeaders(
        token: String,
        isDebug: Boolean,
        deviceCode: String,
        version: String
    ) {
        // Only these two entries are set here; the token is added later through setToken.
        defaultHeaders["User-Agent"] = "android"
        defaultHeaders["DreamVid-Api-Version"] = version
    }

    fun setToken(token: String) {
        // A new token replaces any earlier value under the same key, and NetConfig receives it
        // too.
        defaultHeaders["Token"] = token
        NetConfig.setToken(token)
    }

    private fun getTimeZone(): String {
        var offset = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
        Log.i("TAG", "getTimeZone: ${offset}")
        try {
            // Turns "GMT+08:00" into "+08", which the check below turns into "+8" by parsing it as
            // an Int.
            offset = offset.replace("GMT", "").split(":")[0]
            if (offset.startsWith("+")) {
                offset = "+" + offset.replace("+", "").toInt()
            }
            if (offset.startsWith("-")) {
                offset = "-" + offset.replace("-", "").toInt()
            }
        } catch (e: Exception) {
            // keep the offset parsed so far
        }
        // A bare "GMT" leaves an empty string, which becomes "0".
        return if (offset.isBlank()) "0" else offset
    }

    fun addHeader(vararg key: Pair<String, String>) {
        // Existing keys are overwritten, and if a key repeats in the arguments, the last pair
        // wins.
        defaultHeaders.putAll(key)
    }

    fun getDeviceCode(): String {
        return NetConfig.getDeviceCode()
    }

    fun getToken(): String {
        return NetConfig.getToken()
    }

    fun <S> with(serviceClass: Class<S>): S {
        return retrofitClient!!.create(serviceClass)
    }

    fun <S> withOther(serviceClass: Class<S>): S {
        return retrofitClient_other!!.create(serviceClass)
    }

    fun <S> withString(serviceClass: Class<S>): S {
        return retrofitClient_string!!.create(serviceClass)
    }

}

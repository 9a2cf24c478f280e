package com.ellerix.main.dv.activity

import android.provider.Settings
import app.api.ApiService
import app.net.HostOverride
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import stub.LocalServer

/** The server stand-in on loopback for one test class, with the app's hosts pointed at it. */
class ServerRule : ExternalResource() {
    lateinit var server: LocalServer

    override fun before() {
        server = LocalServer().start().useAsAppHost()
    }

    /** An order of [sku] that the store paid and the order server confirmed, as the buy screen leaves it. */
    fun paidOrder(email: String, sku: String): String = runBlocking {
        val api = Api.with(ApiService::class.java)
        val orderNo = api.createOrder("https://orderapi.shop.example/api/v2/payment/create", "28", email, "", "USD", "EN",
            sku, "google-play", "", "google-play").data!!.order_no
        server.markPaid(orderNo)
        api.confirmOrder("https://orderapi.shop.example/api/v2/payment/confirm", orderNo, email, "APP_googlepay", "", "token", "", "")
        orderNo
    }

    override fun after() {
        server.stop()
        System.clearProperty(HostOverride.PROPERTY)
    }
}

/** Gives Robolectric's device the ANDROID_ID that a real one has: the account calls send it as the device id. */
fun withDeviceId() {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
}

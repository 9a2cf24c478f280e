/*
 * Reads the Play install referrer, passes it to the analytics receivers and records that it was
 * reported. report() opens an InstallReferrerClient connection. When setup finishes with OK,
 * handleReferrer fetches the referrer string, posts it as an INSTALL_REFERRER intent to a receiver
 * on the main thread, and saves its parsed parameters with the is_referrer flag. Each step is
 * announced through the optional callBack with a TrackReporter status code. Each connection
 * callback counts down TrackReporter.latch so a waiter can continue.
 */
package app.referrer

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.RemoteException
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.analytics.CampaignTrackingReceiver
import com.google.android.gms.tagmanager.InstallReferrerReceiver
import org.json.JSONObject
import app.track.TrackReporter

/**
 * enableDebug turns on error-level logging and also bypasses the already-reported check in
 * report(); callBack receives a status code and a message and may be null.
 */
class ReferrerTracker(
    private val context: Context,
    private val enableDebug: Boolean,
    private val callBack: ((Int, String) -> Unit)?
) {

    /**
     * Shared by report() and saveReferrer(): is_referrer marks a completed report and referrer
     * holds the parsed parameters as JSON text.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("ellerix_track", Context.MODE_PRIVATE)

    private fun debugLog(msg: String) {
        if (!enableDebug) return
        Log.e("Acme_Track", msg)
    }

    fun report() {
        // In debug mode this check is skipped, so every call connects again even though
        // saveReferrer still writes the flag.
        if (!enableDebug) {
            /**
             * 判断之前是否已经上报过了
             */
            val isReferrer = sharedPreferences.getBoolean(
                "is_referrer",
                false
            )
            if (isReferrer) {
                debugLog("Acme Track is reported!!")
                // Returning here opens no connection and does not count down TrackReporter.latch.
                callBack?.invoke(TrackReporter.StatusCode.status.alreadyReported(), "Acme Track is reported!!")
                return
            }
        }
        /**
         *     启动 referrerClient
         */
        val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()
        // Results arrive only through this listener, so report() returns before any referrer is
        // read.
        referrerClient.startConnection(object : InstallReferrerStateListener {
            /**
             * 该方法来自InstallReferrerStateListener回调，
             * 表示Install Referrer服务连接结束
             */
            override fun onInstallReferrerServiceDisconnected() {
                debugLog("onInstallReferrerServiceDisconnected")
                callBack?.invoke(
                    TrackReporter.StatusCode.status.response(),
                    "onInstallReferrerServiceDisconnected"
                )
                TrackReporter.latch.countDown()
                Log.d("Acme_Track", "onInstallReferrerSetupFinished: countDownLatch.countDown()")
            }

            /**
             * 该方法来自InstallReferrerStateListener回调，
             * 表示Install Referrer连接准备完毕
             */
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                debugLog("onInstallReferrerSetupFinished:$responseCode")
                callBack?.invoke(
                    TrackReporter.StatusCode.status.response(),
                    "onInstallReferrerSetupFinished:$responseCode"
                )
                // Only OK reads the referrer; any other response code is just passed to the
                // callback before the latch is released.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> handleReferrer(
                        referrerClient
                    )
                }
                // handleReferrer runs synchronously, so the latch is released only after saving
                // and posting the broadcast, or after its error path has returned.
                TrackReporter.latch.countDown()
                Log.d("Acme_Track", "onInstallReferrerSetupFinished: countDownLatch.countDown()")
            }
        })
    }

    private fun handleReferrer(referrerClient: InstallReferrerClient) {
        val response: ReferrerDetails?
        response = try {
            // A RemoteException here skips broadcasting and saving, so is_referrer stays unset and
            // a later report() tries again.
            referrerClient.installReferrer
        } catch (e: RemoteException) {
            callBack?.invoke(
                TrackReporter.StatusCode.status.error(),
                "onInstallReferrerResponse:error:$e"
            )
            debugLog("onInstallReferrerResponse:error:$e")
            referrerClient.endConnection()
            return
        }
        val referrerUrl: String = response.installReferrer
        debugLog("original url =  $referrerUrl")
        debugLog("referrerUrl:" + parseReferrer(referrerUrl))
        callBack?.invoke(
            TrackReporter.StatusCode.status.response(),
            "referrerUrl:" + parseReferrer(referrerUrl)
        )
        /**
         * 获取到 referrer 之后主动调用 InstallReferrerReceiver
         */
        sendReferrerBroadcast(referrerUrl)
        saveReferrer(referrerUrl)
        /**
         * 结束连接
         */
        referrerClient.endConnection()
    }


    private fun saveReferrer(url: String) {
        sharedPreferences
            .edit()
            .putString("referrer", parseReferrer(url).toString())
            .putBoolean("is_referrer", true)
            .commit()
        callBack?.invoke(TrackReporter.StatusCode.status.reported(), "Google GA is report Successful!!")
        callBack?.invoke(
            TrackReporter.StatusCode.status.response(),
            "注意:::非正式环境不会缓存判断是否已经上报过了,每次都直接上报!!"
        )
    }

    private fun sendReferrerBroadcast(referrerUrl: String, isNeedGTM: Boolean = true) {
        val handler = android.os.Handler(context.mainLooper)
        // Posting to the main looper makes onReceive run on the main thread; with the default
        // isNeedGTM the InstallReferrerReceiver gets the intent instead of a plain
        // CampaignTrackingReceiver.
        handler.post {
            val receiver: CampaignTrackingReceiver =
                if (isNeedGTM) InstallReferrerReceiver() else CampaignTrackingReceiver()
            val campaignReceiverIntent = Intent("com.android.vending.INSTALL_REFERRER")
            campaignReceiverIntent.putExtra("referrer", referrerUrl)
            receiver.onReceive(context.applicationContext, campaignReceiverIntent)
        }
    }

    /**
     * 将referrer中的 key=value 参数解析为JSONObject
     */
    private fun parseReferrer(url: String): JSONObject {
        // Example: "utm_source=a&utm_term=x=y&flag" gives {utm_source: "a", utm_term: "x=y"}. Each
        // piece is split at its first '=', pieces without '=' are dropped, a repeated key keeps
        // its last value, and nothing is percent-decoded.
        val params: MutableMap<String?, String?> = mutableMapOf()
        val substrings =
            url.split("&")
        for (substring in substrings) {
            if (substring.contains("=")) {
                runCatching {
                    val index = substring.indexOf('=')
                    val key: String? = substring.substring(
                        0,
                        index
                    )
                    val value = substring.substring(
                        index + 1, substring.length
                    )
                    params[key] = value
                }
            }
        }
        return JSONObject(params)
    }

}

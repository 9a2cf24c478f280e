/*
 * Android Application subclass that sets up app-wide services when the process starts and handles
 * forced logout. The companion object holds the singleton, the Firebase Remote Config handle and
 * one lazily built ExoPlayer media cache. Its init block registers the default SmartRefreshLayout
 * header and footer before any layout is built. onCreate runs setup in a fixed order: config
 * fetch, prefs, caches, logging, the singleton, Firebase, Api, statistics, ads, tracking, then
 * locale. dealLogout clears user state and then sends the user to the login screen.
 */
package com.ellerix.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.base.LogSettings
import app.config.AppConfig
import app.config.AppOwner
import app.core.LocaleHelper
import app.support.Logger
import app.support.PrefsStore
import app.util5.StatisticsUtil
import app.util3.AppConfig as RemoteConfigHelper
import app.util3.TrackUtil
import app.util3.VideoCacheManager
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.BaseApplication
import com.ellerix.main.dv.activity.LoginActivity
import com.ellerix.main.model.UserManager
import com.kelin.photoselector.PhotoSelector
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class App : BaseApplication() {

    companion object {
        private const val TAG = "App"

        /**
         * Set only in onCreate; reading it through getInstance or instance before then throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var mInstance: App
        /**
         * Stays null until loadConfig runs, and stays null if reading Firebase.remoteConfig
         * throws.
         */
        var remoteConfig: FirebaseRemoteConfig? = null
            private set

        /**
         * Volatile, so the unlocked first read in getCache sees a fully built cache published by
         * another thread.
         */
        @Volatile
        private var simpleCache: SimpleCache? = null


        /**
         * Runs when the companion is first loaded, so every SmartRefreshLayout created after that
         * gets a classic header and footer with 20f title text.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                ClassicsHeader(context).setTextSizeTitle(
                    20f
                )

            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                ClassicsFooter(context).setTextSizeTitle(
                    20f
                )

            }
        }

        fun getInstance(): App {
            return mInstance
        }

        @get:JvmName("instance")
        val instance: App get() = mInstance

        /**
         * Double-checked locking on the companion ensures only one SimpleCache is built for the
         * "media" folder, since a second instance on the same folder fails. The evictor limit is
         * 1024 * 1024 * 100 = 104,857,600 bytes.
         */
        fun getCache(context: Context): SimpleCache {
            return simpleCache ?: synchronized(App) {
                simpleCache ?: SimpleCache(
                    File(
                        context.cacheDir,
                        "media"
                    ),
                    LeastRecentlyUsedCacheEvictor(1024 * 1024 * 100),
                    ExoDatabaseProvider(context)
                ).also { simpleCache = it }
            }

        }

        fun requireKey(key: String): String {
            return key
        }

    }

    /**
     * SupervisorJob keeps one failed child from cancelling the rest of the scope.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val appOwner by lazy { AppOwner() }


    private fun dealTrack() {
        TrackUtil.initTrack(this)
    }

    /**
     * RemoteConfigHelper.loadConfig runs only after fetch and activate succeed. The catch handles
     * synchronous errors only; a failed fetch simply never calls the listener.
     */
    private fun loadConfig() {
        try {
            remoteConfig = Firebase.remoteConfig
            remoteConfig?.fetchAndActivate()?.addOnSuccessListener {
                RemoteConfigHelper.loadConfig(this)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

    }

    override fun onCreate() {
        super.onCreate()

        PhotoSelector.init(
            this,
            "com.ellerix.ultrarepairandroid.fileprovider",
            true,
            9
        )
        loadConfig()
        PrefsStore.init(this)

        VideoCacheManager.initialize(this)

        LogSettings.setLogLevel(1)

        // Builds the shared cache up front so later getCache calls return the same instance.
        getCache(this)


        mInstance = this

        // 初始化firebase服务
        FirebaseApp.initializeApp(this)
        Firebase.crashlytics.isCrashlyticsCollectionEnabled = true

        // A null versionName is sent to Api.init as an empty string.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // 初始化api服务


        Api.init(
            this, false,
            false,
            true,
            "https://accountapi.example/",
            listOf(
                ""
            ), packageInfo.versionName ?: ""
        )


        StatisticsUtil.init(false, this)
        // Ads setup runs on the IO dispatcher. The catch keeps an SDK exception from escaping the
        // coroutine and crashing the process.
        applicationScope.launch(Dispatchers.IO) {
            // Initialize the Google Mobile Ads SDK on a background thread.
            try {
                MobileAds.initialize(this@App) { }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        dealTrack()
        Logger.setLogLevel(8)

        // -1 from UserManager selects LocaleHelper's default language instead.
        val langId = UserManager.getLanguageId()
        LocaleHelper.setLanguageId(if (langId == -1) LocaleHelper.getDefaultLanguageId() else langId)
    }


    /**
     * User state is cleared on the calling thread. The toast and navigation are posted to the main
     * looper because they need the UI thread. FLAG_ACTIVITY_NEW_TASK is required to start an
     * activity from an Application context.
     */
    override fun dealLogout() {
        UserManager.dealLogout()
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(
                this,
                R.string.loggedOutTip,
                Toast.LENGTH_LONG
            ).show()
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("isSignIn", true)
            startActivity(intent)
        }
    }

    fun setLanguage(lg: String) {
        AppConfig.setRegionCodeValue(lg)
    }

    /**
     * The URL is stored as the UTM campaign value in AppConfig.
     */
    fun setPcUrl(url: String) {
        AppConfig.setUtmCampaign(url)
    }


}

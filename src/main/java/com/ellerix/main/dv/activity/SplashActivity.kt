/*
 * Runs the splash screen, which picks where the app goes next and prepares data for the main
 * screen. initView first stores one-time A/B buckets and starts a background lookup of the network
 * country code. It then picks exactly one path: a "page" deep link opens the main screen, a
 * "library" id opens the player for that job, and otherwise home thumbnails are warmed and the
 * main screen opens after three seconds or a tap. The shared flag isLaunched, checked through
 * singleLaunch, makes sure the timed path starts the main screen at most once.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.databinding.ActivitySplashBinding
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.BannerBean
import com.ellerix.main.dv.bean.FeatureCategoryBean
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.dv.dialog.ADDataCollectDialog
import com.ellerix.main.model.UserManager
import app.dv.viewmodel.DvMainViewModel
import app.util5.StatisticsUtil
import app.bean.AppLogger
import app.api.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class SplashActivity: BasicActivity<ActivitySplashBinding>() {
    /**
     * Taken from App.instance.appOwner rather than from this activity, so the instance's lifetime
     * follows that owner and not this screen.
     */
    private val mainVm by lazy {
        ViewModelProvider(App.instance.appOwner)[DvMainViewModel::class.java]
    }
    private val adCollectDialog by lazy {
        ADDataCollectDialog(this)

    }
    private val banners = arrayListOf<BannerBean>()
    /**
     * Upper-case two-letter country codes, matched exactly and case-sensitively against both the
     * locale country and the stored network country code.
     */
    private val EU_COUNTRIES = HashSet(
        listOf(
            "AT", "BE", "BG", "HR", "CY", "CZ",
            "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK",
            "SI", "ES", "SE"
        )
    )
    private val mPPDialog by lazy {
        PrivacyPolicyDialog(this)

    }
    private val ip: String
        get() {
            return ""
    }
    /**
     * Reads the highest-priority locale and returns true if either its country or its language is
     * in the EU lists. For example, pt_BR is true through "pt" even though BR is not listed, and
     * en_FR is true through FR. Any exception is logged and gives false.
     */
    private fun checkAppLanguage(): Boolean {
        try {
            val configuration = resources.configuration
            val locale = configuration.locales[0]

            val country = locale.country ?: "" // 确保 country 不为 null
            val language = locale.language ?: "" // 确保 language 不为 null

            // 检查国家代码是否属于欧盟国家
            val isEUCountry = EU_COUNTRIES.contains(country)
            val isEULanguage = isEuropeanLanguage(language)
            StatisticsUtil.report(this,"LanguageInfo", mapOf("LanguageInfo" to language))
            AppLogger.log("SplashActivity", "App language: $language, country: $country, isEUCountry: $isEUCountry, isEULanguage: $isEULanguage")
            return isEUCountry || isEULanguage // 只要属于欧盟国家或语言即可
        } catch (e: Exception) {
            AppLogger.log("SplashActivity", "Error checking app language")
            e.printStackTrace()
        }
        return false
    }

    /**
     * Launched on a fresh MainScope, not lifecycleScope, so it keeps running after this activity
     * finishes. The result, possibly null, goes to UserManager.setLocalIPCode and is read back in
     * needShowDataCollectDialog. On failure it only logs, and the stored value is left untouched.
     */
    private fun getCountryInfo() {
        MainScope().launch {
            try {
                val responseBody = Api.withOther(ApiService::class.java).getIpInfo("https://orderapi.company.example/api/ip?ip=$ip")
                val countryCode = extractCountryCode(responseBody)
                UserManager.setLocalIPCode(countryCode)
                AppLogger.log(TAG, "countryCode = $countryCode")
            } catch (e: Exception) {
                AppLogger.log(TAG, "getCountryInfo failed: ${e.message}")
            }
        }
    }
    /**
     * Scans the raw text with a regex instead of parsing JSON, and takes the first upper-case
     * value only. For example, {"countryCode": "DE"} gives "DE", while a lower-case or missing
     * value gives null.
     */
    private fun extractCountryCode(jsonString: String?): String? {
        if (jsonString == null) return null
        val pattern = Pattern.compile("\"countryCode\":\\s*\"([A-Z]+)\"")
        val matcher = pattern.matcher(jsonString)
        return if (matcher != null && matcher.find()) {
            matcher.group(1) // 提取 countryCode 的值
        } else null
    }
    /**
     * Copies id, name and status but starts an empty features list, so the caller can fill in only
     * enabled features without changing the source category.
     */
    private fun createNewCategory(oldCategory: FeatureCategoryBean): FeatureCategoryBean {
        val category = FeatureCategoryBean()
        category.id = oldCategory.id
        category.name = oldCategory.name
        category.status = oldCategory.status
        category.features = ArrayList()
        return category
    }
    /**
     * Tied to lifecycleScope, so if the activity is destroyed before delayTime elapses, invoke
     * never runs. The log text is fixed and does not reflect delayTime.
     */
    private fun delayRun(delayTime: Long, invoke: () -> Unit): Job = lifecycleScope.launch(Dispatchers.Main) {
        AppLogger.log(TAG, "delayRun: 睡眠3s")
        delay(delayTime)
        invoke()
    }
    /**
     * Keeps categories with status 1, and inside them features with status 1, then asks Glide to
     * load each thumbnail. Banners with status 1 are loaded the same way. Loaded images are only
     * logged, so each observer fires requests and keeps no result.
     */
    private fun observe(){
        mainVm.featuresLiveData.observe(this){
            AppLogger.log(TAG, "observe: it = $it")
            it.forEach {
                if (it.status == 1) {
                    val newCategory = createNewCategory(it)
                    it.features?.forEach {
                        if (it.status == 1) {
                            newCategory.features.add(it)
                        }
                    }
                    if (newCategory.features.isNotEmpty()) {
                        newCategory.features.forEach {
                            Glide.with(this).load(it.thumbnail).into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?,
                                ) {
                                    AppLogger.log(TAG, "loadSuccess!,${resource.hashCode()}")
                                }

                            })
                        }
                    }
                }
            }
        }
        mainVm.bannersLiveData.observe(this){
            AppLogger.log(TAG, "observe: banners = $it")
            banners.clear()
            it.forEach {
                if (it.status == 1) {
                    Glide.with(this).load(it.thumbnail).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            AppLogger.log(TAG, "loadSuccess!,${resource.hashCode()}")
                        }

                    })
                }
            }
        }
    }

    /**
     * A stored value of 0 means no bucket yet, so the bucket is drawn and reported only once.
     * Later launches keep the persisted 1 or 2.
     */
    private fun getVersionType(){
        // 检查本地是否已经设置了 versionType
        if (UserManager.aBTestType == 0) {
            // 生成随机数 1, 2
            val randomVersionType = generateRandom()
            val versionEnum = when (randomVersionType) {
                1 -> "A"
                2 -> "B"
                else -> ""
            }
            StatisticsUtil.report(this,"VersionType", mapOf("VersionType" to versionEnum))
            UserManager.aBTestType = randomVersionType
        }
    }
    /**
     * Same one-time draw for the trial bucket, reported under the same "VersionType" event name as
     * getVersionType.
     */
    private fun getTrialABType(){
        if (UserManager.trialABTestType == 0) {
            // 生成随机数 1, 2
            val randomTrialVersionType = generateRandom()

            val versionStr = when (randomTrialVersionType) {
                1 -> "A"
                2 -> "B"
                else -> ""
            }
            StatisticsUtil.report(this,"VersionType", mapOf("VersionType" to versionStr))
            UserManager.trialABTestType = randomTrialVersionType
        }

    }
    // 随机返回 1 或 2
    private fun generateRandom(): Int {
        // (0..1).random() gives 0 or 1 with equal chance: 0 maps to 1 and 1 maps to 2, so callers
        // only ever see 1 or 2.
        return if ((0..1).random() != 0) 2 else 1
    }

    /**
     * Lower-case two-letter language codes, compared exactly. The set is rebuilt on every call.
     */
    private fun isEuropeanLanguage(language: String): Boolean {
        val euLanguages = HashSet(
            listOf(
                "de", "fr", "it", "es", "nl", "pt", "pl",
                "ro", "cs", "hu", "sv", "da", "fi", "el",
                "bg", "hr", "sk", "sl", "et", "lv", "lt",
                "mt", "ga"
            )
        )
        return euLanguages.contains(language)
    }
    override fun initView() {
        StatisticsUtil.init(true,this)
        getCountryInfo()
        getVersionType()
        getTrialABType()
        AppLogger.log(TAG, "initView: intent = ${intent}")
        AppLogger.log(TAG, "initView: intent.extras = ${intent.extras}")
        AppLogger.log(TAG, "initView: intent action = ${intent.action}")
        AppLogger.log(TAG, "initView: intent data = ${intent.data}")

        // A deep link such as ...?page=x wins over everything below. It forwards "x" to
        // DvMainActivity and returns before the template refresh and the timer are set up.
        val param = intent.data?.getQueryParameter("page")?:""
        AppLogger.log(TAG, "initView: page = ${param}")
        if (param.isNotEmpty()) {
            StatisticsUtil.report(this,"DeepLinkName", mapOf("DeepLinkName" to param))
            val intent = Intent(this, DvMainActivity::class.java).apply {
                this.putExtra("page",param)
            }
            startActivity(intent)
            finish()
            return
        }

        val id = intent.getStringExtra("id")
        val type = intent.getStringExtra("type")
        AppLogger.log(TAG, "initView: id = $id,type = $type")
        // A missing id becomes -1, which keeps the library branch from running.
        val intId = id?.toInt()?:-1

        setTranslucentStatus()


        // On success the fetched job is passed to PlayActivity. On error it only logs, and because
        // this branch returns before the click listener and the timer below are set up, the splash
        // screen then stays as it is.
        if (type == "library" && intId != -1) {
            lifecycleScope.launch {
                Api.with(DreamVidApi::class.java).queryJobById(id = id.toString())
                    .successFun {
                        AppLogger.log(TAG, "initView: it = $it")
                        val intent = Intent(this@SplashActivity, PlayActivity::class.java).apply {
                            putExtra("info",it)
                        }
                        startActivity(intent)
                        finish()
                    }
                    .error { i, s ->
                        AppLogger.log(TAG, "initView: i = $i,s = $s")
                    }
            }
            return
        }

        // Tapping starts the main screen directly rather than through singleLaunch, so isLaunched
        // is not set by this path.
        binding.lyStart.setOnClickListener {
            startActivity(Intent(this, DvMainActivity::class.java))
            finish()
        }

        // The home config is loaded here so its thumbnails are cached before the main screen.
        observe()
        // Templates are requested before the three-second timer starts, so observe() can react to
        // results that arrive during the wait.
        mainVm.refreshTemplates()
        delayRun(3000) {
            launchApp()
        }

        // The start prompt is shown only on the first open.
        if (UserManager.isFirstOpen) {
            binding.tvStart.visibility = View.VISIBLE
        } else {
            binding.tvStart.visibility = View.GONE
        }

    }

    /**
     * Reads the code saved by getCountryInfo, which runs asynchronously and may not have finished.
     * A blank value reports "ip_empty" and gives false. For example, "FR" gives true and "US"
     * gives false. Exceptions also give false.
     */
    private fun needShowDataCollectDialog(): Boolean {
        try {
            val networkCode = UserManager.localIPCode
            AppLogger.log(TAG,"needShowDataCollectDialog networkCode = $networkCode")
            // 检查 networkCode 是否为欧盟国家
            if (networkCode.isNullOrBlank()) {
                AppLogger.log(TAG, "networkCode is Empty")
                StatisticsUtil.report(this,"NetworkInfo", mapOf("NetworkInfo" to "ip_empty"))
                return false

            }
            StatisticsUtil.report(this,"NetworkInfo", mapOf("NetworkInfo" to networkCode))
            return EU_COUNTRIES.contains(networkCode)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
    /**
     * Goes through singleLaunch so that repeated calls start DvMainActivity at most once.
     */
    private fun launchApp() {
        singleLaunch {
            startActivity(Intent(this@SplashActivity, DvMainActivity::class.java))
            finish()
        }
    }

    var isLaunched = false

    /**
     * Locks on the activity instance, so the check and set of isLaunched happen as one step and
     * invoke runs while the lock is held.
     */
    @Synchronized
    private fun singleLaunch(invoke: () -> Unit) {
        if (isLaunched) return
        isLaunched = true
        invoke()
    }

    override fun getViewBinding(): ActivitySplashBinding{
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    companion object{
        private const val TAG = "SplashActivity"
    }
}

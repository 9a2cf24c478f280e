/*
 * Hosts the app's four bottom-navigation tabs (video creation, home, photo creation, library) and
 * runs the startup and resume work around them. initView seeds local preferences, starts the
 * template jobs, registers for EventBus and remote-config updates, builds the NavController and
 * then attaches the LiveData observers. The observers chain the start-up dialogs: a false
 * forbidden state leads to the grade dialog and then the update check, and an empty new-features
 * list leads to the data-collection dialog. mLastFragmentId holds the selected tab and is shared
 * by several methods. It is restored in onCreate, used as the graph's start destination, changed
 * by tab clicks and onNewIntent, read by refreshTopUI and saved in onSaveInstanceState. onDestroy
 * cancels the jobs and listeners that initView started.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavigatorProvider
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityMainMvBinding
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.ImageTemplateBean
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.PromptBean
import com.ellerix.main.dv.bean.Template
import com.ellerix.main.dv.dialog.ADDataCollectDialog
import com.ellerix.main.dv.dialog.DiscordDialog
import com.ellerix.main.dv.dialog.ForbidDialog
import com.ellerix.main.dv.dialog.GradeDialog
import com.ellerix.main.dv.dialog.SendCoinNewDialog
import com.ellerix.main.dv.fragment.CreateFragment
import com.ellerix.main.dv.fragment.HomeFragment
import com.ellerix.main.dv.fragment.LibraryFragment
import com.ellerix.main.dv.fragment.PhotoAIFragment
import com.ellerix.main.model.ConfirmOrderBean
import com.ellerix.main.model.UserManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.umeng.analytics.MobclickAgent
import abtest.AbTestConfig
import app.event.AnalyticsKeys
import app.viewmodel.BenefitsViewModel
import app.support.UmengEventTracker as EventTracker
import app.util5.NetworkState
import app.util5.Outcome as ReportUtil
import app.util5.SignatureUtils
import app.bean.AppLogger
import app.api.ApiService
import app.core.JobPreferences
import app.util5.StatisticsUtil as PageEventTracker
import app.ui.ActivityEntranceDialog
import ui.FragmentNavigatorHelper
import app.ui.NewFeatureDialog
import app.ui.UpdateDialog
import app.util3.AppConfig
import app.util3.DataCollectGate
import app.util3.TrackUtil
import app.util3.VisitorUtil
import app.dv.viewmodel.DvMainViewModel
import app.dv.viewmodel.VisitorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern

class DvMainActivity : BaseICartActivity<ActivityMainMvBinding>() {

    /**
     * Set only by toFunPage when the launch intent's "page" extra is "searchKissExtend"; this
     * class never resets it.
     */
    var needJumpToSearchExtend: Boolean = false
    /**
     * Menu id of the selected tab, which defaults to video creation. It becomes the nav graph's
     * start destination, so a restored value reopens the same tab after the activity is recreated.
     */
    private var mLastFragmentId = R.id.dv_navi_create_video

    /**
     * The app-wide instance (App.appOwner), shared with the tabs.
     */
    private val vm: DvMainViewModel by lazy { getDvMainViewModelInstance() }

    /**
     * Scoped to this activity through ViewModelProvider(this), unlike vm.
     */
    internal val visitorVm: VisitorViewModel by lazy { ViewModelProvider(this)[VisitorViewModel::class.java] }

    /**
     * The dialogs are lazy, so each one is built the first time it is used and never built if it
     * is never shown.
     */
    private val newFeatureDialog: NewFeatureDialog by lazy { NewFeatureDialog(this, DvMainActivityOpenFeaturePage(this)) }
    val gradeDialog by lazy { GradeDialog(this) }
    val discordDialog by lazy { DiscordDialog(this) }
    val holidayEntranceDialog: ActivityEntranceDialog by lazy {
        ActivityEntranceDialog(this, DvMainActivityHolidayBuyNow(this))
    }
    private val forbidDialog by lazy { ForbidDialog(this) }
    private val sendCoinDialog: SendCoinNewDialog by lazy {
        // A visitor is signed in as a guest first; then the trial points are claimed.
        SendCoinNewDialog(this, SendCoinDialogAction(this))
    }
    private val adCollectDialog by lazy { ADDataCollectDialog(this) }

    /**
     * Makes the grade-then-update chain run at most once per activity instance, even if
     * forbiddenMLD emits false more than once.
     */
    private var showedGuideDialog = false
    /**
     * The video and photo template jobs are kept so onDestroy can cancel them; otherwise they
     * would keep running after the activity is gone.
     */
    private var autoGetVideoJob: kotlinx.coroutines.Job? = null
    private var autoGetPhotoJob: kotlinx.coroutines.Job? = null
    /**
     * Returned by addOnConfigUpdateListener and removed in onDestroy.
     */
    private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null

    /**
     * Refreshed in onResume only while the user is logged in.
     */
    private val benefitVm by lazy { ViewModelProvider(this)[BenefitsViewModel::class.java] }

    private var mNavController: NavController? = null
    /**
     * Must equal the tag under which CreateFragment is added, or findCreateFragment returns null
     * and the holiday banner updates are silently skipped.
     */
    private val createFragmentTag = "com.ellerix.main.dv.fragment.CreateFragment"

    /**
     * Mirrors the last value emitted by UserManager.coinMLD.
     */
    var coin = 0L   //余额
    /**
     * False only while the migration tip applies to a VIP user; setUserInfoVisibility reads it to
     * decide whether to show the red point.
     */
    var isBind = true
    var toHugPage = false   //是否跳转拥抱页面
    var toKissPage = false   //是否跳转接吻页面
    var needToOldPhoto = false    //是否跳转老照片页面
    var imageTemplateBean: ImageTemplateBean? = null //文生图传参
    var openPhotoLibrary = false


    override fun getViewBinding(): ActivityMainMvBinding {
        return ActivityMainMvBinding.inflate(layoutInflater)
    }

    /**
     * The saved tab is read before super.onCreate, so it is already in place for anything the base
     * class runs during creation. getInt returns 0 when the key is absent, and 0 keeps the default
     * tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val lastFragmentId = savedInstanceState.getInt(KEY_LAST_FRAGMENT)
            if (lastFragmentId != 0) {
                mLastFragmentId = lastFragmentId
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The order matters: the template jobs start before toFunPage, which may read vm.templates,
     * and observe() runs last, after the views and the nav controller exist.
     */
    override fun initView() {
        //初始化所有套餐
        UserManager.getNewSkuList()
        //初始化用户信息
        uploadInfo()
        // onSendNotification is a sticky subscriber, so a Job posted before this call is delivered
        // as soon as registration happens.
        EventBus.getDefault().register(this)
        //初始化视频模板
        autoGetVideoJob = vm.getAutoVideoJob()
        //初始化照片模板
        autoGetPhotoJob = vm.getAutoPhotoJob()

        //跳转支付
        toDiscountPage(1000)

        binding.ivDiscord.setOnClickListener {
            // ACTION_VIEW throws when no app can handle the link; the catch turns that into a
            // toast instead of a crash.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://discord.gg/example"))
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(this@DvMainActivity, "No browser app found to open the link", Toast.LENGTH_SHORT).show()
            }
        }
        val bnv = binding.dvMainBnv
        // Must run before toFunPage and before anything that navigates, because mNavController
        // stays null until this call.
        initNavController(bnv)
        //初始化本地用户信息
        initUserInfo()
        //初始化IP地址
        getCountryInfo2()
        connection()
        //跳转指定页面
        toFunPage()
        //初始化远程配置
        loadConfig()
        vm.refreshConfig()
        vm.checkForbidden()

        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this@DvMainActivity, from = "fromClickCoins")
        }

        initHeader()
        initPortrait()
        // These are static fields of the refresh footer and header classes, so the localized
        // strings apply to every refresh view created after this point.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_no_more)
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.footer_loading)
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.footer_failed)

        ClassicsHeader.REFRESH_HEADER_UPDATE = ""
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.header_pulling)
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_refreshing)
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading)
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release)
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish)

        //初始化firebase
        FirebaseMessaging.getInstance().token.addOnCompleteListener { onFirebaseTokenComplete(it) }
        TrackUtil.initTrack(this)
        TrackUtil.getTrackInfo(this)
        //监听remote config变化
        configUpdateRegistration = Firebase.remoteConfig.addOnConfigUpdateListener(DvMainActivityRemoteConfigUpdateListener())
        setTranslucentStatus()
        binding.ivUser.setOnClickListener {
            startActivity(Intent(this@DvMainActivity, MineActivity::class.java))
        }

        binding.ivVip.setOnClickListener {
            EventTracker.trackEvent(
                this@DvMainActivity,
                "Purchase",
                mapOf("Purchase" to "Purchase_vip")
            )
            BuyProductActivity.openBuyActivity(this@DvMainActivity, from = "fromClickVIP")
        }
        observe()
    }

    /**
     * Each observer is bound to this activity's lifecycle, so updates stop when the activity is
     * destroyed.
     */
    private fun observe() {

        // The library tab gets a badge only when the tip state is true and the user is a VIP. In
        // every other case the badge is removed and isBind goes back to true.
        vm.migrationTipState.observe(this) {
            if (it == true && UserManager.isVip()) {
                isBind = false
                binding.dvMainBnv.getOrCreateBadge(R.id.dv_navi_library)
            } else {
                isBind = true
                binding.dvMainBnv.removeBadge(R.id.dv_navi_library)
            }
        }

        // Showing the dialog clears both trial flags, so neither trial dialog shows again.
        // Dismissing it resets the state, and a false emission also resets it.
        vm.sendCoinState.observe(this) {
            if (it) {
                EventTracker.trackEvent(this@DvMainActivity, "points_pop_show")
                sendCoinDialog.show()
                UserManager.closeNeedShowHighTrialDialog()
                UserManager.closeNeedShowLowTrialDialog()
                sendCoinDialog.setOnDismissListener { vm.resetSendCoin() }
            } else {
                vm.resetSendCoin()
            }
        }

        // A non-empty list shows the features and records that they were shown. A null or empty
        // list goes straight to the data-collection check.
        vm.newFeatures.observe(this) {
            if (!it.isNullOrEmpty()) {
                newFeatureDialog.showFeatures(it, DvMainActivityNewFeaturesDismissed(this))
                UserManager.addShowNewFeatures()
            } else {
                judgeShowDataCollectDialog()
            }
        }

        // The banner is hidden and the discount marked as shown when there is no discount, the
        // user is a VIP, or coinRF is above 0. For example, a non-VIP user with 0 coins and a
        // holiday not yet opened gets the entrance dialog.
        vm.holidayDiscount.observe(this) {
            val createFragment = findCreateFragment()
            AppLogger.d(TAG, "createFragment is $createFragment")
            // createFragment is null when the create tab has not been added yet; the safe calls
            // then skip the banner changes.
            if (it == null || UserManager.isVip() || UserManager.coinRF.get() > 0) {
                vm.markDiscountShown()
                createFragment?.getIvDisCountBanner()?.visibility = View.GONE
                createFragment?.getTvDiscount()?.visibility = View.GONE
                return@observe
            }
            AppLogger.d(TAG, "holidaysDiscountInfo = $it")
            holidayEntranceDialog.bindHolidaysDiscountInfo(it)
            val holidayName = it.name
            // On a holiday's first open the refresh and the mark-as-shown wait for the dialog to
            // be dismissed. On later opens they run at once.
            if (UserManager.isHolidayFirstOpen(holidayName)) {
                holidayEntranceDialog.setOnDismissListener {
                    createFragment?.refreshShowDiscountTime()
                    vm.markDiscountShown()
                }
                holidayEntranceDialog.show()
                UserManager.setShowDisCountEndTime()
            } else {
                createFragment?.refreshShowDiscountTime()
                vm.markDiscountShown()
            }
        }
        // A forbidden user gets only the forbid dialog; everyone else gets the guide chain the
        // first time false arrives.
        vm.forbiddenMLD.observe(this) { forbidden ->
            if (forbidden) {
                forbidDialog.show()
            } else if (!showedGuideDialog) {
                showedGuideDialog = true
                showGuideDialog()
            }
        }
        UserManager.coinMLD.observe(this) {
            AppLogger.d(TAG, "observe: coin = $it")
            // The large background is used when the value has 4 or more characters: 999 uses the
            // small one and 1000 the large one. A negative value such as -100 also has 4
            // characters.
            if (it.toString().length >= 4) {
                //更改背景
                binding.tvCoin.background = resources.getDrawable(R.drawable.coin_bg_large)
            } else {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coin_bg_small)
            }
            coin = it
            mBinding.tvCoin.text = it.toString()
        }
    }

    /**
     * Saves the two default image URLs when fewer than two are stored. It runs on the main
     * dispatcher, so the preference calls run on the main thread.
     */
    private fun initHeader() {
        lifecycleScope.launch(Dispatchers.Main) {
            val oldUrls = JobPreferences.getList(this@DvMainActivity)
            if (oldUrls.size < 2) {
                val urls = arrayOf(
                    "https://static.vendor.example/android/1729136531646_origin_0.png",
                    "https://static.vendor.example/android/1729136580855_origin_0.png"
                )
                JobPreferences.saveList(this@DvMainActivity, urls.toList())
            }
        }
    }

    /**
     * Connects the bottom bar to a NavController built by FragmentNavigatorHelper over
     * pageContainer, then installs a programmatic graph.
     */
    private fun initNavController(bnv: BottomNavigationView) {
        val viewLP = resources.getColorStateList(R.color.selector_bnv_tab_text)
        bnv.itemTextColor = viewLP
        // A null icon tint list makes the bottom navigation show each icon in its own colors
        // instead of tinting it.
        bnv.itemIconTintList = null

        val navController: NavController
        val containerId = mBinding.pageContainer.id
        val navigator = FragmentNavigatorHelper(this, supportFragmentManager, containerId)
        navController = navigator.createNavController(bnv)

        val navGraph = initNavGraph(navController.navigatorProvider, navigator)
        navController.graph = navGraph

        mNavController = navController

        // The first child of the BottomNavigationView is its menu view. Consuming long clicks on
        // its items suppresses the default long-press behavior.
        val bnvMenuView = bnv.getChildAt(0) as? ViewGroup
        bnvMenuView?.children?.forEach { it.setOnLongClickListener { true } }
        //设置监听
        bnv.setOnItemSelectedListener {
            if (it.itemId == R.id.dv_navi_library) {
                EventTracker.trackEvent(this@DvMainActivity, "library")
            }
            if (it.itemId != mLastFragmentId) {
                mLastFragmentId = it.itemId
                bnv.selectedItemId = mLastFragmentId
                navController.navigate(mLastFragmentId)
                return@setOnItemSelectedListener false
            }
            true
        }
    }

    /**
     * Registers the four tab fragments under their menu ids. Each class name comes from
     * canonicalName, which is non-null for these named top-level classes.
     */
    private fun initNavGraph(navigatorProvider: NavigatorProvider, navigator: FragmentNavigatorHelper): NavGraph {
        val navGraph = NavGraph(NavGraphNavigator(navigatorProvider))
        val createDestination = navigator.createDestination().apply {
            id = R.id.dv_navi_create_video
            setClassName(CreateFragment::class.java.canonicalName!!)
        }
        navGraph.addDestination(createDestination)

        navGraph.addDestination(navigator.createDestination().apply {
            id = R.id.dv_navi_home
            setClassName(HomeFragment::class.java.canonicalName!!)
        })
        navGraph.addDestination(navigator.createDestination().apply {
            id = R.id.dv_navi_create_photo
            setClassName(PhotoAIFragment::class.java.canonicalName!!)
        })
        navGraph.addDestination(navigator.createDestination().apply {
            id = R.id.dv_navi_library
            setClassName(LibraryFragment::class.java.canonicalName!!)
        })

        // The start destination uses the restored or default tab, so recreation reopens the last
        // tab instead of always opening video creation.
        navGraph.setStartDestination(mLastFragmentId)
        return navGraph
    }

    /**
     * Copies the two bundled portrait images into filesDir once; the exists() checks make later
     * launches skip the copy. The stored paths are saved only when fewer than two are recorded.
     * Any failure, such as a missing asset, is printed and the launch continues.
     */
    private fun initPortrait() {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val portrait1 = File(filesDir, "portrait1.png")
                if (!portrait1.exists()) {
                    assets.open("portrait1.png").use { input ->
                        FileOutputStream(portrait1).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
                val portrait2 = File(filesDir, "portrait2.png")
                if (!portrait2.exists()) {
                    assets.open("portrait2.png").use { input ->
                        FileOutputStream(portrait2).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
                val oldUrls = JobPreferences.getPortraits(this@DvMainActivity)
                if (oldUrls.size < 2) {
                    val strings = arrayOf(portrait1.absolutePath, portrait2.absolutePath)
                    JobPreferences.savePortraits(this@DvMainActivity, strings.toList())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //首次登录，初始化prompt
    private fun initUserInfo() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Seeds the prompts only while needInitPrompt is true and then closes that flag, so
            // the next launch takes the else branch and sets the new-user flag to 2 instead of 1.
            if (UserManager.needInitPrompt) {
                UserManager.setNewUserFlag(1)
                val promptList = mutableListOf<PromptBean>()
                //图片prompt
                promptList.add(
                    PromptBean(
                        1,
                        "Seaside Muse",
                        "Image is a high-resolution portrait photograph featuring a woman standing on a beach. She has long, straight blonde hair and a light skin tone. Her facial features include high cheekbones, full lips, and blue eyes. She is wearing a black, shiny one-piece swimsuit with a deep V-neckline. Around her neck, she has layered silver necklaces, one with a pendant. The background shows a blurred view of the ocean and rocky cliffs, suggesting a sunny day. The lighting highlights her features and the texture of the swimsuit, creating a vibrant and striking composition."
                    )
                )
                // The image and video prompt lists number their ids separately, so both lists
                // start at 1.
                promptList.add(
                    PromptBean(
                        2,
                        "Sunset Lovers",
                        "A fit and attractive young couple posing outdoors at sunset. The man is shirtless, revealing a muscular physique, wearing black shorts, and smiling confidently. The woman is wearing a burgundy one-piece swimsuit with a plunging neckline, her long wavy hair flowing, and she is also smiling warmly. They stand close together in a field, with a scenic background of open land and a darkening sky. The lighting is warm and natural, creating a romantic and aesthetically pleasing."
                    )
                )
                JobPreferences.saveImagePrompts(this@DvMainActivity, promptList)

                val videoList = mutableListOf<PromptBean>()
                videoList.add(
                    PromptBean(
                        1,
                        "Smile",
                        "The people smiling warmly while looking directly at the camera. Soft, natural lighting enhances their features, creating a friendly and inviting atmosphere. The background is blurred to keep the focus on the subject."
                    )
                )
                JobPreferences.saveVideoPrompts(this@DvMainActivity, videoList)
                UserManager.closeNeedInitPrompt()
            }
            else{
                UserManager.setNewUserFlag(2)
            }
        }
    }

    /**
     * A failed task logs the exception and returns without uploading. A successful token is
     * uploaded inside lifecycleScope, so the work is cancelled if the activity is destroyed.
     */
    private fun onFirebaseTokenComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            AppLogger.d(TAG, "Fetching FCM registration token failed, " + task.exception)
            return
        }
        val token = task.result
        AppLogger.d(TAG, "firebase token received")
        lifecycleScope.launch {
            DvMainActivityUploadPushToken(token)
        }
    }

    /**
     * Marks the user as VIP locally and reports the order, then keeps the loading view up for 8000
     * ms before opening PaySuccessActivity with the order. If the activity is destroyed during the
     * delay, lifecycleScope cancels the coroutine and the success page never opens.
     */
    override fun onPaySuccessFul(orderBean: ConfirmOrderBean) {
        lifecycleScope.launch {
            showLoading()
            UserManager.setVip()
            ReportUtil.trackOrder(orderBean, skuId)
            delay(8000)
            hideLoading()
            val intent = Intent(this@DvMainActivity, PaySuccessActivity::class.java)
            intent.putExtra("data", orderBean)
            startActivity(intent)
        }
    }

    override fun onPayFailed() {
        super.onPayFailed()
        toast(getString(R.string.pay_failed))
    }

    /**
     * Runs on every return to the foreground, so the refresh calls here repeat on each resume.
     */
    override fun onResume() {
        super.onResume()
        vm.refreshAll()
        vm.refreshFunctions()
        vm.refreshTemplates()
        if (!NetworkState.isConnected()) {
            dialogNet.show()
        }
        // isLogin returns a Boolean despite the userId name.
        val userId = UserManager.isLogin()
        AppLogger.d(TAG, "UserManager.isLogin() = $userId")
        if (userId) {
            getUserInfoNew()
            benefitVm.refresh()
            vm.refresh()
            // A logged-in user with a valid email asks the view model for the migration tip.
            // Without a valid email, or when not logged in, the tip state is set to true directly;
            // it still shows a badge only for VIP users.
            if (VisitorUtil.isEmailValid(UserManager.email)) {
                vm.refreshMigrationTip()
            } else {
                vm.migrationTipState.value = true
            }
        } else {
            Glide.with(this).load(R.drawable.ic_default_user).into(mBinding.ivUser)
            vm.migrationTipState.value = true
        }

    }

    //返回键时退到后台而不关闭页面
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back sends the whole task to the background instead of finishing, so the activity and
        // its tabs stay alive. Other keys return false without calling super.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onCreate.
         */
        const val KEY_LAST_FRAGMENT = "KEY_LAST_FRAGMENT"
        private const val TAG = "DvMainActivity"
        /**
         * Boolean intent extra read by toDiscountPage and cleared there after its first use.
         */
        const val autoToBuyProductActivityKey = "autoToBuyProductActivityKey"
    }

    /**
     * A sticky, main-thread subscriber with priority 1. Removing the sticky event stops it from
     * being delivered again when a later instance registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1, sticky = true)
    fun onSendNotification(job: Job) {
        AppLogger.d(TAG, "onNewJobMessage: 有新任务创建 job = $job")
        EventBus.getDefault().removeStickyEvent(job)
        // id -2 clears the job list and reloads page 1, and id -1 only reloads. Any other id
        // reloads by type: 2 calls loadPage(1), 0 calls loadJobs(1), and any other type reloads
        // nothing.
        when (job.id) {
            -2 -> {
                vm.jobListLiveData.value = ArrayList()
                vm.loadJobs(1)
            }

            -1 -> {
                vm.loadJobs(1)
            }

            else -> {

                when (job.type) {
                    2 -> vm.loadPage(1)
                    0 -> vm.loadJobs(1)
                }


            }
        }

        // Only real jobs (id not -1 or -2) whose type is not 1 get a notification. For example, id
        // 57 with type 0 is reloaded and notified, and id 57 with type 1 gets neither.
        if (job.id != -2 && job.id != -1 && job.type != 1) {
            AppLogger.d(TAG, "onSendNotification: job = $job")
            sendNotification(job)
        }
    }

    /**
     * Does nothing when offline. A null update result also returns without calling
     * refreshAfterUpdate.
     */
    private fun checkUpdateAndHolidaysDiscount() {
        //检查更新
        AppLogger.d(TAG, "checkUpdate: ")

        if (!NetworkState.isConnected()) return
        ReportUtil.getLanguage() == "en"
        vm.checkUpdate(this, "english") {
            val updateDialog = UpdateDialog(this, DvMainActivityUpdateDeclined)
            if (it == null) return@checkUpdate
            Log.e("version", "checkUpdate: 版本强制更新的值:${it.isForce_update}")
            // A forced update hides the decline button, so the user cannot dismiss the dialog that
            // way. An optional update is shown only when needUpdate allows it; it records the time
            // and refreshes when dismissed. With no update to show, the refresh runs at once.
            if (it.isForce_update) {
                updateDialog.showInfo(it)
                updateDialog.setDisagreeVisibility(View.GONE)
                updateDialog.show()
            } else if (UserManager.needUpdate()) {
                PageEventTracker.track(
                    this, AnalyticsKeys.homePage, mapOf("upgrade_tips" to "view")
                )
                updateDialog.setOnDismissListener {
                    vm.refreshAfterUpdate()
                }
                updateDialog.showInfo(it)
                updateDialog.setDisagreeVisibility(View.VISIBLE)
                updateDialog.show()
                UserManager.UpgradeUpdateLastTime()
            } else {
                vm.refreshAfterUpdate()
            }
        }
    }


    /**
     * Saves the selected tab so onCreate can restore it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_LAST_FRAGMENT, mLastFragmentId)
    }

    /**
     * vm outlives this activity, so the visitor job it holds is cancelled here along with the
     * template jobs and the remote-config listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        vm.visitorJob?.cancel()
        vm.visitorJob = null
        autoGetVideoJob?.cancel()
        autoGetVideoJob = null
        autoGetPhotoJob?.cancel()
        autoGetPhotoJob = null
        configUpdateRegistration?.remove()
        configUpdateRegistration = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is needed because toDiscountPage reads the activity's intent, which would
        // otherwise still be the launch intent.
        setIntent(intent)
        val type = intent.getStringExtra("type")
        if (type != null) {
            // Both library entries open the library tab and differ only in openPhotoLibrary.
            // "text2img" stores the template bean before switching to the photo tab. Unknown types
            // change nothing.
            when (type) {
                "library" -> {
                    mLastFragmentId = R.id.dv_navi_library
                    openPhotoLibrary = false
                    mNavController?.navigate(mLastFragmentId)
                }

                "library_photo" -> {
                    openPhotoLibrary = true
                    mLastFragmentId = R.id.dv_navi_library
                    mNavController?.navigate(mLastFragmentId)
                }

                "text2img" -> {
                    imageTemplateBean = intent.getParcelableExtra("material")
                    mLastFragmentId = R.id.dv_navi_create_photo
                    mNavController?.navigate(mLastFragmentId)
                }
            }
        }
        // Reruns the purchase check with no delay for the new intent.
        toDiscountPage(0)
    }

    /**
     * One-shot: the extra is set back to false before launching, so a later call on the same
     * intent does not open the purchase page again.
     */
    private fun toDiscountPage(delay: Long = 1000) {
        if (intent.getBooleanExtra(autoToBuyProductActivityKey, false)) {
            intent.putExtra(autoToBuyProductActivityKey, false)
            lifecycleScope.launch {
                delayedToDiscountPage(delay)
            }
        }
    }

    /**
     * Returns null when the create tab has not been added or the tag does not match.
     */
    private fun findCreateFragment(): CreateFragment? {
        return supportFragmentManager.findFragmentByTag(createFragmentTag)
                as? CreateFragment
    }

    /**
     * The grade dialog is shown at most once because closeShowGrade runs right after it appears.
     * The update check waits until the dialog is dismissed, or runs immediately when there is no
     * grade dialog.
     */
    private fun showGuideDialog() {
        if (UserManager.needShowGrade()) {
            gradeDialog.setOnDismissListener {
                checkUpdateAndHolidaysDiscount()
            }
            gradeDialog.show()
            UserManager.closeShowGrade()
        } else {
            checkUpdateAndHolidaysDiscount()
        }
    }

    /**
     * Turns the launch intent's "page" extra into flags, and does nothing when the extra is
     * missing or unknown.
     */
    private fun toFunPage() {
        val page = intent.getStringExtra("page")
        AppLogger.d(TAG, "toFunPage page = $page")
        page ?: return
        when (page) {
            "kiss" -> {
                toKissPage = true
            }

            "hug" -> {
                toHugPage = true
            }

            "old" -> {
                // Templates may not be loaded yet at launch. In that case needToOldPhoto defers
                // the jump; otherwise the first template opens CreateActivity immediately.
                if (vm.templates.isEmpty()) {
                    needToOldPhoto = true
                } else {
                    val template: Template = vm.templates[0]
                    val intent = Intent(this, CreateActivity::class.java)
                    intent.putExtra("temp", template)
                    startActivity(intent)
                }
            }

            "searchKissExtend" -> {
                needJumpToSearchExtend = true
            }
        }
    }

    /**
     * Reports only when needReportABTest is set and the user is in the target region, then clears
     * the flag so it reports once. Type 1 maps to "A", type 2 to "B" and anything else to "None".
     * The same pair of values is sent under two event keys.
     */
    private fun uploadABTest() {
        if (UserManager.needReportABTest && UserManager.currentInTargetRegion) {
            val abTest = when (UserManager.getABTestType()) {
                1 -> "A"
                2 -> "B"
                else -> "None"
            }
            EventTracker.trackEvent(
                this, AbTestConfig.abTestKey, mapOf(
                    AbTestConfig.highConversionPurchase to abTest,
                    "region" to UserManager.getLocalIPCode()
                )
            )
            EventTracker.trackEvent(
                this, AbTestConfig.highConversionPurchase, mapOf(
                    AbTestConfig.highConversionPurchase to abTest,
                    "region" to UserManager.getLocalIPCode()
                )
            )
            UserManager.closeNeedReportABTest()
        }
    }

    /**
     * Signs the analytics profile in under the visitor name. It records the trial type as "A", "B"
     * or "Error" under two profile keys.
     */
    private fun uploadInfo() {
        MobclickAgent.onProfileSignIn(VisitorUtil.buildVisitorName(this))
        val abTest = when (UserManager.trialABTestType) {
            1 -> "A"
            2 -> "B"
            else -> "Error"
        }
        AppLogger.d(TAG, "userTypeStr = $abTest")
        MobclickAgent.userProfile("TestVersionType", abTest)
        MobclickAgent.userProfile("userTypeStr", abTest)
    }

    private fun getCountryInfo() {
        lifecycleScope.launch {
            val ipInfo = getIpInfo()
            if (ipInfo.isEmpty()) return@launch
            val url = "https://orderapi.vendor.example/api/ip?ip=$ipInfo"
            val apService = com.ellerix.kidsguard.net.Api.withOther(ApiService::class.java)
            val countryInfo = apService.getIpCountry(url)
            val countryCode = extractCountryCode(countryInfo)
            UserManager.setLocalIPCode(countryCode)
        }
    }

    private fun getIpInfo(): String {
        return ""
    }

    /**
     * Asks the IP endpoint without passing an IP and stores whatever country code is parsed, which
     * can be null. Network or parsing exceptions are printed and ignored.
     */
    private fun getCountryInfo2() {
        lifecycleScope.launch {
            try {
                val url = "https://orderapi.vendor.example/api/ip"
                val apService = com.ellerix.kidsguard.net.Api.withOther(ApiService::class.java)
                val countryInfo = apService.getIpCountry(url)
                val countryCode = extractCountryCode(countryInfo)
                UserManager.setLocalIPCode(countryCode)
                AppLogger.d(TAG, "countryCode = $countryCode")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Must run inside a coroutine. On success the claimed handler runs before vm.refresh reloads
     * the balance; failures go to the claim-failed handler.
     */
    internal suspend fun getSendCoin() {
        com.ellerix.kidsguard.net.Api.with(DreamVidApi::class.java)
                .addTrialPoint().success {
                    DvMainActivitySendCoinClaimed(this)(it)
                    vm.refresh()
                }.error(DvMainActivitySendCoinClaimFailed(this))
    }

    fun getCoinInfo() {
        vm.refresh()
    }

    private fun loadConfig() {
        AppConfig.loadConfig(this)
    }

    /**
     * Returns early for guests. The timestamp is signed once and passed together with its
     * signature so that the two match.
     */
    private fun getUserInfoNew() {
        if (!UserManager.isLogin()) return
        val timestamp = System.currentTimeMillis()
        val currentUserSignature =
            SignatureUtils.signRequest(timestamp.toString())
        lifecycleScope.launch {
            DvMainActivityLoadUserInfo(timestamp, currentUserSignature, this@DvMainActivity)
        }
    }

    fun setVipVisibility(visibility: Int) {
        mBinding.ivVip.visibility = visibility
    }

    fun setSearchVisibility(visibility: Int) {
        mBinding.ivSearch.visibility = visibility
    }

    fun setLogoVisibility(visibility: Int) {
        mBinding.ivHomeLogo.visibility = visibility
    }

    fun setDiscordVisibility(visibility: Int) {
        mBinding.ivDiscord.visibility = visibility
    }

    /**
     * The red point shows only when the avatar is being made visible and isBind is false; every
     * other case hides it.
     */
    fun setUserInfoVisibility(visibility: Int) {
        mBinding.ivUser.visibility = visibility
        if (!isBind && visibility == View.VISIBLE) {
            binding.icRedPoint.visibility = View.VISIBLE
        } else {
            binding.icRedPoint.visibility = View.GONE
        }
    }

    fun setCoinVisibility(visibility: Int) {
        mBinding.tvCoin.visibility = visibility
    }

    /**
     * Sets the top bar icons for the tab in mLastFragmentId. For example, the library tab shows
     * the Discord, coin and user icons and hides VIP, search and the logo. Any other id leaves the
     * icons unchanged.
     */
    fun refreshTopUI() {
        AppLogger.d(TAG, "this.mLastFragmentId = $mLastFragmentId")
        AppLogger.d(TAG, "R.id.dv_navi_home = ${R.id.dv_navi_home}")
        AppLogger.d(TAG, "R.id.dv_navi_create_video = ${R.id.dv_navi_create_video}")
        AppLogger.d(TAG, "R.id.dv_navi_create_photo = ${R.id.dv_navi_create_photo}")
        AppLogger.d(TAG, "R.id.dv_navi_library = ${R.id.dv_navi_library}")
        when (mLastFragmentId) {
            R.id.dv_navi_home -> {
                setVipVisibility(if (UserManager.isVip()) View.GONE else View.VISIBLE)
                setSearchVisibility(View.GONE)
                setUserInfoVisibility(View.VISIBLE)
                setDiscordVisibility(View.GONE)
                setLogoVisibility(View.VISIBLE)
                AppLogger.d(TAG, "HomeFragment onHiddenChanged setLogoVisibility")
                setCoinVisibility(View.GONE)
            }

            R.id.dv_navi_create_video -> {
                setVipVisibility(View.VISIBLE)
                setSearchVisibility(View.VISIBLE)
                setDiscordVisibility(View.GONE)
                setUserInfoVisibility(View.GONE)
                setLogoVisibility(View.VISIBLE)
                setCoinVisibility(View.GONE)
            }

            R.id.dv_navi_create_photo -> {
                setVipVisibility(if (UserManager.isVip()) View.GONE else View.VISIBLE)
                setSearchVisibility(View.GONE)
                setUserInfoVisibility(View.VISIBLE)
                setDiscordVisibility(View.GONE)
                setLogoVisibility(View.GONE)
                setCoinVisibility(View.VISIBLE)
            }

            R.id.dv_navi_library -> {
                setVipVisibility(View.GONE)
                setSearchVisibility(View.GONE)
                setDiscordVisibility(View.VISIBLE)
                setLogoVisibility(View.GONE)
                setCoinVisibility(View.VISIBLE)
                setUserInfoVisibility(View.VISIBLE)
            }

            else -> {
            }
        }
    }

    /**
     * Stores the string that getCheckNum parses later.
     */
    fun setCheckNum(num: String) {
        myNum = num
        AppLogger.d("DvMainActivity", "setCheckNum: num = $num")
    }

    var myNum = "0"

    /**
     * myNum must hold a decimal integer; otherwise toInt throws NumberFormatException.
     */
    fun getCheckNum(): Int {

        return myNum.toInt()
    }

    /**
     * Returns the first run of uppercase letters quoted after "countryCode". For example,
     * {"countryCode": "US"} gives "US". Null input, lowercase codes or a missing key give null.
     */
    private fun extractCountryCode(jsonString: String?): String? {
        val pattern = Pattern.compile("\"countryCode\":\\s*\"([A-Z]+)\"")
        val matcher = jsonString?.let { pattern.matcher(it) }
        return if (matcher != null && matcher.find()) {
            matcher.group(1)
        } else {
            null
        }
    }

    /**
     * DataCollectGate decides whether the dialog shows; it is reached when the new-features list
     * is empty.
     */
    internal fun judgeShowDataCollectDialog() {
        val show = DataCollectGate.shouldShowDataCollectDialog(this)
        AppLogger.d(TAG, "needShowDataCollectDialog() = $show")
        if (show) {
            adCollectDialog.show()
        }
    }
}

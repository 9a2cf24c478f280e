/*
 * Runs a screen where the user picks one photo, chooses a count of 1 or 2, pays coins and starts a
 * generation task for the template in the PageConfigBean passed in the intent. initView reads the
 * intent extras, wires the click handlers and calls initConfig, which turns the template's banner
 * URLs into a looping ExoPlayer preview. setObserve binds the view model's LiveData. An integer
 * from statusLive chooses the screen state, and jobInfoLive maps the server job status onto those
 * same integers. The activity registers with EventBus in initView and unregisters in onDestroy;
 * picker results arrive through onMessageEvent. Balance and cost are kept in coin and totalCoins.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.config.AppConfig
import app.dv.viewmodel.CreateAiPhotoViewModel
import app.dv.viewmodel.DvMainViewModel
import app.event.AiMsgEvent
import app.util3.NumberAnimator
import app.util3.TemplateEvents.bindClick
import com.ellerix.main.R
import app.support.ImageLoader
import app.transition.SharedElementController
import app.ui.SureLeaveDialog
import app.util5.NetworkState
import app.util5.StatisticsUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.ellerix.main.databinding.ActivityPhoto2photoTemplateBinding
import com.ellerix.main.dv.dialog.EarlyTipDialog
import com.ellerix.main.model.BannerBean
import com.ellerix.main.model.ImageJobInfo
import com.ellerix.main.model.UserManager
import com.kelin.photoselector.model.Picture
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Edit, generating, success and failed views all live in one layout and are switched by
 * visibility, never by separate screens.
 */
class CreatePhoto2PhotoTemplateActivity : BasicActivity<ActivityPhoto2photoTemplateBinding>() {

    companion object {
        /**
         * Bounds for the output count. The +/- buttons check them before changing vm.count, and
         * the countLive observer disables a button at either bound.
         */
        private val MIN_NUMBER: Int = 1
        private val MAX_NUMBER: Int = 2
        /**
         * Puts only pageConfigKey in the intent, so initView falls back to feature id 0, feature
         * name "GPT_Photo" and type 0.
         */
        fun openImageTemplate(context: Context, pageConfigBean: PageConfigBean) {
            context.startActivity(Intent(context, CreatePhoto2PhotoTemplateActivity::class.java).apply {
                putExtra(pageConfigKey, pageConfigBean)
            })
        }

        val typeKey = "typeKey"
        const val featureIdKey = "featureIdKey"
        const val featureNameKey = "featureNameKey"
        private const val TAG = "CreateHugVideoActivity"
        const val pageConfigKey = "pageConfigKey"
    }

    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity; mainVM is constructed
     * directly, so each activity instance gets a new one.
     */
    internal val vm by lazy { ViewModelProvider(this)[CreateAiPhotoViewModel::class.java] }
    private val mainVM by lazy { DvMainViewModel() }
    var type = 0

    /**
     * Read once when the activity is built, then flipped and saved back to UserManager by the
     * sound button.
     */
    private var isMuted: Boolean = UserManager.isMuted()
    private var exoPlayer: ExoPlayer? = null
    /**
     * Lazy, so initBanner adds and releasePlayer removes the same observer instance.
     */
    private val playerObserver: LifecycleEventObserver by lazy { createLifecycleObserver() }

    /**
     * The JVM getter is renamed so this String property does not clash with Activity.getTitle(),
     * which returns CharSequence.
     */
    @get:JvmName("getTitle_2")
    var title = ""

    /**
     * Balance mirrored from UserManager.coinMLD; totalCoins holds the cost of the current count,
     * set by calculateCoinAndShow.
     */
    internal var coin = 0L

    internal var totalCoins = 0
    private val transitionTargetManager by lazy {
        SharedElementController.fromActivity(this)
    }
    var config: PageConfigBean? = null
    var featureName = "GPT_Photo"

    override fun initView() {
        val featureId = intent.getIntExtra(featureIdKey, 0)
        featureName = intent.getStringExtra(featureNameKey) ?: "GPT_Photo"
        // Binds ivThumb as the "IMAGE" shared element. The toolbar appears when the transition
        // ends, or at once when myAnimationFlag is false.
        transitionTargetManager?.bindView("IMAGE", binding.ivThumb)
        transitionTargetManager?.startTransition(150, false, 500, null) {
            binding.toolbar.visibility = View.VISIBLE
        }
        if (!myAnimationFlag) binding.toolbar.visibility = View.VISIBLE
        StatisticsUtil.logEvent(this, "AI_PTH", mapOf("AI_PTH" to "AI_PTH_clicks"))
        binding.ivSound.setImageResource(if (isMuted) R.drawable.ic_sound_on else R.drawable.ic_sound_off)
        binding.ivSound.setOnClickListener {
            isMuted = !isMuted
            UserManager.setMuted(isMuted)
            exoPlayer?.volume = if (isMuted) 0f else 1f
            binding.ivSound.setImageResource(if (isMuted) R.drawable.ic_sound_on else R.drawable.ic_sound_off)
        }
        initConfig()

        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this, 6, "fromClickCoins", featureName)
        }
        // This empty listener makes vTouch swallow taps. vTouch is shown in state 1 to block input
        // while a task is being submitted.
        binding.vTouch.setOnClickListener { }
        AppLogger.d(TAG, "initView: height / width = " + resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.widthPixels.toFloat())
        // Hides the banner on screens shorter than 1.8 height to width, e.g. 1920/1080 ≈ 1.78
        // hides it, 2340/1080 ≈ 2.17 keeps it.
        if (resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.widthPixels.toFloat() < 1.8) {
            binding.banner.visibility = View.GONE
        }
        setTranslucentStatus()
        // Needed before picker results can reach onMessageEvent; it is balanced by the unregister
        // in onDestroy.
        EventBus.getDefault().register(this)
        type = intent.getIntExtra(typeKey, 0)
        setObserve()
        binding.ivHome.setOnClickListener {
            finishAnimation()
        }
        binding.tvToLibrary.setOnClickListener {
            startActivity(Intent(this, DvMainActivity::class.java).apply {
                putExtra("type", "library_photo")
                // CLEAR_TOP with SINGLE_TOP brings an existing DvMainActivity to the front with
                // the "library_photo" extra instead of stacking a new one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
            finish()
        }
        binding.ivClose1.setOnClickListener {
            // An empty path drives imagePathLive back to the empty-slot view.
            vm.setImagePath("")
        }
        binding.ivToselect.setOnClickListener {
            StatisticsUtil.logEvent(
                this,
                "AI_PTH",
                mapOf("AI_PTH" to "AI_PTH_upload")
            )
            clickUploadResources("image", CreatePhoto2PhotoTemplatePickAction(this))
        }
        binding.btnDecrease.setOnClickListener {
            if (vm.count.get() > MIN_NUMBER) vm.decrease()
        }
        binding.btnIncrease.setOnClickListener {
            if (vm.count.get() < MAX_NUMBER) vm.increase()
        }
        // Runs the same start sequence as the generate button, without the image or coin checks.
        // config!! throws if initConfig found no config extra.
        requestNotificationCB = {
            vm.setState(1)
            vm.templateIdRef.set(config?.templateId)
            NumberAnimator.animate(binding.tvCoin, coin.toInt(), (coin - totalCoins).toInt())
            vm.createTask(vm.uploadImage1.get(), config = config!!, featureId = featureId)
        }
        binding.vGenerate.bindClick(mapOf("template_name" to (config?.title ?: ""))) {
            StatisticsUtil.logEvent(
                this,
                "AI_PTH",
                mapOf("AI_PTH" to "AI_PTH_create")
            )
            // Generation needs an uploaded image; with none, it toasts and stops before any coin
            // check.
            if (vm.uploadImage1.get().isEmpty()) {
                toast(getString(R.string.upload_image_first))
                return@bindClick
            }
            // A balance equal to the cost is enough, e.g. 20 coins for a cost of 20. Below that,
            // the purchase screen opens with the "fromGenerate" source.
            if (coin >= totalCoins) {
                lifecycleScope.launch {
                    vm.setState(1)
                    vm.templateIdRef.set(config?.templateId)
                    NumberAnimator.animate(binding.tvCoin, coin.toInt(), (coin - totalCoins).toInt())
                    vm.createTask(vm.uploadImage1.get(), config = config!!, featureId = featureId)
                }
            } else {
                BuyProductActivity.openBuyActivity(this, 6, "fromGenerate", featureName)
            }
        }
        binding.ivBack.setOnClickListener {
            dealBack()
        }
    }

    /**
     * In state 6 (generating), back returns to state 0, whose observer resets progress and cancels
     * generation. Otherwise back asks for confirmation if either upload slot holds a path, and
     * leaves at once if both are empty.
     */
    private fun dealBack() {
        if (vm.state.get() == 6) {
            vm.setState(0)
        } else {
            if (vm.uploadImage1.get().isNotEmpty() || vm.uploadImage2.get().isNotEmpty()) {
                leaveDialog.show()
            } else {
                finishAnimation()
            }
        }
    }

    /**
     * With the shared-element animation on, the toolbar is hidden and the thumbnail shown again
     * before the reverse transition runs; without it the activity just finishes.
     */
    internal fun finishAnimation() {
        if (!myAnimationFlag) {
            finish()
            return
        }

        binding.toolbar.visibility = View.GONE
        binding.ivThumb.visibility = View.VISIBLE
        finishAfterTransition()
    }

    /**
     * Only the first banner is used; an empty list returns before anything is loaded. The
     * thumbnail loads at once and the video is set up in a lifecycle-bound coroutine.
     */
    private fun initBanner(banners: List<BannerBean>) {
        val banner = banners.getOrNull(0) ?: return
        Glide.with(this).load(banner.imageUrl).into(binding.ivThumb)
        lifecycleScope.launch {
            // The player is built only once; a later call reuses it and only swaps the media item.
            exoPlayer ?: run {
                val player = ExoPlayer.Builder(this@CreatePhoto2PhotoTemplateActivity).setMediaSourceFactory(
                    createMediaSourceFactory()
                ).build().apply {
                    // Ties play, pause and release to this activity's resume, pause and destroy
                    // events.
                    lifecycle.addObserver(playerObserver)
                    playWhenReady = true
                    repeatMode = Player.REPEAT_MODE_ALL
                    binding.banner.player = this
                    // Starts with the saved mute setting; the sound button changes it later.
                    volume = if (isMuted) 0f else 1f
                    addListener(object : Player.Listener {
                        override fun onRenderedFirstFrame() {
                        }
                    })
                }

                exoPlayer = player
            }

            // The media item is set 400 ms after setup. The coroutine belongs to lifecycleScope,
            // so a destroy during the wait cancels it before the player is touched.
            delay(400)

            exoPlayer?.apply {
                // With REPEAT_MODE_ALL set at build time, this single item loops until the
                // activity pauses or the player is released.
                setMediaItem(MediaItem.fromUri(banner.url))
                prepare()
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                    }
                })

                play()
            }
        }
    }

    private fun initConfig() {
        // With no extra the method returns early: config stays null, the title and banner are
        // never set, and generating would fail on config!!.
        val t = intent.getParcelableExtra<PageConfigBean>(pageConfigKey) ?: return
        val config = t
        this.config = config
        AppLogger.d(TAG, "config = $config")
        val c = this.config ?: return
        binding.tvTitle.setText(c.title)
        title = c.title
        val infoBeans = mutableListOf<BannerBean>()
        // Each banner URL becomes one BannerBean, and all of them share the template thumbnail as
        // their still image.
        c.banners.forEach {
            val info = BannerBean()
            info.url = it
            info.imageUrl = c.thumbnail
            infoBeans.add(info)
        }
        initBanner(infoBeans)
    }

    /**
     * Delivered on the main thread. Only a successful event with code 0 fills the image slot; any
     * other event only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {
        AppLogger.d("CreateActivity", "onMessageEvent: event = $event")
        AppLogger.d(TAG, "onMessageEvent: event.data.uri = " + event.data)
        if (event.isSuccess && event.code == 0) {
            vm.setImagePath(event.data.path)
        }
    }

    override fun isCreatePage() = true

    private val leaveDialog by lazy {
        SureLeaveDialog(this, CreatePhoto2PhotoTemplateLeaveListener(this))
    }
    private val tipDialog by lazy {
        EarlyTipDialog(this, getString(R.string.ai_early_tip))
    }

    /**
     * Offline, the loading animation is never shown; hideLoading still works either way.
     */
    override fun showLoading() {
        if (!NetworkState.isNetworkAvailable()) {
            return
        }
        binding.ltLoading.visibility = View.VISIBLE
        binding.ltLoading.playAnimation()
    }

    override fun hideLoading() {
        binding.ltLoading.cancelAnimation()
        binding.ltLoading.visibility = View.GONE
    }

    private fun setObserve() {
        // Numbers of four or more digits get the wide background, e.g. 999 narrow, 1000 wide.
        UserManager.coinMLD.observe(this) { t ->
            if (t.toString().length >= 4) binding.tvCoin.background = resources.getDrawable(R.drawable.bg_coin_wide)
            else binding.tvCoin.background = resources.getDrawable(R.drawable.bg_coin_narrow)
            coin = t
            binding.tvCoin.text = t.toString()
        }
        vm.progressLive.observe(this) { t ->
            binding.tvProgress.text = t.toString() + "%"
        }
        vm.imagePathLive.observe(this) { t ->
            if (t.isEmpty()) {
                binding.ivToselect.visibility = View.VISIBLE
                binding.ivSelected.visibility = View.GONE
                binding.pv1.setImageDrawable(null)
                binding.ivClose1.visibility = View.GONE
            } else {
                binding.ivToselect.visibility = View.GONE
                binding.ivSelected.visibility = View.VISIBLE
                binding.ivClose1.visibility = View.VISIBLE
                ImageLoader.loadRoundedCenterCrop(binding.pv1, t, resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.preview_corner))
            }
        }
        // Every count change refreshes the number, both button states and icons, and the cost
        // shown on the generate button.
        vm.countLive.observe(this) { t ->
            binding.tvNumber.text = t.toString()
            binding.btnDecrease.isEnabled = t > MIN_NUMBER
            binding.btnIncrease.isEnabled = t < MAX_NUMBER
            binding.btnDecrease.setImageResource(if (binding.btnDecrease.isEnabled) R.drawable.ic_decrease_on else R.drawable.ic_decrease_off)
            binding.btnIncrease.setImageResource(if (binding.btnIncrease.isEnabled) R.drawable.ic_increase_on else R.drawable.ic_increase_off)
            calculateCoinAndShow()
        }
        // Screen states: 0 editing, 1 submitting, 6 generating, 8 success. 7, 13 and 14 are failed
        // results. 2 to 5 and 9 to 12 end the submission with a message or the purchase screen.
        // Codes not listed change nothing.
        vm.statusLive.observe(this) { t ->
            when (t) {
                0 -> {
                    mBinding.banner.visibility = View.VISIBLE
                    binding.indicator.visibility = View.VISIBLE
                    hideLoading()
                    vm.resetProgress()
                    vm.cancelGenerate()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.setVisibility(View.INVISIBLE)
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                }

                1 -> {
                    showLoading()
                    binding.vTouch.visibility = View.VISIBLE
                }

                2 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.cancelGenerate()
                    toast(getString(R.string.generate_limit))
                    // States 2 and 4 both call videoFreeReduce; state 3 shows the same toast but
                    // does not.
                    UserManager.videoFreeReduce()
                }

                3 -> {
                    hideLoading()
                    vm.cancelGenerate()
                    binding.vTouch.visibility = View.GONE
                    toast(getString(R.string.generate_limit))
                }

                4 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.cancelGenerate()
                    toast(getString(R.string.generate_limit))
                    UserManager.videoFreeReduce()
                }

                5 -> {
                    hideLoading()
                    vm.cancelGenerate()
                    binding.tvProgress.visibility = View.GONE
                    binding.vTouch.visibility = View.GONE
                    BuyProductActivity.openBuyActivity(this, 6, "fromGenerate", featureName)
                }

                9, 12 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.cancelGenerate()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.generate_failed))
                }

                6 -> {
                    mBinding.banner.visibility = View.GONE
                    binding.indicator.visibility = View.GONE
                    // Entering the generating state refreshes the main data and shows the uploaded
                    // image as the result preview.
                    mainVM.refresh()
                    vm.finishGenerate()
                    binding.vTouch.visibility = View.GONE
                    hideLoading()
                    Glide.with(this).load(vm.uploadImage1.get())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivResult)
                    mBinding.ivFailed.visibility = View.GONE
                    binding.lyEditing.visibility = View.GONE
                    binding.lySuccess.visibility = View.VISIBLE
                    binding.ivHome.visibility = View.VISIBLE
                    binding.tvCoin.visibility = View.GONE
                    binding.tvProgress.visibility = View.VISIBLE
                    mBinding.lottieLoading.setAnimation("anim/generate_loading.json")
                    binding.lottieLoading.visibility = View.VISIBLE
                    // A repeat count of -1 makes the Lottie animation loop until it is cancelled.
                    mBinding.lottieLoading.setRepeatCount(-1)
                    binding.lottieLoading.playAnimation()
                    mBinding.tvResult.text = getString(R.string.generating_text)
                }

                7 -> {
                    showFail()
                }

                14, 13 -> {
                    toast(getString(R.string.generate_failed))
                    showFail()
                }

                8 -> {
                    showSuccess()
                }

                10 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.cancelGenerate()
                    hideLoading()
                }

                11 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.cancelGenerate()
                    toast(getString(R.string.generate_error))
                    hideLoading()
                }
            }
        }

        // A null job is ignored. Status 1 moves to success and status 2 to a failure code, but
        // only while in state 6, so a late result cannot pull the screen out of another state. The
        // job is posted to EventBus either way; other statuses are ignored.
        vm.jobInfoLive.observe(this) { jobInfo ->
            if (jobInfo == null) {
                return@observe
            }
            if (jobInfo.status == 1) {
                if (vm.state.get() == 6) {
                    vm.setState(8)
                }
                EventBus.getDefault().post(jobInfo)
            } else if (jobInfo.status == 2) {
                if (vm.state.get() == 6) {
                    // Error code 1 maps to state 13, 2 to state 14, and any other code to the
                    // generic failure state 7.
                    when (jobInfo.error_code) {
                        1 -> {
                            vm.setState(13)
                        }

                        2 -> {
                            vm.setState(14)
                        }

                        else -> {
                            vm.setState(7)
                        }
                    }
                }
                EventBus.getDefault().post(jobInfo)
            }
        }
    }

    /**
     * Reuses the success layout with the failed icon, red result text and the spinner stopped, and
     * cancels generation as well.
     */
    private fun showFail() {
        mBinding.banner.visibility = View.GONE
        binding.indicator.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        vm.cancelGenerate()
        binding.tvProgress.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE
        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.VISIBLE
        mBinding.lottieLoading.visibility = View.GONE
        mBinding.lottieLoading.cancelAnimation()
        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.generate_fail_text)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.color_failed))
        mBinding.ivResult.visibility = View.VISIBLE
    }

    /**
     * Swaps the looping generating animation for the success animation, which also loops, and
     * hides the progress text.
     */
    private fun showSuccess() {
        mBinding.banner.visibility = View.GONE
        binding.indicator.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE
        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        vm.cancelGenerate()
        mBinding.lottieLoading.visibility = View.VISIBLE
        mBinding.lottieLoading.setAnimation("anim/generate_success.json")
        mBinding.lottieLoading.setRepeatCount(-1)
        mBinding.lottieLoading.playAnimation()
        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.generate_success_text)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.color_success))
    }

    /**
     * The hardware back key takes the same path as the toolbar back button and is always consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Cost is the per-image price times the count, e.g. 10 per image × 2 = 20, shown after the
     * button label.
     */
    private fun calculateCoinAndShow() {
        totalCoins = AppConfig.coinPerImage() * vm.count.get()
        binding.tvGenerate.text = "${getString(R.string.generate_btn)} ${totalCoins}"
    }

    /**
     * Other lifecycle events are ignored; ON_DESTROY releases the player before the activity's
     * references go away.
     */
    private fun createLifecycleObserver() = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                exoPlayer?.play()
            }

            Lifecycle.Event.ON_PAUSE -> {
                exoPlayer?.pause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                releasePlayer()
            }

            else -> {}
        }
    }

    /**
     * The main view model is refreshed every time the screen becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        mainVM.refresh()
        mainVM.refreshAll()
    }

    /**
     * Safe to call twice: the null check skips a second call. Clearing exoPlayer lets a later
     * initBanner build a new player.
     */
    fun releasePlayer() {
        exoPlayer?.let {
            lifecycle.removeObserver(playerObserver)
            it.stop()
            it.release()
            exoPlayer = null
        }
    }

    /**
     * Dismisses both dialogs so neither stays attached to a destroyed window.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        leaveDialog.dismiss()
        tipDialog.dismiss()
    }

    /**
     * Transition state is saved before the superclass stop runs.
     */
    override fun onStop() {
        transitionTargetManager?.saveState()
        super.onStop()
    }

    /**
     * inflate ViewBinding
     */
    override fun getViewBinding(): ActivityPhoto2photoTemplateBinding {
        return ActivityPhoto2photoTemplateBinding.inflate(layoutInflater)
    }

    val tempPng = "temp3.png"
}

/*
 * Runs a screen where the user picks one image, writes a prompt, chooses a model, resolution and
 * request count, and starts a long-video generation job. Inputs go into the activity-scoped
 * CreatePixverseVideoViewModel, and setObserve subscribes to its LiveData to redraw the coin price
 * and the image slot. Integer state codes from the view model switch the screen between the
 * editing panel, a progress panel and a success or failure panel. Picked photos and job state
 * changes arrive over EventBus, registered in initView and unregistered in onDestroy. A preview
 * clip from the intent plays in an ExoPlayer whose play, pause and release follow the activity
 * lifecycle.
 */
package com.ellerix.main.dv.activity

import app.util5.StatisticsUtil as Analytics
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bean.AppLogger
import app.bean.PageConfigBean
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.ellerix.main.databinding.ActivityCreateLongVideoBinding
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.LongVideoStateChangeBean
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.dv.dialog.ModelDialog
import com.ellerix.main.dv.dialog.ResolutionDialog
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.pictureToHugOne
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.Picture
import app.event.AiMsgEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ellerix.main.R
import app.util3.TemplateEvents.bindClick
import app.transition.SharedElementController
import app.ui.RequestNotificationDialog
import app.ui.SureLeaveDialog
import app.dv.viewmodel.CreatePixverseVideoViewModel
import app.dv.viewmodel.DvMainViewModel

class CreateLongVideoActivity : BasicActivity<ActivityCreateLongVideoBinding>() {

    /**
     * Built lazily on first use; refreshed on every onResume and again when state 6 arrives.
     */
    private val mainVM: DvMainViewModel by lazy { MainVmInitializer() }
    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and outlives
     * configuration changes. It holds the selected model, resolution, request count, image and
     * generation state that setObserve renders.
     */
    internal val vm: CreatePixverseVideoViewModel by lazy {
        ViewModelProvider(this)[CreatePixverseVideoViewModel::class.java]
    }

    /**
     * Null until initBanner builds it and null again after releasePlayer, so every use goes
     * through a safe call.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Lazy so that the single instance added in initBanner is the same one removed in
     * releasePlayer; removeObserver only matches that instance.
     */
    private val playerObserver: LifecycleEventObserver by lazy { createLifecycleObserver() }
    /**
     * Filled from the intent in initConfig. It stays null when the extra is missing, and then the
     * banner is not set up either.
     */
    var config: PageConfigBean? = null
    internal var coin = 0L
    /**
     * Holds the last non-empty image path. Clearing the slot does not reset it, so state 6 loads
     * the most recent image that was shown.
     */
    internal var imagePath: String = ""
    /**
     * Price of one generate tap, recomputed by calculateCoinAndShow.
     */
    internal var totalCoins = 0
    val transitionTargetManager: SharedElementController? by lazy {
        SharedElementController.fromActivity(this)
    }
    /**
     * Confirm opens the app's notification settings; cancel does nothing.
     */
    internal val requestPermissionDialog: RequestNotificationDialog by lazy {
        RequestNotificationDialog(
            this,
            object : RequestNotificationDialog.RequestNotificationListener {
                override fun clickConfirm() {
                    startNotificationSetting()
                }

                override fun clickCancel() {}
            },
            getString(R.string.foregroundPermissionTip)
        )
    }

    /**
     * Default used when the intent has no featureNameKey extra. It is passed to BuyProductActivity
     * as the source feature.
     */
    var featureName = "long_video"
    /**
     * Shown by dealBack only when an image or prompt text exists; choosing leave runs
     * finishAnimation.
     */
    private val leaveDialog: SureLeaveDialog by lazy {
        SureLeaveDialog(this, object : SureLeaveDialog.SureLeaveListener {
            override fun clickLeave() {
                finishAnimation()
            }
        })
    }
    /**
     * Read once at creation. The ivSound button toggles it, writes it back to UserManager and
     * applies it to the player volume.
     */
    private var isMuted: Boolean = UserManager.isMuted()

    override fun getViewBinding(): ActivityCreateLongVideoBinding {
        return ActivityCreateLongVideoBinding.inflate(layoutInflater)
    }

    /**
     * Price is the coin value of the selected resolution times the request count, for example 30 ×
     * 2 = 60. With no resolution selected the price is 0. It is called from the model, resolution
     * and count observers, so the label follows whichever input changes.
     */
    private fun calculateCoinAndShow() {
        totalCoins = (vm.selectedResolution.get()?.coin ?: 0) * (vm.requestCount.get())
        binding.tvGenerate.text = "${getString(R.string.generateWithCoins)} $totalCoins"
    }

    /**
     * ON_DESTROY calls releasePlayer, which also removes this observer from the lifecycle.
     */
    private fun createLifecycleObserver(): LifecycleEventObserver {
        return LifecycleEventObserver { _, event ->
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
    }

    /**
     * Each back press undoes one layer, in this order: a non-zero generation state returns to 0,
     * then the help overlay is hidden, then the leave dialog is shown if there is input. Only when
     * none of these apply does the screen close.
     */
    private fun dealBack() {
        if (vm.state.get() != 0) {
            vm.updateState(0)
            return
        }
        if (binding.helpTouch.isVisible){
            binding.helpTouch.visibility = View.GONE
            return
        }
        if (vm.uploadImage1.get().isNotEmpty() || binding.etPrompt.text.isNotEmpty()) {
            leaveDialog.show()
            return
        }
        finishAnimation()
    }

    /**
     * Without myAnimationFlag the activity simply finishes. Otherwise the title is hidden and
     * ivThumb is shown, so the return transition has its bound view visible before
     * finishAfterTransition.
     */
    internal fun finishAnimation() {
        if (!myAnimationFlag) {
            finish()
        } else {
            binding.lyTitle.visibility = View.GONE
            binding.ivThumb.visibility = View.VISIBLE
            finishAfterTransition()
        }
    }

    private fun initBanner() {
        // Missing extras fall back to an empty list and an empty string, so Glide still gets a
        // non-null model.
        val bannerList = intent.getStringArrayListExtra(bannerKey) ?: arrayListOf()
        val thumbnail = intent.getStringExtra(thumbnailKey) ?: ""
        Glide.with(this)
            .load(thumbnail)
            .into(binding.ivThumb)
        // Only the first banner URL is played. An empty list returns here after the thumbnail
        // load, so no player is created.
        val current = bannerList.getOrNull(0) ?: return
        lifecycleScope.launch {
            // The elvis keeps an existing player if one is already present instead of building a
            // second one.
            exoPlayer = exoPlayer ?: ExoPlayer.Builder(this@CreateLongVideoActivity)
                .setMediaSourceFactory(createMediaSourceFactory()).build().apply {
                    lifecycle.addObserver(playerObserver)
                    playWhenReady = true
                    repeatMode = Player.REPEAT_MODE_ALL
                    binding.banner.player = this
                    volume = if (isMuted) 0f else 1f
                    addListener(object : Player.Listener {})
                }
            // Suspends for 400 ms before setting the media. The coroutine runs in lifecycleScope,
            // so it is cancelled if the activity is destroyed while waiting. The safe call below
            // skips the setup if the player was released meanwhile.
            delay(400)
            exoPlayer?.apply {
                setMediaItem(MediaItem.fromUri(current))
                prepare()
                addListener(object : Player.Listener {})
                play()
            }
        }
    }

    private fun initConfig() {

        // When the extra is missing the method returns here, which leaves the layout's default
        // title and hint and skips initBanner.
        config = intent.getParcelableExtra(pageConfigKey) ?: return
        binding.tvTitle.text = config?.title
        binding.etPrompt.hint = config?.hint
        title = config?.title
        initBanner()
    }

    /**
     * setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to iconSize
     * square before being placed above the text.
     */
    private fun initSelectDrawable() {
        val icon = ContextCompat.getDrawable(this, R.drawable.upload_icon) ?: return
        val size = resources.getDimensionPixelOffset(R.dimen.iconSize)
        icon.setBounds(0, 0, size, size)
        binding.tvUpload1.setCompoundDrawables(null, icon, null, null)
    }

    /**
     * The let guard makes repeat calls do nothing. Setting the field to null lets initBanner build
     * a fresh player later.
     */
    private fun releasePlayer() {
        exoPlayer?.let {
            lifecycle.removeObserver(playerObserver)
            it.stop()
            it.release()
            exoPlayer = null
        }
    }

    private fun setObserve() {
        // The background depends on the digit count of the balance: 1000 gets the large background
        // and 999 the small one.
        UserManager.getCoinMLD().observe(this) { coinA ->
            if (coinA.toString().length >= 4) {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coinBgLarge)
            } else {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coinBgSmall)
            }
            coin = coinA
            binding.tvCoin.text = coinA.toString()
        }

        vm.modelLive.observe(this) {
            binding.tvModel.text = it?.name
            calculateCoinAndShow()
        }
        vm.resolutionLive.observe(this) {
            binding.tvResolution.text = it?.resolution
            calculateCoinAndShow()
        }

        // With MIN_NUMBER 1 and MAX_NUMBER 2, a count of 1 disables decrease and a count of 2
        // disables increase. Each button's icon follows its enabled flag.
        vm.requestCountLive.observe(this) {
            binding.tvNumber.text = "$it"
            binding.btnDecrease.isEnabled = it > MIN_NUMBER
            binding.btnIncrease.isEnabled = it < MAX_NUMBER
            if (binding.btnDecrease.isEnabled) {
                binding.btnDecrease.setImageResource(R.drawable.decreaseEnabled)
            } else {
                binding.btnDecrease.setImageResource(R.drawable.decreaseDisabled)
            }
            if (binding.btnIncrease.isEnabled) {
                binding.btnIncrease.setImageResource(R.drawable.increaseEnabled)
            } else {
                binding.btnIncrease.setImageResource(R.drawable.increaseDisabled)
            }
            calculateCoinAndShow()
        }


        // An empty path clears the preview, shows the upload label and calls updateCanGenerate. A
        // non-empty path records imagePath and loads it into pv1.
        vm.image1Live.observe(this) {
            if (it.isEmpty()) {
                binding.pv1.setImageDrawable(null)
                binding.ivClose1.visibility = View.GONE
                binding.tvUpload1.visibility = View.VISIBLE
                vm.updateCanGenerate()
            } else {
                imagePath = it
                binding.tvUpload1.visibility = View.GONE
                binding.ivClose1.visibility = View.VISIBLE
                Glide.with(this).load(it).into(binding.pv1)
            }
        }
        vm.progress.observe(this) {
            binding.tvProgress.text = "$it%"
        }
        // Generation state codes reported by the view model
        vm.stateLive.observe(this) {
            when (it) {
                1 -> {
                    showLoading()
                    binding.vTouch.visibility = View.VISIBLE
                }

                // Codes 2 and 4 run the same steps: hide loading, remove the touch blocker, reset
                // the state, show the insufficient-coins toast and call videoFreeReduce. Code 3
                // does the same without videoFreeReduce.
                2 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    toast(getString(R.string.insufficientCoins))
                    UserManager.videoFreeReduce()
                }

                3 -> {
                    hideLoading()
                    vm.resetState()
                    binding.vTouch.visibility = View.GONE
                    toast(getString(R.string.insufficientCoins))
                }

                4 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    toast(getString(R.string.insufficientCoins))
                    UserManager.videoFreeReduce()
                }

                // Code 5 also hides the progress text and opens the purchase screen with -1 and
                // the "fromGenerate" source.
                5 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    binding.tvProgress.visibility = View.GONE
                    BuyProductActivity.openBuyActivity(this, -1, "fromGenerate", featureName)
                }

                9 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.serverError))
                }

                12 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.networkError))
                }

                // Code 6 swaps the editing panel for the progress panel, starts view-model
                // progress and loops the loading animation. The result preview skips both Glide
                // caches, so it is read from imagePath on every load.
                6 -> {

                    binding.ivThumb.visibility = View.GONE

                    mainVM.refresh()
                    vm.startProgress()
                    binding.vTouch.visibility = View.GONE
                    hideLoading()
                    Glide.with(this).load(imagePath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivResult)


                    mBinding.ivFailed.visibility = View.GONE
                    mBinding.banner.visibility = View.GONE
                    binding.lyEditing.visibility = View.GONE
                    binding.lySuccess.visibility = View.VISIBLE
                    binding.ivHome.visibility = View.VISIBLE
                    binding.tvCoin.visibility = View.GONE
                    binding.tvProgress.visibility = View.VISIBLE
                    mBinding.lottieLoading.setAnimation("anim/generate_loading.json")
                    binding.lottieLoading.visibility = View.VISIBLE
                    mBinding.lottieLoading.repeatCount = LottieDrawable.INFINITE
                    binding.lottieLoading.playAnimation()
                    mBinding.tvResult.text = getString(R.string.generating)
                }

                // Code 22 only hides loading and the touch blocker; unlike the other codes it does
                // not reset the state.
                22 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                }

                10 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    hideLoading()
                }

                11 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    toast(getString(R.string.requestFailed))
                    hideLoading()
                }

                // Code 8 routes to showSuccess. Codes 7, 14 and 13 route to showFail, and 14 and
                // 13 show a network or server toast first.
                8 -> {
                    showSuccess()
                }

                7 -> {
                    showFail()
                }

                14 -> {
                    toast(getString(R.string.networkError))
                    showFail()
                }

                13 -> {
                    toast(getString(R.string.serverError))
                    showFail()
                }

                // Code 0 restores the editing screen: it stops progress, cancels the animation and
                // brings back the banner, coin label and prompt input.
                0 -> {
                    hideLoading()
                    binding.etPrompt.isEnabled = true
                    vm.stopProgress()
                    vm.resetState()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                    mBinding.banner.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }

    /**
     * Shows the failure panel with the fail colour and hides the progress animation. The
     * free-video count is reduced only for users who are not VIP.
     */
    private fun showFail() {
        mBinding.banner.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        vm.resetState()
        binding.tvProgress.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE
        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.VISIBLE
        mBinding.lottieLoading.visibility = View.GONE
        mBinding.lottieLoading.cancelAnimation()
        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.generateFailed)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.colorFail))
        mBinding.ivResult.visibility = View.VISIBLE
        if (!UserManager.isVip()) {
            UserManager.videoFreeReduce()
        }
    }

    /**
     * Shows the success panel with a looping success animation. Unlike showFail it does not touch
     * the free-video count.
     */
    private fun showSuccess() {
        mBinding.banner.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE
        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        vm.resetState()
        mBinding.lottieLoading.visibility = View.VISIBLE
        mBinding.lottieLoading.setAnimation("anim/generate_success.json")
        mBinding.lottieLoading.repeatCount = LottieDrawable.INFINITE
        mBinding.lottieLoading.playAnimation()
        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.generateSuccess)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.colorSuccess))
    }

    /**
     * First tries the app notification settings screen, passing the package name under both extra
     * keys plus the uid. If startActivity throws, for example because no activity handles that
     * action, it opens the app details settings instead.
     */
    override fun startNotificationSetting() {
        val info: ApplicationInfo = applicationInfo
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", info.packageName)
            intent.putExtra(
                "android.provider.extra.APP_PACKAGE",
                info.packageName
            )
            intent.putExtra("app_uid", info.uid)
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", info.packageName, null)
            startActivity(intent)
        }
    }

    /**
     * Records the upload analytics event, then hands the single-photo selector launch to
     * clickUploadResources as its callback.
     */
    private fun toPictureSelector() {
        Analytics.track(
            this,
            "Long_Video",
            mapOf("Long_Video" to "Long_video_uploadimage")
        )
        clickUploadResources("image") {
            PhotoSelector.openPhotoSelectorSingle(
                this,
                pictureToHugOne
            ) { }
        }
    }

    /**
     * The order matters: initConfig must run before setObserve and the click bindings, because
     * they read config. EventBus registration here pairs with the unregister in onDestroy.
     */
    override fun initView() {
        setLongVideoPrice()
        val featureId = intent.getIntExtra(featureIdKey, 0)
        featureName = intent.getStringExtra(featureNameKey) ?: "long_video"
        setTranslucentStatus()
        transitionTargetManager?.bindView("IMAGE", binding.ivThumb)
        // The title bar is shown when the transition callback runs. When no animation is used, the
        // check below shows it directly.
        transitionTargetManager?.startTransition(150, false, 500, { 1.0f }) {
            binding.lyTitle.visibility = View.VISIBLE
        }
        if (!myAnimationFlag) {
            binding.lyTitle.visibility = View.VISIBLE
        }

        initSelectDrawable()
        initConfig()
        setObserve()
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener {
            dealBack()
        }
        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this, 6, "fromClickCoins", featureName)
        }
        binding.ivHome.setOnClickListener {
            finishAnimation()
        }
        // Defaults are the first model and its resolution at index 1. This requires modelsOnlyDV
        // to be non-empty and its first model to list at least two resolutions.
        vm.selectModel(modelsOnlyDV[0])
        vm.selectResolution(modelsOnlyDV[0].supportedResolutions[1])
        // Falls back to the first model's resolution list when no model is selected. The dialog
        // returns an index into that same list.
        binding.qualitySelected.setOnClickListener {
            val resolutions = vm.selectedModel.get()?.supportedResolutions
                ?: modelsOnlyDV[0].supportedResolutions
            ResolutionDialog(
                this,
                resolutions,
                vm.selectedResolution.get() ?: modelsOnlyDV[0].supportedResolutions[1]
            ) { vm.selectResolution(resolutions[it]) }.show()
        }
        binding.modelSelected.setOnClickListener {
            ModelDialog(
                this,
                modelsOnlyDV,
                vm.selectedModel.get() ?: modelsOnlyDV[0]
            ) { vm.selectModel(modelsOnlyDV[it]) }.show()
        }
        // These bounds checks repeat the button enabling from the count observer, so the count
        // stays within 1 to 2 even if a click gets through.
        binding.btnDecrease.setOnClickListener {
            if (vm.requestCount.get() > MIN_NUMBER) {
                vm.decrementRequestCount()
            }
        }
        binding.btnIncrease.setOnClickListener {
            if (vm.requestCount.get() < MAX_NUMBER) vm.incrementRequestCount()
        }
        binding.ivSound.setImageResource(if (isMuted) R.drawable.soundOff else R.drawable.soundOn)
        binding.ivSound.setOnClickListener {
            isMuted = !isMuted
            UserManager.setMuted(isMuted)
            exoPlayer?.volume = if (isMuted) 0f else 1f
            binding.ivSound.setImageResource(if (isMuted) R.drawable.soundOff else R.drawable.soundOn)
        }


        // A tap opens the selector only while the slot is empty. To replace an image, the user
        // first clears it with ivClose1.
        binding.lyEdit.setOnClickListener {
            if (vm.uploadImage1.get().isEmpty()) {
                toPictureSelector()
            }
        }
        binding.ivClose1.setOnClickListener {
            vm.setImage1("")
        }

        // Clears the image, returns the state to 0 so the editing panel comes back, and reopens
        // the selector in one step.
        binding.tvToReset.setOnClickListener {
            vm.setImage1("")
            vm.updateState(0)
            PhotoSelector.openPhotoSelectorSingle(
                this,
                pictureToHugOne
            ) { }
        }
        binding.tvToLibrary.setOnClickListener {
            val intent = Intent(this, DvMainActivity::class.java)
            intent.putExtra("type", "library")
            // CLEAR_TOP with SINGLE_TOP brings an existing DvMainActivity instance to the front
            // instead of stacking a new one; this activity then finishes.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }

        // Local flag captured by the click lambda, so the prompt analytics event fires at most
        // once per activity instance, on the first tap with a non-blank prompt.
        var isFirstInClick = true
        // The tracking map is built once when initView runs, so it holds the title, model and
        // resolution as they were at that moment.
        binding.vGenerate.bindClick(
            mapOf(
                "template_name" to (config?.title ?: ""),
                "modelname" to (vm.selectedModel.get()?.name ?: ""),
                "resolution" to (vm.selectedResolution.get()?.resolution ?: "")
            ),
        ) {
            Analytics.track(
                this,
                "Long_Video",
                mapOf("Long_Video" to "Long_video_generate")
            )
            // The state is read before the coroutine starts, so runGenerateLongVideo gets the step
            // as it was at tap time.
            val currentStep = vm.state.get()
            val prompt = binding.etPrompt.text.toString().trim()
            if (!prompt.isBlank() && isFirstInClick) {
                Analytics.track(
                    this,
                    "Long_Video",
                    mapOf("Long_Video" to "Long_video_prompt")
                )
                isFirstInClick = false
            }

            AppLogger.d(TAG, "prompt = $prompt")
            // A blank prompt stops here with a toast and no request is sent.
            if (prompt.isEmpty() || prompt.isBlank()) {
                toast(getString(R.string.promptEmpty))
                return@bindClick
            }

            lifecycleScope.launch {
                runGenerateLongVideo(currentStep, prompt, featureId)
            }
        }
    }


    /**
     * Unregistering pairs with the registration in initView. Dismissing the leave dialog here
     * creates it if it was never shown, since it is lazy.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        leaveDialog.dismiss()
    }

    /**
     * The back key is routed through dealBack and consumed, so the system never finishes the
     * activity directly.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Delivered on the main thread; only events flagged as successful change the image slot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {
        if (event.isSuccess) {
            vm.setImage1(event.data.path)
        }
    }

    /**
     * Stores the path in imagePath before passing it to the view model, so state 6 can show it
     * even if the slot is later cleared.
     */
    fun onPhotoSelected(event: AiMsgEvent<String>) {
        AppLogger.d(TAG, "onMessageEvent: event =$event,path = ${event.data}")
        imagePath = event.data
        vm.setImage1(imagePath)
    }

    /**
     * Refreshes the shared main view model every time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mainVM.refresh()
        mainVM.refreshAll()
    }

    /**
     * State changes posted elsewhere are pushed into the view model, and the stateLive observer
     * then renders them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateChange(event: LongVideoStateChangeBean) {
        vm.updateState(event.state)
    }

    companion object {
        /**
         * Bounds for the request count; they drive both the button enabling and the click guards.
         */
        private const val MIN_NUMBER: Int = 1
        private const val MAX_NUMBER: Int = 2

        private const val TAG = "MyVideoSelectorActivity"
        /**
         * Intent extra keys that callers use to pass the page config, banner list, thumbnail,
         * feature id and feature name.
         */
        const val pageConfigKey = "pageConfigKey"
        const val bannerKey = "bannerKey"
        const val thumbnailKey = "thumbnailKey"
        const val featureIdKey = "featureIdKey"
        const val featureNameKey = "featureNameKey"
    }

    /**
     * Saves the transition controller's state before the activity stops.
     */
    override fun onStop() {
        transitionTargetManager?.saveState()
        super.onStop()
    }
}

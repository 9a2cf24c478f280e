/*
 * Runs a screen where the user picks one or two photos, edits a prompt, chooses a model,
 * resolution, ratio and image count, and then starts a generation job through
 * CreateAiPhotoViewModel. The page config arrives as an intent extra, and initConfig turns it into
 * a prompt, a title and a looping ExoPlayer banner. Picker results arrive as AiMsgEvent on
 * EventBus and are stored in the view model, whose LiveData redraws the thumbnails. A single
 * integer step LiveData drives every later UI state, and the imageJob observer moves a step-6 job
 * to success or failure. EventBus is registered in initView and unregistered in onDestroy.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.App
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityPhoto2photoPromptBinding
import com.ellerix.main.dv.adapter.FeatureResourceAdapter
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.RatioBean
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.dv.dialog.ModelDialog
import com.ellerix.main.dv.dialog.RatioDialog
import com.ellerix.main.dv.dialog.ResolutionDialog
import com.ellerix.main.model.BannerBean
import com.ellerix.main.model.UserManager
import com.kelin.photoselector.model.Picture
import app.config.AppConfig
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.event.AiMsgEvent
import app.dv.viewmodel.CreateAiPhotoViewModel
import app.dv.viewmodel.DvMainViewModel
import app.transition.SharedElementController
import app.util3.CodeTable
import app.util3.TemplateEvents.bindClick
import app.util3.NumberAnimator
import app.util5.NetworkState
import app.util5.StatisticsUtil as Analytics
import app.support.ImageLoader
import app.ui.SureLeaveDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class CreatePhoto2PhotoPromptActivity : BasicActivity<ActivityPhoto2photoPromptBinding>() {
    companion object {
        private const val TAG = "CreateHugVideoActivity"
        /**
         * These are the inclusive bounds for vm.count. The increase and decrease click handlers
         * and the countLive observer both check against them, so a count of 1 disables decrease
         * and a count of 2 disables increase.
         */
        private const val MIN_NUMBER = 1
        private const val MAX_NUMBER = 2

        const val pageConfigKey = "pageConfigKey"

        fun getPageConfigKey(): String {
            return pageConfigKey
        }

        private const val isSingleKey = "isSingleAiPhoto"

        fun isSingleKey(): String {
            return isSingleKey
        }

        const val featureIdKey = "featureIdKey"
        const val featureNameKey = "featureNameKey"

        /**
         * Only the config and single-mode extras are put here. featureIdKey and featureNameKey are
         * left unset, so initView falls back to 0 and "GPT_Photo".
         */
        fun openPromptPage(context: Context, pageConfigBean: PageConfigBean, isSingle: Boolean) {
            val intent = Intent(context, CreatePhoto2PhotoPromptActivity::class.java)
            intent.putExtra(getPageConfigKey(), pageConfigBean)
            intent.putExtra(isSingleKey(), isSingle)
            context.startActivity(intent)
        }

    }

    /**
     * vm is scoped to this activity. mainVM comes from App.instance.appOwner, so the same
     * DvMainViewModel instance is shared with whatever else uses that owner; it is refreshed in
     * onResume and again when step 6 starts.
     */
    val vm by lazy {
        ViewModelProvider(this).get(CreateAiPhotoViewModel::class.java)
    }
    private val mainVM by lazy {
        ViewModelProvider(App.instance.appOwner).get(DvMainViewModel::class.java)
    }


    /**
     * -1 means no adapter item is selected; clearResource restores this value.
     */
    private var currentResourPosition = -1
    private var resourceAdapter: FeatureResourceAdapter? = null


    /**
     * This is used in initView to bind and start the shared-element transition, and in onStop to
     * save its state. Every call is null-safe, so a null controller skips the transition.
     */
    private val transitionTargetManager: SharedElementController? by lazy {
        SharedElementController.fromActivity(this)
    }

    /**
     * coin mirrors the balance pushed by UserManager's coin LiveData, and totalCoins is the cost
     * from calculateCoinAndShow. On submit the coin label animates from coin to coin minus
     * totalCoins; for example, a balance of 50 and a cost of 20 animate from 50 to 30.
     */
    internal var coin = 0L
    internal var totalCoins = 0
    internal var config: PageConfigBean? = null

    /**
     * Passing "" to the setter (for example vm.setImage1) makes the matching upload observer show
     * the picker again, because an empty URL is the "no image" value. The adapter selection is
     * reset only if an adapter exists, and the previously selected row is redrawn with payload -1.
     */
    private fun clearResource(set: (String) -> Unit) {
        set("")
        if (resourceAdapter != null) {
            val oldPosition = (resourceAdapter?.currentItem ?: 0)
            resourceAdapter?.currentItem = -1
            currentResourPosition = -1
            resourceAdapter?.notifyItemChanged(oldPosition, -1)
        }
    }

    fun getConfig(): PageConfigBean? {
        return config
    }

    fun setConfig(config: PageConfigBean?) {
        this.config = config
    }

    fun getCurrentResourPosition(): Int {
        return currentResourPosition
    }

    fun setCurrentResourPosition(currentResourPosition: Int) {
        this.currentResourPosition = currentResourPosition
    }

    private var exoPlayer: ExoPlayer? = null
    /**
     * The observer is created lazily and then reused, so releasePlayer removes the same instance
     * that initBanner added.
     */
    private val playerLifecycleObserver: LifecycleEventObserver by lazy { createLifecycleObserver() }
    /**
     * This starts from the stored mute preference, is flipped by the ivSound click handler and is
     * written back with UserManager.setMuted.
     */
    private var isMuted = UserManager.isMuted()
    /**
     * Only the first banner is used; an empty list returns before any player is built. The player
     * is created once, tied to the lifecycle observer and attached to banner2. Each call then
     * loads the first banner's URL 400 ms later on lifecycleScope, so if the activity is destroyed
     * during the delay the media is never set.
     */
    private fun initBanner(bannerList: List<BannerBean>) {
        val uri = bannerList.getOrNull(0) ?: return
        val thumbUri = uri.imageUrl
        Glide.with(this).load(thumbUri).into(binding.ivThumb)
        lifecycleScope.launch {
            if (exoPlayer == null) {
                exoPlayer = ExoPlayer.Builder(this@CreatePhoto2PhotoPromptActivity)
                    .setMediaSourceFactory(createMediaSourceFactory())
                    .build()
                lifecycle.addObserver(playerLifecycleObserver)
                exoPlayer?.playWhenReady = true
                exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
                binding.banner2.player = exoPlayer
                exoPlayer?.volume = if (isMuted) 0f else 1f
                exoPlayer?.addListener(object : Player.Listener {})
            }
            delay(400)
            exoPlayer?.setMediaItem(MediaItem.fromUri(uri.url))
            exoPlayer?.prepare()
            exoPlayer?.addListener(object : Player.Listener {})
            exoPlayer?.play()
        }
    }


    /**
     * The observer is removed before the player is stopped and released, and the field is set to
     * null so a later initBanner builds a new player. When exoPlayer is already null, the call
     * does nothing.
     */
    fun releasePlayer() {
        exoPlayer?.let {
            lifecycle.removeObserver(playerLifecycleObserver)
            it.stop()
            it.release()
            exoPlayer = null
        }
    }

    /**
     * Resume plays the player and pause pauses it. Destroy releases it through releasePlayer,
     * which also detaches this observer.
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
     * Back presses are handled in priority order. An open help overlay is closed first. If a job
     * is in the generating step (6), the step is set to 0, which makes the step observer restore
     * the editing layout instead of leaving the screen. If either image has been picked, the
     * leave-confirmation dialog opens. Otherwise the screen closes through finishAnimation.
     */
    private fun dealBack() {
        if (binding.helpTouch.visibility == View.VISIBLE) {
            binding.helpTouch.visibility = View.GONE
        } else if (vm.step.get() == 6) {
            vm.setStep(0)
        } else if (vm.uploadImage1.get().isNotEmpty() || vm.uploadImage2.get().isNotEmpty()) {
            leaveDialog.show()
        } else {
            finishAnimation()
        }
    }

    private val leaveDialog by lazy {
        SureLeaveDialog(this, Photo2PhotoPromptLeaveListener(this))
    }

    /**
     * The back key is always consumed here, with focus cleared first; every other key goes to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val isHandler: Boolean
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            currentFocus?.clearFocus()
            dealBack()
            isHandler = true
        } else {
            isHandler = super.onKeyDown(keyCode, event)
        }
        return isHandler
    }

    /**
     * Nothing happens when config is null. Each banner URL becomes a BannerBean that shares the
     * config thumbnail; for example, two URLs give two beans with the same imageUrl, and
     * initBanner plays only the first.
     */
    private fun initConfig() {
        AppLogger.d(TAG, "config = $config")
        val tempConfig = this.config ?: return
        binding.etPrompt.setText(tempConfig.prompt)
        title = tempConfig.title
        val bannerList = ArrayList<BannerBean>()
        tempConfig.banners.forEach {
            val bannerBean = BannerBean()
            bannerBean.url = it
            bannerBean.imageUrl = tempConfig.thumbnail
            bannerList.add(bannerBean)
        }
        initBanner(bannerList)
    }

    /**
     * The selected model, resolution and ratio are set by initDefaultSelections and the three
     * dialogs. They are read by updateConfigUI, by the coin calculation and by the submit
     * callback.
     */
    private var selectedModel: CommonModelBean? = null
    internal var selectedResolution: ResolutionBean? = null
    internal var selectedRatio: RatioBean? = null
    var featureName = "GPT_Photo"

    /**
     * modelsPhoto2Photo must contain at least one model, or the [0] lookup throws. The first
     * model's first resolution and first ratio become the defaults, and either can be null when
     * its list is empty or absent.
     */
    private fun initDefaultSelections() {
        val defaultModel = modelsPhoto2Photo[0]
        selectedModel = defaultModel
        selectedResolution = defaultModel.supportedResolutions.getOrNull(0)
        selectedRatio = defaultModel.ratios?.getOrNull(0)
        updateConfigUI()
    }

    private fun setupConfigListeners() {
        binding.modelSelected.setOnClickListener { showModelDialog() }
        binding.qualitySelected.setOnClickListener { showResolutionDialog() }
        binding.ratioSelected.setOnClickListener { showRatioDialog() }
    }

    /**
     * Picking a model always resets the resolution to that model's first entry. The ratio changes
     * only if the new model has a non-empty ratio list, so switching to a model without ratios
     * keeps the ratio chosen before.
     */
    private fun showModelDialog() {
        val current = selectedModel ?: modelsPhoto2Photo[0]
        ModelDialog(this, modelsPhoto2Photo, current) { pos ->
            val model = modelsPhoto2Photo[pos]
            selectedModel = model
            selectedResolution = model.supportedResolutions.getOrNull(0)
            if (!model.ratios.isNullOrEmpty()) {
                selectedRatio = model.ratios[0]
            }
            updateConfigUI()
        }.show()
    }

    /**
     * The dialog does not open without a selected model. If no resolution is selected, the model's
     * list must be non-empty, or the [0] lookup throws.
     */
    private fun showResolutionDialog() {
        val model = selectedModel ?: return
        val resolutions = model.supportedResolutions
        val current = selectedResolution ?: resolutions[0]
        ResolutionDialog(this, resolutions, current, false) { pos ->
            selectedResolution = resolutions[pos]
            updateConfigUI()
        }.show()
    }

    /**
     * The dialog does not open when there is no model or when the model's ratio list is null.
     */
    private fun showRatioDialog() {
        val model = selectedModel ?: return
        val ratios = model.ratios ?: return
        val current = selectedRatio ?: ratios[0]
        RatioDialog(this, ratios, current) { pos ->
            selectedRatio = ratios[pos]
            updateConfigUI()
        }.show()
    }

    /**
     * The "1K" and "1:1" fallbacks are display labels only. When nothing is selected, the submit
     * callback sends empty strings for both values.
     */
    private fun updateConfigUI() {
        binding.tvModel.text = selectedModel?.name ?: ""
        binding.tvResolution.text = selectedResolution?.resolution ?: "1K"
        binding.tvRatio.text = selectedRatio?.ratio ?: "1:1"
        calculateCoinAndShow()
    }

    private fun calculateCoinAndShow() {
        // The cost is the per-image coin of the selected resolution times the count; for example,
        // 10 per image and a count of 2 make 20, shown as "Generate 20". Without a resolution,
        // AppConfig.coinPerImage() is used.
        val perCoin = selectedResolution?.coin ?: AppConfig.coinPerImage()
        totalCoins = perCoin * vm.count.get()
        binding.tvGenerate.text = "${getString(R.string.generate)} $totalCoins"
    }

    override fun getViewBinding(): ActivityPhoto2photoPromptBinding {
        return ActivityPhoto2photoPromptBinding.inflate(layoutInflater)
    }

    override fun isCreatePage(): Boolean {
        return true
    }

    /**
     * myAnimationFlag selects the exit path. Without it the activity just finishes. With it, the
     * toolbar is hidden and ivThumb, the view bound as the "IMAGE" shared element in initView, is
     * shown so the return transition has a visible target.
     */
    fun finishAnimation() {
        if (!myAnimationFlag) {
            finish()
        } else {
            binding.toolbar.visibility = View.GONE
            binding.ivThumb.visibility = View.VISIBLE
            finishAfterTransition()
        }
    }

    /**
     * featureId defaults to 0 and featureName to "GPT_Photo" when the extras are absent.
     */
    override fun initView() {
        var isSingle = false
        val featureId = intent.getIntExtra(featureIdKey, 0)
        featureName = intent.getStringExtra(featureNameKey) ?: "GPT_Photo"

        // Every later step depends on config. When the extra is missing, initView returns here and
        // no listeners, observers or EventBus registration are set up.
        config =
            intent.getParcelableExtra(getPageConfigKey()) ?: return

        // The toolbar is shown by the transition's end callback. When no animation runs, it is
        // shown right away.
        transitionTargetManager?.bindView("IMAGE", binding.ivThumb)
        transitionTargetManager?.startTransition(150, false, 500, null, {
            binding.toolbar.visibility = View.VISIBLE
        })
        if (!myAnimationFlag) {
            binding.toolbar.visibility = View.VISIBLE
        }

        initConfig()

        binding.ivSound.setImageResource(if (isMuted) R.drawable.mute else R.drawable.unmute)
        binding.ivSound.setOnClickListener {
            isMuted = !isMuted
            UserManager.setMuted(isMuted)
            exoPlayer?.volume = if (isMuted) 0f else 1f
            binding.ivSound.setImageResource(if (isMuted) R.drawable.mute else R.drawable.unmute)
        }

        // A feature id found in CodeTable.getCodes() puts the screen in single-image mode:
        // vm.isSingle is set, the second upload area lyEdit2 is hidden, and an AI_Style click
        // event is logged. Any other id, or a null id, uses two-image mode and logs AI_Twophoto
        // instead.
        val key = config?.featureId?.toInt()
        val isSingleAiFeaureIds = CodeTable.getCodes()
        if (key != null && isSingleAiFeaureIds.contains(key)) {
            //单张上传
            vm.isSingle.set(true)
            isSingle = true
            binding.lyEdit2.visibility = View.GONE
            Analytics.onEvent(
                this,
                "AI_Style",
                mapOf("AI_Style" to "AI_Style_clicks")
            )
        } else {
            val codesNoPrompt = CodeTable.getCodes1()
            key?.also {
                codesNoPrompt.contains(it)
            }
            vm.isSingle.set(false)
            isSingle = false
            Analytics.onEvent(
                this,
                "AI_Twophoto",
                mapOf("AI_Twophoto" to "AI_Twophoto_clicks")
            )
        }

        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(
                this,
                from = "fromClickCoins",
                featureName = featureName
            )
        }
        // Setting even an empty click listener makes vTouch clickable. While the step observer
        // shows it (steps 1 and 6), it consumes the taps that reach it, so they do not pass to the
        // views behind it.
        binding.vTouch.setOnClickListener {

        }

        setTranslucentStatus()

        // Registration has to happen before a picker can deliver a result to onMessageEvent; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this)
        setObserve()

        // Initialize configurations
        initDefaultSelections()
        setupConfigListeners()

        // Any touch on the help overlay hides it and is consumed.
        binding.helpTouch.setOnTouchListener { view, motionEvent ->
            binding.helpTouch.visibility = View.GONE
            true
        }
        binding.ivHome.setOnClickListener {
            finishAnimation()
        }
        // CLEAR_TOP together with SINGLE_TOP reuses an existing DvMainActivity and removes the
        // activities above it; the "library_photo" type is passed as an extra, and this screen
        // then finishes.
        binding.tvToLibrary.setOnClickListener {
            val goLibraryIntent = Intent(this, DvMainActivity::class.java)
            goLibraryIntent.putExtra("type", "library_photo")
            goLibraryIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(goLibraryIntent)
            finish()
        }

        binding.ivClose1.setOnClickListener {
            this.clearResource { vm.setImage1(it) }
        }
        binding.ivClose2.setOnClickListener {
            this.clearResource { vm.setImage2(it) }
        }
        // The analytics event depends on the mode. The picked image comes back asynchronously as
        // an AiMsgEvent, not as a return value.
        binding.ivToselect.setOnClickListener {
            if (isSingle) {
                Analytics.onEvent(
                    this,
                    "AI_Style",
                    mapOf("AI_Style" to "AI_Style_upload")
                )
            } else {
                Analytics.onEvent(
                    this,
                    "AI_Twophoto",
                    mapOf("AI_Twophoto" to "AI_Twophoto_upload")
                )
            }

            clickUploadResources("image", PickPictureOneAction(this))
        }
        binding.ivToselect2.setOnClickListener {
            Analytics.onEvent(
                this,
                "AI_Twophoto",
                mapOf("AI_Twophoto" to "AI_Twophoto_upload")
            )

            clickUploadResources("image", PickPictureTwoAction(this))
        }

        binding.btnDecrease.setOnClickListener {
            if (vm.count.get() > MIN_NUMBER) {
                vm.decrease()
            }
        }

        binding.btnIncrease.setOnClickListener {
            if (vm.count.get() < MAX_NUMBER) {
                vm.increase()
            }
        }
        // This is a read-only copy of the mode, captured by the generate click handler.
        val isSingleAi = isSingle


        // Step 1 shows loading and the touch blocker, the coin label counts down by the cost, and
        // then the job is submitted. getConfig() is non-null here because initView returned
        // earlier without config, unless setConfig(null) is called afterwards. A missing ratio or
        // resolution is sent as "".
        requestNotificationCB = {
            vm.setStep(1)
            NumberAnimator.animate(binding.tvCoin, coin.toInt(), (coin - totalCoins).toInt())
            val bean = getConfig()
            AppLogger.d(
                TAG,
                "aspectRatio = ${selectedRatio?.ratio},resolution = ${selectedResolution?.resolution}"
            )
            val aspectRatio = selectedRatio?.ratio ?: ""
            val resolution = selectedResolution?.resolution ?: ""
            vm.submit(
                vm.uploadImage1.get(),
                vm.uploadImage2.get(),
                bean!!,
                vm.prompt.get(),
                featureId,
                aspectRatio = aspectRatio,
                resolution = resolution,
            )
        }
        // The click is reported with the config title as template_name, or an empty string.
        // submitGeneration runs on lifecycleScope, so it is cancelled if the activity is
        // destroyed.
        binding.vGenerate.bindClick(
            mapOf("template_name" to (this.config?.title ?: ""))
        ) {
            Analytics.onEvent(this, "nanobanana_create")
            lifecycleScope.launch {
                submitGeneration(isSingleAi, featureId)
            }
        }
        binding.ivBack.setOnClickListener {
            dealBack()
        }
        showLoading()

    }

    /**
     * When there is no network, the loading animation is not shown at all.
     */
    override fun showLoading() {
        if (!NetworkState.isConnected()) {
            return
        }
        binding.ltLoading.visibility = View.VISIBLE
        binding.ltLoading.playAnimation()
    }

    override fun hideLoading() {
        binding.ltLoading.cancelAnimation()
        binding.ltLoading.visibility = View.GONE
    }


    /**
     * A balance of four or more digits switches the coin background; for example, 1000 uses
     * shape_coin_bg_1 and 999 uses shape_coin_bg_2.
     */
    private fun setObserve() {
        UserManager.getCoinMLD().observe(this) {
            if ("$it".length >= 4) {
                binding.tvCoin.background = resources.getDrawable(R.drawable.shape_coin_bg_1)

            } else {
                binding.tvCoin.background = resources.getDrawable(R.drawable.shape_coin_bg_2)
            }
            coin = it
            binding.tvCoin.text = "$it"
        }



        vm.progress.observe(this) {
            binding.tvProgress.text = "$it%"
        }

        // An empty URL shows the picker button and clears the preview. Any other value hides the
        // picker and loads a rounded, center-cropped thumbnail sized by R.dimen.thumbSize, with a
        // close button.
        vm.uploadImage1Live.observe(this) { url ->
            if (url.isEmpty()) {
                binding.ivToselect.visibility = View.VISIBLE
                binding.ivSelected.visibility = View.GONE
                binding.pv1.setImageDrawable(null)
                binding.ivClose1.visibility = View.GONE
            } else {
                binding.ivToselect.visibility = View.GONE
                binding.ivSelected.visibility = View.VISIBLE
                binding.ivClose1.visibility = View.VISIBLE
                ImageLoader.loadRoundedCenterCrop(binding.pv1, url, resources.getDimensionPixelOffset(R.dimen.thumbSize))
            }

        }
        vm.uploadImage2Live.observe(this) { url ->
            if (url.isEmpty()) {
                binding.ivToselect2.visibility = View.VISIBLE
                binding.ivSelected2.visibility = View.GONE
                binding.pv2.setImageDrawable(null)
                binding.ivClose2.visibility = View.GONE
            } else {
                binding.ivToselect2.visibility = View.GONE
                binding.ivSelected2.visibility = View.VISIBLE
                binding.ivClose2.visibility = View.VISIBLE
                ImageLoader.loadRoundedCenterCrop(binding.pv2, url, resources.getDimensionPixelOffset(R.dimen.thumbSize))
            }
        }


        // The buttons are enabled from the bounds and their icons follow. For example, a count of
        // 2 enables decrease and disables increase. The cost is recalculated so the Generate label
        // follows the count.
        vm.countLive.observe(this) {
            binding.apply {
                tvNumber.text = "$it"
                // recalcile btn
                btnDecrease.isEnabled = it > MIN_NUMBER
                btnIncrease.isEnabled = it < MAX_NUMBER
                if (btnDecrease.isEnabled) {
                    btnDecrease.setImageResource(R.drawable.decrease_on)
                } else {
                    btnDecrease.setImageResource(R.drawable.decrease_off)
                }
                if (btnIncrease.isEnabled) {
                    btnIncrease.setImageResource(R.drawable.increase_on)
                } else {
                    btnIncrease.setImageResource(R.drawable.increase_off)
                }
            }
            calculateCoinAndShow()
        }
        // Steps map to UI states. 1 means submitting, 6 means generating, and 8 means success. 7,
        // 13 and 14 show the failure layout. 2, 3 and 4 show the no-coin toast, and 2 and 4 also
        // call UserManager.videoFreeReduce. 5 opens the purchase page. 9 and 12 show a failure
        // toast. 10 resets silently and 11 shows a notice. 0 restores the editing layout. Most
        // branches call vm.resetState and hide vTouch.
        vm.stepLive.observe(this) {
            when (it) {
                1 -> {
                    showLoading()
                    binding.vTouch.visibility = View.VISIBLE
                }

                6 -> {
                    binding.banner2.visibility = View.GONE
                    binding.indicator.visibility = View.GONE
                    mainVM.refresh()
                    // Entering step 6 also refreshes the shared main view model. The result area
                    // then shows the first uploaded image under a looping loading animation while
                    // the job runs.
                    vm.markDone()
                    binding.vTouch.visibility = View.GONE
                    hideLoading()

                    // Both caches are skipped, so Glide reloads the image from its path on every
                    // load instead of reusing an earlier bitmap.
                    Glide.with(this).load(vm.uploadImage1.get()).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivResult)
                    binding.ivFailed.visibility = View.GONE
                    binding.lyEditing.visibility = View.GONE
                    binding.lySuccess.visibility = View.VISIBLE
                    binding.ivHome.visibility = View.VISIBLE
                    binding.tvCoin.visibility = View.GONE
                    binding.tvProgress.visibility = View.VISIBLE
                    binding.lottieLoading.setAnimation("anim/generate_loading.json")
                    binding.lottieLoading.visibility = View.VISIBLE
                    binding.lottieLoading.repeatCount = ValueAnimator.INFINITE
                    binding.tvResult.text = getString(R.string.generating)
                    binding.lottieLoading.playAnimation()
                }

                2 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    toast(getString(R.string.no_coin_toast))
                    UserManager.videoFreeReduce()
                }

                3 -> {
                    hideLoading()
                    vm.resetState()
                    binding.vTouch.visibility = View.GONE
                    toast(getString(R.string.no_coin_toast))
                }

                4 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    toast(getString(R.string.no_coin_toast))
                    UserManager.videoFreeReduce()

                }

                5 -> {
                    hideLoading()
                    vm.resetState()
                    binding.tvProgress.visibility = View.GONE
                    binding.vTouch.visibility = View.GONE

                    BuyProductActivity.openBuyActivity(
                        this,
                        from = "fromGenerate",
                        featureName = featureName
                    )
                }
                9 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.fail_toast))
                }

                12 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()

                    toast(getString(R.string.fail_toast))
                }

                7 -> { // general failed
                    showFail()
                }
                14 -> {
                    toast(getString(R.string.fail_toast))
                    showFail()
                }

                13 -> {
                    hideLoading()
                    toast(getString(R.string.fail_toast))
                    showFail()
                }

                8 -> { // success
                    Analytics.onEvent(this, "nanobanana_create_result")
                    showSuccess()
                }

                10 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    hideLoading()
                }

                11 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    toast(getString(R.string.notice_toast))
                    hideLoading()
                }

                0 -> { // reset state return to initial state
                    hideLoading()
                    vm.resetProgress()
                    vm.resetState()
                    binding.banner2.visibility = View.VISIBLE
                    binding.indicator.visibility = View.VISIBLE
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.INVISIBLE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                }

                else -> {}
            }
        }


        // A null job is ignored. A status 1 job becomes success, and a status 2 job becomes a
        // failure step chosen by error_code: 1 gives 13, 2 and 437 give 14, and anything else
        // gives 7. The step changes only while the screen is still at step 6, so a job that
        // finishes after the user backed out to 0 leaves the UI unchanged. For statuses 1 and 2
        // the job is still posted on EventBus; other statuses are ignored.
        vm.imageJob.observe(this) {
            if (it == null) return@observe
            when (it.status) {
                1 -> {
                    if (vm.step.get() == 6) {
                        vm.setStep(8) // success
                    }
                    EventBus.getDefault().post(it)
                }

                2 -> {
                    if (vm.step.get() == 6) {

                        when (it.error_code) {
                            1 -> {
                                vm.setStep(13)
                            }

                            2 -> {
                                vm.setStep(14)
                            }

                            437 -> {
                                vm.setStep(14)
                            }

                            else -> {
                                vm.setStep(7)
                            }
                        }

                    }
                    EventBus.getDefault().post(it)
                }
            }
        }


    }

    /**
     * EventBus delivers this on the main thread. It matches events by the erased class AiMsgEvent,
     * so the Picture type argument is not checked when the event is dispatched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {
        AppLogger.d("CreateActivity", "onMessageEvent: event = $event")
        AppLogger.d(
            TAG,
            "onMessageEvent: event.data.uri = ${event.data.toString()}"
        )
        // Only successful events are used. Single mode, or an event of type 0, fills image1; any
        // other type fills image2. For example, a type 1 event in two-image mode sets image2.
        if (event.isSuccess()) {
            val propertyName = if (vm.isSingle.get() || event.type == 0) {
                "image1"
            } else {
                "image2"
            }
            if (propertyName == "image1") {
                vm.setImage1(event.data.path)
            } else if (propertyName == "image2") {
                vm.setImage2(event.data.path)
            }
        }


    }


    /**
     * Both refreshes run on every resume, including the first one after creation.
     */
    override fun onResume() {
        super.onResume()
        mainVM.refresh()
        mainVM.refreshAll()

    }

    /**
     * The transition state is saved before the base class's onStop runs.
     */
    override fun onStop() {
        transitionTargetManager?.saveState()
        super.onStop()
    }

    /**
     * EventBus is unregistered after the base class's onDestroy. Because leaveDialog is lazy,
     * dismissing it here builds the dialog if it was never shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        leaveDialog.dismiss()
    }

    /**
     * The editing area is replaced with the result area, loading is swapped for a looping success
     * animation, and the result text is set in the success color. vm.resetState is called so a
     * later submission starts from a clean state.
     */
    private fun showSuccess() {
        binding.banner2.visibility = View.GONE
        binding.indicator.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE
        binding.lySuccess.visibility = View.VISIBLE
        binding.ivFailed.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        vm.resetState()
        binding.lottieLoading.visibility = View.VISIBLE
        binding.lottieLoading.setAnimation("anim/generate_success.json")
        binding.lottieLoading.repeatCount = ValueAnimator.INFINITE
        binding.lottieLoading.playAnimation()
        binding.tvResult.visibility = View.VISIBLE
        binding.tvResult.text = getString(R.string.success_text)
        binding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.successColor))
    }

    /**
     * This mirrors showSuccess, but hides the animation and shows the failure icon and result
     * image, with the failure text in the failure color.
     */
    private fun showFail() {
        binding.banner2.visibility = View.GONE
        binding.indicator.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        vm.resetState()
        binding.tvProgress.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE
        binding.lySuccess.visibility = View.VISIBLE
        binding.ivFailed.visibility = View.VISIBLE
        binding.lottieLoading.visibility = View.GONE
        binding.lottieLoading.cancelAnimation()
        binding.tvResult.visibility = View.VISIBLE
        binding.tvResult.text = resources.getString(R.string.fail_text)
        binding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.failColor))
        binding.ivResult.visibility = View.VISIBLE
    }

}

/*
 * Runs a screen where the user picks one or two photos, chooses a model, resolution, duration and
 * request count, pays coins and submits a video generation job, then follows that job to success
 * or failure. initView reads the intent extras and the PageConfigBean, fills currentModels with
 * one model list, selects its defaults in the view model and wires every button. LiveData from the
 * view model drives the labels and the coin total, and the integer stateLive switches the layout
 * between editing, generating, success and failure. Picked images arrive as EventBus AiMsgEvent
 * messages. A lifecycle-bound ExoPlayer loops the template's preview video.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bean.AppLogger
import app.bean.PageConfigBean
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.ellerix.main.databinding.ActivityCreateUniverseVideoBinding
import com.ellerix.main.dv.dialog.DurationDialog
import com.ellerix.main.dv.dialog.EarlyTipDialog
import com.ellerix.main.dv.dialog.ModelDialog
import com.ellerix.main.dv.dialog.ResolutionDialog
import com.ellerix.main.model.BannerBean
import com.ellerix.main.model.UserManager
import com.kelin.photoselector.model.Picture
import app.config.AppConfig2
import app.ui.SureLeaveDialog
import app.event.AiMsgEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ellerix.main.R
import app.support.ImageLoader
import app.util5.StatisticsUtil as Analytics
import app.util5.NetworkState
import app.transition.SharedElementController
import app.util3.TemplateEvents.bindClick
import app.util3.CodeTable
import app.dv.viewmodel.CreatePixverseVideoViewModel
import util.ModelIds
import com.ellerix.main.dv.bean.CommonModelBean
import app.dv.viewmodel.DvMainViewModel
import com.ellerix.main.R as WidgetR
import java.io.File
import java.io.FileOutputStream

/**
 * Keeps screen settings in plain fields and shares selections, images and job state with the view
 * model. Model choice, pricing and single or double image mode are all fixed once in initView.
 */
open class CreateUniverseVideoActivity : BasicActivity<ActivityCreateUniverseVideoBinding>() {

    /**
     * Read from typeKey in initView and carried through instance-state save and restore.
     */
    var type = 0
    private var title = ""
    /**
     * Taken from featureIdKey and passed unchanged to vm.uploadOss2.
     */
    private var featureId = 0
    /**
     * Copied from config.generatorId. Under model "12", only the value 59 fills the model list.
     */
    var generateId = 0
    /**
     * Coin price from the config. Together with duration it picks the 8s or 5s DV list, and it is
     * scaled into each resolution's cost.
     */
    private var price = 0
    /**
     * Set only by initConfig. It stays null when the intent carries no page config, and generate
     * then returns before uploading.
     */
    var config: PageConfigBean? = null


    /**
     * Model code from ModelKey, "4" by default. It picks the model list only when config.modelName
     * matches neither seedance id set.
     */
    var model = "4"
    /**
     * JPEGs padded by dealPhoto just before generate. Their paths, or an empty string when null,
     * go to uploadOss2.
     */
    var tempFile1: File? = null
    /**
     * Filled only in double-image mode. Otherwise it keeps whatever value it had before.
     */
    var tempFile2: File? = null
    var isTry = false
    private var exoPlayer: ExoPlayer? = null
    /**
     * Starts from the stored preference. The sound button flips it, saves it back and maps it to
     * player volume 0 or 1.
     */
    private var isMuted = UserManager.isMuted()

    /**
     * Models offered by ModelDialog. Entry 0 is the fallback when the view model has no selection.
     * While it is empty, the model and quality dialogs do not open.
     */
    val currentModels: MutableList<CommonModelBean> = ArrayList()

    /**
     * Built once when the activity is created, so the same instance can be added in initBanner and
     * removed in releasePlayer.
     */
    private val playerLifecycleObserver: LifecycleEventObserver = createLifecycleObserver()

    /**
     * The observer is removed before release, so the ON_DESTROY that triggered this call does not
     * come back into it. Because exoPlayer is set to null, a second call does nothing.
     */
    fun releasePlayer() {
        exoPlayer?.apply {
            lifecycle.removeObserver(playerLifecycleObserver)
            stop()
            release()
            exoPlayer = null
        }
    }

    /**
     * The player follows the activity lifecycle: playback resumes and pauses with the screen, and
     * the player is released on destroy.
     */
    private fun createLifecycleObserver(): LifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> exoPlayer?.play()
            Lifecycle.Event.ON_PAUSE -> exoPlayer?.pause()
            Lifecycle.Event.ON_DESTROY -> releasePlayer()
            else -> Unit
        }
    }

    /**
     * Length in seconds parsed from config.duration. It is 0 when the config is missing or the
     * text is not an integer, for example "8s".
     */
    private var duration = 0

    /**
     * Fixed names of files in cacheDir, so each run overwrites the previous one. tempPng1 is also
     * shown as the result thumbnail in state 6.
     */
    val tempPng1 = "temp3.jpeg"
    val tempPng2 = "temp4.jpeg"

    /**
     * Scoped to this activity through ViewModelProvider. It holds selections, uploaded image
     * paths, progress and the state code.
     */
    internal val vm: CreatePixverseVideoViewModel by lazy {
        ViewModelProvider(this)[CreatePixverseVideoViewModel::class.java]
    }

    /**
     * Shared instance that is refreshed on resume and again when generation enters state 6.
     */
    private val mainVM: DvMainViewModel by lazy {
        DvMainViewModel.getInstance()
    }

    var featureName = "universe"


    private val tipDialog: EarlyTipDialog by lazy {
        EarlyTipDialog(this, getString(R.string.ai_early_tip))
    }

    /**
     * Shown by dealBack when at least one image is picked. Choosing leave runs the same exit as
     * the home button.
     */
    private val leaveDialog: SureLeaveDialog by lazy {
        SureLeaveDialog(this, object : SureLeaveDialog.SureLeaveListener {
            override fun clickLeave() {
                finishAnimation()
            }

        })
    }

    /**
     * initConfig must run before the model branch, because duration, price, generateId and config
     * are read there. setObserve runs after the defaults are selected.
     */
    override fun initView() {
        featureId = intent.getIntExtra(featureIdKey, 0)
        featureName = intent.getStringExtra(featureNameKey) ?: "universe"

        AppLogger.d(TAG, "model = ${intent.getStringExtra(ModelKey) ?: "4"}")

        model = intent.getStringExtra(ModelKey) ?: "4"

        // Binds the thumbnail as the "IMAGE" shared element and shows the title row once the entry
        // transition ends. Without the animation flag, the title row is shown directly further
        // down.
        transitionTargetManager?.bindView("IMAGE", binding.ivThumb)
        transitionTargetManager?.startTransition(150L, false, 500L, { 1.0f }) {
            binding.lyTitle.visibility = View.VISIBLE
        }

        // The quality dialog lists the selected model's resolutions, or those of the first model.
        // The preselected fallback is index 1 of the first model, so that model needs at least two
        // resolutions. The last argument is true only for the "Vidu" model.
        binding.qualitySelected.setOnClickListener {
            AppLogger.d(TAG, "vm.selectedModel = ${vm.selectedModel.get().toString()}")
            AppLogger.d(TAG, "selectedResolutionRF = ${vm.selectedResolution.get().toString()}")
            if (currentModels.isEmpty()) return@setOnClickListener
            ResolutionDialog(
                this,
                vm.selectedModel.get()?.supportedResolutions ?: currentModels[0].supportedResolutions,
                vm.selectedResolution.get() ?: currentModels[0].supportedResolutions[1],
                vm.selectedModel.get()?.name == "Vidu"
            ) { index ->
                val resolution = (vm.selectedModel.get()?.supportedResolutions ?: currentModels[0].supportedResolutions)[index]
                // The current duration is kept if the new resolution still offers it. Otherwise
                // its first duration is used, or null when it has none. Example: 10s selected, new
                // resolution offers 5s and 8s, so 5s is chosen.
                vm.selectResolution(resolution)
                val durations = resolution.durations
                if (durations.isNullOrEmpty()) {
                    vm.selectDuration(null)
                } else if (!durations.contains(vm.selectedDuration.get())) {
                    vm.selectDuration(durations[0])
                }
            }.show()
        }

        binding.modelSelected.setOnClickListener {
            if (currentModels.isEmpty()) return@setOnClickListener
            ModelDialog(this, currentModels, vm.selectedModel.get() ?: currentModels[0]) { index ->
                val picked = currentModels[index]
                vm.selectModel(picked)
                // "Seedance 2.0" always resets to its first ratio and the first duration of its
                // first resolution, and skips the resolution check below.
                if (picked.name == "Seedance 2.0") {
                    // 设置默认比例
                    picked.ratios?.getOrNull(0)?.let { vm.selectRatio(it) }
                    vm.selectDuration(picked.supportedResolutions.getOrNull(0)?.durations?.getOrNull(0))
                    return@ModelDialog
                }
                // Any other model keeps the current resolution if it lists an equal one. Otherwise
                // it switches to its first resolution and that resolution's first duration. A
                // model with no resolutions leaves the selection unchanged.
                if (!picked.supportedResolutions.contains(vm.selectedResolution.get())) {
                    val resolution = picked.supportedResolutions.getOrNull(0)
                    if (resolution != null) {
                        vm.selectResolution(resolution)
                        vm.selectDuration(resolution.durations?.getOrNull(0))
                    }
                }
            }.show()
        }

        // The count stays within MIN_NUMBER..MAX_NUMBER, which is 1 to 2. The count observer also
        // disables the buttons at the limits.
        binding.btnDecrease.setOnClickListener {
            if (vm.requestCount.get() > MIN_NUMBER) {
                vm.decrementRequestCount()
            }
        }
        binding.btnIncrease.setOnClickListener {
            if (vm.requestCount.get() < MAX_NUMBER) {
                vm.incrementRequestCount()
            }
        }

        // Sets the icon to match the stored preference before any click.
        binding.ivSound.setImageResource(if (isMuted) R.drawable.sound_off else R.drawable.sound_on)
        binding.ivSound.setOnClickListener {
            isMuted = !isMuted
            UserManager.setMuted(isMuted)
            exoPlayer?.volume = if (isMuted) 0f else 1f
            binding.ivSound.setImageResource(if (isMuted) R.drawable.sound_off else R.drawable.sound_on)
        }

        if (!myAnimationFlag) {
            binding.lyTitle.visibility = View.VISIBLE
        }
        initConfig()

        // config.modelName as an Int. It is null when there is no config or the text is not
        // numeric, and the choice then falls to the model extra.
        val model3 = config?.modelName?.toIntOrNull()
        currentModels.clear()

        // Checked in order: seedance ids, seedance2 ids, then the model code. An id in both sets
        // takes the first branch.
        when {
            model3 != null && model3 in ModelIds.seedanceIds -> {
                currentModels.addAll(modelsSeedanceDV)
                vm.selectModel(modelsSeedanceDV[0])
                vm.selectResolution(modelsSeedanceDV[0].supportedResolutions[0])
            }

            model3 != null && model3 in ModelIds.seedance2Ids -> {
                currentModels.addAll(modelsSeedance2DV)
                vm.selectModel(modelsSeedance2DV[0])
                vm.selectResolution(modelsSeedance2DV[0].supportedResolutions[0])
                vm.selectDuration(modelsSeedance2DV[0].supportedResolutions[0].durations?.getOrNull(0))
                modelsSeedance2DV[0].ratios?.getOrNull(0)?.let { vm.selectRatio(it) }
            }

            else -> {
                when (model) {
                    "11" -> {
                        // The 8s Vidu list is used only when the config duration is exactly 8.
                        // Every other value, including 0, gets the 4s list.
                        val vidus = if (duration == 8) modelsOnlyVidu8s else modelsOnlyVidu4s
                        currentModels.addAll(vidus)
                        vm.selectModel(vidus[0])
                        vm.selectResolution(vidus[0].supportedResolutions[0])
                        vm.selectDuration(vidus[0].supportedResolutions[0].durations?.getOrNull(0))
                        binding.durationSelected.visibility = View.VISIBLE
                        binding.durationSelected.setOnClickListener {
                            val currentRatio = vm.selectedResolution.get() ?: return@setOnClickListener
                            val currentDuration = currentRatio.durations ?: return@setOnClickListener
                            DurationDialog(
                                this, currentDuration, vm.selectedDuration.get() ?: return@setOnClickListener
                            ) {
                                vm.selectDuration(currentDuration[it])
                            }.show()
                        }
                    }

                    "12" -> {
                        // Only generateId 59 fills the list. The config duration and price are
                        // written into the first duration entry before it is selected. The quality
                        // selector is hidden because the duration row carries the price.
                        if (generateId == 59) {
                            modelsSeedance2TemplateDV[0].supportedResolutions[0].durations?.get(0)?.duration =
                                duration.toString()
                            modelsSeedance2TemplateDV[0].supportedResolutions[0].durations?.get(0)?.coin = price
                            currentModels.addAll(modelsSeedance2TemplateDV)
                            vm.selectModel(modelsSeedance2TemplateDV[0])
                            vm.selectResolution(modelsSeedance2TemplateDV[0].supportedResolutions[0])
                            vm.selectDuration(modelsSeedance2TemplateDV[0].supportedResolutions[0].durations?.get(0))
                            binding.durationSelected.visibility = View.VISIBLE
                            binding.qualitySelected.visibility = View.GONE
                            binding.durationSelected.setOnClickListener {
                                val currentRatio = vm.selectedResolution.get() ?: return@setOnClickListener
                                val currentDuration = currentRatio.durations ?: return@setOnClickListener
                                DurationDialog(
                                    this, currentDuration, vm.selectedDuration.get() ?: return@setOnClickListener
                                ) {
                                    vm.selectDuration(currentDuration[it])
                                }.show()
                            }
                        }
                    }

                    "10", "2" -> {
                        // Kling codes get no duration selector, so the price comes from the
                        // resolution's coin.
                        currentModels.addAll(modelsOnlyKling)
                        vm.selectModel(modelsOnlyKling[0])
                        vm.selectResolution(modelsOnlyKling[0].supportedResolutions[0])
                    }

                    else -> {
                        // A zero duration or zero price falls back to the fixed 5s list. Only when
                        // both are set are the 8s entries rewritten from config. The same
                        // condition becomes the last argument of vm.uploadOss2.
                        if (duration == 0 || price == 0) {
                            currentModels.addAll(modelsOnlyDV5s)
                            vm.selectModel(modelsOnlyDV5s[0])
                            // The second resolution (index 1) is the default for the 5s list, the
                            // same as for the 8s list below.
                            vm.selectResolution(modelsOnlyDV5s[0].supportedResolutions[1])
                            vm.selectDuration(modelsOnlyDV5s[0].supportedResolutions[1].durations?.getOrNull(0))
                        } else {
                            // Every resolution's first duration label becomes the config duration,
                            // for example "8".
                            modelsOnlyDV8s[0].supportedResolutions[0].durations?.getOrNull(0)?.duration =
                                duration.toString()
                            modelsOnlyDV8s[0].supportedResolutions[1].durations?.getOrNull(0)?.duration =
                                duration.toString()
                            modelsOnlyDV8s[0].supportedResolutions[2].durations?.getOrNull(0)?.duration =
                                duration.toString()

                            val rate0 = AppConfig2.cfg71
                            val rate1 = AppConfig2.cfg72
                            val rate2 = AppConfig2.cfg73

                            // Cost is price times the configured rate, truncated. Example: price
                            // 100 with rate 1.5 gives 150, and with rate 0.75 gives 75.
                            modelsOnlyDV8s[0].supportedResolutions[0].coin = (price * rate0).toInt()
                            modelsOnlyDV8s[0].supportedResolutions[1].coin = (price * rate1).toInt()
                            modelsOnlyDV8s[0].supportedResolutions[2].coin = (price * rate2).toInt()

                            currentModels.addAll(modelsOnlyDV8s)
                            vm.selectModel(modelsOnlyDV8s[0])
                            vm.selectResolution(modelsOnlyDV8s[0].supportedResolutions[1])
                            vm.selectDuration(modelsOnlyDV8s[0].supportedResolutions[1].durations?.getOrNull(0))
                        }
                        binding.durationSelected.visibility = View.VISIBLE
                        binding.durationSelected.setOnClickListener {
                            // Whether the selected model is "DV" is checked at click time, so it
                            // follows later model changes.
                            val isDv = vm.selectedModel.get()?.name == "DV"
                            val currentRatio = vm.selectedResolution.get() ?: return@setOnClickListener
                            val currentDuration = currentRatio.durations ?: return@setOnClickListener
                            DurationDialog(
                                this, currentDuration, vm.selectedDuration.get() ?: return@setOnClickListener,
                                false, isDv
                            ) {
                                vm.selectDuration(currentDuration[it])
                            }.show()
                        }
                    }
                }
            }
        }
        // Single-image mode hides the second picture and the prompt editor
        val isSingle = when {
            // An explicit extra wins, and openUniverseVideo always sets one. Otherwise the id sets
            // decide, and an unmatched or missing id defaults to single.
            intent.hasExtra(isSingleKey) -> intent.getBooleanExtra(isSingleKey, true)
            model3 != null && model3 in ModelIds.singleImageIds -> true
            model3 != null && model3 in ModelIds.seedanceIds -> true
            model3 != null && model3 in ModelIds.doubleImageIds -> false
            else -> true
        }
        // uploadActive true means single mode. onMessageEvent then sends every picked image to
        // slot 1, and the generate check skips image 2.
        vm.uploadActive.set(isSingle)
        if (isSingle) {
            binding.lyEdit2.visibility = View.GONE
            binding.tvPrompt.visibility = View.GONE
            binding.etPrompt.visibility = View.GONE
        } else {
            Analytics.track(this, "Frame_Transform", mapOf("Frame_Transform" to "Frame_Transform_clicks"))
        }
        // Tapping the coin balance opens the purchase screen with the source "fromClickCoins".
        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this, 6, "fromClickCoins", featureName)
        }
        // An empty listener makes the overlay clickable, so while it is visible it swallows taps
        // meant for the controls below.
        binding.vTouch.setOnClickListener { }
        setTranslucentStatus()
        // Needed so that onMessageEvent receives picked images. It is unregistered in onDestroy.
        EventBus.getDefault().register(this)

        type = intent.getIntExtra(typeKey, 0)
        setObserve()

        // Clears both images, returns to editing state 0 and resets the picker so a new selection
        // starts fresh.
        binding.tvToReset.setOnClickListener {
            vm.setImage1("")
            vm.setImage2("")
            vm.updateState(0)
            selectorUtil.reset()
        }
        binding.ivHome.setOnClickListener {
            finishAnimation()
        }
        // CLEAR_TOP with SINGLE_TOP brings an existing DvMainActivity to the front with type
        // "library" instead of stacking a new one, and this screen closes.
        binding.tvToLibrary.setOnClickListener {
            val intent = Intent(this, DvMainActivity::class.java)
            intent.putExtra("type", "library")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }

        binding.ivClose1.setOnClickListener {
            vm.setImage1("")
        }

        binding.ivClose2.setOnClickListener {
            vm.setImage2("")
        }

        // Analytics fires only in double mode, where this picker fills the first frame.
        binding.ivToselect.setOnClickListener {
            if (!isSingle) {
                Analytics.track(this, "Frame_Transform", mapOf("Frame_Transform" to "Frame_Transform_upload"))
            }
            clickUploadResources("image", PictureToHugOneSelector(this))
        }

        binding.ivToselect2.setOnClickListener {
            Analytics.track(this, "Frame_Transform", mapOf("Frame_Transform" to "Frame_Transform_upload"))
            clickUploadResources("image", PictureToHugTwoSelector(this))
        }

        // Any touch on the help overlay hides it and its popup, and returning true consumes the
        // event.
        binding.helpTouch.setOnTouchListener { v, _ ->
            binding.helpTouch.visibility = View.GONE
            binding.lyPop2.visibility = View.GONE
            true
        }

        // Set so that the callback held in requestNotificationCB runs generate.
        requestNotificationCB = {
            generate()
        }

        // The analytics map is built once here, so it records the initial template, model and
        // resolution, not the ones selected when the button is tapped.
        binding.vGenerate.bindClick(mapOf(
            "template_name" to (config?.title ?: ""),
            "modelname" to (vm.selectedModel.get()?.name ?: ""),
            "resolution" to (vm.selectedResolution.get()?.resolution ?: "")
        )) {
            // Checks run in order: images present, a prompt in double mode, then cost against
            // balance. Example: 2 requests at 150 cost 300, and a balance of 200 opens the
            // purchase screen instead.
            if (vm.uploadImage1.get().isEmpty() || ((!vm.uploadActive.get()) && vm.uploadImage2.get().isEmpty())) {
                toast(getString(R.string.upload_tip))
                return@bindClick
            }
            if (isSingle.not() && binding.etPrompt.text.isBlank()) {
                toast(getString(R.string.prompt_tip))
                return@bindClick
            }
            if (totalCoins > coin) {
                BuyProductActivity.openBuyActivity(this, 6, "fromGenerate", featureName)
                return@bindClick
            }
            isTry = false
            // Non-VIP users get a free-use increment. States 2 and 4 undo it with videoFreeReduce.
            if (!UserManager.isVip()) {
                UserManager.videoFreeAdd()
            }
            if (isSingle.not()) {
                // The edit flag is "0" when the trimmed prompt still equals the config prompt, and
                // "1" otherwise.
                Analytics.track(this, "Frame_Transform", mapOf("Frame_Transform_edit" to if (binding.etPrompt.text.trim().toString() == config?.prompt) "0" else "1"))
                Analytics.track(this, "Frame_Transform", mapOf("Frame_Transform" to "Frame_Transform_create"))
            }
            // Decoding and padding run on IO. generate then runs back on the main thread, since
            // lifecycleScope launches on Main. A failed decode leaves a null file, which becomes
            // an empty path.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    tempFile1 = dealPhoto(vm.uploadImage1.get(), tempPng1)
                    if (isSingle.not()) {
                        tempFile2 = dealPhoto(vm.uploadImage2.get(), tempPng2)
                    }
                }
                generate()
            }
        }
        binding.ivBack.setOnClickListener {
            dealBack()
        }
    }

    /**
     * Cost of the current selection times the request count, recomputed by calculateCoinAndShow.
     */
    private var totalCoins = 0
    /**
     * Latest balance pushed by UserManager.coinMLD.
     */
    private var coin = 0L

    /**
     * The duration's coin takes precedence over the resolution's coin, with 0 when neither is set.
     * Example: 75 per video with a count of 2 shows the generate label followed by 150.
     */
    private fun calculateCoinAndShow(){
        val durationCoin = vm.selectedDuration.get()?.coin ?: vm.selectedResolution.get()?.coin ?: 0
        totalCoins = durationCoin * vm.requestCount.get()
        binding.tvGenerate.text = getString(R.string.generate) + " $totalCoins"
    }

    /**
     * Called by the Generate button after the files are ready, and through requestNotificationCB.
     * State 1 shows the loading overlay.
     */
    fun generate() {
        vm.updateState(1)
        val tempConfig = config ?: return
        // Shows the current balance and the balance left after paying totalCoins.
        CodeTable.setCoinText(
            binding.tvCoin, coin.toInt(), (coin - totalCoins).toInt()
        )
        // The last flag is true only when both config price and duration are nonzero, which is the
        // same condition that chose the rewritten 8s list.
        vm.uploadOss2(tempConfig, tempFile1?.absolutePath ?: "", tempFile2?.absolutePath ?: "",
            binding.etPrompt.text.trim().toString(), featureId, generateId, !(price == 0 || duration == 0))
    }

    /**
     * Without a config in the intent it returns at once, leaving title, prompt, duration, price
     * and generateId at their defaults.
     */
    private fun initConfig(){
        val tempConfig = intent.getParcelableExtra<PageConfigBean>(pageConfigKey) ?: return
        config = tempConfig
        binding.tvTitle.text = tempConfig.title
        binding.etPrompt.setText(tempConfig.prompt)
        title = tempConfig.title
        try {
            duration = config?.duration?.toIntOrNull()?.toInt() ?: 0
            price = config?.price ?: 0
            generateId = config?.generatorId ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each banner URL is wrapped in a BannerBean. initBanner uses only the first one, as the
        // preview video.
        val images = ArrayList<BannerBean>()
        tempConfig.banners.forEach {
            val bean = BannerBean()
            bean.url = it
            images.add(bean)
        }
        AppLogger.d(TAG, "tempConfig.thumbnail is ${tempConfig.thumbnail}")
        initBanner(images, tempConfig.thumbnail)
    }

    /**
     * The thumbnail always loads. With no banners, no player is created and the preview stays a
     * still image.
     */
    private fun initBanner(list: List<BannerBean>, thumbnail: String) {
        Glide.with(this).load(thumbnail).into(binding.ivThumb)
        val previewVideo = list.getOrNull(0) ?: return
        lifecycleScope.launch {
            // Reuses an existing player and otherwise builds one. Registering the lifecycle
            // observer ties its pause, resume and release to the activity.
            exoPlayer = exoPlayer ?: ExoPlayer.Builder(this@CreateUniverseVideoActivity)
                .setMediaSourceFactory(createMediaSourceFactory())
                .build()
                .apply {
                    lifecycle.addObserver(playerLifecycleObserver)
                    playWhenReady = true
                    repeatMode = Player.REPEAT_MODE_ALL
                    binding.banner.player = this
                    volume = if (isMuted) 0f else 1f
                    addListener(object : Player.Listener {
                        override fun onPlayerError(error: PlaybackException) {
                            showDialog(getString(R.string.video_play_tip))
                        }
                    })
                }
            // The media item is set 400 ms after the player is attached to the view.
            delay(400)
            exoPlayer?.apply {
                val mediaItem = MediaItem.fromUri(previewVideo.url)
                setMediaItem(mediaItem)
                prepare()
                addListener(object : Player.Listener {})
                play()
            }
        }

    }

    private fun setObserve() {
        // Balances with four or more digits get the wider background. Example: 1000 uses the large
        // background, 999 the small one.
        UserManager.coinMLD.observe(this) {
            if (it.toString().length >= 4) {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coin_bg_large)
            } else {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coin_bg_small)
            }
            coin = it
            binding.tvCoin.text = it.toString()
        }

        vm.progress.observe(this) {
            binding.tvProgress.text = "$it%"
        }

        // An empty path restores the picker, clears the preview and rechecks whether generation is
        // possible. Any other path is shown with rounded corners.
        vm.image1Live.observe(this) { pixUrl ->
            if (pixUrl.isEmpty()) {
                binding.ivToselect.visibility = View.VISIBLE
                binding.ivSelected.visibility = View.GONE

                binding.pv1.setImageDrawable(null)
                binding.ivClose1.visibility = View.GONE

                vm.updateCanGenerate()
                return@observe
            }
            binding.ivToselect.visibility = View.GONE
            binding.ivSelected.visibility = View.VISIBLE

            binding.ivClose1.visibility = View.VISIBLE
            ImageLoader.loadRoundedCenterCrop(
                binding.pv1,
                pixUrl,
                resources.getDimensionPixelOffset(WidgetR.dimen.image_radius)
            )
        }

        // Same handling as slot 1, applied to the second image slot.
        vm.image2Live.observe(this) { pixUrl ->
            if (pixUrl.isEmpty()) {
                binding.ivToselect2.visibility = View.VISIBLE
                binding.ivSelected2.visibility = View.GONE

                binding.pv2.setImageDrawable(null)
                binding.ivClose2.visibility = View.GONE

                vm.updateCanGenerate()
                return@observe
            }
            binding.ivToselect2.visibility = View.GONE
            binding.ivSelected2.visibility = View.VISIBLE

            binding.ivClose2.visibility = View.VISIBLE
            ImageLoader.loadRoundedCenterCrop(
                binding.pv2,
                pixUrl,
                resources.getDimensionPixelOffset(WidgetR.dimen.image_radius)
            )
        }

        // The model, resolution, duration and count observers all recompute the cost, so the
        // generate label follows every change.
        vm.modelLive.observe(this) {
            binding.tvModel.text = it?.name
            calculateCoinAndShow()
        }
        vm.resolutionLive.observe(this) {
            binding.tvResolution.text = it?.resolution
            calculateCoinAndShow()
        }

        // A numeric duration gets an "S" suffix, so "5" shows as "5S". Non-numeric text is shown
        // uppercased, and null clears the label.
        vm.durationLive.observe(this) {
            if (it?.duration?.toIntOrNull() == null) {
                binding.tvDuration.text = it?.duration?.uppercase()
            } else {
                binding.tvDuration.text = it.duration + "S"
            }

            calculateCoinAndShow()
        }

        // Enables each button only inside the 1..2 range and swaps its icon to match, then
        // recomputes the cost.
        vm.requestCountLive.observe(this) {
            binding.tvNumber.text = it.toString()

            binding.btnDecrease.isEnabled = it > MIN_NUMBER
            binding.btnIncrease.isEnabled = it < MAX_NUMBER
            if (binding.btnDecrease.isEnabled) {
                binding.btnDecrease.setImageResource(R.drawable.minus_on)
            } else {
                binding.btnDecrease.setImageResource(R.drawable.minus_off)
            }
            if (binding.btnIncrease.isEnabled) {
                binding.btnIncrease.setImageResource(R.drawable.plus_on)
            } else {
                binding.btnIncrease.setImageResource(R.drawable.plus_off)
            }
            calculateCoinAndShow()
        }

        // Meaning of the state codes: 0 is editing; 1 is submitting; 6 is generating; 8 is
        // success; 7, 13 and 14 are failure screens; 5 opens the purchase screen. 2, 3, 4, 9, 10,
        // 11 and 12 end the submission with a toast, or silently for 10, and stay on the editor.
        vm.stateLive.observe(this) {
            when (it) {
                1 -> {
                    showLoading()
                    binding.vTouch.visibility = View.VISIBLE
                }

                10 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.stopProgress()
                    hideLoading()
                }

                11 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.stopProgress()
                    toast(getString(R.string.generate_failed_5))
                    hideLoading()
                }

                // States 2 and 4 also reverse the free-use increment made when Generate was
                // tapped.
                2 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.stopProgress()
                    toast(getString(R.string.generate_failed))
                    UserManager.videoFreeReduce()
                }

                3 -> {
                    hideLoading()
                    vm.stopProgress()
                    binding.vTouch.visibility = View.GONE
                    toast(getString(R.string.generate_failed))
                }

                4 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.stopProgress()
                    toast(getString(R.string.generate_failed))
                    UserManager.videoFreeReduce()
                }

                5 -> {
                    hideLoading()
                    vm.stopProgress()
                    binding.tvProgress.visibility = View.GONE
                    binding.vTouch.visibility = View.GONE
                    BuyProductActivity.openBuyActivity(this, 6, "fromGenerate", featureName)
                }

                // Switches to the generating layout and starts progress polling on the view model.
                6 -> {
                    mBinding.apply {
                        banner.visibility = View.GONE
                        binding.indicator.visibility = View.GONE

                        mainVM.refresh()
                        vm.startProgress()
                        binding.vTouch.visibility = View.GONE
                        hideLoading()

                        // Both caches are skipped because tempPng1 keeps the same name every run,
                        // so a cached copy would show an earlier image.
                        Glide.with(this@CreateUniverseVideoActivity)
                            .load(File(cacheDir, tempPng1))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(binding.ivResult)

                        mBinding.ivFailed.visibility = View.GONE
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
                }

                7 -> {
                    showFail()
                }

                8 -> {
                    showSuccess()
                }

                // Back to editing: cancels the job query, stops progress and restores the editor
                // and preview.
                0 -> {
                    binding.apply {
                        banner.visibility = View.VISIBLE
                        indicator.visibility = View.VISIBLE
                        hideLoading()

                        vm.cancelQuery()
                        vm.stopProgress()
                        binding.lyEditing.visibility = View.VISIBLE
                        binding.lySuccess.visibility = View.GONE
                        binding.ivHome.visibility = View.GONE
                        binding.tvCoin.visibility = View.VISIBLE

                        binding.lottieLoading.visibility = View.INVISIBLE
                        binding.lottieLoading.cancelAnimation()
                        binding.vTouch.visibility = View.GONE
                    }
                }

                9 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.stopProgress()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.generate_failed_3))
                }

                12 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.stopProgress()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.generate_failed_4))
                }

                13 -> {
                    toast(getString(R.string.generate_failed_3))
                    showFail()
                }

                14 -> {
                    toast(getString(R.string.generate_failed_4))
                    showFail()
                }
            }
        }
        // Job status 1 or 2 changes the screen only while it is still in state 6, so a user who
        // backed out to editing stays there. Each status 1 or 2 result is still posted on
        // EventBus.
        vm.jobInfo.observe(this) {
            if (it == null) {
                return@observe
            }
            when (it.status) {
                1 -> {
                    if (vm.state.get() == 6) {
                        vm.updateState(8)
                    }
                    EventBus.getDefault().post(it)
                }

                2 -> {
                    if (vm.state.get() == 6) {
                        // error_code 1 maps to state 13, 2 to state 14, and any other code to
                        // plain failure state 7.
                        if (it.error_code == 1) {
                            vm.updateState(13)
                        } else if (it.error_code == 2) {
                            vm.updateState(14)
                        } else {
                            vm.updateState(7)
                        }
                    }
                    EventBus.getDefault().post(it)
                }
            }
        }
    }

    /**
     * Keeps the result panel and loops the success animation. It stops progress and hides the
     * percentage.
     */
    private fun showSuccess() {
        binding.apply {
            banner.visibility = View.GONE
            binding.indicator.visibility = View.GONE
            binding.vTouch.visibility = View.GONE

            binding.vGray.visibility = View.VISIBLE
            binding.lyEditing.visibility = View.GONE
            binding.lySuccess.visibility = View.VISIBLE
            mBinding.ivFailed.visibility = View.GONE
            binding.tvProgress.visibility = View.GONE
            vm.stopProgress()

            mBinding.lottieLoading.visibility = View.VISIBLE
            mBinding.lottieLoading.setAnimation("anim/generate_success.json")
            mBinding.lottieLoading.repeatCount = LottieDrawable.INFINITE
            mBinding.lottieLoading.playAnimation()

            mBinding.tvResult.visibility = View.VISIBLE
            mBinding.tvResult.text = getString(R.string.success)
            mBinding.tvResult.setTextColor(ContextCompat.getColor(this@CreateUniverseVideoActivity, R.color.success_text))
        }
    }

    /**
     * Shows the failure icon and text in place of the loading animation. The result thumbnail
     * stays visible.
     */
    private fun showFail() {
        binding.apply {
            banner.visibility = View.GONE
            binding.indicator.visibility = View.GONE
            binding.vTouch.visibility = View.GONE
            vm.stopProgress()

            binding.tvProgress.visibility = View.GONE
            binding.vGray.visibility = View.VISIBLE
            binding.lyEditing.visibility = View.GONE
            binding.lySuccess.visibility = View.VISIBLE
            mBinding.ivFailed.visibility = View.VISIBLE
            mBinding.lottieLoading.visibility = View.GONE
            mBinding.lottieLoading.cancelAnimation()
            mBinding.tvResult.visibility = View.VISIBLE
            mBinding.tvResult.text = getString(R.string.fail)
            mBinding.tvResult.setTextColor(ContextCompat.getColor(this@CreateUniverseVideoActivity, R.color.fail_text))
            binding.ivResult.visibility = View.VISIBLE
        }
    }

    /**
     * While generating, back returns to editing instead of leaving. With any image picked it asks
     * for confirmation. Otherwise it exits. An open help popup is closed first.
     */
    private fun dealBack() {
        if (binding.helpTouch.visibility == View.VISIBLE) {
            binding.lyPop2.visibility = View.GONE
            binding.helpTouch.visibility = View.GONE
        }
        if (vm.state.get() == 6) {
            vm.updateState(0)
        } else if (vm.uploadImage1.get()
                .isNotEmpty() || vm.uploadImage2.get().isNotEmpty()
        ) {
            leaveDialog.show()
        } else {
            finishAnimation()
        }
    }

    val transitionTargetManager: SharedElementController? by lazy {
        SharedElementController.fromActivity(this)
    }

    override fun getViewBinding(): ActivityCreateUniverseVideoBinding {
        return ActivityCreateUniverseVideoBinding.inflate(layoutInflater)
    }

    /**
     * With the animation flag set, it hides the title and shows the thumbnail so the reverse
     * shared-element transition has its target. Otherwise it simply finishes.
     */
    fun finishAnimation() {
        if (!myAnimationFlag) {
            finish()
            return
        }
        binding.lyTitle.visibility = View.GONE
        binding.ivThumb.visibility = View.VISIBLE
        finishAfterTransition()
    }

    /**
     * Android calls this after onStart, so these saved values replace the ones initView read from
     * the intent. The model list is not rebuilt from them.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        type = savedInstanceState.getInt(SAVE_KEY_TYPE, 0)
        featureId = savedInstanceState.getInt(SAVE_KEY_FEATURE_ID, 0)
        model = savedInstanceState.getString(SAVE_KEY_MODEL, "4")
        duration = savedInstanceState.getInt(SAVE_KEY_DURATION, 0)
        price = savedInstanceState.getInt(SAVE_KEY_PRICE, 0)

        AppLogger.d(TAG, "onRestoreInstanceState: type=$type, featureId=$featureId, model=$model, duration=$duration, price=$price")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SAVE_KEY_TYPE, type)
        outState.putInt(SAVE_KEY_FEATURE_ID, featureId)
        outState.putString(SAVE_KEY_MODEL, model)
        outState.putInt(SAVE_KEY_DURATION, duration)
        outState.putInt(SAVE_KEY_PRICE, price)
    }

    /**
     * Only successful events count. In single mode, or when the event type is 0, the image fills
     * slot 1. Otherwise it fills slot 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {
        AppLogger.d("CreateActivity", "onMessageEvent: event = $event")
        AppLogger.d(TAG, "onMessageEvent: event.data.uri = ${event.data.uri}")
        when {
            event.isSuccess -> {
                if (vm.uploadActive.get() || event.type == 0) {
                    vm.setImage1(event.data.path)
                } else {
                    vm.setImage2(event.data.path)
                }
            }
        }
    }

    /**
     * Balances the register call in initView and closes any open dialogs.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        leaveDialog.dismiss()
        tipDialog.dismiss()
    }

    /**
     * The transition controller saves its state before the activity stops.
     */
    override fun onStop() {
        transitionTargetManager?.saveState()
        super.onStop()
    }

    override fun isCreatePage(): Boolean = true

    /**
     * Reloads shared data each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mainVM.refresh()
        mainVM.refreshTemplates()
    }

    /**
     * Back is fully handled by dealBack. Returning true stops the default handling from finishing
     * the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            currentFocus?.clearFocus()
            dealBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    // 创建一个临时文件，用于存储处理后的 Bitmap 对象
    fun dealPhoto(pathName: String, tempPngName: String): File? {
        // Returns null when the file cannot be decoded. It adds needAddHeight rows above and below
        // and draws the original between them. Example: height 1000 and needAddHeight 140 give
        // 1280 rows with the image starting at y=140. The result overwrites the named cache file
        // at JPEG quality 100.
        val originalBitmap = BitmapFactory.decodeFile(pathName)
            ?: return null
        val needAddHeight = getNeedAddHeight(originalBitmap)
        AppLogger.d(
            TAG,
            "generateByOne: originalBitmap.height = ${originalBitmap.height},needAddHeight = $needAddHeight"
        )
        // 图片高度扩展
        val scaledBitmap = Bitmap.createBitmap(
            originalBitmap.width,
            originalBitmap.height + (needAddHeight * 2).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(scaledBitmap)
        canvas.drawBitmap(originalBitmap, 0f, needAddHeight.toFloat(), null)

        val tempFile1 = File(cacheDir,tempPngName)
        FileOutputStream(tempFile1).use { fos ->
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
        return tempFile1
    }

    /**
     * Both callbacks return false, so Glide goes on with its normal handling and sets the image or
     * error on the view itself.
     */
    fun loadWebP(iv: ImageView, id: String) {
        Glide.with(this)
            .load(id)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(iv)
    }

    /**
     * Does nothing when the network is down, so no loading animation is shown offline.
     */
    override fun showLoading() {
        if (NetworkState.isConnected().not()) {
            return
        }
        binding.ltLoading.visibility = View.VISIBLE
        binding.ltLoading.playAnimation()
    }

    override fun hideLoading() {
        binding.ltLoading.cancelAnimation()
        binding.ltLoading.visibility = View.GONE
    }

    companion object {
        /**
         * Keys for the values kept by onSaveInstanceState and read back in onRestoreInstanceState.
         */
        private const val SAVE_KEY_TYPE = "save_type"
        private const val SAVE_KEY_FEATURE_ID = "save_feature_id"
        private const val SAVE_KEY_MODEL = "save_model"
        private const val SAVE_KEY_DURATION = "save_duration"
        private const val SAVE_KEY_PRICE = "save_price"
        /**
         * Intent extra keys read by initView. isSingleKey is stored as "isSinglePix".
         */
        val typeKey = "typeKey"
        const val pageConfigKey = "pageConfigKey"
        const val featureIdKey = "featureIdKey"
        const val featureNameKey = "featureNameKey"
        const val ModelKey = "ModelKey"
        const val isSingleKey = "isSinglePix"
        private const val TAG = "CreateUniverseVideoActivity"

        /**
         * Sets only the config and single-mode extras, so the model defaults to "4", featureId to
         * 0 and featureName to "universe".
         */
        fun openUniverseVideo(context: Context, pageConfigBean: PageConfigBean, isSingle: Boolean){
            context.startActivity(Intent(context, CreateUniverseVideoActivity::class.java).apply {
                putExtra(pageConfigKey, pageConfigBean)
                putExtra(isSingleKey, isSingle)
            })
        }

        /**
         * The request count is limited to 1 or 2, enforced by both the click handlers and the
         * count observer.
         */
        private const val MAX_NUMBER = 2
        private const val MIN_NUMBER = 1
    }
}

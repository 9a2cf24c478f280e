/*
 * Runs a screen where the user fills two or three media slots (photos, a video or a template),
 * picks a model, resolution and batch count, and submits a generation request priced in coins.
 * initView reads the PageConfigBean extra, and initConfig then sets vm.type; every click handler,
 * observer and price rule branches on that value. Picks come back as EventBus events and become
 * view-model slot values, which LiveData observers draw into the slots. The generate* methods
 * upload local files, build per-step workflow parameters and hand them to the view model, whose
 * stateLive drives the loading overlay and reporting. One lazily created ExoPlayer previews
 * banners and template videos and follows the activity lifecycle.
 */
package com.ellerix.main.dv.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.ellerix.main.App
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityCreateCustomOotdBinding
import com.ellerix.main.dv.adapter.CustomVideoAdapter
import com.ellerix.main.dv.bean.CustomBgMaterial
import com.ellerix.main.dv.bean.CustomMaterial
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.dv.bean.MyVideoBean
import com.ellerix.main.dv.bean.StepParam
import com.ellerix.main.dv.dialog.CustomGuideDialog
import com.ellerix.main.dv.dialog.ModelDialog
import com.ellerix.main.dv.dialog.ResolutionDialog
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.getPictureToHugOne
import com.ellerix.main.model.getPictureToHugTwo
import com.ellerix.main.model.getVideoTemplate
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.Picture
import app.util3.TemplateEvents
import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.ui.UpdateDialog
import app.ui.RightDividerDecoration
import app.ui.SureLeaveDialog
import trim.TrimHelper
import trim.TrimOptions
import trim.VideoUtils
import app.event.AiMsgEvent
import app.event.AiVideoMsgEvent
import app.config.AppConfig
import app.transition.SharedElementController
import app.util3.CodeTable
import app.util3.NumberAnimator
import app.util5.StatisticsUtil
import app.dv.viewmodel.CreateCustomWorkFlowVideoVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import com.ellerix.main.dv.activity.initCustomerMaterial as loadCustomerMaterial

class CreateCustomOotdVideoActivity: BasicActivity<ActivityCreateCustomOotdBinding>() {
    companion object {
        /**
         * Log tag passed to every AppLogger call in this class.
         */
        private const val TAG = "CreateCustomOotdVideoActivity"
        /**
         * Intent extra key for the PageConfigBean that initView reads; without it the screen stays
         * unconfigured.
         */
        val pageConfigKey: String = "pageConfigKey"
        const val featureIdKey = "featureIdKey"
        const val featureNameKey = "featureNameKey"

    }

    /**
     * Page configuration from the intent. initConfig reads it for banners, type and prompt, and
     * the workflow generators read its workflowData and workflowId.
     */
    var config: PageConfigBean? = null
    var featureId: Int = 0
    /**
     * Prompt sent with the request. initConfig seeds it from the config, and tapping a template
     * overwrites it with that template's prompt, or with an empty string when the template has
     * none.
     */
    var prompt: String = ""
    /**
     * Mirrors the latest UserManager.coinMLD value. The generators use it as the start value of
     * the coin countdown animation.
     */
    internal var coin: Long = 0
    /**
     * Factor in the price formula for types outside range8xx and rangeX, and also passed to
     * genMoveFollowVideo.
     */
    internal var duration: Long = 0L
    /**
     * Last price computed by calculateCoinAndShow. It is shown on the generate button and
     * subtracted from coin in the countdown animation.
     */
    internal var totalCoins: Int = 0
    /**
     * Nullable so that releasePlayer can drop the player and setBanner can build a new one later.
     */
    internal var exoPlayer: ExoPlayer? = null
    /**
     * Lazy, so the same observer instance is added in setBanner and removed in releasePlayer;
     * removeObserver only works with that same instance.
     */
    private val playerObserver: LifecycleEventObserver by lazy { createLifecycleObserver() }


    internal val vm: CreateCustomWorkFlowVideoVM by viewModels()

    // 模板列表
    internal val templates = mutableListOf<CustomMaterial>()
    /**
     * Holds its own selection in currentItem. A tap on an already selected template is ignored,
     * and picking a custom second image resets the selection to -1.
     */
    var templateAdapter: CustomVideoAdapter? = null
    internal var featureFunctionBean: FeatureFunctionBean? = null
    var startForResult: ActivityResultLauncher<Intent>? = null
    private val transitionTargetManager: SharedElementController?  by lazy {
        SharedElementController.fromActivity(this)
    }
    private val guideDialog: CustomGuideDialog by lazy {
        CustomGuideDialog(this)
    }
    //是否静音
    private var isMuted: Boolean = UserManager.isMuted()
    /**
     * Not read anywhere in this class.
     */
    var isFirst = true

    /**
     * Background choices loaded by initCustomBG. Only entries whose version list leaves out the
     * running app version are kept.
     */
    internal val bgs = mutableListOf<CustomBgMaterial>()
    /**
     * On confirm it calls finishAnimation, so leaving through the dialog runs the same exit path
     * as leaving with empty slots.
     */
    private val leaveDialog: SureLeaveDialog by lazy {
        SureLeaveDialog(this) { finishAnimation() }
    }


    override fun initView() {
        // Without the config extra the method returns here, so none of the listeners, observers or
        // EventBus registration below are set up.
        config = intent.getParcelableExtra<PageConfigBean>(pageConfigKey) ?: return
        // Must be registered during initialization; the AndroidX result API rejects registration
        // once the activity is STARTED. Only an OK result with data is handled, and the returned
        // Intent is passed to initView(Intent) inside a coroutine.
        startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                lifecycleScope.launch {
                    // 处理裁剪结果
                    initView(result.data!!)
                }
            }
        }

        // Paired with the unregister in onDestroy. It lets onMessageEvent and onVideoMessageEvent
        // receive picker results on the main thread.
        EventBus.getDefault().register(this)

        this.initAnimation()

        // This must run before showGuide and before any click handler. It sets vm.type,
        // which all of them branch on.
        this.initConfig()

        binding.tvPick.setOnClickListener {
           onPickClick(it)
        }

        this.showGuide()

        setTranslucentStatus()

        this.setObserve()

        binding.ivSwap1.setOnClickListener {
            openPictureOne(it)
        }

        binding.ivSwap2.setOnClickListener {
            openTemplateOrPicture(it)
        }

        binding.tvCoin.setOnClickListener {
            onCoinClick(it)
        }

        binding.qualitySelected.setOnClickListener {
            onQualityClick(it)
        }
        binding.modelSelected.setOnClickListener {
            onModelClick(it)
        }

        binding.rvTemplates.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Returning false for the current item leaves the selection and the slots as they are. For
        // range8xx the template's image fills the second slot, for range9xx its video does, and
        // other types change only the prompt and the banner.
        templateAdapter = CustomVideoAdapter(templates) {
            val adapter = templateAdapter
            if (adapter != null && it == adapter.currentItem) {
                return@CustomVideoAdapter false
            }
            val template = templates.getOrNull(it)
            when (vm.type) {
                in CodeTable.range8xx -> {
                    template?.image?.let { image -> vm.updateSecondImage(image) }
                }
                in CodeTable.range9xx -> {
                    template?.video?.let { video -> vm.updateSecondImage(video) }
                }
                else -> {
                }
            }
            prompt = template?.prompt?:""
            AppLogger.log(TAG,"template = $template")
            // Plays the template's video in the banner. A template without a video keeps the
            // banner that is already playing.
            template?.video?.let { video -> setBanner(video) }
            true
        }
        binding.rvTemplates.adapter = templateAdapter

        binding.rvTemplates.addItemDecoration(RightDividerDecoration(resources.getDimensionPixelOffset(R.dimen.margin2)))

        // Loads templates into the view model. Filling the shared templates list from it happens
        // outside this method.
        vm.initTemplates()

        mBinding.lyEdit1.setOnClickListener {
           onEdit1Click(it)
        }

        mBinding.lyEdit2.setOnClickListener {
           onEdit2Click(it)
        }

        mBinding.lyEdit3.setOnClickListener {
           onEdit3Click(it)
        }
        mBinding.ivSwap3.setOnClickListener {
            onSwap3Click(it)
        }
        // The analytics map is built once, at bind time. It holds the template, model and
        // resolution that are current while initView runs.
        TemplateEvents.bindClick(
            mBinding.vGenerate,
            mapOf(
                "template_name" to (templates.getOrNull(templateAdapter?.currentItem?:0)?.name_en?:""),
                "modelname" to (vm.currentModel.get()?.name?:""),
                "resolution" to (vm.currentResolution.get()?.resolution?:"")
            )
        ){
            lifecycleScope.launch {
                checkCoinsAndGenerate()
            }
        }
        binding.btnDecrease.setOnClickListener {
            onDecreaseClick(it)
        }

        binding.btnIncrease.setOnClickListener {
            onIncreaseClick(it)
        }

        mBinding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        // Restores the stored mute preference on the sound icon before any player exists.
        // setBanner applies the same flag to the player volume.
        binding.ivSound.setImageResource(
            if (isMuted) {
                R.drawable.soundOff
            } else {
                R.drawable.soundOn
            }
        )
        binding.ivSound.setOnClickListener {
            onSoundClick(it)
        }
    }

    private fun onSoundClick(view: View?) {
        // Flips the flag, saves it through UserManager so later screens see it, and sets volume 0
        // or 1 on any live player.
        isMuted = !isMuted
        UserManager.setMuted(isMuted)
        exoPlayer?.volume = if (isMuted) 0f else 1f
        binding.ivSound.setImageResource(
            if (isMuted) {
                R.drawable.soundOff
            } else {
                R.drawable.soundOn
            }
        )
    }

    private fun onBackClick(view: View?) {
        dealBack()
    }


    /**
     * Ties playback to the lifecycle: playback resumes on ON_RESUME, pauses on ON_PAUSE, and the
     * player is released on ON_DESTROY. It is attached only once setBanner has built a player.
     */
    private fun createLifecycleObserver(): LifecycleEventObserver = object: LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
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
                else -> {

                }
            }
        }
    }

    private fun onIncreaseClick(view: View?) {
        // Caps the batch count at 2. The batchCountLive observer also disables the plus button at
        // that value.
        if (vm.batchCount.get() < 2) {
            vm.incrementBatchCount()
        }
    }

    private fun onDecreaseClick(view: View?) {
        // Keeps the batch count at least 1, matching the minus button being disabled at 1.
        if (vm.batchCount.get() > 1) {
            vm.decrementBatchCount()
        }
    }

    private fun onSwap3Click(view: View?) {
        lifecycleScope.launch {

        }
    }

    private fun onEdit3Click(view: View?) {
        lifecycleScope.launch {

        }
    }

    private fun onEdit2Click(view: View?) {
        // Chooses the second-slot picker: a photo picker for range8xx and rangeX, and a video
        // picker for every other type. The result arrives later as an EventBus event, not in the
        // lambda.
        when (vm.type) {
            in CodeTable.range8xx -> {
                PhotoSelector.openPhotoSelectorSingle(this, getPictureToHugTwo(this)) {
                }
            }
            in CodeTable.rangeX -> {
                PhotoSelector.openPhotoSelectorSingle(this, getPictureToHugTwo(this)) {
                }
            }
            else -> {
                PhotoSelector.openVideoSelectorSingle(this, template = getVideoTemplate(this)) {
                }
            }
        }
    }

    private fun onEdit1Click(view: View?) {

        // Opens the picker only while the first slot is empty. Once it is filled, ivSwap1 is the
        // way to replace it.
        if (vm.firstImage.get().isBlank()) {
            PhotoSelector.openPhotoSelectorSingle(this, getPictureToHugOne(this)) {
            }
        }
    }

    private fun onPickClick(view: View) {
        // Shows the guide on demand, using the dialog type for each range: 1 for range8xx, 2 for
        // range9xx and 0 for rangeX. Unlike showGuide, it ignores the one-time flag, and any other
        // type does nothing.
        when(vm.type) {
            in CodeTable.range8xx -> {
                this.guideDialog.type = 1
                this.guideDialog.show()
            }
            in CodeTable.range9xx -> {
                this.guideDialog.type = 2
                this.guideDialog.show()
            }
            in CodeTable.rangeX -> {
                this.guideDialog.type = 0
                this.guideDialog.show()
            }

        }
    }

    private fun onModelClick(view: View) {
        // Falls back to the first entry of modelsOnlyDVPro when the view model has no model yet.
        val modelInfo = vm.currentModel.get()?: modelsOnlyDVPro[0]
        ModelDialog(
            this, modelsOnlyDVPro, modelInfo
        ) {
        }.show()
    }

    private fun onQualityClick(view: View) {
        // Does nothing until both a model and a resolution are set. The dialog's callback gives
        // back an index into that model's supportedResolutions.
        val commonModelInfo = vm.currentModel.get()?: return
        val resolutionInfo = vm.currentResolution.get() ?: return
        AppLogger.log(TAG,"currentResolution = $resolutionInfo")
        ResolutionDialog(
            this, commonModelInfo.supportedResolutions,
            resolutionInfo, false
        ) {
            vm.updateResolution(commonModelInfo.supportedResolutions[it])
        }.show()
    }

    private fun onCoinClick(view: View) {
        BuyProductActivity.openBuyActivity(
            this,
            from = "fromClickCoins",
            featureName = featureFunctionBean?.name_en?:""
        )
    }

    private fun openPictureOne(view: View) {
        PhotoSelector.openPhotoSelectorSingle(this, getPictureToHugOne(this)) {

        }
    }

    private fun openTemplateOrPicture(view: View) {
        when (vm.type) {
            in CodeTable.range8xx -> {
                PhotoSelector.openPhotoSelectorSingle(this, getPictureToHugTwo(this)) {
                }
            }
            in CodeTable.rangeX -> {
                PhotoSelector.openPhotoSelectorSingle(this, getPictureToHugTwo(this)) {
                }
            }
            else -> {
                PhotoSelector.openVideoSelectorSingle(this, template = getVideoTemplate(this)) {
                }
            }
        }
    }

    /**
     * Safe to call more than once, because the let only runs while a player exists. Removing the
     * observer here means a later setBanner registers it again without doubling it.
     */
    fun releasePlayer() {
        AppLogger.log(TAG,"release player")
        exoPlayer?.let {
            lifecycle.removeObserver(playerObserver)
            it.stop()
            it.release()
            exoPlayer = null
        }
    }

    internal fun setBanner(path: String) {
        // The player is built once and reused, so each later call only swaps the media item. The
        // 400 ms delay comes before loading, and the null-checked let skips loading if the player
        // was released during that wait.
        lifecycleScope.launch {
            exoPlayer = exoPlayer ?: ExoPlayer.Builder(this@CreateCustomOotdVideoActivity)
                .setMediaSourceFactory(createMediaSourceFactory2())
                .build().apply {
                    lifecycle.addObserver(playerObserver)
                    playWhenReady = true
                    repeatMode = Player.REPEAT_MODE_ALL
                    binding.banner2.player = this
                    volume = if (isMuted) 0f else 1f
                    addListener(object: Player.Listener {})
                }
            delay(400)
            exoPlayer?.let {
                 val mediaItem: MediaItem = if (isLocalFile(path)) {
                     MediaItem.fromUri(Uri.fromFile(File(path)))
                 } else {
                     MediaItem.fromUri(path)
                 }
                 it.setMediaItem(mediaItem)
                 it.prepare()
                 it.play()
            }
        }
    }

    private fun isLocalFile(path: String): Boolean {
        // Network URLs and content/file URIs always count as non-local. Any other string counts as
        // local only if a file exists at that path, so a missing path is handed to
        // MediaItem.fromUri as is.
        return when {
            path.startsWith("http://", true) || path.startsWith("https://", true) -> false
            // 判断是否为 Uri（如 content:// 或 file://）
            path.startsWith("content://") || path.startsWith("file://") -> false
            path.startsWith("/") -> File(path).exists()
            else -> {
                // 判断是否为本地文件路径
                File(path).exists()
            }
        }
    }

    private fun setObserve() {
        vm.firstImageLive.observe(this) {
            AppLogger.log(TAG, "image1 is $it")
            // A blank path hides the swap controls. A filled path also hides the "to select" hint,
            // and nothing shows that hint again here.
            if (it.isBlank()) {
                mBinding.ivSwap1.visibility = View.GONE
                mBinding.sbv1.visibility = View.GONE
            } else {
                mBinding.tvToselect1.visibility = View.GONE
                mBinding.ivSwap1.visibility = View.VISIBLE
                mBinding.sbv1.visibility = View.VISIBLE
                Glide.with(mBinding.ivSelected1).load(it).into(mBinding.ivSelected1)
            }
        }

        vm.secondImageLive.observe(this) {
            AppLogger.log(TAG, "image2 is $it")
            if (it.isBlank()) {
                mBinding.ivSwap2.visibility = View.GONE
                mBinding.sbv2.visibility = View.GONE
                mBinding.ivAdd2.visibility = View.VISIBLE
            } else {
                mBinding.tvToselect2.visibility = View.GONE
                mBinding.ivAdd2.visibility = View.GONE
                mBinding.ivSwap2.visibility = View.VISIBLE
                mBinding.sbv2.visibility = View.VISIBLE
                Glide.with(mBinding.ivSelected2).load(it).into(mBinding.ivSelected2)
            }
        }

        vm.thirdImageLive.observe(this) {
            AppLogger.log(TAG, "image3 is $it")
            if (it.isBlank()) {
                mBinding.ivSwap3.visibility = View.GONE
                mBinding.sbv3.visibility = View.GONE
            } else {
                mBinding.tvToselect3.visibility = View.GONE
                mBinding.ivSwap3.visibility = View.VISIBLE
                mBinding.sbv3.visibility = View.VISIBLE
                Glide.with(mBinding.ivSelected3).load(it).into(mBinding.ivSelected3)
            }
        }

        // Keeps the counter UI in the range 1..2: minus is disabled at 1 and plus at 2, with
        // matching icons. The price is then recalculated, because it scales with the count.
        vm.batchCountLive.observe(this) {
            binding.tvNumber.text = it.toString()
            binding.btnDecrease.isEnabled = it > 1
            binding.btnIncrease.isEnabled = it < 2
            AppLogger.log(TAG, "btnDecrease.isEnabled=${binding.btnDecrease.isEnabled}, btnIncrease.isEnabled = ${binding.btnIncrease.isEnabled}")
            binding.btnDecrease.setImageResource(
                if (binding.btnDecrease.isEnabled) R.drawable.minusOn else R.drawable.minusOff
            )
            binding.btnIncrease.setImageResource(
                if (binding.btnIncrease.isEnabled) R.drawable.plusOn else R.drawable.plusOff
            )
            calculateCoinAndShow()
        }

        // State codes from the view model: 0 idle, 1 busy, 6 success, 9 generation error, 7 state
        // error. Any other value leaves the UI as it is.
        vm.stateLive.observe(this) {
            when (it) {
                0 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                }
                1 -> {
                    showLoading()
                    // vTouch is visible only while the state is 1; each other handled code hides
                    // it again.
                    binding.vTouch.visibility = View.VISIBLE
                }
                6 -> {
                    hideLoading()
                    val nameEn = featureFunctionBean?.nameEn?:""
                    binding.vTouch.visibility = View.GONE
                    StatisticsUtil.report(this,"Text_tovideo_template_generateSuc", mapOf("templateName" to nameEn))
                    // Reports a success event for each batch size. Only counts 1 and 2 are
                    // reported, which matches the counter's range.
                    val number = vm.batchCount.get()
                    if (number == 1) {
                        StatisticsUtil.report(this,"Text_tovideo_template_SucOne", mapOf("templateName" to nameEn))
                    } else if (number == 2) {
                        StatisticsUtil.report(this,"Text_tovideo_template_SucTwo", mapOf("templateName" to nameEn))
                    }
                }
                9 -> {
                    binding.vTouch.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.errorGenerate))
                }
                7 -> {
                    binding.vTouch.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.errorState))
                }
            }
        }

        UserManager.coinMLD.observe(this) {
            // Picks the wider coin background for balances of four or more digits: 999 gets
            // coinBgSmall and 1000 gets coinBgLarge.
            binding.tvCoin.background = resources.getDrawable(
                if (it.toString().length >= 4) {
                    R.drawable.coinBgLarge
                } else {
                    R.drawable.coinBgSmall
                }
            )
            // Stored for the coin countdown that the generate methods start.
            coin = it
            mBinding.tvCoin.text = it.toString()

        }

        vm.modelLive.observe(this) {
            it?: return@observe
            binding.tvModel.text = it.name
            // Model and resolution changes reprice only range8xx and rangeX. Other types are
            // priced from duration, which these selections do not affect.
            when (vm.type) {
                in CodeTable.range8xx -> {
                    calculateCoinAndShow()
                }
                in CodeTable.rangeX -> {
                    calculateCoinAndShow()
                }
            }
        }

        vm.resolutionLive.observe(this) {
            binding.tvResolution.text = it?.resolution
            when (vm.type) {
                in CodeTable.range8xx -> {
                    calculateCoinAndShow()
                }
                in CodeTable.rangeX -> {
                    calculateCoinAndShow()
                }
            }
        }
    }

    private fun setThumbnail(thumbnail: String) {
        Glide.with(this).load(thumbnail).into(binding.ivThumb)
    }

    // 初始化配置
    private fun initConfig() {
    // Every step from setting featureId to reading the prompt sits inside the let on the first
    // banner.
    val config = this.config ?: return
        AppLogger.log(TAG,"workflowdata = ${config.workflowData},workflow id = ${config.workflowId}")
        setThumbnail(config.thumbnail?:"")
        config.banners?.getOrNull(0)?.let {
        setBanner(it)
        featureId = config.featureId
        // A missing or non-numeric type string becomes 0. The value is stored in vm.type before
        // any range-specific layout is applied.
        val feature_type = config.type?.toIntOrNull()?:0
        vm.type = feature_type
        when (feature_type) {
            in CodeTable.range8xx -> {
                binding.tvToselect2.text = getString(R.string.selectTwo)
                binding.tvSelectedAction.text = getString(R.string.actionOne)
                binding.qualitySelected.visibility = View.VISIBLE
                // Only range8xx, range9xx and rangeX get layout changes. range8xx and range9xx
                // hide the third slot; rangeX shows it with a background label and loads
                // backgrounds.
                var layoutParams =  binding.lyEdit1.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginEnd = resources.getDimensionPixelOffset(R.dimen.margin1)
                binding.lyEdit1.layoutParams = layoutParams
                binding.lyEdit3.visibility = View.GONE
            }
            in CodeTable.range9xx -> {
                binding.tvToselect2.text = getString(R.string.selectOne)
                binding.tvSelectedAction.text = getString(R.string.actionTwo)
                binding.qualitySelected.visibility = View.GONE
                var layoutParams =  binding.lyEdit1.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginEnd = resources.getDimensionPixelOffset(R.dimen.margin1)
                binding.lyEdit1.layoutParams = layoutParams
                binding.lyEdit3.visibility = View.GONE
            }
            in CodeTable.rangeX -> {
                binding.tvToselect1.text = getString(R.string.selectCustom)
                binding.tvToselect2.text = getString(R.string.selectCustom)
                binding.tvToselect3.text = "Background"
                var layoutParams1 =  binding.lyEdit1.layoutParams as ConstraintLayout.LayoutParams
                layoutParams1.marginEnd = resources.getDimensionPixelOffset(R.dimen.margin2)
                binding.lyEdit1.layoutParams = layoutParams1
                var layoutParams2 =  binding.lyEdit2.layoutParams as ConstraintLayout.LayoutParams
                layoutParams2.marginEnd = resources.getDimensionPixelOffset(R.dimen.margin2)
                binding.lyEdit2.layoutParams = layoutParams2
                binding.lyEdit3.visibility = View.VISIBLE
                initCustomBG()
            }
        }
        // Selects the first model and its first resolution. The resolution observer then shows the
        // initial price.
        updateModelAndResolution()
        initCustomerMaterial(feature_type)
            prompt = config.prompt?:""
        }
    }

    private fun initCustomBG() {
        lifecycleScope.launch {
            // Cleared first so the list holds only the current database snapshot.
            bgs.clear()
            val customBGMaterialDao = AppDatabaseHolder.getDatabase().customBGMaterialDao()
            var customBGMaterialList = customBGMaterialDao.all()
            customBGMaterialList.forEach {
                // The version field is split on commas and each entry trimmed. With "1.2.0, 1.3.0"
                // and an app version of 1.3.0 the entry is skipped; with app version 1.4.0 it is
                // added to bgs.
                val versionSet = it.android_current_version.split(",").map { it.trim() }.toMutableSet()
                AppLogger.log(TAG, "versionSet = $versionSet")
                var packageVersion = UpdateDialog.helper.getVersionName(App.instance)
                AppLogger.log(TAG, "packageVersion is $packageVersion")
                if (versionSet.contains(packageVersion)) {
                    AppLogger.log(TAG, "配置版本")
                } else {
                    AppLogger.log(TAG, "当前版本不在配置")
                    bgs.add(it)
                }
            }
            // The first kept background becomes the default third image. With an empty list the
            // slot stays blank.
            bgs.getOrNull(0)?.let {
                vm.updateThirdImage(it.image)
            }
        }
    }

    private fun initCustomerMaterial(currentType: Int) {
    lifecycleScope.launch {
        // Runs the imported extension under the alias loadCustomerMaterial, so it does not call
        // this method again by name.
        loadCustomerMaterial(currentType)
    }
    }

    /**
     * 显示引导
     */
    private fun showGuide() {
        AppLogger.log(TAG,"getNeedShowGuide = ${UserManager.getNeedShowGuide("1")}")
        // Each range has its own one-time flag key ("1", "2", "0"). The flag is cleared before the
        // dialog is shown, so the guide appears automatically only once per range.
        when(vm.type) {
            in CodeTable.range8xx -> {
                AppLogger.log(TAG,"customOOTDRange")
                // 需要展示引导
                if (UserManager.getNeedShowGuide("1")) {
                    AppLogger.log(TAG,"getNeedShowGuide true")
                    UserManager.closeNeedShowGuide("1")
                    guideDialog.type = 1
                    guideDialog.show()
                }
            }

            in CodeTable.range9xx -> {
                if (UserManager.getNeedShowGuide("2")) {
                    UserManager.closeNeedShowGuide("2")
                    guideDialog.type = 2
                    guideDialog.show()
                }
            }

            in CodeTable.rangeX -> {
                if (UserManager.getNeedShowGuide("0")) {
                    UserManager.closeNeedShowGuide("0")
                    guideDialog.type = 0
                    guideDialog.show()
                }
            }
        }
    }

    // 初始化动画
    private fun initAnimation() {
        // Binds the thumbnail as the shared element named "IMAGE" and shows the toolbar when the
        // transition ends. When myAnimationFlag is false the toolbar is shown at once.
        transitionTargetManager?.bindView("IMAGE", binding.ivThumb)

        transitionTargetManager?.startTransition(150L, false, 500L, null, {
            binding.toolbar.visibility = View.VISIBLE
        })

        if (!myAnimationFlag) {
            binding.toolbar.visibility = View.VISIBLE

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Sends the hardware back key through dealBack, so it follows the same leave-confirmation
        // rule as the toolbar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           dealBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun dealBack() {
        // Asks for confirmation only when the first or second slot holds something. The third slot
        // is not checked.
        if (vm.firstImage.get().isNotEmpty() || vm.secondImage.get().isNotEmpty()) {
            leaveDialog.show()
        } else {
            finishAnimation()
        }
    }

    // 生成视频
    internal suspend fun generateCustomDance() {
        // Both checks call hideLoading, because the caller may already be showing the loading
        // state when validation fails.
        var image1 = vm.firstImage.get()
        var image2 = vm.secondImage.get()
        if (image1.isBlank()) {
            toast(getString(R.string.selectImage))
            hideLoading()
            return
        }
        if (image2.isBlank()) {
            toast(getString(R.string.selectVideo))
            hideLoading()
            return
        }
        NumberAnimator.animate(binding.tvCoin, coin.toInt(), (coin - totalCoins).toInt())
        val localList = mutableListOf(image1)
        val remoteList = mutableListOf<String>()
        // A string starting with "http" is treated as already uploaded. Anything else is uploaded
        // through uploadImageList together with the first image.
        if (!image2.startsWith("http")) {
            localList.add(image2)
        } else {
            remoteList.add(image2)
        }

        AppLogger.log(TAG,"remoteList = $remoteList")

        val onListUrls: MutableList<String> = mutableListOf()
        onListUrls.addAll(vm.uploadImageList(localList))
        if (remoteList.isNotEmpty()) {
            onListUrls.addAll(remoteList)
        }

        // Reads indices 0 and 1, so it relies on the list holding the first image URL followed by
        // the second. Uploaded URLs come first, then any remote one.
        vm.genMoveFollowVideo(onListUrls[0], featureId, onListUrls[1], duration)
    }

    // 先用背景图生成新的 prompt，再提交工作流
    internal suspend fun generateCustomInteractive() {
        var image1 = vm.firstImage.get()
        var image2 = vm.secondImage.get()
        var image3 = vm.thirdImage.get()
        if (image1.isBlank()) {
            toast(getString(R.string.selectImageTip))
            hideLoading()
            return
        }
        if (image2.isBlank()) {
            toast(getString(R.string.selectImageTip))
            hideLoading()
            return
        }
        if (image3.isBlank()) {
            toast(getString(R.string.selectImageTip))
            hideLoading()
            return
        }

        NumberAnimator.animate(binding.tvCoin, coin.toInt(), (coin - totalCoins).toInt())

        val workflowData = this.config?:return
        val workflowdata0Map = workflowData.workflowData.getOrNull(0)

        val localList = mutableListOf(image1)
        val remoteList = mutableListOf<String>()

        // Records whether the third image was local (0) or remote (1), to decide below whether its
        // uploaded URL replaces the local path.
        var neededImage3Id: Int = -1

        if (!image2.startsWith("http")) {
            localList.add(image2)
        } else {
            remoteList.add(image2)
        }
        if (!image3.startsWith("http")) {
            neededImage3Id = 0
            localList.add(image3)
        } else {
            neededImage3Id = 1
            remoteList.add(image3)
        }

        AppLogger.log(TAG,"remoteList = $remoteList")

        val onListUrls: MutableList<String> = mutableListOf()
        onListUrls.addAll(vm.uploadImageList(localList))

        if (neededImage3Id == 0) {
            // The third image is added to localList last, so when it is local its URL is the last
            // one uploaded. If image2 is remote and image3 local, localList is [img1, img3] and
            // the uploaded URLs end with image3's.
            image3 = onListUrls[onListUrls.lastIndex]
        }

        val workflowId = workflowData.workflowId.getOrNull(0)?:""
        // The prompt is rebuilt from the third image's URL, so a local background must be uploaded
        // first.
        val newPrompt = vm.generatePrompt(workflowId, prompt, image3)
        AppLogger.log(TAG,"newPrompt = $newPrompt")
        // Remote images follow the uploaded ones. For image2 remote and image3 local the final
        // list is [url1, url3, img2], which is not the slot order.
        if (remoteList.isNotEmpty()) {
            onListUrls.addAll(remoteList)
        }


        // When the config supplies params, getOrPut writes into that same map. The config's params
        // are therefore changed in place and reused by later generations.
        val map = workflowdata0Map?.params?: HashMap()


        // The first workflow step gets every image URL and the generated prompt.
        workflowdata0Map?.steps?.getOrNull(0)?.let { key ->
            AppLogger.log(TAG,"key = $key")
            val stepParam = map.getOrPut(key) { StepParam() }
            stepParam.images = onListUrls
            stepParam.prompt = newPrompt
            AppLogger.log(TAG,"stepParam = $stepParam")
        }

        workflowdata0Map?.steps?.getOrNull(1)?.let { key ->
            AppLogger.log(TAG,"key = $key")
            val stepParam = map.getOrPut(key) { StepParam() }
            if (map[key] == null) {
                map[key] = StepParam()
            }
            // The second step gets the page prompt, the selected resolution in lower case
            // (defaulting to "720p") and a fixed duration of 5.
            val resolution = (vm.currentResolution.get()?.resolution)?.lowercase() ?: "720p"
            stepParam.prompt = prompt
            stepParam.resolution = resolution
            stepParam.duration = 5
            AppLogger.log(TAG,"stepParam = $stepParam")
        }

        AppLogger.log(TAG,"map = $map")

        // Submits with the first workflow id, or an empty string when the config lists none.
        vm.generateCustomOOTDVideo(featureId, workflowData.workflowId.getOrNull(0)?:"", map)


    }

    // 换装工作流
    internal suspend fun generateCustomOOTD() {
        var image1 = vm.firstImage.get()
        var image2 = vm.secondImage.get()
        if (image1.isBlank()) {
            toast(getString(R.string.selectImageTip))
            hideLoading()
            return
        }
        if (image2.isBlank()) {
            toast(getString(R.string.selectImageTip))
            hideLoading()
            return
        }
        // Starts the countdown only after both slots pass validation, animating from coin down to
        // coin minus totalCoins.
        NumberAnimator.animate(binding.tvCoin, coin.toInt(), (coin - totalCoins).toInt())

        val workflowData = this.config?:return
        val workflowdata0Map = workflowData.workflowData.getOrNull(0)

        val localList = mutableListOf(image1)
        val remoteList = mutableListOf<String>()
        if (!image2.startsWith("http")) {
            localList.add(image2)
        } else {
            remoteList.add(image2)
        }

        AppLogger.log(TAG,"remoteList = $remoteList")

        val onListUrls: MutableList<String> = mutableListOf()
        onListUrls.addAll(vm.uploadImageList(localList))
        if (remoteList.isNotEmpty()) {
            onListUrls.addAll(remoteList)
        }

        val map = workflowdata0Map?.params?: HashMap()
        // The first step gets the image URLs and a fixed instruction prompt. The page prompt is
        // used only by the second step.
        workflowdata0Map?.steps?.getOrNull(0)?.let { key ->
            AppLogger.log(TAG,"key = $key")
            val stepParam = map.getOrPut(key) { StepParam() }
            stepParam.images = onListUrls
            stepParam.prompt = "让[图1]的人物换上[图2］人物的服装，保持[图1]人物外貌特征不变"
            AppLogger.log(TAG,"stepParam = $stepParam")
        }
        workflowdata0Map?.steps?.getOrNull(1)?.let { key ->
            AppLogger.log(TAG,"key = $key")
            val stepParam = map.getOrPut(key) { StepParam() }
            if (map[key] == null) {
                map[key] = StepParam()
            }
            val resolution = (vm.currentResolution.get()?.resolution)?.lowercase() ?: "720p"
            stepParam.prompt = prompt
            stepParam.resolution = resolution
            stepParam.duration = 5
            AppLogger.log(TAG,"stepParam = $stepParam")
        }

        AppLogger.log(TAG,"map = $map")

        // Sends the same request shape as generateCustomInteractive, but without a generated
        // prompt or a third image.
        vm.generateCustomOOTDVideo(featureId, workflowData.workflowId.getOrNull(0)?:"", map)


    }

    // 价格计算显示
    internal fun calculateCoinAndShow() {
        AppLogger.log(TAG,"vm.currentResolution.get() = ${vm.currentResolution.get()}")
        // Nothing is recalculated until a resolution is set.
        vm.currentResolution.get()?.let { resolutionBean->

            val coin = resolutionBean.coin
            val count = vm.batchCount.get()
            // range8xx and rangeX cost the resolution's coin times the batch count: a coin of 10
            // and a count of 2 give 20. Other types use duration × AppConfig.getRatio() × count,
            // truncated to Int.
            totalCoins = when (vm.type) {
                in CodeTable.range8xx -> {
                    coin * count
                }
                in CodeTable.rangeX -> {
                    coin * count
                }
                else -> {
                    (duration *
                            AppConfig.getRatio() *
                            count).toInt()
                }
            }
            binding.tvGenerate.text =
                getString(R.string.generate) + " " + totalCoins
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {
        AppLogger.log(TAG, "onMessageEvent: event = $event")
        // Unsuccessful picks are ignored. event.type picks the slot: 0 first, 1 second, 2 third.
        if (event.success) {
            when (event.type) {
                0 -> {
                    vm.updateFirstImage(event.data.path)
                }
                1 -> {
                    // Outside rangeX, a custom second image clears the template highlight, so the
                    // image that will be sent is no longer shown as a selected template.
                    if (vm.type !in CodeTable.rangeX) {
                        templateAdapter?.currentItem = -1
                        templateAdapter?.notifyDataSetChanged()
                    }
                    vm.updateSecondImage(event.data.path)
                }
                2 -> {
                    vm.updateThirdImage(event.data.path)
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoMessageEvent(event: AiVideoMsgEvent<Picture>) {
        // Every picked video goes to the trimmer, and the trimmed result comes back through
        // startForResult.
        AppLogger.log(TAG, "onMessageEvent: event =$event,path = ${event.data.path}")
        val cropOptions = TrimOptions()
        val videoData = MyVideoBean(event.data.path, event.data.name,event.data.duration,event.data.size)

        // 获取视频的宽高
        val videoUri = Uri.fromFile(File(videoData.path))
        val size = VideoUtils.getVideoSize(this, videoUri)
        // If the size lookup returns fewer than two values, 1000 is assumed. That is under 1500,
        // so the default trim branch is taken.
        val videoWidth = size.getOrNull(0) ?: 1000
        val videoHeight = size.getOrNull(1) ?: 1000
        // Videos under 1500 on both sides start the trimmer without options. A larger width or
        // height adds a fresh TrimOptions.
        if (videoWidth < 1500 && videoHeight < 1500) {

            TrimHelper.create(videoUri.toString()).start(this, startForResult)
        } else {
            TrimHelper.create(videoUri.toString()).options(cropOptions).start(this, startForResult)
        }
    }

    private fun updateModelAndResolution() {
        // Assumes modelsOnlyDVPro and its first model's supportedResolutions are both non-empty.
        vm.updateModel(modelsOnlyDVPro[0])
        vm.updateResolution(modelsOnlyDVPro[0].supportedResolutions[0])
    }

    /**
     * Runs on the IO dispatcher and returns METADATA_KEY_DURATION, which is in milliseconds. A
     * missing key or any exception gives 0, and the release is wrapped in runCatching so a failure
     * there cannot replace the result.
     */
    suspend fun getLocalVideoDuration(path: String): Long {
         return withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            } catch (e: Exception) {
                0L
            } finally {
                runCatching { retriever.release() }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering releases EventBus's reference to this activity; otherwise events would
        // still be delivered to it after it is destroyed.
        EventBus.getDefault().unregister(this) // 一定要去掉订阅！
    }

    internal fun finishAnimation() {

        // Without myAnimationFlag the activity just finishes. Otherwise the toolbar is hidden and
        // the thumbnail shown before finishAfterTransition, so the shared element can animate
        // back.
        if (!myAnimationFlag) {
            finish()
        } else {
            binding.toolbar.visibility = View.GONE
            binding.ivThumb.visibility = View.VISIBLE
            finishAfterTransition()
        }
    }

    override fun onStop() {
        // Saves the transition state before the activity stops.
        transitionTargetManager?.saveState()
        super.onStop()
    }

    override fun getViewBinding(): ActivityCreateCustomOotdBinding {
        return ActivityCreateCustomOotdBinding.inflate(layoutInflater)
    }
}

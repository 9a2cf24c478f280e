/*
 * Runs the image-to-video creation screen. It reads launch extras and lets the user pick a photo,
 * a model, a resolution, a duration, a ratio, a Kling 3.0 mode, an audio flag and a count from 1
 * to 2, then shows the price as coin per item times the count. Click handlers only call view-model
 * setters; the observers registered in observe() redraw the controls and recompute the price, so
 * the screen follows view-model state. startGenerateByPixverse pads and uploads the photo. A
 * non-empty vm.message then starts template or model generation depending on the tab mode, and
 * vm.errorCode and vm.jobInfo carry the task id and job status out through EventBus. Picked photos
 * arrive through the EventBus subscriber; Veo3 Fast photos first pass through UCrop and
 * onActivityResult.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityCreateBinding
import com.ellerix.main.dv.adapter.CreateFragmentAdapter
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.ParamBean
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.dv.dialog.DurationDialog
import com.ellerix.main.dv.dialog.ModeDialog
import com.ellerix.main.dv.dialog.ModelDialog
import com.ellerix.main.dv.dialog.RatioDialog
import com.ellerix.main.dv.dialog.ResolutionDialog
import com.ellerix.main.dv.dialog.SoraGuideDialog
import com.ellerix.main.dv.fragment.PromptFragment
import com.ellerix.main.dv.fragment.TemplateFragment
import com.ellerix.main.model.UserManager
import com.kelin.photoselector.model.Picture
import com.suke.widget.SwitchButton
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import app.log.Logger
import app.event.AiMsgEvent
import app.util5.StatisticsUtil as Analytics
import com.ellerix.main.model.pictureToHugOne
import com.kelin.photoselector.PhotoSelector
import app.util5.PromptUtils
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.bean.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util3.TemplateEvents.bindClick
import app.dv.viewmodel.DvMainViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Screen setup starts in initView, and the layout comes from getViewBinding; the base class is
 * parameterised with this screen's binding type.
 */
class CreateActivity : BasicCreateActivity<ActivityCreateBinding>() {

    /**
     * Snapshot of the user's balance taken at construction, 0 when coinMLD has no value yet; the
     * coinMLD observer in observe() overwrites it on each change.
     */
    internal var coin = UserManager.coinMLD.value ?: 0L
    /**
     * Price last computed by calculateCoinAndShow; requestNotificationCB reads it when it fires,
     * so it always passes the latest figure rather than the one present when initView ran.
     */
    internal var totalCoins = 0

    // ==============================
    // 关键变量
    // ==============================
    var featureId = 0
    /**
     * onMessageEvent checks this: 1 shows the picked photo and stores its path, while any other
     * value only logs an analytics event. initView and each tab selection set it to 1.
     */
    var from = 1
    /**
     * MODEL_MODE_SEEDANCE_ONLY narrows the prompt models to modelsOnlySeedance20, hides the tab
     * bar and adds seedance analytics events; any other value uses the full prompt list.
     */
    private var modelMode = MODEL_MODE_FULL
    /**
     * Falls back to "photo_to_video" when the intent has no featureNameKey, and is passed to
     * BuyProductActivity as its last argument.
     */
    var featureName = "photo_to_video"
    /**
     * File name inside cacheDir where startGenerateByPixverse writes the padded JPEG before
     * uploading it; each run truncates and rewrites the same file.
     */
    val tempPng = "temp3.jpeg"

    // 标记当前生成是否需要扣金币
    var needDecreaseCoin = true

    /**
     * Intent extra keys and model-mode values shared with the callers that launch this screen; the
     * two helpers below are its public entry points.
     */
    companion object {
        const val TAG = "CreateActivity"
        const val fromCreate = 1
        const val featureIdKey = "featureIdKey"
        const val featureNameKey = "featureNameKey"
        const val photoUrlKey = "photoUrlKey"
        const val modelModeKey = "modelModeKey"
        const val MODEL_MODE_FULL = 1
        const val MODEL_MODE_SEEDANCE_ONLY = 0
        /**
         * Private, so only openReGeneratePage writes this extra; initView reads it back as the
         * retry parameters.
         */
        private const val paramKey = "paramKey"

        /**
         * Bounds for pendingCounter. The click handlers refuse to step past them, and the
         * pendingCountLive observer disables the button at each end.
         */
        private const val MIN_NUMBER = 1
        private const val MAX_NUMBER = 2

        // 打开从相册选择的图片
        fun openByPhotoLibrary(context: Context, url: String) {
            // The URL is read back in initView, which downloads it with Glide to a local file
            // before it can be used as imgPath.
            context.startActivity(Intent(context, CreateActivity::class.java).apply {
                putExtra(photoUrlKey, url)
            })
        }

        // 打开重新生成页面
        fun openReGeneratePage(context: Context, param: ParamBean) {
            // The ParamBean travels as a Parcelable extra and is read back with getParcelableExtra
            // in initView.
            context.startActivity(Intent(context, CreateActivity::class.java).apply {
                putExtra(paramKey, param)
            })
        }
    }

    /**
     * Sora2, Sora2 Pro, Seedance 2.0, Seedance 2.0 Fast and Kling 3.0 are priced by the selected
     * duration; all other models are priced by the selected resolution. For example, a duration
     * costing 30 with pendingCounter at 2 gives totalCoins 60, and the button shows the generate
     * label followed by 60. A missing model or bean gives 0.
     */
    private fun calculateCoinAndShow() {
        AppLogger.log("CreateActivity", "vm.selectedResolution.get() = ${vm.selectedResolution.get()}")
        val model = vm.selectedModel.get()
        // 取出持有积分的具体对象
        val coin =
            if (model?.name in listOf("Sora2", "Sora2 Pro", "Seedance 2.0", "Seedance 2.0 Fast", "Kling 3.0")) {
                (vm.selectedDuration.get())?.coin ?: 0
            } else {
                (vm.selectedResolution.get())?.coin ?: 0
            }
        // Stored in the field as well as shown, because requestNotificationCB charges totalCoins
        // at the time it runs.
        totalCoins = coin *  vm.pendingCounter.get()
        binding.tvGenerate.text="${getString(R.string.generate)} $totalCoins"
    }

    /**
     * Shared by the back arrow and the hardware back key. With no image the screen closes.
     * Otherwise, when generatedCount differs from originalCount, the screen closes if a template
     * came in the intent and resets the view-model state if not. When the counts are equal, it
     * asks through leaveDialog.
     */
    private fun dealBack() {
        Analytics.event(
            this,
            "Create",
            mapOf("Create" to "Tovideo_goback")
        )
        if (imgPath.isEmpty()) {
            finish()
        } else {
            val id = vm.generatedCount.value
            val originalCount = vm.originalCount()
            if (id != originalCount) {
                if (temp != null) {
                    finish()
                } else {
                    vm.resetState()
                }
            } else {
                leaveDialog.show()
            }
        }
    }

    /**
     * Each of these helpers forwards vm.promptText, the image held in vm.message (empty string
     * when null) and featureId. The !! means a prompt text must already be set, or the call
     * throws.
     */
    internal fun generateByKelingByPrompt() {
        vm.genereateByKeling(vm.promptText.get()!!, vm.message.value  ?: "", featureId)
    }

    internal fun generateByKling30ByPrompt() {
        vm.generateByKling30(vm.promptText.get()!!, vm.message.value ?: "", featureId)
    }

    internal fun generateBySeedance2ByPrompt() {
        vm.generateBySeedance2(vm.promptText.get()!!, vm.message.value ?: "", featureId)
    }

    internal fun generateBySeedance2FastByPrompt() {
        vm.generateBySeedance2Fast(vm.promptText.get()!!, vm.message.value ?: "", featureId)
    }

    /**
     * The two Sora helpers send no image, only the prompt, featureId and a model id string.
     */
    internal fun generateBySora2() {
        vm.genText2VideoByYunWuSora2(vm.promptText.get()!!, featureId, "sora-2")
    }

    internal fun generateBySora2Pro() {
        vm.genText2VideoByYunWuSora2(vm.promptText.get()!!, featureId, "sora-2-pro")
    }

    internal fun generateByVeo3ByPrompt() {
        vm.generateByVeo3(vm.promptText.get()!!, vm.message.value ?: "", featureId)
    }

    /**
     * Passes null as the template id; dealTempGenerateByPixverse is the caller that supplies one.
     */
    internal fun genereatePixverseByPrompt() {
        vm.genereateByPixverse(vm.promptText.get()!!, vm.message.value ?: "", null, featureId)
    }

    // 返回一个不包含 name 为 "Veo3 Fast" 的新列表
    private val availablePromptModels: List<CommonModelBean> by lazy {
            modelsContainsKeLingAndVeo3
            .filterNot { it.name == "Veo3 Fast" }
    }

    /**
     * Four price tiers: Pro with audio, Pro, Std with audio and Std. A null mode counts as not
     * Pro, and a null audio flag counts as off.
     */
    internal fun getKling30Resolutions(): List<ResolutionBean> {
        val isPro = vm.selectedMode.get()?.name == "Pro"
        val haveAudio = vm.audioEnabled.get() == true
        return if (isPro && haveAudio) resolutionsKling30ProAudio
        else if (isPro) resolutionsKling30Pro
        else if (haveAudio) resolutionsKling30StdAudio
        else resolutionsKling30Std
    }

    /**
     * The mode and the audio switch change the Kling 3.0 price tier. The resolution resets to the
     * tier's first one, and the same duration position is kept in the new tier when it exists. For
     * example, position 2 in a tier with only two durations falls back to the first one.
     */
    private fun resetKling30Resolution() {
        if (vm.selectedModel.get()?.name != "Kling 3.0") return
        val resolutions = getKling30Resolutions()
        // Every tier list must be non-empty, since index 0 is read unconditionally; a tier whose
        // first resolution has null durations sets the duration to null.
        vm.setResolution(resolutions[0])
        val currentIndex = vm.selectedDuration.get()?.index ?: 0
        vm.setDuration(
            resolutions[0].durations?.getOrNull(currentIndex)
                ?: resolutions[0].durations?.getOrNull(0))
    }

    /**
     * Seedance-only mode swaps the whole prompt list, so every "first prompt model" choice
     * elsewhere also follows modelMode.
     */
    private fun getPromptModels(): List<CommonModelBean> {
        return if (modelMode == MODEL_MODE_SEEDANCE_ONLY) modelsOnlySeedance20 else availablePromptModels
    }

    /**
     * Created on first use and reused for both Sora models.
     */
    private val soraGuideDialog by lazy {
        SoraGuideDialog(this@CreateActivity)
    }

    /**
     * Order matters: temp must be read before initTab picks the starting tab, and observe() runs
     * after the first selectModel. LiveData still delivers that current value once the activity is
     * started, so the initial model is drawn.
     */
    override fun initView() {
        Analytics.event(
            this, "Image_tovideo_page_view"
        )
        // 获取特征id
        featureId = intent.getIntExtra(featureIdKey, 0)
        AppLogger.log(TAG, "featureId = ${featureId}")
        this.featureName = intent.getStringExtra(featureNameKey) ?: "photo_to_video"

        this.modelMode = intent.getIntExtra(modelModeKey, MODEL_MODE_FULL)
        AppLogger.log(TAG, "modelMode = ${modelMode}")

        // The lambda reads totalCoins when it runs, not when it is assigned.
        requestNotificationCB = {
            startGenerateByPixverse(totalCoins)
        }

        // true is the same flag showModelDialog passes when mode is 1, the prompt tab.
        vm.selectModel(getPromptModels()[0], true)

        binding.qualitySelected.setOnClickListener {
            showResolutionDialog()
        }
        binding.modelSelected.setOnClickListener {
            showModelDialog()
        }
        // 时长选择对话框
        binding.durationSelected.setOnClickListener {
            // If the resolution, its duration list or the model is missing, the click does
            // nothing.
            val resolutionBean = vm.selectedResolution.get() ?: return@setOnClickListener
            val durations = resolutionBean.durations ?: return@setOnClickListener
            val model = vm.selectedModel.get() ?: return@setOnClickListener

            // Preselects the first duration when none is chosen; the boolean is true only for
            // Sora2 Pro.
            DurationDialog(
                this,
                durations,
                vm.selectedDuration.get() ?: durations[0],
                model.name == "Sora2 Pro"
            ) { index ->
                vm.setDuration(durations[index])
            }.show()
        }
        // 画幅比例选择对话框
        binding.ratioSelected.setOnClickListener {
            // No dialog opens when the model has no ratios or no ratio is selected yet.
            val model = vm.selectedModel.get() ?: return@setOnClickListener
            val ratios = model.ratios ?: return@setOnClickListener
            val selectedRatio = vm.selectedRatio.get() ?: return@setOnClickListener

            RatioDialog(
                this,
                ratios,
                selectedRatio
            ) { position ->
                vm.setRatio(model.ratios[position])
            }.show()
        }
        // Kling 3.0 Mode 选择对话框
        binding.modeSelected.setOnClickListener {
            // With no mode selected, the first Kling 3.0 mode is preselected. A choice sets the
            // mode and then moves the resolution and duration into that mode's tier.
            val selectedMode = vm.selectedMode.get() ?: kling30ModeList[0]
            ModeDialog(
                this,
                kling30ModeList,
                selectedMode
            ) { position ->
                vm.setMode(kling30ModeList[position])
                resetKling30Resolution()
            }.show()
        }
        binding.swAudio.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(switchButton: SwitchButton?, isChecked: Boolean) {
                vm.setAudioEnabled(isChecked)
                // The lookup depends on the audio flag set just above, so that call must come
                // first or the previous audio tier would be picked.
                resetKling30Resolution()
            }
        })

        // The guards repeat the button enabling from pendingCountLive, so the count stays within
        // 1..2 even if a click arrives before the observer runs.
        binding.btnDecrease.setOnClickListener {
            if (vm.pendingCounter.get() > MIN_NUMBER) {
                vm.decrementPending()
            }
        }
        binding.btnIncrease.setOnClickListener {
            if (vm.pendingCounter.get() < MAX_NUMBER) {
                vm.incrementPending()
            }
        }

        // Glide downloads the URL as a file. imgPath is filled only in onResourceReady, so until
        // the download ends startGenerateByPixverse still sees an empty path and shows
        // errorNoImage.
        val photoUrl = intent.getStringExtra(photoUrlKey) ?: ""
        if (photoUrl.isNotEmpty()) {
            mBinding.ivClose.visibility = View.VISIBLE
            mBinding.ivPic.visibility = View.VISIBLE
            mBinding.tvAdd.visibility = View.GONE
            // Clears earlier generation state before the new photo loads.
            vm.resetState()
            Glide.with(this)
                .asFile()
                .load(photoUrl)
                .into(object : CustomTarget<File>() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?
                    ) {
                        // 加载完成后显示
                        Glide.with(this@CreateActivity).load(resource).into(mBinding.ivPic)
                        imgPath = resource.absolutePath
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // 这里可以处理清除资源的操作，通常无需处理
                    }
                })
        }

        // The retry path forces prompt mode and sets isRetry, which makes the vm.message observer
        // ignore messages. Because of that, putting the retry image into vm.message does not start
        // a generation. getPromptFragment returns null while no fragment tagged "f0" exists, and
        // then the prompt is not filled.
        val retryParam: ParamBean? = intent.getParcelableExtra(paramKey)
        if (retryParam != null) {
            mode = 1
            getPromptFragment()?.setPrompt(retryParam.promptText ?: "")
            settingDialog.setRetryData(retryParam.options)
            isRetry = true
            vm.message.value = retryParam.image
            Glide.with(this).load(retryParam.image)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mBinding.ivPic)
            // Retries hide the configuration block, so the model and options cannot be changed.
            binding!!.lyConfig.visibility = View.GONE
        }
        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this, 3, "fromClickCoins", featureName)
        }
        setTranslucentStatus()
        // Registration is what lets onMessageEvent receive the picked-photo events.
        EventBus.getDefault().register(this)
        // Template passed by the caller. initTab uses it to choose the starting tab, and dealBack
        // uses it to decide between finishing and resetting.
        temp = intent.getParcelableExtra("temp")
        AppLogger.log(TAG, "temp = ${temp}")

        // Seedance-only mode hides the tabs and starts in prompt mode.
        if (modelMode == MODEL_MODE_SEEDANCE_ONLY) {
            mBinding.dslTabLayout.visibility = View.GONE
            mode = 1
        }

        initTab()
        observe()
        binding.tvAdd.setOnClickListener {
            Analytics.event(
                this,
                "Create",
                mapOf("Create" to "Tovideo_upload")
            )
            // The picked photo arrives through onMessageEvent.
            clickUploadResources("image") {
                PhotoSelector.openPhotoSelectorSingle(this, pictureToHugOne) { }
            }
        }
        binding.ivClose.setOnClickListener {
            binding.ivPic.setImageResource(0)
            binding.ivClose.visibility = View.GONE
            binding.ivPic.visibility = View.GONE
            binding.tvAdd.visibility = View.VISIBLE
            imgPath = ""
        }
        // The analytics map is built when initView runs, so its model and resolution are the ones
        // selected at that moment.
        mBinding.vGenerate.bindClick(
            mapOf(
                "template_name" to "photo2video",
                "modelname" to (vm.selectedModel.get()?.name ?: ""),
                "resolution" to (vm.selectedResolution.get()?.resolution ?: "")
            )
        ) {
            // record runs before handleGenerate; the coroutine belongs to lifecycleScope and is
            // cancelled with the activity.
            record()
            lifecycleScope.launch {
                handleGenerate()
            }
        }
        binding.tvToReset.setOnClickListener {
            Analytics.event(
                this,
                "Create",
                mapOf("Create" to "Tovideo_reselect")
            )
            clickUploadResources("image") {
                PhotoSelector.openPhotoSelectorSingle(this, pictureToHugOne) { }
            }
        }
        binding.tvToLibrary.setOnClickListener {
            Analytics.event(
                this,
                "Create",
                mapOf("Create" to "Tovideo_selected")
            )
            // CLEAR_TOP with SINGLE_TOP reuses an existing DvMainActivity in the task and drops
            // the activities above it; "library" is sent as the type extra before this screen
            // finishes.
            val intent = Intent(this, DvMainActivity::class.java)
            intent.putExtra("type", "library")
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }
        binding.ivHome.setOnClickListener {
            Analytics.event(
                this,
                "Create",
                mapOf("Create" to "Tovideo_gohome")
            )
            // Same navigation as the library button, without the type extra.
            val intent = Intent(this, DvMainActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }
        // A local file path from the intent is shown directly and becomes imgPath, with no
        // download step.
        val path = intent.getStringExtra("path")
        from = 1
        showGuide()

        if (path != null) {
            imgPath = path
            binding.ivPic.setImageURI(Uri.fromFile(File(path)))
            binding.ivClose.visibility = View.VISIBLE
            binding.ivPic.visibility = View.VISIBLE
            binding.tvAdd.visibility = View.GONE
        }
        binding.ivBack.setOnClickListener {
            dealBack()
        }
    }

    /**
     * All observers are bound to this activity's lifecycle; most of them end by calling
     * calculateCoinAndShow, so any change of model, duration, resolution or count updates the
     * price.
     */
    private fun observe() {
        UserManager.coinMLD.observe(this) {
            // The background is chosen by the number of characters: 999 keeps the short one, and
            // 1000 switches to the long one.
            if (it.toString().length >= 4) {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coinBgLong)
            } else {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coinBgShort)
            }
            coin = it
            mBinding.tvCoin.text = it.toString()
        }
        vm.commonModelLive.observe(this) {
            binding!!.tvModel.text = it?.name
            // Seedance 2.0, Seedance 2.0 Fast and Kling 3.0 hide the quality row. The mode row and
            // audio row show only for Kling 3.0.
            val hideQuality = it?.name == "Seedance 2.0" || it?.name == "Seedance 2.0 Fast" || it?.name == "Kling 3.0"
            binding.qualitySelected.visibility =
                if (hideQuality) View.GONE else View.VISIBLE

            // The Sora guide appears at most once per model name, because the flag is closed right
            // after showing it.
            if (it?.name=="Sora2"){
                if (UserManager.getNeedShowGuide("Sora2")){
                    soraGuideDialog.show()
                    UserManager.closeNeedShowGuide("Sora2")
                }
            } else if (it?.name=="Sora2 Pro"){
                if (UserManager.getNeedShowGuide("Sora2 Pro")){
                    soraGuideDialog.show()
                    UserManager.closeNeedShowGuide("Sora2 Pro")
                }
            }
            binding.modeSelected.visibility =
                if (it?.name == "Kling 3.0") View.VISIBLE else View.GONE
            binding.lyAudioRow.visibility =
                if (it?.name == "Kling 3.0") View.VISIBLE else View.GONE
            calculateCoinAndShow()
        }
        vm.durationLive.observe(this) {
            binding.tvDuration.text = it?.duration
            calculateCoinAndShow()
        }
        vm.resolutionLive.observe(this) {
            AppLogger.log(TAG, "resolutionBean = $it")
            binding.tvResolution.text = it?.resolution
            calculateCoinAndShow()
            // The duration row is visible only when the current resolution carries a duration
            // list.
            if (it?.durations != null) binding.durationSelected.visibility =
                View.VISIBLE
            else binding.durationSelected.visibility = View.GONE
        }
        // A null ratio hides the ratio row instead of showing empty text.
        vm.ratioLive.observe(this) {
            if (it != null) {
                binding.tvRatio.text = it?.ratio
                binding.ratioSelected.visibility = View.VISIBLE
            } else {
                binding.ratioSelected.visibility = View.GONE
            }
        }
        vm.modeLive.observe(this) {
            binding.tvMode.text = it?.name
        }

        // Drives the counter text, the enabled state of both buttons and their on/off icons. For
        // example, at 2 the increase button is disabled and shows increaseOff.
        vm.pendingCountLive.observe(this) {
            mBinding.tvNumber.text = it.toString()
            binding.btnDecrease.isEnabled = it > MIN_NUMBER
            binding.btnIncrease.isEnabled = it < MAX_NUMBER
            AppLogger.log(
                TAG,
                "btnDecrease.isEnabled=${binding.btnDecrease.isEnabled}" +
                        ", btnIncrease.isEnabled = ${binding.btnIncrease.isEnabled}"
            )

            // 根据按钮状态设置图标
            if (binding.btnDecrease.isEnabled) {
                binding.btnDecrease.setImageResource(R.drawable.decreaseOn)
            } else {
                binding.btnDecrease.setImageResource(R.drawable.decreaseOff)
            }
            if (binding.btnIncrease.isEnabled) {
                binding.btnIncrease.setImageResource(R.drawable.increaseOn)
            } else {
                binding.btnIncrease.setImageResource(R.drawable.increaseOff)
            }

            calculateCoinAndShow()
        }

        // The value is compared with four markers from the view model. Each match returns to the
        // editing layout; originalCount also clears generateId to -1, and countAlt also refreshes
        // mainVM. Any other value leaves the screen as it is.
        vm.generatedCount.observe(this) {
            val originalCount = vm.originalCount()
            if (it == originalCount) {
                generateId = -1
                showEditing()
                return@observe
            }
            val countAlt = vm.countAlt()
            if (it == countAlt) {
                mainVM.refresh()
                showEditing()
                return@observe
            }
            val statusAlt = vm.statusAlt()
            if (it == statusAlt) {
                showEditing()
                return@observe
            }
            val statusAlt2 = vm.statusAlt2()
            if (it == statusAlt2) {
                showEditing()
                return@observe
            }
        }

        // Retries and "AppTimeError" are ignored, and an empty value clears the prompt. Any other
        // value is treated as the image reference: in mode 0 it starts template generation only
        // when the model is named "DV", and in other modes it records analytics and calls
        // generateByModel.
        vm.message.observe(this) {
            if (isRetry) return@observe
            when (it) {
                "AppTimeError" -> return@observe
                "" -> {
                    vm.clearPrompt()
                }

                else -> when (mode) {
                    0 -> {
                        val model = vm.selectedModel.get()
                        if (model?.name == "DV") {
                            dealTempGenerateByPixverse()
                        }
                    }
                    else -> {
                        // 使用 Kotlin 协程
                        lifecycleScope.launch {
                            record()
                            generateByModel()
                        }
                    }
                }
            }
        }

        // A null value is skipped. The listed negative codes each have their own handling, and any
        // other value is taken as the new task id.
        vm.errorCode.observe(this, Observer {
            AppLogger.log(TAG, "createId = $it")
            it ?: return@Observer
            when (it) {
                -424 -> {
                    hideLoading()
                    vm.resetState()
                    // Sends the user to the purchase page with "fromGenerate" as its source.
                    BuyProductActivity.openBuyActivity(
                        this,
                        3,
                        "fromGenerate",
                        featureName
                    )
                }

                -1 -> {
                    toast(getString(R.string.errorNoCoin))
                    hideLoading()
                    vm.clearPrompt()
                }

                -402 -> {
                    hideLoading()
                    toast(getString(R.string.errorOther))
                    vm.clearPrompt()
                }

                -436 -> {
                    // This code only records analytics; loading stays as it is.
                    lifecycleScope.launch {
                        record()
                    }
                }

                -437 -> {
                    hideLoading()
                    toast(getString(R.string.errorNoQuota))
                    vm.clearPrompt()
                }

                else -> {
                    // generateId must be set before polling starts, because the jobInfo observer
                    // matches results against it.
                    generateId = it
                    Logger.log("创建任务成功，返回id:$it")
                    if (modelMode == MODEL_MODE_SEEDANCE_ONLY) {
                        val model = vm.selectedModel.get()
                        if (model != null) {
                            if (model.name == "Seedance 2.0 Fast") {
                                Analytics.event(
                                    this, "seedance_create_result",
                                    mapOf("seedance_model" to "seedance_fast")
                                )
                            } else {
                                Analytics.event(
                                    this, "seedance_create_result",
                                    mapOf("seedance_model" to "seedance_basic")
                                )
                            }
                        }
                    }
                    hideLoading()
                    // The Job event goes out before polling, so subscribers learn the task id
                    // first.
                    EventBus.getDefault().post(Job(it))
                    vm.pollJob(it.toString())
                }
            }
        })
        // Only results whose id equals generateId as a string are handled. Status 1 refreshes
        // mainVM and posts the info; status 2 clears the prompt and posts it; other statuses are
        // ignored.
        vm.jobInfo.observe(this) {
            AppLogger.log(TAG, "jobInfo = $it")
            if (it == null) {
                return@observe
            }
            if (it.id == generateId.toString()) {
                if (it.status == 1) {
                    mainVM.refresh()
                    EventBus.getDefault().post(it)
                } else if (it.status == 2) {
                    vm.clearPrompt()
                    EventBus.getDefault().post(it)
                }
            }
        }
    }

    /**
     * Each setting is logged as its own "Image_tovideo_generate" event with one parameter; the
     * count is always sent, while a null model, resolution or duration is skipped.
     */
    private fun record() {
        val model = vm.selectedModel.get()
        if (model != null) {
            Analytics.event(this, "Image_tovideo_generate", mapOf("modelname" to model.name))
        }
        val resolution = vm.selectedResolution.get()
        if (resolution != null) {
            Analytics.event(this, "Image_tovideo_generate", mapOf("resolution" to resolution.resolution))
        }
        val duration = vm.selectedDuration.get()
        if (duration != null) {
            Analytics.event(this, "Image_tovideo_generate", mapOf("duration" to duration.duration))
        }
        val number = vm.pendingCounter.get()
        Analytics.event(this, "Image_tovideo_generate", mapOf("number" to number.toString()))
        if (modelMode == MODEL_MODE_SEEDANCE_ONLY) {
            val seedanceModel = vm.selectedModel.get()
            if (seedanceModel != null) {
                if (seedanceModel.name == "Seedance 2.0 Fast") {
                    Analytics.event(this, "seedance_create", mapOf("seedance_model" to "seedance_fast"))
                } else {
                    Analytics.event(this, "seedance_create", mapOf("seedance_model" to "seedance_basic"))
                }
            }
        }
    }

    /**
     * Resets view-model state and restores the create layout. The close icon reappears only when a
     * photo is still selected.
     */
    private fun showEditing() {
        vm.resetState()
        binding.layStatusCreate.visibility = View.VISIBLE
        binding.layStatusProcessing.visibility = View.GONE
        if (imgPath.isNotEmpty()) {
            binding.ivClose.visibility = View.VISIBLE
        }
        binding.tvCoin.visibility = View.VISIBLE
        binding.vGray.visibility = View.GONE
    }

    /**
     * Four pages highlight, in order, the add button, the config block, the help view and the
     * generate button. The first and last pages cannot be dismissed by tapping anywhere and use
     * their own next buttons. NewbieGuide decides from the "guide" label and the show count of 1
     * whether to display.
     */
    private fun showGuide() {
        val radio = resources.getDimensionPixelOffset(R.dimen.guide_round)
        val promptGuide = HighlightOptions.Builder()
            .setRelativeGuide(RelativeGuide(R.layout.guide_config, 80))
            .build()
        val addGuide = HighlightOptions.Builder()
            .setRelativeGuide(RelativeGuide(R.layout.guide_help, 80))
            .build()
        NewbieGuide.with(this)
            .setLabel("guide")
            .setShowCounts(1)
            .alwaysShow(false)
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        binding!!.tvAdd,
                        HighLight.Shape.ROUND_RECTANGLE,
                        radio,
                        0,
                        null
                    )
                    .setLayoutRes(R.layout.guide_upload, R.id.guide_upload_next)
                    .setEverywhereCancelable(false)
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLightWithOptions(
                        binding!!.lyConfig,
                        HighLight.Shape.ROUND_RECTANGLE,
                        radio,
                        0,
                        promptGuide
                    )
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLightWithOptions(
                        binding!!.vHelp1,
                        HighLight.Shape.ROUND_RECTANGLE,
                        radio,
                        0,
                        addGuide
                    )
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        binding!!.vGenerate,
                        HighLight.Shape.ROUND_RECTANGLE,
                        radio,
                        0,
                        null
                    )
                    .setLayoutRes(R.layout.guide_generate, R.id.guide_generate_next)
                    .setEverywhereCancelable(false)
            )
            .build()
            .show()
    }

    fun getCurrentFragment(): Fragment? {
        // Looks up the page by the tag "f" plus the pager's current item, and returns null when no
        // such fragment is attached.
        return supportFragmentManager.findFragmentByTag("f" + binding.fragmentContainer.currentItem)
    }

    fun getPromptFragment(): PromptFragment? {
        // Page 0 is expected to be the prompt page and page 1 the template page; a fragment of
        // another type yields null.
        val fragment = getFragmentAt(0)
        return if (fragment is PromptFragment) fragment else null
    }

    fun getTemplateFragment(): TemplateFragment? {
        val fragment = getFragmentAt(1)
        return if (fragment is TemplateFragment) fragment else null
    }

    fun getFragmentAt(position: Int): Fragment? {
        return supportFragmentManager.findFragmentByTag("f$position")
    }

    /**
     * Created on first use; refreshed after successful jobs, on some generatedCount values and on
     * every resume.
     */
    private val mainVM: DvMainViewModel by lazy {
        MainVmInitializer()
    }

    private fun initTab() {
        mBinding.dslTabLayout.tabLayoutConfig?.tabEnableTextBold = true

        mBinding.fragmentContainer.adapter = CreateFragmentAdapter(this)
        // Swiping is turned off, so pages change only through the tab layout.
        mBinding.fragmentContainer.isUserInputEnabled = false
        mBinding.dslTabLayout.setupViewPager(
            ViewPager2Delegate(
                mBinding.fragmentContainer, mBinding.dslTabLayout
            )
        )

        // mode changes only when the selected tab differs from the current mode: tab 1 sets 0
        // (template) and the other tab sets 1 (prompt). Each switch recolours both labels and
        // resets the model list through updateModelAndResolutionShow.
        mBinding.dslTabLayout.tabLayoutConfig?.onSelectItemView = { _, index, select, _ ->
            if (select) {
                from = 1
                Logger.log("onSelectItemView $index")

                if (index == 1) {
                    if (mode == 1) {
                        mBinding.tvTemplates.setTextColor(
                            ContextCompat.getColor(
                                this@CreateActivity,
                                R.color.colorSelected
                            )
                        )
                        mBinding.tvPrompt.setTextColor(
                            ContextCompat.getColor(
                                this@CreateActivity,
                                R.color.colorNormal
                            )
                        )
                        mode = 0
                        updateModelAndResolutionShow(mode)
                    }
                } else {
                    if (mode == 0) {
                        mBinding.tvTemplates.setTextColor(
                            ContextCompat.getColor(
                                this@CreateActivity,
                                R.color.colorNormal
                            )
                        )
                        mBinding.tvPrompt.setTextColor(
                            ContextCompat.getColor(
                                this@CreateActivity,
                                R.color.colorSelected
                            )
                        )
                        mode = 1
                        updateModelAndResolutionShow(mode)
                    }
                }
            }
            false
        }

        // The tab switch is posted so it runs after the layout pass. With no template the prompt
        // tab opens, and with one the template tab opens.
        if (temp == null) {
            mode = 1
            binding!!.dslTabLayout.post {
                mBinding.dslTabLayout.setCurrentItem(0)
            }
        } else {
            // Applied only if the template fragment already exists at this point.
            getTemplateFragment()?.setDefaultPosition = false
            mode = 0
            mBinding.dslTabLayout.post {
                mBinding.dslTabLayout.setCurrentItem(1)
            }
        }
    }

    /**
     * Sends the current image reference, the prompt fragment's text and featureId; nothing happens
     * when the fragment or its prompt is null.
     */
    fun dealPromptGenerate() {
        AppLogger.log("CreateActivity", "dealPromptGenerate: ")
        getPromptFragment()?.getPrompt()?.let {
            vm.generateAfterTranslate(vm.message.value ?: "", it, featureId)
        }
    }

    /**
     * Uses the selected template's prompt text and template id; nothing happens when there is no
     * template fragment or no config data.
     */
    fun dealTempGenerateByPixverse() {
        getTemplateFragment()?.getConfigData()?.let {
            val prompt = it.prompt_text
            Analytics.event(
                this,
                "Image_tovideo_generate",
                mapOf("templateName" to it.name)
            )
            val templateId = it.template_id
            vm.genereateByPixverse(prompt, vm.message.value ?: "", templateId, featureId)
        }
    }

    /**
     * hideCoin uses the same five model names that calculateCoinAndShow prices by duration, so
     * their resolution list is shown without coin figures.
     */
    private fun showResolutionDialog() {
        val model = vm.selectedModel.get() ?: return
        val promptModels =
            if (mode == 1) {
                getPromptModels()
            } else {
                modelsOnlyDV
            }
        val hideCoin = (model.name in listOf(
            "Sora2",
            "Sora2 Pro",
            "Seedance 2.0",
            "Seedance 2.0 Fast",
            "Kling 3.0"
        ))
        AppLogger.log(TAG, "hideCoin = $hideCoin")
        val resolutions = vm.selectedModel.get()?.supportedResolutions ?: promptModels[0].supportedResolutions
        // 决策当前选中分辨率
        var initialSelected: ResolutionBean = vm.selectedResolution.get() ?: promptModels[0].supportedResolutions[1]
        ResolutionDialog(
            this, resolutions, initialSelected, hideCoin
        ) { position ->
            vm.setResolution(vm.selectedModel.get()?.supportedResolutions?.get(position))
        }.show()
    }

    /**
     * 模型选择对话框
     */
    private fun showModelDialog() {
        // The mode is copied locally, so the callback uses the tab that was active when the dialog
        // opened.
        val mode = this.mode
        val currentModels = when (mode) {
            1 -> getPromptModels()
            else -> modelsOnlyDV
        }
        ModelDialog(
            this,
            currentModels,
            vm.selectedModel.get() ?: currentModels[0]
        ) { position ->
            vm.selectModel(currentModels[position], mode == 1)
            // Kling 3.0的特殊处理
            if (currentModels[position].name == "Kling 3.0") {
                vm.setMode(kling30ModeList[0])
                vm.setResolution(resolutionsKling30Std[0])
                vm.setDuration(resolutionsKling30Std[0].durations?.getOrNull(0))
            } else {
                vm.setMode(null)
            }
            vm.setAudioEnabled(false)
            binding.swAudio.isChecked = false
        }.show()
    }

    /**
     * The checks run on the caller's thread before any work. A missing image, a missing template
     * in mode 0 or a blank trimmed prompt in mode 1 shows a toast and stops; spend is only logged.
     */
    internal fun startGenerateByPixverse(spend: Int) {
        if (imgPath.isEmpty()) {
            toast(getString(R.string.errorNoImage))
            hideLoading()
            return
        }
        AppLogger.log(TAG, "mode = $mode")
        val templateFragment = getTemplateFragment()
        val promptFragment = getPromptFragment()
        val prompt = promptFragment?.getPrompt()?.trim() ?: ""
        if (mode == 0) {
            // When the template fragment is absent this check passes.
            if (templateFragment != null && templateFragment.selectedItem == null) {
                toast(getString(R.string.errorNoTemplate))
                hideLoading()
                return
            }
        } else if (mode == 1) {
            AppLogger.log(TAG, "prompt = $prompt")
            if (prompt.isEmpty()) {
                toast(getString(R.string.errorNoPrompt))
                hideLoading()
                return
            }
        }
        // The sensitive-word check, decode, padding and upload run on Dispatchers.Default; toasts
        // go back through Dispatchers.Main.
        lifecycleScope.launch(Dispatchers.Default) {
            showLoading()
            if (mode == 1) {
                // A true result stops generation with errorSensitive; the lambda hands its value
                // to vm.setPrompt.
                val check = PromptUtils.checkSensitive2(prompt){
                    vm.setPrompt(it)
                }
                if (check) {
                    withContext(Dispatchers.Main) {
                        toast(getString(R.string.errorSensitive))
                        hideLoading()
                    }
                    return@launch
                }
            }
            // 解码原始图片
            val originalBitmap = BitmapFactory.decodeFile(imgPath)
            // BitmapFactory returns null for a file it cannot decode, and that case ends here with
            // errorDecode.
            if (originalBitmap == null) {
                withContext(Dispatchers.Main) {
                    toast(getString(R.string.errorDecode))
                    hideLoading()
                }
                return@launch
            }
            val needAddHeight = getNeedAddHeight(originalBitmap)
            AppLogger.log("CreateActivity", "generateByOne: originalBitmap.height = ${originalBitmap.height},needAddHeight = $needAddHeight")
            // The image gets equal bands above and below. For example, height 1000 with
            // needAddHeight 140 gives 1280, and the drawing starts at y 140, leaving 140 unpainted
            // rows at the top and bottom.
            val newHeight = originalBitmap.height + (2 * needAddHeight).toInt() // 上下各增加需要增加高度
            val newBitmap = Bitmap.createBitmap(originalBitmap.width, newHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            canvas.drawBitmap(originalBitmap, 0f, needAddHeight.toFloat(), null)
            // 保存新图片到临时目录
            val tempFile = File(cacheDir, tempPng)
            // Written as JPEG at quality 95; use closes the stream even if compress throws.
            FileOutputStream(tempFile).use { out ->
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
            }
            withContext(Dispatchers.Main) {
                AppLogger.log(TAG, "startGenerateByPixverse: spend = $spend")
            }
            // The upload starts only after the file is fully written and closed.
            vm.uploadFileToOss(tempFile.absolutePath)
        }
    }

    /**
     * The same listeners are set again in both branches. Mode 1 selects the first prompt model,
     * and mode 0 selects the first DV model with the flag false, which replaces any earlier
     * choice.
     */
    private fun updateModelAndResolutionShow(index: Int) {
        if (index == 1) {
            binding.qualitySelected.setOnClickListener {
                showResolutionDialog()
            }
            binding.modelSelected.setOnClickListener {
                showModelDialog()
            }
            vm.selectModel(getPromptModels()[0], true)
        } else {
            vm.selectModel(modelsOnlyDV[0], false)
            binding.qualitySelected.setOnClickListener {
                showResolutionDialog()
            }
            binding.modelSelected.setOnClickListener {
                showModelDialog()
            }
        }
    }

    /**
     * Runs on the main thread and handles only events for which isOk() is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {
        AppLogger.log(TAG, "onMessageEvent: event = $event,from = $from")
        if (event.isOk()) {
            val model = vm.selectedModel.get()
            // Veo3 Fast photos go through cropping first, and imgPath is set later in
            // onActivityResult.
            if (model?.name == "Veo3 Fast") {
                // 首先执行裁剪操作
                val path = event.data().path
                val uri = Uri.fromFile(File(path))
                val destinationUri = Uri.fromFile(
                    File(
                        cacheDir, UUID.randomUUID().toString().substring(0, 8) + File(path).name
                    )
                )
                // 将原始URI和目标URI传递给UCrop
                UCrop.of(uri, destinationUri).withOptions(UCrop.Options().apply {
                    // 设置裁剪的选项
                    setHideBottomControls(false)
                    setFreeStyleCropEnabled(false)
                    setShowCropFrame(false)
                    setAllowedGestures(1, 0, 1)
                    setShowCropGrid(false)
                    // Offers 9:16 and 16:9, with the first option, 9:16, selected at start.
                    setAspectRatioOptions(
                        0, AspectRatio(null, 9f, 16f), AspectRatio(null, 16f, 9f)
                    )
                    setToolbarColor(getColor(R.color.toolbarColor))
                    setStatusBarColor(getColor(R.color.colorSelected))
                    // The cropped result is capped at 4000 by 4000 pixels.
                    withMaxResultSize(4000, 4000)
                }).start(this, 10232)

            } else {
                val picture = event.data()
                // Glide skips memory and disk cache here, so each load reads the file again. The
                // preview loads from picture.uri, while imgPath takes picture.path.
                if (from == 1) {
                    Analytics.event(
                        this,
                        "Home",
                        mapOf("Home" to "Home_generate")
                    )
                    mBinding.ivClose.visibility = View.VISIBLE
                    mBinding.ivPic.visibility = View.VISIBLE
                    mBinding.tvAdd.visibility = View.GONE
                    Glide.with(this).load(Uri.fromFile(File(picture.uri)))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mBinding.ivPic)
                    imgPath = picture.path
                    vm.resetState()
                } else {
                    Analytics.event(
                        this,
                        "Home",
                        mapOf("Home" to "Tovideo_photopop")
                    )
                }
            }
        }
    }

    /**
     * Only request 10232, the crop started in onMessageEvent, with RESULT_OK is handled. A null
     * intent or a missing output URI leaves imgPath unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10232 && resultCode == RESULT_OK) {
            if (data == null) {
                return
            }
            // 处理裁剪成功的情况
            val resultUri = UCrop.getOutput(data)
            if (resultUri != null) {
                val file = resultUri.path?.let { File(it) }
                if (file != null) {
                    // 启动协程进行后台任务
                    lifecycleScope.launch(Dispatchers.Default) {
                        imgPath = file.absolutePath  // 处理裁剪后的图片
                    }
                }
            }
        }
    }

    /**
     * The back key is consumed after dealBack, so it never reaches the default handling that would
     * finish the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealBack()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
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

    override fun getViewBinding(): ActivityCreateBinding {
        return ActivityCreateBinding.inflate(layoutInflater)
    }
}

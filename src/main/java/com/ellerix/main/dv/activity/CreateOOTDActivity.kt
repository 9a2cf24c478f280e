/*
 * Runs a generation screen where the user picks a template from a horizontal list, watches its
 * preview video, uploads one image, chooses model, resolution and request count, and then starts
 * paid generation. initView turns the intent's FeatureFunctionBean list into parallel lists
 * (ootds, thumbnailUrls, videoUrls and, for the getRange8xx types, veoBeans), and all of them are
 * addressed by the one index currentPosition. A picked picture arrives through EventBus in
 * onMessageEvent. For getRange8xx types it first goes through a UCrop step that returns in
 * onActivityResult; otherwise it goes straight into the view model's image slots. The generate
 * click checks the coin balance, dealImage pads the image into a cached JPEG, and generate asks
 * the view model for one job per requested count. From then on the integer codes on vm.stateLive,
 * which jobInfo also updates, switch the layout between editing, generating, success and failure.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.ellerix.main.databinding.ActivityCreateOotdBinding
import com.ellerix.main.dv.adapter.FeatureResourceAdapter
import com.ellerix.main.dv.adapter.OOTDAdapter
import com.ellerix.main.dv.bean.CommonFunParamBean
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.dv.bean.OOTDBean
import com.ellerix.main.dv.dialog.CreateOOTDGuideDialog
import com.ellerix.main.dv.dialog.EarlyTipDialog
import com.ellerix.main.dv.dialog.ModelDialog
import com.ellerix.main.dv.dialog.ResolutionDialog
import com.ellerix.main.model.UserManager
import com.kelin.photoselector.model.Picture
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import com.ellerix.main.R
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.bean.AppLogger
import app.event.AiMsgEvent
import app.transition.SharedElementController
import app.util3.TemplateEvents.bindClick
import app.util3.CodeTable
import app.util3.NumberAnimator
import files.FileUtils
import app.support.ImageLoader
import app.dv.viewmodel.CreatePixverseVideoViewModel
import app.dv.viewmodel.DvMainViewModel
import app.util5.NetworkState
import app.util5.StatisticsUtil
import app.ui.RightDividerDecoration
import app.ui.SureLeaveDialog

/**
 * The type value read from the intent decides which model list, default resolution, crop step and
 * generate call this screen uses, by testing it against CodeTable.getRange() and
 * CodeTable.getRange8xx().
 */
class CreateOOTDActivity : BasicActivity<ActivityCreateOotdBinding>() {
    /**
     * Kotlin would generate getType/setType for this property, and those would clash on the JVM
     * with the explicit getType and setType below; renaming the property accessors to typeField
     * avoids that clash.
     */
    @get:JvmName("typeField") @set:JvmName("typeField")
    var type: Int = 0

    /**
     * Activity-scoped view model that holds the uploaded image paths, the selected model and
     * resolution, the request count, the progress and the numeric state code that drives the whole
     * UI.
     */
    private val vm: CreatePixverseVideoViewModel by lazy {
        ViewModelProvider(this)[CreatePixverseVideoViewModel::class.java]
    }
    val guideDialog: CreateOOTDGuideDialog by lazy {
        CreateOOTDGuideDialog(this)
    }

    /**
     * Refreshed in onResume and again when generation enters state 6.
     */
    private val mainVM: DvMainViewModel by lazy { ViewModelProvider(this)[DvMainViewModel::class.java] }

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }

    /**
     * Index into ootds, thumbnailUrls, videoUrls and veoBeans at once; the lists stay aligned
     * because initView fills them from the same intent list in the same order.
     */
    var currentPosition = 0

    val ootds = mutableListOf<OOTDBean>()
    /**
     * Filled only for getRange8xx types, one bean per template; generate reads it only for those
     * types.
     */
    private val veoBeans = mutableListOf<CommonFunParamBean>()
    private var fromNetwork = false

    private var ootdAdapter: OOTDAdapter? = null

    private val thumbnailUrls: MutableList<String> = mutableListOf()
    private val videoUrls: MutableList<String> = mutableListOf()
    /**
     * Cost of the next generation: resolution coin multiplied by request count, set by
     * calculateCoinAndShow and compared with coin on the generate click.
     */
    private var totalCoins = 0
    /**
     * Latest balance pushed from UserManager.coinMLD; generate animates the counter down from this
     * value.
     */
    private var coin = 0L
    private var resourceAdapter: FeatureResourceAdapter? = null
    /**
     * -1 means no resource item is selected; the reset and close handlers return it to -1.
     */
    private var currentResourPosition = -1

    private val tipDialog: EarlyTipDialog by lazy {
        EarlyTipDialog(this, getString(R.string.ai_early_tip))
    }

    /**
     * Called from initView after the default model and resolution are chosen, so the LiveData
     * observers receive those values once the activity is started and the price is shown right
     * away.
     */
    private fun setObserve() {
        UserManager.coinMLD.observe(this) {
            // Four or more digits switch to the wider background, for example 1000 uses
            // coin_bg_large and 999 uses coin_bg_small.
            if (it.toString().length >= 4) {
                binding.tvCoin.background =
                    resources.getDrawable(R.drawable.coin_bg_large)
            } else {
                binding.tvCoin.background =
                    resources.getDrawable(R.drawable.coin_bg_small)
            }
            coin = it
            binding.tvCoin.text = it.toString()
        }
        vm.progress.observe(this) {
            binding.tvProgress.text = "$it%"
        }
        // An empty path means no image, so the picker prompt is shown and the preview is cleared;
        // the reset and close buttons set "" to get back here.
        vm.image1Live.observe(this) {
            if (it.isEmpty()) {
                binding.ivToselect.visibility = View.VISIBLE
                binding.ivAdd.visibility = View.VISIBLE
                binding.tvToselect.visibility = View.VISIBLE
                binding.ivSelected.visibility = View.GONE
                binding.pv1.setImageDrawable(null)
                binding.ivClose1.visibility = View.GONE
            } else {
                binding.ivToselect.visibility = View.GONE
                binding.ivAdd.visibility = View.GONE
                binding.tvToselect.visibility = View.GONE
                binding.ivSelected.visibility = View.VISIBLE
                binding.ivClose1.visibility = View.VISIBLE
                if (fromNetwork) {
                    ImageLoader.loadRoundedCenterCrop(binding.pv1, it, resources.getDimensionPixelOffset(R.dimen.thumb_size))
                } else {
                    ImageLoader.loadRoundedCenterCrop(binding.pv1, it, resources.getDimensionPixelOffset(R.dimen.thumb_size))
                }
            }
        }
        // Model, resolution and count observers all recompute the price, so any of the three
        // changing updates the generate button text.
        vm.modelLive.observe(this) {
            binding.tvModel.text = it?.name
            calculateCoinAndShow()
        }

        vm.resolutionLive.observe(this) {
            binding.tvResolution.text = it?.resolution
            calculateCoinAndShow()
        }
        vm.requestCountLive.observe(this) {
            binding.tvNumber.text = it.toString()
            // 更新按钮状态
            binding.btnDecrease.isEnabled = it > MIN_NUMBER
            // With MIN_NUMBER 1 and MAX_NUMBER 2, a count of 1 enables only increase and a count
            // of 2 enables only decrease.
            binding.btnIncrease.isEnabled = it < MAX_NUMBER
            if (binding.btnDecrease.isEnabled) {
                binding.btnDecrease.setImageResource(R.drawable.decrease_on)
            } else {
                binding.btnDecrease.setImageResource(R.drawable.decrease_off)
            }
            if (binding.btnIncrease.isEnabled) {
                binding.btnIncrease.setImageResource(R.drawable.increase_on)
            } else {
                binding.btnIncrease.setImageResource(R.drawable.increase_off)
            }
            calculateCoinAndShow()
        }
        // state codes reported by the view model while uploading and generating
        vm.stateLive.observe(this) {
            when (it) {
                // Back to editing: restores the banner unless the screen is short, stops progress
                // and the result animation, and hides the touch blocker; reached from reset and
                // from back while in state 6.
                0 -> {
                    if (!isShortScreen()) mBinding.banner.visibility = View.VISIBLE
                    mBinding.indicator.visibility = View.VISIBLE
                    hideLoading()
                    vm.stopProgress()
                    vm.resetState()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.INVISIBLE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                }

                // Set by generate; the visible vTouch has an empty click listener, so it swallows
                // taps while the request is being sent.
                1 -> {
                    showLoading()
                    binding.vTouch.visibility = View.VISIBLE
                }

                // Codes 2 and 4 both toast generate_fail and call UserManager.videoFreeReduce, as
                // the dealImage failure path does for non-VIP users; code 3 toasts the same
                // message without that call.
                2 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    toast(getString(R.string.generate_fail))
                    UserManager.videoFreeReduce()
                }

                3 -> {
                    hideLoading()
                    vm.resetState()
                    binding.vTouch.visibility = View.GONE
                    toast(getString(R.string.generate_fail))
                }

                4 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    toast(getString(R.string.generate_fail))
                    UserManager.videoFreeReduce()
                }

                // Hides progress and opens the purchase page, tagged with the current featureName.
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

                // Codes 9 and 12 differ only in the message shown, generate_fail_3 or
                // generate_fail_2.
                9 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.generate_fail_3))
                }

                12 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.generate_fail_2))
                }

                // Generation is running: shows the result layout with the padded image read back
                // from the cache file. Memory and disk caching are off because the file name never
                // changes, so a cached copy could show an earlier image. A looping generating
                // animation plays.
                6 -> {
                    mBinding.banner.visibility = View.GONE
                    mBinding.indicator.visibility = View.GONE
                    mainVM.refresh()
                    mainVM.refreshTemplates()
                    binding.vTouch.visibility = View.GONE
                    hideLoading()
                    Glide.with(this)
                        .load(File(cacheDir, getTempPng()))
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
                    mBinding.tvResult.text = getString(R.string.generating)
                    binding.lottieLoading.playAnimation()
                }

                // Codes 7, 14 and 13 all end in showFail; 14 and 13 toast a specific message
                // first.
                7 -> {
                    showFail()
                }

                14 -> {
                    toast(getString(R.string.generate_fail_2))
                    showFail()
                }

                13 -> {
                    toast(getString(R.string.generate_fail_3))
                    showFail()
                }

                8 -> {
                    showSuccess()
                }

                // Code 10 just unblocks the screen, while 11 also toasts generate_fail_4.
                10 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    hideLoading()
                }

                11 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    toast(getString(R.string.generate_fail_4))
                    hideLoading()
                }
            }
        }
        // Maps the job result onto a state only while the screen is in state 6. Status 1 goes to
        // 8; status 2 with error_code 1 goes to 13, with 2 goes to 14, and with anything else goes
        // to 7. For example, status 2 with error_code 2 leads to a generate_fail_2 toast and the
        // failure layout. Both statuses are posted to EventBus whatever the state; other statuses
        // are ignored.
        vm.jobInfo.observe(this) {
            if (it == null) return@observe
            if (it.status == 1) {// 1 success, 2 fail
                if (vm.state.get() == 6) {
                    vm.updateState(8)
                }
                EventBus.getDefault().post(it)
            } else if (it.status == 2) {
                if (vm.state.get() == 6) {
                    when (it.error_code) {
                        1 -> {
                            vm.updateState(13)
                        }

                        2 -> {
                            vm.updateState(14)
                        }

                        else -> {
                            vm.updateState(7)
                        }
                    }
                }
                EventBus.getDefault().post(it)
            }
        }
    }

    /**
     * May be null, so every use below goes through a safe call.
     */
    private val transitionTargetManager: SharedElementController? by lazy {
        SharedElementController.fromActivity(this)
    }

    override fun initView() {
        // A missing extra gives type 0.
        val curType = intent.getIntExtra(typeKey, 0)
        AppLogger.log(TAG, "current feature type = $curType")
        type = curType
        // API 33 added the typed getter; older versions use the untyped overload.
        val iList = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra(ootdListKey, FeatureFunctionBean::class.java)
        } else {
            intent.getParcelableArrayListExtra<FeatureFunctionBean>(ootdListKey)
        }
        iList?.forEach {
            val ootdBean = OOTDBean().apply {
                this.id = it.id.toString()
                this.name = it.name
                this.name_en = it.getNameEn()
                this.type = it.type
                this.image = it.thumbnail
                this.android_current_version = it.android_current_version
                this.current_version = it.current_version
                // Takes the default_value of the param named "prompt", or "" when there is none;
                // template_id is parsed as a Long, and a missing or non-numeric value such as
                // "abc" gives 0.
                this.prompt = it.param.firstOrNull {
                    it.name == "prompt"
                }?.default_value ?: ""
                this.template_id = it.param.firstOrNull {
                    it.name == "template_id"
                }?.default_value?.toLongOrNull() ?: 0L
            }
            ootds += ootdBean
        }
        // These loops append in the same order as ootds, so thumbnailUrls[i] and videoUrls[i]
        // belong to ootds[i].
        iList?.forEach {
            thumbnailUrls += it.thumbnail
        }
        iList?.forEach {
            videoUrls += it.video
        }
        binding.ivThumb.setOnClickListener {
            binding.ivThumb.visibility = View.GONE
        }
        // getRange types start on the first model and its second resolution, so that model must
        // offer at least two resolutions; they also show tvPick, which opens the guide dialog
        // later.
        if (type in CodeTable.getRange()) {
            binding.tvPick.visibility = View.VISIBLE
            binding.tvPick.text = getString(R.string.pick)
            vm.selectModel(modelsOnlyDV[0])
            vm.selectResolution(modelsOnlyDV[0].supportedResolutions[1])
            binding.qualitySelected.setOnClickListener {
                // The dialog lists the current model's resolutions, and the callback index is
                // applied to the same list, so the choice maps back correctly.
                val resolutions = vm.selectedModel.get()?.supportedResolutions ?: modelsOnlyDV[0].supportedResolutions
                ResolutionDialog(
                    this,
                    resolutions,
                    vm.selectedResolution.get() ?: modelsOnlyDV[0].supportedResolutions[1]
                ) {
                    vm.selectResolution(resolutions[it])
                }.show()
            }
            binding.modelSelected.setOnClickListener {
                ModelDialog(this, modelsOnlyDV,vm.selectedModel.get() ?: modelsOnlyDV[0]) {
                    vm.selectModel(modelsOnlyDV[it])
                }.show()
            }
        } else if (type in CodeTable.getRange8xx()) {
            binding.tvPick.visibility = View.GONE
            vm.selectModel(modelsOnlyVeo3[0])
            vm.selectResolution(modelsOnlyVeo3[0].supportedResolutions[0])
            binding.qualitySelected.setOnClickListener {
                val resolutions = vm.selectedModel.get()?.supportedResolutions ?: modelsOnlyVeo3[0].supportedResolutions
                ResolutionDialog(
                    this,
                    resolutions,
                    vm.selectedResolution.get() ?: modelsOnlyVeo3[0].supportedResolutions[0]
                ) {
                    vm.selectResolution(resolutions[it])
                }.show()
            }
            binding.modelSelected.setOnClickListener {
                ModelDialog(this, modelsOnlyVeo3,vm.selectedModel.get() ?: modelsOnlyVeo3[0]) {
                    vm.selectModel(modelsOnlyVeo3[it])
                }.show()
            }
            iList?.forEach {
                val v = CommonFunParamBean()
                // Copies only the params named model, enhance_prompt and prompt; every other param
                // name is ignored.
                it.param.forEach {
                    when (it.name) {
                        "model" -> {
                            v.model = it.default_value
                        }

                        "enhance_prompt" -> {
                            v.enhance_prompt = it.default_value
                        }

                        "prompt" -> {
                            v.prompt = it.default_value
                        }
                    }
                }
                // One bean is added per template even when no param matches, which keeps veoBeans
                // aligned with ootds.
                veoBeans += v
            }
        }
        // The bounds are checked here as well as through isEnabled, so the count stays between
        // MIN_NUMBER and MAX_NUMBER.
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
        binding.ivSound.setImageResource(if (isMuted) R.drawable.sound_off else R.drawable.sound_on)
        // The toggle is persisted through UserManager and applied to the current player; a player
        // created later reads isMuted when it is built.
        binding.ivSound.setOnClickListener {
            isMuted = !isMuted
            UserManager.setMuted(isMuted)
            exoPlayer?.volume = if (isMuted) 0f else 1f // 0f为静音，1f为正常音量
            binding.ivSound.setImageResource(if (isMuted) R.drawable.sound_off else R.drawable.sound_on)
        }
        // Binds ivThumb as the "IMAGE" shared element; the toolbar appears when the transition
        // ends, or at once below when myAnimationFlag is off.
        transitionTargetManager?.bindView("IMAGE", binding.ivThumb)
        transitionTargetManager?.startTransition(
            150,
            false,
            500,
            null,
            onEnd = {
                binding.toolbar.visibility = View.VISIBLE
            })
        if (!myAnimationFlag) {
            binding.toolbar.visibility = View.VISIBLE
        }
        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this, from = "fromClickCoins", featureName = featureName)
        }
        // The empty listener makes vTouch consume clicks whenever it is visible, which blocks the
        // controls underneath.
        binding.vTouch.setOnClickListener {}
        AppLogger.log(TAG, "initView: height / width = ${(resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.widthPixels)}")
        if (isShortScreen()) {
            binding.banner.visibility = View.GONE
        }
        setTranslucentStatus()
        // Registered before any picture event can arrive and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        setObserve()
        if (type in CodeTable.getRange()) {
            binding.tvPick.setOnClickListener {
                guideDialog.show()
            }
        }
        // Clears both image slots, returns to state 0 and clears the resource selection;
        // notifyItemChanged on the old item with payload -1 redraws only that row.
        binding.tvToReset.setOnClickListener {
            vm.setImage1("")
            vm.setImage2("")
            vm.updateState(0)
            selectorUtil.reset()
            resourceAdapter?.let {
                val tmp = it.currentItem
                it.currentItem = -1
                currentResourPosition = -1
                it.notifyItemChanged(tmp, -1)
            }
        }
        binding.ivHome.setOnClickListener {
            finishAnimation()
        }
        binding.tvToLibrary.setOnClickListener {
            val intent = Intent(this, DvMainActivity::class.java)
            intent.putExtra("type", "library")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }
        binding.ivClose1.setOnClickListener {
            vm.setImage1("")
            resourceAdapter?.let {
                val tmp = it.currentItem
                it.currentItem = -1
                currentResourPosition = -1
                it.notifyItemChanged(tmp, -1)
            }
        }
        binding.ivToselect.setOnClickListener {
            // The picked picture comes back through onMessageEvent.
            clickUploadResources("image", OotdSelectAction(this))
        }
        val templateName = ootds.getOrNull(currentPosition)?.name_en ?: ""
        binding.vGenerate.bindClick(
            mapOf(
                "template_name" to templateName,
                "modelname" to (vm.selectedModel.get()?.name ?: ""),
                "resolution" to (vm.selectedResolution.get()?.resolution ?: "")
            )
        ) {
            // On click: getRange8xx types log a statistics event; no image gives a toast;
            // otherwise a balance of at least totalCoins proceeds to dealImage, and a lower one
            // opens the purchase page. For example, a balance of 30 against a cost of 20 × 2 = 40
            // opens the purchase page.
            if (getType() in CodeTable.getRange8xx()) {
                val name = ootds.getOrNull(currentPosition)?.name_en ?: ""
                StatisticsUtil.onEvent(this, "Veo3_generate", mapOf("TemplateName" to name))
            }
            if (vm.uploadImage1.get().isEmpty()) {
                toast(getString(R.string.please_upload_image))
                return@bindClick
            }
            if (coin >= totalCoins) {
                if (!UserManager.isVip()) {
                    UserManager.videoFreeAdd()
                }
                dealImage()
            } else {
                BuyProductActivity.openBuyActivity(this, from = "fromGenerate", featureName = featureName)
            }
        }

        requestNotificationCB = { generate() }

        binding.ivBack.setOnClickListener {
            dealBack()
        }
        binding.rvOotd.addItemDecoration(
            RightDividerDecoration(
                resources.getDimensionPixelOffset(R.dimen.thumb_size)
            )
        )
        binding.rvOotd.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The adapter's selection callback returns onSelectedOOTD's result, which is always true.
        ootdAdapter = OOTDAdapter(ootds) {
            return@OOTDAdapter onSelectedOOTD(it)
        }
        binding.rvOotd.adapter = ootdAdapter
        // The start index comes from the intent, default 0, and must lie inside the list, because
        // thumbnailUrls and videoUrls are indexed directly.
        val iCurrentPosition = intent.getIntExtra(ootdIndexKey, 0)
        currentPosition = iCurrentPosition
        ootdAdapter?.currentItem = iCurrentPosition
        ootdAdapter?.notifyDataSetChanged()
        setThumbnail(thumbnailUrls[iCurrentPosition])
        setPlayVideo(videoUrls[iCurrentPosition])
        // Falls back to "OOTD" for getRange types and "Veo3" otherwise when there is no entry or
        // its name_en is null.
        featureName = ootds.getOrNull(iCurrentPosition)?.name_en ?: (if (type in CodeTable.getRange()) "OOTD" else "Veo3")
        // Posting defers the scroll until the RecyclerView has been laid out.
        binding.rvOotd.post {
            lifecycleScope.launch {
                binding.rvOotd.scrollToPosition(currentPosition)
            }
        }
        // showLoading does nothing without a network connection; the state handlers hide it again.
        showLoading()
    }

    /**
     * Attached once when the player is created: playback follows resume and pause, and the player
     * is released on destroy.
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

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is routed through dealBack and consumed, so the system never finishes the activity
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * While generating (state 6), back returns to editing; otherwise a chosen image triggers the
     * leave confirmation, and with no image the screen closes.
     */
    private fun dealBack() {
        if (vm.state.get() == 6) {
            vm.updateState(0)
        } else {
            if (vm.uploadImage1.get().isNotEmpty() || vm.uploadImage2.get().isNotEmpty()) {
                leaveDialog.show()
            } else {
                finishAnimation()
            }
        }
    }

    private val leaveDialog: SureLeaveDialog by lazy {
        SureLeaveDialog(this) {
            finishAnimation()
        }
    }
    private var isMuted = UserManager.isMuted()

    /**
     * Fixed name in cacheDir, so each dealImage overwrites the previous file and state 6 reads the
     * newest one.
     */
    private val tempPng = "temp3.jpeg"
    fun getTempPng(): String {
        return tempPng
    }

    /**
     * True until the first STATE_READY callback, which gets the longer thumbnail delay.
     */
    private var isFirst = true

    /**
     * The player is built only on the first call; later calls just replace the media item.
     * getRange8xx types use fit resize so the whole video shows.
     */
    private fun setPlayVideo(url: String) {
        if (type in CodeTable.getRange8xx()) {
            binding.banner.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
        AppLogger.log(TAG, "url is $url")
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(this)
                .setMediaSourceFactory(createMediaSourceFactory())
                .build()
            lifecycle.addObserver(playerObserver)
            exoPlayer?.playWhenReady = true
            exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
            binding.banner.player = exoPlayer
            exoPlayer?.volume = if (isMuted) 0f else 1f // 0f为静音，1f为正常音量
            exoPlayer?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    AppLogger.log(
                        TAG,
                        "onPlaybackStateChanged playbackState is $playbackState"
                    )
                    // While buffering, the thumbnail covers the video after 200 ms; once ready, it
                    // is hidden after 600 ms the first time and 200 ms afterwards.
                    if (playbackState == ExoPlayer.STATE_BUFFERING) {
                        AppLogger.log(TAG, "STATE_BUFFERING")
                        binding.ivThumb.postDelayed({
                            binding.ivThumb.visibility = View.VISIBLE
                        }, 200)
                    } else if (playbackState == ExoPlayer.STATE_READY) {
                        AppLogger.log(
                            TAG,
                            "Player.STATE_READY update ivThumb to gone ${Thread.currentThread().name}"
                        )
                        // the first ready state waits longer before hiding the thumbnail
                        val delay = if (isFirst) 600L else 200L
                        binding.banner.postDelayed({
                            binding.ivThumb.visibility = View.GONE
                            if (!isShortScreen()) binding.banner.visibility = View.VISIBLE
                            AppLogger.log(
                                TAG,
                                "Player.STATE_READY update ivThumb to gone success"
                            )
                        }, delay)
                        isFirst = false

                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    AppLogger.log(TAG, "error is ${error.message}")
                }
            })
        }
        // Replaces whatever was playing and starts the new URL, which loops because of
        // REPEAT_MODE_ALL.
        exoPlayer?.setMediaItem(MediaItem.fromUri(url))
        exoPlayer?.prepare()
        exoPlayer?.play()
    }

    private var exoPlayer: ExoPlayer? = null
    private val playerObserver: LifecycleEventObserver by lazy { createLifecycleObserver() }

    /**
     * Height divided by width below 1.8 counts as short. For example, 1920/1080 ≈ 1.78 is short
     * and hides the banner, while 2340/1080 ≈ 2.17 is not.
     */
    private fun isShortScreen(): Boolean =
        (resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.widthPixels) < 1.8

    private fun setThumbnail(url: String) {
        Glide.with(this).load(url).into(binding.ivThumb)
    }

    /**
     * Reselecting the current item changes nothing; a new position swaps thumbnail, video and
     * featureName.
     */
    internal fun onSelectedOOTD(position: Int): Boolean {
        if (currentPosition != position) {
            currentPosition = position
            setThumbnail(thumbnailUrls[position])
            setPlayVideo(videoUrls[position])
            featureName = ootds.getOrNull(currentPosition)?.name_en ?: (if (type in CodeTable.getRange()) "OOTD" else "Veo3")
        }
        return true
    }

    /**
     * For getRange8xx types the picture is cropped first: UCrop writes into cacheDir under an
     * 8-character random prefix plus the original name, offers 9:16 or 16:9 with the first
     * selected by default, caps the output at 4000×4000 and returns under request code 10232.
     * Other types store the path directly, with event.type 0 going to image1 and anything else to
     * image2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {
        AppLogger.log("CreateActivity", "onMessageEvent: event = $event")
        AppLogger.log(TAG, "onMessageEvent: event.data.uri = ${event.data}")
        if (event.isSuccess) {
            if (type in CodeTable.getRange8xx()) {
                fromNetwork = false
                //裁剪
                val path = event.data.path
                val sourceUri = Uri.fromFile(File(path))
                val destinationUri = Uri.fromFile(
                    File(
                        this.cacheDir,
                        UUID.randomUUID().toString().substring(0, 8) + File(path).name
                    )
                )
                val option = UCrop.Options()
                option.setHideBottomControls(false)
                option.setFreeStyleCropEnabled(false)
                option.setShowCropFrame(false)
                option.setAllowedGestures(1, 0, 1)
                option.setShowCropGrid(false)
                option.setAspectRatioOptions(
                    0,
                    AspectRatio(null, 9f, 16f),
                    AspectRatio(null, 16f, 9f)
                )

                option.setToolbarColor(getColor(R.color.toolbar))
                option.setStatusBarColor(getColor(R.color.status_bar))
                option.withMaxResultSize(4000, 4000)

                UCrop.of(sourceUri, destinationUri)
                    .withOptions(option)
                    .start(this, 10232)
            } else {
                if (event.type == 0) {
                    vm.setImage1(event.data.path)
                } else {
                    vm.setImage2(event.data.path)
                }
            }
        }
    }

    /**
     * Removing the observer and nulling the field makes setPlayVideo build a fresh player next
     * time; when no player exists the call does nothing.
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
     * Without the animation flag this simply finishes. Otherwise the toolbar is hidden and the
     * thumbnail shown so that the return transition animates the image.
     */
    private fun finishAnimation() {
        if (!myAnimationFlag) {
            finish()
            return
        }
        binding.toolbar.visibility = View.GONE
        binding.ivThumb.visibility = View.VISIBLE
        finishAfterTransition()
    }

    /**
     * Example: a resolution costing 20 with a request count of 2 gives 40; a null resolution gives
     * 0.
     */
    private fun calculateCoinAndShow() {
        totalCoins = (vm.selectedResolution.get()?.coin ?: 0) * vm.requestCount.get()
        binding.tvGenerate.text =
            getString(R.string.generate) + " " + totalCoins.toString()
    }

    /**
     * Failure layout: hides the banner, progress and loading animation, then shows the failed icon
     * and the result text in fail_text color.
     */
    private fun showFail() {
        mBinding.banner.visibility = View.GONE
        mBinding.indicator.visibility = View.GONE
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
        mBinding.tvResult.text = getString(R.string.result_failed)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.fail_text))
        mBinding.ivResult.visibility = View.VISIBLE
    }

    /**
     * Success layout: replaces the generating animation with a looping success animation and shows
     * the result text in status_bar color.
     */
    private fun showSuccess() {
        mBinding.banner.visibility = View.GONE
        mBinding.indicator.visibility = View.GONE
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
        mBinding.tvResult.text = getString(R.string.result_success)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.status_bar))
    }

    fun dealImage() {
        // Runs on IO because Glide's submit().get() blocks until the bitmap has loaded.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val bitmap = Glide.with(this@CreateOOTDActivity)
                    .asBitmap()
                    .load(vm.uploadImage1.get())
                    .submit()
                    .get()

                val needAddHeight = getNeedAddHeight(bitmap)
                AppLogger.log(
                    TAG,
                    "generateByOne: originalBitmap.height = ${bitmap.height},needAddHeight = $needAddHeight"
                )
                // pad the image vertically by needAddHeight above and below
                val combinedBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + (2 * needAddHeight).toInt(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(combinedBitmap)
                canvas.drawBitmap(
                    bitmap,
                    0f,
                    needAddHeight.toFloat(),
                    null
                )

                val file = File(
                    this@CreateOOTDActivity.cacheDir,
                    getTempPng()
                )
                FileOutputStream(file).use { fos ->
                    combinedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                }
                // generate sends this path to the view model.
                filePath = file.absolutePath
                //权限检查
                checkNotificationPermission {
                    // Switches back to the main thread because generate updates state and starts
                    // UI work.
                    withContext(Dispatchers.Main) {
                        generate()
                    }
                }
            } catch (e: Exception) {
                // On any failure the state is reset, a toast is shown and, for non-VIP users, the
                // free count is reduced.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    vm.resetState()
                    toast(getString(R.string.generate_fail))
                    if (!UserManager.isVip()) {
                        UserManager.videoFreeReduce()
                    }
                }
            }
        }
    }

    private var filePath = ""

    companion object {
        private const val TAG = "CreateOOTDActivity"
        const val thumbnailKey = "thumbnailKey"
        val typeKey = "typeKey"
        val bannerKey = "bannerKey"
        val ootdIndexKey = "ootd_index"
        val ootdListKey = "ootdListKey"
        /**
         * The request count is kept between these two values by the buttons and their observer.
         */
        private val MAX_NUMBER = 2
        private val MIN_NUMBER = 1
        /**
         * A null ootdList becomes an empty list. The lists are copied into ArrayLists because the
         * Intent extra methods require that type.
         */
        fun openOOTDPage(context: Context, list: List<String>, index: Int = 0, thumbnail: String = "", type: Int, ootdList: List<FeatureFunctionBean>?) {
            context.startActivity(Intent(context, CreateOOTDActivity::class.java).apply {
                putStringArrayListExtra(bannerKey, ArrayList(list))
                putExtra(ootdIndexKey, index)
                putExtra(thumbnailKey, thumbnail)
                putExtra(typeKey, type)
                putParcelableArrayListExtra(ootdListKey, ArrayList(ootdList ?: emptyList()))
            })
        }
    }

    override fun getViewBinding(): ActivityCreateOotdBinding {
        return ActivityCreateOotdBinding.inflate(layoutInflater)
    }

    override fun isCreatePage(): Boolean = true
    /**
     * Sent to the purchase page; updated whenever the selected template changes.
     */
    private var featureName = "OOTD"

    fun getCurrentResourPosition(): Int {
        return currentResourPosition
    }

    fun setCurrentResourPosition(currentResourPosition: Int) {
        this.currentResourPosition = currentResourPosition
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, for example after returning from the purchase page.
        mainVM.refresh()
        mainVM.refreshFunctions()
    }

    override fun onStop() {
        // Saves the transition state before the activity stops.
        transitionTargetManager?.saveState()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call made in initView.
        EventBus.getDefault().unregister(this)
        guideDialog.dismiss()
        leaveDialog.dismiss()
        tipDialog.dismiss()
    }

    /**
     * Enters state 1 and animates the coin counter from coin down to coin - totalCoins, for
     * example 100 to 60. It then, on IO, calls the view model once per requested count with the
     * same template and file; getRange8xx types also pass veoBeans[currentPosition].
     */
    internal fun generate() {
        vm.updateState(1)
        lifecycleScope.launch {
            NumberAnimator.animate(
                binding.tvCoin,
                coin.toInt(),
                (coin - totalCoins).toInt()
            )
            withContext(Dispatchers.IO) {
                val ootd = ootds[currentPosition]
                repeat(vm.requestCount.get()) {
                    if (type in CodeTable.getRange8xx()) {
                        vm.generateVeo3(ootd, veoBeans[currentPosition], filePath)
                    } else {
                        vm.generateOOTD(ootd, filePath)
                    }
                }
            }
        }
    }

    fun loadWebP(iv: ImageView, path: String?) {
        // Both callbacks return false, so Glide still handles the failure or sets the drawable
        // into iv itself.
        Glide.with(this).load(path).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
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
        }).into(iv)
    }

    override fun hideLoading() {
        binding.ltLoading.cancelAnimation()
        binding.ltLoading.visibility = View.GONE
    }

    override fun showLoading() {
        // Offline, the loading animation is never shown.
        if (!NetworkState.isConnected()) {
            return
        }
        binding.ltLoading.visibility = View.VISIBLE
        binding.ltLoading.playAnimation()
    }

    @Suppress("Deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10232 is the request code the UCrop start in onMessageEvent uses; the cropped file's
        // path becomes image1.
        if (requestCode == 10232 && resultCode == RESULT_OK) {
            if (data == null) return
            val resultUri = UCrop.getOutput(data)
            resultUri?.let { uri ->
                val iFile = FileUtils.getFile(uri)
                iFile?.let {
                    lifecycleScope.launch(Dispatchers.IO) {
                        fromNetwork = false
                        vm.setImage1(it.absolutePath)
                    }
                }
            }
        }
    }
}

/*
 * Shows a text-to-video template screen: a looping preview video, a horizontal template list,
 * selectors for model, resolution, ratio, duration and count, and a generate button labelled with
 * the coin cost. initView reads a PageConfigBean from the intent, and initConfig pushes its type,
 * prompt, model, duration and ratio into the view model. Picking a template in the adapter pushes
 * the same kinds of values. The LiveData observers in setObserve then refresh the labels and
 * recompute the cost. The ExoPlayer is created on the first setBanner call, follows the activity
 * lifecycle through playerObserver, and is dropped by releasePlayer.
 */
package com.ellerix.main.dv.activity

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.dv.viewmodel.CreateText2VideoViewModel
import app.transition.SharedElementController
import app.ui.RightDividerDecoration
import app.util3.TemplateEvents.bindClick
import app.util5.StatisticsUtil
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityCreateText2VideoTemplateBinding
import com.ellerix.main.dv.adapter.Text2VideoAdapter
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.dv.bean.NumberBean
import com.ellerix.main.dv.dialog.DurationDialog
import com.ellerix.main.dv.dialog.ModelDialog
import com.ellerix.main.dv.dialog.NumberDialog
import com.ellerix.main.dv.dialog.RatioDialog
import com.ellerix.main.dv.dialog.ResolutionDialog
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreateText2VideoTemplateActivity : BasicActivity<ActivityCreateText2VideoTemplateBinding>() {

    val vm: CreateText2VideoViewModel by viewModels()

    /**
     * Id sent to vm.generate; it is set from the config or the tapped template, and templatesData
     * uses it to find which list item starts selected.
     */
    var featureId: Int = 0
    var featureFunctionBean: FeatureFunctionBean? = null
    /**
     * The count choices for NumberDialog; the count dialog opens only when vm.count equals the
     * number of one of these entries.
     */
    val nums = listOf(NumberBean(0, 1), NumberBean(1, 2))
    /**
     * Backing list shared with Text2VideoAdapter; it is refilled in place so the adapter keeps the
     * same list instance.
     */
    private val templates = mutableListOf<FeatureFunctionBean>()
    var config: PageConfigBean? = null

    private var exoPlayer: ExoPlayer? = null
    /**
     * Lazy, so the same observer instance is added when the player is built and removed in
     * releasePlayer.
     */
    private val playerObserver: LifecycleEventObserver by lazy { createLifecycleObserver() }
    var prompt = ""
    var totalCoins: Int = 0
    var text2VideoAdapter: Text2VideoAdapter? = null

    private val transitionTargetManager: SharedElementController? by lazy {
        SharedElementController.fromActivity(this)
    }
    var coin: Long = 0

    /**
     * Read once from UserManager and then kept in sync by the sound button; a newly built player
     * takes its starting volume from this flag.
     */
    private var isMuted: Boolean = UserManager.isMuted()

    /**
     * The cost per video comes from the duration's coin for the two Sora2 models and from the
     * resolution's coin for every other model, and a missing bean counts as 0. That cost is
     * multiplied by the count; e.g. resolution coin 20 with count 2 gives 40, shown after the
     * generate label.
     */
    private fun calculateCoinAndShow() {
        AppLogger.log(TAG, "vm.resolutionRef.get() = ${vm.resolutionRef.get()}")
        // 处理coins

        val coins = if (vm.modelRef.get()?.name == "Sora2" || vm.modelRef.get()?.name == "Sora2 Pro") {
            vm.durationRef.get()?.coin ?: 0
        } else {
            vm.resolutionRef.get()?.coin ?: 0
        }

        totalCoins = coins * vm.count.get()

        val generateButtonText = getString(R.string.generate) + " $totalCoins"
        binding.tvGenerate.text = generateButtonText
    }

    companion object {
        private const val TAG = "Text2VideoTemplate"
        val pageConfigKey = "pageConfigKey"
        const val featureNameKey = "featureNameKey"
        const val featureIdKey = "featureIdKey"
    }

    override fun getViewBinding(): ActivityCreateText2VideoTemplateBinding {
        return ActivityCreateText2VideoTemplateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Without the PageConfigBean extra, initView returns here, so no listener, observer or
        // template list is set up.
        config = intent.getParcelableExtra(pageConfigKey) ?: return
        initAnimation()
        initConfig()

        setTranslucentStatus()
        setObserve()

        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(
                this,
                from = "fromClickCoins",
                featureName = featureFunctionBean?.name_en ?: ""
            )
        }

        binding.ivEdit.setOnClickListener {
            StatisticsUtil.logEvent(this, "Text_tovideo_template_edit")
            featureFunctionBean?.let { it1 ->
                CreateText2VideoActivity.openByTemplate(
                    this,
                    it1
                )
            }
        }

        // The ratio dialog lists only the current ratio, and it opens only when both a model and a
        // ratio are set.
        mBinding.ratioSelected.setOnClickListener {
            vm.modelRef.get() ?: return@setOnClickListener
            val selectedRatio = vm.ratioRef.get() ?: return@setOnClickListener
            AppLogger.log(TAG, "currentRatio = $selectedRatio")
            val ratios = listOf(selectedRatio)
            RatioDialog(
                this,
                ratios,
                selectedRatio
            ) { index ->
                vm.setRatio(ratios[index])
            }.show()
        }

        // Like the ratio picker, this offers only the current resolution and needs a selected
        // model.
        binding.qualitySelected.setOnClickListener {
            if (vm.modelRef.get() == null) return@setOnClickListener
            val selectedRatio = vm.resolutionRef.get() ?: return@setOnClickListener
            val resolutions = listOf(selectedRatio)
            ResolutionDialog(
                this,
                resolutions,
                selectedRatio,
                false
            ) { index ->
                vm.setResolution(resolutions[index])
            }.show()
        }

        // The list holds at most the current model; when none is set, the first entry of
        // modelsText2Video is passed as the selected one.
        binding.modelSelected.setOnClickListener {
            val selectedModels = arrayListOf<CommonModelBean>()
            vm.modelRef.get()?.let {
                selectedModels.add(it)
            }
            ModelDialog(
                this,
                selectedModels,
                vm.modelRef.get() ?: modelsText2Video[0]
            ) { index ->
                vm.setModel(selectedModels[index])
            }.show()
        }

        // The duration dialog needs a resolution that has durations, plus a model and a duration;
        // its flag is true only for the model named "Sora2 Pro".
        binding.durationSelected.setOnClickListener {
            val selectedResolution = vm.resolutionRef.get() ?: return@setOnClickListener
            if (selectedResolution.durations == null) return@setOnClickListener
            val selectedModel = vm.modelRef.get() ?: return@setOnClickListener
            val selectedDuration = vm.durationRef.get() ?: return@setOnClickListener
            val durations = listOf(selectedDuration)
            DurationDialog(
                this,
                durations,
                selectedDuration,
                selectedModel.name == "Sora2 Pro"
            ) { index ->
                vm.setDuration(durations[index])
            }.show()
        }

        // Uses the last entry whose number equals the current count; if none matches, the click
        // does nothing.
        binding.numSelected.setOnClickListener {
            val selectedNumber = vm.count.get()
            val number = nums.lastOrNull {
                it.number == selectedNumber
            } ?: return@setOnClickListener
            NumberDialog(
                this,
                nums,
                number
            ) { index ->
                vm.setCount(nums[index].number)
            }.show()
        }

        binding.rvTemplates.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The callback returns false when the tapped index is already current. Otherwise it makes
        // that template the active feature and returns true.
        text2VideoAdapter = Text2VideoAdapter(templates) {
            if (text2VideoAdapter?.currentItem == it) return@Text2VideoAdapter false
            val template = templates.getOrNull(it)
            featureFunctionBean = template
            featureId = template?.id ?: 0
            vm.setType(template?.type ?: 0)
            AppLogger.log(TAG, "template = $template")
            // Each template switch that has a video reuses the existing player and only swaps the
            // media item.
            template?.video?.let {
                setBanner(it)
            }
            // If the template has no prompt, the previous prompt is kept.
            template?.promptByNameField?.let { prompt = it }
            // Model and duration are applied only when the template has both; the resolution is
            // reset to the model's first one in updateModelAndDuration.
            template?.modelNameByNameField?.let { model ->
                template.durationByNameField?.let { duration ->
                    updateModelAndDuration(
                        model,
                        duration
                    )
                }
            }
            template?.ratioByNameField?.let {
                updateRatio(it)
            }
            return@Text2VideoAdapter true
        }
        binding.rvTemplates.adapter = text2VideoAdapter
        binding.rvTemplates.addItemDecoration(
            RightDividerDecoration(
                resources.getDimensionPixelOffset(
                    R.dimen.divider_width
                )
            )
        )

        // Loading templates ends in templatesData, whose observer selects the item matching
        // featureId.
        vm.initTemplates()

        // The analytics map is built once here, at setup time, so it holds the template, model,
        // resolution and ratio as they are now, not at click time.
        mBinding.vGenerate.bindClick(
            mapOf(
                "template_name" to (templates.getOrNull(text2VideoAdapter?.currentItem ?: 0)?.name_en ?: ""),
                "modelname" to (vm.modelRef.get()?.name ?: ""),
                "resolution" to (vm.resolutionRef.get()?.resolution ?: ""),
                "ratio" to (vm.ratioRef.get()?.ratio ?: "")
            )
        ) {
            // 点击生成
            StatisticsUtil.logEvent(
                this,
                "Text_tovideo_template_generate",
                mapOf("templateName" to (featureFunctionBean?.name_en ?: ""))
            )
            // Runs in lifecycleScope, so the generate call is cancelled if the activity is
            // destroyed; its progress comes back through progressData.
            lifecycleScope.launch {
                vm.generate(prompt, featureId, 1)
            }
        }
        mBinding.ivBack.setOnClickListener {
            finishAnimation()
        }

        binding.ivSound.setImageResource(if (isMuted) R.drawable.sound_off else R.drawable.sound_on)
        // The new mute state is saved in UserManager and applied at once to the player, if one
        // exists.
        binding.ivSound.setOnClickListener {
            isMuted = !isMuted
            UserManager.setMuted(isMuted)
            exoPlayer?.volume = if (isMuted) 0f else 1f
            binding.ivSound.setImageResource(if (isMuted) R.drawable.sound_off else R.drawable.sound_on)
        }
    }

    private fun createLifecycleObserver(): LifecycleEventObserver {
        return LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    exoPlayer?.play()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    exoPlayer?.pause()
                }

                // Destruction releases the player, which also detaches this observer.
                Lifecycle.Event.ON_DESTROY -> {
                    releasePlayer()
                }

                else -> {}
            }
        }
    }

    /**
     * The player is built only on the first call; later calls reuse it and load a new URL.
     */
    private fun setBanner(url: String) {
        lifecycleScope.launch {
            if (exoPlayer == null) {
                exoPlayer = ExoPlayer.Builder(this@CreateText2VideoTemplateActivity)
                    .setMediaSourceFactory(createMediaSourceFactory())
                    .build()
                    .apply {
                        // Registered only when the player is created, so resume and pause act on
                        // the player only after a banner has been set.
                        lifecycle.addObserver(playerObserver)
                        // 设为可播放状态
                        playWhenReady = true
                        // 单曲循环模式
                        repeatMode = Player.REPEAT_MODE_ALL
                        binding.banner2.player = this
                        // 设置音量
                        volume = if (isMuted) 0f else 1f
                        addListener(object : Player.Listener {
                            override fun onPlayerError(error: PlaybackException) {
                                AppLogger.log(TAG, "onPlayerError: ${error.message}")
                            }

                            override fun onRenderedFirstFrame() {
                                // The static thumbnail covers the player until the first video
                                // frame is drawn.
                                binding.ivThumb.visibility = View.GONE
                            }
                        })
                    }
            }
            // 延迟400ms再加载
            delay(400)
            exoPlayer?.apply {
                setMediaItem(MediaItem.fromUri(url))
                prepare()
                play()
            }
        }

    }

    private fun setObserve() {
        vm.countData.observe(this) {
            binding.tvNum.text = it.toString()
        }
        // vTouch is shown only in state 1 and hidden in states 0, 6, 7 and 9; any other value
        // leaves the UI unchanged.
        vm.progressData.observe(this) {
            // 1: 生成中, 6: 生成成功, 7/9: 生成失败并提示
            when (it) {
                0 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                }

                1 -> {
                    showLoading()
                    binding.vTouch.visibility = View.VISIBLE
                }

                9 -> {
                    binding.vTouch.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.generate_failed))
                }

                7 -> {
                    binding.vTouch.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.generate_error))
                }

                6 -> {
                    hideLoading()
                    val template = featureFunctionBean
                    val name = template?.nameEn ?: ""
                    binding.vTouch.visibility = View.GONE
                    StatisticsUtil.logEvent(
                        this,
                        "Text_tovideo_template_generateSuc",
                        mapOf("templateName" to name)
                    )
                    // Extra success events are logged only for counts 1 and 2.
                    when (vm.count.get()) {
                        1 -> {
                            StatisticsUtil.logEvent(
                                this,
                                "Text_tovideo_template_SucOne",
                                mapOf("templateName" to name)
                            )
                        }

                        2 -> {
                            StatisticsUtil.logEvent(
                                this,
                                "Text_tovideo_template_SucTwo",
                                mapOf("templateName" to name)
                            )
                        }
                    }
                }
            }
        }

        UserManager.coinMLD.observe(this) {
            // The width depends on the number of characters: 999 gets the small background and
            // 1000 the wide one.
            if (it.toString().length >= 4) {
                binding.tvCoin.background =
                    resources.getDrawable(R.drawable.ic_coin_bg_wide)
            } else {
                binding.tvCoin.background =
                    resources.getDrawable(R.drawable.ic_coin_bg_small)
            }
            coin = it
            mBinding.tvCoin.text = it.toString()
        }

        // countData has a second observer; the one above sets the label and this one recomputes
        // the cost.
        vm.countData.observe(this) {
            calculateCoinAndShow()
        }

        // Each emission replaces the whole list. The first template whose id equals featureId
        // becomes current and the active feature. If none matches, the adapter's current item is
        // left as it was.
        vm.templatesData.observe(this) { list->
            templates.clear()
            templates += list
            for (i in 0 until templates.size) {
                val it = templates.getOrNull(i) ?: return@observe
                if (it.id == featureId) {
                    text2VideoAdapter?.currentItem = i
                    featureFunctionBean = it
                    break
                }
            }
            AppLogger.log(TAG, "text2VideoAdapter?.currentItem = ${text2VideoAdapter?.currentItem}")
            text2VideoAdapter?.notifyDataSetChanged()
        }

        vm.modelData.observe(this) {
            // A null model keeps the previous label and cost.
            if (it == null) return@observe
            binding.tvModel.text = it.name
            calculateCoinAndShow()
        }
        vm.durationData.observe(this) {
            binding.tvDuration.text = it?.duration
            calculateCoinAndShow()
        }
        vm.resolutionData.observe(this) {
            binding.tvResolution.text = it?.resolution
            calculateCoinAndShow()

            // The duration row is visible only when the resolution has a durations list, which
            // matches the condition checked by the duration click handler.
            if (it!= null && it.durations != null) {
                binding.durationSelected.visibility = View.VISIBLE
            } else {
                binding.durationSelected.visibility = View.GONE
            }
        }
        vm.ratioData.observe(this) {
            binding.tvRatio.text = it?.ratio
        }
    }

    private fun setThumbnail(url: String) {
        Glide.with(this).load(url).into(binding.ivThumb)
    }

    /**
     * The thumbnail is always set first so it can serve as the shared-element image while the
     * video loads.
     */
    private fun initConfig() {
        val config = config ?: return
        setThumbnail(config.thumbnail ?: "")

        // If the config has no first banner, the method stops here, and featureId, type, prompt,
        // model and ratio are not applied.
        val bannerUrl = config.banners?.getOrNull(0) ?: return
        setBanner(bannerUrl)

        featureId = config.featureId

        // A missing or non-numeric type becomes 0 before it is passed to setType.
        val num = config.type?.toIntOrNull() ?: 0
        vm.setType(num)

        prompt = config.promptByNameField ?: ""

        AppLogger.log(TAG, "config.modelName = ${config.modelName}")
        AppLogger.log(TAG, "config.duration = ${config.duration}")
        AppLogger.log(TAG, "config.ratio = ${config.ratio}")

        config.modelName?.let { model ->
            config.duration?.let { duration ->
                updateModelAndDuration(
                    model,
                    duration
                )
            }
        }
        config.ratio?.let {
            updateRatio(it)
        }
    }

    /**
     * Every ratioList entry with equal text is set in turn, so the last match wins; if nothing
     * matches, the ratio is left unchanged.
     */
    private fun updateRatio(ratioStr: String) {
        ratioList.forEach {
            if (it.ratio == ratioStr) {
                vm.setRatio(it)
            }
        }
    }

    /**
     * Only the first model with this name is applied. Its first supported resolution becomes the
     * selected one before the duration is looked up, and an unknown name changes nothing.
     */
    private fun updateModelAndDuration(modelStr: String, durationStr: String) {
        AppLogger.log(TAG, "model = $modelStr")
        modelsText2Video.forEach {
            if (it.name == modelStr) {
                vm.setModel(it)
                vm.setResolution(it.supportedResolutions[0])

                updateDuration(durationStr, it)
                return
            }
        }
    }

    /**
     * Resolutions are scanned in order and the first matching duration string is used. The scan
     * ends on the first resolution without durations, because that return leaves the whole method.
     */
    private fun updateDuration(durationStr: String, model: CommonModelBean) {
        model.supportedResolutions.forEach {
            val durations = it.durations ?: return
            durations.forEach { durationBean ->
                if (durationBean.duration == durationStr) {
                    vm.setDuration(durationBean)
                    return
                }
            }
        }
    }

    /**
     * The toolbar appears when the shared-element transition ends, or at once when myAnimationFlag
     * is false.
     */
    private fun initAnimation() {
        transitionTargetManager?.bindView("IMAGE", binding.ivThumb)
        transitionTargetManager?.startTransition(
            150,
            false,
            500,
            { 1.0f }
        ) {
            binding.toolbar.visibility = View.VISIBLE
        }
        if (!myAnimationFlag) {
            binding.toolbar.visibility = View.VISIBLE
        }
    }

    /**
     * With no animation, the activity just finishes. Otherwise the toolbar is hidden and the
     * thumbnail shown so the return transition has its image.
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

    override fun onStop() {
        // Transition state is saved before the base class stops the activity.
        transitionTargetManager?.saveState()
        super.onStop()
    }

    /**
     * Does nothing when no player exists, so a second call is harmless. Clearing the field lets
     * the next setBanner build a new player and register the observer again.
     */
    fun releasePlayer() {
        AppLogger.log(TAG, "release player")
        exoPlayer?.let {
            lifecycle.removeObserver(playerObserver)
            it.stop()
            it.release()
            exoPlayer = null
        }
    }
}

/*
 * Drives a screen for writing a text-to-video request: the user picks a template, model,
 * resolution, duration, ratio, a count of 1 or 2 and, for Kling 3.0, a mode and an audio switch,
 * then taps generate. initView registers the view model observers first and then seeds the
 * selection, either from the template passed in the intent or from the first available model.
 * Dialogs and the template row write choices back into vm, and the observers refresh labels and
 * visibility and recompute the price. calculateCoinAndShow stores the price in totalCoins, and
 * generateVideoRequest compares it with the balance in coin before calling vm.generate with the
 * prompt and featureId.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util5.StatisticsUtil as Analytics
import app.bean.AppLogger
import com.ellerix.main.R
import app.util3.TemplateEvents.bindClick
import app.dv.viewmodel.CreateText2VideoViewModel
import app.ui.RightDividerDecoration
import com.ellerix.main.databinding.ActivityCreateText2VideoBinding
import com.ellerix.main.dv.adapter.Text2VideoAdapter
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.DurationBean
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.dv.bean.ModeBean
import com.ellerix.main.dv.bean.RatioBean
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.dv.dialog.DurationDialog
import com.ellerix.main.dv.dialog.ModeDialog
import com.ellerix.main.dv.dialog.ModelDialog
import com.ellerix.main.dv.dialog.RatioDialog
import com.ellerix.main.dv.dialog.ResolutionDialog
import com.ellerix.main.dv.dialog.Text2VideoOverWriteDialog
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.launch

class CreateText2VideoActivity : BasicActivity<ActivityCreateText2VideoBinding>() {

    companion object {
        private const val TAG = "CreateText2Video"

        const val featureFunctionBeanKey = "featureFunctionBeanKey"
        /**
         * Starts this screen preset to one template; the bean travels as an intent extra and
         * initConfig reads it back with getParcelableExtra, so FeatureFunctionBean has to be
         * Parcelable.
         */
        fun openByTemplate(context: Context, featureFunctionBean: FeatureFunctionBean) {
            val intent = Intent(context, CreateText2VideoActivity::class.java)
            intent.putExtra(featureFunctionBeanKey, featureFunctionBean)
            context.startActivity(intent)
        }
    }

    val vm: CreateText2VideoViewModel by viewModels()
    /**
     * Last price computed by calculateCoinAndShow; generateVideoRequest reads it to decide whether
     * the balance is enough.
     */
    var totalCoins = 0
    var featureFunctionBean: FeatureFunctionBean? = null
    /**
     * Id sent with the generate call; it comes from the intent template, the first loaded template
     * when none was passed, or the template tapped last.
     */
    var featureId = 0

    var featureName: String = "text2video_fun"
    /**
     * Computed once on first use; the model dialog indexes into this same list, so its order must
     * not change between showing and picking.
     */
    val availableText2VideoModels: List<CommonModelBean> by lazy {
        modelsText2Video.filter { it.name != "Veo3 Fast" }
    }

    private val overWriteDialog: Text2VideoOverWriteDialog by lazy {
        Text2VideoOverWriteDialog(this@CreateText2VideoActivity)
    }

    /**
     * Mirror of the latest UserManager.coinMLD value, kept for the balance check in
     * generateVideoRequest.
     */
    var coin: Long = 0L

    /**
     * Recomputed on every read from the current mode and audio switch, for example mode Pro with
     * audio on gives resolutionsKling30ProAudio, and Std with audio off gives
     * resolutionsKling30Std.
     */
    val kling30Resolutions: List<ResolutionBean>
        get() {
            val isPro = vm.modeRef.get()?.name == "Pro"
            val audio = vm.getAudioEnabled().get() == true
            return when {
                isPro && audio -> resolutionsKling30ProAudio
                isPro -> resolutionsKling30Pro
                audio -> resolutionsKling30StdAudio
                else -> resolutionsKling30Std
            }
        }

    /**
     * The mode and the audio switch change which Kling 3.0 resolution list applies. The resolution
     * resets to the first entry, and the duration keeps its index when the new list has one,
     * otherwise it takes the first entry. newRes[0] throws if the list is empty.
     */
    private fun resetKling30Resolution() {
        if (vm.modelRef.get()?.name != "Kling 3.0") return
        val newRes = kling30Resolutions
        vm.setResolution(newRes[0])
        // With duration index 2 and a new first resolution holding three durations, index 2 is
        // kept; with only two durations, getOrNull(2) is null and the first one is used.
        val index = vm.durationRef.get()?.index ?: 0
        val newDur = newRes[0].durations?.getOrNull(index)
            ?: newRes[0].durations?.getOrNull(0)
        vm.setDuration(newDur)
    }

    private fun calculateCoinAndShow() {
        // Price per item comes from the duration for these models, otherwise from the resolution; multiplied by the count
        AppLogger.d(TAG, "vm.selectedResolutionRF.get() = ${vm.resolutionRef.get()}")
        val modelName = vm.modelRef.get()?.name
        // For these models the resolution price is not used; for example a duration coin of 30
        // with a count of 2 shows 60 after the generate label, while any other model uses the
        // resolution coin times the count.
        val totalCoin = (if (modelName in listOf("Sora2", "Sora2 Pro", "Seedance 2.0", "Seedance 2.0 Fast", "Kling 3.0")) {
            vm.durationRef.get()?.coin ?: 0
        } else {
            vm.resolutionRef.get()?.coin ?: 0
        }) * vm.count.get()
        totalCoins = totalCoin
        binding.tvGenerate.text = "${getString(R.string.generateText)} $totalCoin"
    }

    private val templates: MutableList<FeatureFunctionBean> = mutableListOf()

    private fun initConfig() {
        // A null extra means the screen was opened without a template, and the first available
        // model's first resolution, duration and ratio are used.
        val feature = intent.getParcelableExtra<FeatureFunctionBean>(featureFunctionBeanKey)
        AppLogger.d(TAG, "feature = $feature")
        AppLogger.d(TAG, "feature id = ${feature?.id}")
        AppLogger.d(TAG, "feature type = ${feature?.type}")

        if (feature == null) {
            val defaultModel = availableText2VideoModels[0]
            vm.setModel(defaultModel)
            vm.setResolution(defaultModel.supportedResolutions[0])
            // A resolution without a durations list passes null here rather than throwing.
            vm.setDuration(defaultModel.supportedResolutions[0].durations?.let {
                it[0]
            })
            vm.setRatio(defaultModel.ratios[0])
        } else {
            val model = feature.getModelNameByNameField()
            AppLogger.d(TAG, "feature model = $model")
            featureId = feature.id
            vm.setType(feature.type)
            featureFunctionBean = feature
            // updateConfig sets the model only when the template's model name matches an available
            // model, so the block below fills in defaults when nothing matched.
            updateConfig(feature)
            if (vm.modelRef.get() == null) {
                val defaultModel = availableText2VideoModels[0]
                vm.setModel(defaultModel)
                vm.setResolution(defaultModel.supportedResolutions[0])
                vm.setDuration(defaultModel.supportedResolutions[0].durations?.let {
                    it[0]
                })
                vm.setRatio(defaultModel.ratios[0])
            }
        }
    }

    private fun setObserve() {
        // Only the listed codes change the UI; 1 shows the loader and makes vTouch visible, the
        // others hide both, and 9 and 4 or 7 also show a network or failure toast. Any other value
        // leaves the screen as it is.
        vm.progressData.observe(this) {
            when (it) {
                0, 6 -> {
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
                    toast(getString(R.string.networkError))
                }

                4, 7 -> {
                    binding.vTouch.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.generateFailed))
                }

            }
        }

        //coin
        UserManager.coinMLD.observe(this) {
            // Picks the background by digit count, so 1000 gets the long background and 999 the
            // short one.
            if (it.toString().length >= 4) {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coinBgLong)
            } else {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coinBgShort)
            }
            coin = it
            mBinding.tvCoin.text = it.toString()
        }

        // 次数
        vm.countData.observe(this) { count ->
            binding.tvNumber.text = count.toString()

            // 更新按钮状态
            binding.btnDecrease.isEnabled = count > 1
            // Together with the click guards on the buttons this keeps the count between 1 and 2:
            // at 1 only increase is enabled, at 2 only decrease.
            binding.btnIncrease.isEnabled =  count < 2

            AppLogger.d(TAG, "btnDecrease.isEnabled=${binding.btnDecrease.isEnabled}, btnIncrease.isEnabled = ${binding.btnIncrease.isEnabled}");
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
            // The count multiplies the unit price, so every count change reprices.
            calculateCoinAndShow()
        }

        // 更新模板列表
        vm.templatesData.observe(this) { list ->
            templates.clear()
            templates.addAll(list)
            // With a template from the intent, the row highlights the entry whose id equals
            // featureId; the loop stops at the first match.
            if (featureFunctionBean != null) {
                for (i in templates.indices) {
                    val template = templates.getOrNull(i) ?: return@observe
                    if (template.id == featureId) {
                        (binding.rvTemplates.adapter as? Text2VideoAdapter)?.currentItem = i
                        break
                    }
                }
            }else{
                // Without a template from the intent, the first loaded template becomes the active
                // one, so its id and type are sent when generating.
                val template = templates.getOrNull(0)
                if (template != null) {
                    featureId = template.id
                    vm.setType(template.type)
                }
            }

            binding.rvTemplates.adapter?.notifyDataSetChanged()
        }

        // 更新模型
        vm.modelData.observe(this) { model ->
            if (model == null)
                return@observe
            binding.tvModel.text = model.name
            // Quality is hidden for the models priced by duration except the two Sora models, and
            // the mode and audio rows show only for Kling 3.0.
            binding.qualitySelected.visibility = if (model.name in listOf("Seedance 2.0", "Seedance 2.0 Fast", "Kling 3.0"))
                View.GONE else View.VISIBLE
            binding.modeSelected.visibility = if (model.name == "Kling 3.0") View.VISIBLE else View.GONE
            binding.lyAudioRow.visibility = if (model.name == "Kling 3.0") View.VISIBLE else View.GONE
            calculateCoinAndShow()
        }
        // 更新时长
        vm.durationData.observe(this) { duration ->
            binding.tvDuration.text = duration?.duration
            calculateCoinAndShow()
        }
        // 更新分辨率
        vm.resolutionData.observe(this) { resolution ->
            binding.tvResolution.text = resolution?.resolution;
            calculateCoinAndShow()
            // The duration picker is offered only when the chosen resolution has a durations list.
            if (resolution?.durations != null) {
                binding.durationSelected.visibility = View.VISIBLE
            } else {
                binding.durationSelected.visibility = View.GONE
            }
        }
        // 更新比例
        vm.ratioData.observe(this) { ratio ->
            binding.tvRatio.text = ratio?.ratio
        }
        // 更新模式
        vm.modeData.observe(this) { mode ->
            binding.tvMode.text = mode?.name
            calculateCoinAndShow()
        }
    }

    override fun initView() {
        Analytics.track(this, "Text_tovideo_page_view")
        setTranslucentStatus()
        setObserve()
        initConfig()

        binding.tvNote.text = getString(R.string.noteLabel) + ":"
        binding.tvCoin.setOnClickListener {
            val templateName = featureFunctionBean?.name_en ?: ""
            BuyProductActivity.openBuyActivity(this, from = "fromClickCoins", featureName = templateName)
        }
        mBinding.etPrompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(text: Editable?) {
                if (text.toString().isEmpty()) {
                    mBinding.ivDeleteText.visibility = View.GONE
                } else {
                    mBinding.ivDeleteText.visibility = View.VISIBLE
                }
            }
        })
        mBinding.ratioSelected.setOnClickListener {
            // Nothing opens until a model and ratio are set; the index from the dialog is looked
            // up in the same model's ratios list.
            val selectedModel = vm.modelRef.get() ?: return@setOnClickListener
            val currentRatio = vm.ratioRef.get() ?: return@setOnClickListener
            AppLogger.d(TAG, "currentRatio = $currentRatio")
            RatioDialog(
                this,
                selectedModel.ratios,
                currentRatio,
                { index -> vm.setRatio(selectedModel.ratios[index]) }
            ).show()
        }
        binding.qualitySelected.setOnClickListener {
            val selectedModel = vm.modelRef.get() ?: return@setOnClickListener
            // The same models priced by duration in calculateCoinAndShow get hideCoin, so the
            // resolution dialog does not show a coin value that is not used for the price.
            val hideCoin = selectedModel.name in listOf("Sora2","Sora2 Pro", "Seedance 2.0", "Seedance 2.0 Fast", "Kling 3.0")
            AppLogger.d("CreateActivity", "hideCoin = $hideCoin")
            val resolutions = vm.modelRef.get()?.supportedResolutions ?: modelsContainsKeLingAndVeo3[0].supportedResolutions
            val selectResolution = vm.resolutionRef.get() ?: modelsContainsKeLingAndVeo3[0].supportedResolutions[1]
            ResolutionDialog(
                this,
                resolutions,
                selectResolution,
                hideCoin,
                { index -> vm.setResolution(resolutions[index]) }
            ).show()
        }
        // A new model resets resolution, duration and ratio to its first entries, so choices from
        // the previous model never carry over to one that may lack them.
        binding.modelSelected.setOnClickListener {
            ModelDialog(
                this,
                availableText2VideoModels,
                vm.modelRef.get() ?: availableText2VideoModels[0],
                { index ->
                    val model = availableText2VideoModels[index]
                    vm.setModel(model)
                    vm.setResolution(model.supportedResolutions[0])
                    vm.setDuration(model.supportedResolutions[0].durations?.let {
                        it[0]
                    })
                    vm.setRatio(model.ratios[0])
                }
            ).show()
        }
        // Changing the mode changes which Kling 3.0 price table applies, so the resolution and
        // duration are reset right after.
        binding.modeSelected.setOnClickListener {
            val currentMode = vm.modeRef.get() ?: kling30ModeList[0]
            ModeDialog(this, kling30ModeList, currentMode, { index ->
                vm.setMode(kling30ModeList[index])
                resetKling30Resolution()
            }).show()
        }
        binding.swAudio.setOnCheckedChangeListener { _, isChecked ->
            vm.setAudioEnabled(isChecked)
            // audio changes price: reset resolution and keep the duration index in the new list
            resetKling30Resolution()
        }
        binding.durationSelected.setOnClickListener {
            // The dialog needs a resolution with durations and a chosen model; the current
            // duration falls back to the first one when none is set.
            val resolution = vm.resolutionRef.get() ?: return@setOnClickListener
            val durations = resolution.durations ?: return@setOnClickListener
            val currentModelBean = vm.modelRef.get() ?: return@setOnClickListener
            val currentDurationBean = vm.durationRef.get() ?: durations[0]

            DurationDialog(
                this,
                durations,
                currentDurationBean,
                currentModelBean.name == "Sora2 Pro",
                updateResolution = { index -> vm.setDuration(durations[index]) }
            ).show()
        }

        binding.rvTemplates.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The lambda returns false when it shows the overwrite dialog and clears the guide flag
        // instead of applying the template, and true after it applies the tapped template.
        binding.rvTemplates.adapter = Text2VideoAdapter(templates) { position: Int ->
            // 拦截点击事件
            if (UserManager.getNeedShowGuide("text2video_fun")) {
                overWriteDialog.show()
                UserManager.closeNeedShowGuide("text2video_fun")
                return@Text2VideoAdapter false
            } else {
                // 可正常处理
                val template = templates.getOrNull(position)
                AppLogger.d(TAG, "template = $template")
                if (template != null) {
                    featureId = template.id
                    updateConfig(template)
                }
                return@Text2VideoAdapter true
            }
        }
        binding.rvTemplates.addItemDecoration(
            RightDividerDecoration(
                resources.getDimensionPixelOffset(
                    com.ellerix.main.R.dimen.templateDividerWidth
                )
            )
        )
        // The same bounds as the count observer, checked again here so the count never leaves 1 to
        // 2 even if a click arrives while a button is disabled.
        binding.btnDecrease.setOnClickListener { if (vm.count.get() > 1) vm.decrementCount() }
        binding.btnIncrease.setOnClickListener { if (vm.count.get() < 2) vm.incrementCount() }
        vm.initTemplates()

        mBinding.ivDeleteText.setOnClickListener {
            mBinding.etPrompt.setText("")
            mBinding.ivDeleteText.visibility = View.GONE
        }

        // These analytics values are evaluated once, when this call runs in initView.
        mBinding.vGenerate.bindClick(
            mapOf(
                "template_name" to "text2video",
                "modelname" to (vm.modelRef.get()?.name ?: ""),
                "resolution" to (vm.resolutionRef.get()?.resolution ?: ""),
                "ratio" to (vm.ratioRef.get()?.ratio ?: "")
            )
        ) {
            val modelName = vm.modelRef.get()?.name
            val ratio = vm.ratioRef.get()?.ratio
            val duration = vm.durationRef.get()?.duration

            // Generation starts only when model, ratio and duration are all set; otherwise the tap
            // does nothing.
            if (modelName != null && ratio != null && duration != null) {
                val templateName = featureFunctionBean?.name_en ?: ""
                Analytics.track(this, "Text_tovideo_generate", mapOf(
                    "modelname" to modelName,
                    "ratio" to ratio,
                    "duration" to duration,
                    "templateName" to templateName,
                    "number" to vm.count.get().toString()))

                // Launched in lifecycleScope, so the checks and request are cancelled if the
                // activity is destroyed.
                lifecycleScope.launch {
                    generateVideoRequest(this@CreateText2VideoActivity)
                }
            }
        }
    }

    private fun updateConfig(featureFunctionBean: FeatureFunctionBean) {
        // A null prompt leaves the current text; an empty prompt replaces it but does not show the
        // delete icon.
        val prompt = featureFunctionBean.getPromptByNameField()

        if (prompt != null) {
            binding.etPrompt.setText(prompt)
            if (prompt.isNotEmpty()) {
                binding.ivDeleteText.visibility = View.VISIBLE
            }
        }

        featureFunctionBean.getModelNameByNameField()?.let { model ->
            AppLogger.d(TAG, "model = $model")
            // Matching is by exact model name; a name not in availableText2VideoModels leaves the
            // model, resolution and duration unchanged.
            for (resolutionModel in availableText2VideoModels) {
                if (resolutionModel.name == model) {
                    vm.setModel(resolutionModel)
                    vm.setResolution(resolutionModel.supportedResolutions[0])

                    // Scans the resolutions in order and uses the first duration whose text equals
                    // the template's; a resolution with no durations list ends the scan, and with
                    // no match the duration stays as it was.
                    featureFunctionBean.getDurationByNameField()?.let { duration ->
                        for (resolution in resolutionModel.supportedResolutions) {
                            val durations = resolution.durations ?: break
                            val durationBean = durations.any { it.duration == duration }
                            if (durationBean) {
                                vm.setDuration(durations.first { it.duration == duration })
                                break
                            }
                        }
                    }
                }
            }
        }

        featureFunctionBean.getRatioByNameField()?.let { ratio ->
            val ratios = vm.modelRef.get()?.ratios ?: ratioList
            for (ratioBean in ratios) {
                if (ratioBean.ratio == ratio) {
                    vm.setRatio(ratioBean)
                }
            }
        }
    }
    override fun getViewBinding() = ActivityCreateText2VideoBinding.inflate(layoutInflater)
}

/**
 * The generate tap after its checks: a prompt is needed, a balance short of the cost opens the
 * purchase page, and otherwise the request goes out for the chosen template's type.
 */
internal suspend fun generateVideoRequest(activity: CreateText2VideoActivity) {
    // Trimmed first, so a prompt of only spaces counts as empty and shows the toast.
    val prompt = activity.binding.etPrompt.text.toString().trim()
    if (prompt.isEmpty()) {
        activity.toast(activity.getString(R.string.promptEmpty))
        return
    }
    // Uses the price from the last calculateCoinAndShow, for example a balance of 50 against a
    // price of 60 opens the purchase page and sends nothing.
    if (activity.coin < activity.totalCoins) {
        BuyProductActivity.openBuyActivity(activity, from = "fromGenerate", featureName = activity.featureFunctionBean?.name_en ?: "")
        return
    }
    // The template type set earlier through vm.setType is not passed here; only the prompt,
    // featureId and 0 are.
    activity.vm.generate(prompt, activity.featureId, 0)
}

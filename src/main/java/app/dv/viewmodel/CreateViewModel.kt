/*
 * Holds the state of a video creation screen and sends its generation, prompt, template and upload
 * requests. Each chosen option (model, resolution, duration, ratio, mode, audio) is kept twice: in
 * an atomic reference that the request builders read, and in LiveData that the screen observes.
 * Every setter writes both. Each generation method turns the current options into a request body.
 * It then launches a coroutine that sends the same request once per unit of pendingCounter and
 * passes the outcome to callback objects built with this ViewModel. Saved prompts go to the server
 * when the user is logged in, and to JobPreferences when not.
 */
package app.dv.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import app.core.JobPreferences
import app.core.LocaleHelper
import app.log.Logger
import app.util3.CodeTable
import app.viewmodel.BaseViewModel
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.CategoryList
import com.ellerix.main.dv.bean.CommonFunParamBean
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.DurationBean
import com.ellerix.main.dv.bean.GenerateRequest
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.KLing30I2VBean
import com.ellerix.main.dv.bean.ModeBean
import com.ellerix.main.dv.bean.PromptBean
import com.ellerix.main.dv.bean.RatioBean
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.dv.bean.Seedance20ParamBean
import com.ellerix.main.dv.bean.YunwuSoraGenerateParam
import com.ellerix.main.dv.bean.YunwuVeoGenerateParam
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.showTimeErrorTip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class CreateViewModel : BaseViewModel() {
    /**
     * cancel() cancels and clears whatever job is held here.
     */
    var job: Job? = null
    // Lives and atomic state
    private val _commonModelLive = MutableLiveData<CommonModelBean?>(null)
    val commonModelLive: LiveData<CommonModelBean?> get() = _commonModelLive
    private val _resolutionLive = MutableLiveData<ResolutionBean?>(null)
    val resolutionLive: LiveData<ResolutionBean?> get() = _resolutionLive
    private val _durationLive = MutableLiveData<DurationBean?>(null)
    val durationLive: LiveData<DurationBean?> get() = _durationLive
    private val _ratioLive = MutableLiveData<RatioBean?>(null)
    val ratioLive: LiveData<RatioBean?> get() = _ratioLive
    /**
     * The request builders read these references, not the LiveData. Always change a selection
     * through its setter, or the screen and the sent request can disagree.
     */
    val selectedModel = AtomicReference<CommonModelBean?>(null)
    val selectedResolution = AtomicReference<ResolutionBean?>(null)
    val selectedDuration = AtomicReference<DurationBean?>(null)
    val selectedRatio = AtomicReference<RatioBean?>(null)
    /**
     * Sets how many identical requests each generation method sends. It starts at 1, and
     * incrementPending and decrementPending copy each change into _pendingCountLive. No lower
     * bound is enforced here: decrementing from 1 gives 0, and a generation call then sends
     * nothing.
     */
    val pendingCounter = AtomicInteger(1)

    val prompts = MutableLiveData<List<PromptBean>>()
    private val TAG = "CreateViewModel"
    val tag get() = TAG

    val generatedCount = MutableLiveData(0)

    /**
     * cancel() resets this to 0.
     */
    val uploadCounter = AtomicInteger(0)

    // Cancellation/control
    val active = AtomicBoolean(true)

    /**
     * selectDefaultTab posts this value to tabSelection.
     */
    var defaultTab = 0

    companion object

    var categories = MutableLiveData<List<CategoryList.Category>>()

    /**
     * setPrompt writes this and clearPrompt empties it.
     */
    val promptText = AtomicReference("")
    /**
     * genText2VideoByYunWuSora2 sends the current value, when it is not null, as the only entry of
     * its image list.
     */
    var message = MutableLiveData<String?>()

    val audioEnabled = AtomicReference<Boolean>(false)
    val audioLive = MutableLiveData<Boolean>(false)
    val selectedMode = AtomicReference<ModeBean?>(null)
    private val _modeLive = MutableLiveData<ModeBean?>(null)
    val modeLive: LiveData<ModeBean?> get() = _modeLive

    val errorCode = MutableLiveData<Int?>()
    /**
     * Starts at 1 to match pendingCounter's initial value.
     */
    private val _pendingCountLive = MutableLiveData<Int>(1) // 初始 1
    val pendingCountLive: LiveData<Int> get() = _pendingCountLive

    var jobInfo = MutableLiveData<Jobs.JobInfo>()

    /** The add-time screen's result: editing, the extend job processing, failed, done. */
    val resultStatus = MutableLiveData<Int>()
    /**
     * These four values are written to resultStatus.
     */
    fun statusEditing() = 0
    fun statusProcessing() = 1
    fun statusFail() = 2
    fun statusSuccess() = 3

    /**
     * Codes 424, 436 and 437 are posted as their negatives, and any other code is posted as -1, so
     * 500 gives -1. postValue makes this callable off the main thread. showTimeErrorTip always
     * receives the raw code.
     */
    internal fun handleErrorCode(code: Int) {
        when (code) {
            424 -> {
                errorCode.postValue(-424)
            }

            436 -> {
                errorCode.postValue(-436)
            }

            437 -> {
                errorCode.postValue(-437)
            }

            else -> {
                errorCode.postValue(-1)
            }
        }
        showTimeErrorTip(this, code)
    }

    /**
     * A logged-in user's prompt goes to the server through addPromptRequest. Otherwise the prompt
     * is stored locally and the list is reloaded at once.
     */
    fun addPrompt(title: String, prompt: String) {
        if (UserManager.isLogin()) {
            viewModelScope.launch {
                addPromptRequest(title, prompt, this@CreateViewModel)
            }
        } else {
            // Logged-out prompts are stored locally and get an id one past the highest stored id,
            // e.g. stored ids 1, 2 and 4 give id 5.
            JobPreferences.addVideoPrompt(App.getInstance(), PromptBean(
                (JobPreferences.getVideoPrompts(App.getInstance()).maxOfOrNull { it.id } ?: 0) + 1,
                title,
                prompt
            ))
            loadPrompts()
        }
    }


    /**
     * Order does not matter here, but all four resets are needed, so that a later upload or poll
     * starts from a cleared state.
     */
    fun cancel() {
        job?.cancel()
        job = null
        active.set(false)
        uploadCounter.set(0)
    }

    fun decrementPending() {
        // Writes .value directly, so this must run on the main thread.
        _pendingCountLive.value = pendingCounter.decrementAndGet()
    }

    fun extend(bean: GenerateRequest) {
        viewModelScope.launch {
            ExtendCoroutine(bean, this@CreateViewModel).invoke()
        }
    }


    /**
     * "sora-2-pro" selects size "large" and any other model selects "small". Duration maps "10s",
     * "15s" and "25s" to seconds, and anything else, including no selection, falls back to 10. For
     * example, "15s" gives 15 and "5s" gives 10.
     */
    fun genText2VideoByYunWuSora2(prompt: String, featureId: Int, model: String) {
        val size = when (model) {
            "sora-2-pro" -> "large"
            else -> "small"
        }
        val duration = when (selectedDuration.get()?.duration) {
            "10s" -> 10
            "15s" -> 15
            "25s" -> 25
            else ->
                10
        }
        val images = mutableListOf<String>()
        message.value?.let {
            images.add(it)
        }
        // The orientation is always sent as "portrait", whatever ratio is selected.
        val yunwuSoraGenerateParam = YunwuSoraGenerateParam(
            images,
            model,
            prompt,
            "portrait",
            size,
            duration,
        )
        val param = CommonFunParamBean().apply {
            this.param = JSON.toJSONString(yunwuSoraGenerateParam)
            this.type = CodeTable.range8xx.first
            this.feature_id = featureId
            this.generator_id = 22
            // The timestamp is in whole seconds, not milliseconds.
            this.timestamp = System.currentTimeMillis() / 1000
        }


        // The range bound is read once, when the loop starts, so changing pendingCounter during
        // the loop does not alter the number sent. Every iteration reuses the same param object.
        viewModelScope.launch {
            for (index in 0 until pendingCounter.get()) {
                Api.with(DreamVidApi::class.java).generateAll(param)
                    .successFun(GenerateSuccess(this@CreateViewModel))
                    .error(GenerateError(this@CreateViewModel))
            }

        }
    }

    /**
     * The whole flow, including any translation step, runs inside GenerateAfterTranslateCoroutine.
     */
    fun generateAfterTranslate(imagePath: String, prompt: String, featureId: Int) {
        viewModelScope.launch {
            GenerateAfterTranslateCoroutine(prompt, this@CreateViewModel, imagePath, featureId).invoke()
        }
    }

    fun generateByKling30(prompt: String, path: String, featureId: Int) {
        val bean = KLing30I2VBean()
        bean.prompt = prompt
        bean.image = path
        // Only "5s", "10s" and "15s" are recognised, and anything else becomes 5.
        val duration = when (selectedDuration.get()?.duration) {
            "5s" -> 5
            "10s" -> 10
            "15s" -> 15
            else -> 5
        }
        bean.duration = duration
        // Mode "Pro" becomes "pro" and any other mode, or none, becomes "std". Audio on becomes
        // sound "on".
        val mode = when (selectedMode.get()?.name) {
            "Pro" -> "pro"
            else -> "std"
        }
        bean.mode = mode
        bean.sound = if (audioEnabled.get() == true) "on" else "off"

        val param = CommonFunParamBean().apply {
            this.param = JSON.toJSONString(bean)
            this.prompt = prompt
            this.type = CodeTable.range8xx.first
            this.feature_id = featureId
            this.generator_id = 6
            this.timestamp = System.currentTimeMillis() / 1000
        }

        viewModelScope.launch {
            for (index in 0 until pendingCounter.get()) {
                Api.with(DreamVidApi::class.java).generateAll(param)
                    .successFun(GenerateAfterTranslateSuccess(this@CreateViewModel))
                    .error(KlingGenerateLogCallback(this@CreateViewModel))
            }

        }
    }

    /**
     * This and generateBySeedance2Fast differ only in the model name sent. Both use generator id
     * 59.
     */
    fun generateBySeedance2(prompt: String, path: String, featureId: Int) {
        AppLogger.log(TAG,"generateBySeedance2")
        generateBySeedanceInternal(prompt, path, featureId, "Seedance 2.0", 59)
    }

    fun generateBySeedance2Fast(prompt: String, path: String, featureId: Int) {
        AppLogger.log(TAG,"generateBySeedance2Fast")
        generateBySeedanceInternal(prompt, path, featureId, "Seedance 2.0 Fast", 59)
    }

    /**
     * The single image path becomes a one-item list. Duration falls back to 5 like the Kling
     * mapping.
     */
    fun generateBySeedanceInternal(
        prompt: String,
        path: String,
        featureId: Int,
        modelName: String,
        generatorId: Int
    ) {
        val bean = Seedance20ParamBean()
        bean.model = modelName
        bean.prompt = prompt
        bean.images = listOf(path)

        val duration = when (selectedDuration.get()?.duration) {
            "5s" -> 5
            "10s" -> 10
            "15s" -> 15
            else -> 5
        }
        bean.duration = duration

        // Both no selection and "Auto" end up as an empty string. For example, "16:9" is sent as
        // is, while "Auto" is sent as "".
        bean.ratio = selectedRatio.get()?.ratio ?: "Auto"
        if (bean.ratio == "Auto") {
            bean.ratio = ""
        }

        val param = CommonFunParamBean().apply {
            this.param = JSON.toJSONString(bean)
            this.prompt = prompt
            this.type = CodeTable.range8xx.first
            this.feature_id = featureId
            this.generator_id = generatorId
            this.timestamp = System.currentTimeMillis() / 1000
        }

        viewModelScope.launch {
            for (index in 0 until pendingCounter.get()) {
                Api.with(DreamVidApi::class.java).generateAll(param)
                    .successFun(GenerateIdStoreCallback(this@CreateViewModel))
                    .error(SeedanceGenerateLogCallback(this@CreateViewModel, modelName))
            }
        }
    }

    /**
     * Reads no duration, ratio or resolution selection. The body carries only the image, a fixed
     * model string and the prompt.
     */
    fun generateByVeo3(prompt: String, path: String, featureId: Int) {
        val generateParam = YunwuVeoGenerateParam(
            listOf(path), "veo3-fast-frames", prompt
        )

        val param = CommonFunParamBean().apply {
            this.param = JSON.toJSONString(generateParam)
            this.type = CodeTable.range8xx.first
            this.feature_id = featureId
            this.generator_id = 15
            this.timestamp = System.currentTimeMillis() / 1000
        }


        viewModelScope.launch {
            for (index in 0 until pendingCounter.get()) {
                Api.with(DreamVidApi::class.java).generateAll(param)
                    .successFun(GenerateIdStoreCallbackSecond(this@CreateViewModel))
                    .error(GenerateLogCallbackSecond(this@CreateViewModel))
            }

        }
    }

    /**
     * Sends prompt, path and fixed arguments directly, without reading any stored selection.
     */
    fun genereateByKeling(prompt: String, path: String, featureId: Int) {
        viewModelScope.launch {
            for (index in 0 until pendingCounter.get()) {
                Api.with(DreamVidApi::class.java).generateKeLingOfficial(
                    prompt,
                    path,
                    CodeTable.range8xx.first,
                    5,
                    2,
                    feature_id = featureId
                ).successFun(GenerateIdStoreCallbackThird(this@CreateViewModel))
                    .error(GenerateLogCallbackThird(this@CreateViewModel))
            }

        }

    }

    /**
     * Quality comes from resolutionParam, so selecting "1080P" sends "1080p". templateId may be
     * null.
     */
    fun genereateByPixverse(prompt: String, path: String, templateId: Long?, featureId: Int) {
        viewModelScope.launch {
            AppLogger.log(TAG, "featureId = " + featureId)
            for (index in 0 until pendingCounter.get()) {
                Api.with(DreamVidApi::class.java).generatePixverse(
                    prompt,
                    path,
                    templateId,
                    CodeTable.range8xx.first,
                    quality = resolutionParam(),
                    feature_id = featureId
                ).successFun(GenerateIdStoreCallbackFourth(this@CreateViewModel))
                    .error(GenerateLogCallbackFourth(this@CreateViewModel))
            }

        }

    }

    /**
     * A logged-in user's list comes from queryPromptList and is handled by the callbacks.
     * Otherwise the local list is copied into prompts synchronously.
     */
    fun loadPrompts() {
        if (UserManager.isLogin()) {
            viewModelScope.launch {
                Api.with(DreamVidApi::class.java)
                    .queryPromptList(2)
                    .successFun(GetImagePromptsSuccess(this@CreateViewModel))
                    .error(GetImagePromptsError(this@CreateViewModel))
            }
        } else {
            val list = JobPreferences.getVideoPrompts(App.getInstance())
            prompts.value = list.toMutableList()
        }
    }

    /**
     * Each call creates its own flag and passes it to queryJobByIdRequest on the IO dispatcher, so
     * separate polls do not share a stop flag.
     */
    fun pollJob(id: String) {
        val pollFlag = AtomicBoolean(true)
        viewModelScope.launch(Dispatchers.IO) {
            queryJobByIdRequest(pollFlag, id, this@CreateViewModel)
        }

    }

    /**
     * Mirrors addPrompt: removal goes to the server when logged in, or to local storage followed
     * by an immediate reload.
     */
    fun removePrompt(prompt: PromptBean) {
        if (UserManager.isLogin()) {
            viewModelScope.launch {
                RemovePromptCoroutine(prompt,this@CreateViewModel).invoke()
            }
        } else {
            JobPreferences.removeVideoPrompt(App.getInstance(), prompt)
            loadPrompts()
        }

    }

    /**
     * The reference and the LiveData are set together so reads and observers agree.
     */
    fun setAudioEnabled(enabled: Boolean) {
        AppLogger.log(TAG,"audioEnabled = " + enabled)
        audioEnabled.set(enabled)
        audioLive.value = enabled
    }

    fun setPrompt(prompt: String) {
        AppLogger.log(TAG,"prompt = " + prompt)
        promptText.set(prompt)
    }

    /**
     * Clearing with null is allowed. The duration mappings then use their defaults.
     */
    fun setDuration(durationBean: DurationBean?) {
        AppLogger.log(TAG,"resolutionBean = " + durationBean)
        selectedDuration.set(durationBean)
        _durationLive.value = durationBean
    }


    fun setMode(modeBean: ModeBean?) {
        AppLogger.log(TAG,"modeBean = " + modeBean)
        selectedMode.set(modeBean)
        _modeLive.value = modeBean
    }

    fun setCommonModel(model: CommonModelBean?) {
        selectedModel.set(model)
        _commonModelLive.value = model
    }

    /**
     * The resolution is the model's second supported one, or the first when there is no second. So
     * [540P, 720P] picks 720P, [720P] picks 720P, and a null or empty list picks null. Duration is
     * set only in prompt mode. The ratio becomes the first listed ratio, or null.
     */
    fun selectModel(model: CommonModelBean, isPromptMode: Boolean) {
        setCommonModel(model)
        var form =
            model.supportedResolutions?.getOrNull(1)
        if (form == null) {
            form = model.supportedResolutions?.getOrNull(0)
        }
        setResolution(form)
        if (isPromptMode) {
            if (model.name == "Sora2 Pro") {
                // For "Sora2 Pro" this reads the first resolution's second duration, not the
                // selected resolution's. When that duration is missing, setDuration is skipped and
                // the previous duration stays.
                model.supportedResolutions?.getOrNull(0)?.durations?.getOrNull(1)?.let {
                    setDuration(it)
                }
            } else if (model.name == "Seedance 2.0" || model.name == "Seedance 2.0 Fast") {
                // Both remaining branches take the first duration of the resolution just selected.
                // This may be null, which clears the duration.
                setDuration(selectedResolution.get()?.durations?.getOrNull(0))
            } else {
                setDuration(selectedResolution.get()?.durations?.getOrNull(0))
            }
        }

        if (model.ratios.isNullOrEmpty()) {
            setRatio(null)
        } else {
            setRatio(model.ratios[0])
        }
    }

    fun setRatio(ratioBean: RatioBean?) {
        AppLogger.log(TAG,"ratioBean = " + ratioBean)
        selectedRatio.set(ratioBean)
        _ratioLive.value = ratioBean
    }

    fun setResolution(resolution: ResolutionBean?) {
        AppLogger.log(TAG,"resolutionBean = " + resolution)
        selectedResolution.set(resolution)
        _resolutionLive.value = resolution
    }

    /**
     * Turns "720P" into "720p". With no selection, or a null resolution, it gives "540p".
     */
    private fun resolutionParam(): String {
        return (selectedResolution.get()?.resolution ?: "540P").replace("P", "p")
    }

    /**
     * When the file does not exist, nothing is launched and no callback or LiveData is updated.
     */
    fun uploadFileToOss(filePath: String) {
        Logger.log("开始上传OSS")
        if (File(filePath).exists()) {
            viewModelScope.launch(Dispatchers.IO) {
                UploadOssCoroutine(filePath, this@CreateViewModel).invoke()
            }
        }
    }

    /**
     * The installed version name is read before the request and passed to the success callback
     * with the current LocaleHelper language.
     */
    fun loadTemplates() {
        viewModelScope.launch {
            val currentVersion: String =
                App.getInstance().packageManager.getPackageInfo(App.getInstance().packageName, 0).versionName
            Api.with(DreamVidApi::class.java).getTemplatesCategorized(
                LocaleHelper.language
            ).successFun(GetTemplatesCategorizedSuccess(this@CreateViewModel, currentVersion))
                .error(GetTemplatesCategorizedError(this@CreateViewModel))
        }

    }

    /**
     * The create screen's state, in generatedCount: originalCount while editing; the three others
     * (coins short, a time error, no quota) send it back to editing too.
     */
    fun originalCount() = 0
    fun countAlt() = -424
    fun statusAlt() = -402
    fun statusAlt2() = -437

    /** Back to editing. */
    fun resetState() {
        // Writes only when the value differs, which avoids waking observers with an unchanged
        // value.
        if (generatedCount.value != originalCount()) generatedCount.value = originalCount()
    }

    /** Drops the prompt the last generation used, so the next one takes the screen's text. */
    fun clearPrompt() {
        promptText.set("")
    }

    /** Errors of the job poll, as negative codes. */
    val jobErrorCode = MutableLiveData<Int>()

    /**
     * The tab methods use postValue, so they may be called from any thread, and the update reaches
     * observers later.
     */
    var tabSelection = MutableLiveData<Int>(0)
    val TAB_ONE = 1
    val TAB_TWO = 2
    val TAB_THREE = 3
    fun selectDefaultTab() {
        tabSelection.postValue(defaultTab)
    }
    fun selectTabThree() {
        tabSelection.postValue(TAB_THREE)
    }

    fun selectTabOne() {
        tabSelection.postValue(TAB_ONE)
    }

    fun selectTabTwo() {
        tabSelection.postValue(TAB_TWO)
    }

    /**
     * Like decrementPending, this writes .value and must run on the main thread.
     */
    fun incrementPending() {
        _pendingCountLive.value = pendingCounter.incrementAndGet()
    }
}

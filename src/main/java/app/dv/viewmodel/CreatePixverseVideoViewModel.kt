/*
 * Drives a video-generation screen: it holds the user's picks (model, resolution, duration, ratio,
 * request count, images) as atomic values mirrored into LiveData, uploads local images to OSS and
 * submits generation requests, then polls each created job until it ends. Every submit path
 * follows the same order: call getSTS, store the credentials through AppConfig, upload, then call
 * generateAll or generateCommon. A successful response hands its job id to startQuery, and a
 * failed one goes through handleError. Progress and state are each kept twice, as atomics any
 * thread can read at once and as LiveData for the screen. startProgress or startProgress2 fakes a
 * rising percentage, and startQuery's poll cancels it and posts the finished job.
 */
package app.dv.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.config.AppConfig
import app.core.JobPreferences
import app.core.Translator
import app.util3.CodeTable
import app.util5.OssHelper
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.CommonFunParamBean
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.DuomiPixverseParamBean
import com.ellerix.main.dv.bean.DurationBean
import com.ellerix.main.dv.bean.FeatureMaterialBean
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.OOTDBean
import com.ellerix.main.dv.bean.RatioBean
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.dv.bean.Seedance20ParamBean
import com.ellerix.main.dv.bean.SeedanceParamBean
import com.ellerix.main.dv.bean.StsBean
import com.ellerix.main.dv.bean.ToVeoParamBean
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.showTimeErrorTip
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus

/**
 * Numbered states are set only through updateState, which writes state and stateLive together on
 * the main thread; this class uses states 0, 2, 3, 4, 5, 6, 9, 10, 11 and 12.
 */
class CreatePixverseVideoViewModel : ViewModel() {

    val featureMaterials = MutableLiveData<List<FeatureMaterialBean>>()
    /**
     * Handle of the simulated-progress loop; the start methods replace it, and stopProgress or a
     * terminal poll result cancels it.
     */
    private var progressJob: kotlinx.coroutines.Job? = null
    /**
     * Handle of the latest startQuery poll, which cancelQuery stops; each startQuery call
     * overwrites it.
     */
    private var queryJob: kotlinx.coroutines.Job? = null

    val progress = MutableLiveData<Int>(0)
    /**
     * Counter behind progress; stopProgress resets it to 0, while the start methods keep counting
     * from its current value.
     */
    private val progressCount = AtomicInteger(0)
    /**
     * Checked at the top of each progress tick, so clearing it alone ends the loop only after the
     * current delay.
     */
    private val progressActive = AtomicBoolean(true)
    val loading = MutableLiveData<Boolean>(false)
    private val processing = MutableLiveData<Boolean>(false)
    /**
     * Chosen image paths; both must be non-empty for canGenerate to become true.
     */
    val uploadImage1 = AtomicReference<String>("")
    val image1Live = MutableLiveData<String>("")
    val image2Live = MutableLiveData<String>("")
    val uploadImage2 = AtomicReference<String>("")
    private val canGenerate = MutableLiveData<Boolean>(false)
    /**
     * Current numbered state, readable at once from any thread; stateLive carries the same value
     * to observers once updateState's coroutine runs.
     */
    val state = AtomicInteger(0)
    val stateLive = MutableLiveData<Int>(0)

    private val maxCount = MutableLiveData<Int>(DEFAULT_COUNT)
    private var defaultCount: Int = DEFAULT_COUNT

    private val _modelLive = MutableLiveData<CommonModelBean?>(null)
    private val _resolutionLive = MutableLiveData<ResolutionBean?>(null)
    private val _durationLive = MutableLiveData<DurationBean?>(null)
    private val _ratioLive = MutableLiveData<RatioBean?>(null)
    private val _requestCountLive = MutableLiveData(1)

    val modelLive: LiveData<CommonModelBean?> get() = _modelLive
    val resolutionLive: LiveData<ResolutionBean?> get() = _resolutionLive
    val durationLive: LiveData<DurationBean?> get() = _durationLive
    val requestCountLive: LiveData<Int> get() = _requestCountLive

    /**
     * Current picks read by the upload methods; the select methods keep each one equal to its
     * matching LiveData.
     */
    val selectedModel = AtomicReference<CommonModelBean?>(null)
    val selectedResolution = AtomicReference<ResolutionBean?>(null)
    val selectedDuration = AtomicReference<DurationBean?>(null)
    private val selectedRatio = AtomicReference<RatioBean?>(null)
    /**
     * How many times one generate call submits the same request; each submission that succeeds
     * starts its own poll.
     */
    val requestCount = AtomicInteger(1)

    var uploadStatus = AtomicReference<String>("")
    /** The prompt a generate call sends, after the sensitive-word check has passed it on. */
    val prompt = AtomicReference("")
    /**
     * Chooses the upload mode in uploadOss2: false means two images plus last_image and prompt;
     * true means the first image only.
     */
    val uploadActive = AtomicBoolean(true)
    val currentId = AtomicReference("-1")
    val jobInfo = MutableLiveData<Jobs.JobInfo>()

    companion object {
        const val DEFAULT_COUNT = 2
    }

    /**
     * Cancels the loop and resets the counter, so the next start counts again from 1; the last
     * posted progress value stays on screen.
     */
    fun stopProgress() {
        progressJob?.cancel()
        progressJob = null
        progressActive.set(false)
        progressCount.set(0)
    }

    fun cancelQuery() {
        queryJob?.cancel()
        queryJob = null
    }

    /**
     * Sets LiveData.value, so it must run on the main thread; a count of zero or less makes the
     * generate methods' repeat loops submit nothing.
     */
    fun decrementRequestCount() {
        _requestCountLive.value = requestCount.decrementAndGet()
    }

    /**
     * Uploads the outfit image and submits it; a missing file returns without any state change.
     * The STS response is read as data.data, turned into JSON by StsBean.getJson and stored
     * through AppConfig before upload2 starts. On upload success the part of the path after
     * "generators/" becomes ootd.image. For example, "u/generators/a.jpg" gives "a.jpg", and a
     * path without that marker is kept whole. The serialized ootd is then submitted in its own
     * coroutine. Upload failure sets state 3; an exception in the STS step sets state 2.
     */
    suspend fun generateOOTD(ootd: OOTDBean, filePath: String) {
        if (!File(filePath).exists()) return
        val api = Api.withOther(DreamVidApi::class.java)
        try {
            val resp = api.getSTS()
            val dataJson = JSON.parseObject(resp).getJSONObject("data").getString("data")
            val jsonValue = StsBean().getJson(dataJson)
            val stsBean = JSON.parseObject(jsonValue, StsBean::class.java)
            AppConfig.setStsBean(stsBean)
            OssHelper().upload2(filePath, object : OssHelper.SuspendUploadCallback {
                override suspend fun success(returnPath: String) {
                    returnPath ?: return
                    ootd.image = returnPath.substringAfter("generators/")
                    val param = CommonFunParamBean().apply {
                        this.param = JSON.toJSONString(ootd)
                        timestamp = System.currentTimeMillis() / 1000
                    }
                    viewModelScope.launch {
                        Api.with(DreamVidApi::class.java).generateAll(param)
                            .successFun { it?.let { startQuery(it.id.toString()) } }
                            .error { code, _ -> handleError(code) }
                    }
                }

                override suspend fun onFailure() {
                    updateState(3)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            updateState(2)
        }
    }

    /**
     * Same flow as generateOOTD, but it writes the image path, the serialized ootd and a fresh
     * timestamp into the caller's veoParam and submits that object, so the caller sees those
     * fields changed.
     */
    suspend fun generateVeo3(ootd: OOTDBean, veoParam: CommonFunParamBean, filePath: String) {
        if (!File(filePath).exists()) return
        val api = Api.withOther(DreamVidApi::class.java)
        try {
            val resp = api.getSTS()
            val dataJson = JSON.parseObject(resp).getJSONObject("data").getString("data")
            val jsonValue = StsBean().getJson(dataJson)
            val stsBean = JSON.parseObject(jsonValue, StsBean::class.java)
            AppConfig.setStsBean(stsBean)
            OssHelper().upload2(filePath, object : OssHelper.SuspendUploadCallback {
                override suspend fun success(returnPath: String) {
                    returnPath ?: return
                    ootd.image = returnPath.substringAfter("generators/")
                    veoParam.param = JSON.toJSONString(ootd)
                    veoParam.timestamp = System.currentTimeMillis() / 1000
                    viewModelScope.launch {
                        Api.with(DreamVidApi::class.java).generateAll(veoParam)
                            .successFun { it?.let { startQuery(it.id.toString()) } }
                            .error { code, _ -> handleError(code) }
                    }
                }

                override suspend fun onFailure() {
                    updateState(3)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            updateState(2)
        }
    }

    fun incrementRequestCount() {
        _requestCountLive.value = requestCount.incrementAndGet()
    }

    fun setLoading(flag: Boolean) {
        loading.value = flag
    }

    fun setProcessing(flag: Boolean) {
        processing.value = flag
    }

    /**
     * Adds 1 every 600 ms below 70 and every 900 ms from 70 on, each delay jittered by up to 300
     * ms either way, and stops after posting 99. Starting from 0, that averages about 41 s to
     * reach 70 and about 68 s to reach 99; only startQuery posts 100. Call stopProgress before
     * starting again, since this replaces progressJob without cancelling the earlier loop.
     */
    fun startProgress() {
        progressActive.set(true)
        progressJob = viewModelScope.launch {
            while (progressActive.get()) {
                val count = progressCount.incrementAndGet()
                progress.postValue(count)
                if (count >= 99) break
                val delayTime = when {
                    count < 70 -> 600L
                    else -> 900L
                } + (-300..300).random()
                delay(delayTime)
            }
        }
    }

    /**
     * Slower variant for longer jobs: delays grow from 1 s to 10 s, each jittered by up to 600 ms.
     * From 0 it averages about 29 s to reach 30, 69 s to reach 50, 159 s to reach 80, 234 s to
     * reach 95 and 274 s to reach 99. It follows the same stopProgress-first order.
     */
    fun startProgress2() {
        progressActive.set(true)
        progressJob = viewModelScope.launch {
            while (progressActive.get()) {
                val count = progressCount.incrementAndGet()
                progress.postValue(count)
                if (count >= 99) break

                val delayTime = when {
                    count < 30 -> 1000L
                    count < 50 -> 2000L
                    count < 80 -> 3000L
                    count < 95 -> 5000L
                    else -> 10000L
                } + (-600..600).random()
                delay(delayTime)
            }
        }
    }

    /**
     * Sets LiveData.value, so setImage1 and setImage2, which call it, must run on the main thread
     * even though they post the image LiveData.
     */
    fun updateCanGenerate() {
        canGenerate.value = uploadImage1.get().isNotEmpty() && uploadImage2.get().isNotEmpty()
    }

    /**
     * Each select method sets the atomic first, for background readers, then the LiveData, so it
     * must be called on the main thread. Passing null clears a pick; the upload code then uses its
     * defaults (540p, 5 s duration, no model branch).
     */
    fun selectDuration(durationBean: DurationBean?) {
        selectedDuration.set(durationBean)
        _durationLive.value = durationBean
    }

    fun selectModel(model: CommonModelBean?) {
        selectedModel.set(model)
        _modelLive.value = model
    }

    fun selectRatio(ratioBean: RatioBean?) {
        selectedRatio.set(ratioBean)
        _ratioLive.value = ratioBean
    }

    fun selectResolution(resolution: ResolutionBean?) {
        selectedResolution.set(resolution)
        _resolutionLive.value = resolution
    }

    /**
     * Runs on viewModelScope's main dispatcher, so IO coroutines can call it. When called off the
     * main thread, state changes only once that coroutine runs, so reading state right after the
     * call may still return the old value.
     */
    fun updateState(newState: Int) {
        viewModelScope.launch {
            state.set(newState)
            stateLive.value = newState
        }
    }

    /** Back to no state without telling the screen (the outfit screen, once a result is shown). */
    fun resetState() = state.set(0)

    fun setImage1(image: String) {
        uploadImage1.set(image)
        image1Live.postValue(image)
        updateCanGenerate()
    }

    fun setImage2(image: String) {
        uploadImage2.set(image)
        image2Live.postValue(image)
        updateCanGenerate()
    }

    /**
     * Maps a failed request's code to a screen state. Code 402 calls showTimeErrorTip and leaves
     * the state unchanged; any code not listed falls back to state 4.
     */
    internal fun handleError(code: Int) {
        when (code) {
            436 -> updateState(9)
            432 -> updateState(11)
            402 -> showTimeErrorTip(this@CreatePixverseVideoViewModel, code)
            424 -> updateState(5)
            437 -> updateState(12)
            else -> updateState(4)
        }
    }

    /**
     * Returns the dst of the first translation result. A null result (through !!), an empty result
     * list or any thrown error is logged, and the untranslated prompt is returned so generation
     * still goes on.
     */
    private suspend fun getTranslatePrompt(prompt: String): String {
        return try {
            Translator.translate(prompt)!!.trans_result[0].dst
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("CreatePixverseVideoViewModel", "百度翻译失败 ${Unit}")
            prompt
        }
    }

    /**
     * Fetches one page of up to 1000 materials of the given type, tagged with ip, and posts the
     * parsed data.list. user_id is the member id as a number, or 0 when it does not parse. Any
     * network or parsing failure sets state 4 and leaves featureMaterials unchanged.
     */
    fun loadFeatureResources(type: Int, ip: String) {
        viewModelScope.launch {

            val api = Api.withOther(DreamVidApi::class.java)
            try {
                val resp = api.getFeaturesResource(
                    version = 17,
                    ellerix_id = UserManager.getMemberId(),
                    user_id = UserManager.getMemberId().toLongOrNull() ?: 0,
                    type = type,
                    page = 1,
                    size = 1000,
                    tags = ip
                )
                AppLogger.log("CreatePixverseVideoViewModel", resp)
                val data =
                    JSON.parseObject(resp).getJSONObject("data").getJSONArray("list").toJSONString()
                val rsp = FeatureMaterialBean().getList(data)
                featureMaterials.postValue(rsp)
            } catch (e: Exception) {
                updateState(4)
            }
        }
    }

    /**
     * Turns the callback upload into a suspend call that returns the path after "generators/", or
     * an empty string on failure, so callers test isEmpty instead of catching. Cancelling the
     * caller only drops the wait; the empty onCancellation lambda does not touch the upload.
     */
    suspend fun awaitOssUpload(filePath: String) =
        suspendCancellableCoroutine<String> { continuation ->
            OssHelper().upload(filePath, object : OssHelper.UploadCallback {
                override fun onSuccess(filePath: String) {
                    val kk = filePath?.substringAfter("generators/") ?: ""
                    continuation.resume(kk) {}
                }

                override fun onFailure() {
                    continuation.resume("") {}
                }
            })
        }

    /**
     * Runs on IO. It fetches STS credentials, uploads the image or images, checks the results and
     * builds the prompt. It then submits requestCount identical requests through one of four
     * branches, tried in order: model name Seedance 2.0 or Seedance 2.0 Fast, a type in
     * duomiPixverseTypes, a type in seedanceTypes, or otherwise a flat key/value request to
     * generateCommon. Only the last branch reads duomi, and only the first uses generatorId.
     */
    fun uploadOss2(
        configBean: PageConfigBean,
        filePath1: String,
        filePath2: String,
        tempPrompt: String,
        featureId: Int,
        generatorId: Int,
        duomi: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val api = Api.withOther(DreamVidApi::class.java)
            var resp = ""
            try {
                resp = api.getSTS()
                val dataJson = JSON.parseObject(resp).getJSONObject("data").getString("data")
                val jsonValue = StsBean().getJson(dataJson)
                val stsBean = JSON.parseObject(jsonValue, StsBean::class.java)
                AppConfig.setStsBean(stsBean)
                // With uploadActive false, both files upload at once and awaitAll keeps their
                // order, so index 0 is filePath1. Otherwise only filePath1 is uploaded and the
                // list has one entry, which is why index 1 is read only in the two-image case.
                val uploadedUrls: List<String> = if (!uploadActive.get()) {
                    listOf(
                        async { awaitOssUpload(filePath1) },
                        async { awaitOssUpload(filePath2) }
                    ).awaitAll()
                } else {
                    listOf(awaitOssUpload(filePath1))
                }
                val image1Url = uploadedUrls[0]
                val image2Url = if (!uploadActive.get()) uploadedUrls[1] else ""
                AppLogger.log(
                    "CreatePixverseVideoViewModel",
                    "当前线程: ${Thread.currentThread().name}"
                )
                // An empty path means that upload failed, so state 2 ends the run before any
                // request is sent.
                if (!uploadActive.get()) {
                    if (image1Url.isEmpty() || image2Url.isEmpty()) {
                        updateState(2); return@launch
                    }
                } else if (image1Url.isEmpty()) {
                    updateState(2); return@launch
                }
                // The prompt is built only in two-image mode. An empty input, or one equal to
                // displayPrompt, sends configBean.prompt as is; any other text is translated
                // first.
                var finalPrompt = ""
                if (!uploadActive.get()) {
                    finalPrompt =
                        if (tempPrompt.isEmpty() || tempPrompt == configBean.displayPrompt) {
                            configBean.prompt
                        } else {
                            getTranslatePrompt(tempPrompt)
                        }
                }

                val type = configBean.type
                // A non-numeric type gives null; the typed branches' let then leaves param.type
                // unset, while the flat branch sends the raw string.
                val typeIntValue = type.toIntOrNull()
                val model = selectedModel.get()?.name

                if (model == "Seedance 2.0" || model == "Seedance 2.0 Fast") {
                    val paramObj = Seedance20ParamBean().apply {
                        this.model = "Seedance 2.0 Fast"
                        images = listOf(image1Url)
                        seedance_fun_type = 1
                        // A duration that is not a plain integer, such as "10s", and a missing
                        // pick both give 5.
                        duration = selectedDuration.get()?.duration?.toIntOrNull() ?: 5
                    }
                    val param = CommonFunParamBean().apply {
                        this.param = JSON.toJSONString(paramObj)
                        typeIntValue?.let {
                            this.type = it
                        }
                        this.feature_id = featureId
                        this.generator_id = generatorId
                        timestamp = System.currentTimeMillis() / 1000
                    }
                    // Each pass sends the same param object; each success starts its own poll
                    // through startQuery, and each failure goes through handleError.
                    repeat(requestCount.get()) {
                        val api = Api.with(DreamVidApi::class.java)
                        val rsp = api.generateAll(param)
                        rsp.successFun { it?.let { startQuery(it.id.toString()) } }
                            .error { code, _ -> handleError(code) }
                    }
                } else if (typeIntValue in CodeTable.duomiPixverseTypes()) {
                    val paramObj = DuomiPixverseParamBean().apply {
                        quality = this@CreatePixverseVideoViewModel.resolutionParam()
                        image = image1Url
                    }
                    val param = CommonFunParamBean().apply {
                        this.param = JSON.toJSONString(paramObj)
                        typeIntValue?.let { this.type = it }
                        this.feature_id = featureId
                        this.generator_id = 1
                        timestamp = System.currentTimeMillis() / 1000
                    }
                    repeat(requestCount.get()) {
                        val api = Api.with(DreamVidApi::class.java)
                        val rsp = api.generateAll(param)
                        rsp.successFun { it?.let { startQuery(it.id.toString()) } }
                            .error { code, _ -> handleError(code) }
                    }
                } else if (typeIntValue in CodeTable.seedanceTypes()) {
                    val paramObj = SeedanceParamBean().apply {
                        resolution = this@CreatePixverseVideoViewModel.resolutionParam()
                        quality = this@CreatePixverseVideoViewModel.resolutionParam()
                        first_image = image1Url
                    }
                    val param = CommonFunParamBean().apply {
                        this.param = JSON.toJSONString(paramObj)
                        typeIntValue?.let { this.type = it }
                        this.feature_id = featureId
                        this.generator_id = 28
                        timestamp = System.currentTimeMillis() / 1000
                    }
                    repeat(requestCount.get()) {
                        val api = Api.with(DreamVidApi::class.java)
                        val rsp = api.generateAll(param)
                        rsp.successFun { it?.let { startQuery(it.id.toString()) } }
                            .error { code, _ -> handleError(code) }
                    }
                } else {
                    // Flat request: every value is sent as a string, and the key set depends on
                    // duomi and uploadActive.
                    val quality = this@CreatePixverseVideoViewModel.resolutionParam()
                    val requestMap = mutableMapOf<String, String>().apply {
                        put("timestamp", (System.currentTimeMillis() / 1000).toString())
                        put("type", type)
                        put("feature_id", featureId.toString())
                        put("quality", quality)
                        val duration = selectedDuration.get()?.duration
                        AppLogger.log("CreatePixverseVideoViewModel", "duration = $duration")
                        // With duomi the duration must be a plain number ("8" gives 8, "8s" gives
                        // 5). Without duomi only "10s" and "8s" are recognised, and anything else,
                        // including null, gives 5.
                        val durationInt = if (duomi)
                            duration?.toIntOrNull() ?: 5
                        else
                            when (duration) {
                                "10s" -> 10
                                "8s" -> 8
                                else -> 5
                            }
                        put("newPixverseEffect", if (duomi) "1" else "0")
                        put("duration", durationInt.toString())
                        if (!uploadActive.get()) {
                            put("last_image", image2Url)
                            put("prompt", finalPrompt)
                        }
                        // submitImageName sets the key for the first image; when it is null the
                        // key is "image".
                        val imageKey = configBean.submitImageName ?: "image"
                        put(imageKey, image1Url)
                    }

                    requestMap.forEach { (k, v) ->
                        AppLogger.log("CreatePixverseVideoViewModel", "pixWorld Key: $k, Value: $v")
                    }
                    repeat(requestCount.get()) {
                        val api = Api.with(DreamVidApi::class.java)
                        val rsp = api.generateCommon(requestMap)
                        rsp.successFun { it?.let { startQuery(it.id.toString()) } }
                            .error { code, _ -> handleError(code) }
                    }
                }
            } catch (e: Exception) {
                // resp holds the STS body only if getSTS returned; otherwise it stays empty. Its
                // code is read, or 0 if it cannot be parsed. Code 402 shows the tip and sets state
                // 10; any other code sets state 2.
                e.printStackTrace()
                Log.d("CreatePixverseVideoViewModel", "uploadOss: str = $resp")
                val errCode = runCatching { JSON.parseObject(resp).getIntValue("code") }.getOrDefault(0)
                if (errCode == 402) {
                    showTimeErrorTip(this@CreatePixverseVideoViewModel, errCode)
                    updateState(10)
                } else {
                    updateState(2)
                }
            }
        }
    }

    /**
     * Lowercases every "P" in the picked resolution, so "720P" gives "720p"; with no pick it
     * returns "540p".
     */
    fun resolutionParam(): String {
        val resolution = selectedResolution.get()?.resolution ?: "540P"
        return resolution.replace("P", "p")
    }

    /**
     * Picks a fixed template id and prompt for the veo type, and any type not listed gets the
     * first case's values. It then uploads with fresh STS credentials and submits one request
     * through generateAll, ignoring requestCount. A missing file returns before any coroutine
     * starts and without changing state.
     */
    fun uploadOss(filePath: String, veoType: Int) {
        val templateId: Long
        val action: String
        when (veoType) {
            CodeTable.venom() -> {
                templateId = 303624537709312L
                action = "Transform into a [BLACK] Venom"
            }

            CodeTable.colorfulVenom() -> {
                templateId = 303624537709312L
                action = "Transform into a [COLORFUL] Venom"
            }

            CodeTable.squishIt() -> {
                templateId = 302325299692608L
                action = "A pair of hands appears and squishes the [OBJECT] as if it is slime"
            }

            else -> {
                templateId = 303624537709312L
                action = "Transform into a [BLACK] Venom"
            }
        }
        AppLogger.log("CreatePixverseVideoViewModel", "开始上传OSS,type = $veoType，templateId = $templateId")

        val imageFile = File(filePath)
        if (!imageFile.exists()) return
        viewModelScope.launch(Dispatchers.IO) {
            val api = Api.withOther(DreamVidApi::class.java)
            try {
                val resp = api.getSTS()
                val dataJson = JSON.parseObject(resp).getJSONObject("data").getString("data")
                val jsonValue = StsBean().getJson(dataJson)
                val stsBean = JSON.parseObject(jsonValue, StsBean::class.java)
                AppConfig.setStsBean(stsBean)

                // The callback is not a suspend function, so the submit runs in a new
                // viewModelScope coroutine; upload failure sets state 3.
                OssHelper().upload(filePath, object : OssHelper.UploadCallback {
                    override fun onSuccess(returnPath: String) {
                        AppLogger.log("CreatePixverseVideoViewModel", "onSuccess===${returnPath}")
                        returnPath?.let {
                            val param = CommonFunParamBean().apply {
                                this.param = ToVeoParamBean().apply {
                                    template_id = templateId
                                    image = returnPath.substringAfter("generators/")
                                    veoFunType = true
                                    prompt = action
                                }.toJSONBeanString()
                                this.type = veoType
                                this.feature_id = 1
                                this.generator_id = 26
                                this.timestamp = System.currentTimeMillis() / 1000
                            }
                            viewModelScope.launch {
                                val api = Api.with(DreamVidApi::class.java)
                                val resp2 = api.generateAll(param)
                                resp2.successFun { it?.let { startQuery(it.id.toString()) } }
                                    .error { code, _ -> handleError(code) }
                            }
                        }
                    }

                    override fun onFailure() {
                        updateState(3)
                    }
                })
            } catch (e: Exception) {
                // An STS failure here is printed and sets state 2.
                e.printStackTrace()
                updateState(2)
            }
        }
    }

    /**
     * id must parse as both Long and Int, or toLong/toInt throws before polling begins. The id is
     * saved through JobPreferences and announced as a Job event on EventBus before the state
     * changes.
     */
    fun startQuery(id: String) {
        JobPreferences.addJobId(App.instance, id.toLong())
        EventBus.getDefault().post(Job(id.toInt()))
        // The job exists: the screen shows it as generating until the poll below ends it.
        updateState(6)
        // Polls jobDetail every 2 s on IO with no limit on attempts; only a terminal status, an
        // exception or cancelQuery ends it.
        queryJob = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                val api = Api.withOther(DreamVidApi::class.java)
                try {
                    val resp = api.jobDetail(id)
                    val job = JSON.parseObject(resp).getJSONObject("data")
                        .getObject("jobInfo", Jobs.JobInfo::class.java)
                    val status = job.status
                    AppLogger.log(
                        "CreatePixverseVideoViewModel===",
                        "jobId=$id  status=$status"
                    )
                    // 1 (done) and 2 (failed) are terminal: each stops the simulated progress,
                    // hands the job to the screen and ends polling. Any other status is polled
                    // again after 2 s.
                    if (status == 1) {
                        // Only success pushes progress to 100; a failed job leaves the last
                        // simulated value showing.
                        progress.postValue(100)
                        progressJob?.cancel()
                        jobInfo.postValue(job)
                        break
                    } else if (status == 2) {
                        progressJob?.cancel()
                        jobInfo.postValue(job)
                        break
                    }
                    delay(2000L)
                } catch (e: Exception) {
                    // Any request or parse error, such as missing data or jobInfo, sets state 0
                    // and stops polling without posting jobInfo.
                    AppLogger.log("CreatePixverseVideoViewModel", "e===$e")
                    viewModelScope.launch {
                        updateState(0)
                    }
                    break
                }
            }
        }
    }
}

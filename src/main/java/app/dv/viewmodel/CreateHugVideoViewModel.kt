/*
 * Runs a video generation screen. It keeps the user's choices (model, resolution, duration, repeat
 * count, prompt and uploaded images) in atomics that are mirrored to LiveData. uploadOssFile and
 * fetchStsAndUpload launch coroutines on the IO dispatcher that fetch STS credentials and hand a
 * local file to OssHelper. The upload callbacks then pick a generation request by feature type and
 * model, and send it once per repeat count. Reply callbacks turn each job id or error code into a
 * state code through updateState, and save and post each returned job id. stateLiveData is shared
 * by the progress animation and those state codes, so observers see whichever was written last.
 */
package app.dv.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.activity.CreateHugVideoActivity
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.CommonFunParamBean
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.DemoResourceBean
import com.ellerix.main.dv.bean.DurationBean
import com.ellerix.main.dv.bean.FeatureMaterialBean
import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.dv.bean.SeedanceParamBean
import com.ellerix.main.dv.bean.StepParam
import com.ellerix.main.dv.bean.StsBean
import com.ellerix.main.dv.bean.WorkFlowRequestBean
import com.ellerix.main.model.showTimeErrorTip
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.config.AppConfig
import app.core.JobPreferences
import app.util3.CodeTable
import app.util5.OssHelper
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class CreateHugVideoViewModel : ViewModel() {
    /**
     * Logs the reply and sends its code to handleErrorCode, so it treats the code the same way the
     * error callbacks do.
     */
    private class SuccessCallback(private val viewModel: CreateHugVideoViewModel) :
            Function2<Int, String?, Unit> {
        override fun invoke(code: Int, msg: String?) {
            AppLogger.d(TAG, "success: i = $code,s = $msg")
            viewModel.handleErrorCode(code)
        }
    }

    /**
     * A null reply changes nothing. A real id sets state 0 here, where ViduSuccessCallback sets 22
     * for the same case.
     */
    private class GenerateIdCallback(private val viewModel: CreateHugVideoViewModel) :
            Function1<GenerateId?, Unit> {
        override fun invoke(generateId: GenerateId?) {
            AppLogger.d(TAG, "success: it = $generateId")
            if (generateId != null) {
                val jobId = generateId.id
                // An id of -1 means no job was created
                if (jobId == -1L) {
                    viewModel.updateState(4)
                } else {
                    viewModel.updateState(0)
                    // The id is saved through JobPreferences before the event is posted.
                    JobPreferences.addJobId(App.instance, jobId)
                    // Job takes an Int, so the Long id is narrowed with toInt; for example
                    // 5_000_000_000 would be posted as 705032704.
                    EventBus.getDefault().post(Job(jobId.toInt()))
                }
            }
        }
    }

    /**
     * Used by the Pixverse and Kling requests. It hands the code to handleErrorCode, which maps it
     * to a state.
     */
    private class GenerateErrorCallback(private val viewModel: CreateHugVideoViewModel) :
            Function2<Int, String?, Unit> {
        override fun invoke(code: Int, msg: String?) {
            AppLogger.d(TAG, "generate: i = $code,s = $msg")
            viewModel.handleErrorCode(code)
        }
    }

    /**
     * Shared by the Vidu and Pixverse requests. A real id moves the screen to state 22 and is
     * saved and posted; -1 sets state 4.
     */
    private class ViduSuccessCallback(private val viewModel: CreateHugVideoViewModel) :
            Function1<GenerateId?, Unit> {
        override fun invoke(generateId: GenerateId?) {
            AppLogger.d(TAG, "success: it = $generateId")
            if (generateId != null) {
                val jobId = generateId.id
                if (jobId == -1L) {
                    viewModel.updateState(4)
                } else {
                    viewModel.updateState(22)
                    JobPreferences.addJobId(App.instance, jobId)
                    EventBus.getDefault().post(Job(jobId.toInt()))
                }
            }
        }
    }

    private class ViduErrorCallback(private val viewModel: CreateHugVideoViewModel) :
            Function2<Int, String?, Unit> {
        override fun invoke(code: Int, msg: String?) {
            AppLogger.d(TAG, "success: i = $code,s = $msg")
            viewModel.handleErrorCode(code)
        }
    }

    /**
     * Unlike the other success callbacks, no id value is treated as a failure here. Every non-null
     * reply sets state 22, and its id is saved and posted.
     */
    private class DemoSuccessCallback(private val viewModel: CreateHugVideoViewModel) :
            Function1<GenerateId?, Unit> {
        override fun invoke(generateId: GenerateId?) {
            if (generateId != null) {
                val jobId = generateId.id
                AppLogger.d(TAG, "generateDemo: successFun id =${generateId}")
                viewModel.updateState(22)
                JobPreferences.addJobId(App.instance, jobId)
                EventBus.getDefault().post(Job(jobId.toInt()))
            }
        }
    }

    private class DemoErrorCallback(private val viewModel: CreateHugVideoViewModel) :
            Function2<Int, String?, Unit> {
        /**
         * Every demo failure maps to status 4 whatever the code, while the other error callbacks
         * pass the code on to handleErrorCode.
         */
        override fun invoke(code: Int, msg: String?) {
            AppLogger.d(TAG, "generateDemo: i =${code},s =$msg")
            viewModel.updateState(4)
        }
    }

    /**
     * Sends repeatCount requests from one coroutine; a count of zero or less sends none. Each
     * reply runs its own callback, so the status is set once per reply and the last reply to
     * arrive decides it.
     */
    fun generateByVidu(
        imageUrl: String,
        template: String,
        type: Int,
        prompt: String = "The two figures in the painting move closer and then passionately kiss, alternating with deep and firm intensity."
    ) {
        // repeatCount is read once, when this coroutine starts, so a change made after that does
        // not alter how many requests go out.
        viewModelScope.launch {
            // One request per video to be generated
            repeat(repeatCount.get()) {
                Api.with(DreamVidApi::class.java).generateByVidu(
                    imageUrl,
                    prompt,
                    type,
                    template
                ).successFun(ViduSuccessCallback(this@CreateHugVideoViewModel))
                    .error(ViduErrorCallback(this@CreateHugVideoViewModel))
            }
        }
    }

    /**
     * demoStyle is read at each request inside the loop, so the requests use the value that
     * useSample stored before calling this.
     */
    fun generateDemo(demoId: Int) {
        viewModelScope.launch {
            repeat(repeatCount.get()) {
                Api.with(DreamVidApi::class.java).generateDemo(type = demoStyle.get(), resource_id = demoId)
                    .successFun(DemoSuccessCallback(this@CreateHugVideoViewModel))
                    .error(DemoErrorCallback(this@CreateHugVideoViewModel))
            }
        }
    }

    /** The demo pair picked from the sample list, and the feature type the demo is made for. */
    val demoId = AtomicInteger(0)
    val demoStyle = AtomicInteger(0)

    /** Generates the picked demo pair as a video of the given type. */
    fun useSample(type: Int) {
        // This must be set before generateDemo runs, because generateDemo reads demoStyle itself
        // rather than taking the type as an argument.
        demoStyle.set(type)
        generateDemo(demoId.get())
    }

    /**
     * Sent as the type field of createWorkflow requests. The feature_id of the same request comes
     * from createWorkflow's own type argument.
     */
    private var workflowType: Int = 0

    fun setWorkflowType(type: Int) {
        workflowType = type
    }

    companion object {
        private const val TAG = "CreateHugVideoViewModel"
    }

    /**
     * job is assigned only by startProgress, and ossJob only by the two upload launchers. Each new
     * launch replaces the stored reference.
     */
    private var job: CoroutineJob? = null
    private var ossJob: CoroutineJob? = null

    /**
     * Only the progress coroutine lives in job. The generation requests are launched elsewhere, so
     * this call does not touch them.
     */
    fun cancelGeneration() {
        job?.cancel()
        job = null
        isLoading.set(false)
        loadingCount.set(0)
    }

    /**
     * A file already handed to OssHelper reports through its upload callback. That callback
     * launches its own coroutine in viewModelScope, outside ossJob.
     */
    fun cancelOssUpload() {
        ossJob?.cancel()
        ossJob = null
    }

    // Maps server error codes to UI states
    internal fun handleErrorCode(code: Int) {
        when (code) {
            // 402 only shows the tip and leaves the state as it was. Any code not listed, such as
            // 201 from uploadImageList, becomes state 4.
            402 -> showTimeErrorTip(this, code)
            424 -> updateState(5)
            432 -> updateState(11)
            436 -> updateState(9)
            437 -> updateState(12)
            else -> updateState(4)
        }
    }

    val featureMaterials = MutableLiveData<List<FeatureMaterialBean>>()
    val demoResources = MutableLiveData<List<DemoResourceBean>>()

    /**
     * Each choice is kept twice: an atomic that the request builders read, and a LiveData for the
     * page. The setters below update both.
     */
    private val _modelLiveData = MutableLiveData<CommonModelBean?>(null)
    val modelLiveData: LiveData<CommonModelBean?> get() = _modelLiveData
    private val _resolutionLiveData = MutableLiveData<ResolutionBean?>(null)
    val resolutionLiveData: LiveData<ResolutionBean?> get() = _resolutionLiveData

    /**
     * Both start at 1, so each generate call sends one request until the page changes the count.
     */
    private val _repeatCountLiveData = MutableLiveData<Int>(1)
    val repeatCountLiveData: LiveData<Int> get() = _repeatCountLiveData
    val model = AtomicReference<CommonModelBean?>(null)
    val resolution = AtomicReference<ResolutionBean?>(null)
    val repeatCount = AtomicInteger(1)


    /**
     * 进度条的相关设置
     */
    private val _durationLiveData = MutableLiveData<DurationBean?>(null)
    val durationLiveData: LiveData<DurationBean?> get() = _durationLiveData
    val duration = AtomicReference<DurationBean?>(null)
    val stateLiveData = MutableLiveData<Int>(0)
    /**
     * loadingCount is the step added each second in the last stage of startProgress, and isLoading
     * keeps the progress loops running. In the shown code only startProgress and cancelGeneration
     * write them.
     */
    private val loadingCount = AtomicInteger(0)
    private val isLoading = AtomicBoolean(true)


    val flag1Live = MutableLiveData<Boolean>(false)
    val flag2Live = MutableLiveData<Boolean>(false)


    val uploadImage0 = AtomicReference("")
    val uploadImage0Live = MutableLiveData("")
    val uploadImage1 = AtomicReference("")
    val uploadImage1Live = MutableLiveData("")
    val uploadImage2 = AtomicReference("")
    val uploadImage2Live = MutableLiveData("")
    /**
     * True only when images 1 and 2 are both non-empty. Image 0 plays no part in it.
     */
    val submitEnabledLive = MutableLiveData(false)

    val pendingUploads = AtomicInteger(0)
    val pendingDownloads = AtomicInteger(0)

    /**
     * Only updateState writes here, and startProgress never does, so observers of this LiveData
     * get state codes without progress values.
     */
    val statusLiveData = MutableLiveData<Int>(0)

    /** The screen's current state, read at once by the page after updateState sets it. */
    val state = AtomicInteger(0)

    /** The editing state a result page returns to. */
    val previousState = AtomicInteger(0)


    /**
     * Read by each generator at the moment it builds its text. ConfigUploadCallback may overwrite
     * it with the page config's prompt.
     */
    var prompt = AtomicReference("")
    val jobInfoLiveData = MutableLiveData<Jobs.JobInfo>()

    /** Drops the last job result, so a new result page starts without one. */
    fun clearResult() {
        // Uses setValue, so this must be called on the main thread.
        jobInfoLiveData.value = null
    }

    fun decrementRepeat() {
        // The atomic changes first and its new value goes to the LiveData, so both agree. setValue
        // needs the main thread.
        _repeatCountLiveData.value = repeatCount.decrementAndGet()
    }

    private suspend fun generatePixverseVideo(skipTran: Boolean, path: String, featureId: Int) {
        // With skipTran set, the fixed text is sent and the user prompt is ignored. Otherwise the
        // current prompt is read.
        val text =
            if (skipTran) {
                "\u56fe\u7247\u4e2d\u7684\u4eba\u7269\u4e92\u76f8\u62e5\u62b1\uff0c\u4e0d\u8981\u6539\u53d8\u539f\u56fe\u4e2d\u7684\u4eba\u7269\u5f62\u8c61"
            } else prompt.get()
        AppLogger.log("CreateHugVideoViewModel", "success: prompt =$text")
        val count = repeatCount.get()
        for (i in 0 until count) {
            // Unlike generateByPixverse, this path fixes the type at 2 and passes no quality, so
            // the resolution choice has no effect here.
            Api.with(DreamVidApi::class.java)
                .generatePixverse(
                    text,
                    path,
                    null,
                    type = 2,
                    feature_id = featureId
                )
                .successFun(ViduSuccessCallback(this))
                .error(GenerateErrorCallback(this))
        }
    }

    private suspend fun generateByPixverse(
        type: Int,
        skipTransform: Boolean,
        image: String,
        featureId: Int
    ) {
        // Computed once for all branches. With no resolution picked it is "540p".
        val quality = resolutionText()
        when (type) {
            // Only the hug branch sends feature_id; kiss and fight send the type and quality
            // alone. A type that matches none of the three branches sends nothing and leaves the
            // state unchanged.
            CreateHugVideoActivity.typeHug -> {
                val text =
                    if (skipTransform) {
                        "Make the people in the image embrace each other without changing their ethnicity or facial features, highlighting a warm and cozy atmosphere."
                    } else prompt.get()
                AppLogger.log("CreateHugVideoViewModel", "success: prompt =$text")
                val count = repeatCount.get()
                for (i in 0 until count) {
                    Api.with(DreamVidApi::class.java)
                        .generatePixverse(
                            text,
                            image,
                            null,
                            type,
                            quality = quality,
                            feature_id = featureId
                        )
                        .successFun(ViduSuccessCallback(this))
                        .error(GenerateErrorCallback(this))
                }
            }

            CreateHugVideoActivity.typeKiss -> {
                val text =
                    if (skipTransform) {
                        "Deep affection kissing requires some facial movements,Do not change face shape,Do not change the face in the original image"
                    } else prompt.get()
                AppLogger.log("CreateHugVideoViewModel", "success: prompt =$text")
                val count = repeatCount.get()
                for (i in 0 until count) {
                    Api.with(DreamVidApi::class.java)
                        .generatePixverse(
                            text,
                            image,
                            null,
                            type,
                            quality = quality
                        )
                        .successFun(ViduSuccessCallback(this))
                        .error(GenerateErrorCallback(this))
                }
            }

            CreateHugVideoActivity.typeFight -> {
                val text =
                    if (skipTransform) {
                        "Epic violent fight scenes,with the camera following the two people in the picture,punching and kicking. Ensure that their ethnicities, facial features, and clothing remain unchanged from the original image."
                    } else prompt.get()
                AppLogger.log("CreateHugVideoViewModel", "success: prompt =$text")
                val count = repeatCount.get()
                for (i in 0 until count) {
                    Api.with(DreamVidApi::class.java)
                        .generatePixverse(
                            text,
                            image,
                            null,
                            type,
                            quality = quality
                        )
                        .successFun(ViduSuccessCallback(this))
                        .error(GenerateErrorCallback(this))
                }
            }
        }
    }

    private suspend fun generateAll(type: Int, imageUrl: String, featureId: Int) {
        val text = prompt.get()
        AppLogger.log("CreateHugVideoViewModel", "success: prompt =$text")
        // Every repeat sends this one bean, so all requests carry the same timestamp, prompt and
        // params.
        val generateAllParamBean = CommonFunParamBean()
        val secParam = SeedanceParamBean()
        // resolution and quality get the same text; for example, a picked "720P" gives "720p" for
        // both.
        secParam.resolution = resolutionText()
        secParam.quality = resolutionText()
        secParam.first_image = imageUrl
        secParam.prompt = text
        // The Seedance settings travel as a JSON string inside param, not as a nested object.
        generateAllParamBean.param = JSON.toJSONString(secParam)
        generateAllParamBean.prompt = text
        generateAllParamBean.type = type
        generateAllParamBean.feature_id = featureId
        generateAllParamBean.generator_id = 28
        // Whole seconds since the epoch, matching the timestamp used by createWorkflow and
        // ConfigUploadCallback.
        generateAllParamBean.timestamp = System.currentTimeMillis() / 1000
        val count = repeatCount.get()
        for (i in 0 until count) {
            Api.with(DreamVidApi::class.java)
                .generateAll(generateAllParamBean)
                .successFun(GenerateIdSuccessCallback(this))
                .error(GenerateLogCallback(this))
        }
    }

    val retryCount: AtomicInteger = AtomicInteger()

    suspend fun createWorkflow(
        type: Int,
        id: String,
        param: Map<String, StepParam>
    ) {
        // Kling and Vidu get fixed tagged values whatever resolution was picked. Otherwise the
        // picked resolution is lowercased, so "1080P" becomes "1080p". With none picked, "720p" is
        // kept, unlike resolutionText, which falls back to "540p".
        var value = "720p"
        value = if (model.get()?.name == "Kling") {
            "720p-kling"
        } else if (model.get()?.name == "Vidu") {
            "720p-vidu"
        } else {
            val res = resolution.get()?.resolution?.lowercase()
            res ?: value
        }


        // State 1 is set before any request is sent, so the page changes state even if every reply
        // later fails.
        updateState(1)
        val count = repeatCount.get()
        val generateBean = WorkFlowRequestBean()
        generateBean.workflow_id = id
        generateBean.param = param
        generateBean.feature_id = type
        generateBean.type = workflowType
        generateBean.resolution = value
        // Five seconds unless the model is Vidu.
        generateBean.duration = 5
        generateBean.timestamp = System.currentTimeMillis() / 1000
        if (model.get()?.name == "Vidu") {
            // For Vidu, any duration other than "4s", including none, sends 8.
            if (duration.get()?.duration == "4s") {
                generateBean.duration = 4
            } else {
                generateBean.duration = 8
            }
        }
        for (i in 0 until count) {
            Api.with(DreamVidApi::class.java)
                .generateWorkflowCreative(generateBean)
                .successFun(CreateHugJobCallback(this))
                .error(GenerateLogCallback(this))
        }
    }

    /** Same mapping as handleErrorCode, for the workflow and generate-all replies. */
    fun handleGenerateError(code: Int) = handleErrorCode(code)

    /**
     * Only "8s" picks the 8-second template; any other duration, or none, uses the plain one.
     * methodChoice becomes the type of the Vidu request.
     */
    private fun generateFrenchKiss(prompt: String, imageUrl: String, methodChoice: Int) {
        val durationBean = duration.get()
        val method = if (durationBean?.duration == "8s") {
            "french_kiss_8s"
        } else {
            "french_kiss"
        }
        generateByVidu(imageUrl, method, methodChoice, prompt)
    }

    fun fetchDemoResources(category: Int) {
        viewModelScope.launch {
            fetchDemoResource(category)
        }
    }

    fun fetchFeatureResources(type: Int, ip: String) {
        viewModelScope.launch {
            fetchFeatureResource(type, ip)
        }
    }

    fun resolutionText(): String {
        // Every capital P is replaced, so "540P" becomes "540p". A value without a P passes
        // through unchanged.
        return (resolution.get()?.resolution ?: "540P").replace("P", "p")
    }

    /**
     * Animates progress on stateLiveData from a coroutine on the main dispatcher. The coroutine is
     * stored in job so that cancelGeneration can stop it.
     */
    fun startProgress() {
        isLoading.set(true)
        job = viewModelScope.launch {
            var progress = 0
            // Stage one: while loading lasts, it emits 0, 3, ..., 90 every 300 ms and exits with
            // progress at 93.
            while (isLoading.get() && progress <= 90) {
                stateLiveData.value = progress
                delay(300)
                progress += 3
            }

            delay(200)

            // This stage runs only when stage one stopped early. For example, if loading stopped
            // at 30, it emits 30 through 87 every 600 ms, whatever isLoading says.
            while (progress < 90) {
                stateLiveData.value = progress
                delay(600)
                progress += 3
            }

            // Clamped to 90 for the last stage. That stage emits only while isLoading stays true
            // and adds loadingCount each second, up to just past 95.
            progress = 90

            while (isLoading.get() && progress <= 95) {
                stateLiveData.value = progress
                delay(1000)
                progress += loadingCount.get()
            }
        }
    }


    fun updateSubmitEnabled() {
        submitEnabledLive.value = uploadImage1.get().isNotEmpty() && uploadImage2.get().isNotEmpty()
    }

    /**
     * Each setter writes the atomic and then the LiveData with setValue, so it must run on the
     * main thread. Passing null clears the choice and brings back the defaults used in
     * resolutionText and createWorkflow.
     */
    fun setDuration(durationBean: DurationBean?) {
        this.duration.set(durationBean)
        _durationLiveData.value = durationBean
    }

    fun setModel(durationBean: CommonModelBean?) {
        this.model.set(durationBean)
        _modelLiveData.value = durationBean
    }

    fun setResolution(durationBean: ResolutionBean?) {
        this.resolution.set(durationBean)
        _resolutionLiveData.value = durationBean
    }

    /**
     * The state is stored at once; its LiveData follows on the main thread. State codes go into
     * stateLiveData, the same LiveData that carries progress values, as well as into
     * statusLiveData.
     */
    fun updateState(type: Int) {
        // Callers include code running on the IO dispatcher, such as uploadOss. setValue cannot be
        // called there, so the LiveData writes are launched rather than made in place.
        state.set(type)
        viewModelScope.launch {
            stateLiveData.value = type
            statusLiveData.value = type
        }
    }

    fun setUploadImage0(image: String) {
        uploadImage0.set(image)
        // postValue lets the image LiveData be updated from any thread. updateSubmitEnabled then
        // uses setValue, so these setters still need the main thread, and the submit flag may
        // update before the image LiveData does.
        uploadImage0Live.postValue(image)
        updateSubmitEnabled()
    }

    fun setUploadImage1(image: String) {
        uploadImage1.set(image)
        uploadImage1Live.postValue(image)
        updateSubmitEnabled()
    }

    fun setUploadImage2(image: String) {
        uploadImage2.set(image)
        uploadImage2Live.postValue(image)
        updateSubmitEnabled()
    }


    fun setFlag1(flag: Boolean) {
        flag1Live.value = flag
    }

    fun setFlag2(flag: Boolean) {
        flag2Live.value = flag
    }

    fun incrementRepeat() {
        _repeatCountLiveData.value = repeatCount.incrementAndGet()
    }

    /**
     * Returns an empty list on a 402 reply or on any exception. Otherwise it returns whatever
     * uploadBatchSuccessOnly gives for the list.
     */
    suspend fun uploadImageList(list: List<String>): List<String> {
        try {
            val sts =
                Api.withOther(DreamVidApi::class.java).getSTS()
            val json = JSON.parseObject(sts)
            // 402 is checked first, so such a reply never reaches the STS parsing below and ends
            // with only the tip, not a state change.
            if (json.getIntValue("code") == 402) {
                withContext(Dispatchers.Main) {
                    handleErrorCode(402)
                }
                return ArrayList()
            }
            // The credentials are read from data.data as a string and passed through
            // StsBean().getJson before being parsed into a StsBean.
            val stsString = json.getJSONObject("data").getString("data")
            val jsonBean = JSON.parseObject(
                StsBean().getJson(stsString),
                StsBean::class.java
            )
            // 保存STSBean的信息
            AppConfig.setStsBean(jsonBean)
            val helper = OssHelper()
            return helper.uploadBatchSuccessOnly(list)
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                // 201 has no case of its own in handleErrorCode, so any failure here ends in state
                // 4.
                handleErrorCode(201)
            }
        }

        return ArrayList()
    }


    /**
     * A missing file returns at once with no state change.
     */
    fun uploadOssFile(filePath: String, type: Int, needSkip: Boolean, featureId: Int) {
        val file = File(filePath)
        if (!file.exists()) {
            return
        }

        // needSkip is passed on as isFixedPrompt: true sends the fixed prompts, false sends the
        // user prompt.
        ossJob = viewModelScope.launch(Dispatchers.IO) {
            uploadOss(filePath, type, needSkip, featureId)
        }
    }

    /**
     * This public overload only launches on the IO dispatcher. The private overload of the same
     * name, with a different parameter order, does the work. type is handed on as its featureId,
     * so it becomes the feature_id param, while the request's type comes from configBean.
     */
    fun fetchStsAndUpload(filePath: String, configBean: PageConfigBean, needSkip: Boolean, type: Int) {
        AppLogger.log("CreateHugVideoViewModel", "skipTran = $needSkip")
        ossJob = viewModelScope.launch(Dispatchers.IO) {
            fetchStsAndUpload(filePath, needSkip, configBean, type)
        }
    }

    private fun uploadImageListCoroutine2() {

        updateState(10) //时长不足
    }

    private fun uploadImageListCoroutine3() {


        updateState(2)
    }

    /**
     * Picks the generator by type. A type matched by no branch sends nothing and leaves the state
     * as it was.
     */
    private suspend fun ossSuccess(type: Int, isFixedPrompt: Boolean, firstPathUri: String, featureId: Int) {
        when (type) {
            CreateHugVideoActivity.typeHug -> {
                val model = model.get()
                // Only an exact "Kling" name takes the Kling path; a null model goes to
                // generateByPixverse.
                if (model?.name == "Kling") {
                    generatePixverseVideo(isFixedPrompt, firstPathUri, featureId)
                } else {
                    generateByPixverse(type, isFixedPrompt, firstPathUri, featureId)
                }
            }

            CreateHugVideoActivity.typeKiss -> {
                generateByPixverse(type, isFixedPrompt, firstPathUri, featureId)
            }

            CreateHugVideoActivity.typeFrenshKiss -> {
                // The fixed prompt is used unless isFixedPrompt is false, in which case the user
                // prompt replaces it.
                var prompt = "Two people hugging each other and French kissing, a romantic movie."
                if (!isFixedPrompt) {
                    prompt = this.prompt.get() as String
                }
                // type is passed as methodChoice, so the Vidu request carries this type.
                generateFrenchKiss(prompt, firstPathUri, type)
            }

            CreateHugVideoActivity.typeFight -> {
                generateByPixverse(type, isFixedPrompt, firstPathUri, featureId)
            }

            in CodeTable.getRange8xx() -> {
                generateAll(type, firstPathUri, featureId)
            }
        }
    }

    private suspend fun uploadOss(
        firstPathUri: String,
        type: Int,
        isFixedPrompt: Boolean,
        featureId: Int
    ) {

        // Declared outside try so the catch can log the raw reply and read a code from it. If
        // getSTS threw, the text is still empty and the runCatching below yields 0.
        var jsonString = ""
        try {
            jsonString = Api.withOther(DreamVidApi::class.java).getSTS()
            val data =
                JSON.parseObject(jsonString).getJSONObject("data").getString("data")
            var value =
                com.ellerix.main.dv.bean.StsBean().getJson(data)
            var parseObject =
                JSON.parseObject(value, com.ellerix.main.dv.bean.StsBean::class.java)
            AppConfig.setStsBean(parseObject)
            // The result is reported through OssUploadCallback, which carries type, isFixedPrompt
            // and featureId on to ossSuccess.
            OssHelper().upload(
                firstPathUri,
                OssUploadCallback(type, isFixedPrompt, featureId)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("CreateHugVideoViewModel", "uploadOss: str = $jsonString")
            val errorCode = runCatching { JSON.parseObject(jsonString).getIntValue("code") }.getOrDefault(0)
            // 402 shows the tip and sets state 10. Any other failure, including a reply that is
            // not JSON, sets state 2.
            if (errorCode == 402) {
                showTimeErrorTip(this@CreateHugVideoViewModel, errorCode)
                updateState(10)
            } else {
                updateState(2)
            }
        }
    }


    /**
     * Same handling as ViduSuccessCallback, written as an inner class that reaches the ViewModel
     * directly.
     */
    inner class PromptJobCallback : (GenerateId?) -> Unit {
        override fun invoke(generateId: GenerateId?) {
            AppLogger.log("CreateHugVideoViewModel", "success: it = $generateId")
            generateId?.let {
                if (it.id == -1L) {
                    updateState(4) //未知错误
                } else {
                    updateState(22) //生成中
                    JobPreferences.addJobId(App.instance, it.id)
                    EventBus.getDefault()
                        .post(Job(it.id.toInt()))
                }
            }
        }
    }

    /**
     * Repeats handleErrorCode's mapping case by case, so a change to one mapping needs the same
     * change in the other.
     */
    inner class ErrorCodeCallback : (Int, String?) -> Unit {
        override fun invoke(errorCode: Int, msg: String?) {
            AppLogger.log("CreateHugVideoViewModel", "success: i = $errorCode,s = $msg")
            when (errorCode) {
                432 -> {
                    updateState(11) //鉴黄
                }

                424 -> {
                    updateState(5) //参数错误
                }

                436 -> {
                    updateState(9) //任务未提交
                }

                437 -> {
                    updateState(12) //相似度错误
                }

                402 -> {
                    showTimeErrorTip(
                        this@CreateHugVideoViewModel,
                        errorCode
                    )

                }

                else -> {
                    updateState(4) //未知错误
                }
            }
        }
    }

    /**
     * Carries the request settings across the upload, so ossSuccess receives them together with
     * the uploaded path.
     */
    inner class OssUploadCallback(
        private val type: Int,
        private val isFixedPrompt: Boolean,
        private val featureId: Int
    ) : OssHelper.UploadCallback {
        override fun onSuccess(firstPathUri: String) {
            //上传OSS完成，进入生成视频
            AppLogger.log("CreateHugVideoViewModel", "上传OSS成功回调 $firstPathUri")
            // ossSuccess is a suspend function, so it is launched in viewModelScope. This
            // coroutine is not ossJob, so cancelOssUpload does not stop it.
            viewModelScope.launch {
                ossSuccess(type, isFixedPrompt, firstPathUri, featureId)
            }
        }

        override fun onFailure() {
            AppLogger.log("CreateHugVideoViewModel", "上传OSS失败回调")
            // An upload failure maps to state 2, the same state as an STS failure with any code
            // other than 402.
            updateState(2)

        }
    }

    /**
     * Builds a flat parameter map from the page config and the current choices, then sends
     * generateCommon once per repeat after a successful upload.
     */
    private class ConfigUploadCallback(
        private val viewModel: CreateHugVideoViewModel,
        private val updatePrompt: Boolean,
        private val configBean: PageConfigBean,
        private val featureId: Int
    ) : OssHelper.UploadCallback {
        override fun onSuccess(path: String) {
            AppLogger.log("CreateHugVideoViewModel", "上传OSS成功回调 " + path)
            viewModel.viewModelScope.launch {
                //设置业务请求参数
                if (updatePrompt) {
                    // The config prompt replaces the user prompt only when updatePrompt is set and
                    // the config prompt is not blank. Otherwise the current prompt is sent.
                    if (configBean.prompt != null && !configBean.prompt.isBlank()) {
                        viewModel.prompt.set(configBean.prompt)
                    }
                }
                AppLogger.log("CreateHugVideoViewModel", "prompt = " + viewModel.prompt.get())
                // A LinkedHashMap keeps insertion order. A later key with the same name as an
                // earlier one overwrites that earlier value.
                val params: MutableMap<String, String> = LinkedHashMap()
                params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
                params["type"] = configBean.type
                params["quality"] = viewModel.resolutionText()
                params["feature_id"] = featureId.toString()
                // A null submitImageName falls back to the "image" key.
                params[configBean.submitImageName ?: "image"] = path
                params[configBean.promptName] = viewModel.prompt.get()
                // One request is sent per repeatCount, all with the same params map, so each
                // success saves and posts its own job.
                for (i in 0 until viewModel.repeatCount.get()) {
                    Api.with(DreamVidApi::class.java).generateCommon(params).successFun {
                        AppLogger.log("CreateHugVideoViewModel", "success: it = $it")
                        it?.apply {
                            // An id of -1 sets state 4 and returns from this reply only; the other
                            // repeats are not affected.
                            if (id == -1L) {
                                viewModel.updateState(4)
                                return@successFun
                            }
                            viewModel.updateState(22)
                            JobPreferences.addJobId(App.instance, id)
                            EventBus.getDefault().post(Job(id.toInt()))//抛出
                        }
                    }.error { i: Int, s: String? ->
                        AppLogger.log("CreateHugVideoViewModel", "success: i = $i,s = $s")
                        viewModel.handleErrorCode(i)
                    }
                }
            }
        }

        override fun onFailure() {
            AppLogger.log("CreateHugVideoViewModel", "上传OSS失败回调")
            viewModel.updateState(2)
        }
    }

    /**
     * Same STS steps and failure mapping as uploadOss, but the upload reports to
     * ConfigUploadCallback, which builds a generateCommon request instead of choosing by type.
     */
    private suspend fun fetchStsAndUpload(
        filePath: String,
        updatePrompt: Boolean,
        configBean: PageConfigBean,
        featureId: Int
    ) {
        var str = ""
        try {
            str = Api.withOther(DreamVidApi::class.java).getSTS()
            val bean = JSON.parseObject(str)
                .getJSONObject("data")
                .getString("data")
            val value = StsBean().getJson(bean)
            val stsBean = JSON.parseObject(value, StsBean::class.java)
            AppConfig.setStsBean(stsBean)
            OssHelper().upload(filePath, ConfigUploadCallback(this, updatePrompt, configBean, featureId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("CreateHugVideoViewModel", "uploadOss: str = $str")
            val code = runCatching { JSON.parseObject(str).getIntValue("code") }.getOrDefault(0)
            if (code == 402) {
                showTimeErrorTip(this, code)
                updateState(10)
            } else {
                updateState(2)
            }
        }
    }
}

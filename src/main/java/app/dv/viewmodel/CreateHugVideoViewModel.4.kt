package app.dv.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util3.CodeTable
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.activity.CreateHugVideoActivity
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.CommonFunParamBean
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.DemoResourceBean
import com.ellerix.main.dv.bean.DurationBean
import com.ellerix.main.dv.bean.FeatureMaterialBean
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.dv.bean.SeedanceParamBean
import com.ellerix.main.dv.bean.StepParam
import com.ellerix.main.dv.bean.StsBean
import com.ellerix.main.dv.bean.WorkFlowRequestBean
import com.ellerix.main.model.showTimeErrorTip
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util5.OssHelper
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class CreateHugVideoViewModel : ViewModel() {
    private var workflowType: Int = 0

    fun setWorkflowType(type: Int) {
        workflowType = type
    }

    companion object {

    }

    private var job: Job? = null
    private var ossJob: Job? = null

    /**
     * Clearing isLoading ends the progress loops if the job is still running. Resetting
     * loadingCount stops a later run from starting the last phase with a stale step.
     */
    fun cancelGeneration() {
        job?.cancel()
        job = null
        isLoading.set(false)
        loadingCount.set(0)
    }

    fun cancelOssUpload() {
        ossJob?.cancel()
        ossJob = null
    }

    // Maps server error codes to UI states
    private fun handleErrorCode(code: Int) {
        when (code) {
            402 -> showTimeErrorTip(code)
            424 -> updateState(5)
            432 -> updateState(11)
            436 -> updateState(9)
            437 -> updateState(12)
            else -> updateState(4)
        }
    }

    val featureMaterials = MutableLiveData<List<FeatureMaterialBean>>()
    val demoResources = MutableLiveData<List<DemoResourceBean>>()

    private val _modelLiveData = MutableLiveData<CommonModelBean?>(null)
    val modelLiveData: LiveData<CommonModelBean?> get() = _modelLiveData
    private val _resolutionLiveData = MutableLiveData<ResolutionBean?>(null)
    val resolutionLiveData: LiveData<ResolutionBean?> get() = _resolutionLiveData

    private val _repeatCountLiveData = MutableLiveData<Int>(1)
    val repeatCountLiveData: LiveData<Int> get() = _repeatCountLiveData
    /**
     * The atomics mirror their LiveData so background coroutines can read the current choice. The
     * setters update both and use value, so they must be called on the main thread.
     */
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
    private val loadingCount = AtomicInteger(0)
    /**
     * Starts true, and startProgress sets it to true again on every run.
     */
    private val isLoading = AtomicBoolean(true)


    val flag1Live = MutableLiveData<Boolean>(false)
    val flag2Live = MutableLiveData<Boolean>(false)


    val uploadImage0 = AtomicReference("")
    val uploadImage0Live = MutableLiveData("")
    val uploadImage1 = AtomicReference("")
    val uploadImage1Live = MutableLiveData("")
    val uploadImage2 = AtomicReference("")
    val uploadImage2Live = MutableLiveData("")
    val submitEnabledLive = MutableLiveData(false)

    val pendingUploads = AtomicInteger(0)
    val pendingDownloads = AtomicInteger(0)

    val statusLiveData = MutableLiveData<Int>(0)


    var prompt = AtomicReference("")
    val jobInfoLiveData = MutableLiveData<Jobs.JobInfo>()

    /**
     * Nothing here bounds the count. A value of 0 or below makes the generate loops send no
     * request.
     */
    fun decrementRepeat() {
        _repeatCountLiveData.value = repeatCount.decrementAndGet()
    }

    private suspend fun generatePixverseVideo(skipTran: Boolean, path: String, featureId: Int) {
        // When skipTran is set, a fixed prompt replaces the user's prompt.
        val text =
            if (skipTran) {
                "\u56fe\u7247\u4e2d\u7684\u4eba\u7269\u4e92\u76f8\u62e5\u62b1\uff0c\u4e0d\u8981\u6539\u53d8\u539f\u56fe\u4e2d\u7684\u4eba\u7269\u5f62\u8c61"
            } else prompt.get()
        AppLogger.log("CreateHugVideoViewModel", "success: prompt =$text")
        val count = repeatCount.get()
        for (i in 0 until count) {
            Api.with(DreamVidApi::class.java)
                .generatePixverse(
                    text,
                    path,
                    null,
                    CodeTable.getRange8xx(),
                    type = 2,
                    featureId = featureId
                )
                .successFun(PixverseJobHandler(this))
                .error(ResultLogHandler(this))
        }
    }

    private suspend fun generateByPixverse(
        type: Int,
        skipTransform: Boolean,
        image: String,
        featureId: Int
    ) {
        val quality = resolutionText()
        // The kiss and fight branches use their own code ranges and send no featureId. A type that
        // matches no branch sends no request.
        when (type) {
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
                            CodeTable.getRange8xx(),
                            quality = quality,
                            featureId = featureId
                        )
                        .successFun(JobCreatedHandler(this))
                        .error(ResultLogHandlerB(this))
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
                            CodeTable.getRangeB(),
                            quality = quality
                        )
                        .successFun(JobCreatedHandlerB(this))
                        .error(ResultLogHandlerC(this))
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
                            CodeTable.getRangeC(),
                            quality = quality
                        )
                        .successFun(JobCreatedHandlerC(this))
                        .error(ResultLogHandlerD(this))
                }
            }
        }
    }

    private suspend fun generateAll(type: Int, imageUrl: String, featureId: Int) {
        val text = prompt.get()
        AppLogger.log("CreateHugVideoViewModel", "success: prompt =$text")
        val generateAllParamBean = CommonFunParamBean()
        val secParam = SeedanceParamBean()
        // Resolution and quality both carry the same text. The whole bean is then nested as a JSON
        // string in param.
        secParam.resolution = resolutionText()
        secParam.quality = resolutionText()
        secParam.first_image = imageUrl
        secParam.prompt = text
        generateAllParamBean.param = JSON.toJSONString(secParam)
        generateAllParamBean.prompt = text
        generateAllParamBean.type = type
        generateAllParamBean.feature_id = featureId
        generateAllParamBean.generator_id = 28
        // The timestamp is in seconds, not milliseconds, and is taken once for all repeated
        // requests.
        generateAllParamBean.timestamp = System.currentTimeMillis() / 1000
        val count = repeatCount.get()
        for (i in 0 until count) {
            Api.with(DreamVidApi::class.java)
                .generateAll(generateAllParamBean)
                .successFun(GenerateAllSuccessCallback(this))
                .error(GenerateAllErrorCallback(this))
        }
    }

    val retryCount: AtomicInteger = AtomicInteger()

    suspend fun createWorkflow(
        type: Int,
        id: String,
        param: Map<String, StepParam>
    ) {
        // Kling and Vidu always get a fixed model-specific resolution. Other models use the chosen
        // resolution lowercased, for example "1080P" becomes "1080p", or "720p" if none is chosen.
        var value = "720p"
        value = if (model.get()?.name == "Kling") {
            "720p-kling"
        } else if (model.get()?.name == "Vidu") {
            "720p-vidu"
        } else {
            val res = resolution.get()?.resolution?.lowercase()
            res ?: value
        }


        updateState(1)
        val count = repeatCount.get()
        val generateBean = WorkFlowRequestBean()
        generateBean.workflow_id = id
        generateBean.param = param
        generateBean.feature_id = type
        generateBean.type = workflowType
        generateBean.resolution = value
        generateBean.duration = 5
        generateBean.timestamp = System.currentTimeMillis() / 1000
        // Vidu only sends 4 or 8. Any duration other than "4s", null included, gives 8. Other
        // models always send 5.
        if (model.get()?.name == "Vidu") {
            if (duration.get()?.duration == "4s") {
                generateBean.duration = 4
            } else {
                generateBean.duration = 8
            }
        }
        // One request per repeat count, all sharing the same bean and timestamp. A count of 0 or
        // less sends nothing.
        for (i in 0 until count) {
            Api.with(DreamVidApi::class.java)
                .generateWorkflowCreative(generateBean)
                .successFun(CreateHugJobCallback(this))
                .error(GenerateLogCallback(this))
        }
    }

    private fun generateFrenchKiss(prompt: String, imageUrl: String, methodChoice: Int) {
        val durationBean = duration.get()
        // Any duration other than "8s", including none, uses the shorter method.
        val method = if (durationBean?.duration == "8s") {
            "french_kiss_8s"
        } else {
            "french_kiss"
        }
        viewModelScope.launch {
        }
    }

    fun generateByType(type: Int) {
        viewModelScope.launch {
        }
    }

    fun fetchDemoResources(category: Int) {
        viewModelScope.launch {
        }
    }

    fun fetchFeatureResources(type: Int, ip: String) {
        viewModelScope.launch {
        }
    }

    /**
     * Defaults to "540P" when no resolution is set, and every uppercase P is lowercased, so "540P"
     * becomes "540p".
     */
    fun resolutionText(): String {
        return (resolution.get()?.resolution ?: "540P").replace("P", "p")
    }

    /**
     * Progress runs in three phases. While loading, it climbs 3 every 300 ms through 0, 3, …, 90
     * (about 9.3 s) and leaves the loop at 93. If loading stops before 90, the second loop still
     * walks on to 90 at 600 ms a step. The last phase adds loadingCount each second up to 95, so
     * with loadingCount at 0 it holds at 90 until isLoading is cleared.
     */
    fun startProgress() {
        isLoading.set(true)
        job = viewModelScope.launch {
            var progress = 0
            while (isLoading.get() && progress <= 90) {
                stateLiveData.value = progress
                delay(300)
                progress += 3
            }

            delay(200)

            while (progress < 90) {
                stateLiveData.value = progress
                delay(600)
                progress += 3
            }

            // Clamps the 93 left by the first loop back to 90 before the final phase.
            progress = 90

            while (isLoading.get() && progress <= 95) {
                stateLiveData.value = progress
                delay(1000)
                progress += loadingCount.get()
            }
        }
    }


    /**
     * Only images 1 and 2 are required. Image 0 does not affect enabling. This sets the value
     * directly, so it must run on the main thread.
     */
    fun updateSubmitEnabled() {
        submitEnabledLive.value = uploadImage1.get().isNotEmpty() && uploadImage2.get().isNotEmpty()
    }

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
     * State codes go into stateLiveData, the same LiveData that carries progress values, as well
     * as into statusLiveData.
     */
    fun updateState(type: Int) {
        viewModelScope.launch {
            stateLiveData.value = type
            statusLiveData.value = type
        }
    }

    fun setUploadImage0(image: String) {
        uploadImage0.set(image)
        uploadImage0Live.postValue(image)
        updateSubmitEnabled()
    }

    /**
     * postValue updates the image LiveData asynchronously, but updateSubmitEnabled reads the
     * atomic, which is already set. Because of that direct set in updateSubmitEnabled, this must
     * be called on the main thread.
     */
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
     * Returns an empty list on a 402 reply or on any exception, so callers must treat an empty
     * result as failure. Error handling is switched to Main because this may run on an IO
     * dispatcher.
     */
    suspend fun uploadImageList(list: List<String>): List<String> {
        try {
            val sts =
                Api.withOther(DreamVidApi::class.java).getSTS()
            val json = JSON.parseObject(sts)
            if (json.getIntValue("code") == 402) {
                withContext(Dispatchers.Main) {
                    handleErrorCode(402)
                }
                return ArrayList()
            }
            val stsString = json.getJSONObject("data").getString("data")
            val jsonBean = JSON.parseObject(
                StsBean().getJson(stsString),
                StsBean::class.java
            )
            // 保存STSBean的信息
            AppConfig.setStsBean(jsonBean)
            val helper = OssHelper()
            return helper.uploadImages(list)
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                handleErrorCode(201)
            }
        }

        return ArrayList()
    }


    fun uploadOssFile(filePath: String, type: Int, needSkip: Boolean, featureId: Int) {
        val file = File(filePath)
        // A missing file returns silently, with no state update.
        if (!file.exists()) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    fun fetchStsAndUpload(filePath: String, configBean: PageConfigBean, needSkip: Boolean, type: Int) {
        AppLogger.log("CreateHugVideoViewModel", "skipTran = $needSkip")
        viewModelScope.launch(Dispatchers.IO) {
        }
    }
}

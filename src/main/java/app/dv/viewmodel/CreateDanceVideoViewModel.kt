/*
 * Uploads a photo to OSS with STS credentials fetched from the server, then asks one generation
 * backend, chosen by the selected common model's name, to make a dance video, storing the returned
 * job id and posting it on the EventBus. Page state is one integer kept in both stateValue and
 * stateLive, and handleError maps server error codes onto it. The step counter, model and
 * resolution each live in an atomic plus a LiveData, so suspend code can read them off the main
 * thread. Set the model, resolution and step before calling generateDanceVideo, since
 * generateByModel reads them after the upload.
 */
package app.dv.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import app.config.AppConfig
import app.core.JobPreferences
import app.core.LocaleHelper
import app.ui.UpdateDialog
import app.log.Logger
import app.util3.CodeTable
import app.util5.OssHelper
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.DanceInfoBean
import com.ellerix.main.dv.bean.DanceInfoListBean
import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.dv.bean.StsBean
import com.ellerix.main.model.showTimeErrorTip
import kotlinx.coroutines.Job as Job2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * 跳舞视频生成ViewModel
 */
class CreateDanceVideoViewModel : ViewModel(){

    // region 进度相关
    val progressLive = MutableLiveData(0)
    /**
     * Shared with the loop in startProgress; only cancelProgress puts it back to 0, so a start
     * without a cancel first resumes from the stored count.
     */
    private val progressCounter = AtomicInteger(0)
    private var progressJob: Job2? = null
    /**
     * Set true by startProgress and false by cancelProgress; the loop checks it on every pass.
     */
    private val progressRunning = AtomicBoolean(true)

    fun startProgress() {
        // 进度条
        progressRunning.set(true)
        // viewModelScope runs on the main dispatcher, so assigning progressLive.value inside the
        // loop is allowed, and the job ends when the view model is cleared.
        progressJob = viewModelScope.launch {
            // Each pass advances the counter once, so 1, 2 … 98 are published, one every 2 s, and
            // the loop ends when the check reaches 99.
            while (progressRunning.get()&&
                progressCounter.incrementAndGet() < 99
            ) {
                progressLive.value = progressCounter.get()
                // Value 1 is published at once, so reaching 98 takes 97 pauses, about 194 s.
                delay(2000)
            }
        }
    }
    /**
     * progressLive is not reset here and keeps its last value until the next start publishes 1.
     */
    fun cancelProgress() {
        progressJob?.cancel()
        progressJob = null
        progressRunning.set(false)
        progressCounter.set(0)
    }
    // endregion

    // region 上传图片
    private var uploadJob: Job2? = null
    /**
     * An empty string means no image; updateSubmitState reads this atomic, and the LiveData twin
     * is for observers.
     */
    val uploadImage1 = AtomicReference("")
    val uploadImage1Live = MutableLiveData("")
    val uploadImage2 = AtomicReference("")
    val uploadImage2Live = MutableLiveData("")
    /**
     * True only when both image strings are non-empty; updateSubmitState recomputes it.
     */
    val canSubmit = MutableLiveData(false)
    /**
     * Written only through updateState, with codes such as 0, 2, 4, 5, 9, 11 and 12.
     */
    val stateValue = AtomicInteger(0)
    val stateLive = MutableLiveData(0)

    // endregion

    // region 多选模式 ---选择模型
    val selectedModels = MutableLiveData<List<Int>>()

    // endregion

    // region danceVideo data

    val danceInfoList = MutableLiveData<List<DanceInfoBean>?>()

    /**
     * Exposed read-only through getCommonModel and getResolution; the Ref twins below hold the
     * same values for suspend code.
     */
    private val commonModel = MutableLiveData<CommonModelBean?>(null)
    private val resolution = MutableLiveData<ResolutionBean?>(null)

    val commonModelRef = AtomicReference<CommonModelBean?>(null)
    val resolutionRef = AtomicReference<ResolutionBean?>(null)

    /**
     * Starts at 1; generateByModel sends one generation request per step.
     */
    private val stepLive = MutableLiveData(1)
    val stepCounter = AtomicInteger(1)

    /**
     * Set by generateDanceVideo before the upload; each backend method returns without a request
     * while it is null.
     */
    private val selectedDance = AtomicReference<DanceInfoBean?>()

    private var lastPath = AtomicReference("")

    // region 生成job任务ID
    val jobInfo = MutableLiveData<Jobs.JobInfo>()

    /**
     * Uses "540P" when no resolution is chosen and lowercases the P, so "720P" becomes "720p".
     */
    private fun currentResolution(): String =
        (resolutionRef.get()?.resolution ?: "540P").replace("P", "p")

    // endregion
    fun incrementStep() {
        // incrementAndGet returns the new count, so the atomic and the LiveData agree; there is no
        // upper or lower bound.
        stepLive.value = stepCounter.incrementAndGet()
    }

    fun decrementStep() {
        stepLive.value = stepCounter.decrementAndGet()
    }

    fun cancelUpload() {
        uploadJob?.cancel()
        uploadJob = null
    }

    // 按服务端错误码切换页面状态
    fun handleError(i: Int) {
        // 402 shows a time tip instead of changing state; any code not listed becomes state 4.
        when (i) {
            424 -> updateState(5)
            436 -> updateState(9)
            437 -> updateState(12)
            402 -> showTimeErrorTip(this@CreateDanceVideoViewModel, i)
            432 -> updateState(11)//图片内容不达标
            else -> updateState(4)
        }
    }

    /**
     * A success carrying id -1 counts as a failure (state 4); any other id sets state 0, is saved
     * to JobPreferences and is posted as a Job event.
     */
    suspend fun generateByPixverse(
        path: String, quality: String, featureId:Int
    ) {
        val danceInfo = selectedDance.get() ?: return
        val api = Api.with(DreamVidApi::class.java)
        val type = CodeTable.getDanceRange().first
        val response = api.generatePixverse(
            prompt = danceInfo.prompt,
            image = path,
            template_id = null,
            type = type,
            quality = quality,
            feature_id = featureId
        )

        // A null body changes neither the state nor the jobs.
        response.successFun { response: GenerateId? ->
            AppLogger.d("CreateDanceVideoViewModel", "success: it = $response")
            response?.let {
                if (it.id == -1L) {
                    updateState(4)
                } else {
                    updateState(0)
                    // The id is saved before the event is posted, so a subscriber that reads
                    // JobPreferences while handling it already finds the id.
                    JobPreferences.addJobId(App.instance,it.id)
                    EventBus.getDefault().post(Job(it.id.toInt()))

                }

            }

        }.error { i, s ->
            AppLogger.d("CreateDanceVideoViewModel", "error: i = $i,s = $s")
            handleError(i)
        }
    }

    /**
     * Same flow as the Pixverse path, but duration is in seconds (5 or 10 from generateByModel)
     * and no quality is sent.
     */
    suspend fun generateByKeLing(
        ossPath: String, duration: Int, featureId:Int
    ) {
        val danceInfo = selectedDance.get() ?: return
        AppLogger.d("CreateDanceVideoViewModel","generateByKeLing: duration = $duration")
        val api = Api.with(DreamVidApi::class.java)
        val type = CodeTable.getDanceRange().first
        val response = api.generateKeLingOfficial(
            prompt = danceInfo.prompt,
            image = ossPath,
            type = type,
            duration = duration,
            feature_id = featureId
        )
        response.successFun { response: GenerateId? ->
            AppLogger.d("CreateDanceVideoViewModel", "success: it = $response")
            response?.let {
                if (it.id == -1L) {
                    updateState(4)
                } else {
                    updateState(0)

                    JobPreferences.addJobId(App.instance,it.id)
                    EventBus.getDefault().post(Job(it.id.toInt()))

                }
            }

        }.error { i, s ->
            AppLogger.d("CreateDanceVideoViewModel", "success: i = $i,s = $s")
            handleError(i)
        }
    }

    /**
     * Sends the dance's template_id, or an empty string when it has none.
     */
    suspend fun generateByVidu(path: String,featureId:Int) {
        val danceInfo = selectedDance.get() ?: return
        val api = Api.with(DreamVidApi::class.java)
        val type = CodeTable.getDanceRange().first
        val response = api.generateByVidu(
            image = path,
            prompt = danceInfo.prompt,
            type = type,
            template = danceInfo.template_id ?: "",
            feature_id = featureId,
        )
        response.successFun { response: GenerateId? ->
            AppLogger.d("CreateDanceVideoViewModel", "generateByVidu: it = $response")
            response?.let {
                if (it.id == -1L) {
                    updateState(4)
                } else {
                    updateState(0)
                    JobPreferences.addJobId(App.instance,it.id)
                    EventBus.getDefault().post(Job(it.id.toInt()))

                }
            }

        }.error { i, s ->
            AppLogger.d("CreateDanceVideoViewModel", "error: i = $i,s = $s")
            handleError(i)
        }
    }

    /**
     * The dance is stored first so the backend methods can read it once the upload callback fires.
     */
    suspend fun generateDanceVideo(filePath: String, danceInfoBean: DanceInfoBean) {
        selectedDance.set(danceInfoBean)
        try {
            val api = Api.withOther(DreamVidApi::class.java)
            val response = api.getSTS()
            // The credential string sits under data, then data again; a missing key ends in an
            // exception, which the catch turns into state 2.
            val jsonObject = JSON.parseObject(response).getJSONObject("data").getString("data")
            val stsBean = JSON.parseObject(StsBean().getJson(jsonObject), StsBean::class.java)
            AppConfig.stsBean = stsBean
            OssHelper().upload2(
                filePath, object : OssHelper.SuspendUploadCallback {
                    override suspend fun onFailure() {
                        // An upload failure and any exception in this method both end in state 2.
                        updateState(2)
                    }

                    override suspend fun success(path: String) {
                        Logger.i("上传OSS成功回调 $path")
                        // Generation starts only after the upload reports its OSS path.
                        generateByModel(path, danceInfoBean)
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            updateState(2)
        }
    }

    /**
     * With the step at 3 and the model "Kling(10s)", three 10 s KeLing requests go out, each
     * making its own job. A name that matches no branch, or a step of 0 or less, sends nothing.
     */
    suspend fun generateByModel(path: String, danceInfoBean: DanceInfoBean) {
        val currentStep = stepCounter.get()
        for (i in 0 until currentStep) {
            when (commonModelRef.get()?.name) {
                "Vidu" -> generateByVidu(path,danceInfoBean.feature_id)
                "Kling" -> generateByKeLing(path, 5, danceInfoBean.feature_id)
                "Kling(10s)" -> generateByKeLing(path, 10, danceInfoBean.feature_id)
                "DV" -> {
                    // Resolution is read again on each pass, so a change during the loop affects
                    // later requests.
                    val quality = currentResolution()
                    generateByPixverse(path, quality, danceInfoBean.feature_id)
                }
            }
        }
    }

    fun getDanceInfos() {
        viewModelScope.launch {

            // Dances with no android_current_version are kept; otherwise a dance is kept only when
            // the app version is absent from its list. With "1.2.0, 1.3.0", app 1.3.0 hides it and
            // app 1.4.0 shows it.
            val returnData=ArrayList<DanceInfoBean>()

            val api = Api.with(DreamVidApi::class.java)
            val language = LocaleHelper.getLanguage()
            val response = api.getDanceResources(language)
            response.successFun { response: DanceInfoListBean? ->
                AppLogger.d("CreateDanceVideoViewModel", "it is $response")
                response?.list?.let { list ->

                    val packageVersion = UpdateDialog.helper.getVersionName(App.instance)
                    AppLogger.d("CreateDanceVideoViewModel", "packageVersion is $packageVersion")


                    for (info in list) {
                        val currentVersions=info.android_current_version
                        if (currentVersions.isNullOrEmpty()){
                            //配置为空
                            AppLogger.d("CreateDanceVideoViewModel", "未配置版本信息")
                            returnData.add(info)

                        }else{
                            // Each entry is trimmed, so spaces after commas still match the
                            // version name.
                            val list: List<String> = currentVersions.split(",")
                            val versionSet=mutableSetOf<String>()

                            for (i in 0 until list.size) {
                                versionSet.add(list[i].trim())
                            }
                            AppLogger.d("CreateDanceVideoViewModel", "versionSet = $versionSet")


                            if (versionSet.contains(packageVersion)){
                                // 当前版本配置
                                AppLogger.d("CreateDanceVideoViewModel", "配置版本")
                            }else{
                                // 当前版本不在配置
                                AppLogger.d("CreateDanceVideoViewModel", "当前版本不在配置")

                                returnData.add(info)
                            }
                        }

                    }

                    // Published only for a non-null list; on a null list or an error the previous
                    // value stays.
                    danceInfoList.value = returnData
                }


            }.error { i, s ->
                AppLogger.d("CreateDanceVideoViewModel", "code is $i,s = $s")
            }
        }
    }

    /**
     * Clearing both images also recomputes canSubmit to false; step, model, resolution and
     * selected dance stay as they are.
     */
    fun resetAll() {
        cancelProgress()
        setUploadImage1("")
        setUploadImage2("")
        updateState(0)
    }

    fun setModels(models: List<Int>) {
        selectedModels.value = models
    }

    /**
     * Launching on viewModelScope moves the write onto the main dispatcher, which setting
     * LiveData.value requires, even when called from upload callbacks.
     */
    fun updateState(newState: Int) {
        viewModelScope.launch {
            stateValue.set(newState)
            stateLive.value = newState
        }
    }

    fun getStep(): LiveData<Int> = stepLive

    fun getCommonModel(): LiveData<CommonModelBean?> = commonModel

    fun getResolution(): LiveData<ResolutionBean?> = resolution

    /** ========== 点击上传 ========== */
    fun setUploadImage1(image: String) {
        uploadImage1.set(image)
        // postValue can be called from any thread; observers see the new value once the main
        // thread handles it.
        uploadImage1Live.postValue(image)
        updateSubmitState()
    }

    fun setUploadImage2(image: String) {
        uploadImage2.set(image)
        uploadImage2Live.postValue(image)
        updateSubmitState()
    }

    /** ========== 数据组 ========== */
    fun setCommonModel(model: CommonModelBean?) {
        commonModelRef.set(model)
        commonModel.value = model
    }

    fun setResolution(resolution: ResolutionBean?) {
        resolutionRef.set(resolution)
        this.resolution.value = resolution
    }

    /** 根据两张图片是否都存在，更新提交按钮 */
    fun updateSubmitState() {
        // Reads the atomics, because a LiveData updated with postValue may not hold the new image
        // yet.
        val both = uploadImage1.get().isNotEmpty() && uploadImage2.get().isNotEmpty()
        canSubmit.postValue(both)
    }

    companion object

}

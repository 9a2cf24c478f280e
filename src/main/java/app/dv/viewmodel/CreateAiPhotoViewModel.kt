/*
 * Runs an AI photo generation flow: it holds one or two chosen image paths, a prompt, a request
 * count and a numeric state, most kept both in an atomic field and in a LiveData the screen
 * observes. uploadOss2 fetches STS credentials, stores them in AppConfig, uploads the image or
 * images through OssHelper, then sends one generate request per count and maps each result or
 * error code onto a state value. startProgress and stopProgress run a timed progress counter in
 * viewModelScope that is separate from the network work. The alias members forward to these same
 * fields and methods.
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
import app.core.Translator
import app.log.Logger
import app.util5.OssHelper
import app.util5.StatisticsUtil
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.StsBean
import com.ellerix.main.model.AIChangePhotoTwoBean
import com.ellerix.main.model.ImageJobInfo
import com.ellerix.main.model.showTimeErrorTip
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job as Job2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CreateAiPhotoViewModel : ViewModel() {
    /**
     * progressJob is kept so stopProgress can cancel the counter loop, and uploadJob is kept so
     * cancelUpload can cancel the outer IO coroutine of uploadOss2.
     */
    private var progressJob: Job2? = null
    private var uploadJob: Job2? = null
    val progressLive = MutableLiveData<Int>(0)
    private val progressCount = AtomicInteger(0)

    /**
     * Clears the running flag and resets the counter to 0, so the next startProgress shows 1
     * first; progressLive keeps its last value until a new tick arrives.
     */
    fun stopProgress(){
        progressJob?.cancel()
        progressJob = null
        running.set(false)
        progressCount.set(0)
    }
    /**
     * Only the outer coroutine is cancelled: the coroutine launched from the upload success
     * callback is a child of viewModelScope, not of uploadJob, so requests it has already started
     * keep going.
     */
    fun cancelUpload(){
        uploadJob?.cancel()
        uploadJob = null
    }
    private val running = AtomicBoolean(true)
    val image1 = AtomicReference("")
    val image1Live = MutableLiveData("")
    val image2 = AtomicReference("")
    val image2Live = MutableLiveData("")
    /**
     * Values set by uploadOss2: 0 on success, 2 when STS or an upload fails, 4 for id -1 or an
     * unmapped error, 5, 9, 11 and 12 for error codes 424, 436, 432 and 437, and 10 for STS code
     * 402.
     */
    val state = AtomicInteger(0)
    val stateLive = MutableLiveData(0)
    private val _countLive = MutableLiveData<Int>(1)
    val countLive: LiveData<Int>
        get() = _countLive
    /**
     * Setting value needs the main thread. There is no lower bound, and a count of 0 or below
     * makes repeat in uploadOss2 send no request.
     */
    fun decreaseCount(){
        _countLive.value = count.decrementAndGet()
    }
    /**
     * Number of generate requests sent for one submission, starting at 1.
     */
    val count = AtomicInteger(1)
    var prompt = AtomicReference("")
    val isSingleImage = AtomicBoolean(true)
    val jobInfoLive = MutableLiveData<ImageJobInfo?>()
    /**
     * Returns the dst of the first trans_result entry. Any exception, such as a null result
     * hitting !! or an empty result list, falls back to the untranslated prompt.
     */
    suspend fun getTranslatePrompt(prompt: String): String {
        return try {
            val baiduTranslateBean = Translator.translate(prompt)!!
            val baiduTranslate = baiduTranslateBean.trans_result[0]
            baiduTranslate.dst
        } catch (e: Exception) {
            Logger.error("百度翻译失败 ${e.printStackTrace()}")
            prompt
        }
    }

    companion object

    fun increaseCount(){
        _countLive.value = count.incrementAndGet()
    }

    fun startProgress() {
        running.set(true)
        // Simulated progress: advances every 2 s until stopped or close to 99.
        progressJob = viewModelScope.launch {
            // The counter is incremented before the check, so the shown values run 1 to 98 at one
            // per 2 s: 98 appears after about 194 s, and the next increment to 99 ends the loop
            // without posting it. Call stopProgress before starting again, because a second call
            // replaces progressJob while an earlier loop keeps incrementing the same counter.
            while (running.get() && progressCount.incrementAndGet() < 99) {
                progressLive.value = progressCount.get()
                delay(2000)
            }
        }
    }

    /**
     * Launching on viewModelScope moves both writes to the main thread, so callers on IO threads
     * or in upload callbacks can use it. The atomic state only changes once that coroutine runs.
     */
    fun updateState(newState: Int) {
        viewModelScope.launch {
            state.set(newState)
            stateLive.value = newState
        }
    }

    /**
     * postValue lets this run from any thread. The atomic is updated at once, the LiveData later,
     * and rapid posts may deliver only the last value.
     */
    fun setImage1(image: String) {
        image1.set(image)
        image1Live.postValue(image)
    }

    fun setImage2(image: String) {
        image2.set(image)
        image2Live.postValue(image)
    }

    // The names the photo-to-photo prompt and template screens use for the members above.
    val step get() = state
    val stepLive get() = stateLive
    val statusLive get() = stateLive
    fun setStep(newState: Int) = updateState(newState)
    fun setState(newState: Int) = updateState(newState)
    fun setMode(newState: Int) = updateState(newState)
    val uploadImage1 get() = image1
    val uploadImage2 get() = image2
    val uploadImage1Live get() = image1Live
    val uploadImage2Live get() = image2Live
    val imagePathLive get() = image1Live
    fun setImagePath(image: String) = setImage1(image)
    val isSingle get() = isSingleImage
    fun increase() = increaseCount()
    fun decrease() = decreaseCount()
    val progress get() = progressLive
    val imageJob get() = jobInfoLive
    fun markDone() = startProgress()
    fun finishGenerate() = startProgress()
    fun resetProgress() = stopProgress()
    fun resetState() = cancelUpload()
    fun cancelGenerate() = cancelUpload()
    val templateIdRef = AtomicReference<Long?>()
    val templateImage = AtomicReference<String?>()
    fun submit(image1: String, image2: String, config: PageConfigBean, prompt: String, featureId: Int, aspectRatio: String = "", resolution: String = "") =
        uploadOss2(image1, image2, config, prompt, featureId, aspectRatio, resolution)
    fun generate(image1: String, image2: String, config: PageConfigBean, prompt: String, featureId: Int, aspectRatio: String, resolution: String) =
        uploadOss2(image1, image2, config, prompt, featureId, aspectRatio, resolution)
    /**
     * Leaves the second path and the prompt empty, so the request uses
     * configBean.defaultSubmitPrompt, and passes featureId as index.
     */
    fun createTask(image: String, config: PageConfigBean, featureId: Int) = uploadOss2(image, configBean = config, index = featureId)
    fun generateImage(image: String, config: PageConfigBean, featureId: Int) = createTask(image, config, featureId)
    fun uploadOss2(filePath1: String,filePath2:String = "",configBean:PageConfigBean,tempPrompt:String = "",index: Int,aspectRatio:String = "", resolution:String = ""){
        uploadJob = viewModelScope.launch(Dispatchers.IO){
            val ossService = Api.withOther(DreamVidApi::class.java)
            val stsStr = try {
                // CancellationException is rethrown so that cancelUpload ends the coroutine
                // instead of being reported as state 2.
                ossService.getSTS()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                updateState(2)
                return@launch
            }
            try {
                // The credentials come from a nested "data" string inside the top-level "data"
                // object. They are stored in AppConfig before either upload starts.
                val dataObj = JSON.parseObject(stsStr).getJSONObject("data")
                val dataStr = dataObj.getString("data")
                val stsBean = JSON.parseObject(StsBean().getJson(dataStr),StsBean::class.java)
                AppConfig.setStsBean(stsBean)
                var path2Url = ""
                // path2Url is read when the first image's success handler builds its list, so the
                // second path is included only if its onSuccess has run by then; otherwise the
                // list carries an empty string.
                if (!isSingleImage.get()) {
                    OssHelper().upload(filePath2, object : OssHelper.UploadCallback {
                        override fun onSuccess(path: String) {
                            Logger.info("上传OSS成功回调 $path")
                            path2Url = path
                        }

                        override fun onFailure() {
                            Logger.error("上传OSS失败回调")
                            // This failure sets state 2 but does not stop the first image's
                            // upload, whose later result can overwrite the state.
                            updateState(2)
                        }
                    })
                }
                OssHelper().upload(filePath1, object : OssHelper.UploadCallback{
                    override fun onSuccess(path: String) {
                        Logger.info("上传OSS成功回调 $path")
                        // A new coroutine is needed here so the suspend translation can run from
                        // inside the callback.
                        viewModelScope.launch {
                            // An empty prompt, or one left equal to configBean.prompt, sends
                            // defaultSubmitPrompt untranslated; an edited prompt goes through
                            // getTranslatePrompt.
                            val prompt = if (tempPrompt.isEmpty() || tempPrompt == configBean.prompt) {
                                configBean.defaultSubmitPrompt
                            } else {
                                getTranslatePrompt(tempPrompt)
                            }
                            val list = if (isSingleImage.get()) listOf(path) else listOf(path, path2Url)
                            AppLogger.log("CreateHugVideoViewModel","aiPhoto list = ${list[0]},path2 = $path2Url")
                            // count is read once here. With count 3, three requests go out with
                            // the same list and prompt and a timestamp in seconds, and each
                            // response sets the state on its own, so the last one to arrive
                            // decides the final state.
                            repeat(count.get()){ _ ->
                                Api.with(DreamVidApi::class.java).generateOpenAIImage(
                                    AIChangePhotoTwoBean(list,prompt,System.currentTimeMillis()/1000,index,aspectRatio,resolution)
                                ).successFun {
                                    Log.d("CreateHugVideoViewModel", "success: it = $it")
                                    if (it != null) {
                                        val id = it.id
                                        // An id of -1 counts as a failure (state 4). Any other id
                                        // sets state 0, logs the event and posts a Job built from
                                        // the id as an Int and 2.
                                        if (id == -1L) {
                                            updateState(4)
                                        } else {
                                            updateState(0)
                                            StatisticsUtil.logEvent(App.instance, "nanobanana_create_result")
                                            EventBus.getDefault().post(Job(id.toInt(), 2))
                                        }
                                    }
                                }.error { i, s ->
                                    Log.d("CreateHugVideoViewModel", "error: i = $i,s = $s")
                                    // 402 only shows the time tip and leaves the state unchanged;
                                    // the other listed codes map to their own states, and every
                                    // unlisted code maps to 4.
                                    when (i) {
                                        402 -> {
                                            showTimeErrorTip(this@CreateAiPhotoViewModel,i)
                                        }
                                        424 -> {
                                            updateState(5)
                                        }
                                        432 -> {
                                            updateState(11)
                                        }
                                        436 -> {
                                            updateState(9)
                                        }
                                        437 -> {
                                            updateState(12)
                                        }
                                        else -> {
                                            updateState(4)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    override fun onFailure() {
                        Logger.error("上传OSS失败回调")
                        updateState(2)
                    }
                })
            }catch (e:Exception){
                e.printStackTrace()
                Log.d("CreateHugVideoViewModel", "uploadOss: str = $stsStr")
                // If parsing or the upload start fails, the raw STS response is read for its code.
                // 402 shows the time tip and sets state 10. Anything else sets state 2.
                val code = runCatching { JSON.parseObject(stsStr).getIntValue("code") }.getOrNull()
                if(code == 402){
                    showTimeErrorTip(this@CreateAiPhotoViewModel,code)
                    updateState(10)
                }else{
                    updateState(2)
                }
            }
        }
    }
}

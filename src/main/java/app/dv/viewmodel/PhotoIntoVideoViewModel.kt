/*
 * A ViewModel for a photo-plus-video generation screen that holds the chosen image path, video
 * path and prompt, and allows submission only when all three are non-blank. Generation fetches
 * storage credentials, uploads both files in parallel, optionally translates the prompt, then
 * sends one request per counted task. Outcomes are reported as integer codes through updateState,
 * and new job ids are posted on EventBus. startProgress and stopProgress share the running flag
 * and progressValue, so stopProgress must run before the next startProgress to begin again from 1.
 */
package app.dv.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import app.config.AppConfig
import app.core.Translator
import org.greenrobot.eventbus.EventBus
import app.log.Logger
import app.util5.OssHelper
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.StsBean
import com.ellerix.main.model.showTimeErrorTip
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PhotoIntoVideoViewModel : ViewModel() {

    companion object {
        /**
         * The loop stops as soon as incrementAndGet reaches this value, without publishing it, so
         * the bar shows at most 98.
         */
        private const val MAX_PROGRESS = 99
        /**
         * Milliseconds between ticks, so a full run from 1 to 98 takes about 196 seconds.
         */
        private const val JOB_INTERVAL = 2000L
    }

    val progress = MutableLiveData(0)
    private val progressValue = AtomicInteger(0)

    private val running = AtomicBoolean(true)

    /**
     * Codes set in this class are 0 after a submission is accepted, 2, 4, 5, 9, 10, 11 and 12 for
     * the failure branches in generateByVideoAndPhoto.
     */
    val state = AtomicInteger(0)
    val stateLive = MutableLiveData(0)

    private var generateJob: kotlinx.coroutines.Job? = null
    private var progressJob: kotlinx.coroutines.Job? = null


    val jobInfo = MutableLiveData<Jobs.JobInfo>()

    var promptText = AtomicReference("")
        private set

    val selectedImage = AtomicReference("")

    val selectedImageLive = MutableLiveData("")

    val selectedVideo = AtomicReference("")

    val submitEnabled = MutableLiveData(false)

    private val _taskCount = MutableLiveData(1)

    val taskCount: LiveData<Int> get() = _taskCount

    /**
     * Backs _taskCount. Nothing here keeps it above zero, and at zero or below the submit loop
     * sends no requests.
     */
    val taskCounter = AtomicInteger(1)


    /**
     * 停止进度条
     */
    fun stopProgress() {
        progressJob?.cancel()
        progressJob = null
        running.set(false)
        // Resetting to zero makes the next startProgress publish 1 on its first tick.
        progressValue.set(0)
    }

    /**
     * 取消生成任务
     */
    fun stopGenerate() {
        generateJob?.cancel()
        generateJob = null
    }


    fun decrementTaskCount() {
        // Assigning value requires the main thread, so both counter methods must be called from
        // it.
        _taskCount.value = taskCounter.decrementAndGet()
    }

    fun increaseTaskCount() {
        _taskCount.value = taskCounter.incrementAndGet()
    }


    fun setPrompt(input: String) {
        promptText.set(input)
        updateSubmitEnabled()
    }

    /**
     * 启动进度条
     */
    fun startProgress() {
        running.set(true)
        progressJob = viewModelScope.launch {
            // The running check comes first and short-circuits, so a stopped run does not bump
            // progressValue again.
            while (running.get() && progressValue.incrementAndGet() < MAX_PROGRESS) {
                progress.value = progressValue.get()
                delay(JOB_INTERVAL)
            }
        }
    }


    /**
     * 图片、视频和提示词都不为空时才可提交
     */
    private fun updateSubmitEnabled() {
        // isBlank treats whitespace-only paths or prompts as empty.
        submitEnabled.value = !selectedImage.get().isBlank() &&
                !selectedVideo.get().isBlank() &&
                !promptText.get().isBlank()
    }

    fun updateState(newState: Int) {
        viewModelScope.launch {
            state.set(newState)
            stateLive.value = newState
        }
    }


    fun setImagePath(image: String) {
        selectedImage.set(image)
        // postValue delivers the path to observers later, on the main thread.
        selectedImageLive.postValue(image)
        updateSubmitEnabled()
    }

    fun setVideoPath(video: String) {
        selectedVideo.set(video)
        updateSubmitEnabled()
    }


    /**
     * 根据视频和图片操作
     */
    fun generateByVideoAndPhoto(
        imagePath: String,
        videoPath: String,
        skipTran: Boolean = true,
        featureId: Int
    ) {
        AppLogger.d("PhotoIntoVideoViewModel", "imagePath = $imagePath,videoPath = $videoPath")
        // This handler catches what escapes the try below, such as a failing getSTS call, and sets
        // state 2.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            Log.e("PhotoIntoVideoViewModel", "Coroutine root error: ${exception.message}")
            updateState(2)
        }) {
            val stsResultString = Api.withOther(DreamVidApi::class.java).getSTS()
            try {
                val jsonObject = JSON.parseObject(stsResultString)
                // The credentials are read from the nested data.data field and passed through
                // StsBean.getJson before being parsed into a bean.
                val string = jsonObject.getJSONObject("data").getString("data")
                val json = StsBean().getJson(string)

                val stsBean = JSON.parseObject(json, StsBean::class.java)
                AppConfig.setStsBean(stsBean)

                // Both uploads run concurrently. awaitAll returns results in argument order, so
                // the first value is the video path and the second is the image path.
                val (video, image) =
                    awaitAll(async { uploadFile(videoPath) }, async { uploadFile(imagePath) })

                // The default skipTran of true sends the prompt untranslated.
                if (!skipTran) {
                    getTranslatePrompt(promptText.get())
                }

                // Each request reuses the same uploaded paths and the prompt as it stands after
                // any translation. With a count of 3, three separate jobs are requested.
                repeat(taskCounter.get()) {
                    Api.with(DreamVidApi::class.java)
                        .generateByVideoAndPhoto(video, image, promptText.get(), featureId)
                        .successFun { response ->
                            response?.run {
                                // An id of -1 counts as a failure and sets state 4.
                                when (val id = response.id.toLong()) {
                                    -1L -> updateState(4)

                                    else -> {
                                        updateState(0)
                                        EventBus.getDefault().post(Job(id.toInt()))
                                    }
                                }
                            }


                        }.error { errorCode, msg ->
                            // 402 显示时间提示框
                            // 用状态来判断 提示内容
                            when (errorCode) {
                                // A 402 shows the time tip and leaves the state unchanged.
                                402 -> {
                                    showTimeErrorTip(
                                        this@PhotoIntoVideoViewModel,
                                        errorCode
                                    )
                                }
                                424 -> updateState(5)
                                432 -> updateState(11)
                                436 -> updateState(9)
                                437 -> updateState(12)
                                else -> updateState(4)
                            }
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // This re-reads the code from the credentials response. For example, code 402
                // shows the tip and sets state 10, and any other code sets state 2. If that
                // response is not JSON, this line throws and the root handler sets state 2.
                val errorCode = JSON.parseObject(stsResultString).getIntValue("code")
                if (errorCode == 402) {
                    showTimeErrorTip(this@PhotoIntoVideoViewModel, errorCode)
                    updateState(10)
                } else updateState(2)
            }
        }
    }

    /**
     * 翻译 prompt 并写回 promptText，失败时保留原文
     */
    private suspend fun getTranslatePrompt(prompt: String) {
        val translated = try {
            // Only the first result's dst is used. A null result or an empty list throws and falls
            // through to the original prompt.
            Translator.translate(prompt)!!
                .trans_result[0].dst
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("百度翻译失败 $Unit")
            prompt
        }
        promptText.set(translated)
    }


    /**
     * 上传文件，转为 suspend 函数
     */
    private suspend fun uploadFile(filePath: String): String {
        // This turns OssHelper's callback into a suspend result: a successful upload returns the
        // remote path, and a failed one throws from the awaiting coroutine.
        return suspendCancellableCoroutine { continuation ->
            OssHelper().upload(filePath, object : OssHelper.UploadCallback {
                override fun onSuccess(path: String) {
                    continuation.resume(path)
                }

                override fun onFailure() {
                    continuation.resumeWithException(Exception("Upload failed"))
                }
            })
        }

    }


}

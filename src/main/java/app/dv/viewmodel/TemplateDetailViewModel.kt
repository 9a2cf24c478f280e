/*
 * Runs a template video-generation request and reports its outcome as integer state codes.
 * generateByPixverse fetches STS credentials, stores them in AppConfig and uploads the local file
 * with OssHelper. The upload success callback may translate the prompt, then requests generation
 * with the uploaded path. Outcomes go through updateState into stateCode and stateLiveData, and an
 * accepted job is also posted on EventBus. A separate timer coroutine drives progressLiveData and
 * is controlled by startProgress and stopProgress.
 */
package app.dv.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import app.config.AppConfig
import app.core.Translator
import app.log.Logger
import app.util3.CodeTable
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
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TemplateDetailViewModel : ViewModel() {

    /**
     * Holds the timer coroutine from startProgress so that stopProgress can cancel it.
     */
    private var progressJob: kotlinx.coroutines.Job? = null
    private var generateJob: kotlinx.coroutines.Job? = null

    companion object {
    }

    /**
     * stateCode lets a caller read the latest state at once, and stateLiveData gives the same
     * value to observers; updateState always sets both together.
     */
    val stateCode = AtomicInteger(0)
    val stateLiveData = MutableLiveData<Int>()
    /**
     * Starts as the caller's prompt text, and getTranslatePrompt may replace it before the
     * generation request reads it.
     */
    val prompt = AtomicReference("")
    val jobInfoLiveData = MutableLiveData<Jobs.JobInfo>()

    val progressLiveData = MutableLiveData<Int>()
    private val progress = AtomicInteger(0)
    private val progressing = AtomicBoolean(true)

        /**
         * Resetting progress to 0 makes the next startProgress show 1 first instead of continuing
         * from the old value.
         */
        fun stopProgress() {
            progressJob?.cancel()
            progressJob = null
            progressing.set(false)
            progress.set(0)
    }

    fun cancelGenerate() {
        generateJob?.cancel()
        generateJob = null
    }

    fun generateByPixverse(filePath:String,promptText: String, templateId: Long?, skipTran: Boolean = true, featureId:Int?) {
        // A missing file returns without any state update, so observers see no change.
        if (!File(filePath).exists()) return
        prompt.set(promptText)

        viewModelScope.launch {

            val api = Api.withOther(DreamVidApi::class.java)
            var data= ""
            var res: String? = null

            try{
                // The response holds a data object whose string field data is passed through
                // StsBean().getJson before being parsed into a StsBean.
                res = api.getSTS()
                val js = JSON.parseObject(res)
                val value = js.getJSONObject("data")
                data = value.getString("data")
                val stsBean = JSON.parseObject(StsBean().getJson(data), StsBean::class.java)
                AppConfig.setStsBean(stsBean)
                OssHelper().upload(filePath, object : OssHelper.SuspendUploadCallback {
                    override suspend fun success(path: String) {
                        Logger.log("上传OSS成功回调 $path")
                        // Translation runs only after the upload succeeds; with the default
                        // skipTran of true the prompt is sent unchanged.
                        if (!skipTran) getTranslatePrompt(prompt.get())
                        AppLogger.log("CreateDanceVideoViewModel", "prompt after translate is = ${prompt.get()}")
                        Api.with(DreamVidApi::class.java).generatePixverse(
                            prompt.get(),
                            path,
                            template_id = templateId,
                            type = CodeTable.getCreateType(),
                            feature_id = featureId
                        ).successFun {
                            AppLogger.log("CreateDanceVideoViewModel", "success: it = $it")
                            // An id of -1 counts as failure state 4; any other id gives state 0
                            // and a Job with the id narrowed to Int.
                            it?.also { id ->
                                if (id.id == -1L) {
                                    updateState(4)
                                } else {
                                    updateState(0)
                                    EventBus.getDefault().post(Job(id.id.toInt()))
                                }
                            }
                        }.error { i, s ->
                            AppLogger.log("CreateDanceVideoViewModel", "success: i = $i,s = $s")
                            // Map server error codes to UI states
                            when (i) {
                                432 -> updateState(11)
                                436 -> updateState(9)
                                437 -> updateState(12)
                                420, 424 ->  updateState(5)
                                // This branch shows the tip only, while the catch block below also
                                // sets state 10 for the same code.
                                402 -> showTimeErrorTip(this@TemplateDetailViewModel,i)
                                else -> updateState(4)
                            }
                        }
                    }

                    override suspend fun onFailure() {

                    }
                })
            }catch (e:Exception){
                e.printStackTrace()
                // res is still null if getSTS threw, and runCatching turns any parse failure into
                // 0. For example, a body with code 402 shows the tip and sets state 10, and
                // anything else sets state 2.
                val code = runCatching { JSON.parseObject(res).getIntValue("code") }.getOrDefault(0)
                if (code == 402) {
                    showTimeErrorTip(this@TemplateDetailViewModel, code)
                    updateState(10)
                }else{
                    updateState(2)
                }
            }
        }
    }


    suspend fun getTranslatePrompt(prompt: String) {
        val result: String = try {
            // Any exception, including a null result hitting !! or an empty trans_result, falls
            // through to the original text, so the prompt field is always set.
            Translator.translate(prompt)!!.trans_result[0].dst
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("百度翻译失败 ${{

            }.invoke()}")
            prompt
        }
        this.prompt.set(result)
    }

    fun startProgress() {
        progressing.set(true)
        progressJob = viewModelScope.launch {
            // Each pass increments progress once, so the bar shows 1, 2, …, 98 at one step per 2 s
            // and ends once the check reaches 99. Progress is not reset here; stopProgress puts it
            // back to 0.
            while (progressing.get() && progress.incrementAndGet() < 99) {
                progressLiveData.value = progress.get()
                delay(2000L)
            }
        }
    }

    fun updateState(state: Int) {
        // viewModelScope runs on the main dispatcher, so LiveData.value is set on the main thread
        // even when updateState is called from the upload callback.
        viewModelScope.launch {
            stateCode.set(state)
            stateLiveData.value = state
        }
    }
}

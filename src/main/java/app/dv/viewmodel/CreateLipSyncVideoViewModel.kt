/*
 * Holds the screen state for building a lip-sync video from an image and an audio clip. Saved
 * header paths are read from JobPreferences on the IO dispatcher, wrapped as HeaderBean with a
 * deletable flag for all but the last two, and published to headersLiveData on Main. Adding or
 * deleting a header writes the preferences, waits 200 ms and reloads. uploadOss fetches STS
 * credentials, stores them in AppConfig.stsBean and sets imageURLRF on success, and
 * generateSlipSyncVideoNew later sends that URL. Failures become integer states through
 * updateState, which observers read from stateLiveData.
 */
package app.dv.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.config.AppConfig
import app.core.JobPreferences
import app.util3.CodeTable
import app.util5.OssHelper
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.HeaderBean
import com.ellerix.main.dv.bean.HedraRequestBody
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.StsBean
import com.ellerix.main.model.showTimeErrorTip
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Atomic holders are read directly by the methods here, while the paired MutableLiveData copies
 * feed observers.
 */
class CreateLipSyncVideoViewModel : ViewModel() {
    val audioPath = AtomicReference("")
    val audioPathLiveData = MutableLiveData<String>()
    val showDelete = AtomicBoolean(false)
    /**
     * Seeded from showDelete at construction, so it starts as false.
     */
    val showDeleteLiveData = MutableLiveData<Boolean>(showDelete.get())
    val hasMoreHeaders = MutableLiveData(false)
    /**
     * Mutated in place on the main thread and always published to headersLiveData as a copy, so
     * observers receive a new list instance.
     */
    val headers = mutableListOf<HeaderBean>()
    val headersLiveData = MutableLiveData<List<HeaderBean>>()

    private var progressJob: kotlinx.coroutines.Job? = null
    private var headerJob: kotlinx.coroutines.Job? = null
    val progressLiveData = MutableLiveData(0)
    private val progress = AtomicInteger(0)
    /**
     * Starts true; stopProgress sets it false so the loop in startProgress also exits on its next
     * check.
     */
    private val progressRunning = AtomicBoolean(true)
    val uploadImage1 = AtomicReference("")
    val imageLiveData = MutableLiveData("")
    private val uploadImage2 = AtomicReference("")
    /**
     * Derived by updateCanSubmit: true only when both uploadImage1 and uploadImage2 are non-empty.
     */
    val canSubmit = MutableLiveData(false)
    val state = AtomicInteger(0)
    val stateLiveData = MutableLiveData(0)
    private var imageUrl = AtomicReference("")
    private val imageId = AtomicReference("")
    val audioId = AtomicReference("")
    val imageURLRF = AtomicReference("")
    val aspectRatio = AtomicReference("1:1")

    val jobInfo = MutableLiveData<Jobs.JobInfo>()

    /**
     * getHeaders launches its own coroutine, so this returns before the reloaded list is
     * published.
     */
    suspend fun addHeader(context: Context, path: String) {
        JobPreferences.addHeader(context, path)
        delay(200)
        getHeaders(context)
    }

    /**
     * Resets the counter to 0, so the next startProgress begins at 1.
     */
    fun stopProgress() {
        progressJob?.cancel()
        progressJob = null
        progressRunning.set(false)
        progress.set(0)
    }


    fun cancelHeaderJob() {
        headerJob?.cancel()
        headerJob = null
    }

    /**
     * Toggles delete mode, but only entries before the last two get the flag; with 5 headers,
     * indices 0–2 are marked and 3–4 are not.
     */
    fun changeHeaderShowDelete() {
        AppLogger.log("CreateSlipVideoViewModel", "setHeaderShowDelete: ")
        viewModelScope.launch {
            AppLogger.log("CreateSlipVideoViewModel", "setHeaderShowDelete: 2")
            showDelete.set(!showDelete.get())
            for (i in headers.indices) {
                if (i + 2 < headers.size) {
                    headers[i].setShowDelete(showDelete.get())
                }
            }
            AppLogger.log("CreateSlipVideoViewModel", "setHeaderShowDelete: headers = ${headers}")
            // setValue must run on the main thread.
            withContext(Dispatchers.Main) {
                headersLiveData.value = headers.toMutableList()
                showDeleteLiveData.value = showDelete.get()
            }
        }
    }

    /**
     * Creates an asset record, uploads the file to it and returns the asset id, or "" if the file
     * is missing or creation fails. A failed upload is only logged, and the id is still returned.
     */
    suspend fun createAssets(name: String, type: String, filePath: String): String {
        var file = File(filePath)
        return if (!file.exists()) {
            ""
        } else {

            try {
                val hedraRequestBody = HedraRequestBody(name, type)
                val response =
                    Api.withOther(DreamVidApi::class.java).createAsset(
                        AppConfig.authorization,
                        hedraRequestBody
                    )
                AppLogger.log("CreateSlipVideoViewModel", "response = " + JSON.parse(response))
                // A body without "id" yields null here, which throws on assignment to String and
                // ends in the outer catch, giving "".
                val id: String = JSON.parseObject(response).getString("id")

                try {
                    // The media type is always audio/mp3, whatever the file's actual type.
                    val requestBody =
                        RequestBody.create("audio/mp3".toMediaTypeOrNull(), file)

                    val fileBody =
                        MultipartBody.Part.createFormData("file", file.name, requestBody)
                    val uploadAssetResp = Api.withOther(DreamVidApi::class.java).uploadAsset(
                        "https://api.hedra.com/web-app/public/assets/$id/upload",
                        AppConfig.authorization,
                        fileBody
                    )
                    AppLogger.log("CreateSlipVideoViewModel", "uploadAssetResp = $uploadAssetResp")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                id

            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        }
    }

    /**
     * Maps server error codes to screen states. 402 shows the time tip without changing state, and
     * any unlisted code falls back to state 4.
     */
    fun handleError(code: Int, msg: String) {
        AppLogger.log("CreateSlipVideoViewModel", "error: i = $code,s = $msg")
        when (code) {
            402 -> {
                showTimeErrorTip(this, code)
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
            437->{
                updateState(12)
            }
            else -> {
                updateState(4)
            }
        }
    }

    /**
     * Removes the path from preferences and the local list. Once two or fewer remain no entry can
     * be deletable, so delete mode is switched off before the list is reloaded.
     */
    fun deleteHeader(context: Context, headerBean: HeaderBean) {
        viewModelScope.launch {
            val path = headerBean.getPath()
            JobPreferences.removeHeader(context, path)
            headers.remove(headerBean)
            AppLogger.log("CreateSlipVideoViewModel", "deleteHeader: headers size = ${headers.size}")
            if (headers.size <= 2) {
                showDelete.set(false)
                showDeleteLiveData.value = showDelete.get()
            }
            delay(200)
            getHeaders(context)
        }
    }


    /**
     * Sends imageURLRF as it stands, so if uploadOss has not succeeded the URL is "". The type
     * comes from configBean.type, with a fallback to CodeTable.range8xx.first when it is null or
     * not numeric (for example "abc").
     */
    suspend fun generateSlipSyncVideoNew(
        imageId: String,
        audioId: String,
        duration: Long,
        configBean: PageConfigBean
    ) {
        val generateSlipSyncVideoNew =
            Api.with(
                DreamVidApi::class.java
            ).generateHedraV3(
                imageId, audioId,
                duration,
                configBean.type?.toIntOrNull() ?: CodeTable.range8xx.first,
                configBean.featureId,
                imageURLRF.get()
            )
        generateSlipSyncVideoNew.successFun { generate: GenerateId? ->
            AppLogger.log("CreateSlipVideoViewModel", "success: it = $generate")

            generate?.let {
                // An id of -1 means failure (state 4). Any other id resets the state to 0, is
                // saved to preferences, and is posted on EventBus as a Job with the id narrowed to
                // Int.
                if (it.id == -1L) {
                    updateState(4)

                } else {
                    updateState(0)
                    //保存现有获取的生成id
                    JobPreferences.addJobId(App.instance, it.id)

                    EventBus.getDefault().post(Job(it.id.toInt()))
                }
            }
        }.error { code, msg ->
            handleError(code, msg ?: "")
        }
    }

    /**
     * Rebuilds the list from preferences. Each entry is deletable when i + 2 < size (with 4 paths,
     * only the first two), and the current showDelete value is copied into every bean.
     */
    fun getHeaders(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val headers1 = JobPreferences.getHeaders(context)
            val newHeaders = mutableListOf<HeaderBean>()
            for (i in headers1.indices) {
                val headerBean =
                    HeaderBean(
                        headers1[i],
                        i + 2 < headers1.size,
                        showDelete.get()
                    )
                newHeaders.add(headerBean)
            }


            // The shared list is only touched on Main, so readers elsewhere never see a
            // half-filled list. hasMoreHeaders turns true once there are more than 2 headers.
            withContext(Dispatchers.Main) {
                this@CreateLipSyncVideoViewModel.headers.clear()
                this@CreateLipSyncVideoViewModel.headers.addAll(newHeaders)
                headersLiveData.value = this@CreateLipSyncVideoViewModel.headers.toMutableList()
                if (this@CreateLipSyncVideoViewModel.headers.size > 2) {
                    hasMoreHeaders.value = true
                } else {
                    hasMoreHeaders.value = false
                }
            }
        }
    }


    /**
     * Adds 1 every 2 seconds and exits when the counter reaches 99, so the largest published value
     * is 98. Without stopProgress, a later start resumes from the old count.
     */
    fun startProgress() {
        progressRunning.set(true)
        progressJob = viewModelScope.launch {
            while (progressRunning.get()) {
                val next = progress.incrementAndGet()
                if (next >= 99) {
                    break
                }
                progressLiveData.value = next
                delay(2000)
            }
        }
    }

    /**
     * audioPathLiveData is set with setValue, so callers must be on the main thread.
     */
    fun updateAudio(audio: String) {
        AppLogger.log("CreateSlipVideoViewModel", "updateAudio: audio = $audio")
        audioPath.set(audio)
        audioPathLiveData.value = audio
    }


    /**
     * postValue lets callers on background threads trigger this too.
     */
    fun updateCanSubmit() {
        canSubmit.postValue(uploadImage1.get().isNotEmpty() && uploadImage2.get().isNotEmpty())
    }

    /**
     * The work runs in a coroutine on viewModelScope, so state may still hold the old value right
     * after this returns.
     */
    fun updateState(state: Int) {
        viewModelScope.launch {
            this@CreateLipSyncVideoViewModel.state.set(state)
            stateLiveData.value = state
        }
    }

    /**
     * postValue allows calls from background threads, and canSubmit is re-derived afterwards.
     */
    fun updateImage(image: String) {
        uploadImage1.set(image)
        imageLiveData.postValue(image)
        updateCanSubmit()
    }


    /**
     * Returns silently if the file is missing. A failed STS request sets state 2. A parse or
     * upload-setup error reads "code" from the same body: 402 shows the tip and sets state 10, and
     * anything else, including an unparsable body (code 0), sets state 2.
     */
    suspend fun uploadOss(filePath: String) {
        if (!File(filePath).exists()) {
            return
        }
        val sTS = try {
            Api.withOther(DreamVidApi::class.java).getSTS()
        } catch (e: Exception) {
            e.printStackTrace()
            updateState(2)
            return
        }
        try {
            val jsonObject = JSON.parseObject(sTS)
            // The credentials are a string nested at data.data, which StsBean.getJson decodes
            // before it is parsed into a StsBean.
            val com = StsBean().getJson(jsonObject.getJSONObject("data").getString("data"))
            AppLogger.log("value", com.toString())
            val stsBean = JSON.parseObject(com, StsBean::class.java)
            AppConfig.stsBean = stsBean
            val ossHelper = OssHelper()
            // A failed upload is only logged and leaves imageURLRF unchanged.
            ossHelper.upload2(filePath, object : OssHelper.SuspendUploadCallback {

                override suspend fun onFailure() {
                    AppLogger.log("CreateSlipVideoViewModel", "上传失败")
                }

                override suspend fun success(path: String) {
                    AppLogger.log("CreateSlipVideoViewModel", "上传成功 path = $path")
                    imageURLRF.set(path)

                    AppLogger.log("CreateSlipVideoViewModel", "设置 imageURLRF success = $path")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("CreateSlipVideoViewModel", "uploadOss: str = $sTS")
            val code = runCatching { JSON.parseObject(sTS).getIntValue("code") }.getOrDefault(0)
            when(code){
                402->{
                    showTimeErrorTip(this@CreateLipSyncVideoViewModel, code)
                    updateState(10)
                }
                else->{
                    updateState(2)
                }
            }
        }
    }

    companion object {
    }

}

/*
 * Drives a face-swap screen by managing a list of face images and a video-generation job. The face
 * images are paths kept by JobPreferences. They are mirrored into the in-memory `headers` list and
 * published through `headersLive`. Generation can start from a video id or from a local video. A
 * local video is first uploaded to OSS with STS credentials, then passed to the merge request. The
 * merge task is then polled every 5 seconds until it finishes. Integer state codes in
 * `state`/`stateLive` report each step, and a timer-driven `progress` value gives the UI a fake
 * percentage.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import app.config.AppConfig
import app.core.JobPreferences
import app.log.Logger
import app.util5.OssHelper
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.HeaderBean
import com.ellerix.main.dv.bean.StsBean
import com.ellerix.main.model.showTimeErrorTip
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaceReplaceViewModel : ViewModel() {
    var job: Job? = null
    val progress = MutableLiveData(0)
    val progressCount = AtomicInteger(0)
    val progressRunning = AtomicBoolean(true)
    /**
     * `state` holds the latest code set through updateState: 4 while working, 200 on success, 6 on
     * generic failure, and 5, 10, 11 or 12 for specific server or upload error codes; `stateLive`
     * carries the same value to observers.
     */
    val state = AtomicInteger(0)
    val stateLive = MutableLiveData(0)
    /**
     * Mutable working copy of the face list, rebuilt by getHeaders; observers only ever receive
     * copies of it through `headersLive`.
     */
    val headers: MutableList<HeaderBean> = ArrayList()
    val headersLive: MutableLiveData<List<HeaderBean>> = MutableLiveData()

    /**
     * Filled only when polling sees status 1, just before state 200 is posted.
     */
    val resultUrl = AtomicReference("")
    val showDelete = AtomicBoolean(false)
    val showDeleteLive = MutableLiveData(showDelete.get())
    /**
     * True only when more than two faces exist, as computed in getHeaders.
     */
    val deleteEnabledLive = MutableLiveData(false)
    val resultPath = AtomicReference("")

    /*
    * 添加头像
    * */
    fun addHeader(context: Context, path: String) {
        viewModelScope.launch {
            JobPreferences.addHeader(context, path)
            // The list is reloaded from preferences after a 200 ms pause rather than patched in
            // memory.
            delay(200)
            getHeaders(context)
        }
    }


    fun stopProgress() {
        job?.cancel();
        job = null;
        // Clearing the flag also stops a loop that is between checks; `progress` keeps its last
        // value because only the counter is reset.
        progressRunning.set(false)
        progressCount.set(0)
    }


    /*
    * 切换头像删除状态（前两个不参与）
    * */
    fun changeHeaderShowDelete() {
        AppLogger.log(TAG, "setHeaderShowDelete: ")
        viewModelScope.launch {
            AppLogger.log(TAG, "setHeaderShowDelete: 2")
            // The flag flips on every call, so two calls restore the original mode.
            showDelete.set(!showDelete.get())
            (0 until headers.size).forEach {
                // Only indexes below size − 2 are touched; with 5 faces, indexes 0–2 get the new
                // flag and 3–4 keep theirs.
                if ((it + 2) < headers.size) {
                    headers[it].setShowDelete(showDelete.get())
                }
            }
            AppLogger.log(TAG, "setHeaderShowDelete: headers = $headers")
            withContext(Dispatchers.Main) {
                // A copy is posted so later edits to `headers` do not change the list observers
                // already hold.
                headersLive.value = headers.toMutableList()
                showDeleteLive.value = showDelete.get()
            }
        }
    }


    /*
    * 移除头像（内存与Prefs），之后刷新头像列表
    * */
    fun deleteHeader(
        context: Context,
        headerBean: HeaderBean
    ) {
        viewModelScope.launch {
            val path = headerBean.path
            JobPreferences.removeHeader(
                context, path
            )
            headers.remove(headerBean)
            AppLogger.log(TAG, "deleteHeader: headers size = ${headers.size}")
            // Leaving delete mode at two or fewer faces keeps the toggle off once nothing can be
            // deleted.
            if (headers.size <= 2) {
                showDelete.set(false)
                showDeleteLive.value = showDelete.get()
            }
            delay(200)
            getHeaders(context)
        }
    }

    /*
    * 生成换脸视频
    * */
    fun generateFaceVideo(videoId: Int?, faceUrl: String, resultPath: String? = null) {
        AppLogger.log(TAG, "generateFaceVideo: videoId = $videoId," + "faceUrl = $faceUrl")
        viewModelScope.launch {
            updateState(4)
            val api = Api.with(DreamVidApi::class.java)
            // A null `resultPath` is sent as an empty string; uploadAndGenerate passes the
            // uploaded OSS path here together with a null `videoId`.
            val generateMergeFaceVideo = api.generateMergeFaceVideo(videoId, faceUrl, resultPath ?: "")
            generateMergeFaceVideo.successFun {
                AppLogger.log(TAG, "generateFaceVideo: it =${it}")
                it?.let { face ->
                    val id = face.id
                    // An id of -1 from a successful response counts as failure (state 6); any
                    // other id starts polling, narrowed from Long to Int.
                    if (id == -1L) {
                        updateState(6)
                    } else {
                        queryMergeState(id.toInt())
                    }
                }
            }.error { code, msg ->
                AppLogger.log(TAG, "generateFaceVideo: i = $code,s = $msg")
                when (code) {
                    // 402 only shows the time tip and leaves the state at 4.
                    402 -> {
                        showTimeErrorTip(this@FaceReplaceViewModel, code)
                    }

                    424 -> {
                        updateState(5)
                    }

                    432 -> {
                        updateState(11)
                    }

                    437 -> {
                        updateState(12)
                    }

                    else -> {
                        updateState(6)
                    }
                }
            }
        }
    }


    fun uploadAndGenerate(videoPath: String, faceUrl: String) {
        // If the file does not exist, uploadOss returns without a callback, so the state stays at
        // 4.
        updateState(4)
        uploadOss(videoPath) {
            generateFaceVideo(null, faceUrl, it)
        }
    }


    fun updateState(ins: Int) {
        // Launching in viewModelScope runs the update on the main thread, which lets uploadOss and
        // queryMergeState call this from IO coroutines before LiveData is set.
        viewModelScope.launch {
            state.set(ins)
            stateLive.value = ins
        }

    }

    fun startProgress() {
        progressRunning.set(true)
        // `progressCount` is not reset here, so counting resumes from its current value unless
        // stopProgress ran first; a second call replaces `job` without cancelling the earlier
        // loop.
        job = viewModelScope.launch {
            // progressCount advances once per pass, so progress shows 1, 2, … 98 and the loop ends
            // when the check reaches 99; at 600 ms per pass that is about 59 seconds.
            while (progressRunning.get() && progressCount.incrementAndGet() < 99) {
                progress.value = progressCount.get()
                delay(600)
            }
        }
    }


    fun uploadOss(filePath: String, successCB: (str: String) -> Unit) {
        Logger.log("开始上传OSS")
        if (!File(filePath).exists()) {
            return
        }

        //上传oss
        viewModelScope.launch(Dispatchers.IO) {
            var str = ""
            try {
                val ossService = Api.withOther(DreamVidApi::class.java)
                // The STS response text is kept in `str` so the catch block can read a server
                // error code from it.
                str = ossService.getSTS()
                val ossstrs =
                    com.alibaba.fastjson.JSON.parseObject(str).getJSONObject("data").getString("data")
                val json = StsBean().getJson(ossstrs)
                val stsBean = com.alibaba.fastjson.JSON.parseObject(
                    json, StsBean::class.java
                )
                // The parsed credentials are stored globally before OssHelper.upload is called.
                AppConfig.setStsBean(stsBean)
                OssHelper().upload(filePath, object : OssHelper.UploadCallback {
                    override fun onSuccess(path: String) {
                        Logger.log("上传OSS成功回调 $path")
                        successCB(path)
                    }

                    override fun onFailure() {
                        Logger.log("上传OSS失败回调")
                        // Upload failure reports generic state 6; the success callback is not
                        // called.
                        updateState(6)

                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log(TAG, "uploadOss: str = $str")
                // If `str` is still empty or not JSON, the code defaults to 0, so any failure
                // before or during parsing ends as state 6; only a 402 body yields state 10 with
                // the time tip.
                val code = runCatching { JSON.parseObject(str).getIntValue("code") }.getOrDefault(0)
                if (code == 402) {
                    showTimeErrorTip(this@FaceReplaceViewModel, code)
                    updateState(10)
                } else {
                    updateState(6)

                }

            }
        }
    }


    /*
    * 读取头像列表，刷新内存缓存
    * */
    fun getHeaders(context: Context) {
        viewModelScope.launch {
            // Preferences are read on IO; the list rebuild below runs back on the coroutine's main
            // thread.
            val pathList = withContext(Dispatchers.IO) { JobPreferences.getHeaders(context) }
            headers.clear()
            (0 until pathList.size).forEach {
                val path = pathList[it]
                //前两个不可删除
                val isCanDelete = (it + 2) < (pathList.size)
                // Each new bean takes the current delete-mode flag; with 4 paths, indexes 0 and 1
                // are deletable and 2 and 3 are not.
                val headerBean = HeaderBean(path, isCanDelete, showDelete.get())
                headers.add(headerBean)
            }
            withContext(context = Dispatchers.Main) {
                headersLive.value = headers.toMutableList()
                if (headers.size > 2) {
                    deleteEnabledLive.value = true
                } else {
                    deleteEnabledLive.value = false
                }
            }
        }
    }


    fun queryMergeState(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
                // A mutable flag object is used so the success callback can end the loop.
                val queryResult = AtomicBoolean(true)
                while (queryResult.get()) {
                    val api = Api.with(DreamVidApi::class.java)
                    val generateMergeFaceVideo = api.getMergeFaceVideo(id = id)
                    generateMergeFaceVideo.successFun {
                        AppLogger.log(TAG, "queryMergeState: $it")
                        // Status 1 stores the URL and posts 200, and status 2 posts 6. Any other
                        // status, and any error response, keeps polling.
                        when (it?.status) {
                            1 -> {
                                queryResult.set(false)
                                resultUrl.set(it.result_url)
                                updateState(200)
                            }
                            2 -> {
                                queryResult.set(false)
                                updateState(6)
                            }
                        }
                    }.error { code, msg ->
                        AppLogger.log(TAG, "queryMergeState: i = $code,s = $msg")
                    }
                    // The 5-second wait runs after every attempt; the loop has no other limit and
                    // ends only on status 1 or 2 or when viewModelScope is cancelled during this
                    // delay.
                    delay(5_000)
                }

            }
    }

    companion object {
        private const val TAG = "FaceReplaceViewModel"
    }
}

/*
 * Fetches STS credentials, stores them in AppConfig, uploads a local file to OSS, then asks for a
 * Pixverse video from the uploaded URL and starts fetching it. The upload result arrives through a
 * callback, which is not a suspend context. For that reason the generate request is launched in
 * the view model's scope rather than running inside run. Progress and failures reach the view
 * model as setStatus codes.
 */
package app.dv.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import app.config.AppConfig
import app.log.Logger
import app.util5.OssHelper
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.StsBean
import com.ellerix.main.model.showTimeErrorTip
import kotlinx.coroutines.launch

class StsUploadCoroutine(
    private val filePath: String,
    private val viewModel: CreatePixverseVideoViewModel,
    private val prompt: String,
    private val duration: Long,
    private val quality: Int,
) {

    suspend fun run() {
        // getSTS runs outside the try, so an exception thrown here leaves run without setting any
        // status.
        val stsJson = Api.withOther(DreamVidApi::class.java).getSTS()
        try {
            // The credentials sit under data.data. Bad JSON, or a missing level that leads to a
            // null dereference, throws into the catch below.
            var str: String = JSON.parseObject(stsJson).getJSONObject("data").getString("data")
            val json = StsBean().getJson(str)
            AppConfig.stsBean = JSON.parseObject(json, StsBean::class.java)
            OssHelper().upload(filePath, object : OssHelper.UploadCallback {
                override fun onSuccess(uploadUrl: String) {
                    Logger.log("上传OSS成功回调 $uploadUrl")
                    // viewModelScope ties the generate request to the view model's lifetime.
                    viewModel.viewModelScope.launch {
                        val api = Api.with(DreamVidApi::class.java)
                        val gen = api.generatePixverse(prompt, uploadUrl, duration, quality)
                        error(
                            successFun(gen, {
                                AppLogger.log("CreatePixverseVideoViewModel", "success: it = $it")
                                it?.let {
                                    val value = it.id
                                    if (value == -1L) {
                                        viewModel.setStatus(4)
                                    } else {
                                        // Status 6 is set both before and after videoId changes.
                                        // fetchVideo then gets the same id as a string, so id 123
                                        // becomes "123".
                                        viewModel.setStatus(6)
                                        AppLogger.log(
                                            "CreatePixverseVideoViewModel",
                                            "set video id $value"
                                        )
                                        viewModel.videoId.set(value.toString())
                                        viewModel.setStatus(6)
                                        viewModel.fetchVideo(value.toString())
                                    }
                                }
                            },),
                            { i, s ->
                                Log.d("CreatePixverseVideoViewModel", "success: i = $i,s = $s")
                                // Listed codes map to their own statuses: 437 sets 12 and 436 sets
                                // 9. Any unlisted code, including other 4xx codes, falls to status
                                // 4.
                                when (i) {
                                    //time limit
                                    402 -> {
                                        // On this path 402 only shows the time tip and sets no
                                        // status.
                                        showTimeErrorTip(viewModel, i)
                                    }
                                    437 -> {
                                        viewModel.setStatus(12)
                                    }
                                    424 -> {
                                        viewModel.setStatus(5)
                                    }
                                    432 -> {
                                        viewModel.setStatus(11)
                                    }
                                    436 -> {
                                        viewModel.setStatus(9)
                                    }
                                    else -> {
                                        viewModel.setStatus(4)
                                    }
                                }
                            })
                    }
                }

                // An upload failure gives status 2, the same as a non-402 STS failure.
                override fun onFailure() {
                    Logger.log("上传OSS失败回调")
                    viewModel.setStatus(2)
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.d("CreatePixverseVideoViewModel", "uploadOss: str = $stsJson")
            // The raw STS response is parsed again only for its code. If that parse fails too, the
            // code defaults to 0 and takes the status 2 branch.
            val code = runCatching { JSON.parseObject(stsJson).getIntValue("code") }.getOrDefault(0)
            // For example, a code of 402 shows the tip and sets status 10, while a code of 500
            // sets status 2.
            if (code == 402) {
                showTimeErrorTip(viewModel, code)
                viewModel.setStatus(10)
            } else {
                viewModel.setStatus(2)
            }

        }
    }
}

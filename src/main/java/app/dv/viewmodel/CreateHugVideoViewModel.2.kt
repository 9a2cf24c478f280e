package app.dv.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.App
import com.ellerix.main.dv.activity.CreateHugVideoActivity
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.model.showTimeErrorTip
import app.bean.AppLogger
import app.config.AppConfig
import app.core.JobPreferences
import app.util3.CodeTable
import app.util5.OssHelper
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CreateHugVideoViewModel : ViewModel() {


    private fun uploadImageListCoroutine2() {

        setUploadState(10) //时长不足
    }

    private fun uploadImageListCoroutine3() {


        setUploadState(2)
    }

    /**
     * Types matching no branch fall through with no state change, so the upload state stays where
     * it was.
     */
    private suspend fun ossSuccess(type: Int, isFixedPrompt: Boolean, firstPathUri: String, videoSecond: Int) {
        when (type) {
            CreateHugVideoActivity.typeHug -> {
                val model = selectedModel.get()
                // Only an exact "Kling" name takes the Kling path; a null model goes to
                // generateVideo.
                if (model?.name == "Kling") {
                    generateKlingVideo(isFixedPrompt, firstPathUri, videoSecond)
                } else {
                    generateVideo(type, isFixedPrompt, firstPathUri, videoSecond)
                }
            }

            CreateHugVideoActivity.typeKiss -> {
                generateVideo(type, isFixedPrompt, firstPathUri, videoSecond)
            }

            CreateHugVideoActivity.typeFrenshKiss -> {
                var prompt = "Two people hugging each other and French kissing, a romantic movie."
                // The fixed English prompt is the default; only a non-fixed request reads the
                // user's prompt instead.
                if (!isFixedPrompt) {
                    prompt = frenchKissPrompt.get() as String
                }
                uploadWithPrompt(prompt, firstPathUri, videoSecond)
            }

            CreateHugVideoActivity.typeFight -> {
                generateVideo(type, isFixedPrompt, firstPathUri, videoSecond)
            }

            in CodeTable.range8xx->{
                generateDefault(type, firstPathUri, videoSecond)
            }
        }
    }

    private suspend fun uploadOss(
        firstPathUri: String,
        type: Int,
        isFixedPrompt: Boolean,
        videoSecond: Int
    ) {

        // This call sits outside the try, so a failure fetching credentials goes to the caller,
        // not the catch below.
        var jsonString = Api.withOther(DreamVidApi::class.java).getSTS()
        try {
            val data =
                JSON.parseObject(jsonString).getJSONObject("data").getString("data")
            var value =
                com.ellerix.main.dv.bean.StsBean().getJson(data)
            var parseObject =
                JSON.parseObject(value, com.ellerix.main.dv.bean.StsBean::class.java)
            // Credentials are stored globally before the upload starts.
            AppConfig.stsBean = parseObject
            OssHelper().upload(
                firstPathUri,
                OssUploadCallback(type, isFixedPrompt, videoSecond)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("CreateHugVideoViewModel", "uploadOss: str = $jsonString")
            // The same response is parsed again for its code: 402 shows the time tip and sets 10,
            // anything else sets 2.
            val errorCode = JSON.parseObject(jsonString).getIntValue("code")
            if (errorCode == 402) {
                showTimeErrorTip(this@CreateHugVideoViewModel, errorCode)
                setUploadState(10)
            } else {
                setUploadState(2)
            }
        }
    }


    inner class GenerateIdCallback : (GenerateId?) -> Unit {
        override fun invoke(it: GenerateId?) {
            AppLogger.log("CreateHugVideoViewModel", "success: it = $it")
            // A null result changes no state; an id of -1 counts as failure.
            it?.let {
                if (it.id == -1L) {
                    setUploadState(4) //未知错误
                } else {
                    setUploadState(22) //生成中
                    JobPreferences.addImagePrompt(App.instance, it.id)
                    EventBus.getDefault()
                        .post(Job(it.id.toInt()))
                }
            }
        }
    }

    inner class ErrorCodeCallback : (Int,String) -> Unit {
        override fun invoke(errorCode: Int,msg:String) {
            AppLogger.log("CreateHugVideoViewModel", "success: i = $errorCode,s = $msg")
            when (errorCode) {
                432 -> {
                    setUploadState(11) //鉴黄
                }

                424 -> {
                    setUploadState(5) //参数错误
                }

                436 -> {
                    setUploadState(9) //任务未提交
                }

                437 -> {
                    setUploadState(12) //相似度错误
                }

                // This code only shows the tip and sets no upload state.
                402 -> {
                    showTimeErrorTip(
                        this@CreateHugVideoViewModel,
                        errorCode
                    )

                }

                else -> {
                    setUploadState(4) //未知错误
                }
            }
        }
    }

    inner class OssUploadCallback(
        private val type: Int,
        private val isFixedPrompt: Boolean,
        private val videoSecond: Int
    ) : OssHelper.UploadCallback {
        override fun onSuccess(firstPathUri: String) {
            //上传OSS完成，进入生成视频
            AppLogger.log("CreateHugVideoViewModel", "上传OSS成功回调 $firstPathUri")
            // The callback may arrive on any thread; viewModelScope runs on Main and is cancelled
            // when the ViewModel is cleared.
            viewModelScope.launch {
                ossSuccess(type, isFixedPrompt, firstPathUri, videoSecond)
            }
        }

        override fun onFailure() {
            AppLogger.log("CreateHugVideoViewModel", "上传OSS失败回调")
            // This is the same state as a non-402 credential error.
            setUploadState(2)

        }
    }
}

package app.dv.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import app.bean.PageConfigBean
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.StsBean
import com.ellerix.main.model.showTimeErrorTip
import app.config.AppConfig
import app.core.JobPreferences
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.util5.OssHelper

class CreateHugVideoViewModel : ViewModel() {
    private class OssUploadCallback(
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
                    // Only a non-blank page prompt replaces the current prompt; otherwise the
                    // existing value is sent.
                    if (configBean.prompt != null && !configBean.prompt.isBlank()) {
                        viewModel.prompt.set(configBean.prompt)
                    }
                }
                AppLogger.log("CreateHugVideoViewModel", "prompt = " + viewModel.prompt.get())
                // LinkedHashMap keeps the parameters in insertion order.
                val params: MutableMap<String, Any> = LinkedHashMap()
                // Seconds, not milliseconds: 1234567 ms gives "1234".
                params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
                params["type"] = configBean.type
                params["quality"] = viewModel.quality()
                params["feature_id"] = featureId.toString()
                // A null imageKey falls back to the "image" key.
                params[configBean.imageKey ?: "image"] = path
                params[configBean.promptName] = viewModel.prompt.get()
                // One request is sent per generateCount, all with the same params map, so each
                // success saves and posts its own job.
                for (i in 0 until viewModel.generateCount.get()) {
                    Api.with(DreamVidApi::class.java).generateCommon(params).successFun {
                        AppLogger.log("CreateHugVideoViewModel", "success: it = $it")
                        it?.apply {
                            // An id of -1 ends this request with status 4, and no job is saved or
                            // posted.
                            if (id == -1L) {
                                viewModel.updateStatus(4)
                                return@successFun
                            }
                            viewModel.updateStatus(22)
                            JobPreferences.saveJobId(App.instance, id)
                            EventBus.getDefault().post(Job(id.toInt()))//抛出
                        }
                    }.error { i: Int, s: String ->
                        AppLogger.log("CreateHugVideoViewModel", "success: i = $i,s = $s")
                        viewModel.handleError(i)
                    }
                }
            }
        }

        override fun onFailure() {
            AppLogger.log("CreateHugVideoViewModel", "上传OSS失败回调")
            viewModel.updateStatus(2)
        }
    }

    private suspend fun fetchStsAndUpload(
        filePath: String,
        updatePrompt: Boolean,
        configBean: PageConfigBean,
        featureId: Int
    ) {
        val str = Api.withOther(DreamVidApi::class.java).getSTS()
        try {
            val bean = JSON.parseObject(str)
                .getJSONObject("data")
                .getString("data")
            val value = StsBean().getJson(bean)
            val stsBean = JSON.parseObject(value, StsBean::class.java)
            // The STS bean is stored before the upload starts.
            AppConfig.setStsBean(stsBean)
            OssHelper().upload(filePath, OssUploadCallback(this, updatePrompt, configBean, featureId))
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("CreateHugVideoViewModel", "uploadOss: str = $str")
            val code = JSON.parseObject(str).getIntValue("code")
            // Code 402 shows the time tip and sets status 10; any other STS failure sets status 2,
            // as an upload failure does.
            if (code == 402) {
                this.showTimeErrorTip(code)
                updateStatus(10)
            } else {
                updateStatus(2)
            }
        }
    }
}

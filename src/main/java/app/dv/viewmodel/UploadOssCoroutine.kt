/*
 * Fetches STS credentials, stores them in AppConfig and starts an OSS upload of the file at path,
 * with all results reported through the view model's message. An empty message means failure,
 * "AppTimeError" means a 402 response, and OssUploadListener posts the object key when the upload
 * completes.
 */
package app.dv.viewmodel

import android.util.Log
import app.config.AppConfig
import app.util5.OssHelper
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.StsBean
import com.ellerix.main.model.showTimeErrorTip

class UploadOssCoroutine(private val path: String, val viewModel: CreateViewModel) {
    suspend operator fun invoke() {
        val api = Api.withOther(DreamVidApi::class.java)
        val sTS = try {
            api.getSTS()
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.message.postValue("")
            // A failed credential request ends the call here, so no upload starts.
            return
        }
        try {
            // The credentials are read as a string under data.data, and any missing field throws
            // into the catch below.
            val s1 = JSON.parseObject(sTS).getJSONObject("data").getString("data")
            val json = StsBean().getJson(s1)
            Log.e("value", json.toString())
            val bean = JSON.parseObject(json, StsBean::class.java)
            AppConfig.stsBean = bean
            val ossHelper = OssHelper()
            ossHelper.upload(path, OssUploadListener(viewModel))
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(viewModel.tag, "uploadOss: str = $sTS")
            // A response that can't be parsed gives code 0, which posts an empty message.
            val code = runCatching { JSON.parseObject(sTS).getIntValue("code") }.getOrDefault(0)
            if (code == 402) {
                showTimeErrorTip(viewModel, code)
                viewModel.message.postValue("AppTimeError")
            } else {

                viewModel.message.postValue("")
            }
        }
    }
}

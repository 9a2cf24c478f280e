/*
 * Handles the result of an OSS upload for Veo generation. On failure it reports error 2. On
 * success it fills the shared CommonFunParamBean in place and sends generateAll requests, with
 * results going to VeoGenerateIdSuccess and errors to Veo3ErrorHandler.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import app.log.Logger
import app.util5.OssHelper
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.CommonFunParamBean
import com.ellerix.main.dv.bean.OOTDBean
import com.ellerix.main.dv.bean.YunwuVeoGenerateParam

/**
 * [CreatePixverseVideoViewModel.generateVeo3]的上传oss的回调
 */
internal class OssUploadCallback2(
    private val commonParam: CommonFunParamBean,
    private val ootd: OOTDBean,
    private val viewModel: CreatePixverseVideoViewModel,
) : OssHelper.SuspendUploadCallback {

    override suspend fun onFailure() {
        Logger.info("上传OSS失败回调")
        viewModel.reportError(2)
    }

    override suspend fun success(path: String) {
        Logger.info("上传OSS成功回调 $path")
        AppLogger.d("CreatePixverseVideoViewModel", "json array = ${JSON.toJSONString(listOf(path))}")
        // The uploaded path is wrapped in a one-element list and serialized as JSON into param.
        val veoParam = YunwuVeoGenerateParam(listOf(path))
        commonParam.param = JSON.toJSONString(veoParam)
        commonParam.type = ootd.type
        commonParam.feature_id = ootd.id.toInt()
        commonParam.generator_id = 15
        commonParam.timestamp = System.currentTimeMillis() / 1000

        AppLogger.d("CreatePixverseVideoViewModel", "veoParam json = ${JSON.toJSONString(commonParam)}")
        // One request is sent for each count in ossUploadCount, which is read once when the range
        // is built. A count of 0 or less sends nothing. For example, a count of 3 sends three
        // requests that all carry the same bean.
        for (i in 0 until viewModel.ossUploadCount.get()) {
            Api.with(DreamVidApi::class.java)
                .generateAll(commonParam)
                .successFun(VeoGenerateIdSuccess(viewModel, ootd))
                .error(Veo3ErrorHandler(viewModel))
        }
    }
}

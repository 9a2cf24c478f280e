/*
 * Receives the result of an OSS upload for an OOTD bean. On success it sends vm.count generation
 * requests. Each request carries the uploaded path with the bean's prompt, template, seed and id,
 * with GenerateOotdIdSuccess passed through successFun and GenerateOotdErrorHandler through error.
 * On failure it sets status 2.
 */
package app.dv.viewmodel

import debug.Logger
import app.util3.CodeTable
import app.util5.OssHelper
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.OOTDBean

class OssUploadCallback(
    private val bean: OOTDBean,
    private val vm: CreatePixverseVideoViewModel
) : OssHelper.SuspendUploadCallback {

    override suspend fun success(path: String?) {
        Logger.log("上传OSS成功回调 $path")
        val prompt = bean.prompt
        val templateId = bean.template_id
        val originalImageUrl = path
        val seed = bean.seed
        val arg = vm.count.get()
        // A count of 0 or less sends no request, and a null path is still passed on as the image
        // URL.
        for (ii in 0 until arg) {
            error(
                Api.with(DreamVidApi::class.java).generatePixverse(
                    prompt,
                    originalImageUrl,
                    templateId,
                    CodeTable.getPixverseConfig().getModelId(),
                    sessionId = vm.sessionId(),
                    seed = seed,
                    ootdId = bean.id.toInt(),
                )
                    .successFun(GenerateOotdIdSuccess(vm)), GenerateOotdErrorHandler(vm)
            )
        }
    }

    override suspend fun onFailure() {
        Logger.log("上传OSS失败回调")
        vm.updateStatus(2)
    }
}

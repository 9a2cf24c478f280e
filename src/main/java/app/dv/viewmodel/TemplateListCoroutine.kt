/*
 * Fetches one page of templates, DvMainViewModel.pageSize items long, and routes the response to
 * TemplateListHandler on success or TemplateListErrorHandler on error.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi

suspend fun DvMainViewModel.templateListCoroutine(page: Int) {
    val dreamVidApi = Api.with(DreamVidApi::class.java)
    val templateResponse = dreamVidApi.getTemplates(page = page, page_size = DvMainViewModel.pageSize)
    templateResponse.successFun(TemplateListHandler(this)).error(TemplateListErrorHandler(this))
}

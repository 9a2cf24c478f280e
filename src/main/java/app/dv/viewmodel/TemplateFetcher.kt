/*
 * Requests one page of templates of the given type through DreamVidApi, with the page size taken
 * from DvMainViewModel.pageSize. Success goes to TemplatesHandler, and errors go to
 * TempListErrorCallback.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi

class TemplateFetcher(private val type: Int, private val viewModel: DvMainViewModel) {
    suspend fun fetch() {
        val dreamVidApi = Api.with(DreamVidApi::class.java)
        // first and last parameters keep their defaults
        val templateFlow = dreamVidApi.getTemplates(type = type, pageSize = DvMainViewModel.pageSize)
        templateFlow.successFun(TemplatesHandler(viewModel)).error(TempListErrorCallback(viewModel))
    }
}

/*
 * Fetches lip-sync templates through DreamVidApi in viewModelScope and accumulates them across
 * calls. Each successful response with a non-empty list is appended to loadedTemplates and
 * increments page, then a copy of the whole accumulated list is published through templates.
 * Errors are only logged.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.LipSyncTemplate
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class LipSyncTemplateViewModel : ViewModel() {
    val templates = MutableLiveData<List<LipSyncTemplate>>()

    val page: AtomicInteger = AtomicInteger(1)
    /**
     * This list is never cleared here, so repeated loads append to earlier results rather than
     * replace them.
     */
    val loadedTemplates = CopyOnWriteArrayList<LipSyncTemplate>()

    fun getSlipTemplates() {
        viewModelScope.launch {
            val currentPage = page.get()
            AppLogger.log(TAG, "getSlipTemplates: page = $currentPage")
            Api.with(DreamVidApi::class.java).getSlipTemplates().successFun {
                AppLogger.log(TAG, "getSlipTemplates: it = $it")
                it?.list?.let { list ->
                    // Only advance the page when the response actually carried templates
                    if (list.isNotEmpty()) {
                        page.incrementAndGet()
                        loadedTemplates.addAll(list)
                    }
                    // Publishes a snapshot copy. An empty list still republishes the existing
                    // items, while a null body or list publishes nothing.
                    templates.value = loadedTemplates.toList()
                }
            }.error { i, s ->
                AppLogger.log(TAG, "getSlipTemplates: i = $i,s = $s")
            }
        }
    }

    companion object {
        private const val TAG = "LipSyncTemplateViewModel"
    }
}

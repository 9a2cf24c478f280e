/*
 * Loads face templates page by page inside viewModelScope. Each result is added to
 * loadedTemplates, and a snapshot of that list is published through faceTemplates. The page
 * counter starts at 1 and only advances when a page comes back non-empty, so each call asks for
 * the next page. Errors are only logged.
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
import com.ellerix.main.dv.bean.FaceTemplate
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

class FaceTemplateViewModel : ViewModel() {

    companion object {
        private const val TAG = "FaceTemplateViewModel"
    }

    val faceTemplates = MutableLiveData<List<FaceTemplate>>()

    val page = AtomicInteger(1)

    val loadedTemplates = CopyOnWriteArrayList<FaceTemplate>()
    fun getFaceTemplates(type: Int) {
        viewModelScope.launch {
            // The page is read once when the call starts and only incremented after a response, so
            // calls that overlap ask for the same page.
            val currPage = page.get()
            AppLogger.d(TAG, "getFaceTemplates: page = $currPage")
            Api.with(DreamVidApi::class.java).getFaceTemplates(page = currPage, page_size = 8, type = type)
                .successFun {
                    AppLogger.d(TAG, "getFaceTemplates: it = $it")
                    val list = it?.list
                    if (list != null){
                        // An empty page leaves the counter unchanged, so the next call retries
                        // that page; after two full pages of 8, page is 3 and the list holds 16.
                        if (!list.isEmpty()){
                            page.incrementAndGet()
                            loadedTemplates.addAll(list)
                        }
                        // toList() hands observers a fixed copy rather than the live accumulating
                        // list.
                        faceTemplates.value = loadedTemplates.toList()
                    }

                }.error { i, s ->
                    AppLogger.d(TAG, "getFaceTemplates: i = $i,s = $s")
                }
        }
    }
}

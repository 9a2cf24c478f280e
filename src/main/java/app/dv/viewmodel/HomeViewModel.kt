/*
 * Loads a paged waterfall feed, item details, thumbs-up toggles and creation counts through
 * DreamVidApi, and publishes each result in its own LiveData. Each request is launched in
 * viewModelScope, so it is cancelled with the ViewModel. Paging state lives in pageNo and cursor,
 * and waterFalls keeps every accepted item across pages. The list observer therefore always gets
 * the whole feed loaded so far, while thumbs-up and creation results are keyed by item id so the
 * UI can update a single entry.
 */
package app.dv.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import app.core.LocaleHelper
import app.util3.PackageVersionChecker
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.WaterFallBean
import com.ellerix.main.dv.bean.WaterFallDetail
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class HomeViewModel : ViewModel() {
    /**
     * Starts at 1 and moves forward only after a page comes back with items; cursor is sent with
     * every request but is never changed in this class.
     */
    val pageNo = AtomicInteger(1)
    val cursor = AtomicInteger(0)
    /**
     * Collects the filtered items of every page loaded so far; getWaterFallResources appends to it
     * and publishes a snapshot copy.
     */
    val waterFalls = CopyOnWriteArrayList<WaterFallBean>()
    private val waterFallList = MutableLiveData<List<WaterFallBean>>()
    fun getWaterFallList(): MutableLiveData<List<WaterFallBean>> {
        return waterFallList
    }

    private val waterFallDetail = MutableLiveData<WaterFallDetail>()
    fun getWaterFallDetail(): MutableLiveData<WaterFallDetail> {
        return waterFallDetail
    }

    /**
     * Holds the item id first and the new thumbs-up status second.
     */
    private val thumbUpResult = MutableLiveData<Pair<Int, Int>>()
    fun getThumbUpResult(): MutableLiveData<Pair<Int, Int>> {
        return thumbUpResult
    }

    /**
     * Holds the item id first and the updated creations count second.
     */
    private val creationResult = MutableLiveData<Pair<Int, Int>>()
    fun getCreationResult(): MutableLiveData<Pair<Int, Int>> {
        return creationResult
    }

    fun addCreateTime(waterFallBean: WaterFallBean) {
        viewModelScope.launch {
            Api.with(DreamVidApi::class.java)
                .createTime(waterFallBean.type.toInt(), waterFallBean.relation_id.toInt())
                .successFun {
                    AppLogger.log("HomeViewModel", "addCreateTime: successFun")
                    // The count is raised locally on the bean that was passed in rather than
                    // fetched again from the server.
                    waterFallBean.creations = waterFallBean.creations + 1
                    creationResult.value = Pair(waterFallBean.id, waterFallBean.creations)
                }.error { i, s ->
                    AppLogger.log("HomeViewModel", "addCreateTime: i = $i,s =$s")
                }
        }
    }

    fun getWaterFallDetail(type: Int, id: Int) {
        viewModelScope.launch {

            Api.with(DreamVidApi::class.java)
                .getWaterfallDetail(type, id, LocaleHelper.language)
                .successFun {
                    waterFallDetail.value = it
                }.error { i, s ->
                    AppLogger.log("HomeViewModel", "i = $i,s = $s")
                }
        }

    }

    fun getWaterFallResources() {
        viewModelScope.launch {
            Api.with(DreamVidApi::class.java)
                .getWaterfall(cursor.get(), pageNo.get(), pageSize)
                .successFun {
                    AppLogger.log("HomeViewModel", "getWaterFallResources: $it,pageRF = ${pageNo.get()}")
                    // When the response or its list is null nothing is published, so observers
                    // keep the previous value.
                    if (it == null || it.list == null) {
                    } else {
                        if (it.list!!.isNotEmpty()) {
                            // The page advances before filtering, so a page whose items are all
                            // dropped still moves paging on to the next page.
                            pageNo.incrementAndGet()
                            val temp: MutableList<WaterFallBean> = mutableListOf()
                            val packageManager = App.getInstance().getPackageManager()
                            val packageInfo =
                                packageManager.getPackageInfo(App.getInstance().packageName, 0)
                            val versionName = packageInfo.versionName
                            for (i in it.list!!) {
                                // Items for which isVersionConfigured returns true for the
                                // installed versionName are left out of the feed.
                                if (!PackageVersionChecker.isVersionConfigured(
                                        i.android_current_version,
                                        versionName
                                    )
                                ) {
                                    temp.add(i)
                                }
                            }
                            waterFalls.addAll(temp)
                        }
                        // Runs for an empty page too, so observers receive the unchanged full list
                        // again.
                        waterFallList.value = waterFalls.toList()
                    }
                }.error { i, s ->
                    AppLogger.log("HomeViewModel", "i = $i,s=$s")
                    // Posting null on failure lets observers tell an error apart from an empty
                    // feed.
                    waterFallList.value = null

                }
        }
    }

    companion object {
        /**
         * Number of items requested for each page of the waterfall.
         */
        val pageSize = 10
    }

    fun thumbUp(waterFallBean: WaterFallBean) {
        viewModelScope.launch {

            // Flips the status, for example 0 becomes (0+1)%2 = 1 and 1 becomes 0. The bean itself
            // is not changed; only thumbUpResult carries the new value.
            val thumbsUp = (waterFallBean.thumbs_up_status + 1) % 2
            AppLogger.log(
                "HomeViewModel",
                "waterFallBean.thumbs_up =${waterFallBean.thumbs_up_status},thumbsUp = $thumbsUp"
            )
            Api.with(DreamVidApi::class.java)
                .thumbsUp(waterFallBean.type.toInt(), waterFallBean.relation_id.toInt(), thumbsUp)
                .successFun {
                    AppLogger.log("HomeViewModel", "thumbUp success")
                    thumbUpResult.value = Pair(waterFallBean.id, thumbsUp)
                }.error { i, s ->
                    AppLogger.log("HomeViewModel", "i = $i,s = $s")
                }
        }
    }
}

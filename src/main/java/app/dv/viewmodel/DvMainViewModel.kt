package app.dv.viewmodel

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.core.LocaleHelper
import app.file.ExtendFileUtil
import app.util4.MediaUtil
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.BannerBean
import com.ellerix.main.dv.bean.CategoryList
import com.ellerix.main.dv.bean.FeatureCategoryBean
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.dv.bean.HolidaysDiscountInfo
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.NeedDealBean
import com.ellerix.main.dv.bean.Template
import com.ellerix.main.model.ImageJobInfo
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.VersionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * The main screen's view model, shared app-wide through App.appOwner: the home config (feature
 * categories and banners), recommended features, prices, coins, the start-up dialog states, the
 * user's video and image jobs with their polling, and the update check. The request bodies and
 * their result handlers are the files beside this one.
 */
class DvMainViewModel : ViewModel() {
    val TAG = "DvMainViewModel"
    val logTag get() = TAG

    // Home config: feature categories and banners (HomeConfigUpdate, HomeConfigApply).
    val featureCategories = CopyOnWriteArrayList<FeatureCategoryBean>()
    val tempFeatureList = mutableListOf<FeatureCategoryBean>()
    val bannerList = mutableListOf<BannerBean>()
    val homeConfigPending = AtomicBoolean(true)
    val homeModeState = AtomicInteger(0)
    val featuresLiveData = MutableLiveData<List<FeatureCategoryBean>>()
    val bannersLiveData = MutableLiveData<List<BannerBean>>()
    val coinsLiveData: LiveData<Long> get() = UserManager.getCoinMLD()

    // Recommended features, shown once a day by the new-feature dialog.
    val functionsLive = MutableLiveData<List<FeatureFunctionBean>?>()
    val newFeatures = MutableLiveData<List<FeatureFunctionBean>?>()

    // Start-up dialog chain.
    val forbiddenMLD = MutableLiveData<Boolean>()
    val migrationTipState = MutableLiveData<Boolean>()
    val holidayDiscount = MutableLiveData<HolidaysDiscountInfo?>()
    val holidaysDiscountRef = AtomicReference<HolidaysDiscountInfo?>()
    val sendCoinState = MutableLiveData<Boolean>()
    private val sendCoinChecked = AtomicBoolean(false)
    private val lifetimeBuy = AtomicBoolean(false)
    var visitorJob: Job? = null

    // Templates (home "make same") and template categories.
    val templates = CopyOnWriteArrayList<Template>()
    val templateListLiveData = MutableLiveData<List<Template>?>()
    val loadCount = AtomicInteger(0)
    val categoryListLiveData = MutableLiveData<List<CategoryList.Category>>()

    // Video jobs (JobListCoroutine, JobPageHandler, AutoJobStateCoroutine).
    val currentJobs = CopyOnWriteArrayList<Jobs.JobInfo>()
    val pendingJobs = CopyOnWriteArrayList<Jobs.JobInfo>()
    val jobsInProgress: MutableSet<Int> = Collections.synchronizedSet(LinkedHashSet())
    val pageNumber = AtomicInteger(1)
    val hasMore = AtomicBoolean(true)
    val loadFinished = AtomicBoolean(false)
    val jobListLiveData = MutableLiveData<List<Jobs.JobInfo>>()
    val loadingState = MutableLiveData<Boolean>()

    // Image jobs (AllImageJobQuery, AllImageJobResultHandler, ImageJobStateUpdate).
    val imageJobs = CopyOnWriteArrayList<ImageJobInfo>()
    val imageJobLiveData = MutableLiveData<List<ImageJobInfo>?>()
    val pendingJobIds: MutableSet<Int> = Collections.synchronizedSet(LinkedHashSet())
    val pageCounter = AtomicInteger(1)
    val imageHasNextFlag = AtomicBoolean(true)
    val isLoading = AtomicBoolean(false)

    private val api get() = Api.with(DreamVidApi::class.java)

    /** Prices of every function, into AppConfig. */
    fun refreshConfig() {
        viewModelScope.launch {
            api.getConfig().successFun(PriceConfigApplier(this@DvMainViewModel))
                .error(PriceConfigErrorCallback(this@DvMainViewModel))
        }
    }

    fun processHedraApiKey(key: String): String = key

    /** Prices, and whether the free-coin offer is due (once until resetSendCoin). */
    fun refreshAll() {
        refreshConfig()
        if (sendCoinChecked.compareAndSet(false, true)) {
            sendCoinState.value = UserManager.getSendCoin()
        }
    }

    fun resetSendCoin() {
        sendCoinChecked.set(false)
    }

    /** The coin balance and the lifetime-plan flag (getAccountInfo). */
    fun refresh() {
        viewModelScope.launch { CoinInfoQuery() }
    }

    fun setLifetimeBuy(bought: Boolean) {
        lifetimeBuy.set(bought)
    }

    fun canBuyLifetime(): Boolean = lifetimeBuy.get()

    /**
     * The home config (feature categories and banners; applied once until homeConfigPending is set
     * again), and the first page of templates while none are loaded.
     */
    fun refreshTemplates() {
        viewModelScope.launch(Dispatchers.IO) {
            api.getFeatures(LocaleHelper.currentLanguageTag())
                .successFun { HomeConfigUpdate(this@DvMainViewModel)(it) }
                .error(FeatureIndexLogger(this@DvMainViewModel))
        }
        if (templates.isEmpty()) loadTemplates()
    }

    fun refreshFunctions() {
        viewModelScope.launch {
            api.getRecommendFeatures(LocaleHelper.currentLanguageTag())
                .successFun(ConvertFeaturesLambda(this@DvMainViewModel))
                .error(FeatureIndexLogger(this@DvMainViewModel))
        }
    }

    /** Region check: the forbid dialog, else the start-up dialog chain. */
    fun checkForbidden() {
        viewModelScope.launch {
            api.checkInChineseMainland().successFun(MainlandCheckHandler(this@DvMainViewModel))
                .error { _, _ -> forbiddenMLD.value = false }
        }
    }

    /** Whether a visitor still has to bind an email (migration tip). */
    fun refreshMigrationTip() {
        viewModelScope.launch {
            api.getMigrationInfo().successFun(MigrationTipHandler(this@DvMainViewModel))
                .error(MigrationTipErrorHandler(this@DvMainViewModel))
        }
    }

    fun checkUpdate(context: Context, lang: String, resultFun: (VersionBean?) -> Unit) {
        viewModelScope.launch {
            val resp = upgradeInfoCoroutine(this@DvMainViewModel, lang)
            if (resp == null) {
                resultFun(null)
                dismissUpgradeTip()
                return@launch
            }
            resp.success(VersionInfoHandler(context, resultFun, this@DvMainViewModel))
                .error(VersionInfoErrorHandler(this@DvMainViewModel, resultFun))
        }
    }

    /** No update to offer: the chain goes on to the holiday offer. */
    fun dismissUpgradeTip() {
        refreshAfterUpdate()
    }

    /** The holiday discount, after the update step. */
    fun refreshAfterUpdate() {
        viewModelScope.launch {
            val info = try {
                var result: HolidaysDiscountInfo? = null
                holidaysDiscountCoroutine().successFun { result = it }
                result
            } catch (e: Exception) {
                AppLogger.log(TAG, "getHolidaysDiscountInfo: ${e.message}")
                null
            }
            holidaysDiscountRef.set(info)
            holidayDiscount.value = info
        }
    }

    /** After the holiday step: the day's new features, if not shown yet today. */
    fun markDiscountShown() {
        newFeatures.value = if (UserManager.needShowNewFeature()) functionsLive.value else null
    }

    fun loadTemplates() {
        viewModelScope.launch { templateListCoroutine(loadCount.get() + 1) }
    }

    fun loadCategories() {
        viewModelScope.launch {
            val version = App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionName ?: ""
            api.getTemplatesCategorized(LocaleHelper.currentLanguageTag())
                .successFun(CategoryFilter(this@DvMainViewModel, version))
                .error(CategoryListErrorHandler(this@DvMainViewModel))
        }
    }

    // Video jobs

    fun loadJobs(page: Int = -1) {
        viewModelScope.launch { jobListCoroutine(this@DvMainViewModel, page) }
    }

    /** The library after a re-generate: status 1 reloads the first page of jobs. */
    fun setStatus(status: Int) {
        if (status == 1) loadJobs(1)
    }

    /** A job still waiting or running is polled again. */
    fun resetJob(id: Int) {
        jobsInProgress.add(id)
    }

    fun notifyJobs() {
        jobListLiveData.postValue(ArrayList(currentJobs))
    }

    fun deleteJobs(ids: String) {
        viewModelScope.launch { deleteJob(ids) }
    }

    fun getAutoVideoJob(): Job = viewModelScope.launch {
        while (isActive) {
            for (id in jobsInProgress.toList()) {
                api.queryJobById(id = id.toString())
                    .successFun { AutoJobStateCoroutine(this@DvMainViewModel, id)(it) }
                    .error(JobStateLogLambda(this@DvMainViewModel))
            }
            delay(POLL_INTERVAL)
        }
    }

    fun showErrorMessage(res: Int) {
        Toast.makeText(App.instance, res, Toast.LENGTH_SHORT).show()
    }

    /** Preloads a finished video into the cache. */
    fun downloadVideo(url: String, path: String) {
        try {
            val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
            response.use {
                val body = it.body
                if (!it.isSuccessful || body == null) return
                File(path).parentFile?.mkdirs()
                File(path).outputStream().use { out -> body.byteStream().copyTo(out) }
            }
        } catch (e: Exception) {
            AppLogger.log(TAG, "downloadVideo: ${e.message}")
        }
    }

    // Extended videos: the server's continuation is joined to the user's original
    // (ContinueDealVideoCoroutine); the result lands at ExtendFileUtil's path.

    val tempDir: File get() = File(App.instance.cacheDir, "merge").apply { mkdirs() }

    fun mergeVideo(info: Jobs.JobInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            val item = AppDatabaseHolder.database.needDealDao().getByGenerateId(info.id) ?: return@launch
            val path = File(tempDir, "download_${info.title}").absolutePath
            downloadVideo(info.video, path)
            ContinueDealVideoCoroutine(path, item, this@DvMainViewModel, info, info.title)
        }
    }

    private fun ffmpeg(output: String, vararg args: String): String =
        if (ReturnCode.isSuccess(FFmpegKit.executeWithArguments(arrayOf(*args, "-y", output)).returnCode)) output else ""

    /** The original at the download's width, padded to its height. */
    fun scaleDownVideo(input: String, output: String, width: Int, height: Int): String =
        ffmpeg(output, "-i", input, "-vf", "scale=$width:-2,pad=$width:$height:0:(oh-ih)/2")

    /** The original at the download's width, cropped to its height. */
    fun scaleUpVideo(input: String, output: String, width: Int, height: Int): String =
        ffmpeg(output, "-i", input, "-vf", "scale=$width:-2,crop=$width:$height")

    /** Rows of the bottom strip to cut: a twelfth of the video's height. */
    fun scaleRatio(info: Jobs.JobInfo, path: String): Double {
        val size = MediaUtil.getVideoSize(App.instance, Uri.fromFile(File(path)))
        AppLogger.log(TAG, "scaleRatio: job ${info.id}, size = $size")
        return (size.getOrNull(1) ?: 0) / 12.0
    }

    fun buildClipResult(input: String, output: String, rows: Double): String =
        ffmpeg(output, "-i", input, "-vf", "crop=in_w:in_h-${rows.toInt()}:0:0")

    /** The original followed by the continuation. */
    fun extendVideo(first: String, second: String, title: String): String {
        val job = Jobs.JobInfo().apply { this.title = title }
        val output = ExtendFileUtil.getExtendFilePath(App.instance, job)
        File(output).parentFile?.mkdirs()
        return ffmpeg(output, "-i", first, "-i", second, "-filter_complex", "[0:v][1:v]concat=n=2:v=1:a=0[v]", "-map", "[v]")
    }

    /** A merge is tried once: its count is kept, so a later load does not try it again. */
    fun handleDealFailure(entity: Jobs.JobInfo, itemData: NeedDealBean) {
        itemData.mergeCount++
        AppDatabaseHolder.database.needDealDao().update(itemData)
        entity.mergeStatus = if (File(ExtendFileUtil.getExtendFilePath(App.instance, entity)).exists()) 1 else 2
        notifyJobs()
    }

    // Image jobs

    fun loadPage(page: Int) {
        viewModelScope.launch { AllImageJobQuery(page) }
    }

    fun loadNextPage() {
        loadPage(-1)
    }

    fun queueImageJob(jobId: Int) {
        pendingJobIds.add(jobId)
    }

    fun refreshImageJobs() {
        imageJobLiveData.postValue(ArrayList(imageJobs))
    }

    fun deleteImage(item: ImageJobInfo) {
        viewModelScope.launch { deletePhotoJob(item) }
    }

    fun getAutoPhotoJob(): Job = viewModelScope.launch {
        while (isActive) {
            for (id in pendingJobIds.toList()) {
                api.queryImageJob(id.toLong())
                    .successFun { ImageJobStateUpdate(it, this@DvMainViewModel, id) }
                    .error(JobStateLogger(this@DvMainViewModel))
            }
            delay(POLL_INTERVAL)
        }
    }

    companion object {
        const val pageSize = 10
        private const val POLL_INTERVAL = 5000L

        fun getInstance(): DvMainViewModel =
            ViewModelProvider(App.instance.appOwner)[DvMainViewModel::class.java]
    }
}

/*
 * Holds the state of a video-generation screen: picked images, model, resolution, generate count,
 * prompt and extras, plus a timed progress bar and a result state code. Most settings are kept
 * twice: in an atomic that the request code reads directly, and in LiveData that the screen
 * observes. The setters update both copies. getV2VResources fills the material lists, and
 * generateByPixverseExtend sends one request per generate count and turns each reply into a state
 * through updateState. startProgress and cancelProgress drive progressValue, and resetAll clears
 * progress and input but leaves the state code alone.
 */
package app.dv.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.core.JobPreferences
import app.util3.CodeTable
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.NeedDealBean
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.dv.bean.V2VMaterialPromptBean
import com.ellerix.main.dv.bean.V2VMaterialResourceBean
import com.ellerix.main.model.showTimeErrorTip
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CreateNewVideoViewModel : ViewModel() {
    private var resourcesJob: kotlinx.coroutines.Job? = null
    val videos = MutableLiveData<List<V2VMaterialResourceBean>>()
    val images = MutableLiveData<List<V2VMaterialResourceBean>>()
    val prompts = MutableLiveData<List<V2VMaterialPromptBean>>()

    private val commonModelData = MutableLiveData<CommonModelBean?>(null)
    val commonModel: LiveData<CommonModelBean?>
        get() = commonModelData
    private val resolutionData = MutableLiveData<ResolutionBean?>(null)
    val resolution: LiveData<ResolutionBean?>
        get() = resolutionData
    private val generateCountData = MutableLiveData<Int>(1)
    val generateCountLive: LiveData<Int>
        get() = generateCountData
    /**
     * These atomics mirror the LiveData above. Generation reads them directly, so changes must go
     * through the setters or the count methods to keep the two copies matching.
     */
    val commonModelRef = AtomicReference<CommonModelBean?>(null)
    val resolutionRef = AtomicReference<ResolutionBean?>(null)
    val generateCount = AtomicInteger(1)
    val progressValue = MutableLiveData<Int>(0)
    private val progressCounter = AtomicInteger(0)
    /**
     * startProgress sets this to true again itself. Only cancelProgress clears it, which ends the
     * loop even if the job is not cancelled.
     */
    private val progressing = AtomicBoolean(true)
    private val uploadImage0 = AtomicReference("")
    private val uploadImage0Data = MutableLiveData("")
    private val uploadImage1 = AtomicReference("")
    private val uploadImage1Data = MutableLiveData("")
    private val uploadImage2Data = MutableLiveData("")
    private val uploadImage2 = AtomicReference("")
    private val canGenerate = MutableLiveData(false)
    /**
     * Codes set through updateState: 0 after an accepted request, 4 for id -1 or an unlisted
     * error, and 5, 9, 11 or 12 for specific server error codes.
     */
    val stateRef = AtomicInteger(0)
    val currentProgress = AtomicInteger(0)
    val stateLive = MutableLiveData<Int>()
    val prompt = AtomicReference("")
    /**
     * Insertion order is kept. The same map instance goes into every request, and resetInput
     * empties it.
     */
    val extraMap: MutableMap<String, String> = LinkedHashMap()
    private var progressJob: kotlinx.coroutines.Job? = null
    val jobInfo = MutableLiveData<Jobs.JobInfo>()

    companion object

    /**
     * For example, "720P" becomes "720p". A missing resolution bean or field falls back to "540p".
     */
    private fun resolutionForGenerate(): String =
        resolutionRef.get()?.resolution?.replace("P", "p") ?: "540p"

    fun checkCanGenerate() {
        // Only images 1 and 2 are required, and image 0 never affects this flag. It is assigned
        // through value, so callers must be on the main thread.
        canGenerate.value = uploadImage1.get().isNotEmpty() && uploadImage2.get().isNotEmpty()
    }

    fun setCommonModel(model: CommonModelBean?) {
        commonModelRef.set(model)
        commonModelData.value = model
    }

    fun setResolution(resolution: ResolutionBean?) {
        resolutionRef.set(resolution)
        resolutionData.value = resolution
    }

    fun updateState(state: Int) {
        // Launching on viewModelScope moves the write onto the main thread, so this can be called
        // from reply callbacks. Both stateRef and stateLive change together once that coroutine
        // runs.
        viewModelScope.launch {
            AppLogger.log("CreateNewVideoViewModel", "updateState: state = $state")
            stateRef.set(state)
            stateLive.value = state
        }
    }

    fun setImage0(image: String) {
        uploadImage0.set(image)
        uploadImage0Data.postValue(image)
        checkCanGenerate()
    }

    fun setImage1(image: String) {
        uploadImage1.set(image)
        uploadImage1Data.postValue(image)
        checkCanGenerate()
    }

    fun setImage2(image: String) {
        uploadImage2.set(image)
        uploadImage2Data.postValue(image)
        checkCanGenerate()
    }

    fun getV2VResources() {
        resourcesJob = viewModelScope.launch {
            // On success, a null response sets all three lists to null. On error, the lists keep
            // their old values.
            Api.with(DreamVidApi::class.java).getMaterialsResources(CodeTable.getRange8xx().first).successFun {
                Log.d("CreateNewVideoViewModel", "getV2VResources: it = $it")
                videos.value = it?.videos
                images.value = it?.images
                prompts.value = it?.prompts
            }.error { ec, eb ->
                Log.d("CreateNewVideoViewModel", "getV2VResources: i = $ec,s = $eb")
            }
        }
    }

    fun cancelResources() {
        resourcesJob?.cancel()
        resourcesJob = null
    }

    suspend fun generateByPixverseExtend(
        path: String,
        croppedPath: String,
        type: Int,
        featureId: Int
    ) {
        // The prompt is read once here, so every repeated request uses the same text.
        val prompt = prompt.get()
        extraMap.run {
            AppLogger.log("CreateNewVideoViewModel", "extraMap = $this")
            val count = generateCount.get()
            // With count 3, three requests go out with identical arguments, and each reply sets
            // the state in turn, so the last reply decides what remains. A count of 0 or less
            // sends nothing.
            repeat(count) {
                Api.with(DreamVidApi::class.java).generatePixverse(
                    prompt,
                    path,
                    null,
                    type,
                    1,
                    this@run,
                    quality = resolutionForGenerate(),
                    feature_id = featureId
                ).successFun {
                    Log.d("CreateNewVideoViewModel", "success: it = $it")
                    it?.id?.let {
                        // An id of -1 counts as a failure. Any other id is announced on EventBus,
                        // stored in JobPreferences and paired with the cropped path in the
                        // database.
                        if (it == -1L) {
                            updateState(4)
                        } else {
                            updateState(0)
                            EventBus.getDefault().post(Job(it.toInt()))
                            JobPreferences.addJobId(App.instance, it)
                            // This runs on the IO dispatcher so the database insert stays off the
                            // main thread. The row links croppedPath to the new id as a string.
                            viewModelScope.launch(Dispatchers.IO) {
                                val need = NeedDealBean()
                                need.croppedPath = croppedPath
                                need.generateVideoId = it.toString()
                                AppDatabaseHolder.getDatabase().needDealDao().insert(need)
                            }
                        }
                    }
                }.error { ec, eb ->
                    Log.d("CreateNewVideoViewModel", "success: i = $ec,s = $eb")
                    // Map server error codes to UI states
                    when (ec) {
                        // Code 402 shows a tip and leaves the state code unchanged.
                        402 -> showTimeErrorTip(
                            this@CreateNewVideoViewModel,
                            ec
                        )
                        424 -> updateState(5)
                        432 -> updateState(11)
                        436 -> updateState(9)
                        437 -> updateState(12)
                        else -> updateState(4)
                    }
                }
            }
        }
    }

    /** A fresh page: no progress, no prompt, no extras. */
    fun resetAll() {
        // Images, model, resolution, count and state code are all kept.
        cancelProgress()
        resetInput()
    }

    fun resetInput() {
        prompt.set("")
        extraMap.clear()
    }

    /** Back to no state without telling the screen (the generating page is shown). */
    fun resetState() = stateRef.set(0)

    fun increaseGenerateCount() {
        // Neither this method nor decreaseGenerateCount clamps the count, so callers keep it in
        // range.
        generateCountData.value = generateCount.incrementAndGet()
    }

    fun decreaseGenerateCount() {
        generateCountData.value = generateCount.decrementAndGet()
    }

    fun startProgress() {
        progressing.set(true)
        progressJob = viewModelScope.launch {
            // The counter advances once per pass, so the bar shows 1, 2, … 98 every two seconds
            // and stops before 99. It is not reset on start, so a restart without cancelProgress
            // continues from the old count.
            while (progressing.get() && progressCounter.incrementAndGet() < 99) {
                progressValue.value = progressCounter.get()
                delay(2000)
            }
        }
    }

    /**
     * The counter is reset so the next startProgress begins again at 1. progressValue is not reset
     * and keeps the last number shown until the loop writes again.
     */
    fun cancelProgress() {
        progressJob?.cancel()
        progressJob = null
        progressing.set(false)
        progressCounter.set(0)
    }
}

/*
 * Collects generation settings from the UI and submits prompt-based generation requests to the
 * backend. Each setter writes its value into an atomic reference, which the request builders read,
 * and into a LiveData that the screen observes. generate picks a builder by the selected model's
 * name. Each builder turns the current references into a parameter object, serializes it as JSON
 * into a CommonFunParamBean and sends it count times through DreamVidApi. Results and errors come
 * back through onSuccess and onError, which map them to integer states published by updateState to
 * pendingCount and progressData.
 */
package app.dv.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.CommonFunParamBean
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.DurationBean
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.KLing30T2VBean
import com.ellerix.main.dv.bean.ModeBean
import com.ellerix.main.dv.bean.RatioBean
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.dv.bean.Seedance20ParamBean
import com.ellerix.main.dv.bean.YunwuSoraGenerateParam
import com.ellerix.main.dv.bean.YunwuVeoGenerateParam

import android.util.Log

import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.core.JobPreferences
import app.util3.CodeTable
import org.greenrobot.eventbus.EventBus

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateText2VideoViewModel : ViewModel() {
    /**
     * 界面状态
     */
    val pendingCount = AtomicInteger(0)
    /**
     * progressData always carries the same integer as pendingCount. Only updateState writes
     * either, so observers see the last state code passed there.
     */
    val progressData = MutableLiveData(0)

    /**
     * 模型
     */
    private val _modelData = MutableLiveData<CommonModelBean?>(null)
    /**
     * The public LiveData properties expose the private mutable holders read-only, so only the
     * setters below change them.
     */
    val modelData: LiveData<CommonModelBean?>
        get() = _modelData

    /**
     * 分辨率
     */
    private val _resolutionData = MutableLiveData<ResolutionBean?>(null)
    val resolutionData: LiveData<ResolutionBean?>
        get() = _resolutionData

    /**
     * 时长
     */
    private val _durationData = MutableLiveData<DurationBean?>(null)
    val durationData: LiveData<DurationBean?>
        get() = _durationData

    /**
     * 比例
     */
    private val _ratioData = MutableLiveData<RatioBean?>(null)
    val ratioData: LiveData<RatioBean?>
        get() = _ratioData

    /**
     * 模式
     */
    private val _modeData = MutableLiveData<ModeBean?>(null)
    val modeData: LiveData<ModeBean?>
        get() = _modeData

    /**
     * Unlike the other selections, the audio flag has no public LiveData and is read through
     * getAudioEnabled.
     */
    private val audioEnabledData = MutableLiveData<Boolean>(false)

    private val _countData = MutableLiveData(1)
    val countData: LiveData<Int>
        get() = _countData
    /**
     * count is the number of identical requests each builder sends, and countData mirrors it for
     * the UI. No bound is checked in this class, so decrementCount can take it to zero or below.
     */
    val count = AtomicInteger(1)
    /**
     * These references hold the selections the builders read when generate runs. They start null,
     * and builders that need a ratio or model return early while it is null.
     */
    val modelRef = AtomicReference<CommonModelBean?>()
    val resolutionRef = AtomicReference<ResolutionBean?>()
    val durationRef = AtomicReference<DurationBean?>()
    val ratioRef = AtomicReference<RatioBean?>()
    val modeRef = AtomicReference<ModeBean?>()
    private val audioEnabledRef = AtomicReference<Boolean>(false)
    val templatesData = MutableLiveData<List<FeatureFunctionBean>>()

    /**
     * Copied into the type field of every request bean, so set it through setType before calling
     * generate.
     */
    private var type = 0

    fun setType(type: Int) {
        this.type = type
    }

    /**
     * Every setter here updates the atomic reference and then assigns LiveData.value, which must
     * happen on the main thread.
     */
    fun setModel(model: CommonModelBean?) {
        modelRef.set(model)
        _modelData.value = model
    }

    fun setResolution(resolution: ResolutionBean?) {
        AppLogger.log("CreateText2VW", "resolutionBean = $resolution")
        resolutionRef.set(resolution)
        _resolutionData.value = resolution
    }

    fun setDuration(durationBean: DurationBean?) {
        AppLogger.log("CreateText2VW", "resolutionBean = $durationBean")
        durationRef.set(durationBean)
        _durationData.value = durationBean
    }

    fun setRatio(ratioBean: RatioBean?) {
        AppLogger.log("CreateText2VW", "resolutionBean = $ratioBean")
        ratioRef.set(ratioBean)
        _ratioData.value = ratioBean
    }

    fun setMode(modeBean: ModeBean?) {
        AppLogger.log("CreateText2VW", "modeBean = $modeBean")
        modeRef.set(modeBean)
        _modeData.value = modeBean
    }

    fun setAudioEnabled(enabled: Boolean) {
        AppLogger.log("CreateText2VW", "audioEnabled = $enabled")
        audioEnabledRef.set(enabled)
        audioEnabledData.value = enabled
    }

    /**
     * Overwrites the counter with any value, including zero or a negative number.
     */
    fun setCount(num: Int) {
        this.count.set(num)
        _countData.value = num
    }

    fun incrementCount() {
        // incrementAndGet returns the new value, so countData receives the updated count; for
        // example, 1 becomes 2.
        _countData.value = count.incrementAndGet()
    }

    fun decrementCount() {
        _countData.value = count.decrementAndGet()
    }

    /**
     * Loads all stored FeatureFunctionBean rows on the IO dispatcher and keeps those whose type
     * falls inside CodeTable.text2VideoTypeRange, both ends included. It then publishes the
     * filtered list on the main thread.
     */
    fun initTemplates() {
        viewModelScope.launch(Dispatchers.IO) {
            val all = AppDatabaseHolder.ootdDB.MyOotdDao().all
            val list = arrayListOf<FeatureFunctionBean>()
            for (i in all) {
                val range = CodeTable.text2VideoTypeRange
                if (range.first <= i.type && i.type <= range.last) {
                    list.add(i)
                }
            }
            AppLogger.log("CreateText2VW", "list = $list")
            // Switching back to Main is needed because templatesData is assigned through value
            // rather than postValue.
            withContext(Dispatchers.Main) {
                templatesData.value = list
            }
        }
    }

    /**
     * Returns the reference itself, so a caller that sets it changes what the last builder reads
     * without updating audioEnabledData.
     */
    fun getAudioEnabled(): AtomicReference<Boolean> {
        return audioEnabledRef
    }

    /**
     * Launched on viewModelScope, which runs on the main dispatcher, so it can be called from
     * callbacks on any thread. The write happens later, not before this call returns.
     */
    fun updateState(state: Int) {
        viewModelScope.launch {
            pendingCount.set(state)
            progressData.value = state
        }
    }

    /**
     * Does nothing when no model is selected. Otherwise it sets state 1 first. If the name matches
     * no branch, or a builder returns early, no request is sent and the state stays at 1.
     */
    suspend fun generate(prompt: String, featureId: Int, typeFun: Int) {
        val model = modelRef.get() ?: return
        updateState(1)
        when (model.name) {
            "Sora2 Pro" -> {
                genText2VideoByYunWuSora2(prompt, featureId, typeFun)
            }

            "Sora2" -> {
                genText2VideoByYunWuSora2(prompt, featureId, typeFun)
            }

            "Seedance 2.0 Fast" -> {
                genText2VideoBySeedance2(prompt, featureId, typeFun)
            }
            "Seedance 2.0" -> {
                genText2VideoBySeedance2(prompt, featureId, typeFun)
            }

            "Veo3 Fast" -> {
                genText2VideoByVeo3(prompt, featureId, typeFun)
            }
            "Kling 3.0" -> {
                genText2VideoByKling30(prompt, featureId, typeFun)
            }
        }
    }

    private suspend fun genText2VideoByVeo3(prompt: String, featureId: Int, typeFun: Int) {
        // A missing ratio stops this builder after generate has already set state 1.
        val ratioBean = ratioRef.get() ?: return

        // For typeFun 0 and 1, the current duration, model name, ratio and resolution strings are
        // passed along with typeFun, and missing selections become empty strings. Any other value
        // uses the shorter constructor with only the image list, the fixed mode string, the prompt
        // and the ratio.
        val param: YunwuVeoGenerateParam =
            when (typeFun) {
                0 -> {
                    YunwuVeoGenerateParam(
                        emptyList(),
                        "veo3-fast-frames",
                        prompt,
                        ratioBean.ratio,
                        durationRef.get()?.duration ?: "",
                        modelRef.get()?.name ?: "",
                        ratioRef.get()?.ratio ?: "",
                        resolutionRef.get()?.resolution ?: "",
                        typeFun
                    )
                }

                1 -> {
                    YunwuVeoGenerateParam(
                        emptyList(),
                        "veo3-fast-frames",
                        prompt,
                        ratioBean.ratio,
                        durationRef.get()?.duration ?: "",
                        modelRef.get()?.name ?: "",
                        ratioRef.get()?.ratio ?: "",
                        resolutionRef.get()?.resolution ?: "",
                        typeFun
                    )
                }

                else -> {
                    YunwuVeoGenerateParam(
                        emptyList(),
                        "veo3-fast-frames",
                        prompt,
                        ratioBean.ratio
                    )
                }
            }

        AppLogger.log("CreateText2VW", "veoParam = $param")
        // The parameter object is stored as a JSON string inside the common bean, and generator_id
        // identifies which builder produced it.
        val bean =
            CommonFunParamBean().also {
                it.param = JSON.toJSONString(param)
                it.type = type
                it.feature_id = featureId
                it.generator_id = 15
                // Seconds since the epoch: integer division drops the milliseconds, so 12_345 ms
                // gives 12.
                it.timestamp = System.currentTimeMillis() / 1000
            }
        val count = count.get()
        // The same bean is sent count times, each through its own call and callbacks, and a count
        // of zero or below sends nothing. Every success or failure calls updateState, so the final
        // state is whichever callback ran last.
        repeat(count) {
            Api.with(DreamVidApi::class.java).generateAll(bean).successFun {
                // A null response calls neither handler, which leaves the state unchanged.
                if (null != it) {
                    onSuccess(it.id)
                }
            }.error { i, s ->
                Log.d("CreateText2VW", "generate: i = $i,s = $s")
                onError(i)
            }
        }
    }

    private suspend fun genText2VideoBySeedance2(prompt: String, featureId: Int, typeFun: Int) {
        val model = modelRef.get() ?: return
        val param =
            Seedance20ParamBean().also {
                it.model = model.name
                it.prompt = prompt
                it.images = emptyList()
                // Maps the duration label to seconds, so "10s" gives 10. Any other label, or no
                // selection, gives 5.
                it.duration =
                    when (durationRef.get()?.duration) {
                        "5s" -> 5
                        "10s" -> 10
                        "15s" -> 15
                        else -> 5
                    }
                // With no ratio selected, the value defaults to "Auto", and "Auto" is then sent as
                // an empty string.
                it.ratio = ratioRef.get()?.ratio ?: "Auto"
                if (it.ratio == "Auto") {
                    it.ratio = ""
                }
            }

        val bean =
            CommonFunParamBean().also {
                it.param = JSON.toJSONString(param)
                // This builder and the last one also copy the prompt into the bean itself. The
                // other two carry the prompt only inside the JSON.
                it.prompt = prompt
                it.type = type
                it.feature_id = featureId
                it.generator_id = 59
                it.timestamp = System.currentTimeMillis() / 1000
            }

        val count = count.get()
        repeat(count) {
            Api.with(DreamVidApi::class.java).generateAll(bean).successFun {
                if (null != it) {
                    onSuccess(it.id)
                }
            }.error { i, s ->
                Log.d("CreateText2VW", "generateBySeedance2: i = $i,s = $s")
                onError(i)
            }
        }
    }

    // sora2
    private suspend fun genText2VideoByYunWuSora2(prompt: String, featureId: Int, typeFun: Int) {
        val ratioBean = ratioRef.get() ?: return
        // Only "9:16" gives portrait; every other ratio, such as "16:9" or "1:1", gives landscape.
        val orientation = if (ratioBean.ratio == "9:16") "portrait" else "landscape"
        val model = modelRef.get() ?: return
        // Both size and the model string come from the same name comparison, so they always change
        // together.
        val size = if (model.name == "Sora2 Pro") "large" else "small"
        val model_name = if (model.name == "Sora2 Pro") "sora-2-pro" else "sora-2"
        // Durations here are 10, 15 or 25 seconds. Any other label, such as "5s", or no selection
        // falls back to 10.
        val duration =
            when (durationRef.get()?.duration) {
                "10s" -> 10
                "15s" -> 15
                "25s" -> 25
                else -> 10
            }

        // All three typeFun branches build the same argument list, so typeFun only travels inside
        // the parameters.
        val param =
            when (typeFun) {
                0 -> {
                    YunwuSoraGenerateParam(
                        emptyList(),
                        model_name,
                        prompt,
                        orientation,
                        size,
                        duration,
                        durationRef.get()?.duration ?: "",
                        modelRef.get()?.name ?: "",
                        ratioRef.get()?.ratio ?: "",
                        resolutionRef.get()?.resolution ?: "",
                        typeFun,
                    )
                }

                1 -> {
                    YunwuSoraGenerateParam(
                        emptyList(),
                        model_name,
                        prompt,
                        orientation,
                        size,
                        duration,
                        durationRef.get()?.duration ?: "",
                        modelRef.get()?.name ?: "",
                        ratioRef.get()?.ratio ?: "",
                        resolutionRef.get()?.resolution ?: "",
                        typeFun,
                    )
                }

                else -> {
                    YunwuSoraGenerateParam(
                        emptyList(),
                        model_name,
                        prompt,
                        orientation,
                        size,
                        duration,
                        durationRef.get()?.duration ?: "",
                        modelRef.get()?.name ?: "",
                        ratioRef.get()?.ratio ?: "",
                        resolutionRef.get()?.resolution ?: "",
                        typeFun,
                    )
                }
            }

        val bean =
            CommonFunParamBean().also {
                it.param = JSON.toJSONString(param)
                it.type = type
                it.feature_id = featureId
                it.generator_id = 22
                it.timestamp = System.currentTimeMillis() / 1000
            }
        val count = count.get()
        repeat(count) {
            Api.with(DreamVidApi::class.java).generateAll(bean).successFun {
                if (null != it) {
                    onSuccess(it.id)
                }
            }.error { i, s ->
                Log.d("CreateText2VW", "generate: i = $i,s = $s")
                onError(i)
            }
        }
    }

    /**
     * Needs no model or ratio selection because every field has a default, so this builder always
     * sends when count is positive.
     */
    private suspend fun genText2VideoByKling30(prompt: String, featureId: Int, typeFun: Int) {
        val param =
            KLing30T2VBean().also {
                it.prompt = prompt
                it.duration =
                    when (durationRef.get()?.duration) {
                        "5s" -> 5
                        "10s" -> 10
                        "15s" -> 15
                        else -> 5
                    }
                // Defaults to "1:1" when no ratio is chosen and passes the value on unchanged,
                // with no "Auto" handling.
                it.ratio = ratioRef.get()?.ratio ?: "1:1"
                // Maps the mode's display name to the request value: "Pro" gives "pro", and
                // anything else, including no selection, gives "std".
                it.mode =
                    when (modeRef.get()?.name) {
                        "Pro" -> "pro"
                        "Standard" -> "std"
                        else -> "std"
                    }
                // Comparing with true treats a missing value as off.
                it.sound = if (audioEnabledRef.get() == true) "on" else "off"
            }
        val bean =
            CommonFunParamBean().also {
                it.param = JSON.toJSONString(param)
                it.prompt = prompt
                it.type = type
                it.feature_id = featureId
                it.generator_id = 16
                it.timestamp = System.currentTimeMillis() / 1000
            }
        val count = count.get()
        repeat(count) {
            Api.with(DreamVidApi::class.java).generateAll(bean).successFun {
                if (null != it) {
                    onSuccess(it.id)
                }
            }.error { i, s ->
                Log.d("CreateText2VW", "generateByKling30: i = $i, s = $s")
                onError(i)
            }
        }
    }

    /**
     * An id of -1 sets state 4 and stops. Any other id sets state 6, is saved in JobPreferences
     * and is posted on EventBus as a Job.
     */
    private fun onSuccess(id: Long) {
        if (id == -1L) {
            updateState(4)
            return
        }
        updateState(6)
        JobPreferences.addJobId(App.instance, id)
        // toInt keeps only the low 32 bits of the Long, so an id above Int.MAX_VALUE is posted as
        // a different number than the one saved.
        EventBus.getDefault().post(Job(id.toInt()))
    }

    /**
     * Error code 1 maps to state 13 and code 2 to state 14. Every other code, including negatives,
     * maps to state 7.
     */
    private fun onError(errorCode: Int) {
        when (errorCode) {
            1 -> {
                updateState(13)
            }

            2 -> {
                updateState(14)
            }

            else -> {
                updateState(7)
            }
        }
    }

    companion object
}

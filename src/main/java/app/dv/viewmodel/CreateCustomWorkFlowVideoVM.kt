/*
 * Holds the inputs and progress of a custom-workflow video generation screen and sends its
 * generation requests. Each selected value is kept twice: an atomic holder for direct reads and a
 * LiveData for observers, and the update methods write both. The generation calls read the current
 * resolution, type and batch count, then send one request per batch unit. Each success goes
 * through handleGenerateId and each failure through reportErrorCode; both turn the result into a
 * numeric state code. uploadImageList first fetches upload credentials, stores them in AppConfig,
 * then uploads the images.
 */
package app.dv.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.config.AppConfig
import app.core.JobPreferences
import org.greenrobot.eventbus.EventBus
import app.util3.CodeTable
import app.util5.OssHelper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.CommonFunParamBean
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.CustomBGInteractiveRequestBean
import com.ellerix.main.dv.bean.DurationBean
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.RatioBean
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.dv.bean.SeeDanceMoveParamBean
import com.ellerix.main.dv.bean.StepParam
import com.ellerix.main.dv.bean.StsBean
import com.ellerix.main.dv.bean.WorkFlowRequestBean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateCustomWorkFlowVideoVM : ViewModel(){

    companion object


    /**
     * The image setters use postValue, so they can be called from any thread; observers see the
     * change only after the main thread runs it.
     */
    val firstImage = AtomicReference<String>("")
    val firstImageLive = MutableLiveData<String>("")

    val secondImage = AtomicReference<String>("")
    val secondImageLive = MutableLiveData<String>("")

    val thirdImage = AtomicReference<String>("")
    val thirdImageLive = MutableLiveData<String>("")

    /**
     * Numeric screen state written only through updateState; the codes used in this class are 1,
     * 2, 4, 6, 7, 10, 13 and 14.
     */
    val stateCode = AtomicInteger(0)
    val stateLive = MutableLiveData(0)

    //====下面都是和模板相关的参数==
    private val _modelLive = MutableLiveData<CommonModelBean?>(null)
    val modelLive: LiveData<CommonModelBean?>
        get() = _modelLive
    private val _resolutionLive = MutableLiveData<ResolutionBean?>(null)
    val resolutionLive: LiveData<ResolutionBean?>
        get() = _resolutionLive
    private val durationLive = MutableLiveData<DurationBean?>(null)
    private val ratioLive = MutableLiveData<RatioBean?>(null)
    private val _batchCountLive = MutableLiveData<Int>(1)
    val batchCountLive: LiveData<Int>
        get() = _batchCountLive

    var type = 0
    val currentModel = AtomicReference<CommonModelBean?>(null)
    val currentResolution = AtomicReference<ResolutionBean?>(null)
    private val currentDuration = AtomicReference<DurationBean?>(null)
    private val currentRatio = AtomicReference<RatioBean?>(null)
    val batchCount = AtomicInteger(1)

    val templates = MutableLiveData<List<FeatureFunctionBean?>>()

    // 每次需要更新时：
    fun updateState(newState: Int) {
        // viewModelScope runs on the main dispatcher, so the state can be written with value even
        // when updateState is called from a background thread.
        viewModelScope.launch {
            stateCode.set(newState)
            stateLive.value = newState
        }
    }

    fun updateFirstImage(image: String){
        firstImage.set(image)
        firstImageLive.postValue(image)
    }

    fun updateSecondImage(image: String){
        secondImage.set(image)
        secondImageLive.postValue(image)
    }

    fun updateThirdImage(image: String){
        thirdImage.set(image)
        thirdImageLive.postValue(image)
    }

    /**
     * Unlike the image setters, this assigns value directly and must be called on the main thread.
     */
    fun updateModel(model: CommonModelBean?){
        currentModel.set(model)
        _modelLive.value = model
    }

    fun updateResolution(resolutionBean: ResolutionBean?){
        AppLogger.log("CustomWorkFlow", "resolutionBean = $resolutionBean")
        currentResolution.set(resolutionBean)
        _resolutionLive.value = resolutionBean
    }

    //下面方法和生成视频相关的接口请求
    suspend fun generateCustomOOTDVideo(id : Int, workFlowId : String, stepParam : Map<String,StepParam>){
        // With no resolution chosen, the method returns without changing state or sending
        // anything.
        val resolutionBean = currentResolution.get()?: return

        updateState(1)

        // A count of 3 sends three identical requests, each able to add its own job; a count of 0
        // or less sends none, although state is already 1.
        var count = batchCount.get()

        val workFlowRequestBean = WorkFlowRequestBean()
        workFlowRequestBean.workflow_id = workFlowId
        workFlowRequestBean.param = stepParam
        workFlowRequestBean.feature_id = id
        workFlowRequestBean.type = type
        // The resolution text is lowercased before sending, so "720P" goes out as "720p".
        workFlowRequestBean.resolution = resolutionBean.resolution.lowercase()
        // Duration is fixed at 5 here; currentDuration is not read.
        workFlowRequestBean.duration = 5
        // Timestamps are sent in seconds, not milliseconds.
        workFlowRequestBean.timestamp = System.currentTimeMillis() / 1000
        for (i in 0 until count) {
            Api.with(DreamVidApi::class.java)
                .generateWorkflowCreative(workFlowRequestBean)
                .successFun { it?.let { it1 -> handleGenerateId(it1.id) } }
                .error { i, s ->
                    AppLogger.log("CustomWorkFlow","generate: i = $i,s = $s")
                    reportErrorCode(i)
                }
        }
    }

    //这里AI描述出最终融合图片描述是的
    suspend fun generatePrompt(workflowId : String, question : String, imgUrl : String) : String{
        // The result starts as the configured default and is replaced only when a success response
        // carries a non-null answer; errors are logged and leave the default.
        var defaultResult : String = AppConfig.getInteractiveBackgroundPrompt()
        val bean = CustomBGInteractiveRequestBean()
        bean.workflow_id  = workflowId
        bean.query = question
        bean.file_url = listOf(imgUrl)
        bean.timestamp = System.currentTimeMillis() / 1000
        Api.with(DreamVidApi::class.java)
            .generateBGInteractivePrompt(bean)
            .successFun {
                it?.let {
                    it.answer?.let { answer -> defaultResult = answer }
                }
            }
            .error { i, s ->
                AppLogger.log("CustomWorkFlow","code = $i,msg = $s")
            }

        return defaultResult
    }

    suspend fun genMoveFollowVideo(imgUrl : String, id : Int, videoUrl : String, duration : Long){
        val seeDanceMoveParamBean = SeeDanceMoveParamBean()
        seeDanceMoveParamBean.images = imgUrl
        seeDanceMoveParamBean.video = videoUrl
        seeDanceMoveParamBean.duration = duration

        AppLogger.log("CustomWorkFlow","veoParam = $seeDanceMoveParamBean")
        val commonFunParamBean = CommonFunParamBean()
        // The move parameters travel as a JSON string inside param rather than as separate fields.
        commonFunParamBean.param = JSON.toJSONString(seeDanceMoveParamBean)
        commonFunParamBean.type = type
        commonFunParamBean.feature_id = id
        commonFunParamBean.generator_id = 18
        commonFunParamBean.timestamp = System.currentTimeMillis() / 1000
        val count = batchCount.get()
        // As in generateCustomOOTDVideo, one request is sent per batch unit, and each one reports
        // its own success or error.
        for (index in 0 until count){
            Api.with(DreamVidApi::class.java)
                .generateAll(commonFunParamBean)
                .successFun { it?.let { it1 -> handleGenerateId(it1.id) } }
                .error { i, s ->
                    Log.d("CustomWorkFlow", "generate: i = $i,s = $s")
                    reportErrorCode(i)
                }
        }
    }

    //=====下面是一些错误处理方法====
    private fun reportErrorCode(id: Int){
        // Maps service error codes to screen states: 1 becomes 13, 2 becomes 14, and any other
        // code becomes 7.
        when(id){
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

    private fun handleGenerateId(id: Long){
        // An id of -1 marks a generation the service did not accept, so state 4 is set and nothing
        // is stored.
        if (id == -1L){
            updateState(4)
            return
        }

        // A valid id sets state 6, saves the id in JobPreferences and posts a Job event, in that
        // order.
        updateState(6)
        JobPreferences.addJobId(App.instance, id)
        // Job takes an Int, so the Long id is narrowed with toInt().
        EventBus.getDefault().post(Job(id.toInt()));  //通知外边更新
    }

    //=====上下面是一些UI更新修改方法
    fun decrementBatchCount(){
        // decrementAndGet returns the new value, so the LiveData shows it directly, for example 2
        // becomes 1; this must run on the main thread.
        _batchCountLive.value = batchCount.decrementAndGet()
    }

    fun incrementBatchCount(){
        _batchCountLive.value = batchCount.incrementAndGet()
    }

    //=======下面是初始化模板数据======
    fun initTemplates(){
        // The database read runs on IO; only entries whose type lies in CodeTable.getRange8xx()
        // are kept, and the list is published on Main.
        viewModelScope.launch(Dispatchers.IO){
            val list = AppDatabaseHolder.ootdDb.myOotdDao().getAll()
            val challengeList = list.filter {
                it.type in CodeTable.getRange8xx()
            }
            AppLogger.log("CustomWorkFlow","list = $challengeList")

            withContext(Dispatchers.Main){
                templates.value = challengeList
            }
        }
    }


    suspend fun uploadImageList(imgs : List<String>) : List<String>{
        // On any early return or exception this list is still empty, because it is only replaced
        // after a successful upload.
        var uploadResultList = mutableListOf<String>()
        try {
            val stsResult = Api.withOther(DreamVidApi::class.java).getSTS()
            val jsonObject: JSONObject = JSON.parseObject(stsResult)

            val code = jsonObject.getIntValue("code");

            // Code 402 sets state 10 and returns before any upload is tried.
            if (code == 402){
                withContext(Dispatchers.Main){
                    updateState(10)
                }
                return uploadResultList
            }

            val data = jsonObject.getJSONObject("data")
            // The credentials are a string nested at data.data, and StsBean().getJson converts
            // that string before it is parsed.
            val stsString = data.getString("data")


            var bean = JSON.parseObject<StsBean>(StsBean().getJson(stsString),StsBean::class.java)
            // The credentials are stored before uploadBatch is called.
            AppConfig.setStsBean(bean)


            uploadResultList = OssHelper().uploadBatch(imgs).toMutableList()

        }catch (e : Exception){
            e.printStackTrace()
            withContext(Dispatchers.Main){
                updateState(2)
            }
        }
        return uploadResultList
    }
}

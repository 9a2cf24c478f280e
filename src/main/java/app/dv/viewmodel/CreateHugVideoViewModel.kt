package app.dv.viewmodel

import account.UserManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.Job
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import app.bean.AppLogger
import app.core.JobPreferences

internal class CreateHugVideoViewModel : ViewModel() {
    private class SuccessCallback(private val viewModel: CreateHugVideoViewModel) :
            Function2<Int, String, Unit> {
        override fun invoke(code: Int, msg: String) {
            AppLogger.d(TAG, "success: i = $code,s = $msg")
            viewModel.showError(code)
        }
    }

    private class GenerateIdCallback(private val viewModel: CreateHugVideoViewModel) :
            Function1<GenerateId?, Unit> {
        override fun invoke(generateId: GenerateId?) {
            AppLogger.d(TAG, "success: it = $generateId")
            // A null reply does nothing, so the status stays as it was before the request.
            if (generateId != null) {
                val jobId = generateId.id
                // An id of -1 means no job was created
                if (jobId == -1L) {
                    viewModel.updateStatus(4)
                } else {
                    viewModel.updateStatus(0)
                    JobPreferences.saveJobId(App.instance, jobId)
                    EventBus.getDefault().post(Job(jobId.toInt()))
                }
            }
        }
    }

    private class GenerateErrorCallback(private val viewModel: CreateHugVideoViewModel) :
            Function2<Int, String, Unit> {
        override fun invoke(code: Int, msg: String) {
            AppLogger.d(TAG, "generate: i = $code,s = $msg")
            viewModel.showError(code)
        }
    }

    private class ViduSuccessCallback(private val viewModel: CreateHugVideoViewModel) :
            Function1<GenerateId?, Unit> {
        /**
         * A null reply leaves the status unchanged. Unlike GenerateIdCallback, a created job sets
         * status 22 rather than 0, and an id of -1 still sets 4.
         */
        override fun invoke(generateId: GenerateId?) {
            AppLogger.d(TAG, "success: it = $generateId")
            if (generateId != null) {
                val jobId = generateId.id
                if (jobId == -1L) {
                    viewModel.updateStatus(4)
                } else {
                    viewModel.updateStatus(22)
                    JobPreferences.saveJobId(App.instance, jobId)
                    EventBus.getDefault().post(Job(jobId.toInt()))
                }
            }
        }
    }

    private class ViduErrorCallback(private val viewModel: CreateHugVideoViewModel) :
            Function2<Int, String, Unit> {
        override fun invoke(code: Int, msg: String) {
            AppLogger.d(TAG, "success: i = $code,s = $msg")
            viewModel.showError(code)
        }
    }

    private class DemoSuccessCallback(private val viewModel: CreateHugVideoViewModel) :
            Function1<GenerateId?, Unit> {
        override fun invoke(generateId: GenerateId?) {
            // A null reply leaves the status unchanged; any other reply sets 22 and saves the id.
            if (generateId != null) {
                val jobId = generateId.id
                AppLogger.d(TAG, "generateDemo: successFun id =${generateId}")
                viewModel.updateStatus(22)
                JobPreferences.saveJobId(App.instance, jobId)
                EventBus.getDefault().post(Job(jobId.toInt()))
            }
        }
    }

    private class DemoErrorCallback(private val viewModel: CreateHugVideoViewModel) :
            Function2<Int, String, Unit> {
        /**
         * Every demo failure maps to status 4 whatever the code, while the other error callbacks
         * pass the code on to showError.
         */
        override fun invoke(code: Int, msg: String) {
            AppLogger.d(TAG, "generateDemo: i =${code},s =$msg")
            viewModel.updateStatus(4)
        }
    }

    /**
     * Sends generateCount requests from one coroutine; a count of zero or less sends none. Each
     * reply runs its own callback, so the status is set once per reply and the last reply to
     * arrive decides it.
     */
    fun generateByVidu(imageUrl: String, tailImageUrl: String, duration: Int) {
        viewModelScope.launch {
            // One request per video to be generated
            repeat(generateCount.get()) {
                Api.with(DreamVidApi::class.java).generateByVidu(
                    imageUrl,
                    "The two figures in the painting move closer and then passionately kiss, alternating with deep and firm intensity.",
                    UserManager.user.userId,
                    tailImageUrl,
                    duration = duration
                ).successFun(ViduSuccessCallback(this@CreateHugVideoViewModel))
                    .error(ViduErrorCallback(this@CreateHugVideoViewModel))
            }
        }
    }

    fun generateDemo(demoId: Int) {
        viewModelScope.launch {
            repeat(generateCount.get()) {
                // demoStyle is read again for each request, so a change made between requests
                // applies to the ones not yet sent.
                Api.with(DreamVidApi::class.java).generateDemo(demoId, demoStyle.get())
                    .successFun(DemoSuccessCallback(this@CreateHugVideoViewModel))
                    .error(DemoErrorCallback(this@CreateHugVideoViewModel))
            }
        }
    }

    companion object {
        private const val TAG = "CreateHugVideoViewModel"
    }
}

/*
 * Holds the state for a photo-creation screen and calls DreamVidApi from viewModelScope
 * coroutines. Saved prompts come from the server when the user is logged in and from
 * JobPreferences otherwise. addPrompt and removePrompt both end by calling getPrompt, which
 * refreshes the prompts LiveData. Image templates are paged: getImageTemplate reads typeState and
 * pageRF, appends each new page to the shared templates list and posts a copy of it.
 * generateLeonardo screens the prompt first, then starts a job and reports its id or a negative
 * code through a callback.
 */
package app.dv.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.FeatureMaterialBean
import com.ellerix.main.dv.bean.ImageCategory
import com.ellerix.main.dv.bean.ImageTemplateBean
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.PromptBean
import com.ellerix.main.model.StyleBean
import com.ellerix.main.model.UserManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import app.bean.AppLogger
import app.util3.PackageVersionChecker
import app.core.JobPreferences
import app.util5.PromptUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CreatePhotoViewModel : ViewModel() {

    /**
     * Kept in step with flagState by setFlag, which posts the same value here.
     */
    val loading = MutableLiveData(false)

    private val flagState = AtomicBoolean(false)

    val prompts = MutableLiveData<List<PromptBean>>()

    private val canLoadMore = AtomicBoolean(true)
    /**
     * Next template page to request. It starts at 1 and advances only when a page comes back
     * non-empty. Nothing in this class resets it, so a new template type keeps counting from the
     * old page.
     */
    val pageRF = AtomicInteger(1)
    /**
     * Every template page fetched so far accumulates here across calls. Observers get copies of
     * it, never this list itself.
     */
    val templates = CopyOnWriteArrayList<ImageTemplateBean>()

    val imageTemplates = MutableLiveData<List<ImageTemplateBean>>()
    /**
     * Sent as the first argument of the template request. It is read once when the coroutine
     * starts.
     */
    val typeState = AtomicInteger(1)

    val imageCategories = MutableLiveData<List<ImageCategory>>()

    val styles = MutableLiveData<List<StyleBean>>()

    val featureMaterials = MutableLiveData<List<FeatureMaterialBean>>()

    val counter = MutableLiveData(0)

    private val index = AtomicInteger(0)
    private val enabled = AtomicBoolean(true)
    private val promptValue = AtomicReference("")
    val message = MutableLiveData("")
    val showEn = MutableLiveData<Boolean>()
    private val translate = AtomicBoolean(false)
    fun setTranslate(on: Boolean) = translate.set(on)


    val imagePrompt = AtomicReference("")
    val refreshing = MutableLiveData(false)

    /**
     * Updated together with state in updateState. It can be read at once, before the posted
     * LiveData value arrives.
     */
    val currentState = AtomicInteger(0)
    val state = MutableLiveData<Int>(0)

    var stateMessage = AtomicReference<String?>("")
    val jobInfo = MutableLiveData<Jobs.JobInfo>()

    fun addPrompt(title: String, prompt: String) {
        // Logged-in users keep prompts on the server (type 1). Everyone else keeps them in
        // JobPreferences.
        if (UserManager.isLogin()) {
            viewModelScope.launch {
                Api.with(DreamVidApi::class.java)
                    .addPrompt(1, title, prompt)
                    .successFun {
                        AppLogger.log("CreateDanceVideoViewModel", "addPrompt: it = $it")
                        // Reloads the list so prompts shows the server's copy, including the new
                        // entry.
                        getPrompt()
                    }.error { i, s ->
                        AppLogger.log("CreateDanceVideoViewModel", "addPrompt: i = $i,s = $s")
                    }

            }
        } else {
            // The local id is the highest stored id plus one. With ids 1, 2 and 4 saved, the new
            // prompt gets id 5.
            val p = PromptBean(
                (JobPreferences.getImagePrompts(App.getInstance()).maxOfOrNull { it.id } ?: 0) + 1,
                title, prompt
            )
            JobPreferences.addImagePrompt(App.getInstance(), p)
            getPrompt()
        }
    }

    /**
     * Reports the new job id through [cb]: -436 when the prompt is rejected as sensitive,
     * -1 on any other failure.
     */
    fun generateLeonardo(
        prompt: String, ratio: String, num: Int, resolution: String,
        cb: (id: Long) -> Unit
    ) {
        viewModelScope.launch {
            // Starts as the raw prompt. The request sends this variable, so any replacement text
            // the sensitivity check hands to the lambda is sent instead.
            var message = prompt
            val s = PromptUtils.checkSensitive2(prompt, { messageNew ->
                message = messageNew
            })
            // A flagged prompt makes no request at all and reports -436 straight away.
            if (s) {
                cb.invoke(-436)
                return@launch
            }

            Api.with(DreamVidApi::class.java)
                .generateLeonardo(message, ratio, num, resolution)
                .successFun {
                    AppLogger.log("CreateDanceVideoViewModel", "generateLeonardo: $it")
                    // A missing response or id becomes 0, which falls into the -1 failure path
                    // below.
                    val id = it?.id?.toLong() ?: 0L
                    if (id <= 0) {
                        cb.invoke(-1)
                        return@successFun
                    }
                    //记录jobId
                    EventBus.getDefault().post(Job(id.toInt(), 1))
                    // The Job event is posted before the caller hears of the id.
                    cb.invoke(id)
                }.error { i, s ->
                    AppLogger.log(
                        "CreateDanceVideoViewModel",
                        "generateLeonardo: i = $i,s = $s"
                    )
                    // A server error code of 436 maps to the same -436 as the local check, so
                    // callers treat both alike. Every other error code becomes -1.
                    cb.invoke(if (i == 436) -436L else -1L)

                }
        }
    }

    fun getImageCategory() {
        viewModelScope.launch {
            Api.with(DreamVidApi::class.java)
                .getImageCategory()
                .successFun {
                    AppLogger.log("CreateDanceVideoViewModel", "getImageCategory: it = $it")
                    // Posts null when the response or its list is null.
                    imageCategories.postValue(it?.list)
                }.error { i, s ->
                    AppLogger.log("CreateDanceVideoViewModel", "i = $i,s = $s")
                }
        }
    }

    fun getImageTemplate() {
        viewModelScope.launch {
            // Taken before the request, so a later change to typeState does not affect a request
            // already in flight.
            val p = typeState.get()
            Api.with(DreamVidApi::class.java)
                .getImageTemplate(p, pageRF.get(), pageSize)
                .successFun {
                    AppLogger.log(
                        "CreateDanceVideoViewModel",
                        "getWaterFallResources: $it,pageRF = ${pageRF.get()}"
                    )
                    val result = it?.list
                    // A null list posts nothing. An empty list leaves the page number alone but
                    // still re-posts the current templates. For example, a first page of 10 items
                    // moves pageRF from 1 to 2.
                    if (result != null) {
                        if (result.isNotEmpty()) {
                            pageRF.incrementAndGet()
                            // Falls back to "" when the installed package reports no versionName.
                            val currentVersion: String =
                                App.getInstance().packageManager.getPackageInfo(
                                    App.getInstance().packageName, 0
                                ).versionName ?: ""

                            // skip templates that are not meant for the installed app version
                            templates.addAll(result.filter {
                                !PackageVersionChecker.isVersionConfigured(
                                    it.android_current_version, currentVersion
                                )
                            })
                        }
                        // Posts a snapshot copy, so later appends do not change a list that
                        // observers already hold.
                        imageTemplates.postValue(templates.toMutableList())
                    }
                }.error { i, s ->
                    AppLogger.log("CreateDanceVideoViewModel", "i = $i,s=$s")
                    // On failure observers receive null, not an empty list.
                    imageTemplates.postValue(null)
                }
        }
    }

    fun getPrompt() {
        if (UserManager.isLogin()) {
            viewModelScope.launch {
                Api.with(DreamVidApi::class.java)
                    .queryPromptList(1)
                    .successFun {
                        AppLogger.log("CreateDanceVideoViewModel", "getImagePrompts: it = $it")
                        // Posts null when the response carries no list.
                        prompts.postValue(it?.list)
                    }.error { i, s ->
                        AppLogger.log(
                            "CreateDanceVideoViewModel",
                            "getImagePrompts: i = $i,s = $s"
                        )
                    }
            }
        } else {
            // The locally stored prompts are copied into a new list before they are posted.
            val prompts = JobPreferences.getImagePrompts(App.getInstance())
            this.prompts.postValue(prompts.toMutableList())
        }

    }


    fun removePrompt(prompt: PromptBean) {
        if (UserManager.isLogin()) {
            viewModelScope.launch {
                Api.with(DreamVidApi::class.java)
                    .deletePrompt(prompt.id)
                    .successFun {
                        AppLogger.log("CreateDanceVideoViewModel", "removePrompt: it = $it")
                        // Reloads from the server after the delete succeeds. Nothing is refreshed
                        // on error.
                        getPrompt()
                    }.error { i, s ->
                        AppLogger.log("CreateDanceVideoViewModel", "removePrompt: i = $i,s = $s")
                    }
            }
        } else {
            JobPreferences.removeImagePrompt(
                App.getInstance(), prompt

            )
            // Posts the local list again straight after the removal.
            getPrompt()
        }
    }

    fun updateState(state: Int) {
        viewModelScope.launch {
            // Stored in the atomic first, because postValue reaches observers later on the main
            // thread.
            currentState.set(state)
            this@CreatePhotoViewModel.state.postValue(state)
        }
    }

    /**
     * Stores the flag and also mirrors it to loading for observers.
     */
    fun setFlag(flag: Boolean) {
        AppLogger.log("CreateDanceVideoViewModel", "flag = $flag")
        flagState.set(flag)
        loading.postValue(flag)
    }

    companion object {
        // number of templates requested per page
        val pageSize = 10
    }

}

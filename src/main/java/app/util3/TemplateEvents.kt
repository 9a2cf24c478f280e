/*
 * Sends analytics events for template generation and keeps the parameters they need between
 * screens. A click wrapper stores a template's parameters in PrefsStore before its handler runs.
 * The generate event then reads those values, sends them with the task id, and saves them as a
 * task row in the database. When the outcome arrives, the success or failure handler looks up that
 * row, sends its fields with the result event and deletes the row. Database work runs in
 * coroutines on a main-thread scope.
 */
package app.util3

import android.view.View
import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.support.PrefsStore
import app.util5.StatisticsUtil
import com.ellerix.main.App
import com.ellerix.main.dv.bean.CreateTaskInfo
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object TemplateEvents {

    /**
     * The scope is created on first use, and nothing here cancels it, so jobs launched in it are
     * not tied to any screen.
     */
    val scope by lazy { MainScope() }

    /** The object itself, under the name the upload code reaches it by. */
    val shared get() = this

    /** 统一点击包装 */
    fun View.bindClick(
        params: Map<String, String>,
        onClick: (View) -> Unit
    ) {
        // Parameters are saved before the handler runs, so anything the handler triggers already
        // sees the new values.
        setOnClickListener {
            saveParams(params)
            onClick(it)
        }
    }

    /** The same click wrapper, for callers that name the view (custom outfit screen). */
    @JvmName("bindClickOn")
    fun bindClick(view: View, params: Map<String, String>, onClick: (View) -> Unit) = view.bindClick(params, onClick)

    /* ------------------ 用户类型 ------------------ */

    fun userType(): String =
        if (UserManager.buySku) "paid" else "free"

    /* ------------------ 事件埋点 ------------------ */

    fun trackUploadPhotoSuccess() {
        val params = mutableMapOf<String, String>().apply {
            put("source", userType())
            put("user_type", userType())
            put("template_name", PrefsStore.templateNameValue)
            if (PrefsStore.functionValue.isNotEmpty()) put("function", PrefsStore.functionValue)
        }
        StatisticsUtil.track(App.instance, "template_upload_photo_suc", params)
    }

    /** trackUploadPhotoSuccess under the name OssHelper calls after an upload. */
    fun trackUpload() = trackUploadPhotoSuccess()

    /* ------------------ 缓存 ------------------ */

    fun saveParams(params: Map<String, String>) {
        // A key missing from params overwrites its cached value with an empty string, so a value
        // from an earlier click never carries over.
        PrefsStore.templateNameValue = params["template_name"] ?: ""
        PrefsStore.modelname = params["modelname"] ?: ""
        PrefsStore.resolution = params["resolution"] ?: ""
        PrefsStore.ratio = params["ratio"] ?: ""
        PrefsStore.functionValue = params["function"] ?: ""

        AppLogger.log("ElleRix_Track", "EventCacheUtil.templateNameValue = ${PrefsStore.templateNameValue}")
        AppLogger.log("ElleRix_Track", "EventCacheUtil.modelname = ${PrefsStore.modelname}")
        AppLogger.log("ElleRix_Track", "EventCacheUtil.resolution = ${PrefsStore.resolution}")
        AppLogger.log("ElleRix_Track", "EventCacheUtil.ratio = ${PrefsStore.ratio}")
        AppLogger.log("ElleRix_Track", "EventCacheUtil.functionValue = ${PrefsStore.functionValue}")
    }

    /* ------------------ 生成埋点 ------------------ */

    fun trackGenerate(taskId: String) {
        val params = mutableMapOf<String, String>()
        val task = CreateTaskInfo()

        val userType = userType()
        params["user_type"] = userType
        task.user_type = userType

        // A non-empty templateName wins over the name cached by the last click: templateName "A"
        // with templateNameValue "B" sends "A".
        if (PrefsStore.templateName.isNotEmpty()) {
            params["template_name"] = PrefsStore.templateName
            task.template_name = PrefsStore.templateName
        } else {
            params["template_name"] = PrefsStore.templateNameValue
            task.template_name = PrefsStore.templateNameValue
        }

        // Optional fields are included only when their cached value is non-empty, and each goes
        // into both the event and the stored task so the outcome events can repeat it.
        if (PrefsStore.functionValue.isNotEmpty()) {
            params["function"] = PrefsStore.functionValue
            task.functionValue = PrefsStore.functionValue
        }
        if (PrefsStore.modelname.isNotEmpty()) {
            params["modelname"] = PrefsStore.modelname
            task.modelname = PrefsStore.modelname
        }
        if (PrefsStore.resolution.isNotEmpty()) {
            params["resolution"] = PrefsStore.resolution
            task.resolution = PrefsStore.resolution
        }
        if (PrefsStore.ratio.isNotEmpty()) {
            params["ratio"] = PrefsStore.ratio
            task.ratio = PrefsStore.ratio
        }

        params["task_id"] = taskId
        task.task_id = taskId

        // The insert runs asynchronously while the event below is sent at once; an outcome handler
        // that looks up the task before the insert finishes finds no row and reports nothing.
        scope.launch {
            AppDatabaseHolder.getDatabase().taskInfoDao().insert(task)
        }

        StatisticsUtil.track(App.instance, "template_generate", params)
    }

    /* ------------------ 成功 / 失败 ------------------ */

    fun uploadGenerateSuccess(taskId: String) {
        scope.launch {
            // With no stored row for taskId, no event is sent and nothing is deleted; because a
            // reported row is deleted, a second call for the same id sends nothing.
            AppDatabaseHolder.getDatabase().taskInfoDao().findByTaskId(taskId)?.let { task ->
                val params = mutableMapOf<String, String>().apply {
                    put("source", task.user_type)
                    put("template_name", task.template_name)
                    // Function is left out when null or empty, while the other optional fields are
                    // left out only when null.
                    task.functionValue?.takeIf { it.isNotEmpty() }?.let { put("function", it) }
                    task.modelname?.let { put("modelname", it) }
                    task.resolution?.let { put("resolution", it) }
                    task.ratio?.let { put("ratio", it) }
                    put("task_id", taskId)
                }
                StatisticsUtil.track(App.instance, "template_generate_suc", params)
                AppDatabaseHolder.getDatabase().taskInfoDao().deleteByTaskId(taskId)
            }
        }
    }

    /**
     * Follows the success path with a different event name; both remove the same row, so only the
     * first outcome reported for a task id is sent.
     */
    fun uploadGenerateFailed(taskId: String) {
        scope.launch {
            AppDatabaseHolder.getDatabase().taskInfoDao().findByTaskId(taskId)?.let { task ->
                val params = mutableMapOf<String, String>().apply {
                    put("source", task.user_type)
                    put("template_name", task.template_name)
                    task.functionValue?.takeIf { it.isNotEmpty() }?.let { put("function", it) }
                    task.modelname?.let { put("modelname", it) }
                    task.resolution?.let { put("resolution", it) }
                    task.ratio?.let { put("ratio", it) }
                    put("task_id", taskId)
                }
                StatisticsUtil.track(App.instance, "template__generate_fail", params)
                AppDatabaseHolder.getDatabase().taskInfoDao().deleteByTaskId(taskId)
            }
        }
    }
}

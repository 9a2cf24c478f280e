package app.util3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import app.bean.AppLogger
import com.ellerix.main.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.dialog.GlobalNotificationDialog
import com.ellerix.main.model.ImageJobInfo
import java.lang.ref.WeakReference

/**
 * 全局通知管理器
 */
object GlobalNotificationManager {
    /**
     * Holds the dialog that is on screen now; it is set when a dialog is shown and cleared in
     * onDialogDismissed.
     */
    private var currentDialog: Dialog? = null
    /**
     * Keeps at most one dialog on screen at a time. It is set before a dialog is shown and reset
     * only when that dialog is dismissed.
     */
    private var isShowingDialog = false
    /**
     * IDs of jobs whose images have been preloaded, shared by both preload methods. IDs are only
     * added here, so each ID is preloaded at most once while this object lives, even if its load
     * failed.
     */
    private val shownJobIds = mutableSetOf<String>()
    /**
     * Held weakly so this singleton does not keep a destroyed screen alive. It is where the next
     * queued dialog will be shown.
     */
    private var currentActivity: WeakReference<Activity>? = null
    /**
     * The activity the current dialog was shown on, which can differ from currentActivity once the
     * user moves on. clearActivity uses it to decide whether to dismiss.
     */
    private var dialogActivity: WeakReference<Activity>? = null

    /**
     * First-in, first-out queue of notifications. An entry leaves the queue only when its dialog
     * is shown, so entries that arrive while no activity is set or a dialog is open wait here.
     */
    private val pendingInfos: MutableList<NotificationInfo> = mutableListOf()

    // 设置当前 Activity
    fun setCurrentActivity(activity: Activity) {
        this.currentActivity = WeakReference(activity)
        // Registering an activity drains any notifications queued while none was available.
        dealNextDialog()
    }

    fun addJobInfo(type: Int, jobInfo: Jobs.JobInfo?) {
        // Enqueue first, then try to show. If a dialog is already open, this entry waits until
        // that dialog is dismissed.
        pendingInfos.add(NotificationInfo(type, jobInfo))

        dealNextDialog()
    }

    fun addImageJobInfo(type: Int, jobInfo: ImageJobInfo?) {
        AppLogger.log("GlobalNotificationManager", "jobInfo === $jobInfo")
        pendingInfos.add(NotificationInfo(type, jobInfo))

        dealNextDialog()
    }

    /**
     * Shows the head of the queue when no dialog is open and the activity is still alive.
     * Otherwise it returns and leaves the queue unchanged.
     */
    fun dealNextDialog() {
        AppLogger.log("GlobalNotificationManager", "dealNextDialog: isShowingDialog = $isShowingDialog,info = $pendingInfos")

        val activity = currentActivity?.get()
        AppLogger.log("GlobalNotificationManager", "currentActivity = ${currentActivity?.get()}")

        if (isShowingDialog || activity == null) {
            return
        }

        val info = pendingInfos.getOrNull(0)

        AppLogger.log("GlobalNotificationManager", "info = $info")

        if (info == null) {
            return
        }

        // Set before the entry is removed and the dialog is shown, so any call back into this
        // method before dismissal returns early instead of stacking a second dialog.
        isShowingDialog = true

        pendingInfos.removeAt(0)

        // Takes the image job's original_image if present, else the first result URL of the image
        // job, else an empty string. For example, with jobInfo null and result [url = "a"],
        // fileUrl is "a"; with both null it is "".
        val fileUrl = info.jobInfo?.original_image ?: run {
            info.imageJobInfo?.result?.getOrNull(0)?.url?.let {
                info.imageJobInfo.result[0].url
            } ?: ""
        }

        // 创建对话框配置
        dialogActivity = WeakReference(activity)
        currentDialog = createDialog(
            info.type,
            activity,
            fileUrl,
            info.imageJobInfo,
        ).apply {
            show()
            // Dismissal resets the flag and pulls the next queued entry, which chains the queue
            // one dialog at a time.
            setOnDismissListener {
                onDialogDismissed(it)
            }
        }
    }

    // 预加载任务图片
    fun preloadJobImage(jobInfo: Jobs.JobInfo?) {
        // Preloading needs a live activity, a non-empty image, and a non-empty ID not seen before.
        // Glide.with(activity) ties the request to that activity's lifecycle.
        val activity = currentActivity?.get() ?: return
        if (jobInfo == null || jobInfo.original_image.isNullOrEmpty()) return
        if (jobInfo.id.isNullOrEmpty() || shownJobIds.contains(jobInfo.id)) return

        // Recorded before the load starts, so a repeated call for the same job does not start a
        // second request.
        shownJobIds.add(jobInfo.id)

        Glide.with(activity)
            .load(jobInfo.original_image)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?,
                ) {
                    // The drawable is only logged and not kept.
                    AppLogger.log("GlobalNotificationManager", "loadSuccess!,${resource.hashCode()}")
                }
            })
    }

    // 预加载任务图片
    fun preloadImageJobImage(jobInfo: ImageJobInfo?) {
        val activity = currentActivity?.get() ?: return
        if (jobInfo == null) return
        val fileUrl = jobInfo.result?.getOrNull(0)?.url
        // The numeric ID is turned into a string so it can share shownJobIds with the string IDs
        // of Jobs.JobInfo.
        if (fileUrl.isNullOrEmpty() || shownJobIds.contains(jobInfo.id.toString())) return

        shownJobIds.add(jobInfo.id.toString())

        Glide.with(activity)
            .load(
                jobInfo.result?.getOrNull(0)?.url,
            )
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?,
                ) {
                    AppLogger.log("GlobalNotificationManager", "loadSuccess!,${resource.hashCode()}")
                }
            })
    }

    /**
     * The DialogInterface argument is not used. The state is cleared so that dealNextDialog can
     * show the next entry.
     */
    private fun onDialogDismissed(di: DialogInterface) {
        currentDialog = null
        isShowingDialog = false

        dealNextDialog()
    }

    /**
     * Maps the type code to texts. A non-null imageJobInfo picks the "with info" title and choice
     * 2, otherwise the "without info" title and choice 0. Type 1 always uses choice 1. Only type 2
     * and unknown types pass fileUrl. For example, type 3 with imageJobInfo null gives
     * failed_without_info, choice 0, and no image.
     */
    private fun createDialog(
        type: Int,
        activity: Context,
        fileUrl: String?,
        imageJobInfo: ImageJobInfo?,
    ): Dialog {
        AppLogger.log("GlobalNotificationManager", "JobInfo = ${imageJobInfo}")
        return when (type) {
            0 -> GlobalNotificationDialog(
                activity = activity,
                title = if (imageJobInfo != null) {
                    activity.getString(R.string.generating_with_info)
                } else {
                    activity.getString(R.string.generating_without_info)
                },
                desc = activity.getString(R.string.generation_is_successful),
                isWithIcon = true,
                actionText = activity.getString(R.string.check),
                choice = if (imageJobInfo != null) 2 else 0,
            )

            1 -> GlobalNotificationDialog(
                activity = activity,
                title = if (imageJobInfo != null) {
                    activity.getString(R.string.generating_with_info)
                } else {
                    activity.getString(R.string.generating_without_info)
                },
                desc = activity.getString(R.string.as_soon_as_possible),
                isWithIcon = true,
                actionText = activity.getString(R.string.open),
                choice = 1,
            )

            2 -> GlobalNotificationDialog(
                activity = activity,
                title = if (imageJobInfo != null) {
                    activity.getString(R.string.success_with_info)
                } else {
                    activity.getString(R.string.success_without_info)
                },
                desc = activity.getString(R.string.library_to_view_and_manage),
                isWithIcon = true,
                actionText = activity.getString(R.string.check),
                choice = if (imageJobInfo != null) 2 else 0,
                fileUrl = fileUrl,
            )

            3 -> GlobalNotificationDialog(
                activity = activity,
                title = if (imageJobInfo != null) {
                    activity.getString(R.string.failed_with_info)
                } else {
                    activity.getString(R.string.failed_without_info)
                },
                desc = activity.getString(R.string.failure_reason_and_retry),
                isWithIcon = true,
                actionText = activity.getString(R.string.check),
                choice = if (imageJobInfo != null) 2 else 0,
            )

            else -> GlobalNotificationDialog(
                activity = activity,
                title = if (imageJobInfo != null) {
                    activity.getString(R.string.success_with_info)
                } else {
                    activity.getString(R.string.success_without_info)
                },
                desc = activity.getString(R.string.library_to_view_and_manage),
                isWithIcon = true,
                actionText = activity.getString(R.string.check),
                choice = if (imageJobInfo != null) 2 else 0,
                fileUrl = fileUrl,
            )
        }
    }

    // 解除当前 Activity
    fun clearActivity(activity: Activity) {
        // Cleared only if the leaving activity is still the current one, so a newer activity that
        // has already registered is not dropped.
        if (currentActivity?.get() == activity) {
            currentActivity = null
        }
        // Only a dialog shown on this activity is dismissed. Dismissing runs onDialogDismissed.
        // With the activity cleared, the queue waits. If another activity is current, the next
        // entry shows there.
        if (dialogActivity?.get() == activity) {
            currentDialog?.dismiss()
        }
    }
}

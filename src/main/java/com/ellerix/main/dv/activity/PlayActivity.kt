/*
 * Plays a finished video job in a looping ExoPlayer screen and offers save, share, delete, extend,
 * report and re-create actions on it. initView reads the job from the intent, picks the control
 * bar, builds the player and starts getVideo, which chooses a source: a merged long-video file, an
 * extended file, cached files, or a download through PlayViewModel. Paths come back through the
 * view model's pathEvent into observe, which either plays the file with startPlayVideoReal or
 * first runs PlayRatioClipTask to write a clipped copy into the cache. playingVideoPath is set
 * only in startPlayVideoReal and is the file that share, MP4 save and GIF save use. isOpenFailed
 * is set on a download error and then blocks share and extend.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.UserManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.ellerix.main.databinding.ActivityPlayBinding
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.UniverseParamBean
import com.ellerix.main.dv.dialog.R18ReportDialog
import com.ellerix.main.dv.dialog.VideoOpenFailedDialog

import com.ellerix.main.R
import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.config.AppConfig
import app.util3.TemplateEvents
import app.util3.CodeTable
import app.util3.VideoUtil
import app.file.ExtendFileUtil
import app.util5.PermissionUtils
import util.ShareHelper
import app.util5.StatisticsUtil
import app.support.PrefsStore
import app.dv.viewmodel.DvMainViewModel
import app.dv.viewmodel.PlayViewModel
import app.ui.NoteDialog

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class PlayActivity : BasicActivity<ActivityPlayBinding>() {


    /**
     * Job read from the "info" intent extra; when it is null getVideo returns at once and most
     * actions do nothing, while the finishEvent handler in observe assumes it is set.
     */
    var info: Jobs.JobInfo? = null
    private var exoPlayer: ExoPlayer? = null
    /**
     * Filled from the default display metrics in initView.
     */
    var screenHeight: Int = 0
    var screenWidth: Int = 0


    /**
     * JvmName renames the property getter so it does not clash on the JVM with the explicit
     * getVm() function; the same pattern is used for mainVM, deleteDialog, openFailedDialog and
     * reportDialog.
     */
    @get:JvmName("vmLazy")
    internal val vm: PlayViewModel by lazy {
        PlayViewModel()
    }

    /**
     * Set to true once pathEvent reports "download_error" and never reset in this class, so share
     * and extend keep showing the failure dialog for the rest of the activity.
     */
    private var isOpenFailed: Boolean = false
    /**
     * Mirrors whether layMenu is visible; every handler that hides the menu also clears this flag.
     */
    private var isShowMenu = false


    override fun getViewBinding(): ActivityPlayBinding {
        return ActivityPlayBinding.inflate(layoutInflater)
    }


    override fun initView() {

        info = intent.getParcelableExtra("info")
        StatisticsUtil.trackEvent(
            this, "Library_enterWork", mapOf(
                "task_id" to (info?.id ?: ""),
                "user_type" to TemplateEvents.userType(),
                "work_type" to "video",
                "source" to PrefsStore.getFunctionValue()
            )
        )
        AppLogger.instance.log(TAG, "video info = $info")
        // The text-to-video layout is used only when the job has neither a poster nor an original
        // image and model is 13 or 16; for example, model 13 with empty poster and original_image
        // shows lyControlText2video and the prompt, while model 13 with a poster falls to the
        // standard lyControl.
        if (info?.poster.isNullOrEmpty() && info?.original_image.isNullOrEmpty() && (info?.model == 13 || info?.model == 16)) {
            binding.ivRecreate.setOnClickListener {
                StatisticsUtil.trackEvent(
                    this, "Library_edit", mapOf(
                        "task_id" to (info?.id ?: ""),
                        "user_type" to TemplateEvents.userType(),
                        "work_type" to "video",
                        "source" to PrefsStore.getFunctionValue()
                    )
                )
                StatisticsUtil.logEvent(this, "Library_edit")
                AppLogger.instance.log(TAG, "info param = ${info?.param}")
                // Without saved generation parameters the click stops here, after the events are
                // already tracked.
                val param = info?.param ?: return@setOnClickListener
                FeatureFunctionBean().apply {
                    val list = ArrayList<UniverseParamBean>()
                    this.param = list
                    // The template id is copied only when isUseTemplate is 1; a feature_id that
                    // does not parse as an Int gives 0.
                    if (param.isUseTemplate == 1) {
                        this.id = info?.feature_id?.toIntOrNull() ?: 0
                    }
                    this.type = info?.func_type ?: 0
                    // The four saved selections are passed in model, ratio, duration, prompt
                    // order, each with the same "3" second argument, and the bean is handed to
                    // CreateText2VideoActivity.openByTemplate.
                    list.add(UniverseParamBean("model", "3", param.selectedModel))
                    list.add(UniverseParamBean("ratio", "3", param.selectedRatio))
                    list.add(UniverseParamBean("duration", "3", param.selectedDuration))
                    list.add(UniverseParamBean("prompt", "3", param.prompt))
                    CreateText2VideoActivity.openByTemplate(this@PlayActivity, this)
                }
            }
            binding.lyControlText2video.visibility = View.VISIBLE
            binding.tvPrompt.visibility = View.VISIBLE
            binding.tvPrompt.text = getString(R.string.prompt) + ":" + info?.param?.prompt
            binding.lyControl.visibility = View.GONE
        } else {
            binding.lyControlText2video.visibility = View.GONE
            binding.tvPrompt.visibility = View.GONE
            binding.lyControl.visibility = View.VISIBLE
        }
        // The player is created before observe() and getVideo() run, so exoPlayer is already set
        // when the first path reaches startPlayVideoReal.
        initializeExoPlayer()
        // The watermark logo is written to the cache before any video path can arrive and need it.
        initWaterFile()
        observe()
        binding.ivReport.setOnClickListener {
            getReportDialog().show()
        }
        val dm = DisplayMetrics()
        binding.tvSave.setOnClickListener {
            StatisticsUtil.trackEvent(
                this, "Library_download", mapOf(
                    "task_id" to (info?.id ?: ""),
                    "user_type" to TemplateEvents.userType(),
                    "work_type" to "video",
                    "source" to PrefsStore.getFunctionValue()
                )
            )
            StatisticsUtil.logEvent(this, "Library_download")
            // The radio button chooses the format; both save paths go through checkPermission
            // first.
            if (binding.rbMp4.isChecked) {
                saveMp4()
            } else {
                saveGif()
            }
        }
        // The text-to-video save button reads rbMp42 and only calls logEvent, without the
        // trackEvent map the standard button sends.
        binding.tvSaveText2video.setOnClickListener {
            StatisticsUtil.logEvent(this, "Library_download")
            if (binding.rbMp42.isChecked) {
                saveMp4()
            } else {
                saveGif()
            }
        }
        binding.rbGif.setOnCheckedChangeListener { buttonView, isChecked ->
            AppLogger.instance.log(TAG, "initView: isChecked = $isChecked")
        }
        binding.rbMp4.setOnCheckedChangeListener { buttonView, isChecked ->
            AppLogger.instance.log(TAG, "initView: isChecked = $isChecked")
        }
        // Fills dm, created above, with the current display size.
        windowManager.defaultDisplay.getMetrics(dm)
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
        setTranslucentStatus()
        checkNetWorkAndShow()
        // getVideo runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            getVideo()
        }
        if (info != null && info?.model == 1 && UserManager.isVip()) {
            mBinding.tvAddTime.visibility = View.GONE
            mBinding.v1.visibility = View.GONE
        } else {
            mBinding.tvAddTime.visibility = View.GONE
            mBinding.v1.visibility = View.GONE
        }
        mBinding.ivMenu.setOnClickListener {
            if (isShowMenu) {
                mBinding.layMenu.visibility = View.GONE
            } else {
                mBinding.layMenu.visibility = View.VISIBLE
            }
            isShowMenu = !isShowMenu
        }
        mBinding.lay.setOnClickListener {
            isShowMenu = false
            mBinding.layMenu.visibility = View.GONE
        }

        // After a failed download, share only closes the menu and shows the failure dialog.
        mBinding.tvShare.setOnClickListener {
            if (isOpenFailed) {
                isShowMenu = false
                mBinding.layMenu.visibility = View.GONE
                getOpenFailedDialog().show()
                return@setOnClickListener
            }
            StatisticsUtil.trackEvent(
                this, "Library_share", mapOf(
                    "task_id" to (info?.id ?: ""),
                    "user_type" to TemplateEvents.userType(),
                    "work_type" to "video",
                    "source" to PrefsStore.getFunctionValue()
                )
            )
            StatisticsUtil.logEvent(this, "Library_share")
            try {
                // playingVideoPath stays empty until playback starts; any exception here, such as
                // FileProvider rejecting a file outside its configured roots, is only logged and
                // nothing is shared.
                val uriMp4Video: File = File(playingVideoPath)
                AppLogger.instance.log(
                    "CreateFaceVideoActivity",
                    "onBindViewHolder: file absolute path = ${uriMp4Video.absolutePath}"
                )
                // The authority string must match the FileProvider declared in the manifest, or
                // getUriForFile throws.
                val videoUri = FileProvider.getUriForFile(
                    this,
                    "com.ellerix.ultrarepairandroid.fileprovider",
                    uriMp4Video
                )


                ShareHelper.Builder(this)
                    .setType("video/*")
                    .setStream(videoUri)
                    .build()
                    .share()
            } catch (e: Exception) {
                AppLogger.instance.log(TAG, "onClick: ${e.message}")
            }
        }
        mBinding.tvTitle.text = info?.title
        mBinding.tvDelete.setOnClickListener {
            StatisticsUtil.trackEvent(
                this, "Library_delete", mapOf(
                    "task_id" to (info?.id ?: ""),
                    "user_type" to TemplateEvents.userType(),
                    "work_type" to "video",
                    "source" to PrefsStore.getFunctionValue()
                )
            )
            isShowMenu = false
            mBinding.layMenu.visibility = View.GONE
            StatisticsUtil.logEvent(this, "Library_delete")
            getDeleteDialog().show()
        }
        mBinding.tvExtend.setOnClickListener {
            StatisticsUtil.trackEvent(
                this, "Library_extend", mapOf(
                    "task_id" to (info?.id ?: ""),
                    "user_type" to TemplateEvents.userType(),
                    "work_type" to "video",
                    "source" to PrefsStore.getFunctionValue()
                )
            )
            // The extend event is tracked before the failure check, unlike share, which checks
            // first.
            if (isOpenFailed) {
                isShowMenu = false
                mBinding.layMenu.visibility = View.GONE
                getOpenFailedDialog().show()
                return@setOnClickListener
            }
            // A non-null local copy of info, so the call below receives a non-null job.
            val info = info ?: return@setOnClickListener
            // Nothing opens when CodeTable has no current page config.
            CodeTable.instance.getCurrentPageConfig()?.apply {
                CreateNewVideoActivity.openLibraryVideoExtend(this@PlayActivity, this, info)
            }
        }
        mBinding.tvAddTime.setOnClickListener {
            info?.let { AddTimeActivity.openReGeneratePage(this, it) }
        }
        // The first of these calls creates the lazy delete dialog; its texts are set once here.
        getDeleteDialog().setMessage(getString(R.string.delete_video_from_library))
        getDeleteDialog().setCancelText(getString(R.string.cancel))

        getDeleteDialog().setConfirmText(getString(R.string.yes))
    }

    @get:JvmName("mainVMLazy")
    private val mainVM: DvMainViewModel by lazy { DvMainViewModel() }

    private fun getMainVM(): DvMainViewModel {
        return mainVM
    }


    @get:JvmName("deleteDialogLazy")
    private val deleteDialog: NoteDialog by lazy {
        // Confirming asks the view model to delete the job; its finishEvent then closes this
        // screen.
        NoteDialog(this, object : NoteDialog.NoteListener {
            override fun clickYes() {
                info?.let { getVm().deleteVideo(it) }
            }

            override fun clickCancel() {}
        })
    }

    private fun getDeleteDialog(): NoteDialog {
        return deleteDialog
    }

    @get:JvmName("openFailedDialogLazy")
    private val openFailedDialog: VideoOpenFailedDialog by lazy {
        VideoOpenFailedDialog(this)
    }

    private fun getOpenFailedDialog(): VideoOpenFailedDialog {
        return openFailedDialog
    }

    @get:JvmName("reportDialogLazy")
    private val reportDialog: R18ReportDialog by lazy {
        R18ReportDialog(this, ReportVideoHandler(this))
    }

    private fun getReportDialog(): R18ReportDialog {
        return reportDialog
    }

    val TAG = "PlayActivity"
    fun observe() {
        // After deletion a JobInfo carrying only the id and postType 1 is posted on the default
        // EventBus before the loading view is hidden and the activity finishes.
        getVm().finishEvent().observe(this) {
            val finishInfo = Jobs.JobInfo().apply {
                id = info!!.id
                postType = 1
            }
            EventBus.getDefault().post(finishInfo)
            hideLoading()
            finish()
        }
        // true or false from the view model maps to the save success or failure toast, and ends
        // the loading view shown by saveGif or saveMp4.
        getVm().toastEvent().observe(this) {
            if (it) {
                Toast.makeText(this, getString(R.string.save_success), Toast.LENGTH_LONG)
                    .show()
            } else {
                Toast.makeText(this, getString(R.string.save_failed), Toast.LENGTH_LONG)
                    .show()
            }
            hideLoading()
        }
        getVm().pathEvent().observe(this) {
            // "download_error" is a marker value, not a path; it marks the video as unopenable
            // instead of playing it.
            if (it == "download_error") {
                hideLoading()
                isOpenFailed = true
                getOpenFailedDialog().show()
                return@observe
            }
            val info = info ?: return@observe
            AppLogger.instance.log(TAG, "observe: original path = $it")
            AppLogger.instance.log(TAG, "observe: info.is_base = ${info.is_base}")
            // The clipped copy lives in the DreamVid cache folder as "remove_" followed by the job
            // title.
            val removePath = cacheDir.absolutePath + "/DreamVid/remove_" + info.title
            val path = ExtendFileUtil.getExtendFilePath(this, info)
            // Clipping applies only when the path is neither the clipped file nor the path from
            // ExtendFileUtil.getExtendFilePath and the A/B key is 1. A clipped result that comes back here as
            // removePath therefore plays directly and is not clipped again.
            val shouldRatioClip =
                removePath != it && path != it && AppConfig.instance.getABTestKey() == 1L

            // Clipping runs only when is_base is 1 and shouldRatioClip holds; e.g. is_base 1, A/B
            // key 1 and a freshly downloaded path start a clip, while the same job receiving
            // removePath plays directly.
            if (info.is_base == null || info.is_base != 1 || !shouldRatioClip) {
                //直接播放并且不用裁剪
                startPlayVideoReal(it)
            } else {
                //开始裁剪
                val destFile = File(removePath).parentFile ?: return@observe
                if (!destFile.exists()) {
                    destFile.mkdirs()
                }
                // This loading view stays until startPlayVideoReal hides it.
                showLoading()
                StatisticsUtil.trackEvent(this, "Play_Clip", mapOf("Play_Clip" to "Play_Clip_Start"))
                ratioClip(it, removePath)
            }
        }
    }


    private var playingVideoPath: String = ""
    /**
     * When storage permission is missing it is only requested and execute is dropped, so the user
     * has to tap save again after granting it.
     */
    private fun checkPermission(execute: () -> Unit = {}) {
        if (!PermissionUtils.hasStoragePermission(this)) {
            PermissionUtils.requestStoragePermission(this)
        } else {
            execute.invoke()
        }
    }

    /**
     * The logo is written only when the file is absent, so an existing file is never replaced.
     */
    private fun initWaterFile() {
        val file = File(cacheDir.absolutePath + "/DreamVid/logo.png")
        if (file.exists()) {
            return
        }
        File(cacheDir.absolutePath + "/DreamVid/").mkdirs()
        val drawable = getDrawable(R.drawable.watermark_logo)
        val bitmap = getVm().drawableToBitmap(drawable!!)
        getVm().saveBitmap(bitmap, file)
    }

    private fun initializeExoPlayer() {
        val player = ExoPlayer.Builder(this).build()
        // REPEAT_MODE_ALL makes the single video loop until the activity pauses.
        player.repeatMode = Player.REPEAT_MODE_ALL
        exoPlayer = player
        binding.player.player = exoPlayer
    }

    private fun ratioClip(original: String, remoteWaterOutPath: String) {
        // Clipping needs original_image. Without it the original video plays unclipped.
        val originalImage = info?.original_image ?: run {
            startPlayVideoReal(original)
            return
        }
        // The clip task is invoked as a function with the launched coroutine scope, on the main
        // dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            PlayRatioClipTask(original, this@PlayActivity, originalImage, remoteWaterOutPath)(this)
        }
    }

    private fun saveGif() {
        checkPermission {
            File(cacheDir.absolutePath + "/DreamVid/").mkdirs()
            val externalStorageDirectory = Environment.getExternalStorageDirectory()
            val downloads = Environment.DIRECTORY_DOWNLOADS
            // The GIF is written to the public Downloads folder under DreamVid, named after the
            // job title.
            val outPath = "$externalStorageDirectory/$downloads/DreamVid/${info?.title}"
            getVm().saveGif(this, playingVideoPath, outPath)
            // Loading is shown after the save is requested; toastEvent hides it when the result
            // arrives.
            showLoading()
        }
    }

    private fun saveMp4() {
        checkPermission {
            // "default.mp4" is used as the name only when the job has no title.
            getVm().saveMp4(this, playingVideoPath, info?.title ?: "default.mp4")
            showLoading()
        }
    }

    /**
     * Sources are tried in order: the long-video merged file, the extended video at the ExtendFileUtil
     * path, the cached clipped file, the cached plain file, and only then a download.
     */
    private suspend fun getVideo() {
        val path = cacheDir.absolutePath + "/DreamVid/"
        File(path).mkdirs()
        val info = info ?: return
        showLoading()
        val videoPath = ExtendFileUtil.getExtendFilePath(this, info)
        if (info.is_long_video == 1) {
            //长视频
            //是否是拓展视频
            if (info.func_type != CodeTable.instance.range8xx.first) {
                binding.tvExtend.visibility = View.GONE
                binding.v4.visibility = View.GONE
            }
            val dao = AppDatabaseHolder.instance.database().longVideoDao()
            // The long-video table is keyed by the job id converted to Long.
            val dbInfo = dao.queryByTaskId(info.id.toLong())
            val path = dbInfo?.lastMergePath
            AppLogger.instance.log(TAG, "当前是长视频任务 $path")
            // The merged file must both exist and pass isPlayable; otherwise the lookup falls
            // through to the extend and cache checks.
            if (path != null && File(path).exists() && VideoUtil.instance.isPlayable(path)) {
                //可以播放
                AppLogger.instance.log(TAG, "拓展视频当前可以直接进行播放")
                getVm().playVideo(path)
                return
            }
        }
        // Only jobs whose extend value is 1 use the file at the ExtendFileUtil path, and only if
        // it exists and is playable.
        if (info.extend?.toInt() == 1 && File(videoPath).exists() && VideoUtil.instance.isPlayable(
                videoPath
            )
        ) {
            AppLogger.instance.log(TAG, "拓展视频当前可以直接进行播放")
            getVm().playVideo(videoPath)
            return
        }
        AppLogger.instance.log(TAG, "currentInfo.is_base = ${info.is_base}")
        // Both is_base and the A/B key must be 1; e.g. is_base 1 with key 0 takes the else branch
        // and never looks for the clipped file.
        if (!(info.is_base == null || info.is_base != 1 || AppConfig.instance.getABTestKey() != 1L)) {
            val removePath = cacheDir.absolutePath + "/DreamVid/remove_" + info.title
            val realPath = cacheDir.absolutePath + "/DreamVid/" + info.title
            // These checks run in a separate coroutine, so getVideo returns before playVideo or
            // download is called.
            lifecycleScope.launch(Dispatchers.Main) {
                if (File(removePath).exists()) {
                    getVm().playVideo(removePath)
                } else if (File(realPath).exists()) {
                    getVm().playVideo(realPath)
                } else {
                    getVm().download(info)
                }
            }
        } else {
            AppLogger.instance.log(TAG, "当前视频不需要裁剪")
            val filePath = cacheDir.absolutePath + "/DreamVid/" + info.title
            AppLogger.instance.log(TAG, "getVideo: filePath = $filePath")
            lifecycleScope.launch(Dispatchers.Main) {
                if (File(filePath).exists()) {
                    getVm().playVideo(filePath)
                } else {
                    getVm().download(info)
                }
            }
        }
    }

    fun getVm(): PlayViewModel {
        return vm
    }

    fun startPlayVideoReal(url: String) {
        playingVideoPath = url
        hideLoading()
        AppLogger.instance.log(TAG, "initVideo1: url = $url")
        // setMediaItem replaces whatever was playing, so a later path, such as one after clipping,
        // swaps the source.
        exoPlayer?.setMediaItem(MediaItem.fromUri(Uri.parse("file://$url")))
        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true
    }

    /**
     * The player is released and nulled so later calls through exoPlayer?. do nothing; the dialogs
     * are dismissed so no window outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.release()
        exoPlayer = null
        dialogNet.dismiss()
        getOpenFailedDialog().dismiss()
        getReportDialog().dismiss()
    }

    /**
     * Pausing only stops playback; the prepared media stays loaded for onResume.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback on return; before any media item is set this has no visible effect.
        exoPlayer?.playWhenReady = true

    }
}

/*
 * Lets the user pick a face image and a template video, spend coins to generate a face-swapped
 * video, then watch, share or save the result. The intent supplies the FaceTemplate and a type;
 * the template video is either played from its own url or fetched into the cache through getVideo,
 * and playVm.videoPath hands the playable path to a player. Face images flow from vm.headersLive
 * into the headers list shared with the adapter, and the selection is kept in headerUrl. Generate
 * uploads the chosen face through vm.uploadOss and asks vm to build the video, after which
 * vm.stateLive drives the screen through its numbered states: 4 generating, 200 downloading the
 * result, 201 copying it, 202 or 203 showing it, 210 saved. Paths are passed between these steps
 * in AtomicReference fields, and isReusltVideo decides whether the next videoPath emission is the
 * template or the result.
 */
package com.ellerix.main.dv.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.NumberAnimator
import com.ellerix.main.App
import com.ellerix.main.databinding.ActivityCreateFaceVideoBinding
import com.ellerix.main.dv.adapter.FaceHeaderAdapter
import com.ellerix.main.dv.bean.FaceTemplate
import com.ellerix.main.dv.bean.HeaderBean
import com.ellerix.main.dv.dialog.MergeFaceExitDialog
import com.ellerix.main.dv.dialog.MergeFaceFailDialog
import com.ellerix.main.dv.dialog.MergeFaceGuideDialog
import com.ellerix.main.dv.dialog.R18ReportDialog
import com.ellerix.main.dv.dialog.VideoLimitDialog
import com.ellerix.main.model.UserManager
import com.kelin.photoselector.model.Picture
import com.yalantis.ucrop.UCrop
import app.config.AppConfig
import app.event.AiMsgEvent
import app.viewmodel.FaceReplaceViewModel
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.bean.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ellerix.main.R
import files.FileUtils
import app.util5.NetworkState
import app.util5.PermissionUtils
import util.ShareHelper
import app.util5.SignatureUtils
import app.util5.StatisticsUtil
import app.dv.viewmodel.DvMainViewModel
import app.dv.viewmodel.PlayViewModel
import xyz.doikki.videoplayer.player.VideoView

class CreateFaceVideoActivity : BasicActivity<ActivityCreateFaceVideoBinding>() {

    /**
     * Runs execute only when storage permission is already held; otherwise it only requests the
     * permission and does not call execute, so the user has to trigger the action again after
     * granting.
     */
    private fun checkPermission(execute: () -> Unit = {}) {
        if (!PermissionUtils.hasStoragePermission(this)) {
            PermissionUtils.requestStoragePermission(this)
        } else {
            execute()
        }
    }


    /**
     * Set to true when the generated result starts downloading (state 200); from then on the
     * videoPath observer treats a new path as the result, and onResume resumes playerResult
     * instead of the template player.
     */
    var isReusltVideo = false

    /**
     * Latest balance taken from UserManager.coinMLD; the Generate button compares it against
     * AppConfig.mergeVideoFacePrice.
     */
    private var coin = 0L

    /**
     * One of defaultType, halloween or local, read from the intent in initView; in this class it
     * only selects which statistics events are sent.
     */
    var type = defaultType


    /**
     * What Back does depends on vm.state: 4 (generating) goes through the processing-exit dialog,
     * and 200 to 202 (result downloading, copying or shown after a good copy) go through the
     * not-saved dialog. Every other state finishes at once; for example 203 and 210 close the
     * screen without asking.
     */
    private fun dealBack() {
        AppLogger.d(TAG, "dealBack: state = ${vm.state.get()}")
        if (vm.state.get() == 4) {
            exitDialog.showProcessingExit()
        } else if (vm.state.get() == 200 || vm.state.get() == 201 || vm.state.get() == 202) {
            exitDialog.showNotSaveExit()
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Passed to UCrop in onMessageEvent and matched again in onActivityResult to recognise the
         * crop result.
         */
        const val REQUEST_CODE_CROP = 10232
        const val TAG = "CreateFaceVideoActivity"
        const val faceTemplateKey: String = "faceTemplate"
        const val typeKey: String = "typeKey"

        /**
         * Puts the template in as a parcelable extra and the type as an int; initView finishes
         * straight away if the template extra is missing.
         */
        fun openFaceVideo(
            context: Context,
            faceTemplate: FaceTemplate,
            type: Int
        ) {
            val intent = Intent(context, CreateFaceVideoActivity::class.java).apply {
                putExtra(faceTemplateKey, faceTemplate)
                putExtra(typeKey, type)
            }
            context.startActivity(intent)
        }

        /**
         * Values for type; an intent without typeKey falls back to defaultType.
         */
        const val defaultType = 1
        const val halloween = 2
        const val local = 3
    }

    override fun isCreatePage(): Boolean = true

    override fun hideLoading() {
        mBinding.ltLoading.cancelAnimation()
        mBinding.ltLoading.visibility = View.GONE
    }

    /**
     * Logs the calling stack frame (index 1 of a fresh trace) and returns early when there is no
     * network, so the loading animation never appears offline; hideLoading can still be called in
     * that case.
     */
    override fun showLoading() {
        AppLogger.d(TAG, "showLoading: stack = ${RuntimeException().stackTrace[1]}")
        if (!NetworkState.isConnected()) return
        mBinding.ltLoading.visibility = View.VISIBLE
        mBinding.ltLoading.playAnimation()
    }

    override fun getViewBinding(): ActivityCreateFaceVideoBinding {
        return ActivityCreateFaceVideoBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity: it reports the playable video path and the save result.
     */
    internal val playVm: PlayViewModel by lazy { ViewModelProvider(this)[PlayViewModel::class.java] }

    /**
     * Scoped to this activity: holds the state number, progress, headers and result paths that
     * setObserve reacts to.
     */
    internal val vm: FaceReplaceViewModel by lazy {
        ViewModelProvider(this)[FaceReplaceViewModel::class.java]
    }

    /**
     * The adapter holds this list by reference, so the headersLive observer refills it in place
     * rather than replacing it.
     */
    private val headers = mutableListOf<HeaderBean>()
    private val adapter =
        FaceHeaderAdapter(headers, CreateFaceVideoActivityDeleteHeaderAction(this), CreateFaceVideoActivitySelectedHeaderAction(this))


    var videoPath = ""

    /**
     * Path of the copy made in state 201. While it is empty, save and share fall back to
     * internalResultFileRF, the downloaded result.
     */
    private val ffmpegResultPath = AtomicReference("")
    /**
     * Cache path that the generated result is downloaded to, set in state 200 before getVideo
     * starts.
     */
    internal val internalResultFileRF = AtomicReference("")
    private val outerResultFileRF = AtomicReference("")
    private val exitDialog: MergeFaceExitDialog by lazy {
        MergeFaceExitDialog(
            this,
            CreateFaceVideoActivityExitDialogFinish(this)
        )
    }
    private val failedDialog: MergeFaceFailDialog by lazy {
        MergeFaceFailDialog(
            this,
            CreateFaceVideoActivityFailedDialogReset(this)
        )
    }

    /**
     * Path of the face chosen for generation; when it is blank, Generate does nothing.
     */
    private val headerUrl = AtomicReference("")
    internal val tipDialog: MergeFaceGuideDialog by lazy { MergeFaceGuideDialog(this) }

    /**
     * Taken from the application's appOwner instead of this activity, so the same instance
     * outlives this screen.
     */
    private val mainVM: DvMainViewModel by lazy {
        ViewModelProvider((application as App).appOwner)[DvMainViewModel::class.java]
    }

    /**
     * Refuses the selection, returning false, while delete mode is on or when the position is out
     * of range; otherwise it stores that item's path as the face to use.
     */
    internal fun selectedHeader(position: Int): Boolean {
        if (vm.showDelete.get()) {
            return false
        }
        val bean = headers.getOrNull(position) ?: return false
        headerUrl.set(bean.path)
        return true
    }

    /**
     * After asking vm to delete the item, it resets adapter.currentItem to 0, matching the
     * headersLive observer, which selects index 0 once the list is refreshed.
     */
    internal fun deleteHeader(position: Int) {
        val bean = headers.getOrNull(position) ?: return
        vm.deleteHeader(this, bean)
        adapter.currentItem = 0
    }



    /**
     * Reporting sends a statistics event carrying the current result url.
     */
    private val reportDialog: R18ReportDialog by lazy {
        R18ReportDialog(
            this,
            { StatisticsUtil.trackEvent(this, "Report_Video", mapOf("Report_Video" to vm.resultUrl.get())) }
        )
    }

    /**
     * Does nothing when logged out; otherwise it signs the current millisecond timestamp and
     * passes the timestamp and signature to the two-argument getUserInfoNew inside lifecycleScope.
     */
    private fun getUserInfoNew() {
        if (!UserManager.isLogin()) return
        val timestamp = System.currentTimeMillis()
        val sign = SignatureUtils.signRequest(timestamp.toString())
        lifecycleScope.launch { getUserInfoNew(timestamp, sign) }
    }

    /**
     * Shows loading, then runs getVideoTask on the IO dispatcher; loading is hidden later by the
     * videoPath observer for a template or by state 202 or 203 for a result.
     */
    private fun getVideo(filePath: String, url: String) {
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) { getVideoTask(filePath, url) }
    }

    internal val limitDialog: VideoLimitDialog by lazy { VideoLimitDialog(this) }


    @SuppressLint("SetTextI18n")
    private fun setObserve() {
        // A balance of four or more digits gets the long background: 1000 uses coinBgLong, while
        // 999 uses coinBgShort.
        UserManager.coinMLD.observe(this) {
            if (it.toString().length >= 4) {
                mBinding.tvCoin.background = this.resources.getDrawable(R.drawable.coinBgLong)
            } else {
                mBinding.tvCoin.background = this.resources.getDrawable(R.drawable.coinBgShort)

            }
            coin = it
            mBinding.tvCoin.text = it.toString()
        }
        vm.progress.observe(this) {
            mBinding.tvProgress.text = "$it%"
        }
        // A finished save shows a toast, logs the event for the current type and moves the state
        // to 210, which shows the success layout.
        playVm.saveResult.observe(this) {
            toast(getString(R.string.saveSuccessTip))
            when (type) {
                defaultType -> {
                    StatisticsUtil.trackEvent(
                        this,
                        "Face_Swap",
                        mapOf("Face_Swap" to "Swap_Save_Success")
                    )
                }

                halloween -> {
                    StatisticsUtil.trackEvent(
                        this, "Halloween", mapOf("Halloween" to "Halloween_Save_Success")
                    )
                }

                else -> {}
            }
            vm.updateState(210)
        }

        // Before the result exists, a new path is the template: loading is hidden and it loops in
        // player. After isReusltVideo is set, the path is the downloaded result, so the template
        // player is paused and hidden and the state moves to 201 to make the copy.
        playVm.videoPath.observe(this) {
            videoPath = it
            if (isReusltVideo) {
                mBinding.playerResult.visibility = View.VISIBLE
                mBinding.player.visibility = View.GONE
                mBinding.player.pause()
                AppLogger.d(TAG, "setObserve: 视频下载完成")
                vm.updateState(201)
            } else {
                hideLoading()
                mBinding.playerResult.visibility = View.GONE
                mBinding.player.visibility = View.VISIBLE
                initVideo1(mBinding.player, it)
            }
        }

        // Delete mode swaps the label, drops the icon and disables adding faces until it is
        // switched off again.
        vm.showDeleteLive.observe(this) {
            if (it) {
                mBinding.tvDelete.text = getString(R.string.deleteTextLocked)
                mBinding.tvDelete.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                mBinding.ivAddHeader.isEnabled = false
            } else {
                mBinding.tvDelete.text = getString(R.string.deleteText)
                mBinding.tvDelete.setCompoundDrawablesWithIntrinsicBounds(
                    getDrawable(R.drawable.delete_icon),
                    null,
                    null,
                    null
                )
                mBinding.ivAddHeader.isEnabled = true
            }
        }

        vm.deleteEnabledLive.observe(this) {
            if (it) {
                mBinding.tvDelete.visibility = View.VISIBLE
            } else {
                mBinding.tvDelete.visibility = View.GONE
            }
        }

        vm.headersLive.observe(this) {
            AppLogger.d(TAG, "setObserve: it = $it")
            // Refills the list the adapter shares, then selects index 0. If the list is empty,
            // headerUrl is cleared.
            headers.clear()
            headers.addAll(it)
            adapter.notifyDataSetChanged()
            headerUrl.set(headers.getOrNull(0)?.path ?: "")
        }

        // Each state number maps to one screen layout; numbers without a branch change nothing
        // here.
        vm.stateLive.observe(this) {
            when (it) {
                // Back to the start: progress stops, the template resumes and the generate
                // controls return.
                0 -> {
                    mBinding.ivReport.visibility = View.GONE
                    mBinding.tvCoin.visibility = View.VISIBLE
                    vm.stopProgress()
                    mBinding.player.resume()
                    mBinding.vGray.visibility = View.GONE
                    mBinding.lySuccess.visibility = View.GONE
                    mBinding.lyControl.visibility = View.VISIBLE
                }

                1 -> {
                    mBinding.ivReport.visibility = View.GONE
                    mBinding.vGray.visibility = View.GONE
                }

                // Generating: the template is paused, progress counting starts and the gray
                // overlay hides the controls.
                4 -> {
                    mBinding.ivReport.visibility = View.GONE
                    mBinding.player.pause()
                    vm.startProgress()
                    mBinding.tvProgress.visibility = View.VISIBLE
                    mBinding.tvGenerating.visibility = View.VISIBLE
                    mBinding.vGray.visibility = View.VISIBLE
                    mBinding.lyControl.visibility = View.INVISIBLE
                    mBinding.lySuccess.visibility = View.GONE
                    mBinding.tvTip.visibility = View.GONE
                }

                // A face produced by vm is added to the saved headers; an empty resultPath leaves
                // the list as it is.
                2 -> {
                    hideLoading()
                    val path = vm.resultPath.get()
                    if (path.isEmpty()) return@observe
                    vm.addHeader(this, path)
                }

                // Generation failed: overlays are cleared, the retry dialog opens and mainVM is
                // refreshed.
                6 -> {
                    if (type == defaultType) {
                        StatisticsUtil.trackEvent(
                            this, "Face_Swap", mapOf("Face_Swap" to "Swap_fail")
                        )
                    } else if (type == halloween) {
                        StatisticsUtil.trackEvent(
                            this, "Halloween", mapOf("Halloween" to "Halloween_fail")
                        )
                    }

                    mBinding.tvProgress.visibility = View.GONE
                    mBinding.tvGenerating.visibility = View.GONE
                    mBinding.vGray.visibility = View.GONE
                    hideLoading()
                    failedDialog.show()
                    mainVM.refresh()
                }

                11 -> {
                    mBinding.vGray.visibility = View.GONE
                    mBinding.tvProgress.visibility = View.GONE
                    mBinding.tvGenerating.visibility = View.GONE
                    toast(getString(R.string.errorTip))
                    hideLoading()
                }

                // Hides the progress views and opens the purchase screen.
                5 -> {
                    mBinding.vGray.visibility = View.GONE
                    mBinding.tvProgress.visibility = View.GONE
                    mBinding.tvGenerating.visibility = View.GONE
                    hideLoading()
                    val intent = Intent(this, BuyProductActivity::class.java)
                    startActivity(intent)
                }

                // Success: the result url is downloaded to cacheDir/face_result/<millis>.mp4,
                // creating the folder first. An empty url returns early and leaves the screen in
                // state 200 with nothing downloading.
                200 -> {
                    mainVM.refresh()
                    if (type == defaultType) {
                        StatisticsUtil.trackEvent(
                            this, "Face_Swap", mapOf("Face_Swap" to "Swap_success")
                        )
                    } else if (type == halloween) {
                        StatisticsUtil.trackEvent(
                            this, "Halloween", mapOf("Halloween" to "Halloween_success")
                        )
                    }
                    mBinding.tvProgress.visibility = View.GONE
                    mBinding.tvGenerating.visibility = View.GONE
                    val url = vm.resultUrl.get()
                    if (url.isNullOrEmpty()) return@observe
                    val filePath = (cacheDir.absolutePath) + "/face_result/" + System.currentTimeMillis() + ".mp4"
                    internalResultFileRF.set(filePath)
                    val dir = File(filePath).parentFile
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    isReusltVideo = true
                    getVideo(filePath, url)
                }

                // Copies the downloaded file to a sibling named <millis>2.mp4, overwriting any
                // existing file, on the IO dispatcher; any exception counts as a failed copy, so
                // the next state is 202 on success or 203 on failure.
                201 -> {
                    val copyFile =
                        cacheDir.absolutePath + "/face_result/" + System.currentTimeMillis() + "2.mp4"
                    ffmpegResultPath.set(copyFile)
                    AppLogger.d(
                        TAG,
                        "setObserve: internalResultFileRF = ${internalResultFileRF.get()}"
                    )
                    lifecycleScope.launch(Dispatchers.IO) {
                        val copied = runCatching { File(internalResultFileRF.get()).copyTo(File(copyFile), true) }.isSuccess
                        vm.updateState(if (copied) 202 else 203)
                    }
                }

                // Plays the copy made in state 201 in the result player and shows the share, save
                // and report controls; an empty copy path stops here.
                202 -> {
                    mBinding.tvCoin.visibility = View.GONE
                    val path = ffmpegResultPath.get()
                    if (path.isEmpty()) return@observe
                    initVideo1(mBinding.playerResult, path)
                    mBinding.vGray.visibility = View.GONE
                    hideLoading()
                    mBinding.lySuccess.visibility = View.VISIBLE
                    mBinding.lyControl.visibility = View.INVISIBLE
                    mBinding.ivReport.visibility = View.VISIBLE
                }

                // The copy failed, so the downloaded file itself is played instead, with the same
                // result layout as 202.
                203 -> {
                    AppLogger.d(TAG, "setObserve: FFMPEG_DEAL_FAILED")
                    mBinding.tvCoin.visibility = View.GONE
                    val path = internalResultFileRF.get()
                    AppLogger.d(TAG, "setObserve: path =$path")
                    initVideo1(mBinding.playerResult, path)
                    mBinding.vGray.visibility = View.GONE
                    hideLoading()
                    mBinding.lySuccess.visibility = View.VISIBLE
                    mBinding.lyControl.visibility = View.INVISIBLE
                    mBinding.ivReport.visibility = View.VISIBLE
                }

                // Reached after a save; shows the success layout again without restarting
                // playback.
                210 -> {
                    mBinding.vGray.visibility = View.GONE
                    hideLoading()
                    mBinding.lySuccess.visibility = View.VISIBLE
                    mBinding.lyControl.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Both players go through this: set the url, attach the state-logging listener, loop and
     * start.
     */
    private fun initVideo1(videoPlayer: VideoView, url: String) {
        AppLogger.d(TAG, "initVideo1: url = $url")
        videoPlayer.setUrl(url)
        videoPlayer.setOnStateChangeListener(CreateFaceVideoActivityPlayStateLogListener())
        videoPlayer.setLooping(true)
        videoPlayer.start()
    }

    /**
     * Saves the copy if one exists, otherwise the downloaded result. The target under the public
     * Downloads folder keeps the same file name and is stored in outerResultFileRF;
     * playVm.saveFileVideo receives the source path and that name.
     */
    private fun saveMp4() {
        checkPermission() {
            showLoading()
            var resultPath = ffmpegResultPath.get()
            val path = internalResultFileRF.get()
            if (resultPath.isEmpty()) {
                resultPath = path
            }
            if (resultPath.isBlank()) return@checkPermission

            val instanceName = File(resultPath).name
            val realPath =
                Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/DreamVid/" + instanceName
            outerResultFileRF.set(realPath)
            playVm.saveFileVideo(this, resultPath, instanceName)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        mBinding.ivReport.setOnClickListener { reportDialog.show() }

        mBinding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this, 2)
        }

        // Read before any observer is set, because the state and save observers branch on type.
        type = intent.getIntExtra(typeKey, defaultType)
        setTranslucentStatus()

        mBinding.tvTip.setOnClickListener {
            tipDialog.setOnDismissListener {

            }
            tipDialog.show()
        }
        mBinding.ivBack.setOnClickListener {
            dealBack()
        }
        // A template id of -1 marks a video the user supplied: its url goes straight to
        // playVm.videoPath. Any other id downloads the template into
        // cacheDir/face_template/<name>.
        val faceTemplate = intent.getParcelableExtra<FaceTemplate>(faceTemplateKey)
        if (faceTemplate == null) {
            finish()
            return
        }
        if (faceTemplate.id == -1) {
            StatisticsUtil.trackEvent(
                this,
                "Upload_template",
                mapOf("Upload_template" to "Faceswap_create")
            )
            playVm.videoPath.value = faceTemplate.url
        } else {
            val filePath = (cacheDir.absolutePath) + "/face_template/" + faceTemplate.name
            val dir = File(filePath).parentFile
            if (!dir.exists()) {
                dir.mkdirs()
            }
            getVideo(filePath, faceTemplate.url)
        }

        // Registered so onMessageEvent receives picked pictures; onDestroy unregisters it.
        EventBus.getDefault().register(this)


        // Observers are attached before vm.getHeaders so the header list and selection follow the
        // loaded headers.
        setObserve()

        vm.getHeaders(this)


        mBinding.rvHeader.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvHeader.adapter = adapter
        mBinding.ivAddHeader.setOnClickListener {
            clickUploadResources("image", CreateFaceVideoActivityShowTipThenSelectPhoto(this))
        }

        mBinding.tvDelete.setOnClickListener {
            vm.changeHeaderShowDelete()
        }

        // Checks run in order: coin against the price (for example, coin 5 with a price of 10
        // opens the purchase screen), then a selected face. Only then does loading start and the
        // counter animate from coin to coin minus the price; the coin field itself changes only
        // through coinMLD.
        mBinding.tvGenerate.setOnClickListener {
            when (type) {
                defaultType -> {
                    StatisticsUtil.trackEvent(
                        this, "Face_Swap", mapOf("Face_Swap" to "Swap_generate")
                    )
                    StatisticsUtil.trackEvent(
                        this, "Face_Swap", mapOf("Face_Swap" to "Swap_" + faceTemplate.name)
                    )
                }

                halloween -> {
                    StatisticsUtil.trackEvent(
                        this, "Halloween", mapOf("Halloween" to "Halloween_generate")
                    )
                    StatisticsUtil.trackEvent(
                        this, "Halloween", mapOf("Halloween" to "Halloween_" + faceTemplate.name)
                    )
                }

                local -> {

                }
            }


            if (coin < AppConfig.mergeVideoFacePrice) {
                BuyProductActivity.openBuyActivity(this, 2)
                return@setOnClickListener
            }
            val headerPath = headerUrl.get()
            if (headerPath.isNullOrBlank()) return@setOnClickListener
            showLoading()
            NumberAnimator.animate(mBinding.tvCoin, coin.toInt(), (coin - AppConfig.mergeVideoFacePrice).toInt())

            val tokenID = faceTemplate.id

            // Templates with id -1 (the user's own uploaded video) upload that video after the face;
            // the others name the server's template by its id.
            if (tokenID != null && tokenID == -1) {
                StatisticsUtil.trackEvent(
                    this,
                    "Upload_template",
                    mapOf("Upload_template" to "Faceswap_generate")
                )
                vm.uploadOss(headerPath) { vm.uploadAndGenerate(faceTemplate.url, it) }
            } else {
                vm.uploadOss(headerPath) { vm.generateFaceVideo(tokenID, it) }
            }
        }

        // Shares the same file Save would use, the copy or else the download, through a
        // FileProvider uri with a video MIME type; a blank path shares nothing.
        mBinding.tvShare.setOnClickListener {

            if (type == defaultType) {
                StatisticsUtil.trackEvent(
                    this, "Face_Swap", mapOf("Face_Swap" to "Swap_Share")
                )
            } else if (type == halloween) {
                StatisticsUtil.trackEvent(
                    this, "Halloween", mapOf("Halloween" to "Halloween_Share")
                )
            }

            var resultPath = ffmpegResultPath.get()
            val path = internalResultFileRF.get()
            if (resultPath.isEmpty()) {
                resultPath = path
            }
            if (resultPath.isBlank()) return@setOnClickListener
            AppLogger.d(TAG, "initView: interFile =$resultPath")
            val mp4File = File(resultPath)
            AppLogger.d(
                TAG,
                "onBindViewHolder: file absolute path = ${mp4File.absolutePath}"
            )
            val mp4Url =
                FileProvider.getUriForFile(
                    this,
                    "com.ellerix.ultrarepairandroid.fileprovider",
                    mp4File
                )
            ShareHelper.Builder(this).setType("video/*").setStream(mp4Url).build().share()
        }
        mBinding.tvSave.setOnClickListener {
            if (type == defaultType) {
                StatisticsUtil.trackEvent(
                    this, "Face_Swap", mapOf("Face_Swap" to "Swap_Save")
                )
            } else if (type == halloween) {
                StatisticsUtil.trackEvent(
                    this, "Halloween", mapOf("Halloween" to "Halloween_Save")
                )
            }
            saveMp4()

        }
    }


    /**
     * Only successful crops with this request code are handled; missing data, a null output uri or
     * an unresolved file end silently.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK) {
            val result = UCrop.getOutput(data ?: return)
            AppLogger.d(TAG, "onActivityResult: result = $result")
            if (result == null) return
            val resultFile = FileUtils.getFile(result) ?: return
            // The cropped face joins the saved headers, which the header list then shows.
            vm.addHeader(this, resultFile.absolutePath)
        }
    }

    /**
     * Unregisters the event subscription and releases both players.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mBinding.player.release()
        mBinding.playerResult.release()
    }


    /**
     * Back is routed through dealBack and consumed, so the state checks apply to the hardware key
     * as well as the on-screen button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Delivered on the main thread. A successful pick is cropped into cacheDir/header.png, which
     * each pick overwrites, with free-style cropping off, the bottom controls hidden and output
     * capped at 4000 by 4000; the result returns through onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {
        AppLogger.d("CreateActivity", "onMessageEvent: event = $event")
        if (event.isSuccess) {
            val uri = event.data.path
            val originUri = Uri.fromFile(File(uri))
            val desUri = Uri.fromFile(File(cacheDir, "header.png"))
            val uCrop =
                UCrop.of(originUri, desUri).withOptions(UCrop.Options().apply {
                    setFreeStyleCropEnabled(false)
                    setShowCropFrame(true)
                    setShowCropGrid(false)
                    setHideBottomControls(true)
                    setToolbarTitle(getString(R.string.cropTitle))
                    setToolbarColor(getColor(R.color.cropToolbarColor))
                    setStatusBarColor(getColor(R.color.cropStatusColor))
                    withMaxResultSize(4000, 4000)

                })
            uCrop.start(this, REQUEST_CODE_CROP)
        }
    }

    /**
     * Pauses both players; onResume decides which one to restart.
     */
    override fun onPause() {
        super.onPause()
        mBinding.player.pause()
        mBinding.playerResult.pause()
    }

    /**
     * Always refreshes mainVM; when logged in it also reloads the user info. The result player
     * resumes once a result exists; otherwise the template resumes only below state 4, so 0, 1 and
     * 2 resume while generation and later states keep it paused.
     */
    override fun onResume() {
        super.onResume()
        mainVM.refreshAll()
        if (UserManager.isLogin()) {
            getUserInfoNew()
            mainVM.refresh()
        }
        if (isReusltVideo) {
            mBinding.playerResult.resume()
        } else if (vm.state.get() < 4) {
            mBinding.player.resume()
        }
    }
}

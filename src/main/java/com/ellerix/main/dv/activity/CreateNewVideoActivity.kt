/*
 * Builds the screen where the user picks or receives a video, sets a prompt, model, resolution and
 * output count, and submits a video-to-video or video-extend generation job. A video path enters
 * through playVm: from the trim result, a tapped example, or a library download. The videoPath
 * observer then plays it and moves the integer page state held in vm. The generate button checks
 * the prompt, the video and the coin balance, then runs videoCanUpload. After that, generateExtend
 * takes the last frame with FFmpeg, pads it and the video with black bands, uploads the frame with
 * STS credentials, and hands both paths to vm. The stateLive observer in setObserve lays out every
 * stage of this flow. EventBus is registered in initView and unregistered in onDestroy.
 */
package com.ellerix.main.dv.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.databinding.ActivityCreateNewVideoBinding
import com.ellerix.main.dv.adapter.PromptAdapter
import com.ellerix.main.dv.adapter.VideoBannerAdapter
import com.ellerix.main.dv.adapter.VideoResourceAdapter
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.BannerData
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.MyVideoBean
import com.ellerix.main.dv.bean.StsBean
import com.ellerix.main.dv.bean.V2VMaterialPromptBean
import com.ellerix.main.dv.bean.V2VMaterialResourceBean
import com.ellerix.main.dv.dialog.CreateExtendVideoGuideDialog
import com.ellerix.main.dv.dialog.ModelDialog
import com.ellerix.main.dv.dialog.ResolutionDialog
import com.ellerix.main.dv.dialog.VideoOpenFailedDialog
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.getVideoTemplate
import com.ellerix.main.model.showTimeErrorTip
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.Picture
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.config.AppConfig
import com.ellerix.main.R
import trim.TrimHelper
import trim.TrimOptions
import trim.VideoUtils
import app.event.AiJobMsgEvent
import app.event.AiVideoMsgEvent
import app.file.ExtendFileUtil
import app.util5.NetworkState
import app.util5.OssHelper
import app.util5.StatisticsUtil
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videocontroller.StandardVideoController
import app.util3.TemplateEvents.bindClick
import app.util3.CodeTable
import app.util3.NumberAnimator
import app.util3.VideoUtil
import app.dv.viewmodel.CreateNewVideoViewModel
import app.dv.viewmodel.DvMainViewModel
import app.dv.viewmodel.PlayViewModel
import app.ui.RightDividerDecoration
import app.ui.SureLeaveDialog
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/**
 * Screen state is split between this activity's fields and two view models, and the UI is redrawn
 * only from their observers, so most actions here just update a view-model value.
 */
class CreateNewVideoActivity : BasicActivity<ActivityCreateNewVideoBinding>() {

    /**
     * Holds the page state code, prompt, extras map, generate count, model and resolution that the
     * rest of the activity reads and writes.
     */
    private val vm: CreateNewVideoViewModel by lazy {
        ViewModelProvider(this).get(CreateNewVideoViewModel::class.java)
    }
    /**
     * totalCoins is the price of one generate press, recomputed in calculateCoinAndShow; coin
     * mirrors the user's balance from UserManager.coinMLD.
     */
    private var totalCoins = 0
    private var coin = 0L

    private var pageConfigBean: PageConfigBean? = null
    /**
     * A non-null info means the page was opened for a library job. That makes the videoPath
     * observer take the clipping branch and hides the reset button on the result screen.
     */
    private var info: Jobs.JobInfo? = null
    private var type = 0
    /**
     * Set once the user supplies their own trimmed video. While true, onVideoSelected refuses
     * examples; the close button clears it again.
     */
    private var fromUserUpload = false

    /**
     * Used only to trigger refresh and refreshAll, from onResume and when a job enters state 6.
     */
    private val mainVM: DvMainViewModel by lazy {
        DvMainViewModel()
    }

    private val bannerVideos = mutableListOf<BannerData>()

    private val adapter: VideoBannerAdapter by lazy {
        VideoBannerAdapter(bannerVideos, lifecycle)
    }

    private val prompts = mutableListOf<V2VMaterialPromptBean>()
    /**
     * On dismissal of the failed-open dialog, the page goes to state 3 and the current path is
     * emptied so no stale video is treated as loaded.
     */
    private val openFailedDialog: VideoOpenFailedDialog by lazy {
        VideoOpenFailedDialog(this) {
            vm.updateState(3)
            playVm.currentPath.set("")
        }
    }
    private val playVm: PlayViewModel by lazy {
        ViewModelProvider(this).get(PlayViewModel::class.java)
    }

    /**
     * Cache file name for the padded last frame; generateExtend overwrites it on every run, and
     * state 6 shows it as the result preview.
     */
    val tempPng = "temp.jpeg"

    private val images = mutableListOf<V2VMaterialResourceBean>()
    private val videos = mutableListOf<V2VMaterialResourceBean>()

    /**
     * Created on first access; example videos are cached here under the last path segment of their
     * URL, so reselecting an example can skip the download.
     */
    internal val v2vDirectory by lazy {
        val directory = File(filesDir, "v2v")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        directory
    }

    private val videoAdapter: VideoResourceAdapter by lazy {
        VideoResourceAdapter(videos, ::onVideoSelected)
    }

    private val promptAdapter: PromptAdapter by lazy {
        PromptAdapter(prompts, ::onPromptSelected)
    }

    private val extendGuideDialog: CreateExtendVideoGuideDialog by lazy {
        CreateExtendVideoGuideDialog(this)
    }

    // 为false时表示输入框的内容是由选中的提示词填入的
    private var fromUserInputTemp: Boolean = true
    /**
     * Holds the source of the most recent text change. It feeds the enter/example statistic and
     * makes onPromptSelected refuse while typed text is present.
     */
    private var fromUserInputResult: Boolean = true

    /**
     * Either "upload" (trim result) or "example" (tapped sample); sent as a statistic when
     * generating.
     */
    var fromWhere = "upload"

    // 声明一个变量用来保存featureId
    var featureId: Int = 0

    var featureName: String = "video_extend"

    private var popupWindow: PopupWindow? = null

    /**
     * Registered in initView and passed to TrimHelper in onVideoMessageEvent, so the trimmed file
     * comes back through its callback.
     */
    var startForResult: ActivityResultLauncher<Intent>? = null

    /**
     * In state 0 the leave button only logs; in every other state it closes the page.
     */
    private val leaveDialog: SureLeaveDialog by lazy {
        SureLeaveDialog(this@CreateNewVideoActivity, object : SureLeaveDialog.SureLeaveListener {
            override fun clickLeave() {
                if (vm.stateRef.get() == 6) {
                    finish()
                } else if (vm.stateRef.get() == 0) {
                    Log.e(
                        "CreateNewVideoActivity",
                        "onLeaveClicked: state is 0 需要弹出leave create去手动释放"
                    )
                } else {
                    finish()
                }
            }

            fun onStayClicked() {
            }
        })
    }

    /**
     * Order matters here: extras are read and the default model and resolution set before the
     * listeners, then vm is reset, the start state is chosen from type, and only then are EventBus
     * and the observers attached, followed by the banner.
     */
    override fun initView() {
        featureId = intent.getIntExtra(featureIdKey, 0)
        featureName = intent.getStringExtra(featureNameKey) ?: "video_extend"

        // The first model is the default, and its second resolution the default resolution.
        // modelsOnlyDV must return at least one model with at least two resolutions.
        vm.setCommonModel(modelsOnlyDV[0])
        vm.setResolution(modelsOnlyDV[0].supportedResolutions[1])

        binding.qualitySelected.setOnClickListener {
            // Falls back to the first model's list when no model is set; the dialog returns an
            // index into this same list, so the two must not diverge.
            val resolutions = vm.commonModelRef.get()?.supportedResolutions ?: modelsOnlyDV[0].supportedResolutions
            ResolutionDialog(this,
                resolutions,
                vm.resolutionRef.get() ?: modelsOnlyDV[0].supportedResolutions[1],
                updateResolution = {
                    vm.setResolution(resolutions[it])
                }).apply {
                show()
            }
        }
        binding.modelSelected.setOnClickListener {
            ModelDialog(this, modelsOnlyDV, vm.commonModelRef.get() ?: modelsOnlyDV[0], updateModel = {
                vm.setCommonModel(modelsOnlyDV[it])
            }).apply {
                show()
            }
        }

        binding.btnDecrease.setOnClickListener{
            // The count stays within MIN_NUMBER..MAX_NUMBER (1..2); the count observer also
            // disables the buttons at the bounds.
            if (vm.generateCount.get() > MIN_NUMBER) vm.decreaseGenerateCount()
        }
        binding.btnIncrease.setOnClickListener{
            if (vm.generateCount.get() < MAX_NUMBER) vm.increaseGenerateCount()
        }

        // Returning false lets the touch reach other handlers after the keyboard is hidden.
        binding.root.setOnTouchListener { v, event ->
            hideKeyboard(this)
            false
        }

        // 首先肯定是要获取pageConfigBean的，然后设置标题，
        pageConfigBean = intent.getParcelableExtra(pageConfigKey)
        binding.tvTitle.text = pageConfigBean?.title
        info = intent.getParcelableExtra(infoKey)
        AppLogger.log("CreateNewVideoActivity", "info = ${info}")
        // 每次进入这个页面都需要重置一下页面状态
        vm.resetAll()
        type = intent.getIntExtra(typeKey, 0)
        // A library extend starts in state 33 with a spinner and loads the job's remote video. The
        // other types start empty in state 0 and show the prompt suggestions.
        if (type == typeV2V) {
            vm.updateState(0)
            binding.rvPrompt.visibility = View.VISIBLE
        } else if (type == typeLibraryVideoExtend){
            showLoading()
            vm.updateState(33)
            getRemoteVideo()
        } else {
            vm.updateState(0)
            binding.rvPrompt.visibility = View.VISIBLE
        }

        // Only RESULT_OK with data is handled. The returned URI's path is used as a file path and
        // pushed through playVm, so the videoPath observer starts playback.
        startForResult =
            this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                StatisticsUtil.event(this, "Video_tovideo", mapOf("Video_tovideo" to "Video_tovideo_cutvideo"))
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    // 处理裁剪返回结果
                    fromWhere = "upload"
                    lifecycleScope.launch {
                        val path = result.data?.data?.path ?: return@launch
                        fromUserUpload = true
                        playVm.updateVideoPath(path)
                    }
                }
            }

        // The help overlay swallows any touch and hides itself together with its popup.
        binding.helpTouch.setOnTouchListener { view, motionEvent ->
            binding.helpTouch.visibility = View.GONE
            binding.lyPop2.visibility = View.GONE
            true
        }

        // With text present, the ScrollView is kept from stealing the gesture until ACTION_UP, so
        // the multi-line prompt can scroll itself. Returning false keeps the EditText's own
        // handling.
        binding.etPrompt.setOnTouchListener { _, event ->
            val prompt = binding.etPrompt.text
            if (prompt.isEmpty())
                return@setOnTouchListener false
            if (event.action == MotionEvent.ACTION_UP) {
                binding.scrollView.requestDisallowInterceptTouchEvent(false)
            } else {
                binding.scrollView.requestDisallowInterceptTouchEvent(true)
            }
            return@setOnTouchListener false
        }

        binding.rvPrompt.addItemDecoration(RightDividerDecoration(resources.getDimensionPixelOffset(R.dimen.prompt_spacing)))
        binding.rvPrompt.adapter = promptAdapter
        binding.rvPrompt.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.etPrompt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Typed edits drop the highlighted suggestion and its extras. Example: choosing chip 2
            // sets fromUserInputTemp false, so the setText here records fromUserInputResult false.
            // A later keystroke finds currentItem 2, sets it to -1 and redraws item 2.
            override fun afterTextChanged(s: Editable) {
                if (fromUserInputTemp){
                    val shouldChange = promptAdapter.currentItem
                    promptAdapter.currentItem = -1
                    vm.extraMap.clear()
                    promptAdapter.notifyItemChanged(shouldChange)
                    fromUserInputResult = true
                } else {
                    fromUserInputResult = false
                }
            }
        })

        binding.tvCoin.setOnClickListener {
            if (type == typeV2V){
                BuyProductActivity.openBuyActivity(
                    this,
                    from = "fromClickCoins",
                    featureName = featureName
                )
            } else {
                BuyProductActivity.openBuyActivity(
                    this,
                    from = "fromClickCoins",
                    featureName = featureName
                )
            }
        }

        binding.vTouch.setOnClickListener{

        }

        setTranslucentStatus()

        // Receives the picker's AiVideoMsgEvent in onVideoMessageEvent.
        EventBus.getDefault().register(this)
        // 上面初始化一些基本数据
        setObserve()
        // 首先先设置banner
        initBanner()

        binding.ivSound.setImageResource(
            if (UserManager.isMuted()) {
                R.drawable.icon_unmuted
            } else {
                R.drawable.icon_muted
            }
        )

        // Sets muted on every banner item to the opposite of UserManager.isMuted() and redraws all
        // items; the icon is chosen from UserManager.isMuted() afterwards.
        binding.ivSound.setOnClickListener {
            val muted = !UserManager.isMuted()
            for (bannerData in bannerVideos) {
                bannerData.muted = muted
            }
            // 通知适配器更新视图
            adapter.notifyDataSetChanged()
            binding.ivSound.setImageResource(
                if (UserManager.isMuted()) {
                    R.drawable.icon_unmuted
                } else {
                    R.drawable.icon_muted
                }
            )
        }

        if (type == typeV2V) {
            binding.tvGenerateDesc.text = getString(R.string.v2v_generate_desc)
        } else {
            binding.tvGenerateDesc.text = getString(R.string.extend_generate_desc)
            // 统计从哪里进入到了视频拓展这个页面
            if (info == null){
                // 如果是从首页进入的
                StatisticsUtil.event(this, "Extend_video", mapOf("Extend_video_from" to "home"))
            } else {
                // 从我的视频进入的
                StatisticsUtil.event(this, "Extend_video", mapOf("Extend_video_from" to "liblary"))
            }
        }

        binding.tvPick.setOnClickListener {
            extendGuideDialog.show()
        }

        binding.tvGuide.setOnClickListener {
            extendGuideDialog.setOnDismissListener {
            }
            extendGuideDialog.show()
        }

        // Clearing the prompt and extras and returning to state 0 before opening the picker means
        // the result screen is left even if the user cancels the picker.
        binding.tvToReset.setOnClickListener {
            // 先去清除数据
            vm.prompt.set("")
            vm.extraMap.clear()
            vm.updateState(0)

            // 选中的视频通过onVideoMessageEvent回调
            PhotoSelector.openVideoSelectorSingle(this, template = getVideoTemplate(this)) {
            }
        }

        binding.ivHome.setOnClickListener {
            // 直接关闭就可以了
            finish()
        }

        // CLEAR_TOP with SINGLE_TOP reuses an existing main activity instance and delivers the
        // "library" extra to it instead of stacking a new copy.
        binding.tvToLibrary.setOnClickListener {
            val intent = Intent(this, DvMainActivity::class.java)
            intent.putExtra("type", "library")
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }

        // Stops the player, drops the highlighted example and empties the path. The path observer
        // then releases the player, and state 0 shows the upload button again.
        binding.ivClose.setOnClickListener {
            fromUserUpload = false
            binding.player.pause()
            binding.player.release()
            if (videoAdapter.currentItem != -1) {
                var shouldChange = videoAdapter.currentItem
                videoAdapter.currentItem = -1
                videoAdapter.notifyItemChanged(shouldChange)
            }
            playVm.updateVideoPath("")
            vm.updateState(0)
        }

        binding.tvUpload.setOnClickListener {
            clickUploadResources("video") {
                fromUserUpload = true
            }
        }

        binding.ivBack.setOnClickListener {
            dealBack()
        }

        // Stored for later invocation: animates the coin label from coin down by totalCoins, then
        // starts generation with the current path.
        requestNotificationCB = {
            NumberAnimator.animate(binding.tvCoin, coin.toInt(), (coin - totalCoins).toInt())

            val videoPath = playVm.currentPath.get()
            generateExtend(videoPath)
        }

        // Slots 1 and 2 are filled with the model name and resolution current at this moment, and
        // the resulting map is built once and handed to bindClick.
        val params =  arrayOf(
            "template_name" to "video_extend",
            "modelname" to "",
            "resolution" to ""
        )
        params[1] = "modelname" to (vm.commonModelRef.get()?.name ?: "")
        params[2] = "resolution" to (vm.resolutionRef.get()?.resolution ?: "")

        // Example: resolution coin 15 and count 2 give totalCoins 30. A balance of 20 opens the
        // purchase page; a balance of 30 or more proceeds.
        binding.vGenerate.bindClick(mapOf(*params)) {

            if (type == typeV2V){
                StatisticsUtil.event(this, "Video_tovideo", mapOf("Video_tovideo" to fromWhere))
                if (fromUserInputResult) {
                    // 如果是用户自己输入的
                    StatisticsUtil.event(this, "Video_tovideo", mapOf("Video_tovideo" to "enter"))
                } else {
                    StatisticsUtil.event(this, "Video_tovideo", mapOf("Video_tovideo" to "example"))
                }
            } else {
                StatisticsUtil.event(this, "Extend_video", mapOf("Extend_video" to "Extend_video_generate"))
            }

            val state = vm.stateRef.get()
            val prompt = binding.etPrompt.text.toString().trim()

            // The text is already trimmed, so isEmpty alone also covers an all-whitespace prompt.
            if (prompt.isEmpty() || prompt.isBlank()){
                toast(getString(R.string.prompt_empty))
                return@bindClick
            }

            // Only state 0 requires a chosen video; states 32, 33 and 35 are reached only after a
            // video has loaded.
            if (state == 0 && playVm.currentPath.get().isEmpty()) {
                toast(getString(R.string.video_empty))
                return@bindClick
            }

            val needCoins = totalCoins
            if (coin >= needCoins) {
                AppLogger.log("CreateNewVideoActivity", "state = ${state}")
                binding.player.pause()
                // videoCanUpload reads the file and metadata, so it runs on IO; generation is then
                // started back on Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    vm.prompt.set(prompt)
                    if (videoCanUpload()) {
                        withContext(Dispatchers.Main) {
                            generateExtend(playVm.currentPath.get())
                        }
                    }
                }
            } else {
                if (type == typeV2V){
                    BuyProductActivity.openBuyActivity(
                        this,
                        from = "fromGenerate",
                        featureName = featureName
                    )
                } else {
                    BuyProductActivity.openBuyActivity(
                        this,
                        from = "fromGenerate",
                        featureName = featureName
                    )
                }
            }
        }
    }

    /**
     * Runs on IO. The frame comes from playVm.currentPath while padding uses videoPath; both are
     * the same path when called from the generate button. A missing frame ends in state 2 before
     * anything is uploaded.
     */
    fun generateExtend(videoPath: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // 首先获取到当前视频最后一帧
            val originalBitmap = ffmpegGetLastFrame(playVm.currentPath.get())
            if (originalBitmap == null) {
                withContext(Dispatchers.Main) {
                    vm.updateState(2)
                }
                return@launch
            }

            // 添加黑边处理
            AppLogger.log("CreateNewVideoActivity", "originalBitmap.height = ${originalBitmap.height}")
            // needAddHeight is the band height added on each side: the frame grows by twice this
            // value and is drawn offset by it.
            val needAddHeight = getNeedAddHeight(originalBitmap)
            AppLogger.log("CreateNewVideoActivity", "needAddHeight = $needAddHeight")

            // 视频同样补上黑边
            val asyncJob = async {
                padVideo(videoPath, File(cacheDir, "pad.mp4").absolutePath, needAddHeight)
            }

            // Example: a 720×1280 frame with needAddHeight 100 gives a 720×1480 bitmap. The frame
            // sits at y=100, leaving 100 px top and bottom. Those pixels start at zero and come
            // out black once JPEG drops alpha.
            val blackedBitmap = Bitmap.createBitmap(
                originalBitmap.width,
                originalBitmap.height + (needAddHeight * 2).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(blackedBitmap)
            canvas.drawBitmap(originalBitmap, 0f, needAddHeight.toFloat(), null)


            // Quality 100 JPEG into the shared cache file read again by the state 6 preview.
            val file = File(cacheDir, tempPng)
            FileOutputStream(file).use { fos ->
                blackedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            val path = file.absolutePath

            uploadOSS(path, asyncJob)
        }
    }

    /**
     * Returns the input path when no padding is needed or FFmpeg fails, so the caller always
     * receives a path. The pad filter keeps the width, adds 2×height rows and places the picture
     * at y=height. With height 100.0 that reads pad=iw:ih+200.0:0:100.0. Audio is copied
     * unchanged.
     */
    fun padVideo(inputPath: String, outputPath: String, height: Double): String {
        if (height == 0.0) {
            return inputPath
        }
        // A leftover output from an earlier run is deleted first; -y also allows overwriting.
        if (File(outputPath).exists()) {
            File(outputPath).delete()
        }
        val command = "-i \"$inputPath\" -vf \"pad=iw:ih+${2 * height}:0:$height" +
                ":color=black,scale=iw:ih:flags=lanczos\" -c:v libx264 -crf 18 -preset slow -pix_fmt yuv420p -c:a copy " +
                "$outputPath -y"
        AppLogger.log(TAG, "padVideo: command = $command")
        val session = FFmpegKit.execute(command)
        if (ReturnCode.isSuccess(session.returnCode)) {
            AppLogger.log(TAG, "padVideo 成功")
            return outputPath
        }
        StatisticsUtil.event(this, "Video_tovideo", mapOf("deal_failed" to "padVideo_is_failed"))
        AppLogger.log(TAG, "padVideo 失败")
        AppLogger.log("FFmpegOutput", session.output)
        return inputPath
    }

    /**
     * -sseof -1 starts decoding one second before the end. -update 1 rewrites the single output
     * image for each frame, so the last frame decoded is what remains on disk. Returns null on
     * FFmpeg failure.
     */
    private fun ffmpegGetLastFrame(filePath: String): Bitmap? {
        val outputFile = File(cacheDir, "last.png")
        val outPath = outputFile.absolutePath
        val command = "-sseof -1 -i \"$filePath\" -update 1 -q:v 1 \"$outPath\" -y"
        AppLogger.log(TAG, "ffmpegGetLastFrame command = $command")
        val session = FFmpegKit.execute(command)
        return if (ReturnCode.isSuccess(session.returnCode)) {
            AppLogger.log(TAG, "ffmpegGetLastFrame 成功" )
            BitmapFactory.decodeFile(outPath)
        } else {
            AppLogger.log(TAG, "ffmpegGetLastFrame 失败" )
            AppLogger.log("FFmpegOutput", session.output) // 打印 FFmpeg 的错误输出
            null
        }
    }

    /**
     * Records the path in currentPath, then sets up the player: TextureView rendering, Android
     * MediaPlayer backend, no looping, scale type 0. It starts playback and attaches a listener
     * that only logs state and duration.
     */
    fun initVideo1(url : String){
        playVm.currentPath.set(url)
        AppLogger.log(TAG, "initVideo1: url = $url")
        binding.player.setUrl(url)
        //创建控制器
        val controller = StandardVideoController(this)
        controller.addDefaultControlComponent("", false)
        binding.player.setVideoController(controller)
        binding.player.setLooping(false)
        binding.player.setRenderViewFactory(TextureRenderViewFactory.create())
        binding.player.setScreenScaleType(0)
        binding.player.setPlayerFactory(AndroidMediaPlayerFactory.create())
        binding.player.start()
        binding.player.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener{

            override fun onPlayerStateChanged(playerState: Int) {
                AppLogger.log(TAG, "playerState = $playerState")
                AppLogger.log(TAG, "duration = ${binding.player.duration}")
            }

            override fun onPlayStateChanged(playState: Int) {
                AppLogger.log(TAG, "playerState = $playState")
                AppLogger.log(TAG, "duration = ${binding.player.duration}")
            }
        })
    }

    /**
     * Checks in priority order. An open help overlay is closed first. On the generating screen
     * (state 6) the page returns to its editing state, 0 or 33 depending on type. Otherwise the
     * page asks for confirmation when a video is loaded, and closes directly when none is.
     */
    private fun dealBack(){
        if (binding.helpTouch.visibility == View.VISIBLE) {
            binding.lyPop2.visibility = View.GONE
            binding.helpTouch.visibility = View.GONE
            return
        }
        if (vm.stateRef.get() == 6) {
            when (type){
                typeV2V, typeVideoExtend -> {
                    vm.updateState(0)
                }
                typeLibraryVideoExtend -> {
                    vm.updateState(33)
                }
            }
        } else {
            // 已经有视频时先弹窗确认是否离开
            val videoPath = playVm.currentPath.get()
            if (videoPath.isNotEmpty()) {
                leaveDialog.show()
            } else {
                finish()
            }
        }
    }

    /**
     * Returns false when it refuses (typed text present) or when tapping the selected chip clears
     * it, and true when a suggestion fills the prompt. Selecting replaces the extras map with the
     * suggestion's extras.
     */
    fun onPromptSelected(index: Int): Boolean {
        if (binding.etPrompt.text.isNotEmpty() && fromUserInputResult) {
            toast(getString(R.string.prompt_already_entered))
            return false
        }
        if (index == promptAdapter.currentItem) {
            vm.prompt.set("")
            vm.extraMap.clear()
            binding.etPrompt.setText("")
            promptAdapter.currentItem = -1
            promptAdapter.notifyItemChanged(index)
            return false
        }
        val prompt = prompts[index]
        val promptText = prompt.prompt
        vm.extraMap.clear()
        if (prompt.extra != null) {
            val extras = prompt.extra
            vm.extraMap.putAll(extras)
        }
        vm.prompt.set(promptText)
        // fromUserInputTemp is false only around setText, so the text watcher classes this change
        // as a suggestion rather than typing.
        fromUserInputTemp = false
        binding.etPrompt.setText(promptText)
        fromUserInputTemp = true
        return true
    }

    /**
     * Blocked once the user uploaded their own video. Otherwise the current video is released when
     * a different one is chosen. After a 200 ms pause, the cached copy is played if it passes
     * videoIsValid, or the example is downloaded; both paths come back through the videoPath
     * observer.
     */
    fun onVideoSelected(index: Int): Boolean {
        if (fromUserUpload){
            toast(getString(R.string.video_already_uploaded))
            return false
        }
        fromWhere = "example"
        lifecycleScope.launch {
                    val video = videos[index]
                    if (playVm.currentPath.get().isNotEmpty() && video.resource != playVm.currentPath.get()) {
                        binding.player.pause()
                        binding.player.release()
                    }
                    // 因为有动画，所以需要缓一下
                    delay(200)
                    Log.d(
                        "CreateNewVideoActivity",
                        "onVideoSelected: getFileNameFromUrl ${getFileNameFromUrl(video.resource)}"
                    )
                    var fileName =
                        File(v2vDirectory, getFileNameFromUrl(video.resource)).absolutePath
                    Log.d("CreateNewVideoActivity", "onVideoSelected: fileName = $fileName")
                    if (videoIsValid(fileName)){
                        playVm.updateVideoPath(fileName)
                    } else {
                        val directory = File(fileName).parentFile
                        if (!directory.exists()) {
                            directory.mkdirs()
                        }
                        showLoading()
                        playVm.downloadVideo(video.resource, fileName)
                    }
                }
        return true
    }

    /**
     * Wires every LiveData this page reacts to; the state observer below turns each integer state
     * into a layout.
     */
    private fun setObserve() {
        vm.commonModel.observe(this, Observer {
            binding.tvModel.text = it?.name
            calculateCoinAndShow()
        })
        vm.resolution.observe(this, Observer {
            binding.tvResolution.text = it?.resolution
            calculateCoinAndShow()
        })
        // Besides the label, this keeps the buttons' enabled flags and icons in step with the 1..2
        // bounds and reprices the button.
        vm.generateCountLive.observe(this, Observer {
            binding.tvNumber.text = it.toString()
            binding.btnDecrease.isEnabled = it > MIN_NUMBER
            binding.btnIncrease.isEnabled = it < MAX_NUMBER
            binding.btnDecrease.setImageResource(
                if (binding.btnDecrease.isEnabled) R.drawable.icon_v2v_number_decrease
                else R.drawable.icon_v2v_number_decrease_disable)
            binding.btnIncrease.setImageResource(
                if (binding.btnIncrease.isEnabled) R.drawable.icon_v2v_number_increase
                else R.drawable.icon_v2v_number_increase_disable)
            calculateCoinAndShow()
        })
        // The local list is refilled in place because videoAdapter was built on this same list
        // object.
        vm.videos.observe(this, Observer {
            videos.clear()
            videos.addAll(it)
        })
        vm.prompts.observe(this, Observer {
            prompts.clear()
            prompts.addAll(it)
            promptAdapter.notifyDataSetChanged()
        })
        // Two sentinel values are handled first: "" stops the player and "download_error" opens
        // the failure dialog. Any other value is a playable path.
        playVm.videoPath.observe(this, Observer {
            if (it == ""){
                binding.player.pause()
                binding.player.release()
                return@Observer
            }
            if (it == "download_error"){
                openFailedDialog.show()
                return@Observer
            }
            AppLogger.log(TAG, "originalPath = $it")
            hideLoading()

            // Without a library job the video plays at once and the page enters state 32.
            if (info == null){
                binding.player.visibility = View.VISIBLE
                initVideo1(it)
                vm.updateState(32)
            } else {
                if (info == null ) return@Observer
                val remoteOriginalPath =
                    filesDir.absolutePath + "/DreamVid/remove_" + info!!.title
                val remoteClipPath = ExtendFileUtil.getExtendFilePath(this, info!!)
                // needClip is false when the path is already the clipped original or the extend
                // file. Example: a base job downloads to <title>, which gets clipped into
                // remove_<title>. That path comes back here with needClip false and plays, so
                // clipping happens once.
                var needClip = (remoteOriginalPath != it && remoteClipPath != it)
                AppLogger.log(TAG, "setObserve: needClip = $needClip")
                // 不是基础视频或者不需要裁剪的，直接播放
                if (info!!.is_base?.toInt() != 1 || !needClip) {
                    hideLoading()
                    binding.player.visibility = View.VISIBLE
                    initVideo1(it)
                    vm.updateState(35)
                } else {
                    val dirFile = File(remoteOriginalPath).parentFile
                    if (dirFile == null) return@Observer
                    if (!dirFile.exists()) {
                        dirFile.mkdirs()
                    }
                    showLoading()
                    StatisticsUtil.event(this, "Play_Clip", mapOf("Play_Clip" to "Play_Clip_Start"))
                    AppLogger.log(TAG, "进入裁剪逻辑")
                    ratioClip(it, remoteOriginalPath)
                }
            }
        })

        // Balances of four or more digits (1000 and up) get the wider background; 999 keeps the
        // normal one.
        UserManager.coinMLD.observe(this, Observer {
            if (it.toString().length >= 4){
                binding.tvCoin.background = resources.getDrawable(R.drawable.bg_coins_v2v)
            } else {
                binding.tvCoin.background = resources.getDrawable(R.drawable.bg_coins)
            }
            this.coin = it
            binding.tvCoin.text = it.toString()
        })
        vm.progressValue.observe(this, Observer {
            binding.tvProgress.text = "$it%"
        })
        // Meanings as set in this activity: 0 and 33 are empty or ready editing screens, 32 and 35
        // mean a local or library video is loaded, and 1 is busy. 2, 3 and 4 are upload failures.
        // 5 and 9–12 end progress, some with a message. 6 is generating, 7, 13 and 14 are failure,
        // and 8 is success.
        vm.stateLive.observe(this, Observer {
            when (it) {
                0 -> {
                    binding.banner.visibility = View.VISIBLE
                    hideLoading()
                    binding.etPrompt.isEnabled = true
                    vm.resetInput()
                    vm.cancelProgress()
                    videoAdapter.currentItem = -1
                    promptAdapter.currentItem = -1
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                    binding.lyEditOne.visibility = View.VISIBLE
                    // The same state 0 shows either the upload slot or the player with its close
                    // button, depending on whether a path is loaded.
                    if (playVm.currentPath.get().isEmpty()) {
                        binding.player.visibility = View.GONE
                        binding.tvUpload.visibility = View.VISIBLE
                        binding.ivClose.visibility = View.GONE
                        binding.tvGenerateDesc.visibility = View.VISIBLE
                    } else {
                        binding.player.visibility = View.VISIBLE
                        binding.tvUpload.visibility = View.GONE
                        binding.ivClose.visibility = View.VISIBLE
                        binding.tvGenerateDesc.visibility = View.GONE
                    }
                }

                33 -> {
                    binding.banner.visibility = View.VISIBLE
                    binding.etPrompt.isEnabled = true
                    vm.resetInput()
                    vm.cancelProgress()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                    binding.lyEditOne.visibility = View.VISIBLE
                    // Library pages never offer close, so a loaded library video cannot be swapped
                    // out; the upload slot appears only while no path exists.
                    binding.ivClose.visibility = View.GONE
                    binding.tvUpload.visibility = View.GONE
                    if (playVm.currentPath.get().isEmpty()) {
                        binding.player.visibility = View.GONE
                        binding.tvUpload.visibility = View.VISIBLE
                        binding.tvGenerateDesc.visibility = View.VISIBLE
                    } else {
                        binding.player.visibility = View.VISIBLE
                        binding.tvUpload.visibility = View.GONE
                        binding.tvGenerateDesc.visibility = View.GONE
                    }
                }

                32 -> {
                    binding.tvUpload.visibility = View.GONE
                    binding.ivClose.visibility = View.VISIBLE
                    binding.tvGenerateDesc.visibility = View.GONE
                    binding.banner.visibility = View.VISIBLE
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                    binding.lyEditOne.visibility = View.VISIBLE
                }

                35 -> {
                    binding.banner.visibility = View.VISIBLE
                    hideLoading()
                    binding.tvUpload.visibility = View.GONE
                    binding.ivClose.visibility = View.GONE
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.tvGenerateDesc.visibility = View.GONE
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                    binding.lyEditOne.visibility = View.VISIBLE
                }

                1 -> {
                    showLoading()
                    binding.vTouch.visibility = View.VISIBLE
                }

                // States 2 and 4 also call videoFreeReduce; state 3, used by the failed-open
                // dialog, does not.
                2 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.cancelProgress()
                    toast(getString(R.string.upload_failed))
                    UserManager.videoFreeReduce()
                }

                3 -> {
                    hideLoading()
                    vm.cancelProgress()
                    binding.vTouch.visibility = View.GONE
                    toast(getString(R.string.upload_failed))
                }

                4 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.cancelProgress()
                    toast(getString(R.string.upload_failed))
                    UserManager.videoFreeReduce()
                }

                5 -> {
                    hideLoading()
                    vm.cancelProgress()
                    binding.tvProgress.visibility = View.GONE
                    binding.vTouch.visibility = View.GONE
                }

                9 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.cancelProgress()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.task_rejected))
                }

                12 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.cancelProgress()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.task_failed))
                }

                // Switches to the result panel with the padded frame and a looping generating
                // animation. The list refreshAll is skipped for library pages.
                6 -> {
                    binding.banner.visibility = View.GONE
                    if (type != typeLibraryVideoExtend){
                        lifecycleScope.launch {
                            mainVM.refreshAll()
                        }
                    }
                    mainVM.refresh()
                    vm.resetState()
                    binding.vTouch.visibility = View.GONE
                    hideLoading()
                    // Caching is bypassed because the same file name is rewritten on every
                    // generation, so a cached copy would show the previous frame.
                    Glide.with(this).load(File(cacheDir, tempPng)).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivResult)
                    binding.ivFailed.visibility = View.GONE
                    binding.lyEditing.visibility = View.GONE
                    binding.lySuccess.visibility = View.VISIBLE
                    if (info != null)
                        binding.tvToReset.visibility = View.GONE
                    else
                        binding.tvToReset.visibility = View.VISIBLE
                    binding.ivHome.visibility = View.VISIBLE
                    binding.tvCoin.visibility = View.GONE
                    binding.tvProgress.visibility = View.VISIBLE
                    binding.lottieLoading.setAnimation("anim/generate_loading.json")
                    binding.lottieLoading.visibility = View.VISIBLE
                    binding.lottieLoading.repeatCount = -1
                    binding.lottieLoading.playAnimation()
                    binding.tvResult.text = getString(R.string.generating)
                }

                7 -> {
                    showFail()
                }

                14 -> {
                    toast(getString(R.string.task_failed))
                    showFail()
                }

                13 -> {
                    toast(getString(R.string.task_rejected))
                    showFail()
                }

                8 -> {
                    showSuccess()
                }

                10 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.cancelProgress()
                    hideLoading()
                }

                11 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.cancelProgress()
                    toast(getString(R.string.connection_error))

                    hideLoading()
                }

                else -> {

                }
            }
        })
        // Status 1 is forwarded on EventBus. Status 2 is forwarded too, but first picks the
        // failure state while still generating: null error_code→7, 1→13, 2→14, anything else→7.
        vm.jobInfo.observe(this, Observer {
            if (it == null) return@Observer
            if (it.status == 1){
                vm.stateRef.get()
                EventBus.getDefault().post(it)
            } else if (it.status == 2){
                if (vm.stateRef.get() == 6) {
                    if (it.error_code == null) {
                        vm.updateState(7)
                    } else {
                        if (it.error_code.toInt() == 1) {
                            vm.updateState(13)
                        } else if (it.error_code.toInt() == 2) {
                            vm.updateState(14)
                        } else {
                            vm.updateState(7)
                        }
                    }
                }
                EventBus.getDefault().post(it)
            }
        })
    }

    /**
     * Puts the result panel into its failed look; videoFreeReduce is called only for non-VIP
     * users.
     */
    private fun showFail() {
        binding.banner.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        vm.cancelProgress()
        binding.tvProgress.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE
        binding.lySuccess.visibility = View.VISIBLE
        if (info != null)
            binding.tvToReset.visibility = View.GONE
        else
            binding.tvToReset.visibility = View.VISIBLE
        binding.ivFailed.visibility = View.VISIBLE
        binding.lottieLoading.visibility = View.GONE
        binding.lottieLoading.cancelAnimation()
        binding.tvResult.visibility = View.VISIBLE
        binding.tvResult.text = getString(R.string.generate_failed)
        binding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.home_warn))
        binding.ivResult.visibility = View.VISIBLE

        if (!UserManager.isVip()) {
            UserManager.videoFreeReduce()
        }
    }

    /**
     * Same panel as showFail but with the success animation looping and green text; no free count
     * change.
     */
    private fun showSuccess() {
        binding.banner.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE
        binding.lySuccess.visibility = View.VISIBLE
        if (info != null)
            binding.tvToReset.visibility = View.GONE
        else
            binding.tvToReset.visibility = View.VISIBLE
        binding.ivFailed.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        vm.cancelProgress()
        binding.lottieLoading.visibility = View.VISIBLE
        binding.lottieLoading.setAnimation("anim/generate_success.json")
        binding.lottieLoading.repeatCount = -1
        binding.lottieLoading.playAnimation()
        binding.tvResult.visibility = View.VISIBLE
        binding.tvResult.text = getString(R.string.generate_success)
        binding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.home_green))
    }

    /**
     * Returns silently when the frame file is missing. Otherwise it fetches an STS response and
     * takes data.data. The value is converted by StsBean().getJson, parsed and stored in
     * AppConfig, and the frame is then uploaded.
     */
    private suspend fun uploadOSS(filePath: String, asyncJob: Deferred<String>) {
        val file = File(filePath)
        if (!file.exists()) {
            return
        }
        val api = Api.withOther(DreamVidApi::class.java)
        val str = api.getSTS()
        try {
            var value = JSON.parseObject(str).getJSONObject("data")
                .getString("data")
            value = StsBean().getJson(value)
            Log.e("value", value.toString())
            val stsBean = JSON.parseObject(value, StsBean::class.java)
            AppConfig.setStsBean(stsBean)
            val ossHelper = OssHelper()
            // 图片上传完成后，等待视频补边结果再提交任务
            ossHelper.upload2(filePath, object : OssHelper.SuspendUploadCallback {
                override suspend fun success(path: String) {
                    // Waits for the padded video (or the original path if padding failed) and
                    // submits the job with the type code chosen from the page type and the feature
                    // id.
                    vm.generateByPixverseExtend(path, asyncJob.await(), if (type == typeV2V) CodeTable.getVideoToVideoType() else CodeTable.getExtendVideoType(), featureId)
                }

                override suspend fun onFailure() {
                    withContext(Dispatchers.Main) {
                        vm.updateState(2)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("CreateNewVideoActivity", "uploadOss: str = $str")
            val jsonObject = try {
                JSON.parseObject(str)
            } catch (ex: Exception) {
                null
            }
            val code = jsonObject?.getIntValue("code") ?: 0
            if (code == 402) {
                showTimeErrorTip(vm, code)
                vm.updateState(10)
            } else vm.updateState(2)
        }
    }

    /**
     * Example: a resolution costing 15 with count 2 sets totalCoins 30 and labels the button
     * "<generate> 30"; no resolution gives 0.
     */
    private fun calculateCoinAndShow() {
        // 这里应该只要选模型，选分辨率就可以了呀
        val resolution = vm.resolutionRef.get()
        val baseCoin = resolution?.coin ?: 0
        totalCoins = baseCoin * vm.generateCount.get()
        binding.tvGenerate.text = getString(R.string.generate) + " " + totalCoins
    }


    /**
     * Three checks: VideoUtil's height test, size at most 50 MiB (52,428,800 bytes), and player
     * duration at most 30,000 ms. Duration is read on Main since it comes from the view. A failed
     * check empties the path, which stops the player through the observer.
     */
    private suspend fun videoCanUpload(): Boolean {
        val videoPath = playVm.currentPath.get()
        val flagHeight = VideoUtil.isValidHeight(videoPath)
        val videoFile = File(videoPath)
        val videoLength = videoFile.length()
        // 定义限制为50MB
        val limitSize = 50 * 1024 * 1024L
        val flagSize = videoLength <= limitSize
        // 从播放器获取视频时长
        var flagDuration = withContext(Dispatchers.Main) {
            binding.player.duration <= 30000L  // 30秒是30000毫秒
        }
        AppLogger.log("CreateNewVideoActivity", "videoCanUpload: flagHeight = ${flagHeight},flagSize = ${flagSize},flagDuration = ${flagDuration}")
        if (!flagDuration || !flagHeight || !flagSize) {
            withContext(Dispatchers.Main) {
                AppLogger.log(TAG, "videoCanUpload: reject ${videoFile.absolutePath}")
                playVm.updateVideoPath("")
            }
        }
        return flagDuration && flagSize && flagHeight
    }

    /**
     * Clips on IO into remoteWaterOutPath, then feeds that path back through playVm. The observer
     * recognises it as already clipped and plays it.
     */
    private fun ratioClip(original: String, remoteWaterOutPath: String) {
        // With no original image to take the ratio from, the original video plays unclipped.
        val originalImage = info?.original_image ?: run {
            hideLoading()
            binding.player.visibility = View.VISIBLE
            initVideo1(original)
            vm.updateState(35)
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // 按原图比例裁剪视频，完成后播放裁剪结果
            VideoUtil.clipToImageRatio(original, originalImage, remoteWaterOutPath)
            withContext(Dispatchers.Main) {
                playVm.updateVideoPath(remoteWaterOutPath)
            }
        }
    }

    override fun getViewBinding(): ActivityCreateNewVideoBinding {
        return ActivityCreateNewVideoBinding.inflate(layoutInflater)
    }

    override fun isCreatePage(): Boolean {
        return true
    }

    // 针对于网络视频的处理
    private fun getRemoteVideo() {
        AppLogger.log("CreateNewVideoActivity", "getRemoteVideo: coming")
        // Picks a source in order. First comes a saved extended file that passes isValidExtend.
        // Jobs whose func_type is in the 8xx range download straight to the remove_ path, which
        // the observer plays unclipped. Base jobs use a valid remove_ copy, or else download to
        // the plain path so the observer clips it. All others use or download the plain path.
        val info = info ?: return
        val remoteOriginalPath =
            filesDir.absolutePath + "/DreamVid/remove_" + info.title
        val remote = filesDir.absolutePath + "/DreamVid/" + info.title
        val remoteClipPath = ExtendFileUtil.getExtendFilePath(this, info)
        // The plain and remove_ paths share this parent directory, so creating it covers both
        // download targets.
        val dirFile = File(remote).parentFile ?: return
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        // 已经保存过拼接好的视频
        if ((info.extend != null && info.extend!!.toInt() == 1) && File(remoteClipPath).exists()) {
            // 验证是否有效
            val isValid = VideoUtil.isValidExtend(remoteClipPath)
            if (isValid) {
                AppLogger.log("CreateNewVideoActivity", "当前是已经拼接好的视频，可以直接进行播放")
                playVm.updateVideoPath(remoteClipPath)
                return
            }
        }
        if (info.func_type in CodeTable.getRange8xx()) {
            lifecycleScope.launch {
                showLoading()
                playVm.downloadVideo(info.video, remoteOriginalPath)
            }
            return
        } else if (info.is_base?.toInt() == 1){
            // 需要裁剪
            AppLogger.log("CreateNewVideoActivity", "getRemoteVideo: 当前视频需要进行裁剪")
            if (videoIsValid(remoteOriginalPath)){
                // 直接播放
                playVm.updateVideoPath(remoteOriginalPath)
            } else {
                AppLogger.log("CreateNewVideoActivity", "getRemoteVideo: 进入下载裁剪流程")
                showLoading()
                // 进入下载流程，然后设置监听
                playVm.downloadVideo(info.video, remote)
            }

        } else {
            // 检查本地路径上是否有本地缓存完好视频（原视频名称）
            if (videoIsValid(remote)){
                // 直接播放
                playVm.updateVideoPath(remote)
            } else {
                showLoading()
                // 进入下载流程，然后设置监听
                playVm.downloadVideo(info.video, remote)
            }
        }
    }

    /**
     * True only when the file exists, its metadata can be read, and MediaPlayer can prepare it;
     * any exception counts as a broken file needing a new download.
     */
    private fun videoIsValid(remoteOriginalPath: String): Boolean {
        if(File(remoteOriginalPath).exists()){
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(remoteOriginalPath)
                // 提取元数据，以检查视频是否完好
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                retriever.release()
                // 进一步检查视频的可播放性
                val isValid = isVideoValid(remoteOriginalPath)
                if (isValid) {
                    // 视频可以直接播放
                    Log.e("getVideo", "本地视频可以直接播放")
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                retriever.release()
                Log.e(TAG, "getVideo: 本地视频损坏需要重新下载")
                return false

            }
        }
        return false
    }

    /**
     * prepare() runs synchronously and throws on unplayable files; the player is released in every
     * case.
     */
    private fun isVideoValid(filePath: String): Boolean {
        val mediaPlayer = MediaPlayer()
        return try {
            mediaPlayer.setDataSource(filePath)
            mediaPlayer.prepare() // 可能会抛出异常
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            mediaPlayer.release()
        }
    }

    /**
     * A missing or empty list hides the banner. Null or empty URLs are skipped, and the rest
     * rotate every 4120 ms.
     */
    private fun initBanner() {
        val list = intent.getStringArrayListExtra(bannerKey) ?: arrayListOf()
        if (list == null || list.isEmpty()) {
            binding.banner.visibility = View.GONE
            return
        }
        for (url in list) {
            if (url?.isEmpty() != false) continue
            bannerVideos.add(BannerData(url, ""))
        }
        binding.banner.setAdapter(adapter)
            .setLoopTime(4120L)
            .addBannerLifecycleObserver(this)
        binding.banner.setIndicator(binding.indicator, false)
    }

    fun getFileNameFromUrl(url: String): String {
        val defaultName = "temp_" + System.currentTimeMillis() + ".mp4"
        if (url.isEmpty()) {
            return defaultName
        }
        try {
            val path = Uri.parse(url).path
            if (path != null) {
                return path.substring(path.lastIndexOf('/') + 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultName
    }

    /**
     * Does nothing when no view has focus, since there is no window token to hide from.
     */
    fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = activity.currentFocus
        if (currentFocus != null) {
            manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    fun loadWebP(iv: ImageView, id: String?) {
        Glide.with(this).load(id).into(iv)
    }

    /**
     * Both refreshes run on every return to the page, for example after coming back from the
     * purchase screen.
     */
    override fun onResume() {
        super.onResume()
        mainVM.refresh()
        mainVM.refreshAll()
    }


    /**
     * Back presses are consumed and routed through dealBack so overlays and the generating screen
     * are handled first.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                dealBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Extra keys and page types shared by the launch helpers below and initView; MIN_NUMBER and
     * MAX_NUMBER bound the generate count.
     */
    companion object {
        private const val TAG = "CreateNewVideoActivity"
        const val pageConfigKey = "pageConfigKey"
        const val bannerKey = "bannerKey"
        const val infoKey = "infoKey"
        val typeKey = "typeKey"
        const val typeV2V = 0
        const val typeVideoExtend = 1
        const val typeLibraryVideoExtend = 2
        private const val MIN_NUMBER = 1
        private const val MAX_NUMBER = 2
        // 声明一个变量用来保存featureId
        const val featureIdKey = "featureIdKey"


        const val featureNameKey = "featureNameKey"

        /**
         * Banners are copied into an ArrayList because the intent only accepts that list type for
         * string arrays.
         */
        fun openVideo2Video(context: Context, pageConfigBean: PageConfigBean, featureId: Int, featureName: String = "video_extend") {
            val intent = Intent(context, CreateNewVideoActivity::class.java)
            intent.putExtra(pageConfigKey, pageConfigBean)
            intent.putExtra(typeKey, typeV2V)
            intent.putExtra(featureIdKey, featureId)
            intent.putExtra(featureNameKey, featureName)

            intent.putStringArrayListExtra(
                bannerKey, ArrayList<String>(pageConfigBean.banners)
            )
            context.startActivity(intent)
        }
        fun openVideoExtend(context: Context, pageConfigBean: PageConfigBean, featureId: Int, featureName: String = "video_extend") {
            val intent = Intent(context, CreateNewVideoActivity::class.java)
            intent.putExtra(pageConfigKey, pageConfigBean)
            intent.putExtra(featureIdKey, featureId)
            intent.putExtra(featureNameKey, featureName)
            intent.putExtra(typeKey, typeVideoExtend)
            intent.putStringArrayListExtra(
                bannerKey, ArrayList<String>(pageConfigBean.banners)
            )
            context.startActivity(intent)
        }
        /**
         * Only this entry puts a job under infoKey, which sends initView down the library branch.
         */
        fun openLibraryVideoExtend(context: Context, pageConfigBean: PageConfigBean, job: Jobs.JobInfo, featureId: Int? = null, featureName: String = "video_extend") {
            val intent = Intent(context, CreateNewVideoActivity::class.java)
            intent.putExtra(pageConfigKey, pageConfigBean)
            intent.putExtra(typeKey, typeLibraryVideoExtend)
            intent.putExtra(featureIdKey, featureId)
            intent.putExtra(featureNameKey, featureName)
            intent.putExtra(infoKey, job)
            intent.putStringArrayListExtra(
                bannerKey, ArrayList<String>(pageConfigBean.banners)
            )
            context.startActivity(intent)
        }
    }

    override fun hideLoading() {
        binding.ltLoading.cancelAnimation()
        binding.ltLoading.visibility = View.GONE
    }

    /**
     * While offline the spinner is not shown at all.
     */
    override fun showLoading() {
        if (!NetworkState.isConnected()) return
        binding.ltLoading.visibility = View.VISIBLE
        binding.ltLoading.playAnimation()
    }
    /**
     * Unregistering here pairs with the register call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        leaveDialog.dismiss()
        binding.player.release()
    }

    override fun onPause() {
        super.onPause()
        binding.player.pause()
    }

    /**
     * Missing dimensions default to 1000, so they fall on the no-options path. Example: a
     * 1080×1920 video has height ≥ 1500 and is trimmed with cropOptions; 720×1280 is trimmed
     * without options. Either way the result returns through startForResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoMessageEvent(event: AiVideoMsgEvent<Picture>) {
        AppLogger.log(TAG, "onMessageEvent: event =$event,path = ${event.data.path}")
        val cropOptions = TrimOptions()
        val videoPath = MyVideoBean(event.data.path, event.data.name, event.data.duration, event.data.size.toLong())
                    val videoUri = Uri.fromFile(File(videoPath.path))
                    // 检查视频尺寸
                    val dimensions = VideoUtils.getVideoSize(this, videoUri)
                    val width = dimensions.getOrNull(0) ?: 1000
                    val height = dimensions.getOrNull(1) ?: 1000
                    if (width < 1500 && height < 1500) {
                        TrimHelper.create(videoUri.toString())
                            .start(this, startForResult)
                    } else {
                        // 尺寸过大时带上裁剪参数
                        TrimHelper.create(videoUri.toString())
                            .options(cropOptions).start(this, startForResult)
                    }
    }

    /**
     * Only logs the job message; no state changes here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiJobMsgEvent<String>) {

        Log.d("CreateNewVideoActivity", "onMessageEvent: event = ${event.data}")
    }

}

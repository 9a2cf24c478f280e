/*
 * Builds a lip-sync generation screen from a template: the template audio and video are
 * downloaded, and the user picks a face image to send for generation. initView reads the template
 * and page config from the intent, downloads the audio so initAudio can read its length and show
 * the coin cost, and fetches the video that the playVm.videoPath observer then loops. Saved face
 * images arrive through headersLiveData into the shared headers list, and a tap stores the chosen
 * path in headerUrl. New photos come in as EventBus events, are cropped by UCrop, and the crop
 * result is processed on IO. A generate tap checks coin against cost before generate() runs the
 * three upload jobs; integer states in stateLiveData then drive every view change.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.ActivityCreateLipSyncVideoBinding
import com.ellerix.main.dv.adapter.LipSyncAdapter
import com.ellerix.main.dv.bean.HeaderBean
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.LipSyncTemplate
import com.ellerix.main.dv.dialog.LipSyncGuideDialog
import com.ellerix.main.dv.dialog.MergeFaceExitDialog
import com.ellerix.main.dv.dialog.MergeFaceFailDialog
import com.ellerix.main.dv.dialog.VideoLimitDialog
import com.ellerix.main.model.UserManager
import com.kelin.photoselector.model.Picture
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.config.AppConfig
import app.event.AiMsgEvent
import files.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ellerix.main.R
import app.util3.NumberAnimator
import app.util3.TemplateEvents
import app.util5.StatisticsUtil as Analytics
import app.util5.NetworkState
import app.util5.SignatureUtils
import app.dv.viewmodel.CreateLipSyncVideoViewModel
import app.dv.viewmodel.DvMainViewModel
import app.dv.viewmodel.PlayViewModel
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * Needs both the LipSyncTemplate and PageConfigBean extras that openCreateVideo puts in the
 * intent.
 */
class CreateLipSyncVideoActivity : BasicActivity<ActivityCreateLipSyncVideoBinding>() {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Starts from the stored mute flag, and each tap of the sound icon writes the toggled value
     * back to UserManager.
     */
    private var isMuted: Boolean = UserManager.isMuted
    /**
     * Only compared with 1 and 2, to pick which analytics event is sent on save success and on
     * failure.
     */
    var type = defaultType
    /**
     * Mirrors the latest UserManager.coinMLD value set in setObserve, and is compared with the
     * computed cost before generating.
     */
    private var coin: Long = 0
    internal val playVm: PlayViewModel by lazy {
        ViewModelProvider(this).get(PlayViewModel::class.java)
    }
    internal val vm: CreateLipSyncVideoViewModel by lazy {
        ViewModelProvider(this).get(CreateLipSyncVideoViewModel::class.java)
    }

    /**
     * Backing list shared by reference with the adapter; adapter positions index into it, and the
     * headersLiveData observer replaces its whole content.
     */
    private val headers = mutableListOf<HeaderBean>()

    /**
     * A position outside the list returns quietly; if the deleted image was the selected one,
     * headerUrl is cleared so generate() cannot send a removed path, and the adapter selection
     * goes back to the first item.
     */
    internal fun deleteHeader(position: Int) {
        val item: HeaderBean = headers.getOrNull(position) ?: return
        vm.deleteHeader(this, item)
        if (headerUrl.get() == item.path) {
            headerUrl.set("")
        }
        adapter.currentItem = 0
    }

    /**
     * Returns false when delete mode is on or the position is out of range, and true once the path
     * has been stored both in headerUrl (read by generate) and in vm.uploadImage1 (shown by Glide
     * in state 6).
     */
    internal fun selectedHeader(position: Int): Boolean {
        // 删除模式下不能切换头像
        if (vm.showDelete.get()) {
            return false
        }
        val item: HeaderBean = headers.getOrNull(position) ?: return false
        headerUrl.set(item.path)
        vm.uploadImage1.set(item.path)
        return true
    }

    /**
     * The first lambda handles delete taps and the second handles selection; it is built after
     * headers because it holds that list.
     */
    private val adapter = LipSyncAdapter(headers, {
        deleteHeader(it)
    }) {
        selectedHeader(it)
    }
    /**
     * Set from each playVm.videoPath emission just before that path is played.
     */
    var videoPath = ""

    /**
     * An empty string means no result file; the exit dialog reads the internal one to delete the
     * file before finishing.
     */
    private val internalResultFileRF = AtomicReference<String>("")
    private val outerResultFileRF = AtomicReference<String>("")

    /**
     * Shown from dealBack while the state is 1; confirming deletes the internal result file if its
     * path is set and the file exists, then closes the screen.
     */
    private val exitDialog by lazy {
        MergeFaceExitDialog(this) {
                if (internalResultFileRF.get().isNotEmpty()) {
                    val f = File(internalResultFileRF.get()!!)
                    if (f.exists()) {
                        f.delete()
                    }
                }
                finish()
        }
    }

    /**
     * Shown when the state becomes 4.
     */
    private val failedDialog by lazy {
        MergeFaceFailDialog(this, ResetFailedStateAction(this))
    }

    /**
     * Path of the selected face image; an empty or blank value makes generate() fall back to state
     * 0.
     */
    private val headerUrl = AtomicReference("")
    /**
     * With no page config it returns before showing loading; otherwise it moves to state 1 and
     * checks for a selected image, so a missing image resets to state 0.
     */
    private fun generate() {
        val configBean =
            intent.getParcelableExtra<PageConfigBean>(CreateLipSyncVideoActivity.pageConfigKey)
                ?: return
        lifecycleScope.launch {
            showLoading()
            vm.updateState(1)
            val url = headerUrl.get()
            if (url.isNullOrBlank()) {
                vm.updateState(0)
                return@launch
            }
            // The first 8 characters of a UUID string are the hex block before the first hyphen,
            // and both the header and the audio job get the same value.
            val randomUUID = UUID.randomUUID().toString()
            val shortUuid = randomUUID.substring(0, 8)
            // The three async jobs start together in lifecycleScope, so they run at the same time
            // and are cancelled with the activity.
            val imageOssJob = async {
                uploadOssJob(this@CreateLipSyncVideoActivity, url)
            }
            val headerIdJob = async {
                headerIdJob(this@CreateLipSyncVideoActivity, shortUuid, url)
            }
            val audioIdJob = async {
                audioIdJob(this@CreateLipSyncVideoActivity, shortUuid)
            }
            val headerId = headerIdJob.await()
            val audioId = audioIdJob.await()
            // Awaited only so the image upload finishes before the generate request; its result is
            // not used.
            imageOssJob.await()
            if (headerId.isNotEmpty() && audioId.isNotEmpty()) {
                // Generation uses the rounded-up audio length, the same figure the cost check
                // uses.
                val sec = calculateSeconds(duration)
                vm.generateSlipSyncVideoNew(headerId, audioId, sec, configBean)
            } else {
                // An empty header id or audio id ends in the failure state.
                vm.updateState(4)
            }
        }
    }

    private val mainVM: DvMainViewModel by lazy {
        DvMainViewModel()
    }

    /**
     * Does nothing when logged out; the same timestamp is signed and passed along, so the
     * signature matches the value sent with it.
     */
    private fun getUserInfoNew() {
        if (!UserManager.isLogin()) {
            return
        }
        val ts = System.currentTimeMillis()
        val sign = SignatureUtils.signRequest(ts.toString())
        lifecycleScope.launch {
            fetchUserInfo(ts, sign)
        }
    }

    /**
     * One fixed cache file used for every template, so each opening overwrites what the previous
     * template left.
     */
    internal val audioPath by lazy {
        File(cacheDir, "template.mp3")
    }
    var featureName = "template_lipsync"

    private val limitDialog by lazy {
        VideoLimitDialog(this)
    }

    /**
     * Shows loading and runs GetVideo on IO; in the shown code, loading is hidden again in the
     * playVm.videoPath observer.
     */
    private fun getVideo(filePath: String, url: String) {
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            GetVideo(filePath, this@CreateLipSyncVideoActivity, url).run()
        }
    }

    /**
     * Makes a blocking OkHttp call on IO and streams the body to the path; with a null body
     * nothing is written, but initAudio still runs. Any exception is printed and initAudio is
     * skipped, so duration stays 0 and generate taps are ignored.
     */
    fun downloadAudio(url: String, path: String) {
        val client = OkHttpClient()
        Log.d(TAG, "downloadAudio: \u5f00\u59cb\u4e0b\u8f7d\u89c6\u9891,path = $path")
        val request = Request.Builder().url(url).build()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                client.newCall(request).execute().use { response ->
                    response.body?.byteStream()?.use { input ->
                        File(path).outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    initAudio()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Audio length in milliseconds; it stays 0 until the MediaPlayer is prepared, and the generate
     * click returns early while it is 0.
     */
    private var duration: Long = 0

    /**
     * Rounds up to whole seconds: 2500 ms gives 2 s with remainder 500, so 3; 3000 ms gives
     * exactly 3; 0 gives 0.
     */
    private fun calculateSeconds(milliseconds: Long): Long {
        val seconds = milliseconds / 1000 // 转换为秒
        return if (milliseconds % 1000 > 0) {
            // 如果有余数，则向上取整，增加一秒
            seconds + 1
        } else {
            seconds
        }
    }

    /**
     * Cost is rounded-up seconds times the per-second price, so at a price of 10 a 2500 ms audio
     * shows 30; the generate click computes the same figure.
     */
    private fun calculateCoinAndShow() {
        binding.ivCoin.visibility = View.VISIBLE
        val sec = calculateSeconds(duration)
        val generateCoin = sec * AppConfig.getHedraV3Price()
        val text = "${getString(R.string.generateCoinText)} $generateCoin"
        binding.tvGenerate.text = text

    }

    /**
     * Any earlier player is stopped and released first, so repeated downloads do not leak players.
     * The player is never started here and serves only to read the duration once it is prepared.
     */
    internal fun initAudio() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
            }
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(audioPath.absolutePath)


            //异步准备音频
            mediaPlayer?.prepareAsync()
            // Runs after the asynchronous prepare; this is the only place duration is set, and it
            // refreshes the cost label.
            mediaPlayer?.setOnPreparedListener {
                //准备好之后回调
                mediaPlayer?.let { player ->
                    val dur = player.duration
                    Log.d(TAG, "initAudio: duration = $dur")
                    duration = dur.toLong()
                    //计算金币
                    calculateCoinAndShow()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shown when the tip text is tapped.
     */
    internal val tipDialog by lazy {
        LipSyncGuideDialog(this)
    }


    private var localHeaderPath: String = ""

    /**
     * Failed events are ignored. For a picked picture, a crop is started into a cache file named
     * with an 8-character UUID prefix plus the original name, so cropping the same file twice does
     * not collide. The crop allows only the 1:1, 16:9 and 9:16 ratios, with index 0 (1:1) chosen
     * first, and caps output at 4000×4000.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {
        AppLogger.d("CreateActivity", "onMessageEvent: event = $event")
        if (event.isSuccess()) {
            val filePath = event.data.path
            val sourceUri = Uri.fromFile(File(filePath))

            val cacheDir: File = cacheDir
            val randomUUID = UUID.randomUUID().toString()
            //获取前 8 位
            val shortUuid = randomUUID.substring(0, 8)

            val destinationFileName: String = shortUuid + File(filePath).name
            val destinationUri: Uri = Uri.fromFile(File(cacheDir, destinationFileName))

            val options = UCrop.Options()
            options.setHideBottomControls(false)
            options.setFreeStyleCropEnabled(false)
            options.setShowCropFrame(true)
            options.setAllowedGestures(1, 0, 1)
            options.setCircleDimmedLayer(false)
            options.setAspectRatioOptions(
                0,
                AspectRatio(null, 1f, 1f),
                AspectRatio(null, 16f, 9f),
                AspectRatio(null, 9f, 16f)
            )
            options.setToolbarTitle(getString(R.string.cropTitle))
            options.setToolbarColor(getColor(R.color.toolbar))
            options.setStatusBarColor(getColor(R.color.accent))
            options.withMaxResultSize(4000, 4000)

            // The request code must match the 10232 check in onActivityResult, or the crop result
            // is dropped.
            UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .start(this, 10232)
        }
    }

    /**
     * Sets up click listeners first, then reads the extras. Without page config it returns,
     * leaving downloads, EventBus, observers and the list unset; without a template it finishes.
     */
    override fun initView() {
        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this, -1, "fromClickCoins", "lipsync template")
        }
        binding.tvToReset.setOnClickListener {
            vm.updateState(0)
            ShowGuideThenSelectPhoto(this)()
        }
        binding.ivHome.setOnClickListener {
            val intent = Intent(this, DvMainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }
        binding.ivSound.setImageResource(if (isMuted) R.drawable.soundOff else R.drawable.soundOn)
        binding.ivSound.setOnClickListener {


            // The flag is saved globally and applied to the video player at once; the same flag is
            // applied again each time a new video path arrives.
            isMuted = !isMuted
            UserManager.isMuted = isMuted
            // 使用 setVolume 方法来设置播放器的音量
            val volumeLevel =
                if (isMuted) 0.0f else 1.0f // 0.0f 表示静音，1.0f 是最大音量
            binding.player.setVolume(volumeLevel, volumeLevel)
            // 更新按钮图标
            binding.ivSound.setImageResource(if (isMuted) R.drawable.soundOff else R.drawable.soundOn)
        }
        binding.tvToLibrary.setOnClickListener {
            val intent = Intent(this, DvMainActivity::class.java)
            intent.putExtra("type", "library")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }
        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this, 2, "fromClickCoins", "lipsync template")
        }

        setTranslucentStatus()
        binding.tvTip.setOnClickListener {
            tipDialog.setOnDismissListener {

            }
            tipDialog.show()
        }
        binding.ivBack.setOnClickListener {
            dealBack()
        }
        val parcelableExtra = intent.getParcelableExtra<LipSyncTemplate>(lipSyncTemplatekey)
        AppLogger.d(TAG, "initView: template = $parcelableExtra")
        val configBean =
            intent.getParcelableExtra<PageConfigBean>(CreateLipSyncVideoActivity.pageConfigKey)
                ?: return
        AppLogger.d(TAG, "initView: configBean = $configBean")
        if (parcelableExtra == null) {
            finish()
            return
        }
        // Removes audio left by an earlier template, since every template shares this file name.
        if (audioPath.exists()) {
            audioPath.delete()
        }

        downloadAudio(parcelableExtra.audio, audioPath.absolutePath)

        // The template video path sits under the cache's lipsync_template folder, named by the
        // template; the folder is created before the path goes to getVideo.
        val tempPath = "${cacheDir.absolutePath}/lipsync_template/${parcelableExtra.name}"
        val parentFile = File(tempPath).parentFile

        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }
        getVideo(tempPath, parcelableExtra.video)

        // Registered here, after the early returns above, and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        setObserve()
        vm.getHeaders(this)
        binding.rvHeader.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHeader.adapter = adapter
        binding.ivAddHeader.setOnClickListener {
            clickUploadResources("image", ShowGuideThenSelectPhoto(this))
        }
        binding.tvDelete.setOnClickListener {
            vm.changeHeaderShowDelete()
        }
        // Taps are ignored until the audio length is known. When the balance covers the cost, the
        // coin label animates from balance to balance minus cost (100 with cost 30 animates to 70)
        // before generate(); the coin field itself changes only through coinMLD. Otherwise the
        // purchase screen opens.
        TemplateEvents.bindClick(
            binding.vGenerate,
            mapOf("template_name" to parcelableExtra.name)
        ) {
            Analytics.track(
                this,
                "Template_generate_video",
                mapOf("Template_generate_video" to parcelableExtra.name)
            )
            if (duration <= 0) {
                return@bindClick
            }
            val coin = calculateSeconds(duration) * AppConfig.getHedraV3Price()
            if (this@CreateLipSyncVideoActivity.coin >= coin) {
                NumberAnimator.animate(binding.tvCoin, this@CreateLipSyncVideoActivity.coin.toInt(), (this@CreateLipSyncVideoActivity.coin - coin).toInt())
                generate()
            } else {
                BuyProductActivity.openBuyActivity(this, from = "fromGenerate", featureName = "lipsync template")
            }
        }
    }

    /**
     * State 6 goes back to state 0 instead of leaving, state 1 asks for confirmation through the
     * exit dialog, and any other state finishes; both the back arrow and the hardware back key
     * come here.
     */
    private fun dealBack() {
        AppLogger.d(TAG, "dealBack: state = ${vm.state.get()}")
        if (vm.state.get() == 6) {
            vm.updateState(0)
        } else if (vm.state.get() == 1) {
            exitDialog.showProcessingExit()
        } else {
            finish()
        }
    }

    private fun setObserve() {
        // The background is chosen by digit count: 1000 has 4 characters and gets the long
        // background, while 999 gets the short one.
        UserManager.coinMLD.observe(this) {
            if (it.toString().length >= 4) {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coinBgLong)
            } else {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coinBgShort)
            }
            coin = it
            binding.tvCoin.text = it.toString()
        }
        vm.progressLiveData.observe(this) {
            binding.tvProgress.text = "$it%"
        }
        playVm.saveResult.observe(this) {
            toast(getString(R.string.saveSuccess))
            if (type == 1) {
                Analytics.track(this, "Face_Swap", mapOf("Face_Swap" to "Swap_Save_Success"))
            } else if (type == 2) {
                Analytics.track(this, "Halloween", mapOf("Halloween" to "Halloween_Save_Success"))
            }
            // State 210 has no branch in the state observer below, so it changes no views here.
            vm.updateState(210)
        }
        // Hides the loading from getVideo, plays the path in a loop, and applies the current mute
        // flag to the new playback.
        playVm.videoPath.observe(this) {
            videoPath = it
            hideLoading()
            binding.player.visibility = View.VISIBLE
            initVideo1(mBinding.player, it)
            if (isMuted) {
                binding.player.setVolume(0.0f, 0.0f)
            } else {
                binding.player.setVolume(1.0f, 1.0f)
            }
        }
        // In delete mode the add button is disabled, and selectedHeader refuses selection.
        vm.showDeleteLiveData.observe(this) {
            if (it) {
                binding.tvDelete.text = getString(R.string.deleteDone)
                binding.tvDelete.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.ivAddHeader.isEnabled = false
            } else {
                binding.tvDelete.text = getString(R.string.delete)
                binding.tvDelete.setCompoundDrawablesWithIntrinsicBounds(
                    getDrawable(R.drawable.delete_icon),
                    null, null, null
                )
                binding.ivAddHeader.isEnabled = true
            }
        }
        // Replaces the list and tries to select the first image; with an empty list or delete mode
        // on, selectedHeader(0) returns false and headerUrl keeps its old value.
        vm.headersLiveData.observe(this) {
            AppLogger.d(TAG, "setObserve: it = $it")
            headers.clear()
            headers.addAll(it)
            adapter.notifyDataSetChanged()
            selectedHeader(0)
        }
        vm.stateLiveData.observe(this) {
            when (it) {
                // Resets to the editing layout: the success panel is hidden, the video resumes and
                // progress stops.
                0 -> {
                    hideLoading()
                    binding.ivReport.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    vm.stopProgress()
                    binding.player.resume()
                    binding.ivHome.visibility = View.GONE
                    binding.player.visibility = View.VISIBLE
                    binding.vGray.visibility = View.GONE
                    binding.lySuccess.visibility = View.GONE
                    binding.lyControl.visibility = View.VISIBLE
                }

                // Pauses the preview while a request is pending.
                1 -> {
                    binding.player.pause()
                    showLoading()
                }

                4 -> {
                    if (type == 1) {
                        Analytics.track(this, "Face_Swap", mapOf("Face_Swap" to "Swap_fail"))
                    } else if (type == 2) {
                        Analytics.track(this, "Halloween", mapOf("Halloween" to "Halloween_fail"))
                    }
                    binding.tvProgress.visibility = View.GONE
                    binding.vGray.visibility = View.GONE
                    hideLoading()
                    failedDialog.show()
                    mainVM.refresh()
                }

                11 -> {
                    binding.vGray.visibility = View.GONE
                    binding.tvProgress.visibility = View.GONE
                    toast(getString(R.string.requestFailTip))
                    hideLoading()
                }

                5 -> {
                    binding.vGray.visibility = View.GONE
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    BuyProductActivity.openBuyActivity(this, from = "fromGenerate", featureName = featureName)
                }

                9 -> {
                    vm.stopProgress()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.processFailTip))
                }

                12 -> {
                    vm.stopProgress()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.uploadFailTip))
                }

                // Shows the progress layout with the selected image from vm.uploadImage1, starts
                // the progress counter and loops the loading animation.
                6 -> {
                    mainVM.refresh()
                    vm.startProgress()
                    hideLoading()
                    binding.tvTitle.visibility = View.GONE
                    binding.tvTip.visibility = View.GONE
                    Glide.with(this)
                        .load(vm.uploadImage1.get())
                        .into(binding.ivResult)
                    mBinding.ivFailed.visibility = View.GONE
                    binding.player.visibility = View.GONE
                    binding.player.pause()
                    binding.lySuccess.visibility = View.VISIBLE
                    binding.ivHome.visibility = View.VISIBLE
                    binding.lyControl.visibility = View.GONE
                    binding.tvCoin.visibility = View.GONE
                    binding.tvProgress.visibility = View.VISIBLE
                    mBinding.lottieLoading.setAnimation("anim/generate_loading.json")
                    binding.lottieLoading.visibility = View.VISIBLE
                    mBinding.lottieLoading.repeatCount = -1
                    binding.lottieLoading.playAnimation()
                    mBinding.tvResult.text = getString(R.string.generating)
                }

                8 -> showSuccess()
            }
        }
        // Null values are skipped. Status 1 moves to state 8 and status 2 maps error_code 1 to 13,
        // 2 to 14 and anything else to 7, but only while the state is 6. Each status-1 or status-2
        // result is posted to EventBus whatever the state, and other statuses are ignored.
        vm.jobInfo.observe(this) { info: Jobs.JobInfo? ->
            if (info == null) {
                return@observe
            }
            val status = info.status
            if (status == 1) {
                if (vm.state.get() == 6) {
                    vm.updateState(8)
                }
                EventBus.getDefault().post(info)
            } else if (status == 2) {
                if (vm.state.get() == 6) {
                    when (info.error_code) {
                        1 -> vm.updateState(13)
                        2 -> vm.updateState(14)
                        else -> vm.updateState(7)
                    }
                }
                EventBus.getDefault().post(info)
            }
        }
    }

    /**
     * Reached from state 8: it stops progress, hides the progress text and swaps in the looping
     * success animation and text.
     */
    private fun showSuccess() {
        binding.vGray.visibility = View.VISIBLE
        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        vm.stopProgress()
        mBinding.lottieLoading.visibility = View.VISIBLE
        mBinding.lottieLoading.setAnimation("anim/generate_success.json")
        mBinding.lottieLoading.repeatCount = -1
        mBinding.lottieLoading.playAnimation()
        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.generateSuccess)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.accent))
    }


    /**
     * Plays the url in a loop; the state listener is attached but does nothing.
     */
    private fun initVideo1(videoView: VideoView, url: String) {
        AppLogger.d(TAG, "initVideo1: url = $url")
        videoView.setUrl(url)
        videoView.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
            }
        })
        videoView.setLooping(true)
        videoView.start()
    }

    override fun getViewBinding(): ActivityCreateLipSyncVideoBinding {
        return ActivityCreateLipSyncVideoBinding.inflate(layoutInflater)
    }

    /**
     * Releases the video player and the duration-reading MediaPlayer along with the EventBus
     * registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mBinding.player.release()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun isCreatePage(): Boolean {
        return true
    }

    /**
     * Handles only a successful crop with request code 10232; a missing intent, output or file
     * returns quietly, and processing runs on IO.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10232 && resultCode == RESULT_OK) {
            data ?: return
            val result = UCrop.getOutput(data)
            AppLogger.d("CreateFaceVideoActivity", "onActivityResult: result = $result")
            if (result != null) {
                val originalFile = FileUtils.getFile(result) ?: return
                lifecycleScope.launch(Dispatchers.IO) {
                    ProcessResultTask(originalFile, this@CreateLipSyncVideoActivity).run()
                }
            }
        }
    }

    companion object {
        const val TAG = "CreateLipSyncVideoActivity"
        const val typeKey = "typeKey"
        const val lipSyncTemplatekey = "lipSyncTemplate"
        const val defaultType = 1
        const val halloween = 2
        const val local = 3
        const val pageConfigKey = "pageConfigKey"
        /**
         * Puts both extras that initView requires; leaving out either one makes the screen return
         * early or finish.
         */
        fun openCreateVideo(context: Context, lipSyncTemplate: LipSyncTemplate, pageConfigBean: PageConfigBean) {
            val intent = Intent(context, CreateLipSyncVideoActivity::class.java)
            intent.putExtra(lipSyncTemplatekey, lipSyncTemplate)
            intent.putExtra(pageConfigKey, pageConfigBean)
            context.startActivity(intent)
        }


    }

    /**
     * Refreshes on each resume, fetches signed user info when logged in, and resumes the preview
     * only for states below 4.
     */
    override fun onResume() {
        super.onResume()
        mainVM.refresh()
        if (UserManager.isLogin()) {
            getUserInfoNew()
            mainVM.refresh()
        }
        if (vm.state.get() < 4) {
            mBinding.player.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.player.pause()
    }

    /**
     * Without a network connection no loading is shown; the log records the caller's stack frame.
     */
    override fun showLoading() {
        AppLogger.d(TAG, "showLoading: stack = ${RuntimeException().stackTrace[1]}")
        if (!NetworkState.isConnected()) {
            return
        }
        super.showLoading()
    }

    /**
     * The back key is consumed and handled by dealBack, so state 1 asks before leaving.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}

/*
 * Runs a screen where the user picks a video and a photo, types an optional prompt, chooses a task
 * count and submits a generation job, then shows progress and a success or failure panel. Picker
 * results reach the activity as EventBus events or as a UCrop activity result. Videos go through a
 * trimmer launched with startForResult, and the trimmed path goes to playVm.videoPath and from
 * there into vm. Nearly all screen changes come from observing vm LiveData, mainly an integer
 * state code whose observer switches layouts and whose value jobInfo moves from 6 to a final code.
 * An ExoPlayer plays the first banner URL and follows the activity lifecycle through a shared
 * observer, and EventBus registration in initView is paired with unregistering in onDestroy.
 */
package com.ellerix.main.dv.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.ellerix.main.databinding.ActivityPhotoIntoVideoBinding
import com.ellerix.main.dv.bean.MyVideoBean
import com.ellerix.main.dv.dialog.PhotoIntoVideoGuideDialog
import com.ellerix.main.dv.dialog.VideoOpenFailedDialog
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.VideoInfo
import com.kelin.photoselector.model.Picture
import com.yalantis.ucrop.UCrop
import app.util3.NumberAnimator
import app.config.AppConfig
import trim.TrimHelper
import trim.TrimOptions
import trim.VideoUtils
import app.event.AiMsgEvent
import app.event.AiVideoMsgEvent
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.FFmpegKit
import files.FileUtils
import app.support.ImageLoader
import app.bean.AppLogger
import com.ellerix.main.R
import app.transition.SharedElementController
import app.ui.SureLeaveDialog
import app.util5.NetworkState
import app.util5.StatisticsUtil
import app.dv.viewmodel.DvMainViewModel
import app.dv.viewmodel.PhotoIntoVideoViewModel
import app.dv.viewmodel.PlayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class PhotoIntoVideoActivity : BasicActivity<ActivityPhotoIntoVideoBinding>() {
    /**
     * Obtained through ViewModelProvider, so the instance is scoped to this activity and kept
     * across configuration changes; it holds the selections, prompt, task count, progress and
     * state code that setObserve renders.
     */
    val vm: PhotoIntoVideoViewModel by lazy { ViewModelProvider(this)[PhotoIntoVideoViewModel::class.java] }

    val playVm: PlayViewModel by lazy { ViewModelProvider(this)[PlayViewModel::class.java] }

    private val guideDialog: PhotoIntoVideoGuideDialog by lazy { PhotoIntoVideoGuideDialog(this) }

    /**
     * Built directly rather than through ViewModelProvider, so this is a plain object owned by the
     * activity and rebuilt with it; it is refreshed in onResume and again when state 6 starts.
     */
    private val mainVM by lazy { DvMainViewModel() }

    /**
     * Read once from UserManager when the activity is built; the sound button flips it, writes it
     * back and sets the player volume to 0 or 1 to match.
     */
    private var isMuted = UserManager.isMuted()

    private val openFailedDialog : VideoOpenFailedDialog by lazy { VideoOpenFailedDialog(this) }

    /**
     * Stays null until initView registers the trimmer result callback; both AiVideoMsgEvent
     * handlers pass it to TrimHelper when starting a trim.
     */
    var startForResult: ActivityResultLauncher<Intent>? = null

    /**
     * Last balance delivered by the coin LiveData; it is the start value of the coin countdown
     * animation when a job is submitted.
     */
    private var coin: Long = 0

    /**
     * Cost of the pending job, recomputed by calculateCoinAndShow whenever the task count changes
     * and subtracted from coin for the animation's end value.
     */
    private var totalCoins: Int = 0

    private var exoPlayer: ExoPlayer? = null
    /**
     * Lazy, so the same observer instance is added in initBanner and later removed in
     * releasePlayer; removeObserver only detaches the instance that was added.
     */
    private val playerObserver: LifecycleEventObserver by lazy { createLifecycleObserver() }

    var featureName: String = "Photo_into_video"

    var imagePath: String = ""

    var videoPath: String = ""


    companion object {
        private const val TAG = "PhotoIntoVideoActivity"
        const val featureIdKey = "featureIdKey"
        const val featureNameKey = "featureNameKey"
        val typeKey = "typeKey"
        val bannerKey = "bannerKey"
        const val thumbnailKey = "thumbnailKey"
        /**
         * onActivityResult compares against this code to pick out the crop result from other
         * activity results.
         */
        val REQUEST_CODE_CROP = 0x4CA
        /**
         * Bounds for the task count: the +/- handlers check them before calling vm, and the
         * taskCount observer disables the button at each bound.
         */
        private val MAX_NUMBER = 2
        private val MIN_NUMBER = 1

        /**
         * The banner list is copied into an ArrayList because putStringArrayListExtra takes that
         * type; its first entry becomes the player's media URL in initBanner, and the thumbnail is
         * loaded into ivThumb.
         */
        fun openPhotoIntoVideoPage(context: Context, list: List<String>, thumbnail: String) {
            val intent = Intent(context, PhotoIntoVideoActivity::class.java)
            intent.putStringArrayListExtra(bannerKey, ArrayList<String>(list))
            intent.putExtra(thumbnailKey, thumbnail)
            context.startActivity(intent)
        }
    }

    /**
     * Used with safe calls throughout; initView binds ivThumb under the name "IMAGE" for the
     * shared-element transition, and onStop saves its state.
     */
    val transitionTargetManager by lazy {
        SharedElementController.fromActivity(this)
    }

    override fun getViewBinding(): ActivityPhotoIntoVideoBinding {
        return ActivityPhotoIntoVideoBinding.inflate(layoutInflater)
    }

    private fun setObserve() {
        // The badge background depends on how many characters the balance has: 999 has 3 and gets
        // the small background, 1000 has 4 and gets the large one.
        UserManager.getCoinMLD().observe(this) {
            if (it.toString().length >= 4) {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coinBgLarge)
            }else{
                binding.tvCoin.background = resources.getDrawable(R.drawable.coinBgSmall)
            }
            coin = it
            binding.tvCoin.text = it.toString()
        }

        vm.progress.observe(this) {
            binding.tvProgress.text = "$it%"
        }

        // An empty path is the cleared value set by the close-video button and is ignored;
        // "download_error" opens the failure dialog; any other value is a playable file that is
        // shown in the preview, passed to vm, used for a thumbnail and followed by state 32.
        playVm.videoPath.observe(this) { originalPath ->
            if (originalPath == "") {
                return@observe
            }
            if(originalPath == "download_error"){
                openFailedDialog.show()
                return@observe
            }

            hideLoading()
            binding.player.isVisible = true
            binding.ivToselectVideo.isInvisible = true
            binding.ivSelected1.isVisible = true
            binding.ivCloseVideo.isVisible = true
            vm.setVideoPath(originalPath)
            loadVideoThumbnail(originalPath)
            vm.updateState(32)
        }


        // An empty image path restores the upload placeholder and hides the selected marker and
        // close button; a non-empty one is drawn center-cropped with corners rounded by the
        // imageRadius dimension.
        vm.selectedImageLive.observe(this) {
            if (it.isEmpty()) {
                binding.ivToselectPhoto.isVisible = true
                binding.ivSelected2.isGone = true
                binding.pv2.setImageDrawable(null)
                binding.ivClosePhoto.isGone = true
                binding.lottieLoading.isGone = true
            } else {
                binding.ivToselectPhoto.isInvisible = true
                binding.ivSelected2.isVisible = true
                binding.ivClosePhoto.isVisible = true
                resources.getDimensionPixelOffset(R.dimen.imageRadius).let { radius ->
                    ImageLoader.loadRoundedCenterCrop(binding.pv2, it, radius)
                }
            }
        }

        vm.submitEnabled.observe(this) {
            binding.tvGenerate.isEnabled = it
        }

        // With bounds 1 and 2, a count of 1 disables decrease and enables increase, and a count of
        // 2 does the reverse; each button icon follows its enabled flag, and then the cost label
        // is recomputed.
        vm.taskCount.observe(this) {
            binding.tvNumber.text = it.toString()
            binding.btnDecrease.isEnabled = it > MIN_NUMBER
            binding.btnIncrease.isEnabled = it < MAX_NUMBER

            if (binding.btnDecrease.isEnabled) {
                binding.btnDecrease.setImageResource(R.drawable.decreaseOn)
            } else {
                binding.btnDecrease.setImageResource(R.drawable.decreaseOff)
            }

            if (binding.btnIncrease.isEnabled) {
                binding.btnIncrease.setImageResource(R.drawable.increaseOn)
            } else {
                binding.btnIncrease.setImageResource(R.drawable.increaseOff)
            }
            calculateCoinAndShow()
        }

        // State codes drive the whole layout: 0 restores the editing form; 1 shows loading and the
        // vTouch shield; 2 to 5 and 9 to 12 end a failed submission with a toast, except 5, which
        // opens the purchase page; 6 switches to the result panel; 7, 13 and 14 show the failure
        // panel; 8 shows the success panel. A code with no branch here leaves the screen
        // unchanged.
        vm.stateLive.observe(this) {
            when (it) {
                0 -> {
                    hideLoading()
                    vm.stopProgress()
                    mBinding.banner2.isVisible = true
                    binding.indicator.isVisible = true
                    binding.lyEditing.isVisible = true
                    binding.lySuccess.isGone = true
                    binding.ivHome.isGone = true
                    binding.tvCoin.isVisible = true
                    binding.lottieLoading.isInvisible = true
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.isGone = true
                }

                1 -> {
                    // vTouch has an empty click listener, which makes it clickable, so while it is
                    // visible it absorbs taps on the controls beneath it.
                    showLoading()
                    binding.vTouch.isVisible = true
                }

                2 -> {
                    hideLoading()
                    binding.vTouch.isGone = true
                    vm.stopProgress()
                    toast(getString(R.string.failed))
                }

                3 -> {
                    hideLoading()
                    vm.stopProgress()
                    binding.vTouch.isGone = true
                    toast(getString(R.string.failed))
                }

                4 -> {
                    hideLoading()
                    binding.vTouch.isGone = true
                    vm.stopProgress()
                    toast(getString(R.string.failed))
                }

                5 -> {
                    hideLoading()
                    vm.stopProgress()
                    binding.tvProgress.isGone = true
                    binding.vTouch.isGone = true
                    BuyProductActivity.openBuyActivity(this, from = "fromGenerate", featureName = featureName)
                }

                9 -> {
                    binding.vTouch.isGone = true
                    vm.stopProgress()
                    binding.tvProgress.isGone = true
                    hideLoading()
                    toast(getString(R.string.requestFailed))
                }

                12 -> {
                    binding.vTouch.isGone = true
                    vm.stopProgress()
                    binding.tvProgress.isGone = true
                    hideLoading()
                    toast(getString(R.string.timeout))
                }

                // Entering the generating phase: the banner is hidden, the balance is refreshed,
                // the progress ticker starts and the source photo is shown in the result area
                // under a looping generating animation.
                6 -> {
                    mBinding.banner2.isGone = true
                    mBinding.indicator.isGone = true
                    mainVM.refresh()
                    vm.startProgress()
                    binding.vTouch.isGone = true
                    hideLoading()
                    // The cast assumes a photo has been chosen; skipping both Glide caches forces
                    // a fresh decode from the path instead of reusing a cached bitmap for the same
                    // path.
                    val path = vm.selectedImage.get() as String
                    AppLogger.log(TAG, "tempPng = $path")
                    Glide.with(this)
                        .load(path)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivResult)
                    mBinding.ivFailed.isGone = true
                    binding.lyEditing.isGone = true
                    binding.lySuccess.isVisible = true
                    binding.ivHome.isVisible = true
                    binding.tvCoin.isGone = true
                    binding.tvProgress.isVisible = true
                    mBinding.lottieLoading.setAnimation("anim/generate_loading.json")
                    binding.lottieLoading.isVisible = true
                    mBinding.lottieLoading.repeatCount = ValueAnimator.INFINITE
                    mBinding.tvResult.text = getString(R.string.generating)
                    binding.lottieLoading.playAnimation()
                }

                7 -> {
                    showFail()
                }

                14 -> {
                    toast(getString(R.string.timeout))
                    showFail()
                }

                13 -> {
                    hideLoading()
                    toast(getString(R.string.requestFailed))
                    showFail()
                }

                8 -> {
                    showSuccess()
                }

                10 -> {
                    binding.vTouch.isGone = true
                    vm.stopProgress()
                    hideLoading()
                }

                11 -> {
                    binding.vTouch.isGone = true
                    vm.stopProgress()
                    toast(getString(R.string.serverError))
                    hideLoading()
                }
            }
        }


        // Only statuses 1 and 2 act. Status 1 moves state 6 to 8, and status 2 maps error_code 1
        // to 13, 2 to 14 and anything else to 7. The state changes only while the state is still
        // 6, but the job info is reposted on EventBus in either status, whatever the state.
        vm.jobInfo.observe(this) { jobInfo ->
            jobInfo ?: return@observe
            when (jobInfo.status) {
                1 -> {
                    if (vm.state.get() == 6) {
                        vm.updateState(8)
                    }
                    EventBus.getDefault().post(jobInfo)
                }

                2 -> {
                    when (vm.state.get()) {
                        6 -> {
                            when (jobInfo.error_code) {
                                1 -> vm.updateState(13)
                                2 -> vm.updateState(14)
                                else -> vm.updateState(7)
                            }
                        }
                    }
                    EventBus.getDefault().post(jobInfo)
                }
            }
        }
    }

    private fun calculateCoinAndShow() {
        // Cost is the per-task price times the task count; for example, a price of 10 with 2 tasks
        // gives the label text "Generate 20".
        totalCoins = AppConfig.duomiPrice * vm.taskCounter.get()
        binding.tvGenerate.text = getString(R.string.generate) + " " + totalCoins
    }

    /**
     * True only when both sides are at least 300 pixels, so a 300x299 bitmap is rejected.
     */
    private fun canDealByKeLing(bitmap: Bitmap): Boolean {
        return bitmap.width >= 300 && bitmap.height >= 300
    }

    /**
     * Plays on resume, pauses on pause and releases the player on destroy; after release the
     * player field is null, so the safe calls turn later events into no-ops.
     */
    private fun createLifecycleObserver(): LifecycleEventObserver {
        return LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> exoPlayer?.play()
                Lifecycle.Event.ON_PAUSE -> exoPlayer?.pause()
                Lifecycle.Event.ON_DESTROY -> releasePlayer()
                else -> {}
            }
        }
    }

    override fun initView() {

        // A missing feature id defaults to 0 and a missing feature name to "Photo_into_video";
        // both are passed on to submissions and purchase pages.
        val featureId = intent.getIntExtra(featureIdKey, 0)
        featureName = intent.getStringExtra(featureNameKey) ?: "Photo_into_video"
        // Callback held by the base class: it sets state 1, animates the coin badge from the
        // current balance down by the job cost (120 with a cost of 20 counts down to 100) and
        // submits the photo and the current video path.
        requestNotificationCB = {
            vm.updateState(1)
            NumberAnimator.animate(binding.tvCoin, coin.toInt(), (coin - totalCoins).toInt())
            vm.generateByVideoAndPhoto(vm.selectedImage.get() as String, playVm.currentPath.get() as String, featureId = featureId)
        }
        // The toolbar appears only after the enter transition ends; when myAnimationFlag is false
        // there is no transition, so it is shown at once below.
        transitionTargetManager?.bindView("IMAGE", binding.ivThumb)
        transitionTargetManager?.startTransition(150, false, 500, null) {
            binding.toolbar.isVisible = true
        }
        if (!myAnimationFlag) {
            binding.toolbar.isVisible = true
        }

        StatisticsUtil.event(this, "AI_RLO", mapOf("AI_RLO" to "AI_RLO_clicks"))

        var isModified = false
        // Each edit is pushed to vm as the new prompt.
        binding.etPrompt.addTextChangedListener {
            if (it != null) {
                vm.setPrompt(it.toString())
            }
            if (isModified.not()) {
                isModified = true
            }
        }

        // The text listener fires only on changes, so the initial field text is pushed once here.
        vm.setPrompt(binding.etPrompt.text.toString())

        if (UserManager.needShowPhotoIntoVideo()){
            guideDialog.show()
        }

        binding.tvCoin.setOnClickListener {
            StatisticsUtil.event(this, "AI_RLO", mapOf("AI_RLO" to "AI_RLO_enter"))
            BuyProductActivity.openBuyActivity(this, from = "fromClickCoins", featureName = featureName)
        }

        binding.vTouch.setOnClickListener {

        }

        setTranslucentStatus()

        // Registered before any picker can post its result event; onDestroy unregisters.
        EventBus.getDefault().register(this)

        setObserve()

        initBanner()


        binding.tvPickVideo.setOnClickListener {
            guideDialog.show()
        }

        binding.tvPickPhoto.setOnClickListener {
            guideDialog.show()
        }


        // Returning true consumes the touch, so the first tap anywhere on the help overlay only
        // dismisses it.
        binding.helpTouch.setOnTouchListener { v, event ->
            binding.helpTouch.isGone = true
            true
        }


        // Returns to the editing form and immediately reopens the image picker with the hug-one
        // action.
        binding.tvToReset.setOnClickListener {
            vm.updateState(0)
            clickUploadResources("image", PhotoIntoVideoPickHugOneAction(this))
        }

        binding.ivHome.setOnClickListener {
            finishAnimation()
        }

        binding.tvToLibrary.setOnClickListener {
            // CLEAR_TOP together with SINGLE_TOP reuses an existing DvMainActivity instance in the
            // task and hands it the "library" extra instead of stacking a new copy; this page then
            // finishes.
            val intent = Intent(this, DvMainActivity::class.java)
            intent.putExtra("type", "library")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }

        binding.ivCloseVideo.setOnClickListener {
            StatisticsUtil.event(this, "AI_RLO", mapOf("AI_RLO" to "AI_RLO_alter_V"))
            // Hides the preview and clears both video paths; the empty value sent to playVm is the
            // case its observer ignores, and state 0 restores the form.
            binding.player.isGone = true
            binding.ivCloseVideo.isGone = true
            binding.ivToselectVideo.isVisible = true
            binding.ivSelected1.isGone = true
            playVm.updateVideoPath("")
            vm.setVideoPath("")
            vm.updateState(0)
        }

        binding.ivClosePhoto.setOnClickListener {
            StatisticsUtil.event(this, "AI_RLO", mapOf("AI_RLO" to "AI_RLO_alter_P"))
            // Clears the chosen photo by setting an empty path.
            vm.setImagePath("")
        }


        binding.ivToselectVideo.setOnClickListener {
            StatisticsUtil.event(this, "AI_RLO", mapOf("AI_RLO" to "AI_RLO_upload_V"))
            clickUploadResources("video", PhotoIntoVideoPickVideoAction(this))
        }

        binding.ivToselectPhoto.setOnClickListener {
            StatisticsUtil.event(this, "AI_RLO", mapOf("AI_RLO" to "AI_RLO_upload_P"))
            clickUploadResources("image", PhotoIntoVideoPickPictureAction(this))
        }

        // The icon starts from the persisted mute flag so it matches the player volume set in
        // initBanner.
        binding.ivSound.setImageResource(
            if(isMuted) R.drawable.soundOff else R.drawable.soundOn
        )

        binding.ivSound.setOnClickListener {
            isMuted = !isMuted
            UserManager.setMuted(isMuted)
            exoPlayer?.volume = if(isMuted) 0f else 1f
            binding.ivSound.setImageResource(
                if(isMuted) R.drawable.soundOff else R.drawable.soundOn
            )
        }

        binding.btnDecrease.setOnClickListener {
            // Bounds are checked here as well as by the enabled flags, so a tap that arrives
            // before the observer updates cannot push the count outside 1 to 2.
            if (vm.taskCounter.get() > MIN_NUMBER) {
                vm.decrementTaskCount()
            }
        }

        binding.btnIncrease.setOnClickListener {
            if (vm.taskCounter.get() < MAX_NUMBER) {
                vm.increaseTaskCount()
            }
        }

        binding.vGenerate.setOnClickListener {
            // Unlike requestNotificationCB, this path neither sets state 1 nor animates the coins,
            // and it passes the video path without a cast.
            lifecycleScope.launch {
                vm.generateByVideoAndPhoto(vm.selectedImage.get() as String, playVm.currentPath.get(), true,featureId = featureId)
            }
        }

        binding.ivBack.setOnClickListener {
            dealBack()
        }

        // showLoading does nothing when there is no network, so an offline start shows no spinner.
        showLoading()

        // 输入框位置监听

        // 使用 ViewTreeObserver 监听键盘变化和输入框位置
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.root.height
            // Keyboard height is estimated as the root height minus the bottom of the visible
            // window frame.
            val keyboardHeight = screenHeight - r.bottom

            // 判断键盘是否显示（键盘高度大于屏幕高度的15%）
            val isKeyboardShowing = keyboardHeight > screenHeight * 0.15

            if (isKeyboardShowing) {
                // 获取 etPrompt 的位置与尺寸
                val location = IntArray(2)
                binding.etPrompt.getLocationOnScreen(location)
                val etPromptBottom = location[1] + binding.etPrompt.height
                // Example: root height 2000 and visible bottom 1200 give a keyboard of 800, above
                // the 15% threshold of 300; if the prompt's bottom edge is at 1300, shift is 100
                // and the root moves up by 110. When the field is already above the keyboard,
                // shift is clamped to 0 and the root still moves up by 10.
                val shift = (etPromptBottom - r.bottom).coerceAtLeast(0)  // 超出可视区域的像素
                // 界面向上移动 (多加一点点余量)
                binding.root.animate().translationY((-(shift + 10)).toFloat()).setDuration(200).start()
            } else {
                // 键盘收起，界面恢复原位
                binding.root.animate().translationY(0f).setDuration(200).start()
            }
        }


        binding.root.setOnClickListener {
            // Focus is read before clearFocus so the EditText that had it can still supply its
            // window token for hiding the keyboard.
            val currentFocus = this.currentFocus
            currentFocus?.clearFocus()

            if (currentFocus is EditText) {
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
        }

        // Trimmer results started through startForResult arrive here: the trimmed video goes to the
        // player's path, which the observer above hands to the view model.
        startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    // Cancelled trims and results with no data are ignored; otherwise the trimmed
                    // file path goes to playVm, whose observer shows it and passes it to vm.
                    val data: Intent? = result.data
                    if (data != null) {
                        lifecycleScope.launch {
                            playVm.updateVideoPath(TrimHelper.getPath(data))
                        }
                    }
                }
            }
    }

    private fun initBanner() {

        // Missing extras become an empty list and an empty thumbnail; with no first URL the method
        // returns before a player or lifecycle observer is created.
        val bannerList: List<String> = intent.getStringArrayListExtra(bannerKey) ?: ArrayList<String>()
        val thumbnail = intent.getStringExtra(thumbnailKey) ?: ""
        Glide.with(this)
            .load(thumbnail)
            .into(binding.ivThumb)

        val url1 = bannerList.getOrNull(0) ?: return

        lifecycleScope.launch {
            // 初始化 ExoPlayer
            if (exoPlayer == null) {
                // The null check creates the player and adds the lifecycle observer only once for
                // this activity.
                exoPlayer = ExoPlayer.Builder(this@PhotoIntoVideoActivity)
                    .setMediaSourceFactory(createMediaSourceFactory())
                    .build()

                lifecycle.addObserver(playerObserver)

                exoPlayer?.apply {
                    playWhenReady = true
                    repeatMode = Player.REPEAT_MODE_ALL
                    binding.banner2.player = this
                    volume = if(isMuted) 0f else 1f
                    addListener(object : Player.Listener {
                        override fun onPlayerError(error: PlaybackException) {
                            // On a missing file, this listener stops playback, empties the
                            // playlist and prepares again with no media.
                            if (error.errorCode == PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND) {
                                // 文件不存在，清空媒体后重新准备
                                stop()
                                clearMediaItems()
                                exoPlayer?.prepare()
                            }
                        }
                    })
                }
            }

            // 延迟启动播放，等待转场动画完成
            delay(400)
            exoPlayer?.apply {
                setMediaItem(MediaItem.fromUri(url1))
                prepare()
                addListener(object : Player.Listener {
                    override fun onPlayerError(error: PlaybackException) {
                        if (error.errorCode == PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND) {
                            stop()
                            clearMediaItems()
                            AppLogger.log(TAG, "onPlayerError: $url1")
                        }
                    }

                })
                play()
            }
        }
    }

    fun releasePlayer() {
        // Detaches the lifecycle observer before releasing, then drops the reference so the safe
        // calls elsewhere skip the released player.
        exoPlayer?.apply {
            lifecycle.removeObserver(playerObserver)
            stop()
            release()
        }
        exoPlayer = null
    }

    /**
     * Both callbacks return false, which lets Glide go on to set the drawable or the error
     * placeholder on the view as usual.
     */
    fun loadWebP(iv: ImageView, path: String) {
        Glide.with(this)
            .load(path)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean,
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    return false
                }
            })
            .into(iv)
    }

    /**
     * Same as the path overload but loads a resource id; the listener again returns false and
     * leaves the image handling to Glide.
     */
    fun loadWebP(iv: ImageView, id: Int) {
        Glide.with(this)
            .load(id)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean,
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    return false
                }
            })
            .into(iv)
    }

    override fun isCreatePage(): Boolean {
        return true
    }



    /**
     * Returns early when offline, so the spinner is never shown without a connection.
     */
    override fun showLoading() {
        if (!NetworkState.isConnected()) {
            return
        }
        binding.ltLoading.visibility = View.VISIBLE
        binding.ltLoading.playAnimation()
    }

    override fun hideLoading() {
        binding.ltLoading.cancelAnimation()
        binding.ltLoading.visibility = View.GONE
    }

    /**
     * Both dialogs are lazy, so dismissing one that was never shown first creates it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        guideDialog.dismiss()
        leaveDialog.dismiss()
    }

    fun finishAnimation() {
        // Without the enter animation the page just finishes; otherwise the toolbar is hidden and
        // ivThumb is shown so the return transition has its shared view.
        if (!myAnimationFlag) {
            finish()
        } else {
            binding.toolbar.isGone = true
            binding.ivThumb.isVisible = true
            finishAfterTransition()
        }
    }

    override fun onResume() {
        // Both refresh calls run on every resume, for example after returning from the purchase
        // page.
        super.onResume()
        mainVM.refreshAll()
        mainVM.refresh()
    }

    override fun onStop() {
        // The transition state is saved before the base onStop runs.
        transitionTargetManager?.saveState()
        super.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 拦截系统返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealBack()
            return true
        }

        // 其他按键继续交给系统默认处理
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The confirm action leaves through finishAnimation, so the exit transition still runs.
     */
    private val leaveDialog: SureLeaveDialog by lazy {
        SureLeaveDialog(this) {
            finishAnimation()
        }
    }

    /**
     * Failure panel: hides the banner and the form, stops progress and shows the failed icon with
     * red result text. For users without VIP it also calls UserManager.videoFreeReduce.
     */
    private fun showFail() {
        mBinding.banner2.isGone = true
        binding.indicator.isGone = true
        binding.vTouch.isGone = true
        vm.stopProgress()
        binding.tvProgress.isGone = true
        binding.vGray.isVisible = true
        binding.lyEditing.isGone = true
        binding.lySuccess.isVisible = true
        mBinding.ivFailed.isVisible = true
        mBinding.lottieLoading.isGone = true
        mBinding.lottieLoading.cancelAnimation()
        mBinding.tvResult.isVisible = true
        mBinding.tvResult.text = getString(R.string.generateFailed)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.failed))
        mBinding.ivResult.isVisible = true
        if(UserManager.isVip().not()){
            UserManager.videoFreeReduce()
        }
    }

    /**
     * Success panel: like showFail, but with a looping success animation and success-colored text,
     * and with no change to the free count.
     */
    private fun showSuccess() {
        mBinding.banner2.isGone = true
        binding.indicator.isGone = true
        binding.vTouch.isGone = true
        binding.vGray.isVisible = true
        binding.lyEditing.isGone = true
        binding.lySuccess.isVisible = true
        mBinding.ivFailed.isGone = true
        binding.tvProgress.isGone = true
        vm.stopProgress()
        mBinding.lottieLoading.isVisible = true
        mBinding.lottieLoading.setAnimation("anim/generate_success.json")
        mBinding.lottieLoading.repeatCount = ValueAnimator.INFINITE
        mBinding.lottieLoading.playAnimation()
        mBinding.tvResult.isVisible = true
        mBinding.tvResult.text = getString(R.string.success)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.success))
    }


    private fun dealBack() {
        // Order matters: the help overlay is closed first, then a page in state 6 goes back to the
        // form without leaving, then a page with any chosen photo or video asks for confirmation;
        // only an empty page finishes directly.
        if (binding.helpTouch.isVisible) {
            binding.helpTouch.isGone = true
            return
        }
        //如果点击返回按钮点击的是显示成功按钮那么就会返回到最初状态
        if (vm.state.get() == 6) {
            vm.updateState(0)
        } else if (vm.selectedImage.get().isNotEmpty() || vm.selectedVideo.get()
                .isNotEmpty()
        ) {
            leaveDialog.show()
        } else {
            finishAnimation()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop is handled; the output URI is turned into a file, and its
        // absolute path becomes the selected photo. A missing output or file is ignored.
        if (requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK) {
            data ?: return
            val result = UCrop.getOutput(data)
            AppLogger.log("CreateFaceVideoActivity", "onActivityResult: result = $result")
            result?.let {
                val file = FileUtils.getFile(it)
                file?.let { f ->
                    vm.setImagePath(f.absolutePath)
                }
            }
        }
    }

    private fun ffmpegGetLastFrame(videoPath: String): Bitmap? {
        // Seeks to one second before the end of the input and writes a single image to a fixed
        // cache file, overwriting any earlier one; if the command fails, the method returns null
        // rather than a stale bitmap.
        val out = File(cacheDir, "last.png").absolutePath
        val cmd = arrayOf("-sseof", "-1", "-i", videoPath, "-update", "1", "-q:v", "1", out, "-y")
        val session = FFmpegKit.executeWithArguments(cmd)
        if (ReturnCode.isSuccess(session.returnCode)) {
            return BitmapFactory.decodeFile(out)
        }
        return null
    }

    private fun loadVideoThumbnail(videoPath: String) {
        // The frame is extracted on the IO dispatcher and the result applied back in the lifecycle
        // scope; resource 0 clears the preview when no frame could be obtained.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                    mediaMetadataRetriever.setDataSource(videoPath)
                    // Tries the sync frame nearest to time 0 first; only a null frame falls back
                    // to the FFmpeg last-frame extraction, while any exception yields null. The
                    // retriever is released in finally on every path.
                    var bitmap = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    if (bitmap == null){
                        bitmap = ffmpegGetLastFrame(videoPath)
                        AppLogger.log(TAG, "bitmap = $bitmap")
                    }
                    bitmap
                }catch (e: Exception) {
                    null
                } finally {
                    mediaMetadataRetriever.release()
                }
            }
            if (result != null) {
                binding.player.setImageBitmap(result)
            } else {
                binding.player.setImageResource(0)
            }
        }
    }

    // 视频路径非空且时长检查都通过时才允许上传
    private suspend fun videoCanUpload(videoPath: String): Boolean {
        // Milliseconds become whole seconds by integer division, so 2500 ms gives 2 and passes,
        // while 800 ms gives 0 and fails; an unreadable file gives null, which also becomes 0.
        val durationSeconds = getVideoDuration(videoPath)?.let { it / 1000 } ?: 0L
        val flagFile = true
        val flagDuration1 = withContext(Dispatchers.IO) { durationSeconds > 0 }
        val flagDuration2 = withContext(Dispatchers.IO) { durationSeconds >= 0 }
        return videoPath.isNotBlank() && flagFile && flagDuration1 && flagDuration2
    }

    /**
     * Returns the duration in milliseconds from the container metadata, or null when the file is
     * missing or unreadable, the key is absent, the value is not numeric or the retriever throws.
     */
    fun getVideoDuration(filePath: String): Long? {
        val file = File(filePath)
        if (!file.exists() || !file.canRead()) {
            return null
        }
        var duration: Long? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            val value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            if (value != null) {
                duration = value.toLongOrNull()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return duration
    }

    /**
     * EventBus matches handlers by the raw event class, so both AiVideoMsgEvent handlers receive
     * every such event; the check on the payload type keeps only the events carrying VideoInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiVideoMsgEvent<VideoInfo>) {
        if ((event as AiVideoMsgEvent<*>).data !is VideoInfo) return
        val cropOptions = TrimOptions()
        val video = event.data.run {
            MyVideoBean(path, name, duration, size)
        }
        val uri = Uri.fromFile(File(video.path))
        val size = VideoUtils.getVideoSize(this, uri)
        // When the size cannot be read, 1000x1000 is assumed, which takes the plain trim. A
        // 1280x720 video also trims plainly, while a 1920x1080 one has a side of at least 1500 and
        // trims with TrimOptions.
        val width = size.getOrNull(0) ?: 1000
        val height = size.getOrNull(1) ?: 1000
        if (width < 1500 && height < 1500) {
            TrimHelper.create(uri.toString()).start(this, startForResult)
        } else {
            TrimHelper.create(uri.toString()).options(cropOptions).start(this, startForResult)
        }
    }

    /**
     * Logs the picker result and takes the photo path only when the event reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {
        AppLogger.log(TAG, "onMessageEvent: event = $event")
        AppLogger.log(TAG, "onMessageEvent: event.data.uri = ${event.data()}")

        if (event.isSuccess) {
            vm.setImagePath(event.data().path)
        }
    }

    /**
     * Same trimming flow as the VideoInfo handler, for video results that arrive as a Picture
     * payload; the size check filters out the other AiVideoMsgEvent payloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoMessageEvent(event: AiVideoMsgEvent<Picture>) {
        if ((event as AiVideoMsgEvent<*>).data !is Picture) return
        val path = event.data.path
        AppLogger.log(TAG, "onMessageEvent: event =$event,path = $path")
        val cropOptions = TrimOptions()
        val video = event.data.run {
            MyVideoBean(path, name, duration, size.toLong())
        }
        val uri = Uri.fromFile(File(video.path))
        val size = VideoUtils.getVideoSize(this, uri)
        val width = size.getOrNull(0) ?: 1000
        val height = size.getOrNull(1) ?: 1000
        if (width < 1500 && height < 1500) {
            TrimHelper.create(uri.toString()).start(this, startForResult)
        } else {
            TrimHelper.create(uri.toString()).options(cropOptions).start(this, startForResult)
        }
    }

}

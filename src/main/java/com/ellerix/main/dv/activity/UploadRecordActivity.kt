/*
 * Runs a screen where the user supplies one cropped image and one audio clip, then spends coins to
 * request a lip-sync video and watches the result. Images arrive as an EventBus photo event, go
 * through UCrop and come back in onActivityResult. Audio comes from recording, from an audio file
 * converted to MP3, or from a video that is trimmed and then run through two FFmpeg passes. The
 * shared CreateLipSyncVideoViewModel holds the image path, the audio path and an integer state.
 * Observers on those values switch the layout between editing, generating, success and failure,
 * and a MediaPlayer preview supplies the duration that sets the coin price.
 */
package com.ellerix.main.dv.activity

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ellerix.main.databinding.ActivityUploadRecordBinding
import com.ellerix.main.dv.adapter.VideoBannerAdapter
import com.ellerix.main.dv.bean.BannerData
import com.ellerix.main.dv.bean.MyVideoBean
import com.ellerix.main.dv.dialog.LipSyncFailedDialog
import com.ellerix.main.dv.dialog.LipSyncGuideDialog
import com.ellerix.main.dv.dialog.RecordAudioDialog
import com.ellerix.main.model.UserManager
import com.kelin.photoselector.model.Picture
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import app.util3.NumberAnimator
import app.config.AppConfig
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.ui.SureLeaveDialog
import com.ellerix.main.R
import app.event.AiAudioMsgEvent
import app.event.AiMsgEvent
import app.event.AiVideoMsgEvent
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import files.FileUtils
import app.util5.StatisticsUtil
import trim.TrimHelper
import trim.TrimOptions
import trim.VideoUtils
import app.dv.viewmodel.CreateLipSyncVideoViewModel
import app.dv.viewmodel.DvMainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The view model is the single source for the chosen image, the chosen audio and the generation
 * state. This class reads them through the get() calls and changes them only through the update
 * methods, so every UI change follows from an observer in setObserve.
 */
class UploadRecordActivity : BasicActivity<ActivityUploadRecordBinding>() {

    /**
     * Set from the intent extra in initView. generate reads the extra again instead of using this
     * field.
     */
    var config: PageConfigBean? = null
    /**
     * Latest balance, copied from the UserManager coin observer. The generate click compares it
     * with the price.
     */
    var coin: Long = 0L
    var isTry: Boolean = false
    /**
     * Length of the prepared audio in milliseconds, written by the MediaPlayer onPrepared
     * listener. It stays 0 until the first clip is prepared.
     */
    private var duration: Long = 0L
    internal val tipDialog: LipSyncGuideDialog by lazy {
        LipSyncGuideDialog(this)
    }

    internal val vm: CreateLipSyncVideoViewModel by lazy {
        ViewModelProvider(this)[CreateLipSyncVideoViewModel::class.java]
    }

    private val recordDialog: RecordAudioDialog by lazy {
        RecordAudioDialog(this)
    }

    companion object {
        private const val TAG = "UploadRecordActivity"
        /**
         * Packs the page config, the universe type flag, the feature id and the config's banner
         * URLs as a string list. initView and initBanner read them back under the same keys.
         */
        fun openUploadAudio(context: Context, pageConfigBean: PageConfigBean, featureId: Int) {
            val intent = Intent(context, UploadRecordActivity::class.java)
            AppLogger.log(TAG, "openUploadAudio: pageConfigBean = $pageConfigBean")
            intent.putExtra(pageConfigKey, pageConfigBean)
            intent.putExtra(
                CreateHugVideoActivity.typeKey,
                CreateHugVideoActivity.typeUniverse
            )
            intent.putExtra(featureIdKey, featureId)
            intent.putStringArrayListExtra(bannerKey, ArrayList(pageConfigBean.banners))
            context.startActivity(intent)
        }

        const val featureIdKey = "featureIdKey"
        private const val pageConfigKey = "pageConfigKey"
        const val REQUEST_RECORD_AUDIO_PERMISSION = 1001
        val bannerKey = "bannerKey"
    }

    private val permissions = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    override fun getViewBinding(): ActivityUploadRecordBinding {
        return ActivityUploadRecordBinding.inflate(layoutInflater)
    }

    /**
     * Only asks for the permission. The grant result comes back in onRequestPermissionsResult.
     */
    private fun checkAndRequestPermissions() {
        requestPermissions(permissions, REQUEST_RECORD_AUDIO_PERMISSION)
    }

    /**
     * Null until initView registers it. onVideoMessageEvent hands it to TrimHelper, and the
     * trimmed video comes back through the callback defined in initView.
     */
    var startForResult: ActivityResultLauncher<Intent>? = null

    /**
     * Holds the preview player, or null after delete or destroy. initAudio creates a new one when
     * it finds null.
     */
    private var mediaPlayerRF = AtomicReference<MediaPlayer>()

    /**
     * Fixed cache path used as the MP3 output for every conversion, so each new clip overwrites
     * the last one.
     */
    private val audioMp3FileName: String by lazy {
        val audioMp3 = File(cacheDir, "temp.mp3")
        audioMp3.absolutePath
    }

    /**
     * Fixed cache path for the intermediate WAV from video extraction. It is deleted once the MP3
     * exists.
     */
    private val audioFileName: String by lazy {
        val audio = File(cacheDir, "temp.wav")
        audio.absolutePath
    }

    private val extraFailedDialog: LipSyncFailedDialog by lazy {
        LipSyncFailedDialog(this)
    }

    private val mainVM: DvMainViewModel by lazy {
        DvMainViewModel.getInstance()
    }

    private val bannerVideos: MutableList<BannerData> = mutableListOf()
    private val adapter: VideoBannerAdapter by lazy {
        VideoBannerAdapter(bannerVideos, lifecycle)
    }

    /**
     * The dialog's callback finishes the activity, so leaving only happens after the user
     * confirms.
     */
    private val leaveDialog: SureLeaveDialog by lazy {
        SureLeaveDialog(this) {
            finish()
        }
    }

    /**
     * Back from the generating screen (state 6) returns to editing instead of leaving. Otherwise
     * the activity closes at once only when there is no image, no audio and no audio has been
     * picked. In every other case the user must confirm in leaveDialog.
     */
    private fun dealBack() {
        if (vm.state.get() == 6) {
            vm.updateState(0)
            return
        }
        val image1 = vm.uploadImage1.get()
        if (image1.length <= 0) {
            val audioRF = vm.audioPath.get()
            if (audioRF.length <= 0) {
                // transToMp3Flag is set by onAudioMessageEvent and nothing in this class clears
                // it, so after any audio pick, back always asks for confirmation.
                if (!transToMp3Flag.get()) {
                    finish()
                    return
                }
            }
        }
        leaveDialog.show()
    }

    /**
     * The player and its listeners are created only once. Every call sets the current vm.audioPath
     * as the source and prepares it asynchronously. Duration and price are updated only when
     * onPrepared fires.
     */
    private fun initAudio() {
        try {
            if (mediaPlayerRF.get() == null) {
                mediaPlayerRF.set(MediaPlayer())
                mediaPlayerRF.get()?.apply {
                    setOnPreparedListener {
                        if (it != null) {
                            // This local value shadows the field. The field is assigned from it
                            // two lines below.
                            val duration = it.duration  //时长 毫秒
                            AppLogger.log(TAG, "initAudio: duration = $it")
                            binding.tvDuration.text =
                                "${formatToTimeString(calculateSeconds(duration.toLong()))}s"
                            this@UploadRecordActivity.duration = duration.toLong()
                            calculateCoinAndShow()
                        }
                    }
                    // When playback ends, the play icon and the animation size are reset, matching
                    // what the pause branch of the play button does.
                    setOnCompletionListener {
                        Glide.with(this@UploadRecordActivity)
                            .load(R.drawable.ic_play)
                            .into(binding.ivPlay)
                        binding.lavAudio.cancelAnimation()
                        toAnimationNormal()
                    }
                }
            }

            val mediaPlayer = mediaPlayerRF.get()
            AppLogger.log(TAG, "vm audioRF = ${vm.audioPath.get().toString()}")
            // reset returns the player to the idle state, which setDataSource requires, so the
            // same player can load a new path on every call.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(vm.audioPath.get())
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure to load the file clears the audio path. The audio observer then hides
            // the player row and shows the source buttons again.
            vm.updateAudio("")
        }
    }

    /**
     * Zero-pads to at least two digits: 7 becomes "07", and 125 stays "125".
     */
    private fun formatToTimeString(milliseconds: Long): String {
        return String.format("%02d", milliseconds)
    }

    /**
     * Price is the rounded-up seconds times AppConfig.getHedraV3Price(). For example, 12 300 ms
     * counts as 13 seconds, so the price is 13 × coinPerSecond.
     */
    private fun calculateCoinAndShow() {
        binding.ivCoin.visibility = View.VISIBLE
        val duration = calculateSeconds(duration)
        val coin = duration * AppConfig.getHedraV3Price()
        binding.tvGenerate.text = "${getString(R.string.coinPrefix)} $coin"
    }

    /**
     * Shows the price prefix without a number while no audio has been prepared.
     */
    private fun hideCoinImage() {
        binding.ivCoin.visibility = View.GONE
        binding.tvGenerate.text = "${getString(R.string.coinPrefix)}"
    }

    override fun initView() {
        hideCoinImage()
        binding.ivSound.setImageResource(if (UserManager.isMuted()) R.drawable.ic_sound_off else R.drawable.ic_sound_on)
        // Applies the flipped mute flag to every banner item and redraws them all. The icon is
        // then chosen from UserManager.isMuted() again.
        binding.ivSound.setOnClickListener {
            val muted = !UserManager.isMuted()
            bannerVideos.forEach { it.muted = muted }
            adapter.notifyDataSetChanged()
            binding.ivSound.setImageResource(if (UserManager.isMuted()) R.drawable.ic_sound_off else R.drawable.ic_sound_on)
        }
        featureId = intent.getIntExtra(featureIdKey, 0)
        // Without a PageConfigBean extra, setup stops here. The banner, the observers, the
        // EventBus registration and all the click handlers below are never wired.
        val fromIntent = intent.getParcelableExtra<PageConfigBean>(pageConfigKey) ?: return
        config = fromIntent
        AppLogger.log(TAG, "initView: config = $config")
        StatisticsUtil.event(this, "Upload_view")
        binding.tvTitle.text = config?.title
        showGuide()
        initBanner()
        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this, -1, "fromClickCoins", "custom_audio")
        }
        setTranslucentStatus()
        setObserve()
        EventBus.getDefault().register(this)
        startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    // The result Intent carries the trimmed file. It is turned into WAV, then into
                    // MP3, and only then becomes the audio path.
                    lifecycleScope.launch(Dispatchers.Main) {
                        val myVideoBean = File(TrimHelper.getPath(data))
                        //视频拿到了 开始提取音频
                        extraAudio(myVideoBean.path, audioFileName) {
                            transToMp3(audioFileName, audioMp3FileName) {
                                // Only the MP3 is kept. The WAV would otherwise stay in the cache
                                // until the next extraction deletes it.
                                val audioFile = File(audioFileName)
                                if (audioFile.exists()) {
                                    audioFile.delete()
                                }
                                // updateAudio runs on the main thread, and that triggers the audio
                                // observer and initAudio.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    hideLoading()
                                    vm.updateAudio(audioMp3FileName)
                                }
                            }
                        }
                    }
                }

            }
        }
        binding.tvUpload.setOnClickListener {
            StatisticsUtil.event(this, "Upload_photo")
            clickUploadResources("image") {

            }
        }
        binding.tvNote.text = "${getString(R.string.note)}:"
        binding.ivClose.setOnClickListener {
            vm.updateImage("")
        }

        binding.tvRecordAudio.setOnClickListener {
            StatisticsUtil.event(this, "Upload_audio", mapOf("Upload_audio" to "record"))
            // With permission the dialog opens directly. Without it, the request is made, and the
            // user has to tap again after granting.
            if (hasAudioRecordingPermission(this)) {
                recordDialog.show()
            } else {
                checkAndRequestPermissions()
            }
        }
        binding.tvExtraAudio.setOnClickListener {
            StatisticsUtil.event(this, "Upload_audio", mapOf("Upload_audio" to "video"))
            clickUploadResources("video") {
            }
        }
        binding.tvSelect.setOnClickListener {
            StatisticsUtil.event(this, "Upload_audio", mapOf("Upload_audio" to "mp3"))
            clickUploadResources("audio") {

            }
        }


        // Releasing and nulling the player means the next initAudio builds a fresh player with new
        // listeners.
        binding.ivDelete.setOnClickListener {
            mediaPlayerRF.get()?.stop()
            mediaPlayerRF.get()?.release()
            mediaPlayerRF.set(null)
            vm.updateAudio("")
        }

        // A null player counts as not playing, so the else branch runs, and start on a null player
        // does nothing.
        binding.ivPlay.setOnClickListener {
            val playing = mediaPlayerRF.get()?.isPlaying
            if (playing != null && playing) {
                mediaPlayerRF.get()?.pause()
                Glide.with(this)
                    .load(R.drawable.ic_play)
                    .into(binding.ivPlay)
                binding.lavAudio.cancelAnimation()
                toAnimationNormal()
            } else {
                mediaPlayerRF.get()?.start()
                Glide.with(this)
                    .load(R.drawable.ic_pause)
                    .into(binding.ivPlay)
                binding.lavAudio.playAnimation()
                toAnimationBig()
            }
        }

        binding.tvGuide.setOnClickListener {
            tipDialog.setOnDismissListener {

            }
            tipDialog.show()
        }

        // The checks run in order (image first, then audio), so only the first missing item is
        // reported.
        binding.vGenerate.setOnClickListener {
            val image1 = vm.uploadImage1.get()
            if (image1.isEmpty()) {
                toast(getString(R.string.selectImageFirst))
                return@setOnClickListener
            }

            val audioRF = vm.audioPath.get()
            if (audioRF.isEmpty()) {
                toast(getString(R.string.selectAudioFirst))
                return@setOnClickListener
            }


            //通过duration计算出时长
            val second = calculateSeconds(duration)
            val needCoin = second * AppConfig.getHedraV3Price()
            // Buckets the length for statistics. The first match wins, so 60 s gives "3", 61 to
            // 120 s give "4", and 0 s or anything over 120 s gives "5". For example, 45 s gives
            // "3".
            val page = when (second) {
                in 1..10 -> {
                    "1"
                }

                in 11..30 -> {
                    "2"
                }

                in 31..60 -> {
                    "3"
                }

                in 60..120 -> {
                    "4"
                }

                else -> {
                    "5"
                }
            }
            // With a balance of 500 and a 13 s clip at 10 coins per second, the cost is 130, so
            // the counter animates from 500 to 370 and generation starts. Below the cost, the
            // purchase page opens instead.
            if (coin >= needCoin) {
                StatisticsUtil.event(
                    this,
                    "Upload_audio_length",
                    mapOf("Upload_audio_length" to page)
                )
                NumberAnimator.animate(
                    binding.tvCoin,
                    coin.toInt(),
                    (coin - needCoin).toInt()
                )
                isTry = false
                uploadAndGenerate()
            } else {
                BuyProductActivity.openBuyActivity(
                    this,
                    from = "fromGenerate",
                    featureName = config?.title ?: "custom_audio"
                )
            }
        }

        binding.ivBack.setOnClickListener {
            dealBack()
        }

        // Clears the image and returns the layout to editing. The chosen audio is kept.
        binding.tvToReset.setOnClickListener {
            vm.updateImage("")
            vm.updateState(0)
            selectorUtil.reset()
        }

        binding.ivHome.setOnClickListener {
            val intent = Intent(this, DvMainActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing DvMainActivity and clears the
            // activities above it instead of stacking a new copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }

        binding.tvToLibrary.setOnClickListener {
            val intent = Intent(this, DvMainActivity::class.java)
            // Same navigation as home, plus an extra that asks DvMainActivity for its library tab.
            intent.putExtra("type", "library")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }
    }


    fun hasAudioRecordingPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Builds banner items from the URL list passed in the intent. A missing or empty list hides
     * the banner, and blank entries are skipped.
     */
    private fun initBanner() {
        var list = intent.getStringArrayListExtra(bannerKey)
        if (list == null) {
            list = arrayListOf()
        }
        if (list.isEmpty()) {
            binding.banner.visibility = View.GONE
            return
        }
        list.forEach {
            if (!it.isNullOrEmpty()) {
                bannerVideos.add(BannerData(it, ""))
            }
        }
        // Each page stays up for 4 120 ms. The lifecycle observer lets the banner follow this
        // activity's lifecycle.
        mBinding.banner.setAdapter(adapter)
            .setLoopTime(4120L)
            .addBannerLifecycleObserver(this)
        //设置指示器
        mBinding.banner.setIndicator(mBinding.indicator,false)
    }

    /**
     * extractAudio
     *
     * @param inputPath String
     * @param outputPath String
     * @param cb Function1<Boolean, Unit>
     */
    private fun extraAudio(inputPath: String, outputPath: String, cb: (Boolean) -> Unit) {
        // -vn drops video, and the audio is written as 16-bit little-endian PCM at 44 100 Hz. The
        // input path is quoted but the output path is not.
        val command = "-i '$inputPath' -vn -acodec pcm_s16le -ar 44100 -y $outputPath"
        val file = File(outputPath)
        // Any old WAV is removed first, although -y would also overwrite it.
        if (file.exists()) file.delete()
        AppLogger.log(TAG, "extractAudio: command = $command")
        // The completion callback runs on an FFmpeg thread, so cb is sent back through
        // lifecycleScope, which uses the main dispatcher by default.
        FFmpegKit.executeAsync(command) {
            lifecycleScope.launch {
                cb.invoke(true)
            }
        }
    }

    private fun transToMp3(inputPath: String, outputPath: String, cb: (Boolean) -> Unit) {
        // This string is used only for logging. The actual run passes separate arguments, so paths
        // with spaces need no quoting.
        val command = "-i '$inputPath' -acodec libmp3lame -b:a 128k -ar 48000 $outputPath -y"
        AppLogger.log(TAG, "transToMp3: command = $command")
        FFmpegKit.executeWithArgumentsAsync(
            arrayOf("-i", inputPath, "-acodec", "libmp3lame", "-b:a", "128k", "-ar", "48000", outputPath, "-y")
        ) { session ->
            lifecycleScope.launch {
                // Only this conversion reports success from the session's return code.
                cb.invoke(ReturnCode.isSuccess(session.returnCode))
            }
        }
    }

    private fun setObserve() {

        vm.progressLiveData.observe(this) {
            binding.tvProgress.text = "$it%"
        }

        // An empty path means no audio is chosen, and the three source buttons are shown again. A
        // non-empty path starts initAudio, which reads vm.audioPath rather than the emitted value.
        vm.audioPathLiveData.observe(this) {
            if (it.isEmpty()) {
                hideCoinImage()
                binding.lyAudioInfo.visibility = View.GONE
                binding.tvRecordAudio.visibility = View.VISIBLE
                binding.tvExtraAudio.visibility = View.VISIBLE
                binding.tvSelect.visibility = View.VISIBLE
                binding.lavAudio.cancelAnimation()
                toAnimationNormal()
                Glide.with(this@UploadRecordActivity)
                    .load(R.drawable.ic_play)
                    .into(binding.ivPlay)
            } else {
                initAudio()
                binding.lyAudioInfo.visibility = View.VISIBLE
                binding.tvRecordAudio.visibility = View.GONE
                binding.tvExtraAudio.visibility = View.GONE
                binding.tvSelect.visibility = View.GONE
            }

        }

        // The coin count decides the badge background: 999 has three digits and gets the small
        // one, while 1000 has four and gets the large one.
        UserManager.getCoinMLD().observe(this) {
            if (it.toString().length >= 4) {
                binding.tvCoin.background = resources.getDrawable(R.drawable.bg_coin_large)
            } else {
                binding.tvCoin.background = resources.getDrawable(R.drawable.bg_coin_small)
            }
            coin = it
            binding.tvCoin.text = it.toString()

        }

        // An empty path brings back the upload button and clears the preview. A non-empty path
        // hides the button and shows the close icon.
        vm.imageLiveData.observe(this) {
            if (it.isEmpty()) {
                binding.tvUpload.visibility = View.VISIBLE
                binding.iv1.setImageDrawable(null)
                binding.ivClose.visibility = View.GONE
            } else {
                binding.tvUpload.visibility = View.GONE
                binding.ivClose.visibility = View.VISIBLE
                // In state 20 the close icon is still shown, but the image is not loaded into iv1.
                if (vm.state.get()!= 20) {
                    // Caching is off, so the view always decodes the file's current bytes.
                    Glide.with(this)
                        .load(it)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.iv1)
                }

            }

        }

        // Maps each integer state to a layout. 0 is editing, 1 is busy with touches blocked by
        // vTouch, 6 is the generating screen, 8 is success, and 7, 13 and 14 are failure screens.
        // The other codes clear the busy UI and show a toast. Codes not listed change nothing.
        vm.stateLiveData.observe(this) {
            when (it) {

                0 -> {
                    mBinding.banner.visibility = View.VISIBLE
                    hideLoading()
                    vm.stopProgress()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                }

                1 -> {
                    showLoading()
                    binding.vTouch.visibility = View.VISIBLE
                }

                // States 2 and 4 always reduce the free video count. State 3 shows the same toast
                // without reducing it.
                2 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.stopProgress()
                    toast(getString(R.string.generateFailed))
                    UserManager.videoFreeReduce()
                }

                3 -> {
                    hideLoading()
                    vm.stopProgress()
                    binding.vTouch.visibility = View.GONE
                    toast(getString(R.string.generateFailed))
                }

                4 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.stopProgress()
                    toast(getString(R.string.generateFailed))
                    UserManager.videoFreeReduce()
                }

                5 -> {
                    hideLoading()
                    vm.stopProgress()
                    binding.tvProgress.visibility = View.GONE
                    binding.vTouch.visibility = View.GONE
                }

                // Switches to the result panel with the uploaded image, a looping generating
                // animation and the progress text. mainVM.refresh updates the shared main data.
                6 -> {
                    mBinding.banner.visibility =View.GONE
                    mainVM.refresh()
                    vm.stopProgress()
                    binding.vTouch.visibility = View.GONE
                    hideLoading()
                    Glide.with(this)
                        .load(vm.uploadImage1.get())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivResult)
                    binding.tvTitle.visibility = View.GONE
                    mBinding.ivFailed.visibility = View.GONE
                    binding.lyEditing.visibility = View.GONE
                    binding.lySuccess.visibility = View.VISIBLE
                    binding.ivHome.visibility = View.VISIBLE
                    binding.tvCoin.visibility = View.GONE
                    binding.tvProgress.visibility = View.VISIBLE
                    mBinding.lottieLoading.setAnimation("anim/generate_loading.json")
                    binding.lottieLoading.visibility = View.VISIBLE
                    mBinding.lottieLoading.repeatCount = ValueAnimator.INFINITE
                    binding.lottieLoading.playAnimation()
                    mBinding.tvResult.text = getString(R.string.generating)
                }

                7 -> {
                    showFail()
                }

                8 -> {
                    showSuccess()
                }

                9 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.stopProgress()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.generateFailedRetry))
                }

                10 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.stopProgress()
                    hideLoading()
                }

                11 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.stopProgress()
                    toast(getString(R.string.generateTimeout))
                    hideLoading()
                }

                12 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.stopProgress()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.generateError))
                }

                13 -> {
                    toast(getString(R.string.generateFailedRetry))
                    showFail()
                }

                14 -> {
                    toast(getString(R.string.generateError))
                    showFail()
                }
            }
        }


        // Job updates only move the screen out of state 6. A status of 1 gives success (8), and a
        // status of 2 maps error_code 1 to 13, 2 to 14 and any other value to 7. Each update is
        // also posted on EventBus, even when the state is not 6.
        vm.jobInfo.observe(this) {
            if (it == null) return@observe
            when (it.status) {
                1 -> {
                    if (vm.state.get() == 6) {
                        vm.updateState(8)
                    }
                    EventBus.getDefault().post(it)
                }

                2 -> {
                    if (vm.state.get() == 6) {
                        if (it.error_code == 1) {
                            vm.updateState(13)
                        } else if (it.error_code == 2) {
                            vm.updateState(14)
                        } else {
                            vm.updateState(7)
                        }
                    }
                    EventBus.getDefault().post(it)
                }
            }
        }
    }

    /**
     * Shares the result panel with the generating state, but swaps the animation for the failure
     * icon and red-coloured text.
     */
    private fun showFail() {
        mBinding.banner.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        vm.stopProgress()
        binding.tvProgress.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE
        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.VISIBLE
        mBinding.lottieLoading.visibility = View.GONE
        mBinding.lottieLoading.cancelAnimation()
        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.generateFailure)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.colorFail))
        mBinding.ivResult.visibility = View.VISIBLE
        // Unlike states 2 and 4, the free count here is reduced only for users who are not VIP.
        if (!UserManager.isVip()) {
            UserManager.videoFreeReduce()
        }
    }

    private fun showSuccess() {
        mBinding.banner.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE
        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        vm.stopProgress()
        mBinding.lottieLoading.visibility = View.VISIBLE
        mBinding.lottieLoading.setAnimation("anim/generate_success.json")
        mBinding.lottieLoading.repeatCount = ValueAnimator.INFINITE
        mBinding.lottieLoading.playAnimation()
        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.generateSuccess)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.colorSuccess))
    }

    /**
     * Two pages: the first highlights the upload button, and the second highlights the help view
     * with its hint above it.
     */
    private fun showGuide() {
        val createFaceVideoRadius =
            resources.getDimensionPixelOffset(R.dimen.guideRadius)
        // second page shows its hint layout above the highlighted view
        val helpOptions = HighlightOptions.Builder()
            .setRelativeGuide(RelativeGuide(R.layout.guide_help, Gravity.TOP))
            .build()
        // One show allowed under this label, with alwaysShow off, so the guide appears only the
        // first time.
        NewbieGuide.with(this)
            .setLabel("slip_sync_guide")
            .setShowCounts(1)
            .alwaysShow(false)
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(binding.tvUpload, HighLight.Shape.ROUND_RECTANGLE, createFaceVideoRadius)
                    .setLayoutRes(R.layout.guide_upload)
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLightWithOptions(
                        binding.vHelp,
                        HighLight.Shape.ROUND_RECTANGLE,
                        createFaceVideoRadius,
                        0,
                        helpOptions
                    )
            )
            .build()
            .show()


    }


    /**
     * Width and height run as two separate animators with the default duration. Each update writes
     * the layout params back so the view lays out again.
     */
    private fun startAniMate(
        startWidth: Int,
        startHeight: Int,
        endWidth: Int,
        endHeight: Int,
        view: View
    ) {
        val wAnimator = ValueAnimator.ofInt(startWidth, endWidth)
        wAnimator.addUpdateListener { animation ->
            val width = animation.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.width = width
            view.layoutParams = layoutParams
        }

        val hAnimator = ValueAnimator.ofInt(startHeight, endHeight)
        hAnimator.addUpdateListener { animation ->
            val height = animation.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = height
            view.layoutParams = layoutParams
        }

        wAnimator.start()
        hAnimator.start()
    }

    /**
     * Starts from the view's current measured size, so an animation that is interrupted continues
     * from wherever it stopped.
     */
    private fun toAnimationBig() {
        val wAfter = resources.getDimensionPixelOffset(R.dimen.lavBigWidth)
        val hAfter = resources.getDimensionPixelOffset(R.dimen.lavBigHeight)
        val wBefore = binding.lavAudio.width
        val hBefore = binding.lavAudio.height
        startAniMate(wBefore, hBefore, wAfter, hAfter, binding.lavAudio)
    }

    private fun toAnimationNormal() {
        val wAfter = resources.getDimensionPixelOffset(R.dimen.lavNormalWidth)
        val hAfter = resources.getDimensionPixelOffset(R.dimen.lavNormalHeight)
        val wBefore = binding.lavAudio.width
        val hBefore = binding.lavAudio.height
        startAniMate(wBefore, hBefore, wAfter, hAfter, binding.lavAudio)
    }

    var featureId:Int = 0
    /**
     * Marks that an audio file has been picked. dealBack reads it.
     */
    private val transToMp3Flag = AtomicBoolean(false)

    /**
     * The photo picker's result. A successful pick opens UCrop on the file, and the cropped result
     * returns in onActivityResult with request code 10232.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhotoMessageEvent(event: AiMsgEvent<Picture>) {
        AppLogger.log("CreateActivity", "onMessageEvent: event = $event")
        if (event.isSuccess) {
            val path = event.data.path
            val sourceUri = Uri.fromFile(File(path))
            val cacheDir = cacheDir
            // An eight-character UUID prefix keeps each crop output separate, even when the same
            // file is cropped again.
            val fileName: String = UUID.randomUUID().toString().substring(0, 8) + File(path).name
            val destinationUri = Uri.fromFile(File(cacheDir, fileName))
            val options: UCrop.Options = UCrop.Options()
            options.apply {
                setHideBottomControls(false)
                setFreeStyleCropEnabled(false)
                setShowCropFrame(true)
                setAllowedGestures(1, 0, 1)
                setShowCropGrid(false)
                // The first argument selects the default entry, here index 0, so cropping starts
                // at 1:1.
                setAspectRatioOptions(
                    0,
                    AspectRatio(null, 1f, 1f),
                    AspectRatio(null, 16f, 9f),
                    AspectRatio(null, 9f, 16f)
                )
                setToolbarTitle(getString(R.string.crop))
                setToolbarColor(getColor(R.color.toolbarColor))
                setStatusBarColor(getColor(R.color.colorSuccess))
                // Caps the cropped output at 4000 by 4000 pixels.
                withMaxResultSize(4000, 4000)
            }
            UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .start(this, 10232)
        }
    }

    /**
     * Reads the page config again from the intent and stops silently if it is missing. After that
     * it enters state 1 and starts three jobs in parallel.
     */
    private fun generate() {
        val config = intent.getParcelableExtra<PageConfigBean>(pageConfigKey) ?: return
        lifecycleScope.launch {
            showLoading()
            vm.updateState(1)
            val image1 = vm.uploadImage1.get()
            if (image1.isNullOrBlank()) return@launch
            val uuid = UUID.randomUUID().toString()
            val fileName = uuid.substring(0, 8)
            // The OSS upload and the two asset creations run concurrently. The ids are awaited
            // first, then the upload, so all three finish before the id check.
            val uploadOssJob = async { vm.uploadOss(image1) }
            val headerIdJob = async { vm.createAssets(fileName, "image", image1) }
            val audioIdJob = async { vm.createAssets(fileName, "audio", vm.audioPath.get()) }
            val imageId = headerIdJob.await()
            val audioId = audioIdJob.await()
            uploadOssJob.await()
            // An empty id from either asset marks the run as state 4, which the state observer
            // shows as a failure toast.
            if (imageId.isEmpty() || audioId.isEmpty()) {
                vm.updateState(4)
                return@launch
            }

            // The server gets the round-up seconds, the same value that set the price.
            vm.generateSlipSyncVideoNew(
                imageId,
                audioId,
                calculateSeconds(duration),
                config
            )


        }
    }

    /**
     * Ceiling division by 1000: 2 001 ms gives 3, 3 000 ms gives 3 and 0 gives 0.
     */
    private fun calculateSeconds(milliseconds: Long): Long {
        val totalSeconds = milliseconds / 1000
        val remainder = milliseconds % 1000
        return if (remainder > 0) {
            // 毫秒数有余数，向上取整
            totalSeconds + 1
        } else {
            // 毫秒数正好是整数秒，直接返回
            totalSeconds
        }
    }

    /**
     * Stops the preview first so it does not keep playing behind the busy overlay, then hands off
     * to generate.
     */
    private fun uploadAndGenerate() {
        val playing = mediaPlayerRF.get()?.isPlaying
        if (playing != null && playing) {
            mediaPlayerRF.get()?.pause()
            Glide.with(this)
                .load(R.drawable.ic_play)
                .into(binding.ivPlay)
            binding.lavAudio.cancelAnimation()
            toAnimationNormal()
        }

        vm.updateState(1)
        showLoading()
        generate()
    }

    /**
     * An audio file was picked. MP3 files are used in place, and other formats go through FFmpeg
     * into the cached MP3 path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioMessageEvent(event: AiAudioMsgEvent<Picture>) {
        AppLogger.log(TAG, "当前选中了音频,${event.data.path}")
        AppLogger.log(TAG, "duration = ${event.data.duration}")
        transToMp3Flag.set(true)
        if (event.data.path.endsWith(".mp3")) {
            vm.updateAudio(event.data.path)
            return
        }
        showLoading()
        // If the conversion fails, loading is hidden and the previous audio stays selected.
        transToMp3(event.data.path, audioMp3FileName) {
            lifecycleScope.launch {
                hideLoading()
                if (it) {
                    vm.updateAudio(audioMp3FileName)
                }
            }
        }
    }

    /**
     * Only the UCrop request is handled. The cropped file's path becomes the image, which the
     * image observer then displays.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10232 && resultCode == RESULT_OK) {
            if (data == null) return
            val result: Uri? = UCrop.getOutput(data)
            AppLogger.log("CreateFaceVideoActivity", "onActivityResult: result = $result")
            if (result != null) {
                val file = FileUtils.getFile(result)
                if (file != null) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        showLoading()
                        vm.updateImage(file.absolutePath)
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * A video was picked for audio extraction. It is sent to the trimmer, whose result returns
     * through startForResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoMessageEvent(event: AiVideoMsgEvent<Picture>) {
        AppLogger.log(
            TAG,
            "onMessageEvent: event =$event,path = ${event.data.path}"
        )
        val options = TrimOptions()
        val video = MyVideoBean(
            event.data.path,
            event.data.name,
            event.data.duration,
            event.data.size,
        )
        val videoUri = Uri.fromFile(File(video.path))
        val size = VideoUtils.getVideoSize(this, videoUri)
        // If the size lookup returns fewer than two values, each missing side is treated as 1000,
        // which lands in the plain branch.
        val videoWidth: Int = size.getOrNull(0) ?: 1000
        val videoHeight: Int = size.getOrNull(1) ?: 1000


        // Only when both sides are under 1500 does the trimmer run without options. For example,
        // 1280×720 takes the first branch, while 1080×1920 takes the second because its height is
        // 1920.
        if (videoWidth < 1500 && videoHeight < 1500) {
            TrimHelper.create(videoUri.toString())
                .start(this, startForResult)
        } else {
            TrimHelper.create(videoUri.toString())
                .options(options)
                .start(this, startForResult)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            // A grant does nothing further here. A denial shows a toast.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {

            } else {
                Toast.makeText(this, "Permissions denied, recording is disabled", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView. The player is then stopped and dropped so it
        // does not outlive the activity.
        EventBus.getDefault().unregister(this)
        mediaPlayerRF.get()?.stop()
        mediaPlayerRF.get()?.release()
        mediaPlayerRF.set(null)
    }

    override fun isCreatePage(): Boolean {
        return true
    }

    /**
     * Back is always consumed, and dealBack decides between going back to editing, closing and
     * asking for confirmation.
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

    override fun onPause() {
        super.onPause()
        AppLogger.log(TAG, "mediaPlayerRF.get()?.isPlaying = ${mediaPlayerRF.get()?.isPlaying}")
        // Pausing on leave also resets the play icon and the animation size, matching the manual
        // pause.
        if (mediaPlayerRF.get()?.isPlaying == true) {
            mediaPlayerRF.get()?.pause()
            Glide.with(this)
                .load(R.drawable.ic_play)
                .into(binding.ivPlay)
            binding.lavAudio.cancelAnimation()
            toAnimationNormal()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the shared main data each time the screen returns to the foreground.
        mainVM.refresh()
    }
}

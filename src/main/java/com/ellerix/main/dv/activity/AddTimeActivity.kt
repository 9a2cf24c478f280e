/*
 * Runs a screen that extends an existing generated video from a text prompt, paying with coins. A
 * JobInfo arrives either as the "info" extra, whose video is reused from the cache or downloaded,
 * or under paramKey from openReGeneratePage, which plays the old input and prefills the prompt and
 * settings. Tapping the add-time button checks the prompt and the coin balance, translates the
 * prompt and sends vm.extend. Observers then chain the work: errorCode gives a job id that starts
 * polling, jobInfo maps the polled status to resultStatus, and resultStatus switches the layout
 * between editing, processing, fail and success.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.ellerix.main.App
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityAddTimeBinding
import com.ellerix.main.dv.bean.GenerateRequest
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.Options
import com.ellerix.main.dv.bean.TranslateBean
import com.ellerix.main.dv.dialog.GetFullFeatureDialog
import com.ellerix.main.model.UserManager
import app.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.bean.AppLogger
import xyz.doikki.videocontroller.StandardVideoController
import app.util5.StatisticsUtil
import app.core.Translator
import app.dv.viewmodel.DvMainViewModel
import app.dv.viewmodel.PlayViewModel
import app.util3.NumberAnimator
import org.greenrobot.eventbus.EventBus
import xyz.doikki.videoplayer.player.BaseVideoView
import java.io.File

class AddTimeActivity : BasicCreateActivity<ActivityAddTimeBinding>() {
    /**
     * Source job whose id the extend request carries; null means getVideo closes the screen and
     * startExtend sends nothing.
     */
    var info: Jobs.JobInfo? = null
    var videoPath = ""
    var imagePath = ""
    /**
     * Last balance from UserManager.coinMLD, kept so the click handler can compare it with the
     * price without reading the LiveData.
     */
    private var coin = 0L
    val playVm: PlayViewModel by lazy { ViewModelProvider(this).get(PlayViewModel::class.java) }
    /**
     * Scoped to the application's appOwner rather than this activity, so every screen that uses
     * that owner gets the same instance and refresh() reaches it.
     */
    private val mainVM: DvMainViewModel by lazy { ViewModelProvider(App.getInstance().appOwner).get(DvMainViewModel::class.java) }
    private val upgradeDialog: GetFullFeatureDialog by lazy { GetFullFeatureDialog(this) }
    override fun getViewBinding(): ActivityAddTimeBinding =
        ActivityAddTimeBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this, 3)
        }
            info = intent.getParcelableExtra("info")
            val param = intent.getParcelableExtra<Jobs.JobInfo>(paramKey)
            if (param != null) {
                // In regenerate mode only the id is copied into a fresh JobInfo, which is enough
                // for startExtend's info?.id check.
                info = Jobs.JobInfo().apply {
                    id = param!!.id
                }
                // Kept for showProcessing, which shows this image when playVm.videoPath is empty;
                // this branch plays param.param.video directly and never fills that LiveData.
                imagePath = param!!.original_video
                initVideo1(param!!.param.video)
                binding.etPrompt.setText(param!!.param.promptText ?: "")
                settingDialog.setRetryData(param!!.param.options)
            } else {
                getVideo()
            }
            binding.tvNote.text = getString(R.string.add_time_expected_duration) + ":"

            StatisticsUtil.onEvent(this, "Addtime", mapOf("Addtime" to "Add_showtime"))


        setTranslucentStatus()
        vm.resetState()

        setObserve()
        binding.etPrompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Only empty text disables the button; whitespace-only text still enables it,
                // which is why the click handler checks isBlank again.
                binding.tvAddTime.isEnabled = !(s.toString().isEmpty())
            }
        })
        binding.tvAddTime.setOnClickListener {
            val prompt = binding.etPrompt.text.toString()
            if (prompt.isEmpty() || prompt.isBlank()){
                toast(getString(R.string.promptEmpty))
                return@setOnClickListener
            }
            StatisticsUtil.onEvent(this, "Addtime", mapOf("Addtime" to "Add_generate"))

            val coinCost = AppConfig.duomiPrice
            // The balance must cover the whole price: with coin 50 and duomiPrice 20 the request
            // is sent, with coin 15 the buy page opens instead.
            if (coin >= coinCost) {
                showLoading()
                startExtend()
            } else {
                BuyProductActivity.openBuyActivity(this, 3)
            }
            // Counts the coin label down from the balance to balance minus price, e.g. 50 to 30
            // for a price of 20.
            NumberAnimator.animate(binding.tvCoin, coin.toInt(), (coin - coinCost).toInt())
        }
        binding.tvAdvanced.setOnClickListener {
            // Showing a DialogFragment that is already added throws, so a second quick tap is
            // ignored.
            if (settingDialog.isAdded) return@setOnClickListener
            settingDialog.show(supportFragmentManager, "setting")
        }
        binding.tvToLibrary.setOnClickListener {
            val intent = Intent(this, DvMainActivity::class.java)
            intent.putExtra("type", "library")
            // CLEAR_TOP with SINGLE_TOP brings an existing DvMainActivity forward, removes the
            // activities above it and hands it this intent, whose "type" extra selects the
            // library.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

            startActivity(intent)
            finish()
        }
    }

    private fun getVideo() {
        // The cache subdirectory must exist before a download can write a file into it.
        File(cacheDir.getAbsolutePath() + "/DreamVid/")
            .mkdirs()

        if (info == null) {
            finish()
            return
        }
        // The cached file is keyed by the job title, so jobs with the same title share one file.
        val videoLocalPath = cacheDir.absolutePath + "/DreamVid/" + info!!.title
        lifecycleScope.launch(Dispatchers.IO) {
            if (File(videoLocalPath).exists()) {
                val mmr = MediaMetadataRetriever()
                try {
                    // Reading the duration serves as a validity check: if the retriever cannot
                    // open the file or read it, the exception sends the code to a fresh download.
                    mmr.setDataSource(videoLocalPath)
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    mmr.release()
                    AppLogger.log("getVideo", "本地视频可以直接播放")
                    // postValue is used because this runs on the IO dispatcher, where
                    // LiveData.setValue is not allowed.
                    playVm.videoPath.postValue(videoLocalPath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    mmr.release()
                    AppLogger.log(TAG, "getVideo: 本地视频损坏需要重新下载")
                    playVm.downloadVideo(info!!.video, videoLocalPath)
                }
            } else {
                AppLogger.log("getVideo", "无本地视频，进入下载")
                playVm.downloadVideo(info!!.video, videoLocalPath)
            }
        }
    }

    private fun initVideo1(videoPath: String) {
        //播放视频
        mBinding.player.setUrl(videoPath)
        mBinding.player.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {}
            override fun onPlayerStateChanged(playerState: Int) {}
        })
        //创建视频播放控制器
        val videoController = StandardVideoController(this)
        //视频标题
        videoController.addDefaultControlComponent(info?.title ?: "", false)
        mBinding.player.setVideoController(videoController)
        //开始播放
        mBinding.player.start()
    }

    private fun setObserve() {
        //观察金币
        UserManager.coinMLD.observe(this) { newCoin ->
            val coinString = newCoin.toString()
            coin = newCoin
            // Four or more digits use the wide background: 999 gets coinsmall, 1000 gets
            // coinlarge.
            if (coinString.length >= 4) binding.tvCoin.background = resources.getDrawable(R.drawable.coinlarge) else binding.tvCoin.background =
                resources.getDrawable(R.drawable.coinsmall)
            mBinding.tvCoin.text = newCoin.toString()
        }
        //播放视频
        playVm.videoPath.observe(this) {
            videoPath = it
            initVideo1(videoPath)
        }
        //生成状态
        vm.errorCode.observe(this) {
            // Any code other than -424, -1 and 402 is taken as the id of the created job; only
            // that branch sets generateId, shows processing and starts polling.
            if (it == -424) {
                hideLoading()
                vm.resetState()
                BuyProductActivity.openBuyActivity(this, 3)
            } else if (it == -1) {
                hideLoading()
                vm.resetState()
            } else if (it == 402) {
                hideLoading()
            } else {

                hideLoading()
                //设置Id
                generateId = it!!
                AppLogger.log(TAG, "创建任务成功，返回id:$it")
                vm.resultStatus.value = vm.statusProcessing()

                //轮询结果状态
                vm.pollJob(it.toString())
                // The new job id is also broadcast on EventBus as a Job, so other screens can
                // learn about it.
                val job = Job(it)
                EventBus.getDefault().post(job)
            }
        }

        vm.jobInfo.observe(this) {
            if (it == null) return@observe
            // Polled results are matched as strings against generateId, so only the job started
            // from this screen changes the layout; after showEditing sets -1, no normal id
            // matches.
            if (it.id == generateId.toString()) {
                when (it.status) {
                    // Status 2 shows the failure and 1 the result; the poll stops by itself on either.
                    2 -> {
                        //查询状态失败
                        vm.resultStatus.value = vm.statusFail()
                        EventBus.getDefault().post(it)
                    }
                    1 -> {
                        //查询状态成功，停止轮询，更新数据
                        vm.resultStatus.value = vm.statusSuccess()
                        EventBus.getDefault().post(it)
                    }
                }
            }
        }
        //结果状态
        vm.resultStatus.observe(this) {
            // Branches compare against the values the vm status functions return, so resultStatus
            // must hold exactly one of them for any layout change to happen.
            when (it) {
                vm.statusEditing() -> {
                    // Clears the tracked id so that late poll results for an earlier job are
                    // ignored.
                    generateId = -1
                    showEditing()
                }
                vm.statusProcessing() -> {
                    toast(getString(R.string.processing))
                    // Refreshes the shared main model as soon as a job is accepted, and again on
                    // fail and success.
                    mainVM.refresh()
                    showProcessing()
                }
                vm.statusFail() -> showFail()
                vm.statusSuccess() -> showSuccess()
            }
        }
    }

    private fun startExtend() {
        lifecycleScope.launch {
            val prompt = binding.etPrompt.text.toString()
            // Generation options come from the settings dialog as a JSON string and are parsed
            // into Options.
            val options = JSON.parseObject(settingDialog.getOptions(), Options::class.java)
            // Any failure, including a null result, an empty trans_result list or a network error,
            // falls back to the untranslated prompt, so a request is still sent.
            val promptTranslate = try {
                val bdTranslate: TranslateBean? = Translator.translate(prompt)
                val promptTrans = bdTranslate!!.trans_result[0].dst
                promptTrans
            } catch (e: Exception) {
                AppLogger.log(TAG, "百度翻译失败 ${e.printStackTrace()}")
                prompt
            }
            // Without a source job id the coroutine ends here and no request is made.
            val id = info?.id ?: return@launch
            val generateRequest: GenerateRequest = GenerateRequest(options, promptTranslate, id)
            vm.extend(generateRequest)
        }
    }

    private fun showEditing() {
        binding.rlPic.visibility = View.GONE
        binding.tvCoin.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.VISIBLE
    }

    private fun showProcessing() {
        binding.tvCoin.visibility = View.GONE
        // Shows the played video, or imagePath when no path has been set, as the thumbnail behind
        // the processing overlay.
        if (playVm.videoPath.value.isNullOrEmpty()) Glide.with(this).load(imagePath).into(binding.ivResult) else Glide.with(this).load(playVm.videoPath.value).into(binding.ivResult)
        binding.rlPic.visibility = View.VISIBLE

        binding.lyEditing.visibility = View.GONE
        mBinding.layStatusProcessing.visibility = View.VISIBLE
        mBinding.ivClose.visibility = View.GONE
        mBinding.tvLoading.visibility = View.VISIBLE
        mBinding.lottieLoading.visibility = View.VISIBLE
        mBinding.lottieLoading.setImageAssetsFolder("anim/generate_loading.json")
        // The loading animation loops until showFail cancels it or showSuccess switches it to the
        // success animation.
        mBinding.lottieLoading.repeatCount = LottieDrawable.INFINITE
        mBinding.lottieLoading.playAnimation()

        mBinding.vGray.visibility = View.VISIBLE
    }

    private fun showFail() {
        mainVM.refresh()
        // Uses the same thumbnail source as processing but does not fall back to imagePath.
        Glide.with(this).load(playVm!!.videoPath.value).into(binding.ivResult)
        binding.rlPic.visibility = View.VISIBLE


        binding.lyEditing.visibility = View.GONE
        mBinding.tvLoading.visibility = View.GONE
        mBinding.lottieLoading.visibility = View.GONE
        mBinding.lottieLoading.cancelAnimation()
        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.fail)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.red))
        mBinding.ivResult.visibility = View.VISIBLE
        mBinding.vGray.visibility = View.VISIBLE

    }

    private fun showSuccess() {
        binding.rlPic.visibility = View.VISIBLE
        mainVM.refresh()
        Glide.with(this).load(playVm?.videoPath?.value).into(binding.ivResult)

        binding.lyEditing.visibility = View.GONE
        mBinding.tvLoading.visibility = View.GONE
        // Replaces the looping loader with a looping success animation in the same view.
        mBinding.lottieLoading.setAnimation("anim/generate_success.json")
        mBinding.lottieLoading.setRepeatCount(LottieDrawable.INFINITE)
        mBinding.lottieLoading.playAnimation()
        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.success)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.green))
        mBinding.vGray.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and resuming in onResume keeps playback tied to the screen being visible.
        mBinding.player.pause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including after the buy page opened from this
        // screen is closed, so coin-related data in the shared model is reloaded.
        mainVM.refresh()
        mBinding.player.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources once the activity is destroyed; after this the player
        // must not be restarted.
        mBinding.player.release()
    }

    companion object {
        private const val TAG = "AddTimeActivity"
        private const val paramKey = "paramKey"

        /**
         * Puts the job under paramKey, which makes initView take the regenerate path instead of
         * downloading through getVideo.
         */
        fun openReGeneratePage(context: Context, param: Jobs.JobInfo) {
            val intent = Intent(context, AddTimeActivity::class.java)
            intent.putExtra(paramKey, param)
            context.startActivity(intent)
        }
    }
}

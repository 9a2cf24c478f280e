/*
 * Lets the user pick a dance template, a photo, a model, a resolution and a step count, then sends
 * a padded copy of the photo for dance video generation while the template video previews. Intent
 * extras from openDancePage seed the thumbnail and the preferred feature id. initView wires the
 * click handlers, registers for EventBus picture results, starts the observers and asks the view
 * model for dance templates. When the template list arrives, getDefaultIndex picks the starting
 * one, and setDanceInfo updates the models, the looping ExoPlayer preview and the thumbnail.
 * generate writes the prepared image to a cache file and hands it to the view model; the numeric
 * state in stateLive and the job status in jobInfo then decide which panels, animations and toasts
 * appear.
 */
package com.ellerix.main.dv.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityCreateDanceBinding
import com.ellerix.main.dv.adapter.DanceTemplateAdapter
import com.ellerix.main.dv.bean.DanceInfoBean
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.dv.dialog.CreateDanceGuideDialog
import com.ellerix.main.dv.dialog.EarlyTipDialog
import com.ellerix.main.dv.dialog.ModelDialog
import com.ellerix.main.dv.dialog.ResolutionDialog
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.getPictureToHugOne
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.Picture
import com.yalantis.ucrop.UCrop
import com.ellerix.main.R as CommonR
import app.event.AiMsgEvent
import files.FileUtils
import app.util3.TemplateEvents.bindClick
import app.util3.ModelCatalog
import app.support.ImageLoader
import app.bean.AppLogger
import app.util5.NetworkState
import app.util5.StatisticsUtil
import app.transition.SharedElementController
import app.ui.SureLeaveDialog
import app.dv.viewmodel.CreateDanceVideoViewModel
import app.dv.viewmodel.DvMainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

/**
 * Screen state lives partly here (current template, template list, coin figures, mute flag,
 * player) and partly in vm, whose refs and LiveData the observers in setObserve read back.
 */
class CreateDanceActivity : BasicActivity<ActivityCreateDanceBinding>() {

    /**
     * Obtained through ViewModelProvider, so the instance is scoped to this activity and survives
     * configuration changes; initView still calls resetAll on it each time the view is built.
     */
    internal val vm by lazy {
        ViewModelProvider(this)[CreateDanceVideoViewModel::class.java]
    }

    /**
     * Multiplies the selected resolution's coin price by the step counter and shows the result
     * after the generate label; for example a coin of 10 with step 2 gives 20, which is also
     * stored in needCoins. With no resolution selected the price is 0. The model, resolution and
     * step observers all call this, so the label follows every change.
     */
    private fun calculateCoinAndShow() {
        val resolutionBean = vm.resolutionRef.get()
        val coin = (resolutionBean?.coin ?: 0) * (vm.stepCounter.get())
        needCoins = coin
        binding.tvGenerate.text = getString(R.string.generate) + " $coin"
    }

    internal val guideDialog: CreateDanceGuideDialog by lazy {
        CreateDanceGuideDialog(this)
    }

    /**
     * Built directly rather than through ViewModelProvider, so it is not kept across configuration
     * changes; onResume and state 6 call refresh on it.
     */
    private val mainVM: DvMainViewModel by lazy {
        DvMainViewModel()
    }
    /**
     * Replaced by the list built from vm.selectedModels. The resolution and model dialogs fall
     * back to its first entry when nothing is selected, so it must not be empty when they open.
     */
    var modelsDance = modelsOnlyDV
    private var exoPlayer: ExoPlayer? = null
    /**
     * Lazy so that the same observer instance is added when the player is built and removed in
     * releasePlayer.
     */
    private val playerLifecycleObserver: LifecycleEventObserver by lazy { createLifecycleObserver() }

    /**
     * Created in initView and null until then, hence the safe calls.
     */
    var danceInfoAdapter : DanceTemplateAdapter? = null

    /**
     * Index returned by getDefaultIndex when no feature id was passed or none matches.
     */
    private var defaultPosition = 0

    //借助一个中间图片，保存在中途来做转换
    val tempPng = "temp3.jpeg"

    /**
     * Shown from generate once the image file is written; dismissed in onDestroy.
     */
    private val tipDialog: EarlyTipDialog by lazy {
        EarlyTipDialog(this,getString(R.string.ai_early_tip))
    }

    /**
     * Declared nullable, so binding, the transition and saveState are all skipped when it is null.
     */
    private val transitionTargetManager: SharedElementController? by lazy {
        SharedElementController.fromActivity(this)
    }

    /**
     * Feature id from the launching intent; 0 means no preferred template.
     */
    private var firstFeatureId = 0

   companion object{
        private const val TAG = "CreateDanceActivity"

       /**
        * Copies the list into an ArrayList because putStringArrayListExtra only takes that type,
        * then starts this activity with the thumbnail and feature id extras that initThumb and
        * initView read back.
        */
       fun openDancePage(
           context: Context,
           list: List<String>,
           thumbnail: String,
           featureId: Int
       ) {
           val intent = Intent(context, CreateDanceActivity::class.java)
           val stringArrayList = ArrayList<String>()
           stringArrayList.addAll(list)
           intent.putStringArrayListExtra(bannerKey, stringArrayList)
           intent.putExtra(thumbnailKey, thumbnail)
           intent.putExtra(featureIdKey, featureId)
           context.startActivity(intent)
       }

        /**
         * Intent extra keys: openDancePage writes thumbnailKey and featureIdKey, and initThumb and
         * initView read them; initView also reads danceListKey and featureNameKey.
         */
        val bannerKey = "bannerKey"
        const val thumbnailKey = "thumbnailKey"
        val typeKey = "typeKey"
        const val featureIdKey = "featureIdKey"
        val REQUEST_CODE_CROP = 1226
        val danceIndexKey = "dance_index"
        val danceListKey = "danceListKey"
        const val featureNameKey = "featureNameKey"

        /**
         * Bounds for the step counter; the buttons' enabled state and the click guards together
         * keep it between 1 and 2.
         */
        private const val MAX_NUMBER = 2
        private const val MIN_NUMBER = 1
    }


    /**
     * Backing list shared with danceInfoAdapter. It is cleared and refilled in place so the
     * adapter keeps the same reference, and updateAnimation writes playFlag on its items.
     */
    val danceInfos = ArrayList<DanceInfoBean>()

    /**
     * Binds ivThumb as the "IMAGE" shared element and starts the entry transition. The toolbar
     * appears from the transition's end callback, or at once when myAnimationFlag is false.
     */
    private  fun initAnimation() {
        transitionTargetManager?.bindView(
            "IMAGE",
            binding.ivThumb
        )
        transitionTargetManager?.startTransition(
            150L,
            false,
            500L,
            null,
            {
                binding.toolbar.visibility = View.VISIBLE
            })
        if (!myAnimationFlag){
            binding.toolbar.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the ExoPlayer on first use and reuses it after that, so each call only swaps the
     * media item, prepares and plays. The lifecycle observer and the listener are attached only
     * when the player is created, so they are never added twice.
     */
    private fun setPlayVideo(url: String) {
        AppLogger.d(TAG,"url is $url")
        val player = exoPlayer ?: run {
            val newPlayer = ExoPlayer.Builder(this)
                .setMediaSourceFactory(
                    createMediaSourceFactory()
                )
                .build()
            // Added here rather than in initView, so the observer exists only while a player does;
            // releasePlayer removes it.
            lifecycle.addObserver(playerLifecycleObserver)
            newPlayer.also {
                it.playWhenReady = true
                it.repeatMode = Player.REPEAT_MODE_ALL             //视频循环播放
                binding.banner2.setPlayer(it)
                // Starting volume follows the persisted mute flag; the sound button changes it
                // later.
                it.volume = if(isMuted) 0f else 1f
                it.addListener(object :Player.Listener{
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        AppLogger.d(TAG,"onPlaybackStateChanged playbackState is $playbackState")
                        when(playbackState){
                            Player.STATE_BUFFERING ->{
                                AppLogger.d(TAG,"STATE_BUFFERING")
                                // Both branches post with the same 200 ms delay, so their
                                // runnables run in the order the states arrived. The thumbnail
                                // covers the video view while buffering and is removed once
                                // playback is ready.
                                binding.ivThumb.postDelayed({
                                    binding.ivThumb.visibility = View.VISIBLE
                                },200)
                            }
                            Player.STATE_READY ->{
                                AppLogger.d(TAG,"Player.STATE_READY update ivThumb to gone ${Thread.currentThread().name}")
                                binding.ivThumb.postDelayed({
                                    binding.ivThumb.visibility = View.GONE
                                    binding.banner2.visibility = View.VISIBLE
                                    AppLogger.d(TAG,"Player.STATE_READY update ivThumb to gone success")
                                },200)
                            }
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        AppLogger.d(TAG,"error is ${error.message}")
                    }
                })
            }
        }.also {
            // Stores the new player so later calls, the lifecycle observer, the sound button and
            // releasePlayer all reach the same instance.
            exoPlayer = it
        }

        val mediaItem = MediaItem.fromUri(url)

        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
    }


    /**
     * Shows the thumbnail passed through the intent until a template's own thumbnail replaces it
     * in setDanceInfo.
     */
    private fun initThumb() {

        val bannersTmp = intent.getStringArrayListExtra(bannerKey)?: arrayListOf()
        val thumbTmp = intent.getStringExtra(thumbnailKey) ?: ""

        setThumbnail(thumbTmp)

    }

    /**
     * Glide loads into ivThumb asynchronously, and a newer request for the same view replaces an
     * earlier one.
     */
    private fun setThumbnail(url :String) {
        Glide.with(this)
            .load(url)
            .into(binding.ivThumb)
    }

    fun getFeatureName(): String {
        return featureName
    }

    fun getFirstFeatureId(): Int {
        return firstFeatureId
    }

    /**
     * 设置当前的danceInfo
     */
    fun setCurrentDanceInfoPosition(position: Int){
        // Marks the selected item in the adapter and scrolls it into view; the caller's
        // notifyDataSetChanged redraws the items.
        danceInfoAdapter?.currentPosition = position

        binding.rvDance.scrollToPosition(position)

    }


    /**
     * Returns early while no template is selected. Otherwise it moves to state 1, which shows the
     * loading animation and the touch blocker. On Dispatchers.IO it then loads the chosen photo,
     * pads it, writes it to the cache file and calls generateDanceVideo. Later states arrive
     * through stateLive and jobInfo.
     */
    fun generate() {

        // Captured before the coroutine starts, so a template tapped meanwhile does not change
        // this request.
        val currentDanceInfo = currentDanceInfo?: return

        vm.updateState(1)

        lifecycleScope.launch(Dispatchers.IO) {

            // submit().get() blocks the calling thread until decoding finishes, which is why this
            // runs on Dispatchers.IO.
            val originalBitmap = Glide.with(this@CreateDanceActivity)
                .asBitmap().load(vm.uploadImage1.get()).submit().get()

            // DV 模型需要在图片上下补高
            val needAddHeight = if (vm.commonModelRef.get()?.name == "DV") {
                getNeedAddHeight(originalBitmap)
            } else {
                0.0
            }

            AppLogger.d(TAG,"generateByOne: originalBitmap.height = ${originalBitmap.height}" +
                        ",needAddHeight = $needAddHeight")

            // The canvas grows by the padding twice, once above and once below. For example, a
            // 720x1000 photo with padding 125.0 becomes 720x1250 and is drawn at y = 125, leaving
            // equal bands. toInt truncates, so a padding of 62.5 adds 125 rows while the image is
            // drawn at 62.5.
            val targetBitmap =
                Bitmap.createBitmap(
                    originalBitmap.width,
                    originalBitmap.height + (needAddHeight * 2).toInt(),
                    Bitmap.Config.ARGB_8888
                )

            val canvas = Canvas(targetBitmap)
            canvas.drawBitmap(originalBitmap, 0f, needAddHeight.toFloat(), null)

            // The same file name is used on every run and overwrites the previous image; state 6
            // reads it back to show the submitted picture.
            val file = File(cacheDir, tempPng)
            FileOutputStream(file).use { fileOutputStream ->
                //指定压缩后的格式jpg，质量100
                targetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            }

            val targetPath = file.absolutePath

            // The dialog must be shown on the main thread, so the coroutine switches there briefly
            // and then continues on IO for the request.
            withContext(Dispatchers.Main) {
                tipDialog.show()
            }
            AppLogger.d(TAG, "targetPath = $targetPath")
            vm.generateDanceVideo(targetPath,currentDanceInfo)

        }
    }

    /**
     * Set only through setDanceInfo; null until the first template is chosen.
     */
    var currentDanceInfo : DanceInfoBean? = null
        set(value) { field = value}
        get() { return field }

    /**
     * Makes a template current: the view model gets the template's models, the preview video
     * switches and the template thumbnail is loaded.
     */
    private fun setDanceInfo(danceInfo: DanceInfoBean) {
        currentDanceInfo = danceInfo

        vm.setModels(danceInfo.models)
        setPlayVideo(danceInfo.video)
        setThumbnail(danceInfo.thumbnail)
    }

    /**
     * Returns the index of the first template whose feature_id equals firstFeatureId, or
     * defaultPosition if none matches. For example, firstFeatureId 42 with feature ids [7, 42, 42]
     * gives 1. firstFeatureId 0 skips the search entirely. Runs on Dispatchers.IO and is awaited
     * from the danceInfoList observer.
     */
    suspend fun getDefaultIndex(dances: List<DanceInfoBean>): Int = withContext(Dispatchers.IO) {

        if(firstFeatureId==0){
            return@withContext defaultPosition
        }

        for (i in dances.indices) {
            if (dances[i].feature_id==firstFeatureId) {
                AppLogger.d(TAG,"当前id匹配成功")
                return@withContext i
            }
        }

        defaultPosition
    }

    /**
     * Read once from UserManager; the sound button flips it and writes it back.
     */
    private var isMuted = UserManager.isMuted()

    /**
     * Overwritten from the intent in initView and from a tapped template's name_en; passed to
     * BuyProductActivity as featureName.
     */
    internal var featureName = "dance"

    /**
     * Confirming the dialog leaves through finishAnimation.
     */
    private val leaveDialog: SureLeaveDialog by lazy {
        return@lazy SureLeaveDialog(this){finishAnimation()}
    }

    /**
     * Handles back in priority order. An open help overlay is closed first. In state 6 the screen
     * returns to editing through state 0 without leaving. If either upload slot holds a path, the
     * leave dialog asks first. Otherwise the page closes.
     */
    private fun dealBack(){
        if (binding.helpTouch.isVisible){
            binding.helpTouch.visibility = View.GONE
        } else {
            if (vm.stateValue.get() == 6) {
                vm.updateState(0)
            } else if (vm.uploadImage1.get().isNotEmpty() || vm.uploadImage2.get().isNotEmpty()) {
                leaveDialog.show()
            }else{
                finishAnimation()
            }
        }

    }

    /**
     * With myAnimationFlag set, the toolbar is hidden and the thumbnail shown again, so the
     * shared-element return animation has the image to move; otherwise the activity just finishes.
     */
    internal fun finishAnimation(){
        if (!myAnimationFlag){
            finish()
        }else{
            binding.toolbar.visibility = View.GONE
            binding.ivThumb.visibility = View.VISIBLE
            finishAfterTransition()
        }
    }

    /**
     * Consumes the back key so that dealBack decides what happens; other keys go to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Connects each view model stream to the views. It must run after binding and danceInfoAdapter
     * exist, which initView ensures before it calls vm.getDanceInfos.
     */
    private fun setObserve() {
        vm.getCommonModel().observe(this){
            binding.tvModel.text = it?.name
            calculateCoinAndShow()
        }

        vm.getResolution().observe(this){
            binding.tvResolution.text = it?.resolution
            calculateCoinAndShow()
        }

        // For example, step 1 disables decrease and enables increase, and step 2 does the reverse;
        // the button images are swapped to match.
        vm.getStep().observe(this){
            binding.tvNumber.text = "$it"

            binding.btnDecrease.isEnabled = it > MIN_NUMBER
            binding.btnIncrease.isEnabled = it < MAX_NUMBER

            if (binding.btnDecrease.isEnabled){
                binding.btnDecrease.setImageResource(R.drawable.decrease_on)
            }else{
                binding.btnDecrease.setImageResource(R.drawable.decrease_off)
            }

            if (binding.btnIncrease.isEnabled){
                binding.btnIncrease.setImageResource(R.drawable.increase_on)
            }else{
                binding.btnIncrease.setImageResource(R.drawable.increase_off)
            }

            calculateCoinAndShow()
        }

        // Non-empty ids rebuild modelsDance and select its first model with that model's second
        // supported resolution, falling back to the first and then to null. For example, [720p,
        // 1080p] selects 1080p. An empty list keeps the current models.
        vm.selectedModels.observe(this) { modelIds ->
            AppLogger.d(TAG,"dance model is $modelIds")
            if(modelIds.isNotEmpty()){
                modelsDance = ModelCatalog.buildModelList(modelIds)
                vm.setCommonModel(modelsDance[0])
                vm.setResolution(
                    modelsDance[0].supportedResolutions?.getOrNull(1)
                        ?: modelsDance[0].supportedResolutions?.getOrNull(0)
                )

            }
        }


        // Launched in lifecycleScope because getDefaultIndex suspends. A non-empty list replaces
        // danceInfos in place, makes the default entry current and scrolls to it; a null or empty
        // list leaves the old one. In both cases the loading dialog shown at the end of initView
        // is dismissed.
        vm.danceInfoList.observe(this){ dances ->
            lifecycleScope.launch {
                if (!dances.isNullOrEmpty()) {
                    danceInfos.clear()
                    danceInfos.addAll(dances)
                    val index = getDefaultIndex(dances)
                    // getOrNull guards an index past the end; setCurrentDanceInfoPosition still
                    // receives that index.
                    danceInfos.getOrNull(index)?.let { setDanceInfo(it) }
                    setCurrentDanceInfoPosition(index)
                    danceInfoAdapter?.notifyDataSetChanged()
                }
                loadingDialog.dismiss()
            }
        }

        // Uses the wide background once the balance text has four or more characters, so 999 gets
        // the narrow one and 1000 the wide one; the value is also kept in coin.
        UserManager.coinMLD.observe(this){
            if (it.toString().length >= 4){
                binding.tvCoin.background = resources.getDrawable(R.drawable.coin_wide)
            }else{
                binding.tvCoin.background = resources.getDrawable(R.drawable.coin_narrow)
            }
            coin = it
            binding.tvCoin.text = it.toString()
        }

        vm.progressLive.observe(this){
            binding.tvProgress.text = "$it%"
        }

        // An empty path shows the upload prompts and clears the preview. Any other path hides the
        // prompts, shows the remove button and loads a rounded center-cropped preview.
        vm.uploadImage1Live.observe(this){
            if (it.isEmpty()){
                binding.ivToselect.visibility = View.VISIBLE
                binding.ivAdd.visibility = View.VISIBLE
                binding.tvToselect.visibility = View.VISIBLE
                binding.ivSelected.visibility = View.GONE
                binding.pv1.setImageDrawable(null)
                binding.ivClose1.visibility = View.GONE
            }else{
                binding.ivToselect.visibility = View.GONE
                binding.ivAdd.visibility = View.GONE
                binding.tvToselect.visibility = View.GONE
                binding.ivSelected.visibility = View.VISIBLE
                binding.ivClose1.visibility = View.VISIBLE
                ImageLoader.loadRoundedCenterCrop(binding.pv1,it, resources.getDimensionPixelOffset(
                    CommonR.dimen.image_radius))
            }
        }

        // 根据生成状态刷新界面
        vm.stateLive.observe(this){
            // State 0 shows the editing layout, and 1 shows loading and the touch blocker. States
            // 2 to 4, 9 and 12 end loading with a failure toast; 2 and 4 also call
            // videoFreeReduce. State 5 opens the purchase page. State 6 shows the submitted image
            // with the generating animation and starts progress. States 7, 13 and 14 go to
            // showFail and 8 to showSuccess. States 10 and 11 end loading, 11 with a cancel toast,
            // and other values change nothing.
            when(it){
                0->{
                    hideLoading()
                    vm.cancelProgress()
                    mBinding.banner2.visibility = View.VISIBLE
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.INVISIBLE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                }
                1->{
                    showLoading()
                    binding.vTouch.visibility = View.VISIBLE
                }
                2 ->{
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.cancelProgress()
                    toast(getString(R.string.generate_fail))
                    UserManager.videoFreeReduce()
                }
                3->{
                    hideLoading()
                    vm.cancelProgress()
                    binding.vTouch.visibility = View.GONE
                    toast(getString(R.string.generate_fail))
                }
                4->{
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.cancelProgress()
                    toast(getString(R.string.generate_fail))
                    UserManager.videoFreeReduce()
                }
                5 ->{
                    hideLoading()
                    vm.cancelProgress()
                    binding.tvProgress.visibility = View.GONE
                    binding.vTouch.visibility = View.GONE
                    BuyProductActivity.openBuyActivity(this, from = "fromGenerate", featureName = featureName)
                }
                9 ->{
                    binding.vTouch.visibility = View.GONE
                    vm.cancelProgress()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.generate_fail_b))
                }
                12 ->{
                    binding.vTouch.visibility = View.GONE
                    vm.cancelProgress()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.generate_fail_c))
                }
                6->{
                    mBinding.ivThumb.visibility = View.GONE
                    mBinding.banner2.visibility = View.GONE
                    mainVM.refresh()
                    vm.startProgress()
                    binding.vTouch.visibility = View.GONE
                    hideLoading()
                    // Caching is skipped because tempPng keeps the same path on every run, so a
                    // cached entry for that path would show an earlier picture.
                    Glide.with(this).load(File(cacheDir,tempPng))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivResult)

                    mBinding.ivFailed.visibility = View.GONE
                    binding.lyEditing.visibility = View.GONE
                    binding.lySuccess.visibility = View.VISIBLE
                    binding.ivHome.visibility = View.VISIBLE
                    binding.tvCoin.visibility = View.GONE
                    binding.tvProgress.visibility = View.VISIBLE
                    mBinding.lottieLoading.setAnimation("anim/generate_loading.json")
                    binding.lottieLoading.visibility = View.VISIBLE
                    // A repeat count of -1 makes the Lottie animation loop until a later state
                    // stops or replaces it.
                    mBinding.lottieLoading.repeatCount = -1
                    mBinding.tvResult.text = getString(R.string.generating)
                    binding.lottieLoading.playAnimation()
                }
                8->{
                    showSuccess()
                }
                7->{
                    showFail()
                }
                14 ->{
                    toast(getString(R.string.generate_fail_c))
                    showFail()
                }
                13 ->{
                    hideLoading()
                    toast(getString(R.string.generate_fail_b))
                    showFail()
                }
                10 ->{
                    binding.vTouch.visibility = View.GONE
                    vm.cancelProgress()
                    hideLoading()
                }
                11 ->{
                    binding.vTouch.visibility = View.GONE
                    vm.cancelProgress()
                    toast(getString(R.string.generate_cancel))
                    hideLoading()
                }
            }
        }

        // Acts only in state 6, so a job result that arrives after the user has left the
        // generating view does not switch panels; the job is posted on EventBus either way.
        // error_code 1 maps to state 13, 2 to 14 and anything else to 7; other statuses are
        // ignored.
        vm.jobInfo.observe(this) { job ->
            job?: return@observe
            // status 1 表示已完成，2 表示处理失败
            when(job.status){
                1 ->{
                    if (vm.stateValue.get() == 6){
                        vm.updateState(8)
                    }
                    EventBus.getDefault().post(job)
                }

                2 ->{
                    if (vm.stateValue.get() == 6){
                        when(job.error_code){
                            1->{
                                vm.updateState(13)
                            }
                            2->{
                                vm.updateState(14)
                            }
                            else->{
                                vm.updateState(7)
                            }
                        }
                    }
                    EventBus.getDefault().post(job)
                }
            }
        }

    }

    /**
     * Shows the failed result panel over the gray layer and stops progress; users who are not VIP
     * also get videoFreeReduce.
     */
    private fun showFail() {
        mBinding.banner2.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        vm.cancelProgress()
        binding.tvProgress.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE
        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.VISIBLE
        mBinding.lottieLoading.visibility = View.GONE
        mBinding.lottieLoading.cancelAnimation()
        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.generate_result_fail)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.fail))
        mBinding.ivResult.visibility = View.VISIBLE
        if (!UserManager.isVip()) {
            UserManager.videoFreeReduce()
        }
    }

    /**
     * Shows the success panel with a looping success animation; unlike showFail, it does not call
     * videoFreeReduce.
     */
    private fun showSuccess() {
        mBinding.banner2.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE
        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        vm.cancelProgress()
        mBinding.lottieLoading.visibility = View.VISIBLE
        mBinding.lottieLoading.setAnimation("anim/generate_success.json")
        mBinding.lottieLoading.repeatCount = -1
        mBinding.lottieLoading.playAnimation()
        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.generate_result_success)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.success))
    }

    /**
     * Keeps playback in step with the activity: it resumes on ON_RESUME and pauses on ON_PAUSE,
     * and other events are ignored.
     */
    private fun createLifecycleObserver(): LifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                exoPlayer?.play()
            }
            Lifecycle.Event.ON_PAUSE -> {
                exoPlayer?.pause()
            }
            else -> {}
        }
    }

    /**
     * Order matters here. Handlers and the adapter are set up first, then EventBus registration
     * and setObserve, then getDanceInfos, so the template list is observed before it is requested.
     * loadingDialog is shown last and dismissed by the danceInfoList observer.
     */
    override fun initView() {

        featureName = intent.getStringExtra(featureNameKey)?: "dance"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(danceListKey, FeatureFunctionBean::class.java)
        }else{
            intent.getParcelableArrayListExtra<FeatureFunctionBean>(danceListKey)
        }

        // Defaults to 0 when absent, which makes getDefaultIndex use defaultPosition.
        firstFeatureId = intent.getIntExtra(featureIdKey, 0)
        AppLogger.d(TAG,"firstFeatureId = $firstFeatureId")

        requestNotificationCB = {
            generate()
        }

        // Offers the current model's resolutions, or the first catalog model's; the chosen index
        // is read from the same list the dialog showed.
        binding.qualitySelected.setOnClickListener {
            val resolutions = vm.commonModelRef.get()?.supportedResolutions
                    ?: modelsDance[0].supportedResolutions
            ResolutionDialog(
                this,
                resolutions,
                vm.resolutionRef.get() ?: modelsDance[0].supportedResolutions[0]
            ){
                vm.setResolution(resolutions[it])
            }.show()
        }

        binding.modelSelected.setOnClickListener {
            ModelDialog(
                this,
                modelsDance,
                vm.commonModelRef.get() ?: modelsDance[0]
            ){
              vm.setCommonModel(modelsDance[it])
            }.show()
        }

        // These guards repeat the observer's enabled-state rules, so the step stays between
        // MIN_NUMBER and MAX_NUMBER.
        binding.btnDecrease.setOnClickListener {
            if (vm.stepCounter.get() > MIN_NUMBER){
                vm.decrementStep()
            }
        }

        binding.btnIncrease.setOnClickListener {
            if (vm.stepCounter.get() < MAX_NUMBER){
                vm.incrementStep()
            }
        }
        initAnimation()

        vm.resetAll()

        // A tapped template also sets featureName from its name_en when present.
        danceInfoAdapter = DanceTemplateAdapter(danceInfos,{
            it.name_en?.let { it1 -> setFeatureName(it1) }
            setDanceInfo(it)
        })
        binding.rvDance.adapter = danceInfoAdapter
        binding.rvDance.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        // Each time scrolling comes to rest, updateAnimation refreshes which templates may
        // animate.
        binding.rvDance.addOnScrollListener(object : RecyclerView.OnScrollListener(){

            private var needPlay = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    needPlay = false
                    updateAnimation(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (abs(dx)>2){
                    needPlay = true
                }
            }
        })

        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this, from = "fromClickCoins", featureName = featureName)
        }

        // Registration pairs with unregister in onDestroy; onMessageEvent only receives events
        // after this call.
        setTranslucentStatus()
        EventBus.getDefault().register(this)
        setObserve()
        vm.getDanceInfos()
        initThumb()

        binding.tvPick.setOnClickListener {
            guideDialog.show()
        }

        binding.helpTouch.setOnTouchListener { v, event ->
            binding.helpTouch.visibility = View.GONE
            true
        }

        // Clears both upload slots and returns to editing before opening the single-photo selector
        // again.
        binding.tvToReset.setOnClickListener {
            vm.setUploadImage1("")
            vm.setUploadImage2("")
            vm.updateState(0)
            PhotoSelector.openPhotoSelectorSingle(this, getPictureToHugOne()) {

            }
        }

        binding.ivHome.setOnClickListener { finishAnimation() }

        // CLEAR_TOP with SINGLE_TOP brings an existing DvMainActivity forward with the "library"
        // type instead of stacking a new one; this screen then closes.
        binding.tvToLibrary.setOnClickListener {
            val intent = Intent(this, DvMainActivity::class.java)
            intent.putExtra("type", "library")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }

        binding.ivClose1.setOnClickListener {
            vm.setUploadImage1("")
        }

        binding.ivToselect.setOnClickListener {
            StatisticsUtil.onEvent(this, "AI_Dancing", mapOf("AI_Dancing" to "AI_dancing_upload"))
            clickUploadResources("image"){
                PhotoSelector.openPhotoSelectorSingle(this, getPictureToHugOne()) {

                }
            }
        }

        binding.ivSound.setImageResource(if (isMuted) R.drawable.sound_off else R.drawable.sound_on)
        // Flips and persists the mute flag, applies it to the player if one exists and updates the
        // icon.
        binding.ivSound.setOnClickListener {

            isMuted = !isMuted
            UserManager.setMuted(isMuted)

            exoPlayer?.volume = if(isMuted) 0f else 1f

            binding.ivSound.setImageResource(if (isMuted) R.drawable.sound_off else R.drawable.sound_on)

        }

        binding.vGenerate.bindClick(
            mapOf(
                "template_name" to (currentDanceInfo?.name_en ?: ""),
                "modelname" to (
                    vm.commonModelRef.get()
                        ?.name ?: ""
                ),
                "resolution" to (
                    vm.resolutionRef.get()?.resolution ?: ""
                )
            )
        ){
            lifecycleScope.launch { checkAndStartGenerate(this@CreateDanceActivity) }
        }

        binding.ivBack.setOnClickListener {
            dealBack()
        }
        loadingDialog.show()
    }

    /**
     * Updated by calculateCoinAndShow; coin holds the balance from UserManager.coinMLD.
     */
    var needCoins = 0

    var coin = 0L

    /**
     * 只让显示区域内的模板播放动画
     */
    fun updateAnimation(recycleView: RecyclerView){

        // Sets playFlag on every template from the first to the last visible position inclusive
        // and clears it on the rest; for example, visible positions 2 to 4 flag items 2, 3 and 4.
        // If the layout manager is not a LinearLayoutManager, both bounds stay 0 and only item 0
        // is flagged.
        var firstVisiblePosition =  0
        var lastVisiblePosition =  0

        try {
            firstVisiblePosition = (recycleView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        }catch (e: Exception){
            e.printStackTrace()
        }

        try {
            lastVisiblePosition = (recycleView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
        }catch (e: Exception){
            e.printStackTrace()
        }

        AppLogger.d(TAG,"firstVisiblePosition = $firstVisiblePosition,lastVisiblePosition = $lastVisiblePosition")

        for (i in danceInfos.indices){
            if (firstVisiblePosition <= i && i <= lastVisiblePosition ){
                danceInfos[i].playFlag = true
            }else{
                danceInfos[i].playFlag = false
            }
        }

        danceInfoAdapter?.notifyDataSetChanged()
    }


    /**
     * Runs on the main thread per ThreadMode.MAIN. A successful picture result fills the first
     * upload slot, which uploadImage1Live turns into the preview.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {

        AppLogger.d("CreateActivity","onMessageEvent: event = $event")
        AppLogger.d(TAG, "onMessageEvent: event.data.uri = ${event.data.uri}")
        AppLogger.d(TAG, "onMessageEvent: event.data.path = ${event.data.path}")

        if (event.isSuccess) {
            vm.setUploadImage1(event.data.path)
            StatisticsUtil.onEvent(this, "AI_Dancing", mapOf("AI_Dancing" to "AI_dancing_upload_cut"))
        }

    }

    /**
     * Refreshes the main view model's data each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mainVM.refresh()
        mainVM.refreshTemplates()
    }

    /**
     * saveState runs before super.onStop.
     */
    override fun onStop() {
        transitionTargetManager?.saveState()
        super.onStop()
    }

    /**
     * Releases the player and its lifecycle observer, stops EventBus delivery and dismisses the
     * dialogs.
     */
    override fun onDestroy() {
        super.onDestroy()

        releasePlayer()
        EventBus.getDefault().unregister(this)
        guideDialog.dismiss()
        loadingDialog.dismiss()
        leaveDialog.dismiss()
        tipDialog.dismiss()
    }

    /**
     * Does nothing when no player exists. Otherwise it removes the observer, stops and releases
     * the player and clears the field, so a later setPlayVideo builds a new one.
     */
    fun releasePlayer() {
        AppLogger.d(TAG,"release player")
        exoPlayer?.let {
            lifecycle.removeObserver(playerLifecycleObserver)
            it.stop()
            it.release()
            exoPlayer=null
        }
    }

    override fun getViewBinding(): ActivityCreateDanceBinding {
        return ActivityCreateDanceBinding.inflate(layoutInflater)
    }

    override fun isCreatePage():Boolean {
        return true
    }

    /**
     * Handles the crop result. With RESULT_OK and data, the output Uri is resolved to a file whose
     * absolute path fills the first upload slot; a missing Uri or file leaves the slot unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_CROP && resultCode == Activity.RESULT_OK) {
            data ?: return

            //获取裁剪后路径
            val result = UCrop.getOutput(data)

            AppLogger.d("CreateFaceVideoActivity", "onActivityResult: result = $result")

            result?.let {
                val file = FileUtils.getFile(it)
                file?.let { it1 ->
                    vm.setUploadImage1(file.absolutePath)
                }

            }

        }

    }

    /**
     * Without a network connection, nothing is shown.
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
     * 设置首个选中的featureId
     */
    fun setFirstFeatureId(firstFeatureId: Int) {
        // Changes the feature id that later getDefaultIndex calls match against.
        this.firstFeatureId = firstFeatureId
    }

    /**
     * 设置featureName
     */
    fun setFeatureName(featureName: String) {
        // Changes the name sent when the purchase page is opened.
        this.featureName = featureName
    }

}

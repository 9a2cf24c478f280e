/*
 * Runs one photo-to-video creation screen: the user picks a photo, spends coins to start
 * generation, then sees a generating, success or failure panel. Photo picks arrive from the
 * selector callback, the upload button or EventBus `AiMsgEvent`s, and all of them go through
 * `onMessageEvent` into the view model's two upload slots. The generate click checks the photo and
 * the cached `coin`, sets state 1 and runs `vm.generate()` off the main thread. The `status`
 * observer then redraws the screen for each numeric code. `jobInfo` results seen while state is 6
 * are turned into codes 8, 13, 14 or 7. EventBus is registered in `initView` and unregistered in
 * `onDestroy`.
 */
package com.ellerix.main.dv.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.applyCanvas
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityCreatePixverseBinding
import com.ellerix.main.dv.adapter.VideoBannerAdapter
import com.ellerix.main.dv.bean.BannerData
import com.ellerix.main.dv.dialog.CreatePixverseGuideDialog
import com.ellerix.main.dv.dialog.EarlyTipDialog
import com.ellerix.main.model.UserManager
import app.config.AppConfig
import app.util3.CodeTable
import app.event.AiMsgEvent
import app.support.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.bean.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.SureLeaveDialog
import app.util5.StatisticsUtil as Analytics
import util.LoadingState
import app.util5.TrialDialog
import app.dv.viewmodel.CreatePixverseVideoViewModel
import app.dv.viewmodel.DvMainViewModel
import java.io.File
import java.util.ArrayList

class CreatePixverseActivity : BasicActivity<ActivityCreatePixverseBinding>() {
    /**
     * Read from the `typeKey` extra in `initView`. It is compared with `typeVenom` and
     * `typeColorfulVenom`, and any other value takes the squish-it branch. It is also passed to
     * `BuyProductActivity` and picks the analytics label.
     */
    var type: Int = 0
    /**
     * Obtained through `ViewModelProvider`, so it is scoped to this activity and kept across
     * configuration changes.
     */
    private val vm: CreatePixverseVideoViewModel by lazy {
        ViewModelProvider(this)[CreatePixverseVideoViewModel::class.java]
    }
    /**
     * Mirrors the last `flip` value applied to `pv1`, so the observer animates only on a real
     * change. Its initial false matches a rotation of 0.
     */
    var flipOne = false

    /**
     * Shown once per creation type on first entry, and again each time `tvPick` is clicked.
     */
    private val guideDialog by lazy {
        CreatePixverseGuideDialog(this)
    }
    /**
     * Built directly rather than through `ViewModelProvider`, so each activity instance owns its
     * own copy. It is refreshed in `onResume` and when status 6 is shown.
     */
    private val mainVM by lazy {
        DvMainViewModel()
    }
    /**
     * Filled once by `initBanner` from the `bannerKey` extra, with null or empty URLs skipped.
     */
    private val bannerVideos = mutableListOf<BannerData>()
    /**
     * File name inside `cacheDir` that status 6 loads into `ivResult`. Memory and disk caching are
     * both skipped, so a rewritten file is always read fresh.
     */
    val tempPng = "temp3.png"

    private val tipDialog by lazy {
        EarlyTipDialog(this, getString(R.string.ai_early_tip))
    }

    /**
     * Shown by `dealBack` when a photo is still pending. It is given a callback that resets the
     * view model's task id.
     */
    private val leaveDialog: SureLeaveDialog by lazy {
        SureLeaveDialog(this, { vm.resetTaskId() })
    }

    /**
     * Intent extra keys and the creation-type codes. The type codes come from `CodeTable` calls
     * rather than constants, so the `when` in `initView` compares them as runtime values.
     */
    companion object {
        private const val TAG = "CreateHugVideoActivity"
        val typeKey = "typeKey"
        val typeVenom = CodeTable.venom()
        val typeColorfulVenom = CodeTable.colorfulVenom()
        val typeSquishIt = CodeTable.squishIt()
        const val thumbnailKey = "thumbnailKey"
        val bannerKey = "bannerKey"
    }


    /**
     * Reads both slots before writing either, so neither URL is lost when they are exchanged. Both
     * selection flags are then cleared.
     */
    private fun changePhotoPosition() {
        //进行置换
        val url1 = vm.uploadImage1.get()
        val url2 = vm.uploadImage2.get()
        vm.setUploadImage1(url2)
        vm.setUploadImage2(url1)
        vm.setImage2Selected(false)
        vm.setImage1Selected(false)
    }

    /**
     * Shared by `ivBack` and the hardware back key. At state 6 it returns to state 0 instead of
     * leaving. Otherwise it asks for confirmation if either slot holds a URL, and finishes right
     * away if both are empty.
     */
    private fun dealBack() {
        if (vm.state.get() == 6) {
            vm.setState(0)
        } else {
            if (vm.uploadImage1.get().isNotEmpty() || vm.uploadImage2.get().isNotEmpty()) {
                leaveDialog.show()
            } else {
                finish()
            }
        }
    }


    /**
     * Renders `view` into a new bitmap of the view's size. It throws unless the view has been laid
     * out, because an unlaid view has no width or height to size the bitmap.
     */
    private fun drawToBitmap2(
        view: View,
        config: Bitmap.Config = Bitmap.Config.ARGB_8888,
        isFlip: Boolean
    ): Bitmap {
        if (!view.isLaidOut) {
            throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
        }
        return Bitmap.createBitmap(view.width, view.height, config).applyCanvas {
            // Offsets the canvas by the scroll position so the visible part of the view lands at
            // the bitmap origin.
            translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
            if (isFlip) {
                // Mirrors left to right about the bitmap's centre. For example, with a width of
                // 200, x = 0 draws at 200 and x = 50 draws at 150.
                scale(-1f, 1f, width / 2f, height / 2f);
            }
            view.draw(this)
        }
    }

    /**
     * A missing list is treated as empty. An empty list hides the banner and returns before any
     * adapter is set.
     */
    private fun initBanner() {
        val list = intent.getStringArrayListExtra(bannerKey) ?: ArrayList()
        val defaultThumbnail = intent.getStringExtra(thumbnailKey) ?: ""
        AppLogger.log(TAG, "initBanner: list = $list")
        if (list.isEmpty()) {
            binding.banner.visibility = View.GONE
            return
        }
        // Each non-empty URL becomes one `BannerData`, and all entries share the same
        // `thumbnailKey` extra.
        list.forEach {
            if (!it.isNullOrEmpty()) {
                bannerVideos.add(BannerData(it, defaultThumbnail))
            }
        }
        // Each slide advances after 4120 ms. `addBannerLifecycleObserver` ties the banner to this
        // activity's lifecycle.
        mBinding.banner.setAdapter(VideoBannerAdapter(bannerVideos, lifecycle))
            .setLoopTime(4120L)
            .addBannerLifecycleObserver(this)
        mBinding.banner.setIndicator(mBinding.indicator, false)
    }

    /**
     * Registers every observer against this activity, so callbacks stop when it is destroyed.
     */
    private fun setObserve() {
        UserManager.coinMLD.observe(this, Observer {
            // Four or more digits switch to the large background: 999 gets the small one and 1000
            // the large one. The value is also cached in `coin` for the generate check.
            if (it.toString().length >= 4) {
                binding.tvCoin.background = resources.getDrawable(R.drawable.bg_coin_large)
            } else {
                binding.tvCoin.background = resources.getDrawable(R.drawable.bg_coin_small)
            }
            coin = it
            binding.tvCoin.text = it.toString()
        })
        vm.progress.observe(this, Observer {
            binding.tvProgress.text = "${it}%"
        })
        // Animates `pv1` around the Y axis over 500 ms, from 0 to 180 degrees when true and back
        // from 180 to 0 when false.
        vm.flip.observe(this, Observer {
            if (flipOne != it) {
                flipOne = it
                val animator = if (flipOne) {
                    ObjectAnimator.ofFloat(binding.pv1, "rotationY", 0f, 180f)
                } else {
                    ObjectAnimator.ofFloat(binding.pv1, "rotationY", 180f, 0f)
                };
                animator.duration = 500;
                animator.interpolator = AccelerateDecelerateInterpolator();
                animator.start();
            }
        })
        // An empty URL returns slot 1 to its placeholder look: the image is cleared, the close
        // button is hidden and the selection flag is reset. A non-empty URL is loaded at the
        // `dp112` size.
        vm.image1.observe(this, Observer {
            if (it.isEmpty()) {
                binding.ivToselect.visibility = View.VISIBLE
                binding.ivSelected.visibility = View.GONE
                binding.pv1.setImageDrawable(null)
                binding.ivClose1.visibility = View.GONE
                vm.setImage1Selected(false)
            } else {
                binding.ivToselect.visibility = View.GONE
                binding.ivSelected.visibility = View.VISIBLE
                binding.ivClose1.visibility = View.VISIBLE
                ImageLoader.loadDrawable(
                    binding.pv1,
                    it,
                    resources.getDimensionPixelOffset(R.dimen.dp112)
                )
            }
        })
        // Codes not listed here are ignored. Codes 2, 3 and 4 show the same failure toast, but
        // only 2 and 4 call `videoFreeReduce`. Codes 9 and 12 keep the editing panel and only
        // toast, while 13 and 14 toast and also switch to the failure panel.
        vm.status.observe(this) {
            when (it) {
                // Code 0 restores the editing screen: the banner is shown, progress and state are
                // reset, and the loading animation is stopped.
                0 -> {
                    mBinding.banner.visibility = View.VISIBLE
                    binding.indicator.visibility = View.VISIBLE
                    hideLoading()
                    vm.resetProgress()
                    vm.resetState()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.INVISIBLE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                }

                1 -> {
                    showLoading()
                    // `vTouch` has an empty click listener, so while visible it absorbs taps on
                    // the controls beneath it during the request.
                    binding.vTouch.visibility = View.VISIBLE

                }

                2 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    toast(getString(R.string.generate_failed))
                    // `typeVenom` logs the Hug label, and every other type logs the Kiss label.
                    if (type == typeVenom) {
                        Analytics.logEvent(
                            this,
                            "Create",
                            mapOf("Create" to "Hug_failtoast")
                        )
                    } else {
                        Analytics.logEvent(
                            this,
                            "Create",
                            mapOf("Create" to "Kiss_failtoast")
                        )
                    }
                    UserManager.videoFreeReduce()
                }

                3 -> {
                    hideLoading()
                    vm.resetState()
                    binding.vTouch.visibility = View.GONE
                    toast(getString(R.string.generate_failed))
                    if (type == typeVenom) {
                        Analytics.logEvent(
                            this,
                            "Create",
                            mapOf("Create" to "Hug_failtoast")
                        )
                    } else {
                        Analytics.logEvent(
                            this,
                            "Create",
                            mapOf("Create" to "Kiss_failtoast")
                        )
                    }
                }

                4 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    toast(getString(R.string.generate_failed))
                    if (type == typeVenom) {
                        Analytics.logEvent(
                            this,
                            "Create",
                            mapOf("Create" to "Hug_failtoast")
                        )
                    } else {
                        Analytics.logEvent(
                            this,
                            "Create",
                            mapOf("Create" to "Kiss_failtoast")
                        )
                    }
                    UserManager.videoFreeReduce()
                }

                5 -> {
                    hideLoading()
                    vm.resetState()
                    binding.tvProgress.visibility = View.GONE
                    binding.vTouch.visibility = View.GONE
                    // Code 5 opens the purchase screen with the current type and title.
                    BuyProductActivity.openBuyActivity(this, type, binding.tvTitle.text.toString())
                }

                // Code 6 shows the generating panel. It refreshes `mainVM`, resets the generate
                // request, shows the cached preview from `tempPng` and loops the loading
                // animation.
                6 -> {
                    mBinding.banner.visibility = View.GONE
                    mBinding.indicator.visibility = View.GONE
                    mainVM.refresh()
                    vm.resetGenerate()
                    binding.vTouch.visibility = View.GONE
                    hideLoading()
                    Glide.with(this)
                        .load(File(cacheDir, tempPng))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivResult)
                    mBinding.ivFailed.visibility = View.GONE
                    binding.lyEditing.visibility = View.GONE
                    binding.lySuccess.visibility = View.VISIBLE
                    binding.ivHome.visibility = View.VISIBLE
                    binding.tvCoin.visibility = View.GONE
                    binding.tvProgress.visibility = View.VISIBLE
                    // The loading animation must be set before `playAnimation`, and `repeatCount`
                    // INFINITE keeps it running until a final code arrives.
                    mBinding.lottieLoading.setAnimation("anim/generate_loading.json")
                    binding.lottieLoading.visibility = View.VISIBLE
                    mBinding.lottieLoading.repeatCount = ValueAnimator.INFINITE
                    mBinding.tvResult.text = getString(R.string.generating)
                    binding.lottieLoading.playAnimation()
                }

                7 -> {
                    showFail()
                }

                8 -> {
                    showSuccess()
                }

                // Code 10 clears the busy state with no message.
                10 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    hideLoading()
                }

                11 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    toast(getString(R.string.generate_cancelled))
                    hideLoading()
                }

                9 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.image_moderation_failed))
                }

                12 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetState()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    toast(getString(R.string.text_moderation_failed))
                }

                13 -> {
                    toast(getString(R.string.image_moderation_failed))
                    showFail()
                }

                14 -> {
                    toast(getString(R.string.text_moderation_failed))
                    showFail()
                }
            }
        }
        // Null values are ignored. Status 1 means success and 2 means failure, and other statuses
        // do nothing. The state changes only while it is still 6, so a result that arrives after
        // the user backed out does not reopen a panel. The job is re-posted on EventBus in both
        // cases regardless of state.
        vm.jobInfo.observe(this) {
            if (it == null) return@observe
            when (it.status) {
                1 -> {
                    if (vm.state.get() == 6) {
                        vm.setState(8)
                    }
                    EventBus.getDefault().post(it)

                }

                2 -> {
                    if (vm.state.get() == 6) {
                        // Error code 1 becomes 13, the image moderation failure; 2 becomes 14, the
                        // text moderation failure; any other value becomes 7, the generic failure.
                        when (it.error_code) {
                            1 -> {
                                vm.setState(13)
                            }

                            2 -> {
                                vm.setState(14)
                            }

                            else -> {
                                vm.setState(7)
                            }
                        }
                    }
                    EventBus.getDefault().post(it)

                }
            }

        }
    }

    /**
     * Replaces the generating panel with the failure icon and text and stops the loading
     * animation. For non-VIP users it calls `videoFreeReduce`, the same condition under which the
     * generate click calls `videoFreeAdd`.
     */
    private fun showFail() {
        mBinding.banner.visibility = View.GONE
        binding.indicator.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        vm.resetState()
        binding.tvProgress.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE
        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.VISIBLE
        mBinding.lottieLoading.visibility = View.GONE
        mBinding.lottieLoading.cancelAnimation()
        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.generate_failed_text)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.fail_text))
        mBinding.ivResult.visibility = View.VISIBLE
        if (!UserManager.isVip()) {
            UserManager.videoFreeReduce()
        }
    }

    /**
     * Keeps the result panel but swaps the loading animation for a looping success animation and
     * the success text.
     */
    private fun showSuccess() {
        mBinding.banner.visibility = View.GONE
        binding.indicator.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE
        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        vm.resetState()
        mBinding.lottieLoading.visibility = View.VISIBLE
        mBinding.lottieLoading.setAnimation("anim/generate_success.json")
        mBinding.lottieLoading.repeatCount = ValueAnimator.INFINITE
        mBinding.lottieLoading.playAnimation()
        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.generate_success_text)
        mBinding.tvResult.setTextColor(ContextCompat.getColor(this, R.color.success_text))
    }

    override fun getViewBinding(): ActivityCreatePixverseBinding {
        return ActivityCreatePixverseBinding.inflate(layoutInflater)
    }

    /**
     * `selectorUtil` is wired first, and its picks go through `onMessageEvent` just like bus
     * events.
     */
    override fun initView() {
        selectorUtil.show(this, TrialDialog(getString(R.string.select_tip))) {
            AppLogger.log(TAG, "data =$it")
            onMessageEvent(it)
        }
        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this, type, binding.tvTitle.text.toString())
        }
        // The empty listener makes `vTouch` consume clicks when it is visible.
        binding.vTouch.setOnClickListener {

        }
        AppLogger.log(
            TAG,
            "initView: height / width = ${
                resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.widthPixels
            }"
        )
        // Screens shorter than 1.8 times their width hide the banner. For example, 1920/1080 ≈
        // 1.78 is hidden and 2400/1080 ≈ 2.22 is kept.
        if (resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.widthPixels < 1.8) {
            binding.banner.visibility = View.GONE
        }
        setTranslucentStatus()
        // Registered here and unregistered in `onDestroy`. Events posted before this call are not
        // received.
        EventBus.getDefault().register(this)
        type = intent.getIntExtra(typeKey, 0)
        // Each type sets its title and shows the guide only while its `UserManager` flag says so.
        // Clearing the flag right away keeps the guide from showing on the next visit.
        when (type) {
            typeVenom -> {
                binding.tvTitle.text = getString(R.string.venom_title)
                if (UserManager.needShowVenom()) {
                    guideDialog.show()
                    UserManager.closeShowVenom()
                }
            }

            typeColorfulVenom -> {
                binding.tvTitle.text = getString(R.string.colorful_venom_title)
                if (UserManager.needShowColorfulVenom()) {
                    guideDialog.show()
                    UserManager.closeShowColorfulVenom()
                }
            }

            else -> {
                binding.tvTitle.text = getString(R.string.squish_it_title)
                if (UserManager.needShowSquishIt()) {
                    guideDialog.show()
                    UserManager.closeShowSquishIt()
                }
            }
        }
        // Runs after `type` is read, so the title and guide above already match the type.
        setObserve()
        initBanner()
        binding.tvPick.setOnClickListener {
            guideDialog.show()
        }
        // Empties both slots, returns to state 0 and resets the selector, so the next pick starts
        // clean.
        binding.tvToReset.setOnClickListener {
            vm.setUploadImage1("")
            vm.setUploadImage2("")
            vm.setState(0)
            selectorUtil.reset()
        }
        binding.ivHome.setOnClickListener {
            finish()
        }
        // `CLEAR_TOP` with `SINGLE_TOP` reuses an existing `DvMainActivity` and removes the
        // activities above it. The `library` extra tells it which page to show.
        binding.tvToLibrary.setOnClickListener {
            startActivity(Intent(this, DvMainActivity::class.java).apply {
                putExtra("type", "library")
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
            finish()
        }
        binding.ivClose1.setOnClickListener {
            vm.setUploadImage1("")
        }
        binding.ivToselect.setOnClickListener {
            if (type == typeVenom) {
                Analytics.logEvent(
                    this,
                    "Create",
                    mapOf("Create" to "Hug_upload")
                )
            } else {
                Analytics.logEvent(
                    this,
                    "Create",
                    mapOf("Create" to "Kiss_upload")
                )
            }
            // The upload result is wrapped in an `AiMsgEvent`, so it follows the same slot rules
            // as bus events.
            clickUploadResources("image") {
                onMessageEvent(AiMsgEvent(it))
            }
        }
        binding.tvGenerate.setOnClickListener {
            if (type == typeVenom) {
                Analytics.logEvent(
                    this,
                    "Create",
                    mapOf("Create" to "Hug_generate")
                )
            } else if (type == typeColorfulVenom) {
                Analytics.logEvent(
                    this,
                    "Create",
                    mapOf("Create" to "Kiss_generate")
                )
            } else {
                Analytics.logEvent(
                    this,
                    "Create",
                    mapOf("Create" to "Kiss_generate")
                )
            }
            // Generation needs a photo in slot 1. Without one it only toasts and returns, before
            // any coin check.
            if (vm.uploadImage1.get().isEmpty()) {
                toast(getString(R.string.upload_first))
                return@setOnClickListener
            }
            // With too few coins the purchase screen opens instead. For example, 30 coins against
            // a cost of 50 opens it.
            if (coin >= AppConfig.generateCost()) {
                if (!UserManager.isVip()) {
                    UserManager.videoFreeAdd()
                }
                //转圈圈
                vm.setState(1)
                // Runs on the IO dispatcher in `lifecycleScope`, so the call is cancelled when the
                // activity is destroyed. Progress comes back through the observers.
                lifecycleScope.launch(Dispatchers.IO) {
                    vm.generate()
                }

            } else {
                BuyProductActivity.openBuyActivity(this, type, binding.tvTitle.text.toString())
            }
        }
        binding.ivBack.setOnClickListener {
            dealBack()
        }
    }


    override fun isCreatePage(): Boolean {
        return true
    }

    /**
     * Unregisters from EventBus and dismisses the dialogs, so none of them stays attached to the
     * finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        guideDialog.dismiss()
        leaveDialog.dismiss()
        tipDialog.dismiss()
    }

    /**
     * `MAIN` thread mode makes bus deliveries run on the UI thread. Direct calls from the pickers
     * run on whatever thread calls them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<String>) {
        AppLogger.log("CreateActivity", "onMessageEvent: event = $event")
        AppLogger.log(TAG, "onMessageEvent: event.data.uri = ${event.data.toString()}")
        // Invalid events are dropped. `type()` 0 fills slot 1, and any other value fills slot 2.
        if (event.isValid()) {
            if (event.type() == 0) {
                vm.setUploadImage1(event.data)
            } else {
                vm.setUploadImage2(event.data)
            }
        }
    }

    /**
     * Both listener callbacks return false, which in Glide leaves the event unhandled, so Glide
     * itself sets the image or error on `iv`. The overload below does the same for a resource id.
     */
    fun loadWebP(iv: ImageView, path: String) {
        Glide.with(this)
            .load(path)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(iv)
    }

    fun loadWebP(iv: ImageView, id: Int) {
        Glide.with(this)
            .load(id)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(iv)
    }

    /**
     * Refreshes both `mainVM` data sets each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mainVM.refresh()
        mainVM.refreshAll()
    }

    /**
     * Updated only by the `coinMLD` observer. It stays 0 until the first emission, so a generate
     * click before then opens the purchase screen.
     */
    private var coin = 0L
    /**
     * Does nothing when `LoadingState` is disabled. `hideLoading` runs unconditionally, so it is
     * safe to call either way.
     */
    override fun showLoading() {
        if (!LoadingState.isEnabled()) {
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
     * Back is routed to `dealBack` and returns true, which stops the default back handling from
     * finishing the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            dealBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

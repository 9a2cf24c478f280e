/*
 * Lets a user build a video generation request from one or two photos, a sample pair or a
 * downloaded feature material, pick model, resolution, duration and repeat count, pay coins, and
 * then watch the result page move from processing to success or failure. initView reads the intent
 * extras into type and config, sets the starting state code on vm, wires every listener, then
 * calls setObserve and initBanner and asks vm for materials and demos. vm owns the upload paths,
 * the state code, the selections and the repeat count, and the observers in setObserve turn each
 * change into layout changes. A generate tap goes through GenerateTask, a notification permission
 * check and generate, which dispatches on beforeGenerateState to generateByOne or generateByTwo.
 * Those either write a composed JPEG to cacheDir/tempPng and hand it to vm or a background
 * service, or fill workflow step parameters and call vm.createWorkflow. Job results come back
 * through vm.jobInfoLiveData and EventBus events.
 */
package com.ellerix.main.dv.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.net.Uri
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DemoAdapter
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.config.AppConfig
import app.dv.viewmodel.CreateHugVideoViewModel
import app.event.AiMsgEvent
import com.ellerix.main.R
import app.transition.SharedElementController
import app.ui.RequestNotificationDialog
import app.ui.RightDividerDecoration
import app.ui.SureLeaveDialog
import app.util3.CodeTable
import app.util3.NumberAnimator
import app.util3.PathProvider
import app.util3.TemplateEvents.bindClick
import app.util5.NetworkState
import app.util5.StatisticsUtil
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.ellerix.main.databinding.ActivityCreateHugVideoBinding
import com.ellerix.main.dv.adapter.FeatureResourceAdapter
import com.ellerix.main.dv.bean.DemoResourceBean
import com.ellerix.main.dv.bean.FeatureMaterialBean
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.LongVideoStateChangeBean
import com.ellerix.main.dv.bean.StepParam
import com.ellerix.main.dv.dialog.CreateHugGuideDialog
import com.ellerix.main.dv.dialog.DurationDialog
import com.ellerix.main.dv.dialog.ModelDialog
import com.ellerix.main.dv.dialog.ResolutionDialog
import com.ellerix.main.dv.service.GenerateLongVideoService
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.pictureToHugOne
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.Picture
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The screen's state is split: vm holds upload paths, the state code, model, resolution, duration
 * and repeat count, while the activity keeps type, config, the coin balance, the flip mirrors and
 * the network-photo tracking that its observers and click handlers keep in step with vm.
 */
@SuppressLint("SetTextI18n", "CheckResult")
open class CreateHugVideoActivity :
    BasicActivity<ActivityCreateHugVideoBinding>() {

    /**
     * Cost of the current selection, written only by calculateCoinAndShow. GenerateTask compares
     * it with coin, and the coin animations count the displayed balance down by this amount.
     */
    var needCoins = 0
    /**
     * Copy of the user's balance, refreshed by the UserManager.coinMLD observer. It is the start
     * value of each coin animation and is written back into tvCoin when generateByOne fails,
     * undoing the animated decrease.
     */
    var coin: Long = 0

    companion object {
        const val IMAGE_NUM_KEY = "IMAGE_NUM_KEY"
        /**
         * The open helpers write the literal strings "bannerKey" and "thumbnailKey", which equal
         * these constants, and initBanner reads them back with the same literals, so renaming a
         * constant alone changes nothing on either side.
         */
        const val bannerKey = "bannerKey"
        const val thumbnailKey = "thumbnailKey"
        /**
         * initView reads these two extras with the literal strings, defaulting to 0 and "hug";
         * none of the open helpers in this class puts them into the intent.
         */
        const val featureIdKey = "featureIdKey"
        const val featureNameKey = "featureNameKey"
        /**
         * initView puts these literals into the prompt field per type, and generateByOne and
         * generateByTwo compare the trimmed field with the same strings written out again, not
         * with these constants. A prompt that still matches one of them counts as a default prompt
         * and, on the workflow path, is swapped for a longer built-in text.
         */
        const val hugPrompt = "hug each other"
        const val kissPrompt = "kiss, no scene change"
        const val fightPrompt = "fight, no scene change"
        const val frenchKiss = "French kiss, tongue kiss"
        private const val TAG = "CreateHugVideoActivity"
        const val pageConfigKey = "pageConfigKey"
        const val typeKey = "typeKey"
        /**
         * The type codes are plain vals fetched from CodeTable when the companion is first loaded,
         * so each when(type) in this class compares them at run time in branch order, and if two
         * codes were equal the earlier branch would always win.
         */
        val typeHug = CodeTable.getHugType()
        val typeKiss = CodeTable.getKissType()
        val typeFight = CodeTable.getFightType()
        val typeUniverse = CodeTable.getUniverseType()
        val typeFrenshKiss = CodeTable.getFrenchKissBean().id
        val typeKissExtend = CodeTable.getKissExtendBean().id
        /**
         * The repeat count is kept between these two bounds by increaseNumber and decreaseNumber,
         * and the repeat count observer disables whichever button would leave the range.
         */
        private val MAX_NUMBER = 2
        private val MIN_NUMBER = 1

        /**
         * None of the three simple open helpers passes pageConfigKey, so config stays null in
         * initView, the image count switch keeps vm's starting state, and
         * config?.workflowId.isNullOrEmpty() is true, sending generation down the file upload
         * path.
         */
        fun openHugVideo(context: Context, banners: List<String>, thumbnail: String) {
            val i = Intent(context, CreateHugVideoActivity::class.java)
            i.putExtra(typeKey, typeHug)
            // putStringArrayListExtra takes an ArrayList, so the banner list is copied into one;
            // an empty list is allowed and makes initBanner show only the thumbnail.
            i.putStringArrayListExtra("bannerKey", ArrayList(banners))
            i.putExtra("thumbnailKey", thumbnail)
            context.startActivity(i)
        }

        /**
         * Same intent as openHugVideo, differing only in the type code, which initView uses to
         * pick the prompt, title, scene type and model list.
         */
        fun openKissVideo(context: Context, banners: List<String>, thumbnail: String) {
            val i = Intent(context, CreateHugVideoActivity::class.java)
            i.putExtra(typeKey, typeKiss)
            i.putStringArrayListExtra("bannerKey", ArrayList(banners))
            i.putExtra("thumbnailKey", thumbnail)
            context.startActivity(i)
        }

        /**
         * Same intent as openHugVideo with the fight type code; initView also hides the materials
         * row for this type.
         */
        fun openFightVideo(context: Context, banners: List<String>, thumbnail: String) {
            val i = Intent(context, CreateHugVideoActivity::class.java)
            i.putExtra(typeKey, typeFight)
            i.putStringArrayListExtra("bannerKey", ArrayList(banners))
            i.putExtra("thumbnailKey", thumbnail)
            context.startActivity(i)
        }

        /**
         * Universe also passes the whole PageConfigBean under pageConfigKey, with its banners and
         * its thumbnail.
         */
        fun openUniverseVideo(context: Context, pageConfigBean: PageConfigBean) {
            // The universe branch of initView reads this bean back and returns at once when it is
            // missing, so this helper is the one in this class that supplies what that branch
            // needs.
            val i = Intent(context, CreateHugVideoActivity::class.java)
            i.putExtra(pageConfigKey,pageConfigBean)
            i.putExtra(typeKey, typeUniverse)
            i.putStringArrayListExtra("bannerKey", ArrayList(pageConfigBean.banners))
            i.putExtra("thumbnailKey", pageConfigBean.thumbnail)
            context.startActivity(i)
        }
    }

    /**
     * Kept so that clearing a slot or resetting can set currentItem to -1 and redraw the
     * previously selected material without a selection.
     */
    private var resourceAdapter: FeatureResourceAdapter? = null
    /**
     * When true, generate skips its coin countdown; nothing in this class sets it.
     */
    var isTry = false
    /**
     * Set from the intent in initView and read by almost every branch. guideDialog is created
     * lazily with this value, so its first use has to come after initView has assigned it.
     */
    var type = 0
    /**
     * Set only in the universe, dv2-range and kiss-extend branches of initView, and read by the
     * non-workflow upload paths of those types; config, by contrast, is taken from the intent for
     * every type.
     */
    private var pageConfigBean: PageConfigBean? = null
    var config: PageConfigBean? = null
    /**
     * The editing state a generation starts from. initView and the generate tap capture it,
     * generate dispatches on it, generateByOne and generateByTwo store it in vm.previousState, and
     * onMessageEvent uses it to route a picked photo.
     */
    var beforeGenerateState = 0
    /**
     * Mirrors of vm's flip flags, written only by the flag observers. drawToBitmap2 mirrors the
     * composed image when the matching flag is true.
     */
    var flipOne = false
    var flipTwo = false
    /**
     * True once a feature material has been placed in a slot; the slot observers then load that
     * photo with Glide's normal caching. Clearing the tracked slot or receiving a picked photo for
     * slot two sets it back to false.
     */
    private var fromNetwork = false

    /**
     * ViewModelProvider keeps the same instance across configuration changes; the property is
     * internal because GenerateTask and the listener classes declared outside this class read it.
     */
    internal val vm: CreateHugVideoViewModel by lazy {
        ViewModelProvider(this).get(CreateHugVideoViewModel::class.java)
    }

    /**
     * After the guide closes, the scroll view glides to the top of the demo list when AppConfig
     * allows it, pointing the user at the samples.
     */
    private val guideDialog by lazy {
        CreateHugGuideDialog(this, type).also {
            it.setOnDismissListener {
                if (AppConfig.isScrollToDemo()) {
                    val top = binding.rvDemo.getTop()
                    binding.scrollView.smoothScrollTo(0, top)
                }
            }
        }
    }

    /**
     * Returns the on-screen horizontal distance from tvTwoPhoto's left edge to tvOnePhoto's left
     * edge, positive when the one-photo tab lies to the right. Both rectangles use measured sizes,
     * so the views must have been laid out.
     */
    private fun calTwoViewStartToStart(): Float {
        val calculateRectOnScreen = calculateRectOnScreen(binding!!.tvTwoPhoto)
        val calculateRectOnScreen2 = calculateRectOnScreen(binding!!.tvOnePhoto)
        return calculateRectOnScreen2.left - calculateRectOnScreen.left
    }

    /**
     * A duration cost wins over a resolution cost, and if neither is set the unit cost is 0.
     * Example: no duration, resolution coin 15 and repeat count 2 give needCoins 30 and a button
     * reading the generate string followed by " 30". The model, resolution, duration and repeat
     * observers all call this.
     */
    private fun calculateCoinAndShow() {
        val coin1 = vm.duration.get()?.coin
        val coin = (coin1 ?: vm.resolution.get()?.coin ?: 0) * vm.repeatCount.get()
        needCoins = coin
        binding.tvGenerate.text = getString(R.string.generate) + " $coin"
    }

    /**
     * Builds the view's screen rectangle from getLocationOnScreen and its measured size; before
     * the first measure pass the rectangle has zero width and height.
     */
    private fun calculateRectOnScreen(view: View): RectF {
        val location = IntArray(2)
        // Get the x, y location and store it in the location[] array
        // location[0] = x, location[1] = y.
        view.getLocationOnScreen(location)

        // Initialize the Rect with the view's position
        return RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            location[0].toFloat() + view.measuredWidth,
            location[1].toFloat() + view.measuredHeight
        )
    }

    /**
     * Slot, 1 or 2, that holds the photo taken from the materials row. A material pick sets it to
     * 2, changePhotoPosition toggles it along with the swap, and the clear handlers reset the
     * row's selection only when the cleared slot is this one.
     */
    var networkPhotoPosition = 2

    // 判断图片是否符合可灵要求
    internal fun canDealByKeLing(path: String?): Boolean {
        // With inJustDecodeBounds set, decodeFile allocates no pixels and fills only outWidth and
        // outHeight. If the path cannot be decoded they stay -1, so the check fails. Example: 300
        // by 299 fails, 300 by 300 passes.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true // 只读取图片尺寸
        BitmapFactory.decodeFile(path, options)
        val flag = options.outWidth >= 300 && options.outHeight >= 300
        AppLogger.log(TAG, "flag =${flag}")
        return flag
    }

    /**
     * Swaps the two slots and moves the network-photo marker with them, so a material that sat in
     * slot 2 is tracked in slot 1 afterwards and clearing slot 1 then deselects it in the row.
     */
    private fun changePhotoPosition() {
        val image1 = vm.uploadImage1.get()
        val image2 = vm.uploadImage2.get()
        AppLogger.log(TAG, "before networkPhotoPosition = $networkPhotoPosition")
        if (networkPhotoPosition == 2) {
            networkPhotoPosition = 1
        } else {
            networkPhotoPosition = 2
        }
        AppLogger.log(TAG, "after networkPhotoPosition = $networkPhotoPosition")
        // The two uploads are swapped, and both flip flags are cleared so neither slot stays
        // mirrored.
        vm.setUploadImage1(image2)
        vm.setUploadImage2(image1)
        vm.setFlag1(false)
        vm.setFlag2(false)
    }

    /**
     * Read once when the activity is created; toggleMute flips it and writes it back to
     * UserManager, and initView and initBanner use it for the icon and the player volume.
     */
    private var isMuted = UserManager.isMuted()

    /**
     * Built on the first initBanner call and set back to null by releasePlayer, so a later
     * initBanner builds a fresh player.
     */
    private var exoPlayer: ExoPlayer? = null

    /**
     * Lazy so that the same observer instance is added in initBanner and removed in releasePlayer.
     */
    private val lifecycleObserver by lazy { createLifecycleObserver() }

    /**
     * Ties the banner player to the activity lifecycle: it plays on resume, pauses on pause and is
     * released on destroy. The observer is added only when a player is built.
     */
    private fun createLifecycleObserver(): LifecycleEventObserver {
        return LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    exoPlayer?.play()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    exoPlayer?.pause()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    releasePlayer()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Confirmation shown by dealBack when the user leaves with at least one photo set.
     */
    private val leaveDialog by lazy {
        SureLeaveDialog(this, LeaveConfirmListener(this))
    }

    /**
     * Handles back in a fixed order: an open help overlay is closed first, then the result states
     * step back, and only from an editing state does the page close or ask for confirmation.
     */
    private fun dealBack() {
        if (binding.helpTouch.visibility == View.VISIBLE) {
            binding.lyPop2.visibility = View.GONE
            binding.helpTouch.visibility = View.GONE
            return
        }
        // From state 6 back returns to vm.previousState, the editing state saved when generation
        // started; from 21 it goes to 20, where a sample pair is shown.
        if (vm.state.get() == 6) {
            vm.updateState(vm.previousState.get())
        } else if (vm.state.get() == 21) {
            vm.updateState(20)
        } else {
            // With all three upload slots empty the page closes at once; any set photo brings up
            // the leave confirmation instead.
            if (vm.uploadImage1.get().isNullOrEmpty() &&
                vm.uploadImage2.get().isNullOrEmpty() &&
                vm.uploadImage0.get().isNullOrEmpty()) {
                finishAnimation()
            } else {
                leaveDialog.show()
            }
        }
    }

    /**
     * myAnimationFlag comes from the base class. Without it the page just finishes; with it the
     * toolbar is hidden and the thumbnail shown so the shared-element return animates the
     * thumbnail.
     */
    internal fun finishAnimation() {
        if (!myAnimationFlag) {
            finish()
            return
        }
        binding.toolbar.visibility = View.GONE
        binding.ivThumb.visibility = View.VISIBLE
        finishAfterTransition()
    }

    internal fun generate() {
        // The dispatch below uses this copy of the field, read before the state is set to 1. 100
        // and 23 run generateByOne, 0 and 24 run generateByTwo, and any other value only sets the
        // state to 1.
        val beforeGenerateState = beforeGenerateState
        // State 1 brings up the loading animation and the touch-blocking overlay before any upload
        // work starts.
        vm.updateState(1)
        // The countdown is skipped for a type within the first..last bounds of the kiss-extend
        // bean and for a trial. Otherwise tvCoin counts from coin down to coin minus needCoins;
        // example: 120 with a cost of 30 animates to 90.
        val range8xx = CodeTable.getKissExtendBean()
        val first = range8xx.first
        val last = range8xx.last
        if (!(first <= type && type <= last) && !isTry) {
            NumberAnimator
                .animate(binding.tvCoin,
                    coin.toInt(),
                    (coin - needCoins).toInt())
        }

        AppLogger.log(TAG, "当前state = $beforeGenerateState")
        when (beforeGenerateState) {
            100 -> {
                generateByOne()
            }
            0 -> {
                generateByTwo()
            }
            23 -> {
                generateByOne()
            }
            24 -> {
                generateByTwo()
            }
        }
    }

    /**
     * Dialog asking for notification permission, with the foreground permission tip as its
     * message.
     */
    private val requestPermissionDialog by lazy {
        RequestNotificationDialog(this,
            CreateHugVideoActivityRequestPermissionListener(this),
            getString(R.string.foreground_permission_tip))
    }

    /**
     * Refreshed on every resume.
     */
    private val mainVM by lazy { MainVmInitializer() }

    /**
     * Same list object the DemoAdapter was built with; the demo observer refills it in place, so
     * the adapter always sees the current demos.
     */
    private val demos = mutableListOf<DemoResourceBean>()
    /**
     * One cache file shared by several steps: generateByOne and generateByTwo write the composed
     * upload image here, a demo tap writes the demo's resource here, and states 6 and 21 show this
     * file as the preview. Each write replaces the last one.
     */
    val tempPng: String = "temp.jpeg"
    private val transitionTargetManager by lazy { SharedElementController.fromActivity(this) }
    var featureName = "hug"
    /**
     * Index of the selected material, -1 for none; picking the same index again is refused by the
     * adapter callback.
     */
    var currentResourPosition = -1
    var featureId = 0
    /**
     * Same list object the FeatureResourceAdapter was built with, refilled in place by the
     * featureMaterials observer.
     */
    private val featureMaterialList = mutableListOf<FeatureMaterialBean>()

    /**
     * One-photo generation. With no workflow ids in config, the picked photo is padded, saved as a
     * JPEG and routed by type to vm or the long-video service; otherwise the photo is uploaded and
     * a workflow is created from config's step parameters.
     */
    private fun generateByOne() {
        // Lets back from the result page return to this one-photo editing state.
        vm.previousState.set(beforeGenerateState)
        if (config?.workflowId.isNullOrEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    AppLogger.log("CreateHugVideoActivity", "generateByOne start")
                    // submit().get() blocks until Glide has the full bitmap, which is why this
                    // runs on Dispatchers.IO; a failed load throws into the catch below.
                    val originalBitmap = Glide.with(this@CreateHugVideoActivity)
                        .asBitmap()
                        .load(vm.uploadImage0.get())
                        .submit()
                        .get()
                    val type = type
                    val currentSelectIsDv = vm.model.get()?.name == "DV"
                    // Padding is 10% of pv1's height when the type's mode is 2, the model's name
                    // is the one checked and dvMode is 1; otherwise 0. Example: pv1 800 px high
                    // gives 80.0, a bitmap 160 px taller, and the photo drawn at y 80 with an 80
                    // px band above and below.
                    val needAddHeight = if (type == typeHug && AppConfig.hugMode == 2L && currentSelectIsDv && AppConfig.dvMode == 1L) {
                        binding.pv1.height * 0.1
                    } else if (type == typeKiss && AppConfig.kissMode == 2L && currentSelectIsDv && AppConfig.dvMode == 1L) {
                        binding.pv1.height * 0.1
                    } else {
                        0.0
                    }
                    AppLogger.log("CreateHugVideoActivity", "generateByOne: originalBitmap.height = ${originalBitmap.height},needAddHeight = $needAddHeight")
                    // 2. 创建目标Bitmap，高度在原来的基础上加 2 * needAddHeight 像素
                    val newBitmap = createBitmap(originalBitmap.width, originalBitmap.height + (2 * needAddHeight).toInt())
                    val canvas = Canvas(newBitmap)
                    // 3. 将原始图片绘制到目标Bitmap上，顶部预留 needAddHeight 像素
                    canvas.drawBitmap(originalBitmap, 0F, needAddHeight.toFloat(), null)
                    // Overwrites the shared cache file, which the result page later shows as its
                    // preview.
                    val destFile = File(cacheDir, tempPng)
                    FileOutputStream(destFile).use { outputStream ->
                        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    }

                    val promptText = binding.etPrompt.text.toString().trim()
                    val imagePath = destFile.absolutePath
                    // The universe type goes through vm.fetchStsAndUpload with the page config;
                    // the third argument is true only when the trimmed prompt equals the config's
                    // prompt.
                    if (type == typeUniverse) {
                        val universeConfig = pageConfigBean ?: return@launch
                        vm.fetchStsAndUpload(destFile.absolutePath, universeConfig, universeConfig.prompt == promptText, featureId)
                        return@launch
                    }
                    // The extended kiss type needs non-blank default values at params 0 and 2.
                    // With both present, one long-video task starts per repeat, each with the same
                    // file, the default values of params 1 and 3 and the api extras of params 0
                    // and 2. Example: repeat count 2 starts two tasks.
                    if (type == typeKissExtend) {
                        val universeConfig = pageConfigBean ?: return@launch
                        val defaultValueList = universeConfig.paramList
                            .filterIndexed { index, _ -> index in listOf(0, 2) }
                            .mapNotNull { it.default_value }
                            .filter { it.isNotBlank() }
                        if (defaultValueList.size == 2) {
                            val count = vm.repeatCount.get()
                            val context = this@CreateHugVideoActivity
                            repeat(count) {
                                GenerateLongVideoService.startTask(
                                    context,
                                    destFile.absolutePath,
                                    defaultValueList,
                                    universeConfig.paramList.filterIndexed { index, _ -> index in listOf(1, 3) }
                                        .mapNotNull { it.default_value },
                                    universeConfig.paramList.filterIndexed { index, _ -> index in listOf(0, 2) }
                                        .mapNotNull { it.api_extra_param },
                                    vm.resolutionText(),
                                    featureId
                                )
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                showPromptMissingByOne()
                            }
                        }
                        return@launch
                    }
                    // The default-prompt flag passed to uploadOssFile is true when the prompt
                    // equals any built-in literal or config's prompt or defaultSubmitPrompt.
                    // vm.prompt already holds the typed text from GenerateTask, so the 8xx
                    // replacement below overrides it.
                    if (promptText == "hug each other" || promptText == "kiss, no scene change" || promptText == "fight, no scene change" || (promptText == "French kiss, tongue kiss") || promptText == config?.prompt || promptText == config?.defaultSubmitPrompt) {
                        val colorStyle = CodeTable.getRange8xx()
                        // Only types in the 8xx range adopt the config's submit prompt.
                        if (type in colorStyle) {
                            config?.defaultSubmitPrompt?.let {
                                vm.prompt.set(it)
                            }
                        }
                        vm.uploadOssFile(imagePath, type, true, featureId)
                    } else {
                        vm.uploadOssFile(imagePath, type, false, featureId)
                    }
                } catch (e: Exception) {
                    // The countdown already lowered the displayed balance, so the stored coin
                    // value is shown again and state 11 hides loading with the unknown-error
                    // toast.
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        binding.tvCoin.text = "${coin}"
                        vm.updateState(11)
                    }
                }
            }
        } else {
            // Workflow path on the main dispatcher; vm.uploadImageList and vm.createWorkflow are
            // called from this coroutine.
            lifecycleScope.launch {
                vm.setWorkflowType(type)
                // 直接上传图片并执行生成
                val imagePath = vm.uploadImage0.get() as String

                // A blank path stops here after hiding the loading animation; no coins are counted
                // down and no workflow is created.
                if (imagePath.isBlank()) {
                    hideLoading()
                    return@launch
                }

                NumberAnimator.animate(
                    binding.tvCoin,
                    coin.toInt(),
                    (coin - needCoins).toInt(),
                )
                val config = config
                if (config == null) {
                    return@launch
                }
                // Only the first workflowData entry is used. When it has params, map is that
                // object itself, so the values written below stay on config and are overwritten by
                // the next generation.
                val workFlowData =
                    config.workflowData.getOrNull(0)
                val imageList = mutableListOf<String>()
                // A path starting with "http" is already remote and is sent as it is; a local path
                // is uploaded first and the returned URLs are used.
                if (imagePath.startsWith("http")) {
                    imageList.add(imagePath)
                } else {
                    imageList.addAll(vm.uploadImageList(listOf(imagePath)))
                }
                val map = workFlowData?.params ?: HashMap<String, StepParam>()
                // The first step gets the image URLs and config's own prompt, not the typed one.
                workFlowData?.steps?.getOrNull(0)?.let {
                    AppLogger.log("CreateHugVideoActivity", "key = $it")
                    val stepParam = map.getOrPut(it) { StepParam() }
                    stepParam.images = imageList
                    stepParam.prompt = config.prompt
                    AppLogger.log("CreateHugVideoActivity", "stepParam = $stepParam")
                }
                // The second step gets the typed prompt, with each built-in short prompt replaced
                // by a longer text, the lowercased resolution or "720p", and duration 5. For the
                // model whose name is checked here, a "4s" duration gives 4 and the shorter
                // template, and anything else, null included, gives 8 and the longer one.
                workFlowData?.steps?.getOrNull(1)?.let {
                    AppLogger.log("CreateHugVideoActivity", "key = $it")
                    val stepParam = map.getOrPut(it) { StepParam() }
                    val videoChoice = vm.resolution.get()?.resolution?.lowercase() ?: "720p"
                    stepParam.prompt = when (binding.etPrompt.text.toString().trim()) {
                        "hug each other" -> "Make the people in the image embrace each other without changing their ethnicity or facial features, highlighting a warm and cozy atmosphere."
                        "kiss, no scene change" -> "Deep affection kissing requires some facial movements,Do not change face shape,Do not change the face in the original image"
                        "fight, no scene change" -> "Epic violent fight scenes,with the camera following the two people in the picture,punching and kicking. Ensure that their ethnicities, facial features, and clothing remain unchanged from the original image."
                        "French kiss, tongue kiss" -> "Two people hugging each other and French kissing, a romantic movie."
                        else -> binding.etPrompt.text.toString().trim()
                    }
                    stepParam.resolution = videoChoice
                    stepParam.duration = 5
                    if (vm.model.get()?.name == "Vidu") {
                        if (vm.duration.get()?.duration == "4s"){
                            stepParam.duration = 4
                        }else {
                            stepParam.duration = 8
                        }
                    }
                    AppLogger.log("CreateHugVideoActivity", "stepParam = $stepParam")
                    if (vm.model.get()?.name == "Vidu") {
                        stepParam.template = if (vm.duration.get()?.duration == "4s")  "french_kiss" else "french_kiss_8s"
                    }
                }
                AppLogger.log("CreateHugVideoActivity", "map = $map")
                // 执行生成任务
                val workflowIds = config.workflowId
                // For the type matching CodeTable.getKlingType() with the model named in the
                // check, the second workflow id is preferred and the first is the fallback; every
                // other case uses the first. With no ids at all an empty string is sent.
                val workflowId =
                if (type == CodeTable.getKlingType() && vm.model.get()?.name == "Kling") {
                    workflowIds.getOrNull(1) ?: workflowIds.getOrNull(0)
                } else {
                    workflowIds.getOrNull(0)
                }
                vm.createWorkflow(featureId, workflowId ?: "", map)
            }
        }
    }

    /**
     * Two-photo generation. With no workflow ids, both preview views are drawn side by side, flips
     * included, into one JPEG and routed by type; otherwise both photos are uploaded and a
     * workflow is created.
     */
    private fun generateByTwo() {
        vm.previousState.set(beforeGenerateState)
        if(config?.workflowId.isNullOrEmpty()){
            lifecycleScope.launch(Dispatchers.IO) {
                // In mode 2 with the DV model, leave extra space above and below the two images
                val addHeight:Double = if (type == typeHug) {
                    if(AppConfig.hugMode == 2L){
                        if(vm.model.get()?.name == "DV" && AppConfig.dvMode == 1L){
                            binding.pv1.height * 0.1
                        }else{
                            0.0
                        }
                    }else{
                        0.0
                    }
                }else if (type == typeKiss) {
                    if(AppConfig.kissMode == 2L){
                        if(vm.model.get()?.name == "DV" && AppConfig.dvMode == 1L){
                            binding.pv1.height * 0.1
                        }else{
                            0.0
                        }
                    }else{
                        0.0
                    }
                }else{
                    0.0
                }
                AppLogger.log("CreateHugVideoActivity","addHeight = $addHeight")
                // Views are drawn on the main thread, so the composition switches there and hands
                // the bitmap back to IO for saving. The canvas is twice pv1's width; pv2 starts at
                // x = pv1's width. Example: pv1 500 by 700 with 70 padding gives 1000 by 840, both
                // photos at y 70.
                val output = withContext(Dispatchers.Main) {
                    val merged = Bitmap.createBitmap(binding.pv1.width * 2, binding.pv1.height + (2 * addHeight).toInt(), Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(merged)
                    // 绘制第一个 View
                    val bitmap1: Bitmap = mBinding.pv1.drawToBitmap2(Bitmap.Config.ARGB_8888, flipOne)
                    canvas.drawBitmap(bitmap1, 0f, addHeight.toFloat(), null)
                    val bitmap2 = mBinding.pv2.drawToBitmap2(Bitmap.Config.ARGB_8888, flipTwo)
                    canvas.drawBitmap(bitmap2, binding.pv1.width.toFloat(), addHeight.toFloat(), null)
                    merged
                }
                // Same shared cache file as the one-photo path, written at quality 95.
                val file = File(cacheDir, tempPng)
                FileOutputStream(file).use { outputStream ->
                    output.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
                }
                //输入的提示词
                val prompt = binding.etPrompt.text.toString().trim()
                if(type == typeUniverse){
                    val configBean = pageConfigBean ?: return@launch
                    // The third argument is true only when the trimmed prompt equals the page's
                    // prompt.
                    vm.fetchStsAndUpload(file.absolutePath, configBean, configBean.prompt == prompt, featureId)
                    return@launch
                }else if (type != typeKissExtend){
                    vm.uploadOssFile(file.absolutePath, type, when(prompt){
                        "kiss, no scene change" -> true
                        "French kiss, tongue kiss" -> true
                        "hug each other" -> true
                        "fight, no scene change" -> true
                        else -> false
                    }, featureId)
                    return@launch
                }
                val universeBean = pageConfigBean ?: return@launch
                AppLogger.log("CreateHugVideoActivity","paramList = ${universeBean.paramList}")
                // Both non-blank default values (params 0 and 2) are required
                val list = listOf(0, 2).mapNotNull { index ->
                    universeBean.paramList.getOrNull(index)?.default_value?.takeIf { !it.isBlank() }
                }.takeIf {
                    it.size == 2
                }
                // Each repeat starts one long-video task with the same composed file; null default
                // values at params 1 and 3 and null api extras at params 0 and 2 are dropped from
                // their lists.
                if(list != null){
                    val times = vm.repeatCount.get()
                    for (i in 0 until times) {
                        val path = file.absolutePath
                        val userInput = listOf(1, 3).mapNotNull { index ->
                            universeBean.paramList.getOrNull(index)?.default_value
                        }
                        val model = listOf(0, 2).mapNotNull { index ->
                            universeBean.paramList.getOrNull(index)?.api_extra_param
                        }
                        GenerateLongVideoService.startTask(this@CreateHugVideoActivity, path, list, userInput, model, vm.resolutionText(), featureId)
                    }
                    return@launch
                }
                // Missing default values: loading is hidden and the missing-prompt message for the
                // two-photo case is shown.
                withContext(Dispatchers.Main){
                    hideLoading()
                    showPromptMissingByTwo()
                }
            }
            // Returning here keeps the workflow path below for configs that carry workflow ids.
            return
        }

        lifecycleScope.launch {
            vm.setWorkflowType(type)

            val filePath = vm.uploadImage1.get()
            val filePath2 = vm.uploadImage2.get()
            // Both slots must be filled; an empty one shows the image-required toast, hides
            // loading and stops before any coins are counted down.
            if (filePath.isBlank()) {
                toast(getString(R.string.tipImageRequired))
                hideLoading()
                return@launch
            }

            if (filePath2.isBlank()) {
                toast(getString(R.string.tipImageRequired))
                hideLoading()
                return@launch
            }
            NumberAnimator.animate(binding.tvCoin, coin.toInt(), (coin - needCoins).toInt())

            val tempConfig = config ?: return@launch
            val data = tempConfig.workflowData.getOrNull(0)

            // The first photo is always in the upload list; the second is uploaded only when
            // local, while an "http" second photo is appended after the uploaded URLs. Either way
            // the order stays photo one, then photo two.
            val imagePath = mutableListOf<String>(filePath)
            val remoteImageUrl = mutableListOf<String>()
            if (!filePath2.startsWith("http")) {
                imagePath.add(filePath2)
            } else {
                remoteImageUrl.add(filePath2)
            }

            AppLogger.log("CreateHugVideoActivity","remoteList = ${remoteImageUrl}")

            val imageUrls = mutableListOf<String>()
            //提交 看根据实际上传一张图与两张图决定
            imageUrls.addAll(vm.uploadImageList(imagePath))
            if (remoteImageUrl.isNotEmpty()) {
                imageUrls.addAll(remoteImageUrl)
            }

            // As in the one-photo path, a present params object is config's own map and keeps the
            // values written below.
            val map = data?.params ?: HashMap()

            data?.steps?.getOrNull(0)?.let { key ->
                AppLogger.log("CreateHugVideoActivity","key = $key")
                val stepParam = map.getOrPut(key) { StepParam() }
                stepParam.images = imageUrls
                stepParam.prompt = tempConfig.prompt
                AppLogger.log("CreateHugVideoActivity","stepParam = $stepParam")
            }

            data?.steps?.getOrNull(1)?.let { key ->
                AppLogger.log("CreateHugVideoActivity","key = $key")
                val stepParam = map.getOrPut(key) { StepParam() }
                if(map[key] == null){
                    map.put(key, StepParam())
                }

                // Same prompt mapping, resolution default and duration and template rules as the
                // second step of the one-photo workflow.
                var resolution = vm.resolution.get()?.resolution?.lowercase() ?: "720p"
                val inputPrompt = binding.etPrompt.text.toString().trim()
                val prompt = when(inputPrompt){
                    "kiss, no scene change" -> "Deep affection kissing requires some facial movements,Do not change face shape,Do not change the face in the original image"
                    "French kiss, tongue kiss" -> "Two people hugging each other and French kissing, a romantic movie."
                    "hug each other" -> "Make the people in the image embrace each other without changing their ethnicity or facial features, highlighting a warm and cozy atmosphere."
                    "fight, no scene change" -> "Epic violent fight scenes,with the camera following the two people in the picture,punching and kicking. Ensure that their ethnicities, facial features, and clothing remain unchanged from the original image."
                    else -> inputPrompt
                }
                stepParam.prompt = prompt
                stepParam.resolution = resolution
                stepParam.duration = 5
                AppLogger.log("CreateHugVideoActivity","stepParam = $stepParam")
                if(vm.model.get()?.name == "Vidu"){
                    stepParam.duration = if(vm.duration.get()?.duration == "4s"){
                        4
                    }else{
                        8
                    }
                }
                AppLogger.log("CreateHugVideoActivity","stepParam = $stepParam")
                if(vm.model.get()?.name == "Vidu"){
                    stepParam.template = if(vm.duration.get()?.duration == "4s"){
                        "french_kiss"
                    }else{
                        "french_kiss_8s"
                    }
                }
            }

            AppLogger.log("CreateHugVideoActivity","map = $map")

            // Same workflow id choice as the one-photo workflow, with an empty string when config
            // has no ids.
            val workflowId: String?
            if(type == CodeTable.getKlingType() && vm.model.get()?.name == "Kling"){
                workflowId = tempConfig.workflowId.getOrNull(1) ?: tempConfig.workflowId.getOrNull(0)
            }else{
                workflowId = tempConfig.workflowId.getOrNull(0)
            }

            vm.createWorkflow(featureId, workflowId ?: "", map)
        }
    }

    /**
     * The thumbnail is always loaded; the first banner URL, if any, plays in a looping player.
     * tvToReset calls this again, which loads the thumbnail again and restarts the first banner.
     */
    private fun initBanner() {
        val banners = intent.getStringArrayListExtra("bannerKey") ?: arrayListOf()
        val thumbnail = intent.getStringExtra("thumbnailKey") ?: ""
        Glide.with(this)
            .load(thumbnail)
            .into(binding.ivThumb)

        val url = banners.getOrNull(0) ?: return
        lifecycleScope.launch {
            // The also-block runs only when a new player is built, so the lifecycle observer, the
            // thumbnail listener and the view binding are added once. A later call reuses the
            // existing player.
            exoPlayer = exoPlayer ?: ExoPlayer.Builder(this@CreateHugVideoActivity)
                .setMediaSourceFactory(createMediaSourceFactory())
                .build().also {
                    lifecycle.addObserver(lifecycleObserver)
                    it.playWhenReady = true
                    // 设置循环播放模式
                    it.repeatMode = Player.REPEAT_MODE_ALL
                    // Attaches the player to the banner view; volume follows the stored mute
                    // choice.
                    binding.banner2.player = it
                    it.volume = if (isMuted) 0f else 1f
                    it.addListener(CreateHugVideoActivityThumbListener(this@CreateHugVideoActivity))
                    it.addListener(CreateHugVideoActivityBannerListener(this@CreateHugVideoActivity))
                }
            // 更新片源
            delay(400L)
            // setMediaItem replaces whatever was playing, so each call starts the first banner
            // from its beginning.
            exoPlayer?.run {
                setMediaItem(MediaItem.fromUri(url))
                prepare()
                play()
            }
        }
    }

    /**
     * setCompoundDrawables needs the bounds to be set beforehand, so the icon is sized to a square
     * of uploadIconSize first. The same Drawable instance is given to all three upload labels.
     */
    private fun initSelectDrawable() {
        val uploadIcon = getDrawable(R.drawable.upload_icon) ?: return
        val dimen = resources.getDimensionPixelOffset(R.dimen.uploadIconSize)
        uploadIcon.setBounds(0, 0, dimen, dimen)
        binding.tvUpload.setCompoundDrawables(null, uploadIcon, null, null)
        binding.tvUpload1.setCompoundDrawables(null, uploadIcon, null, null)
        binding.tvUpload2.setCompoundDrawables(null, uploadIcon, null, null)
    }

    /**
     * Offers the selected model's resolutions, or the first model's in modelsContainsKeLing when
     * none is selected, with the current resolution or that model's first resolution preselected.
     */
    private fun showResolutionOfModelRF(activity: CreateHugVideoActivity) {
        val commonModelBean = activity.vm.model.get()
        val resolutionListener = CreateHugVideoActivityResolutionSelectListenerRF(activity)
        val selectedResolutionRF = activity.vm.resolution.get()
        ResolutionDialog(activity,
            resolutions = commonModelBean?.supportedResolutions ?: activity.modelsContainsKeLing[0].supportedResolutions,
            selectedResolution = selectedResolutionRF ?: activity.modelsContainsKeLing[0].supportedResolutions[0],
            updateResolution = resolutionListener).show()
    }

    /**
     * Model picker over modelsContainsKeLing, preselecting the current model or the list's first
     * entry.
     */
    private fun showModelDialogRF(activity: CreateHugVideoActivity) {
        val selectedModelRF = activity.vm.model.get()

        val modelListener = CreateHugVideoActivityModelSelectListenerRF(activity)
        ModelDialog(activity,
            activity.modelsContainsKeLing,
            selectedModelRF ?: activity.modelsContainsKeLing[0],
            modelListener
        ).show()
    }

    /**
     * DV2 counterpart of showResolutionOfModelRF, falling back to modelsOnlyDV2's first model and
     * its first resolution.
     */
    private fun showResolutionOfModelDV2(activity: CreateHugVideoActivity) {
        // The selected model and resolution are read from the same fields here too.
        val commonModelBean = activity.vm.model.get()
        val resolutionListener = CreateHugVideoActivityResolutionSelectListenerDV2(activity)
        val selectedResolutionRF = activity.vm.resolution.get()
        ResolutionDialog(activity,
            resolutions = commonModelBean?.supportedResolutions ?: activity.modelsOnlyDV2[0].supportedResolutions,
            selectedResolution = selectedResolutionRF ?: activity.modelsOnlyDV2[0].supportedResolutions[0],
            updateResolution = resolutionListener).show()
    }

    /**
     * Model picker over modelsOnlyDV2, preselecting the current model or the first one.
     */
    private fun showModelDialogDV2(activity: CreateHugVideoActivity) {
        val selectedModelRF = activity.vm.model.get()
        val modelListener = CreateHugVideoActivityModelSelectListenerDV2(activity)
        ModelDialog(activity,
            activity.modelsOnlyDV2,
            selectedModelRF ?: activity.modelsOnlyDV2[0],
            modelListener
        ).show()
    }

    /**
     * Falls back to the third resolution of modelsOnlyDV's first model when none is selected, so
     * that model needs at least three resolutions.
     */
    private fun showResolutionOfModelDV(activity: CreateHugVideoActivity) {
        val commonModelBean = activity.vm.model.get()
        val resolutionListener = CreateHugVideoActivityResolutionSelectListenerDV(activity)
        val selectedResolutionRF = activity.vm.resolution.get()
        ResolutionDialog(activity,
            resolutions = commonModelBean?.supportedResolutions ?: activity.modelsOnlyDV[0].supportedResolutions,
            selectedResolution = selectedResolutionRF ?: activity.modelsOnlyDV[0].supportedResolutions[2],
            updateResolution = resolutionListener).show()
    }

    /**
     * Model picker over modelsOnlyDV, preselecting the current model or the first one.
     */
    private fun showModelDialogDV(activity: CreateHugVideoActivity) {
        val selectedModelRF = activity.vm.model.get()
        val modelListener = CreateHugVideoActivityModelSelectListenerDV(activity)
        ModelDialog(activity,
            activity.modelsOnlyDV,
            selectedModelRF ?: activity.modelsOnlyDV[0],
            modelListener
        ).show()
    }

    /**
     * Example: with MIN_NUMBER 1, a count of 1 stays 1 and only a count of 2 goes down.
     */
    private fun decreaseNumber(activity: CreateHugVideoActivity) {
        if (activity.vm.repeatCount.get() > MIN_NUMBER) {
            activity.vm.decrementRepeat()
        }
    }

    /**
     * Example: with MAX_NUMBER 2, a count of 1 becomes 2 and a count of 2 stays.
     */
    private fun increaseNumber(activity: CreateHugVideoActivity) {
        if (activity.vm.repeatCount.get() < MAX_NUMBER) {
            activity.vm.incrementRepeat()
        }
    }

    /**
     * The new choice is saved through UserManager, so the next page opened starts with it, and it
     * is applied to the player at once.
     */
    private fun toggleMute(activity: CreateHugVideoActivity) {
        activity.isMuted = !activity.isMuted

        UserManager.setMuted(activity.isMuted)
        // 控制ExoPlayer的静音
        activity.exoPlayer?.volume = if (activity.isMuted) 0f else 1f
        // 更新图标
        activity.binding.ivSound.setImageResource(
            if (activity.isMuted) R.drawable.sound_off else R.drawable.sound_on
        )
    }

    /**
     * The hug type opens the purchase page with 0 and every other type with 1, each tagged as
     * coming from a coin tap.
     */
    private fun openBuy(activity: CreateHugVideoActivity) {
        if (activity.type == typeHug) {
            BuyProductActivity.openBuyActivity(activity, 0, "fromClickCoins", activity.featureName)
        }else {
            BuyProductActivity.openBuyActivity(activity, 1, "fromClickCoins", activity.featureName)
        }
    }

    // Intentionally does nothing
    private fun onEmptyClick() {}

    /**
     * Writes the opposite of the mirrored flag to vm; the flag1Live observer then updates flipOne
     * and runs the flip animation.
     */
    private fun setFlipOneOnClick(activity: CreateHugVideoActivity) {
        activity.vm.setFlag1(!activity.flipOne)
    }

    /**
     * Same as setFlipOneOnClick for the second slot and flag2Live.
     */
    private fun setFlipTwoOnClick(activity: CreateHugVideoActivity) {
        activity.vm.setFlag2(!activity.flipTwo)
    }

    private fun onUploadTouch(activity: CreateHugVideoActivity, v: View, event: MotionEvent): Boolean {
        if (activity.vm.uploadImage1.get().isEmpty()) {
            return false
        }
        // When the state is exactly 20, or no first upload image is set, no pressed highlight is
        // shown.
        if (activity.vm.state.get() == 20) {
            return false
        }
        // The highlight stays while the finger is down or moving and is cleared on up or cancel.
        // Returning false leaves the gesture to the view's own click handling.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN ->{
                activity.binding.cv1.foreground = activity.resources.getDrawable(R.drawable.help_foreground)
                activity.binding.vHelpState.visibility = View.VISIBLE
            }
            MotionEvent.ACTION_MOVE -> {
                activity.binding.cv1.foreground = activity.resources.getDrawable(R.drawable.help_foreground)
                activity.binding.vHelpState.visibility = View.VISIBLE
            }
            MotionEvent.ACTION_UP -> {
                activity.binding.cv1.foreground = null
                activity.binding.vHelpState.visibility = View.GONE
            }
            MotionEvent.ACTION_CANCEL -> {
                activity.binding.cv1.foreground = null
                activity.binding.vHelpState.visibility = View.GONE
            }
        }
        return false
    }

    /**
     * Same handling as the hardware back key.
     */
    private fun onBackClick(v: View) {
        dealBack()
    }

    /**
     * In state 20 the two photos are one sample pair, so both are cleared and the page returns to
     * state 0. Otherwise only slot 1 is cleared, and if it held the material its row selection is
     * removed, for example redrawing item 3 unselected.
     */
    private fun clearPhoto1(v: View) {
        if (vm.state.get() == 20) {
            vm.setUploadImage1("")
            vm.setUploadImage2("")
            vm.updateState(0)
        } else {
            vm.setUploadImage1("")
            if(networkPhotoPosition == 1){
                fromNetwork = false
                resourceAdapter?.let {
                    val oldPosition = it.currentItem
                    resourceAdapter?.currentItem = -1
                    currentResourPosition = -1
                    resourceAdapter?.notifyItemChanged(oldPosition,-1)
                }
            }
        }
    }

    /**
     * Records the upload stat; on the first use of hug, kiss or fight the guide opens instead of
     * the picker, and the user has to tap again.
     */
    private fun uploadClickImage1(v: View) {
        uploadRecord()
        if (!judgeShowGuideDialog()) {
            clickUploadResources("image", CreateHugVideoActivityFirstPhotoPicker(this))
        }
    }

    /**
     * Mirror of clearPhoto1 for slot 2, resetting the materials row only when the material sat in
     * slot 2.
     */
    private fun clearPhoto2(v: View) {
        if (vm.state.get() == 20) {
            vm.setUploadImage1("")
            vm.setUploadImage2("")
            vm.updateState(0)
        } else {
            vm.setUploadImage2("")
            if(networkPhotoPosition == 2){
                fromNetwork = false
                resourceAdapter?.let {
                    val oldPosition = it.currentItem
                    resourceAdapter?.currentItem = -1
                    currentResourPosition = -1
                    resourceAdapter?.notifyItemChanged(oldPosition,-1)
                }
            }
        }
    }

    private fun uploadClickImage2(v: View) {
        uploadRecord()
        if (!judgeShowGuideDialog()) {
            clickUploadResources("image", HugTwoPhotoPicker(this))
        }
    }

    /**
     * Clears the one-photo slot only; the materials row keeps its selection.
     */
    private fun clearPhoto3(v: View) {
        vm.setUploadImage0("")
    }
    private fun uploadClickImage3(v: View) {
        uploadRecord()
        if (!judgeShowGuideDialog()) {
            clickUploadResources("image", CreateHugVideoActivitySinglePhotoPicker(this))
        }
    }

    private fun showGuideFromHelp(v: View) {
        guideDialog.show()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onHelpTouch(v: View, event: MotionEvent): Boolean {
        // 触摸后隐藏帮助遮罩和提示框
        binding.helpTouch.visibility = View.GONE
        binding.lyPop2.visibility = View.GONE
        // Returning true consumes the touch, so the tap that closes the overlay does not also
        // reach the views below it.
        return true
    }

    private fun showGuideOnCv2Click(v: View) {
        guideDialog.show()
    }

    /**
     * Same pressed highlight as onUploadTouch, on cv2 with its own drawable, shown only when slot
     * 2 holds a photo and the state is not 20.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun onCv2Touch(v: View, event: MotionEvent): Boolean {
        if (vm.uploadImage2.get()!!.isEmpty()) return false
        if (vm.state.get() == 20) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                binding.cv2.foreground = null
                binding.vHelpState.visibility = View.GONE
            }

            MotionEvent.ACTION_CANCEL -> {
                binding.cv2.foreground = null
                binding.vHelpState.visibility = View.GONE
            }

            MotionEvent.ACTION_DOWN -> {
                binding.cv2.foreground = resources.getDrawable(R.drawable.cv2_highlight)
                binding.vHelpState.visibility = View.VISIBLE
            }

            MotionEvent.ACTION_MOVE -> {
                binding.cv2.foreground = resources.getDrawable(R.drawable.cv2_highlight)
                binding.vHelpState.visibility = View.VISIBLE
            }
        }
        return false
    }

    /**
     * Empties all three slots, returns to the editing state saved before generation, opens the
     * single-photo selector and clears the materials row selection.
     */
    private fun resetSelection(v: View) {
        vm.setUploadImage1("")
        vm.setUploadImage2("")
        vm.setUploadImage0("")
        vm.updateState(vm.previousState.get())
        PhotoSelector.openPhotoSelectorSingle(this, pictureToHugOne) { }
        resourceAdapter?.let {
            val oldPosition = it.currentItem
            resourceAdapter?.currentItem = -1
            currentResourPosition = -1
            resourceAdapter?.notifyItemChanged(oldPosition,-1)
        }
    }

    private fun onBackAnimation(v: View) {
        finishAnimation()
    }

    private fun noOp(v: View) {
        // 空点击，仅拦截点击事件
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing main screen to the front and removes the
     * screens above it, and this page finishes as well.
     */
    private fun openLibrary(v: View) {
        val intent = Intent(this, DvMainActivity::class.java)
        intent.putExtra("type", "library")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    /**
     * While the field has text, down and move, and every other action except up, stop the scroll
     * view from intercepting; up lets it intercept again. Always returning false lets the EditText
     * handle the touch itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun onPromptTouch(v: View, event: MotionEvent): Boolean {
        if (binding.etPrompt.text.isEmpty()) {
            return false
        }
        if (event.action == MotionEvent.ACTION_UP) {
            binding.scrollView.requestDisallowInterceptTouchEvent(false)
        } else {
            binding.scrollView.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }

    /**
     * The two-photo tab. States 23 and 24 are set from the config's image count, so the tab does
     * nothing there; otherwise the page enters state 0 and records it as the starting state.
     */
    private fun onStateSaveClick(v: View) {
        if (vm.state.get() == 24 || vm.state.get() == 23) return
        vm.updateState(0)
        beforeGenerateState = vm.state.get()!!
    }

    /**
     * The one-photo tab. It is ignored in 23 and 24; from the sample state 20 the pair is cleared
     * first, then the page enters state 100 and records it as the starting state.
     */
    private fun onGenerateClick(v: View) {
        AppLogger.log("CreateHugVideoActivity","vm.state.get() = ${vm.state.get()}")
        if (vm.state.get()!! == 24 || vm.state.get()!! == 23) return
        if (vm.state.get()!! == 20) {
            vm.setUploadImage1("")
            vm.setUploadImage2("")
        }
        vm.updateState(100)
        beforeGenerateState = vm.state.get()!!
    }

    private fun onResolutionClick(v: View) {
        // With no model selected, the first model from modelsOnlyViduFrenchKiss is used; an
        // empty list throws.
        val availableOptions = vm.model.get()?.supportedResolutions ?: modelsOnlyViduFrenchKiss[0].supportedResolutions
        val currentSelection = vm.resolution.get() ?: modelsOnlyViduFrenchKiss[0].supportedResolutions[0]
        ResolutionDialog(this, availableOptions, currentSelection) { selected ->
            AppLogger.log("dialogResolution", "selected = $selected")
            // The dialog reports an index into the offered list; the resolution observer then
            // redraws the label and the cost.
            vm.setResolution(availableOptions[selected])
        }.show()
    }

    /**
     * Picker over modelsOnlyViduFrenchKiss, the list initView uses for the French-kiss type that
     * wires this handler.
     */
    private fun onModelClick(v: View) {
        val currentSelection = vm.model.get() ?: modelsOnlyViduFrenchKiss[0]
        ModelDialog(
            this,
            modelsOnlyViduFrenchKiss,
            currentSelection
        ) { selected ->
            vm.setModel(modelsOnlyViduFrenchKiss[selected])
        }.show()
    }

    /**
     * Opens only when the selected resolution has durations and a duration is already chosen; the
     * return inside let leaves the whole method, so without a duration nothing opens.
     */
    private fun onDurationClick(v: View) {
        vm.resolution.get()?.durations?.let { durations ->
            val template = vm.duration.get() ?: return
            DurationDialog(this, durations, template, updateResolution = CreateHugVideoActivityDurationSelectListener(this, durations)).show()
        }
    }

    // 首次使用对应类型时显示引导弹窗，显示后返回 true
    private fun judgeShowGuideDialog(): Boolean {
        // Only hug, kiss and fight have a first-use guide; any other type returns false and goes
        // straight to the picker. After the guide is shown once, its flag is closed in
        // UserManager.
        when (type) {
            typeHug -> {
                if (UserManager.needShowCreateHug()) {
                    guideDialog.show()
                    UserManager.closeShowCreateHug()
                    return true
                }
            }

            typeKiss -> {
                if (UserManager.needShowCreateKiss()) {
                    guideDialog.show()
                    UserManager.closeShowCreateKiss()
                    return true
                }
            }

            typeFight -> {
                if (UserManager.needShowCreateFight()) {
                    guideDialog.show()
                    UserManager.closeShowCreateFight()
                    return true
                }
            }
        }
        return false
    }

    // 根据状态显示或隐藏示例区域，隐藏时可重设编辑区高度
    private fun refreshDemoLayout(updateLyEditFlag: Boolean = false) {
        // The demo row shows only when AppConfig allows it, the state is 0 or 24 and demos were
        // loaded. When the row is hidden and the flag is set, as initView does, lyEdit gets its
        // fixed height.
        if (AppConfig.isScrollToDemo() && (vm.state.get() == 0 || vm.state.get() == 24)) {
            if (demos.isNotEmpty()) {
                binding.lyDemo.visibility = View.VISIBLE
            } else {
                binding.lyDemo.visibility = View.GONE
            }
        } else {
            binding.lyDemo.visibility = View.GONE
            if (updateLyEditFlag) {
                val lyEdit = binding.lyEdit
                val params = lyEdit.layoutParams as ConstraintLayout.LayoutParams
                params.height = resources.getDimensionPixelOffset(R.dimen.lyEditHeight)
                lyEdit.layoutParams = params
            }
        }
    }

    /**
     *  监听 ViewModel 的数据并刷新界面
     */
    private fun setObserve() {
        // Model, resolution and duration changes each update their label and recompute the cost.
        vm.modelLiveData.observe(this) {
            AppLogger.log("CreateHugVideoActivity", "commonModelBean?.name = ${it?.name}")
            binding.tvModel.text = it?.name
            calculateCoinAndShow()
        }

        vm.resolutionLiveData.observe(this) {
            binding.tvResolution.text = it?.resolution
            calculateCoinAndShow()
        }

        vm.durationLiveData.observe(this) {
            binding.tvDuration.text = it?.duration?.uppercase()
            calculateCoinAndShow()
        }

        vm.repeatCountLiveData.observe(this) {
            binding.tvNumber.text = it.toString()
            // The count stays within MIN_NUMBER..MAX_NUMBER. At the minimum the minus button is
            // disabled, and at the maximum the plus button is. The icons follow the enabled state.
            binding.btnDecrease.isEnabled = it > MIN_NUMBER
            binding.btnIncrease.isEnabled = it < MAX_NUMBER
            if (binding.btnDecrease.isEnabled) {
                binding.btnDecrease.setImageResource(R.drawable.minus_on)

            } else {
                binding.btnDecrease.setImageResource(R.drawable.minus_off)
            }

            if (binding.btnIncrease.isEnabled) {
                binding.btnIncrease.setImageResource(R.drawable.plus_on)

            } else {
                binding.btnIncrease.setImageResource(R.drawable.plus_off)
            }
            calculateCoinAndShow()
        }

        // Refills the shared list in place and redraws the materials row.
        vm.featureMaterials.observe(this) {
            featureMaterialList.clear()
            featureMaterialList.addAll(it ?: emptyList())
            binding.rvResources.adapter?.notifyDataSetChanged()
        }

        // Four or more digits use the wide background; example: 999 is short and 1000 long. The
        // value is also stored in coin, which GenerateTask compares with the cost.
        UserManager.coinMLD.observe(this) {
            // 设置背景
            if (it.toString().length >= 4) {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coin_bg_long)
            } else {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coin_bg_short)
            }
            this@CreateHugVideoActivity.coin = it
            binding.tvCoin.text = "${it}"
        }

        // The value is shown with a percent sign, e.g. 45 becomes "45%".
        vm.stateLiveData.observe(this) {
            binding.tvProgress.text = "$it" + "%"
        }

        // The demo layout is refreshed before the adapter redraws, so an empty result hides the
        // row.
        vm.demoResources.observe(this) {
            demos.clear()
            demos.addAll(it ?: emptyList())
            refreshDemoLayout()
            binding.rvDemo.adapter?.notifyDataSetChanged()
        }

        // Runs only when the value differs from the mirror, so repeated values do not animate.
        // true turns pv1 from 0 to 180 degrees around Y and false back from 180 to 0, over 500 ms.
        vm.flag1Live.observe(this) {
            if (flipOne != it) {
                flipOne = it
                val start: Float = if (flipOne) {
                    0f
                } else {
                    180f
                }
                val end: Float = if (flipOne) {
                    180f
                } else {
                    0f
                }

                val animator = ObjectAnimator.ofFloat(binding.pv1, "rotationY", start, end)
                animator.setDuration(500)
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.start()
            }
        }
        vm.flag2Live.observe(this) {
            // Same rule as flag1Live, applied to pv2.
            if (flipTwo != it) {
                flipTwo = it
                val start: Float = if (flipTwo) {
                    0f
                } else {
                    180f
                }
                val end: Float = if (flipTwo) {
                    180f
                } else {
                    0f
                }
                val animator = ObjectAnimator.ofFloat(binding.pv2, "rotationY", start, end)
                animator.setDuration(500)
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.start()
            }

        }

        // An empty path brings back the upload prompt. Otherwise Glide skips both caches, because
        // new picks can reuse the same path and a cached copy would show the old image.
        vm.uploadImage0Live.observe(this) {
            if (it.isEmpty()) {
                binding.tvUpload.visibility = View.VISIBLE
                binding.ivOne.setImageDrawable(null)
                binding.ivClose.visibility = View.GONE
            } else {
                binding.tvUpload.visibility = View.GONE
                binding.ivClose.visibility = View.VISIBLE
                Glide.with(this@CreateHugVideoActivity).load(it).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.ivOne)
            }
        }
        vm.uploadImage1Live.observe(this) {
            // An empty path means the slot was cleared. The upload prompt returns, all photo
            // controls are hidden, and the slot's flip is cleared.
            if (it.isEmpty()) {
                binding.tvUpload1.visibility = View.VISIBLE
                binding.pv1.setImageDrawable(null)
                binding.ivClose1.visibility = View.GONE
                binding.ivPicGuide.visibility = View.GONE
                binding.ivSwap1.visibility = View.GONE
                binding.sbv1.visibility = View.GONE
                vm.setFlag1(false)
            } else {
                binding.pv1.clearImage()
                binding.tvUpload1.visibility = View.GONE
                binding.ivClose1.visibility = View.VISIBLE
                // State 20 is the demo state: the photo is shown round-cropped and without the
                // swap, guide or sbv controls. The check reads the state when the photo arrives,
                // so a photo set before entering state 20 is not re-cropped.
                if (vm.state.get() != 20) {
                    binding.ivPicGuide.visibility = View.VISIBLE
                    binding.ivSwap1.visibility = View.VISIBLE
                    binding.sbv1.visibility = View.VISIBLE

                    // A material placed in this slot is loaded with Glide's normal caching; local
                    // picks skip the caches so a replaced file at the same path is read again.
                    if (fromNetwork && networkPhotoPosition == 1) {
                        Glide.with(this@CreateHugVideoActivity).load(it).into(binding.pv1)
                    } else {
                        Glide.with(this@CreateHugVideoActivity).load(it).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(binding.pv1)
                    }
                } else {
                    Glide.with(this@CreateHugVideoActivity).load(it).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop()
                        .into(binding.pv1)
                }

            }
        }

        vm.uploadImage2Live.observe(this) {
            // Same rules as uploadImage1Live, applied to the second slot.
            if (it.isEmpty()) {
                binding.ivClose2.visibility = View.GONE
                binding.tvUpload2.visibility = View.VISIBLE
                binding.pv2.setImageDrawable(null)
                binding.ivPicGuide2.visibility = View.GONE
                vm.setFlag2(false)
                binding.ivSwap2.visibility = View.GONE
                binding.sbv2.visibility = View.GONE
            } else {
                binding.pv2.clearImage()
                binding.ivClose2.visibility = View.VISIBLE
                binding.tvUpload2.visibility = View.GONE
                if (vm.state.get() != 20) {
                    binding.ivPicGuide2.visibility = View.VISIBLE
                    binding.ivSwap2.visibility = View.VISIBLE
                    binding.sbv2.visibility = View.VISIBLE
                    if (fromNetwork && networkPhotoPosition == 2) {
                        Glide.with(this@CreateHugVideoActivity).load(it).into(binding.pv2)
                    } else {
                        Glide.with(this@CreateHugVideoActivity).load(it).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(binding.pv2)
                    }
                } else {
                    Glide.with(this@CreateHugVideoActivity).load(it).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop()
                        .into(binding.pv2)
                }
            }
        }

        /**
         * 状态监听
         * */
        vm.statusLiveData.observe(this) {
            // The editing states 0, 24, 100 and 23 reset the page the same way: loading hidden,
            // prompt enabled, any upload and generation cancelled, editing panel shown, demo
            // selection and demoState cleared. 0 and 24 show the two-photo panel, 100 and 23 the
            // one-photo panel.
            when (it) {
                0 -> {
                    binding.tvTwoPhoto.background =
                        resources.getDrawable(R.drawable.tab_selected)
                    binding.tvOnePhoto.background = resources.getDrawable(R.drawable.tab_normal)
                    mBinding.banner2.visibility = View.VISIBLE


                    if (type == typeFight) {
                        binding.rvResources.visibility = View.GONE
                    } else {
                        binding.rvResources.visibility = View.GONE
                    }

                    hideLoading()
                    binding.etPrompt.isEnabled = true
                    vm.cancelOssUpload()
                    vm.cancelGeneration()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                    val adapter = binding.rvDemo.adapter
                    val demoAdapter = if (adapter is DemoAdapter) adapter else null
                    if (demoAdapter != null) {
                        demoAdapter.currentItem = -1
                        demoAdapter.notifyDataSetChanged()
                    }
                    binding.pv1.demoState = false
                    binding.pv2.demoState = false
                    binding.lyEditTwo.visibility = View.VISIBLE
                    binding.lyEditOne.visibility = View.GONE
                    binding.tvTwoPhoto.setTextColor(getColor(R.color.text_selected))
                    binding.tvOnePhoto.setTextColor(getColor(R.color.text_normal))
                    refreshDemoLayout()
                }
                24 -> {
                    mBinding.banner2.visibility = View.VISIBLE
                    binding.rvResources.visibility = View.GONE
                    hideLoading()
                    binding.etPrompt.isEnabled = true
                    vm.cancelOssUpload()
                    vm.cancelGeneration()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                    val adapter = binding.rvDemo.adapter
                    val demoAdapter = if (adapter is DemoAdapter) adapter else null
                    if (demoAdapter != null) {
                        demoAdapter.currentItem = -1
                        demoAdapter.notifyDataSetChanged()
                    }
                    binding.pv1.demoState = false
                    binding.pv2.demoState = false
                    binding.lyEditTwo.visibility = View.VISIBLE
                    binding.lyEditOne.visibility = View.GONE
                    binding.tvTwoPhoto.background =
                        resources.getDrawable(R.drawable.tab_selected)
                    binding.tvTwoPhoto.setTextColor(getColor(R.color.text_selected))
                    binding.tvOnePhoto.background = resources.getDrawable(R.drawable.tab_normal)
                    binding.tvOnePhoto.setTextColor(getColor(R.color.text_normal))
                    // In state 24 the one-photo tab is dimmed, matching onGenerateClick, which
                    // ignores taps in this state.
                    binding.tvOnePhoto.alpha = 0.4f
                    binding.tvTwoPhoto.alpha = 1f
                    refreshDemoLayout()
                }
                100 -> {
                    binding.tvTwoPhoto.background =
                        resources.getDrawable(R.drawable.tab_normal)
                    binding.tvOnePhoto.background =
                        resources.getDrawable(R.drawable.tab_selected)
                    mBinding.banner2.visibility = View.VISIBLE
                    binding.rvResources.visibility = View.GONE
                    hideLoading()
                    binding.etPrompt.isEnabled = true
                    vm.cancelOssUpload()
                    vm.cancelGeneration()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                    val adapter = binding.rvDemo.adapter
                    val demoAdapter = if (adapter is DemoAdapter) adapter else null
                    if (demoAdapter != null) {
                        demoAdapter.currentItem = -1
                        demoAdapter.notifyDataSetChanged()
                    }
                    binding.pv1.demoState = false
                    binding.pv2.demoState = false
                    binding.lyEditTwo.visibility = View.GONE
                    binding.lyEditOne.visibility = View.VISIBLE
                    binding.tvTwoPhoto.setTextColor(getColor(R.color.text_normal))
                    binding.tvOnePhoto.setTextColor(getColor(R.color.text_selected))
                    // The distance is computed in state 100 but not applied to any view here.
                    calTwoViewStartToStart()
                    binding.lyDemo.visibility = View.GONE
                }
                23 -> {
                    mBinding.banner2.visibility = View.VISIBLE
                    binding.rvResources.visibility = View.GONE
                    hideLoading()
                    binding.etPrompt.isEnabled = true
                    vm.cancelOssUpload()
                    vm.cancelGeneration()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                    val adapter = binding.rvDemo.adapter
                    val demoAdapter = if (adapter is DemoAdapter) adapter else null
                    if (demoAdapter != null) {
                        demoAdapter.currentItem = -1
                        demoAdapter.notifyDataSetChanged()
                    }
                    binding.pv1.demoState = false
                    binding.pv2.demoState = false
                    binding.lyEditTwo.visibility = View.GONE
                    binding.lyEditOne.visibility = View.VISIBLE
                    binding.tvOnePhoto.background =
                        resources.getDrawable(R.drawable.tab_selected)
                    binding.tvOnePhoto.setTextColor(getColor(R.color.text_selected))
                    binding.tvTwoPhoto.background = resources.getDrawable(R.drawable.tab_normal)
                    binding.tvTwoPhoto.setTextColor(getColor(R.color.text_normal))
                    // In state 23 the two-photo tab is dimmed, matching onStateSaveClick, which
                    // ignores taps in this state.
                    binding.tvTwoPhoto.alpha = 0.4f
                    binding.tvOnePhoto.alpha = 1f
                    binding.lyDemo.visibility = View.GONE
                }
                // State 20 shows a sample pair: the prompt is locked, swap and guide icons are
                // hidden and both preview views are put into demoState.
                20 -> {
                    binding.etPrompt.isEnabled = false
                    binding.ivSwap1.visibility = View.GONE
                    binding.ivSwap2.visibility = View.GONE
                    binding.ivPicGuide.visibility = View.GONE
                    binding.ivPicGuide2.visibility = View.GONE
                    binding.pv1.demoState = true
                    binding.pv2.demoState = true
                    hideLoading()
                    vm.cancelOssUpload()
                    vm.cancelGeneration()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                }
                // State 1 shows the loading animation, skipped when offline, and vTouch, whose
                // empty click swallows taps while work runs.
                1 -> {
                    showLoading()
                    binding.vTouch.visibility = View.VISIBLE
                }
                22 -> {
                    binding.vTouch.visibility = View.GONE
                    hideLoading()
                }
                // States 2, 3 and 4 show the failure toast; the stat records the hug label for the
                // hug type and the kiss label for every other type.
                2, 3, 4 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.cancelGeneration()
                    this.toast(getString(R.string.toast_generate_fail))
                    if (type == typeHug) {
                        StatisticsUtil.onEvent(
                            this@CreateHugVideoActivity,
                            "Create",
                            mapOf("Create" to "Hug_failtoast")
                        )
                    } else {
                        StatisticsUtil.onEvent(
                            this@CreateHugVideoActivity,
                            "Create",
                            mapOf("Create" to "Kiss_failtoast")
                        )
                    }
                }
                // State 5 stops the work and opens the purchase page, with 0 for hug and 1 for any
                // other type.
                5 -> {
                    hideLoading()
                    vm.cancelGeneration()
                    binding.tvProgress.visibility = View.GONE
                    binding.vTouch.visibility = View.GONE
                    if (type == typeHug) {
                        BuyProductActivity.openBuyActivity(
                            this@CreateHugVideoActivity,
                            0,
                            "fromGenerate",
                            featureName
                        )
                    } else {
                        BuyProductActivity.openBuyActivity(
                            this@CreateHugVideoActivity,
                            1,
                            "fromGenerate",
                            featureName
                        )
                    }
                }
                // States 9 and 12 end the work with the timeout and the upload-failure toast
                // respectively.
                9 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.cancelGeneration()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    this@CreateHugVideoActivity.toast(getString(R.string.toast_timeout))

                }
                12 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.cancelGeneration()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    this@CreateHugVideoActivity.toast(getString(R.string.toast_upload_fail))
                }
                // States 6 and 21 open the result page in processing mode. The preview comes from
                // the shared cache file, so it shows whatever was last written there: the composed
                // upload or a demo's resource.
                6, 21 -> {
                    // 显示结果页面
                    binding.ivThumb.visibility = View.GONE
                    vm.clearResult()
                    binding.vTouch.visibility = View.GONE
                    hideLoading()


                    Glide.with(this@CreateHugVideoActivity).load(File(cacheDir, tempPng))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivResult)
                    mBinding.ivFailed.visibility = View.GONE
                    mBinding.banner2.visibility = View.GONE
                    binding.lyEditing.visibility = View.GONE
                    binding.lySuccess.visibility = View.VISIBLE
                    binding.ivHome.visibility = View.VISIBLE
                    binding.tvCoin.visibility = View.GONE
                    binding.tvProgress.visibility = View.VISIBLE
                    mBinding.lottieLoading.setAnimation("anim/generate_loading.json")
                    binding.lottieLoading.visibility = View.VISIBLE
                    mBinding.lottieLoading.repeatCount = LottieDrawable.INFINITE
                    binding.lottieLoading.playAnimation()
                    mBinding.tvResult.text = getString(R.string.result_processing)
                }
                // States 7, 13 and 14 all end on the failure page; 13 and 14 add the timeout and
                // upload-failure toasts first.
                7 -> {
                    showFail()
                }
                14 -> {
                    toast(getString(R.string.toast_upload_fail))
                    showFail()
                }
                13 -> {
                    toast(getString(R.string.toast_timeout))
                    showFail()
                }
                8 -> {
                    showSuccess()
                }
                // State 10 ends the work silently, while 11 adds the unknown-error toast.
                10 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.cancelGeneration()
                    hideLoading()
                }
                11 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.cancelGeneration()
                    toast(getString(R.string.toast_unknown))
                    hideLoading()
                }
            }
        }

        // Null job events are ignored. Status 1 moves the result page to 8 and status 2 to 13, 14
        // or 7 by error code, but only while the page is in state 6 or 21. Events with either
        // status are posted to EventBus in every state; other statuses are ignored.
        vm.jobInfoLiveData.observe(this) { event: Jobs.JobInfo? ->
            if (event == null) {
                return@observe
            }

            if (event.status == 1) {
                if (vm.state.get() == 6 ||
                    vm.state.get() == 21
                ) {
                    vm.updateState(8)
                }
                EventBus.getDefault().post(event)
            } else if (event.status == 2) {
                if (vm.state.get() == 6 ||
                    vm.state.get() == 21
                ) {
                    when (event.error_code) {
                        1 -> {
                            vm.updateState(13)
                        }
                        2 -> {
                            vm.updateState(14)
                        }
                        else -> {
                            vm.updateState(7)
                        }
                    }
                }
                EventBus.getDefault().post(event)
            }
        }
    }

    private val IMAGE_BACK = "image_back.png"
    private val IMAGE_QRCODE_BACK = "image_qrcode_back.png"
    private val WORK_TRACK = "work_track"
    private val GENERATE_NOTIFICATION = "generate_notification"

    private var lyNetWork: ViewStub? = null

    private var qrCodeEdit: EditText? = null

    private var qrCodeDownload: ImageView? = null

    private var qrcodeContent: String = ""

    /**
     * Failure page: the result panel shows the failure icon and text in the failure color, the
     * loading animation stops, and the preview image stays visible.
     */
    private fun showFail() {
        mBinding.banner2.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        vm.cancelGeneration()
        binding.tvProgress.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE

        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.VISIBLE
        mBinding.lottieLoading.visibility = View.GONE
        mBinding.lottieLoading.cancelAnimation()

        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.failText)
        mBinding.tvResult.setTextColor(
            ContextCompat.getColor(
                this@CreateHugVideoActivity,
                R.color.colorFail
            )
        )
        mBinding.ivResult.visibility = View.VISIBLE
    }

    /**
     * Success page: the success animation loops without end (-1) and the result text turns to the
     * success color.
     */
    private fun showSuccess() {
        mBinding.banner2.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE

        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        vm.cancelGeneration()

        mBinding.lottieLoading.visibility = View.VISIBLE
        mBinding.lottieLoading.setAnimation("anim/generate_success.json")
        mBinding.lottieLoading.repeatCount = -1
        mBinding.lottieLoading.playAnimation()

        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.successText)
        mBinding.tvResult.setTextColor(
            ContextCompat.getColor(
                this@CreateHugVideoActivity,
                R.color.colorSuccess
            )
        )
    }

    /**
     * Sends the package under both the legacy extras and the platform's app package extra, since
     * settings screens differ in which they read. Any exception falls back to the app details
     * page.
     */
    override fun startNotificationSetting() {
        val applicationInfo = applicationInfo
        try {
            // Open the app's notification settings
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", applicationInfo.packageName)
            intent.putExtra("android.provider.extra.APP_PACKAGE", applicationInfo.packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
            startActivity(intent)
        } catch (e: Exception) {
            // Fall back to the app details page
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", applicationInfo.packageName, null)
            startActivity(intent)
        }
    }

    private fun uploadRecord() {
        // Only the hug, kiss, fight and kiss-extend types are reported. Any other type sends no
        // event. The extended kiss type reports under its own "TensVideo" category instead of
        // "Create".
        if (type == typeHug) {
            StatisticsUtil.onEvent(this, "Create", mapOf("Create" to "Hug_upload"))
        } else if (type == typeKiss) {
            StatisticsUtil.onEvent(this, "Create", mapOf("Create" to "Kiss_upload"))
        } else if (type == typeFight) {
            StatisticsUtil.onEvent(this, "Create", mapOf("Create" to "Fight_video_upload"))
        } else if (type == typeKissExtend) {
            StatisticsUtil.onEvent(this, "TensVideo", mapOf("TensVideo" to "TensVideo_uploadImg"))
        }

    }

    /**
     * Draws the view into a new bitmap of its own size, offset by its scroll position. With isFlip
     * the canvas is mirrored around its horizontal center. The view must be laid out; a width or
     * height of 0 makes createBitmap throw.
     */
    fun View.drawToBitmap2(config: Bitmap.Config, isFlip: Boolean): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)
        canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
        if (isFlip) {
            canvas.scale(-1f, 1f, canvas.width / 2f, canvas.height / 2f)
        }
        draw(canvas)
        return bitmap
    }

    fun useShareElement(): Boolean {
        return true
    }

    /**
     * Stops and hides the loading animation; state handlers call this whenever work ends.
     */
    override fun hideLoading() {
        binding.ltLoading.cancelAnimation()
        binding.ltLoading.visibility = View.GONE
    }

    override fun initView() {
        // config is read for every type; for pages opened through the simple helpers it is null.
        val pageConfig = intent.getParcelableExtra<PageConfigBean?>(pageConfigKey)
        config = pageConfig
        AppLogger.d("CreateHugVideoActivity", "config = $pageConfig")
        featureId = intent.getIntExtra("featureIdKey", 0)
        featureName = intent.getStringExtra("featureNameKey") ?: "hug"

        // A missing type extra gives 0, which falls into the catch-all branches below.
        type = intent.getIntExtra(typeKey, 0)
        binding.tvOnePhoto.paint.setFakeBoldText(true)
        binding.tvTwoPhoto.paint.setFakeBoldText(true)
        // The thumbnail is the shared-element target under "IMAGE"; the toolbar appears once the
        // entry transition ends, or at once when myAnimationFlag is off.
        transitionTargetManager?.bindView("IMAGE", binding.ivThumb)
        transitionTargetManager?.startTransition(150, false, 500, CreateHugVideoActivityDefaultScale) {
            binding.toolbar.visibility = View.VISIBLE
        }

        if (!myAnimationFlag) binding.toolbar.visibility = View.VISIBLE

        initSelectDrawable()
        // Runs before setObserve, with the flag so lyEdit gets its fixed height if the demo row is
        // hidden at start.
        refreshDemoLayout(true)

        // The empty click consumes taps on the editing panel so they do not reach views beneath
        // it.
        binding.lyEditing.setOnClickListener(::noOp)

        // While a finger is on the prompt field, the scroll view may not intercept touches, so the
        // field can scroll its own text. Returning false lets the EditText still handle the event.
        binding.etPrompt.setOnTouchListener(::onPromptTouch)

        // The two-photo tab logs both stats before switching state.
        binding.tvTwoPhoto.setOnClickListener {
            StatisticsUtil.onEvent(this, "Kiss_upload", mapOf("Kiss_upload" to "Kiss_generate_photo2"))
            StatisticsUtil.onEvent(this, "Hug_slide", mapOf("Hug_slide" to "Hug_generate_photo2"))
            onStateSaveClick(it)
        }
        binding.tvOnePhoto.setOnClickListener(::onGenerateClick)

        binding.rvDemo.addItemDecoration(
            RightDividerDecoration(
                resources.getDimensionPixelOffset(
                    R.dimen.dividerWidth
                )
            )
        )


        // Returning false rejects the tap. Outside state 20 any uploaded photo blocks picking a
        // sample, while in state 20 a sample may replace another sample.
        binding.rvDemo.adapter = DemoAdapter(demos){demo->
            // state 20: a sample pair is in use, so uploaded photos block picking another sample
            if (vm.state.get() != 20){
                if (vm.uploadImage1.get().isNotEmpty()) {
                    toast(getString(R.string.uploadPhotoTip))
                    return@DemoAdapter false
                }
                if (vm.uploadImage2.get().isNotEmpty()) {
                    toast(getString(R.string.uploadPhotoTip))
                    return@DemoAdapter false
                }
            }
            StatisticsUtil.onEvent(this, "Sample_images", mapOf("Sample_images" to "Sample_upload"))
            val filePath1 = demo.image01
            val filePath2 = demo.image02
            // The state is set to 20 before the two paths, so the slot observers see state 20 and
            // load the sample photos round-cropped without the swap controls.
            vm.updateState(20)
            vm.setUploadImage1(filePath1)
            vm.setUploadImage2(filePath2)
            // The demo's full resource is loaded into the same cache file the result page shows,
            // while both slots already show the sample's two images.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // A failed load deletes the cache file, so the result preview does not show an
                    // older image from there.
                    val bitmap = Glide.with(this@CreateHugVideoActivity).asBitmap().load(demo.resource).submit().get()
                    FileOutputStream(File(cacheDir, tempPng)).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    File(cacheDir, tempPng).delete()
                }
            }
            // Remembered for vm.useSample, which the generate tap calls in state 20.
            vm.demoId.set(demo.id)
            return@DemoAdapter true
        }


        AppLogger.d("CreateHugVideoActivity", "type = $type")

        // Only the French-kiss type shows the duration selector. Its default duration is the
        // second entry of the first resolution's durations, or the first when there is just one.
        if (type == typeFrenshKiss){
            vm.setModel(modelsOnlyViduFrenchKiss[0])
            vm.setResolution(modelsOnlyViduFrenchKiss[0].supportedResolutions[0])
            val durations = modelsOnlyViduFrenchKiss[0].supportedResolutions[0].durations
            vm.setDuration(durations?.getOrNull(1) ?: durations?.getOrNull(0))
            binding.durationSelected.visibility = View.VISIBLE
            binding.qualitySelected.setOnClickListener(::onResolutionClick)
            binding.modelSelected.setOnClickListener(::onModelClick)
            binding.durationSelected.setOnClickListener(::onDurationClick)

        }else if (type == typeHug){
            // Hug uses the model list that includes modelsContainsKeLing's entries and starts on
            // the first model and its first resolution.
            vm.setModel(modelsContainsKeLing[0])
            vm.setResolution(modelsContainsKeLing[0].supportedResolutions[0])

            binding.qualitySelected.setOnClickListener { showResolutionOfModelRF(this) }

            binding.modelSelected.setOnClickListener { showModelDialogRF(this) }
        }else if (type in CodeTable.dv2TypeRange()){
            vm.setModel(modelsOnlyDV2[0])
            vm.setResolution(modelsOnlyDV2[0].supportedResolutions[0])

            binding.qualitySelected.setOnClickListener { showResolutionOfModelDV2(this) }

            binding.modelSelected.setOnClickListener { showModelDialogDV2(this) }
        }else{
            AppLogger.d("CreateHugVideoActivity", "modelsOnlyDV[0] = ${modelsOnlyDV[0]}")
            vm.setModel(modelsOnlyDV[0])
            // All other types start on the third resolution of modelsOnlyDV's first model, so that
            // model needs at least three resolutions.
            vm.setResolution(modelsOnlyDV[0].supportedResolutions[2])


            binding.qualitySelected.setOnClickListener { showResolutionOfModelDV(this) }
            binding.modelSelected.setOnClickListener { showModelDialogDV(this) }

        }
        binding.btnDecrease.setOnClickListener { decreaseNumber(this) }

        binding.btnIncrease.setOnClickListener { increaseNumber(this) }

        binding.ivSound.setImageResource(if (isMuted) R.drawable.sound_off else R.drawable.sound_on)
        binding.ivSound.setOnClickListener { toggleMute(this) }
        binding.rvDemo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.tvCoin.setOnClickListener { openBuy(this) }
        binding.vTouch.setOnClickListener(::noOp)

        // The swap icons mirror a photo; moving photos between slots is done by the guide icons
        // below.
        binding.ivSwap1.setOnClickListener {
            AppLogger.d("CreateHugVideoActivity", "Demo1_swap")
            StatisticsUtil.onEvent(this, "Demo1_swap", mapOf("Demo1_swap" to "Demo1_swap"))
            setFlipOneOnClick(this)
        }
        binding.ivSwap2.setOnClickListener {
            AppLogger.d("CreateHugVideoActivity", "Demo2_swap")
            StatisticsUtil.onEvent(this, "Demo2_swap", mapOf("Demo2_swap" to "Demo2_swap"))
            setFlipTwoOnClick(this)
        }
        // Swaps the two slots, then rechecks whether the demo row should show.
        binding.ivPicGuide.setOnClickListener {
            changePhotoPosition()
            refreshDemoLayout()
        }
        binding.ivPicGuide2.setOnClickListener {
            changePhotoPosition()
            refreshDemoLayout()
        }

        // The empty click listener makes cv1 clickable, so after the down event the view keeps
        // receiving move, up and cancel and the touch listener can clear its highlight.
        binding.cv1.setOnTouchListener { v, event -> onUploadTouch(this, v, event) }
        binding.cv1.setOnClickListener { onEmptyClick() }
        binding.cv2.setOnTouchListener(::onCv2Touch)
        binding.cv2.setOnClickListener(::showGuideOnCv2Click)

        setTranslucentStatus()

        // Registered before the early returns below, so onDestroy's unregister always has a
        // matching registration.
        EventBus.getDefault().register(this)

        AppLogger.d("CreateHugVideoActivity", "this type = $type")
        // Config image count 1 sets state 23 (counted as one photo at generate time) and 2 sets
        // state 24 (two photos). Any other count, or a null config, keeps the current state.
        when (type) {
            typeHug -> {
                when(config?.imageNum){
                    1->{vm.updateState(23)}
                    2->{vm.updateState(24)}
                    else->{}
                }
                // Each fixed type sets its scene type and fills the prompt field with its built-in
                // literal, which later counts as the default prompt.
                vm.setWorkflowType(CodeTable.hugSceneType())
                binding.etPrompt.setText("hug each other")
                binding.tvTitle.setText(getString(R.string.hugTitle))
            }
            typeKiss -> {
                when(config?.imageNum){
                    1->{vm.updateState(23)}
                    2->{vm.updateState(24)}
                    else->{}
                }
                vm.setWorkflowType(CodeTable.kissSceneType())
                binding.etPrompt.setText("kiss, no scene change")
                binding.tvTitle.setText(getString(R.string.kissTitle))
            }
            typeFight -> {
                when(config?.imageNum){
                    1->{vm.updateState(23)}
                    2->{vm.updateState(24)}
                    else->{}
                }
                vm.setWorkflowType(CodeTable.fightSceneType())
                binding.rvResources.visibility = View.GONE
                binding.etPrompt.setText("fight, no scene change")
                binding.tvTitle.setText(getString(R.string.fightTitle))
            }
            typeFrenshKiss -> {
                when(config?.imageNum){
                    1->{vm.updateState(23)}
                    2->{vm.updateState(24)}
                    else->{}
                }
                vm.setWorkflowType(CodeTable.kissSceneType())
                binding.tvPrompt.visibility = View.GONE
                binding.etPrompt.visibility = View.GONE
                // The prompt field is hidden but still filled, so the empty-prompt check passes
                // and the literal maps to the longer prompt on the workflow path.
                binding.etPrompt.setText("French kiss, tongue kiss")
                binding.tvTitle.setText(getString(R.string.kissTitle))
            }
            typeUniverse -> {
                val pageConfig = intent.getParcelableExtra<PageConfigBean?>(pageConfigKey)
                // Returning here leaves initView entirely when the page config extra is missing.
                // setObserve, initBanner, the generate and upload listeners, the resource adapter
                // and the data loading are then never set up.
                pageConfig?:return
                AppLogger.d("CreateHugVideoActivity", "config = $pageConfig")

                pageConfigBean = pageConfig
                when(pageConfig.imageNum){
                    1->{vm.updateState(23)}
                    2->{vm.updateState(24)}
                    else->{}
                }

                // With no page prompt only the hint is set and the field stays empty, so the
                // generate tap shows the empty-prompt toast until the user types.
                if(!pageConfig.prompt.isNullOrBlank())
                {
                    binding.etPrompt.setText(pageConfig.prompt)
                }else{
                    binding.etPrompt.setHint(pageConfig.hint)
                }

                binding.tvTitle.setText(pageConfig.title)

            }
            in CodeTable.dv2TypeRange() ->{
                val pageConfig = intent.getParcelableExtra<PageConfigBean?>(pageConfigKey)
                pageConfig?:return
                AppLogger.d("CreateHugVideoActivity", "config = $pageConfig")

                pageConfigBean = pageConfig
                when(pageConfig.imageNum){
                    1->{vm.updateState(23)}
                    2->{vm.updateState(24)}
                    else->{}
                }

                if(!pageConfig.prompt.isNullOrBlank())
                {
                    binding.etPrompt.setText(pageConfig.prompt)
                }else{
                    binding.etPrompt.setHint(pageConfig.hint)
                }

                binding.tvTitle.setText(pageConfig.title)

            }
            typeKissExtend -> {
                setKissExtendPrice()
                binding.tvPrompt.visibility = View.GONE
                binding.etPrompt.visibility = View.GONE
                binding.tvTitle.setText(getString(R.string.kissTitle))
                val pageConfig = intent.getParcelableExtra<PageConfigBean?>(pageConfigKey)
                AppLogger.d("CreateHugVideoActivity", "config = $pageConfig")
                // Returning here means the price, title and hidden prompt above are already
                // applied, but setObserve, the generate click and the data loading are skipped
                // when the config is missing.
                pageConfig?:return
                // The hidden prompt gets a fixed text so the empty-prompt check on the generate
                // tap passes.
                binding.etPrompt.setText("extend sense")
                pageConfigBean = pageConfig
                AppLogger.d("CreateHugVideoActivity", "paramList = ${pageConfig.paramList}")
            }
            else -> {}
        }
        // The state the page opened in is the one a generation starts from.
        beforeGenerateState = vm.state.get()

        // Observers are bound only after the starting state is set; the state observer receives
        // that value when the activity starts.
        setObserve()

        initBanner()

        binding.tvPick.setOnClickListener(::uploadClickImage3)

        binding.helpTouch.setOnTouchListener(::onHelpTouch)

        binding.tvGuide.setOnClickListener(::showGuideFromHelp)
        // Clearing the images and going back to the state before the result page puts the demo
        // list and banner back to their starting content.
        binding.tvToReset.setOnClickListener {
            resetSelection(it)
            initBanner()
        }

        // The home icon leaves through the same exit animation as a finished page.
        binding.ivHome.setOnClickListener(::onBackAnimation)

        binding.tvToLibrary.setOnClickListener(::openLibrary)
        binding.ivClose2.setOnClickListener(::clearPhoto2)

        binding.ivClose1.setOnClickListener(::clearPhoto1)
        binding.ivClose.setOnClickListener(::clearPhoto3)
        binding.tvUpload.setOnClickListener(::uploadClickImage3)
        binding.tvUpload1.setOnClickListener(::uploadClickImage1)
        binding.tvUpload2.setOnClickListener(::uploadClickImage2)

        // The stat map is built once here, so it carries the template, model and resolution
        // present when initView runs, not those selected at tap time.
        binding.vGenerate.bindClick(
            mapOf(
                "template_name" to (config?.name ?: ""),
                "modelname" to (vm.model.get()?.name ?: ""),
                "resolution" to (vm.resolution.get()?.resolution ?: ""),
            )
        ) {
            when (type) {
                typeHug -> {
                    StatisticsUtil.onEvent(this, "Create", mapOf("Create" to "Hug_generate"))
                }
                typeKiss, typeFrenshKiss -> {
                    StatisticsUtil.onEvent(this, "Create", mapOf("Create" to "Kiss_generate"))
                }
                typeFight -> {
                    StatisticsUtil.onEvent(this, "Create", mapOf("Create" to "Fight_video_generate"))
                }
                typeKissExtend -> {
                    StatisticsUtil.onEvent(this, "TensVideo", mapOf("TensVideo" to "TensVideo_generate"))
                }
            }

            // State 22 is not taken as the starting state, so a tap made there reuses the state
            // captured earlier.
            val state = vm.state.get()
            if (state != 22){
                beforeGenerateState = state
            }
            // Starting states 0 and 24 count as two photos and 100 and 23 as one; other states
            // record no photo-count stat.
            if (beforeGenerateState == 0||beforeGenerateState == 24){
                when (type) {
                    typeHug -> {
                        StatisticsUtil.onEvent(this, "Hug_videophoto", mapOf("Hug_videophoto" to "2"))
                    }
                    typeKiss, typeFrenshKiss -> {
                        StatisticsUtil.onEvent(this, "Kiss_videophoto", mapOf("Kiss_videophoto" to "2"))
                    }
                    typeFight -> {
                        StatisticsUtil.onEvent(this, "Fight_videophoto", mapOf("Fight_videophoto" to "2"))
                    }
                    typeKissExtend -> {
                        StatisticsUtil.onEvent(this, "TensVideo", mapOf("TensVideo" to "TensVideo_uploadImgNum_2"))
                    }
                }
            }
            else if (beforeGenerateState == 100||beforeGenerateState == 23){
                when (type) {
                    typeHug -> {
                        StatisticsUtil.onEvent(this, "Hug_videophoto", mapOf("Hug_videophoto" to "1"))
                    }
                    typeKiss, typeFrenshKiss -> {
                        StatisticsUtil.onEvent(this, "Kiss_videophoto", mapOf("Kiss_videophoto" to "1"))
                    }
                    typeFight -> {
                        StatisticsUtil.onEvent(this, "Fight_videophoto", mapOf("Fight_videophoto" to "1"))
                    }
                    typeKissExtend -> {
                        StatisticsUtil.onEvent(this, "TensVideo", mapOf("TensVideo" to "TensVideo_uploadImgNum_1"))
                    }
                }
            }
            // A sample pair is generated through vm.useSample with no prompt check, coin check or
            // notification prompt.
            if (beforeGenerateState==20){
                StatisticsUtil.onEvent(this, "Sample_images", mapOf("Sample_images" to "Sample_generate"))
                vm.useSample(type)
                return@bindClick
            }
            val prompt = binding.etPrompt.text.toString().trim()

            // A prompt that is empty after trimming stops the tap with a toast.
            if (prompt.isEmpty() || prompt.isBlank()) {
                toast(getString(R.string.promptEmptyTip))
                return@bindClick
            }

            // Runs in lifecycleScope, so it is dropped if the page is destroyed first.
            lifecycleScope.launch {
                GenerateTask(this@CreateHugVideoActivity, state, prompt)
            }
        }

        // generate is also stored as requestNotificationCB, a callback held by the base class.
        requestNotificationCB = {
            generate()
        }

        binding.ivBack.setOnClickListener(::onBackClick)

        binding.rvResources.addItemDecoration(RightDividerDecoration(resources.getDimensionPixelOffset(R.dimen.dividerWidth)))
        binding.rvResources.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        // Returning false ignores a repeat tap on the selected material. A new pick always marks
        // slot 2 as the material slot and sets fromNetwork, even in states that only record the
        // selection.
        resourceAdapter = FeatureResourceAdapter(featureMaterialList){ position->
            if (currentResourPosition == position) return@FeatureResourceAdapter false
            currentResourPosition = position
            AppLogger.d("CreateHugVideoActivity", "FeatureResourceAdapter set networkPhotoPosition = 2,Thread is "+Thread.currentThread().name)
            networkPhotoPosition = 2
            fromNetwork = true

            val featureMaterialBean = featureMaterialList[position]

            // In one-photo states (100, 23) the material becomes the one-photo image, and in
            // two-photo states (0, 24) it fills the second slot. In any other state only the
            // selection is recorded.
            if (vm.state.get()==100||vm.state.get()==23){
                vm.setUploadImage0(featureMaterialBean.path)

            }else if (vm.state.get() == 0 || vm.state.get() == 24){
                vm.setUploadImage2(featureMaterialBean.path)
            }
            true
        }
        binding.rvResources.adapter = resourceAdapter
        // Materials and demos are requested with the app directory from PathProvider; results
        // arrive through the observers set up in setObserve.
        val ip = PathProvider.getDirectory(this)
        AppLogger.d("CreateHugVideoActivity", "ip = $ip")
        vm.fetchFeatureResources(type, ip)
        vm.fetchDemoResources(type)

    }

    /**
     * The observer is removed before the player is stopped and released, and the field is nulled
     * so a later initBanner builds a new player.
     */
    fun releasePlayer() {
        if (exoPlayer != null) {
            lifecycle.removeObserver(lifecycleObserver)
            exoPlayer!!.stop()
            exoPlayer!!.release()
            exoPlayer = null
        }
    }



    /**
     * With no connection the spinner is not shown, though state 1 still makes vTouch block taps.
     */
    override fun showLoading() {
        if (!NetworkState.isConnected()) {
            return
        }
        binding.ltLoading.visibility = View.VISIBLE
        binding.ltLoading.playAnimation()
    }

    override fun isCreatePage(): Boolean {
        return true
    }

    /**
     * The transition helper saves its state before the base class stops.
     */
    override fun onStop() {
        transitionTargetManager?.saveState()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        mainVM.refresh()
    }

    override fun getViewBinding(): ActivityCreateHugVideoBinding {
        return ActivityCreateHugVideoBinding.inflate(layoutInflater)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        guideDialog.dismiss()
        leaveDialog.dismiss()
    }

    /**
     * The back key is always consumed and handled by dealBack.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {
        AppLogger.e("CreateHugVideoActivity", "onMessageEvent: event = $event")
        // Picks that failed the selector's checks are dropped. Slot 0 fills photo one and any
        // other slot fills photo two.
        if (event.isSuccess) {
            if (event.type == 0) {
                // In the one-photo mode (beforeGenerateState 100 or state 23) the photo goes to
                // the one-photo slot instead of photo one.
                if (beforeGenerateState != 100 && vm.state.get() != 23) {
                    vm.setUploadImage1(event.data.path)
                } else {
                    vm.setUploadImage0(event.data.path)
                }
            } else {
                // Slot two now holds a local pick, so its observer loads it with the caches
                // skipped.
                fromNetwork = false
                vm.setUploadImage2(event.data.path)
            }
        }
    }

    /**
     * State codes posted as LongVideoStateChangeBean events are applied to vm without any check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateChange(event: LongVideoStateChangeBean) {
        vm.updateState(event.state)
    }

}

/**
 * The generate tap after its checks: the prompt is kept for the request, a balance short of the
 * cost opens the purchase page, and otherwise the generation runs once notifications are settled.
 */
internal suspend fun GenerateTask(activity: CreateHugVideoActivity, state: Int, prompt: String) {
    AppLogger.d("CreateHugVideoActivity", "GenerateTask: state = $state")
    // The prompt is stored before the balance check, so vm keeps the typed text even when the
    // purchase page opens instead.
    activity.vm.prompt.set(prompt)
    // The comparison is strict: a cost of 30 with a balance of 30 goes ahead.
    if (activity.needCoins > activity.coin) {
        BuyProductActivity.openBuyActivity(activity, if (activity.type == CreateHugVideoActivity.typeHug) 0 else 1, "fromGenerate", activity.featureName)
        return
    }
    // generate runs as the continuation of the notification permission check.
    activity.checkNotificationPermission { activity.generate() }
}

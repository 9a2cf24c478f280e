/*
 * Screen where the user writes a prompt with @ references to uploaded images and videos, picks
 * model, ratio, duration and an output count of 1 to 4, and submits video generation jobs. Assets
 * live in the ViewModel's uploadAssets flow, which the asset list collects; pendingScrollToEnd is
 * set before a change so the collector scrolls once the new list is submitted. Videos go from the
 * picker event to the trim screen, then to handleTrimmedVideo, which checks the 2 to 15 second
 * range, scales the video and appends or replaces an asset. currentReplaceAssetId and
 * isReferVideoMode are set when a picker opens and read when its result comes back. Generation
 * fetches STS credentials, uploads each local asset to OSS, and then sends one request per output
 * count. A two-step first-run guide keeps a highlighter over ivReferVideo and then ivAt through
 * global layout listeners.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import app.config.AppConfig
import com.ellerix.main.dv.bean.StsBean
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityImmersiveShortsBinding
import com.ellerix.main.dv.adapter.ImmersiveShortsAssetAdapter
import com.ellerix.main.dv.adapter.ImmersiveTemplateAdapter
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.CommonFunParamBean
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.DurationBean
import com.ellerix.main.dv.bean.RatioBean
import com.ellerix.main.dv.bean.ReferVideoBean
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.dv.bean.Seedance20ParamBean
import com.ellerix.main.dv.bean.UploadAssetBean
import com.ellerix.main.dv.dialog.DurationDialog
import com.ellerix.main.dv.dialog.ModelDialog
import com.ellerix.main.dv.dialog.RatioDialog
import com.ellerix.main.dv.dialog.SelectMaterialDialog
import com.ellerix.main.dv.view.RichEditText
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.getPictureToHugOne
import com.ellerix.main.model.getVideoTemplate
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.Photo
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.utils.ImageOrientationCorrector
import app.util3.CodeTable
import app.event.AiMsgEvent
import app.event.AiVideoMsgEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.bean.AppLogger
import app.viewmodel.MainViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import trim.TrimHelper
import trim.TrimOptions
import trim.VideoUtils
import app.util5.NetworkState
import app.util5.OssHelper
import app.util5.StatisticsUtil
import app.dv.viewmodel.DvMainViewModel
import app.dv.viewmodel.ImmersiveShortsViewModel
import app.dv.viewmodel.MaterialDetailsUiState
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import app.util3.VideoScaleUtil

class ImmersiveShortsActivity : BasicActivity<ActivityImmersiveShortsBinding>() {

    private lateinit var shortsViewModel: ImmersiveShortsViewModel
    private lateinit var configViewModel: MaterialDetailsUiState
    private lateinit var mainViewModel: MainViewModel
    private lateinit var dvMainViewModel: DvMainViewModel
    private lateinit var assetAdapter: ImmersiveShortsAssetAdapter
    private lateinit var templateAdapter: ImmersiveTemplateAdapter

    // 历史编辑缓存
    private var previousPrompt: String = ""
    /**
     * Set when a template or reference video overwrites the prompt, and cleared by undo or clear;
     * previousPrompt keeps the text that undo puts back.
     */
    private var referVideoPrompt: String? = null

    // 生成状态
    internal var isGenerating = false

    // 配置状态（默认使用第一个型号的第一个分辨率和第一项时长）
    private var selectedModel: CommonModelBean? = null
    /**
     * Holds the durations list for the duration dialog and for template matching, so a model
     * change must reset it and selectedDuration together.
     */
    private var selectedResolution: ResolutionBean? = null
    private var selectedDuration: DurationBean? = null
    /**
     * Kept between 1 and 4 by the decrease and increase buttons; it multiplies both the credit
     * check and the number of generate requests.
     */
    private var outputCount = 1
    private var selectedRatio: RatioBean? = null

    /**
     * 标记是否刚添加资产，用于 UI 更新后滚动到末尾
     */
    private var pendingScrollToEnd = false

    /**
     * Shows the coin cost of the selected duration times outputCount, for example 20 × 3 = 60;
     * with no duration selected it shows 0.
     */
    private fun calculateCoinAndShow() {
        // 展示：每条视频对应的积分
        val creditsPerVideo = selectedDuration?.coin ?: 0
        // 生成总积分 = 单条积分 × 数量
        val totalCredits = creditsPerVideo * outputCount
        binding.tvGenerate.text = getString(R.string.generate_coin) + " $totalCredits"
    }

    /**
     * Non-null after onSwitchAsset, and then the next picked image or trimmed video replaces this
     * asset instead of being appended; the pick handlers clear it, and the add-asset button resets
     * it.
     */
    private var currentReplaceAssetId: String? = null
    /**
     * True only while a pick started from the reference-video button; handleTrimmedVideo then logs
     * analytics and swaps the prompt for the reference text, and clears the flag on success.
     */
    private var isReferVideoMode = false

    /**
     * Registered as a field because registerForActivityResult must be called before the activity
     * reaches STARTED. A result that is not OK, or that has no data, is ignored.
     */
    private val trimVideoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            // 从 Intent 获取原始路径
            val rawPath = TrimHelper.getPath(result.data!!)

            AppLogger.i(TAG, "trimVideoLauncher: raw path=$rawPath")

            // The trim screen returns a plain path, so it is wrapped as a file URI;
            // handleTrimmedVideo is suspend, so it runs in lifecycleScope.
            val uri = Uri.fromFile(File(rawPath))
            lifecycleScope.launch { handleTrimmedVideo(uri) }
        }
    }

    /**
     * Runs only until hideGuide writes has_shown_immersive_guide; step 1 shows the step-1 button
     * and tracks ivReferVideo.
     */
    private fun checkShowGuide() {
        val prefs = getSharedPreferences("guide_prefs", MODE_PRIVATE)
        val hasShown = prefs.getBoolean("has_shown_immersive_guide", false)
        if (hasShown) return

        // 初始状态：第一步
        currentGuideStep = 1
        // 设置高亮位置跟随 Refer ImageView
        binding.clGuideOverlay.visibility = View.VISIBLE
        binding.llGuideStep1Btn.visibility = View.VISIBLE
        binding.ivGuideStep2Btn.visibility = View.GONE

        binding.lyGuideDialog.getChildAt(0).visibility = View.VISIBLE
        binding.lyGuideDialog.setBackgroundResource(R.drawable.guide_dialog_bg)

        // RTL 下清除左侧约束，改为右侧对齐
        val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // In a ConstraintLayout, -1 unsets the left constraint, so the dialog is anchored to the
        // parent's right edge with a -43dp margin.
        if (isRtl) {
            val dialogParams =
                binding.lyGuideDialog.layoutParams as ConstraintLayout.LayoutParams
            dialogParams.leftToLeft = -1
            dialogParams.leftMargin = 0

            dialogParams.rightToRight = R.id.parent
            dialogParams.rightMargin = dpToPx(-43)
            binding.lyGuideDialog.layoutParams = dialogParams
        }

        // 用 ViewTreeObserver 精准同步 Y 轴和 X 轴
        guideLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // A width of 0 means ivReferVideo is not laid out yet; the listener waits for a later
            // pass.
            if (binding.ivReferVideo.width == 0) return@OnGlobalLayoutListener
            val loc = IntArray(2)
            binding.ivReferVideo.getLocationInWindow(loc)
            val rootLoc = IntArray(2)
            binding.root.getLocationInWindow(rootLoc)

            // Subtracting the root's window location gives coordinates inside the root, which are
            // used as margins, for example 300 - 0 = 300 and 820 - 72 = 748.
            val targetX = loc[0] - rootLoc[0]
            val targetY = loc[1] - rootLoc[1]

            val params = binding.vGuideHighlighter.layoutParams as ConstraintLayout.LayoutParams
            // Layout params are written only when something changed; setting them requests a new
            // layout, so writing them on every pass would fire the listener again and again.
            if (params.leftMargin != targetX || params.topMargin != targetY || params.width != binding.ivReferVideo.width) {
                params.width = binding.ivReferVideo.width
                params.height = binding.ivReferVideo.height
                params.leftMargin = targetX
                params.topMargin = targetY
                binding.vGuideHighlighter.layoutParams = params

                // Translation is reset so that the margins alone place the highlighter.
                binding.vGuideHighlighter.translationX = 0f
                binding.vGuideHighlighter.translationY = 0f
            }
        }
        binding.ivReferVideo.viewTreeObserver.addOnGlobalLayoutListener(guideLayoutListener)

        // The same handler serves the dialog and the close icon: the first tap moves to step 2,
        // and the second tap hides the guide and saves the flag.
        val onGuideClick = View.OnClickListener {
            if (currentGuideStep == 1) {
                currentGuideStep = 2
                setupGuideStep2()
            } else {
                hideGuide()
            }
        }

        // 拦截覆盖层的事件，防止背景穿透点击
        binding.clGuideOverlay.setOnClickListener { /* Intercept the clicks */
        }
        binding.lyGuideDialog.setOnClickListener(onGuideClick)
        binding.ivGuideClose.setOnClickListener(onGuideClick)
    }

    /**
     * The listener that is attached right now; which view holds it depends on currentGuideStep,
     * and hideGuide and onDestroy use that to remove it from the right observer.
     */
    private var guideLayoutListener: android.view.ViewTreeObserver.OnGlobalLayoutListener? = null
    private var currentGuideStep = 1 // 1: Refer, 2: @

    /**
     * toInt truncates toward zero, so at density 2.75, -43dp gives -118.25, which becomes -118px.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()

    /**
     * Locks the button and shows the loading overlay. It then uploads every asset in list order,
     * builds the request once and sends it outputCount times; the finally block always unlocks the
     * UI.
     */
    private fun generateVideo() {
        isGenerating = true
        binding.vGenerate.isEnabled = false
        showLoading()
        // The empty listener makes the overlay consume taps while loading, so touches do not reach
        // the views behind it.
        binding.vTouch.setOnClickListener {}
        lifecycleScope.launch {
            // 记录各次生成请求的结果
            var hasSuccess = false
            var hasFailure = false
            // 从 RichEditText 获取解析后的 prompt（包含 @id）
            val rawPrompt = binding.etPrompt.getParsedText().trim().toString()
            val currentAssets = shortsViewModel.uploadAssets.value
            try {
                val uploadedUrlImageAll = mutableListOf<String>()
                val uploadedUrlVideoAll = mutableListOf<String>()
                var uploadFailed = false
                // The uploads sign with the OSS credentials of an STS answer, fetched first as the other create screens do
                AppConfig.setStsBean(JSON.parseObject(StsBean().getJson(JSON.parseObject(Api.withOther(DreamVidApi::class.java).getSTS()).getJSONObject("data").getString("data")), StsBean::class.java))

                // Assets that already have a remoteUrl come back unchanged; the first null result
                // stops the loop, so later assets are never uploaded.
                for (assetData in currentAssets) {
                    // 使用 IO 线程上传到 OSS
                    val assetUrl = withContext(Dispatchers.IO) {
                        uploadAssetToOss(assetData)
                    }
                    if (assetUrl == null) {
                        // 上传失败，停止后续上传
                        uploadFailed = true
                        break
                    }
                    // Any type other than "image" is sent as a video URL.
                    if (assetData.type == "image") {
                        uploadedUrlImageAll.add(assetUrl)
                    } else {
                        uploadedUrlVideoAll.add(assetUrl)
                    }
                }

                // 有素材上传失败时不再发起生成
                if (uploadFailed) {
                    withContext(Dispatchers.Main) {
                        hideLoading()
                    }
                    // return@launch still passes through the finally block, which resets
                    // isGenerating and re-enables the button.
                    return@launch
                }

                // 创建参数对象
                val model = selectedModel ?: modelsImmersiveShorts[0]
                val params = Seedance20ParamBean()
                params.model = model.name
                params.prompt = rawPrompt
                params.images = uploadedUrlImageAll
                params.videos = uploadedUrlVideoAll
                params.seedance_fun_type = 2
                // Only "15s" and "10s" are matched; "5s", any other label or no selection all send
                // 5.
                params.duration = when (selectedDuration?.duration) {
                    "15s" -> 15
                    "10s" -> 10
                    else -> 5
                }
                // With no ratio selected, "Auto" is used, and the check below turns it into an
                // empty string.
                val apiRatio = selectedRatio?.ratio ?: "Auto"
                params.ratio = apiRatio

                // 当比例为 "Auto" 时，发送空 ratio
                if (params.ratio == "Auto") {
                    params.ratio = ""
                }

                // One bean is built, and its seconds-based timestamp fixed, before the loop, so
                // every request in the repeat sends identical content.
                val bean = CommonFunParamBean().apply {
                    this.param = JSON.toJSONString(params)
                    this.prompt = rawPrompt
                    this.type = CodeTable.getRange8xx().first
                    this.feature_id = FEATURE_ID
                    this.generator_id = 59


                    this.timestamp = System.currentTimeMillis() / 1000
                }
                // outputCount 3 means three generateAll calls; the callbacks only set the flags
                // that are logged afterwards.
                repeat(outputCount) {
                    Api.with(DreamVidApi::class.java).generateAll(bean)
                        .successFun {
                            hasSuccess = true
                        }.error { _, _ ->
                            hasFailure = true
                        }
                }
                withContext(Dispatchers.Main) {
                    AppLogger.i(TAG, "generate result: success=$hasSuccess, failure=$hasFailure")
                }


            } catch (e: Exception) {
                // The finally block below also calls hideLoading and resets the button, so this
                // call only hides the overlay earlier.
                AppLogger.i("ImmersiveShortsActivity", "generate exception: ${e.message}")
                withContext(Dispatchers.Main) {
                    hideLoading()
                }
            } finally {
                // 结束生成状态，恢复按钮
                withContext(Dispatchers.Main) {
                    isGenerating = false
                    binding.vGenerate.isEnabled = true
                    hideLoading()
                }
            }
        }
    }

    /**
     * Replace mode uses only the first URI. Otherwise images are capped at 9: with 7 present and 3
     * picked, take(2) adds two.
     */
    private fun handleImagePicked(uriList: List<Uri>) {
        if (currentReplaceAssetId != null) {
            // 替换模式：只取第一张图片
            val firstUri = uriList.firstOrNull() ?: return
            val newAsset = shortsViewModel.newImageAsset(firstUri)
            shortsViewModel.replaceAsset(currentReplaceAssetId!!, newAsset)
            currentReplaceAssetId = null
            return
        }

        // The count comes from imageCount alone, so videos in the list do not reduce the image
        // allowance.
        val maxNewCount = 9 - shortsViewModel.imageCount()
        if (maxNewCount <= 0) {
            Toast.makeText(this, R.string.max_assets_reached, Toast.LENGTH_SHORT).show()
            return
        }
        val list = uriList.take(maxNewCount).map { uri -> shortsViewModel.newImageAsset(uri) }
        shortsViewModel.addAssets(list)
        pendingScrollToEnd = true
    }

    /**
     * Shared by trimmed results and short-enough picks. It normalizes the URI, rejects durations
     * outside 2000–15000 ms and scales the video. On success it replaces or appends the asset, and
     * in reference mode it also swaps the prompt.
     */
    private suspend fun handleTrimmedVideo(uri: Uri) {
        // 规范化 URI：没有 scheme 但有路径时，转换为 file URI
        val finalUri = if (uri.scheme == null && uri.path != null) {
            Uri.fromFile(File(uri.path!!))
        } else {
            uri
        }
        AppLogger.log("ImmersiveShortsActivity", "handleTrimmedVideo: normalized uri=$finalUri")

        // 检查视频时长
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(this, finalUri)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Missing or non-numeric metadata reads as 0, which fails the range check below; the
            // limits themselves are inclusive, so exactly 2000 or 15000 ms passes.
            val durationMs = durationStr?.toLongOrNull() ?: 0L

            // 视频时长限制在 2000ms - 15000ms 之间
            if (durationMs < 2000 || durationMs > 15000) {
                if (isReferVideoMode) {
                    StatisticsUtil
                        .trackEvent(
                            this,
                            "upload_reference_video_click",
                            mapOf("upload_action" to "cancel")
                        )
                }

                Toast.makeText(
                    this,
                    getString(R.string.videoDurationInvalid),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        } catch (e: Exception) {
            // Only a thrown exception skips the range check; processing then continues with
            // scaling.
            AppLogger.log("ImmersiveShortsActivity", "trim duration check error: ${e.message}")
            // 如果无法检测时长，继续处理
        } finally {
            retriever.release()
        }

        // 对视频进行缩放处理
        showLoading()
        // The result is a Kotlin Result, handled by onSuccess and exceptionOrNull below, so a
        // scaling failure reaches the user as a toast instead of a crash.
        val result = VideoScaleUtil.scaleVideoIfNeeded(this, finalUri)
        hideLoading()

        result.onSuccess { scaledUri ->
            AppLogger.log("ImmersiveShortsActivity", "handleTrimmedVideo: scale success, scaledUri=$scaledUri")
            // 根据 currentReplaceAssetId 决定替换还是新增
            val newAsset = shortsViewModel.newVideoAsset(scaledUri)
            // The id is copied to a local so the non-null check and the replace call use the same
            // value.
            val replaceId = this.currentReplaceAssetId
            if (replaceId != null) {
                shortsViewModel.replaceAsset(replaceId, newAsset)
                this.currentReplaceAssetId = null
            } else {
                shortsViewModel.addAssets(listOf(newAsset))
            }
            pendingScrollToEnd = true

            if (isReferVideoMode) {
                StatisticsUtil
                    .trackEvent(
                        this,
                        "upload_reference_video_click",
                        mapOf("upload_action" to "upload")
                    )
                isReferVideoMode = false
                // The current prompt goes into previousPrompt first, so the undo button can bring
                // it back after the reference text replaces it.
                val savedText = binding.etPrompt.text?.toString() ?: ""
                previousPrompt = savedText
                val refText = getString(R.string.refer_video_text)
                binding.etPrompt.setText(refText)
                referVideoPrompt = refText
                binding.ivUndo.visibility = View.VISIBLE
            }
        }

        result.exceptionOrNull()?.let { error ->
            AppLogger.log(
                "ImmersiveShortsActivity",
                "handleTrimmedVideo: scale failed: ${error.message}"
            )

            if (isReferVideoMode) {
                StatisticsUtil
                    .trackEvent(
                        this,
                        "upload_reference_video_click",
                        mapOf("upload_action" to "cancel")
                    )
            }
            Toast.makeText(
                this,
                "Video processing failed",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun runGenerateVideo() {
        generateVideo()
    }

    /**
     * Videos outside 2–15 s go to the trim screen, and their result arrives through
     * trimVideoLauncher. The rest go straight to handleTrimmedVideo, which checks the duration
     * again.
     */
    private fun handleVideoPicked(uri: Uri) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(this, uri)
            val durationStr =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val durationMs = durationStr?.toLongOrNull() ?: 0L

            // 如果视频小于2秒或大于15秒，需要裁剪
            if (durationMs < 2000 || durationMs > 15000) {
                TrimHelper.create(uri.toString())
                    .crop(false)
                    .start(this, trimVideoLauncher)
                return
            }
        } catch (e: Exception) {
            // If the duration cannot be read, the catch only logs it and the video continues
            // without trimming.
            AppLogger.i(TAG, "handleVideoPicked: ${e.message}")
        } finally {
            retriever.release()
        }

        lifecycleScope.launch { handleTrimmedVideo(uri) }
    }

    /**
     * Removes the listener from the view that matches the current step, and persists the flag that
     * makes checkShowGuide return early from then on.
     */
    private fun hideGuide() {
        binding.clGuideOverlay.visibility = View.GONE
        guideLayoutListener?.let {
            if (currentGuideStep == 1) binding.ivReferVideo.viewTreeObserver.removeOnGlobalLayoutListener(
                it
            )
            else binding.ivAt.viewTreeObserver.removeOnGlobalLayoutListener(it)
            guideLayoutListener = null
        }
        // Save state
        getSharedPreferences("guide_prefs", MODE_PRIVATE).edit {
            putBoolean("has_shown_immersive_guide", true)
        }
    }

    /**
     * getOrNull leaves null when the lists are empty, and updateConfigUI then falls back to the
     * "5s" and "Auto" labels and 0 credits.
     */
    private fun initDefaultSelections() {
        // 默认选中第一个型号
        val model = modelsImmersiveShorts[0]
        selectedModel = model
        // 默认选中第一个分辨率
        selectedResolution = model.supportedResolutions.getOrNull(0)
        // 默认选中第一项时长
        selectedDuration = selectedResolution?.durations?.getOrNull(0)
        // 默认比例使用模型第一个比例
        selectedRatio = model.ratios?.getOrNull(0)
        updateConfigUI()
    }

    private fun loadInitialData() {
        // 加载模板列表
        shortsViewModel.fetchTemplates(this)
    }

    private fun onAssetClick(asset: UploadAssetBean) {
        // 点击素材暂无操作
    }

    /**
     * The asset's @ tag is removed from the prompt first, and then the value returned by
     * removeAsset is passed to renameAssets for the tags that remain.
     */
    private fun onDeleteAsset(asset: UploadAssetBean) {
        // 删除素材并移除编辑框中的 @ 引用标签
        val reamingParams = shortsViewModel.removeAsset(asset.id)
        binding.etPrompt.removeAsset(asset.id)
        binding.etPrompt.renameAssets(reamingParams)
    }

    /**
     * The click is reported before any check. The request then goes ahead only if nothing is
     * generating, the parsed prompt is not blank and the balance covers the cost; a balance of 50
     * against 20 × 3 = 60 opens the buy screen instead.
     */
    private fun onGenerateClick() {
        StatisticsUtil.instance.event(this, "ref_to_video_click")
        if (isGenerating) return

        // 检查 prompt 是否为空
        val prompt = binding.etPrompt.getParsedText().trim().toString()
        if (prompt.isEmpty()) {
            Toast.makeText(this, R.string.prompt_empty, Toast.LENGTH_SHORT).show()
            return
        }

        // 校验 Credits
        // 展示：每条视频对应的积分 即selectedDuration?.coin
        // 生成总积分，即selectedDuration?.coin * outputCount
        val totalCoin = (selectedDuration?.coin ?: 0) * outputCount
        if (UserManager.getCoinRF().get() < totalCoin) {
            BuyProductActivity.openBuyActivity(this, from = "fromGenerate", featureName = "ref_video")
            return
        }

        // 上报去生成事件
        val map = mutableMapOf<String, String>()
        selectedModel?.name?.let { map["modelname"] = it }
        selectedResolution?.resolution?.let { map["resolution"] = it }
        selectedDuration?.duration?.let { map["duration"] = it }
        selectedRatio?.ratio?.let { map["ratio"] = it }
        map["number"] = outputCount.toString()

        StatisticsUtil.instance.event(this, "ref_to_video_create", map)

        // 检查通知权限后再生成视频
        lifecycleScope.launch {
            checkNotificationPermission {
                // 权限检查完成后，继续视频生成流程
                generateVideo()
            }
        }
    }

    /**
     * The picker callbacks here are empty. The pick is applied only when the matching EventBus
     * handler runs, and that handler reads currentReplaceAssetId.
     */
    private fun onSwitchAsset(asset: UploadAssetBean) {
        // 保存当前要替换的资产 ID
        currentReplaceAssetId = asset.id

        // 弹出媒体选择器：图片显示单选 Gallery，视频显示 Video Gallery
        if (asset.type == "image") {
            PhotoSelector.openPhotoSelectorSingle(this, getPictureToHugOne(this)) {
            }
        } else {
            openVideoSelector()
        }
    }

    /**
     * Overwrites the prompt and saves the old one for undo. It maps template.duration 10 to "10s"
     * and looks that up among the current resolution's durations, keeping the old selection if
     * there is no match. If any template URL is non-empty, the assets are reset and then filled
     * from the template.
     */
    private fun onTemplateClick(template: ReferVideoBean) {
        AppLogger.i(TAG, "template = $template")
        if (template.prompt.isNotEmpty()) {
            previousPrompt = binding.etPrompt.text?.toString() ?: ""
            binding.etPrompt.setText(template.prompt)
            referVideoPrompt = template.prompt
            binding.ivUndo.visibility = View.VISIBLE
        }

        if (template.duration > 0) {
            val targetDuration = "${template.duration}s"
            selectedResolution?.durations?.find { it.duration == targetDuration }?.let {
                selectedDuration = it
            }
        }

        // The reset happens only when the template brings at least one asset, so a prompt-only
        // template keeps the user's assets.
        if (template.images.any { it.isNotEmpty() } || template.videos.any { it.isNotEmpty() }) {
            shortsViewModel.reset()
        }

        val templateAssets = mutableListOf<UploadAssetBean>()
        template.images.forEach { url ->
            if (url.isNotEmpty()) {
                templateAssets.add(shortsViewModel.imageAssetFromUrl(url))
            }
        }
        template.videos.forEach { url ->
            if (url.isNotEmpty()) {
                templateAssets.add(shortsViewModel.videoAssetFromUrl(url))
            }
        }

        if (templateAssets.isNotEmpty()) {
            shortsViewModel.addAssets(templateAssets)
            pendingScrollToEnd = true
        }

        // Called even when nothing changed, so the duration label and credit total follow any
        // duration the template set.
        updateConfigUI()

        // 提示应用成功
        if (template.prompt.isNotEmpty() || templateAssets.isNotEmpty()) {
            Toast.makeText(this, R.string.template_applied, Toast.LENGTH_SHORT).show()
        }
    }

    // 打开图片选择器，限制最多选择剩余可添加数量（最多9张）
    private fun openImageSelector() {
        // For example, 6 images leave room for 3, and that number is passed to the picker as its
        // selection limit.
        val maxRemaining = 9 - shortsViewModel.imageCount()
        if (maxRemaining <= 0) {
            Toast.makeText(this, R.string.max_assets_reached, Toast.LENGTH_SHORT).show()
            return
        }
        PhotoSelector.openPhotoSelector(
            this,
            maxRemaining,
            getPictureToHugOne(this),
            -1
        ) { photos ->
            if (!photos.isNullOrEmpty()) {
                processAndAddImages(photos)
            }
        }
    }

    /**
     * The callback is empty; the chosen video is handled by onVideoMessageEvent.
     */
    private fun openVideoSelector() {
        PhotoSelector.openVideoSelectorSingle(this, template = getVideoTemplate(this)) {
        }
    }

    /**
     * 优化图片：修正方向，要求宽高 >= 300px，最大边缩放至 <= 2000px，并保存为 JPEG
     *
     * @param imagePath 原始图片路径
     * @return 优化后的 Uri，失败返回 null
     */
    fun optimizeImageForHugOne(imagePath: String): Uri? {
        try {
            // 1. 修正图片方向（处理相机照片的 EXIF 旋转信息）
            val correctedPath = ImageOrientationCorrector.correctImageOrientation(imagePath)

            // 2. 解码修正后的图片
            val sourceBitmap = BitmapFactory.decodeFile(correctedPath)
            if (sourceBitmap == null) {
                AppLogger.i(TAG, "optimizeImage: 无法解码图片: $imagePath")
                return null
            }

            // 3. 前置校验：最小像素要求
            if (sourceBitmap.width < 300 || sourceBitmap.height < 300) {
                AppLogger.i(
                    TAG,
                    "optimizeImage: 图片太小: ${sourceBitmap.width}x${sourceBitmap.height}"
                )
                return null
            }

            var targetBitmap = sourceBitmap

            // 4. 如果最大边 > 2000，进行缩放
            val maxDimension = max(sourceBitmap.width, sourceBitmap.height)
            if (maxDimension > 2000) {
                // For example, 4000x3000 gives a scale of 0.5 and 2000x1500; 2500x1000 gives 0.8
                // and 2000x800.
                val scale = 2000f / maxDimension
                val newWidth = (sourceBitmap.width * scale).toInt()
                val newHeight = (sourceBitmap.height * scale).toInt()

                targetBitmap = Bitmap.createScaledBitmap(
                    sourceBitmap,
                    newWidth,
                    newHeight,
                    true
                )
                AppLogger.i(
                    TAG,
                    "optimizeImage: 缩放至 ${targetBitmap.width}x${targetBitmap.height}"
                )
            }



            // 5. 保存处理后的图片
            val tempFile = File(
                cacheDir,
                "opt_${System.currentTimeMillis()}_${(Math.random() * 10000).toInt()}.jpg"
            )
            FileOutputStream(tempFile).use { out ->
                targetBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
            }

            // 6. 验证输出图片大小 < 10MB
            val MAX_FILE_SIZE = 10 * 1024 * 1024L // 10MB
            // The file is deleted before returning null, so a rejected output does not stay in the
            // cache.
            if (tempFile.length() >= MAX_FILE_SIZE) {
                AppLogger.i(
                    TAG,
                    "optimizeImage: 压缩后仍超过10MB: ${tempFile.length()}"
                )
                tempFile.delete()
                return null
            }

            AppLogger.i(
                TAG,
                "optimizeImage: 优化成功 ${tempFile.absolutePath}, size=${tempFile.length()}"
            )
            return Uri.fromFile(tempFile)

        } catch (e: Exception) {
            AppLogger.i(TAG, "optimizeImage: 异常: ${e.message}")
            return null
        }
    }

    // 处理并添加图片：>=10MB 的图片跳过，其余直接添加
    private fun processAndAddImages(photos: List<Photo>) {
        showLoading()
        lifecycleScope.launch {
            val processedUrls = mutableListOf<UploadAssetBean>()

            photos.forEach { photo ->
                val realPath = photo.uri
                val fileSize = File(realPath).length()
                val MAX_FILE_SIZE = 10 * 1024 * 1024L // 10MB

                when {
                    // >=10MB: 不上传，跳过
                    fileSize >= MAX_FILE_SIZE -> {
                        AppLogger.i(TAG, "processAndAddImages: 图片过大(>10MB): $realPath, size=$fileSize")
                        // 继续处理下一张
                    }
                    else -> {
                        // 直接使用原图
                        processedUrls.add(shortsViewModel.newImageAsset(Uri.fromFile(File(realPath))))
                    }
                }
            }
            if (processedUrls.isNotEmpty()) {
                // 添加到 ViewModel，由 uploadAssets 更新 UI
                shortsViewModel.addAssets(processedUrls)
                // 标记需要滚动到末尾，等待 UI 更新后再滚动
                pendingScrollToEnd = true
            }
            hideLoading()
        }
    }

    // 滚动到末尾（最后一个，即添加按钮）
    fun scrollAssetsToEnd() {
        val itemCount = assetAdapter.itemCount
        if (itemCount > 0) {
            // 使用 post 确保在 RecyclerView 布局完成后再滚动
            binding.rvAssets.post {
                binding.rvAssets.smoothScrollToPosition(itemCount - 1)
            }
        }
    }

    /**
     * Moves the highlighter from ivReferVideo to ivAt. It detaches the step 1 listener first, so
     * only one listener is active and removal by step still matches.
     */
    private fun setupGuideStep2() {
        guideLayoutListener?.let {
            binding.ivReferVideo.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }

        binding.llGuideStep1Btn.visibility = View.GONE
        binding.ivGuideStep2Btn.visibility = View.VISIBLE

        binding.lyGuideDialog.setBackgroundResource(R.drawable.guide_dialog_bg)

        val tvContent = binding.lyGuideDialog.getChildAt(0) as TextView
        tvContent.visibility = View.VISIBLE
        tvContent.maxWidth = dpToPx(230)
        tvContent.text = getString(R.string.guide_step2)

        // 切换布局属性（RTL环境）
        val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val dialogParams = binding.lyGuideDialog.layoutParams as ConstraintLayout.LayoutParams
        if (isRtl) {
            dialogParams.leftToLeft = -1
            dialogParams.leftMargin = 0

            dialogParams.rightToRight = R.id.parent
            // The same -160dp offset is used in both directions; only the side it is measured from
            // changes.
            dialogParams.rightMargin = dpToPx(-160)
        } else {
            dialogParams.leftMargin = dpToPx(-160)
        }
        binding.lyGuideDialog.layoutParams = dialogParams

        guideLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (binding.ivAt.width == 0) return@OnGlobalLayoutListener
            val loc = IntArray(2)
            binding.ivAt.getLocationInWindow(loc)
            val rootLoc = IntArray(2)
            binding.root.getLocationInWindow(rootLoc)

            val targetX = loc[0] - rootLoc[0]
            val targetY = loc[1] - rootLoc[1]

            val params = binding.vGuideHighlighter.layoutParams as ConstraintLayout.LayoutParams
            if (params.leftMargin != targetX || params.topMargin != targetY || params.width != binding.ivAt.width) {
                params.width = binding.ivAt.width
                params.height = binding.ivAt.height
                params.leftMargin = targetX
                params.topMargin = targetY
                binding.vGuideHighlighter.layoutParams = params
            }
        }
        binding.ivAt.viewTreeObserver.addOnGlobalLayoutListener(guideLayoutListener)
    }

    private fun setupListeners() {
        // 生成按钮
        binding.vGenerate.setOnClickListener {
            onGenerateClick()
        }

        // 设置输出数量
        binding.tvNumber.text = outputCount.toString()
        // Decrease does nothing at 1 and disables itself when it reaches 1; increase stops at 4
        // and re-enables decrease.
        binding.btnDecrease.setOnClickListener {
            if (outputCount > 1) {
                outputCount--
                binding.tvNumber.text = outputCount.toString()
                binding.btnDecrease.isEnabled = outputCount > 1
                calculateCoinAndShow()
            }
        }
        binding.btnIncrease.setOnClickListener {
            if (outputCount < 4) {
                outputCount++
                binding.tvNumber.text = outputCount.toString()
                binding.btnDecrease.isEnabled = outputCount > 1
                calculateCoinAndShow()
            }
        }

        // 型号选择
        binding.modelSelected.setOnClickListener {
            showModelDialog()
        }

        // 比例选择
        binding.ratioSelected.setOnClickListener {
            showRatioDialog()
        }

        // 时长选择
        binding.durationSelected.setOnClickListener {
            showDurationDialog()
        }

        // 添加素材按钮
        binding.btnAddAsset.root.setOnClickListener {
            isReferVideoMode = false
            currentReplaceAssetId = null // 确保不是替换模式
            // 检查是否已有视频素材，如果有则直接打开视频选择器
            if (shortsViewModel.uploadAssets.value.any { it.type == "video" }) {
                openVideoSelector()
            } else {
                // 没有视频素材，显示选择对话框（图片/视频）
                showUploadTypeDialog()
            }
        }
    }

    /**
     * Wires the @ trigger, the parsed-length limit and counter, and the clear, reference-video and
     * undo buttons.
     */
    private fun setupPromptTools() {
        // 1. 设置 @ 触发回调
        binding.etPrompt.onAtTriggered = {
            showAssetSelectionForAt()
        }

        // 2. 设置长度限制
        binding.etPrompt.maxParsedLength = MAX_PROMPT_LENGTH
        // The count uses the parsed length, the same text generateVideo sends; a non-zero length
        // also shows the clear icon.
        binding.etPrompt.onTextChangedListener = { parsedLength ->
            binding.tvCharCount.text = "$parsedLength/$MAX_PROMPT_LENGTH"
            updateClearDrawable(parsedLength > 0)
        }
        // 初始化状态
        binding.tvCharCount.text = "0/$MAX_PROMPT_LENGTH"
        // The counter doubles as the clear button, and clearing also drops the undo state.
        binding.tvCharCount.setOnClickListener {
            binding.etPrompt.setText("")
            referVideoPrompt = null
            binding.ivUndo.visibility = View.GONE
        }

        // 3. 参考视频按钮
        binding.ivReferVideo.setOnClickListener {
            isReferVideoMode = true
            openVideoSelector()
        }

        // 4. @ 按钮
        binding.ivAt.setOnClickListener {
            showAssetSelectionForAt()
        }

        // 5. 撤销按钮
        binding.ivUndo.setOnClickListener {
            referVideoPrompt = null
            binding.etPrompt.setText(previousPrompt)
            binding.ivUndo.visibility = View.GONE
        }
    }

    /**
     * Also hides vTouch, which showLoading made visible to block taps.
     */
    override fun hideLoading() {
        binding.ltLoading.cancelAnimation()
        binding.ltLoading.visibility = View.GONE
        binding.vTouch.visibility = View.GONE

    }

    /**
     * Both lists scroll horizontally. The asset adapter routes delete, switch and item taps back
     * here, and template playback is updated only when scrolling stops.
     */
    private fun setupRecyclerViews() {
        // 素材列表（上传区域）
        assetAdapter = ImmersiveShortsAssetAdapter(
            onDeleteClick = { asset -> onDeleteAsset(asset) },
            onSwitchClick = { asset -> onSwitchAsset(asset) },
            onItemClick = { asset -> onAssetClick(asset) }
        )
        binding.rvAssets.apply {
            layoutManager = LinearLayoutManager(
                this@ImmersiveShortsActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = assetAdapter
        }

        // 模板列表
        templateAdapter = ImmersiveTemplateAdapter { template ->
            onTemplateClick(template)
        }
        binding.rvTemplates.apply {
            layoutManager = LinearLayoutManager(
                this@ImmersiveShortsActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = templateAdapter
            val spacing = resources.getDimensionPixelSize(R.dimen.template_spacing)
            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val position = parent.getChildAdapterPosition(view)
                        // Every item that is bound gets right spacing; a view with no adapter
                        // position gets none.
                        outRect.right = if (position != RecyclerView.NO_POSITION) spacing else 0
                    }
                }
            )

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        templateAdapter.updatePlayback(recyclerView)
                    }
                }
            })
        }
    }

    private fun setupToolbar() {
        // 返回按钮
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 观察积分余额变化
        UserManager.getCoinMLD().observe(this) { coin ->
            binding.tvCoin.text = coin.toString()
        }
        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this, from = "fromClickCoins", featureName = "ref_video")
        }
    }

    /**
     * The ViewModels are scoped to this activity. Both collectors run only while STARTED and
     * restart on return, so assetAdapter and templateAdapter must exist before this runs.
     */
    private fun setupViewModels() {
        // 通过 ViewModelProvider 获取 ViewModel
        shortsViewModel = ViewModelProvider(this)[ImmersiveShortsViewModel::class.java]
        configViewModel = ViewModelProvider(this)[MaterialDetailsUiState::class.java]
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]


        dvMainViewModel = ViewModelProvider(this)[DvMainViewModel::class.java]

        // 观察上传素材变化
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                shortsViewModel.uploadAssets.collect { assets ->
                    assetAdapter.submitList(assets)

                    // The flag is consumed on the first emission after an add, so the scroll
                    // happens after submitList receives the new list.
                    if (pendingScrollToEnd) {
                        pendingScrollToEnd = false
                        scrollAssetsToEnd()
                    }

                    AppLogger.i(
                        "ImmersiveShortsActivity",
                        "uploadAssets observer updated, count=${assets.size}"
                    )
                }
            }
        }

        // 观察模板列表变化
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                shortsViewModel.referVideos.collect { templates ->
                    templateAdapter.submitList(templates)
                }
            }
        }
    }

    /**
     * Lists the current assets; the chosen one is inserted as a tag by the edit text, and a false
     * return shows a toast.
     */
    private fun showAssetSelectionForAt() {
        val assets = shortsViewModel.uploadAssets.value
        val dialog = SelectMaterialDialog(this, assets) { assetItem ->
            val success = binding.etPrompt.insertAsset(assetItem)
            if (!success) {
                Toast.makeText(this, R.string.insert_failed, Toast.LENGTH_SHORT).show()
            }
        }
        dialog.show()
    }

    private fun showDurationDialog() {
        // Without a selected resolution there are no durations, and the dialog is not shown.
        val durations =
            selectedResolution?.durations ?: return
        // 当前未选中时默认第一项时长
        val currentDuration = selectedDuration ?: durations[0]
        val dialog = DurationDialog(
            this,
            durations,
            currentDuration,
            showLongDurationTip = false
        ) { position ->
            selectedDuration = durations[position]
            updateConfigUI()
        }
        dialog.show()
    }

    private fun showModelDialog() {
        // Choosing a model resets the resolution and duration to its first entries. The ratio
        // changes only when the new model has ratios, otherwise the previous ratio stays.
        val currentModel = selectedModel ?: modelsImmersiveShorts[0]
        val dialog = ModelDialog(this, modelsImmersiveShorts, currentModel) { position ->
            val model = modelsImmersiveShorts[position]
            selectedModel = model
            // 默认选中第一个分辨率
            selectedResolution = model.supportedResolutions.getOrNull(0)
            // 默认选中第一项时长
            selectedDuration = selectedResolution?.durations?.getOrNull(0)
            // 更新比例：获取对应型号支持的比例
            if (model.ratios?.isNotEmpty() == true) {
                // 默认选中模型第一个比例
                selectedRatio = model.ratios[0]
            }

            updateConfigUI()
        }
        dialog.show()
    }

    private fun showRatioDialog() {
        // 使用 selectedModel 保证弹窗与当前型号一致
        val currentModelType = selectedModel ?: return
        val currentRatios = currentModelType.ratios ?: return

        // 获取当前选中的比例，如果没有选中则默认使用支持的第一个
        val currentRatio = selectedRatio ?: currentRatios[0]

        val dialog = RatioDialog(this, currentRatios, currentRatio) { position ->
            // 更新选中的比例
            selectedRatio = currentRatios[position]
            // 更新 UI 显示
            updateConfigUI()
        }
        dialog.show()
    }

    /**
     * Bottom sheet that offers photo or video; each choice dismisses the sheet before opening its
     * picker.
     */
    private fun showUploadTypeDialog() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.upload_type_sheet, null)
        dialog.setContentView(view)

        // 去掉默认的白色背景
        val bottomSheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // The sheet container is looked up by the material library's id and made transparent, so
        // the inflated layout's own background shows.
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)

        // 关闭按钮
        view.findViewById<View>(R.id.btn_close).setOnClickListener {
            dialog.dismiss()
        }

        // Photo 按钮
        view.findViewById<View>(R.id.btn_photo).setOnClickListener {
            dialog.dismiss()
            openImageSelector()
        }

        // Video 按钮
        view.findViewById<View>(R.id.btn_video).setOnClickListener {
            dialog.dismiss()
            openVideoSelector()
        }

        dialog.show()
    }

    private fun updateClearDrawable(show: Boolean) {
        if (show) {
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to the
            // dimension size first.
            val size = resources.getDimensionPixelSize(R.dimen.clear_icon_size)
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_clear)
            drawable?.setBounds(0, 0, size, size)
            binding.tvCharCount.setCompoundDrawables(null, null, drawable, null)
        } else {
            binding.tvCharCount.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Label fallbacks when a selection is null: empty model name, "Auto" ratio and "5s" duration;
     * the credit total is recalculated each time.
     */
    private fun updateConfigUI() {
        // 更新模型名称：直接展示字符串
        binding.tvModel.text = selectedModel?.name ?: ""
        // 更新比例：直接展示字符串
        binding.tvRatio.text = selectedRatio?.ratio ?: "Auto"
        // 更新时长（从选中的时长对象获取）
        binding.tvDuration.text = selectedDuration?.duration ?: "5s"
        // 数值实时显示
        calculateCoinAndShow()
    }

    /**
     * 把本地素材文件上传到 OSS，并返回可被后端访问的 URL
     */
    private suspend fun uploadAssetToOss(asset: UploadAssetBean): String? {
        AppLogger.i(
            "ImmersiveShortsActivity",
            "uploadAssetToOss: start, asset=${asset.name}, uri=${asset.uri}"
        )
        // 如果已是远程链接（模板添加的素材），直接返回，不需要上传
        if (asset.remoteUrl.isNullOrEmpty().not()) {
            AppLogger.i(
                "ImmersiveShortsActivity",
                "uploadAssetToOss: skip remote asset ${asset.name}, url=${asset.remoteUrl}"
            )
            return asset.remoteUrl
        }
        return try {
            // 获取文件扩展名
            val ext = if (asset.type == "video") "mp4" else "jpg"

            // 复制文件到临时目录
            val tempFile = withContext(Dispatchers.IO) {
                val file = File(cacheDir, "upload_${System.currentTimeMillis()}.$ext")
                // If openInputStream returns null, nothing is written, the file does not exist and
                // the check below returns null.
                contentResolver.openInputStream(asset.uri)?.use { input ->
                    file.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                file
            }

            AppLogger.i(
                "ImmersiveShortsActivity",
                "uploadAssetToOss: tempFile created: ${tempFile.absolutePath}, exists=${tempFile.exists()}, size=${tempFile.length()}"
            )

            if (!tempFile.exists() || tempFile.length() == 0L) {
                AppLogger.i(
                    "ImmersiveShortsActivity",
                    "uploadAssetToOss: tempFile invalid"
                )
                return null
            }

            // 上传前先切到 IO 调度器
            withContext(Dispatchers.IO) {
            }

            // 上传到 OSS，结果由回调写入
            var resultUrl: String? = null
            // resultUrl holds only what onSuccess set before the value is returned below;
            // onFailure leaves it null.
            OssHelper().upload(tempFile.absolutePath, object : OssHelper.UploadCallback {
                override fun onSuccess(path: String) {
                    resultUrl = path
                }

                override fun onFailure() {}
            })

            // 删除临时文件
            tempFile.delete()

            resultUrl
        } catch (e: Exception) {
            AppLogger.i("ImmersiveShortsActivity", "uploadAssetToOss failed: ${e.message}")
            null
        }
    }

    /**
     * On each finger-down outside the focused RichEditText, the screen-space bounds are compared
     * with rawX/rawY, focus is cleared and the keyboard hidden; the event still goes to super, so
     * the tap also reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is RichEditText) {
                val loc = IntArray(2)
                v.getLocationOnScreen(loc)
                val left = loc[0]
                val top = loc[1]
                val right = left + v.width
                val bottom = top + v.height
                if (ev.rawX < left || ev.rawX > right || ev.rawY < top || ev.rawY > bottom) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The order matters: adapters are created before setupViewModels starts collectors that use
     * them. The defaults are applied after the listeners and the prompt tools are wired.
     */
    override fun initView() {
        // 沉浸式透明状态栏
        val window: Window = this.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 设置 Toolbar
        setupToolbar()

        // 设置列表
        setupRecyclerViews()

        // 初始化 ViewModel
        setupViewModels()

        // 设置事件监听
        setupListeners()

        // 设置提示词工具
        setupPromptTools()

        // 加载初始化数据
        loadInitialData()

        // 初始化配置默认值并更新UI
        initDefaultSelections()

        checkShowGuide()

        // 设置通知权限回调
        requestNotificationCB = {
            // 权限检查通过后，继续视频生成流程
            generateVideo()
        }
    }

    override fun getViewBinding(): ActivityImmersiveShortsBinding {
        return ActivityImmersiveShortsBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from EventBus and detaches the guide listener from whichever view the
        // current step uses.
        templateAdapter.releaseAllPlayers()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        guideLayoutListener?.let {
            if (currentGuideStep == 1) binding.ivReferVideo.viewTreeObserver.removeOnGlobalLayoutListener(
                it
            )
            else binding.ivAt.viewTreeObserver.removeOnGlobalLayoutListener(it)
            guideLayoutListener = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {
        // Failed events are ignored. picture.uri is used as a file path, and the image goes
        // through handleImagePicked, which honors replace mode.
        if (event.isSuccess) {
            val picture = event.data
            val uri = Uri.fromFile(File(picture.uri))
            handleImagePicked(listOf(uri))
        }
    }

    override fun onPause() {
        super.onPause()
        templateAdapter.pausePlayback()
    }

    /**
     * Playback resumes in both onStart and onResume and pauses in both onPause and onStop, so the
     * player follows both visibility and focus.
     */
    override fun onResume() {
        super.onResume()
        templateAdapter.resumePlayback()
    }

    override fun onStart() {
        super.onStart()
        templateAdapter.resumePlayback()
    }

    override fun onStop() {
        super.onStop()
        templateAdapter.pausePlayback()
    }

    /**
     * 选择视频后的 EventBus 回调，打开视频裁剪页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoMessageEvent(event: AiVideoMsgEvent<Picture>) {
        // Every picked video goes to the trim screen first. Any exception, such as a size-read
        // failure, falls back to handleVideoPicked, which sends the video to trimming only if its
        // duration is outside 2–15 s.
        val path = event.data.path
        AppLogger.i(TAG, "onVideoMessageEvent: path=$path")
        val uri = Uri.fromFile(File(path))

        // 检查视频分辨率，高分辨率视频使用额外的裁剪配置
        try {
            val videoSize = VideoUtils.getVideoSize(this, uri)
            // A missing dimension counts as 1000. A 1920x1080 video takes the options branch
            // because one side reaches 1500, while 1280x720 does not.
            val width = videoSize.getOrNull(0) ?: 1000
            val height = videoSize.getOrNull(1) ?: 1000
            AppLogger.i(TAG, "onVideoMessageEvent: width=$width, height=$height")

            if (width < 1500 && height < 1500) {
                // 低分辨率：普通方式打开
                TrimHelper.create(uri.toString())
                    .crop(false)
                    .start(this, trimVideoLauncher)
            } else {
                // 高分辨率：附带裁剪配置
                val options = TrimOptions()
                TrimHelper.create(uri.toString())
                    .options(options)
                    .crop(false)
                    .start(this, trimVideoLauncher)
            }
        } catch (e: Exception) {
            AppLogger.i(TAG, "onVideoMessageEvent: TrimVideo error: ${e.message}")
            handleVideoPicked(uri)
        }
    }

    override fun showLoading() {
        // With no network the overlay is not shown at all, so vTouch does not block taps.
        if (NetworkState.isNetworkAvailable().not()) {
            return
        }
        binding.vTouch.visibility = View.VISIBLE
        binding.ltLoading.visibility = View.VISIBLE
        binding.ltLoading.playAnimation()

    }

    companion object {
        private const val FEATURE_ID = 5
        private const val MAX_PROMPT_LENGTH = 5000
        private const val TAG = "ImmersiveShortsActivity"

        /**
         * 打开沉浸视频生成页面
         *
         * @param context 上下文
         */
        fun openImmersiveShorts(context: Context) {
            // Starts this screen with no extras.
            val intent = Intent(context, ImmersiveShortsActivity::class.java)
            context.startActivity(intent)
        }
    }
}

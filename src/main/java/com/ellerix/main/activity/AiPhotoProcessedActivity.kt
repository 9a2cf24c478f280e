/*
 * Runs AI processing on one chosen photo, lets the user switch looks, then saves the result to the
 * gallery and turns the screen into a share page. initView reads the extras, builds the horizontal
 * look list and observes viewModel.stateLD, whose values 0 to 3 drive the UI. processStart asks
 * the view model to process a look. When the state reaches 1, Glide loads the result URL over the
 * original and the bitmap is written to temp.png in the cache. A save puts the screen into state
 * 3, which decodes temp.png again; non-VIP images are watermarked through two FFmpeg commands
 * before saveBitmapByCompress inserts them into MediaStore. The stored imgUri is then previewed
 * and shared by showSuccessPage, so the cache files, logoPath, imgUri and clickCount are state
 * that these steps share.
 */
package com.ellerix.main.activity

import adapter.AiProcessedLookAdapter
import adapter.IconAdapter
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ellerix.main.databinding.ActivityAiPhotoProcessedBinding
import com.ellerix.main.model.ChuZhanAppearance
import com.ellerix.main.model.ChuZhanStyleBean
import com.ellerix.main.model.IconBean
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.getAiPsModel
import com.kelin.photoselector.PhotoSelector
import config.ApiConfig
import com.ellerix.main.R
import event.EventKeys
import helper.EventTracker
import app.support.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reward.AiProcessViewModel
import reward.RewardAdManager
import utils.AdHelper
import utils.BitmapDecoder
import utils.BitmapUtils
import utils.DimenUtils
import utils.EventLogger
import utils.FfmpegCommands
import utils.FormatUtils
import utils.ImageLoaderHelper
import utils.ShareHelper
import viewmodel.AiPhotoViewModel
import widget.ConfirmDialog
import widget.SpaceItemDecoration
import widget.TipDialog
import java.io.FileOutputStream

class AiPhotoProcessedActivity : BaseActivity<ActivityAiPhotoProcessedBinding>() {

    /**
     * Built directly with the activity rather than through ViewModelProvider, so each activity
     * object gets its own instance; it is handed to the look adapter.
     */
    private val aiViewModel: AiProcessViewModel by lazy {
        AiProcessViewModel(this)}

    private val confirmDialog: ConfirmDialog by lazy{ ConfirmDialog(this)}

    /**
     * Obtained through ViewModelProvider; its stateLD and resultUrl() supply every processing and
     * saving transition that the observer in initView reacts to.
     */
    private val viewModel: AiPhotoViewModel by lazy{ViewModelProvider(this).get(AiPhotoViewModel::class.java)}

    val adHelper: AdHelper by lazy { AdHelper(this) }

    val dialog: TipDialog by lazy { TipDialog(this) }

    /**
     * Cancelled by the state-1 branch of the observer; the safe call makes that a no-op while it
     * is null.
     */
    var activeProcessing: Job? = null

    /**
     * Set after each processStart and read only to label the processSucceed and save events.
     */
    private var currentAppearance:ChuZhanAppearance?= null

    companion object {
        /**
         * The extra keys must match those read back in initView: "StyleBeanKey" for the bean and
         * "pathKey" for the image path.
         */
        fun start(context: Context,
                  styleBean: ChuZhanStyleBean,
                  path: String,
                  position: Int
        ) {
            context.startActivity(
                Intent(context, AiPhotoProcessedActivity::class.java).apply {
                    putExtra("StyleBeanKey", styleBean)
                    putExtra("pathKey", path)
                    putExtra("positionKey", position)
                }
            )
        }
    }

    /**
     * Incremented on every state-1 transition, so after one success canShowResult stays true even
     * while a later look is processing or has failed.
     */
    private var clickCount = 0

    override fun getViewBinding(): ActivityAiPhotoProcessedBinding {
        return ActivityAiPhotoProcessedBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Filled in the background by loadLogoImage; dealWithFfmpeg scales the logo from this file, so
     * it must exist before a non-VIP save.
     */
    private val logoPath by lazy { cacheDir.toString() + "/logo.png" }
    /**
     * Holds the latest result as a PNG, written in onResourceReady and read back by state 3 and by
     * the VIP save path.
     */
    val tempPath by lazy { cacheDir.toString() + "/temp.png" }

    /**
     * Wires the whole screen: ads for non-VIP users, the look list, the state observer and the
     * buttons, and it starts processing the first look at once.
     */
    override fun initView() {
        loadLogoImage()
        RewardAdManager.init(this)
        if (UserManager.isVip()){
            binding.ivUpgrade.visibility=View.GONE
        }else{
            binding.ivUpgrade.visibility=View.VISIBLE
        }

        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,   //FLAG_SECURE 防截屏录屏录像
            WindowManager.LayoutParams.FLAG_SECURE,
        )

        aiViewModel.dummyInit()

        //广告参数
        val adLp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToBottom = binding.tvReselect.id
        }

        if (!UserManager.isVip()){
            Log.d("LooksActivity", "initView: to load ad")
            adHelper.loadAd(binding.llContent,adLp)
        }
        adHelper.show()

        this.setTranslucentStatus()
        // A missing bean falls back to an empty default, but a missing path throws, because
        // nothing can be shown or processed without the source image.
        val bean = intent.getParcelableExtra<ChuZhanStyleBean>("StyleBeanKey")
            ?: ChuZhanStyleBean()
        Log.d("LooksActivity", "initView: bean = $bean")
        val path =
            intent.getStringExtra("pathKey") ?: throw RuntimeException("path can't be null!")

        binding.overLayView.setCanTouchFun {
            canShowResult()
        }
        Glide.with(this).load(path).into(binding.overLayView.baseImageView)

        // The first look is processed automatically further down, so the bean must carry at least
        // one appearance.
        val appearance =
            bean.appearance.get(0)
        binding.tvReselect.setOnClickListener { reselect() }


        binding.rvLook.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // canSwitch allows a change only in state 1 or 2, which blocks switching while processing
        // (0) or saving (3). onItemClick requires a rewarded ad to finish successfully before it
        // logs the event and starts processing the chosen look.
        val rvAdapter= AiProcessedLookAdapter(
            this,
            bean.appearance,
                aiViewModel,
                canSwitch = {
                    Log.d("LooksActivity", "AiProcessedLookAdapter: vm.stateLD.value = ${viewModel.stateLD.value}")
                    viewModel.stateLD.value.let { it1 ->
                        it1 == 1 || it1 == 2
                    }

                },
                onItemClick={   _look: ChuZhanAppearance ->
                    RewardAdManager.requestToShowAd(this@AiPhotoProcessedActivity) { isSuccess ->
                        if (isSuccess) {
                            EventLogger.log(this@AiPhotoProcessedActivity, EventKeys.aiPhotoProcess,
                                mapOf(EventKeys.aiPhotoProcess to "switchLook_${_look.id}"))
                            processStart(_look, path)
                        } else {
                            toast(getString(R.string.tip_ad_fail))
                        }
                    }
                })
        rvAdapter.setMode(0)
        binding.rvLook.adapter = rvAdapter

        binding.rvLook.addItemDecoration(
            SpaceItemDecoration(
                this@AiPhotoProcessedActivity.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.look_item_space)
            )
        )
        // 0: processing started, 1: processed, 2: processing failed, 3: saving
        viewModel.stateLD.observe(this) {
            when(it){
                // Processing has started: the before/after labels are hidden and confirmDialog
                // serves as the busy indicator.
                0->{
                    binding.overLayView.tVBefore.visibility=View.GONE
                    binding.overLayView.tvAfter.visibility=View.GONE
                    confirmDialog.show()
                }
                1->{
                    // Counting successes here is what makes canShowResult return true from now on.
                    clickCount++
                    activeProcessing?.cancel()
                    EventLogger.log(this@AiPhotoProcessedActivity, EventKeys.aiPhotoProcess,
                        mapOf(EventKeys.aiPhotoProcess to "processSucceed_${currentAppearance?.id}"))
                    Log.d("LooksActivity", "draw photo success,url = ${viewModel.resultUrl()}")

                    // The result is drawn into currentImageView on top of the base image; both
                    // listener methods return false, so Glide still sets the drawable into the
                    // target.
                    Glide.with(this@AiPhotoProcessedActivity)
                        .load(viewModel.resultUrl())
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                Log.d("LooksActivity", "onResourceReady: resource = $resource")
                                // The displayed drawable is turned into a bitmap and stored
                                // losslessly at tempPath (PNG ignores the quality value), so a
                                // later save uses exactly what was shown.
                                val bitmap = drawableToBitmap(resource)
                                Log.d("LooksActivity", "onResourceReady: bitmap = $bitmap")

                                binding.overLayView.tVBefore.visibility = View.VISIBLE
                                binding.overLayView.tvAfter.visibility = View.VISIBLE

                                bitmap?.let { b ->
                                    FileOutputStream(tempPath).use { out ->
                                        b.compress(
                                            Bitmap.CompressFormat.PNG,
                                            100,
                                            out
                                        )
                                    }
                                }
                                confirmDialog.dismiss()
                                // A free AI use is consumed only once the result has actually
                                // loaded, not on the state change alone.
                                UserManager.useAiFunFreeCount()
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // On a load failure the busy dialog is closed, but the
                                // before/after labels stay hidden.
                                confirmDialog.dismiss()
                                return false
                            }

                        })
                        .into(binding.overLayView.currentImageView)
                }
                // Processing failed: the busy dialog gives way to a tip dialog that offers only
                // its confirm button.
                2->{
                    confirmDialog.dismiss()
                    dialog.show()
                    dialog.hideCancelButton()
                    dialog.setTitleText("Processing failed")
                    dialog.setMessageText("It seems that there is a problem,we suggest you try again later.")
                }
                // Saving: the busy dialog is shown again and the cached result is decoded from
                // disk rather than taken from the view.
                3->{
                    confirmDialog.show()
                    val mBitmap =BitmapFactory.decodeFile(tempPath)

                    saveBitmap(mBitmap,true){
                        Log.d("LooksActivity", "showSuccessPage")
                        showSuccessPage()
                    }
                }
            }
        }

        // Starts the first look as soon as the screen opens, with no ad gate, unlike later
        // switches.
        processStart(appearance,path)

        binding.ivUpgrade.setOnClickListener {
            onUpgradeClick()
        }

        binding.tvSave.setOnClickListener {
            onSaveClick()
        }
        binding.ivHome.setOnClickListener {
            onHomeClick()
        }
    }

    private fun onUpgradeClick() {
        EventLogger.log(this, EventKeys.upgrade, mapOf(EventKeys.upgrade to EventKeys.aiPhotoPage))
        AiBuyProductActivity.start(this, EventKeys.aiPhotoPage)
    }

    /**
     * Ignores the tap until some result exists. VIP users save at once; everyone else must first
     * complete a rewarded ad. The 3 passed matches the saving branch of the state observer.
     */
    private fun onSaveClick() {

        if (!canShowResult()){
            return
        }
        EventLogger.log(this, EventKeys.aiPhotoProcess,
            mapOf(EventKeys.aiPhotoProcess to "save_${currentAppearance?.id}"))

        if (UserManager.isVip()) {
            viewModel.saveImage(3)
        } else {
            RewardAdManager.requestToShowAd(this) { isSuccess ->
                lifecycleScope.launch {
                    Log.d("LooksActivity", "requestToShowAd: it = $isSuccess")
                    if (isSuccess){
                        viewModel.saveImage(3)
                    }else{
                        toast(getString(R.string.tip_ad_fail))
                    }
                }
            }
        }
    }

    /**
     * Opens MainActivity and finishes this screen, so the processed screen is not left behind it.
     */
    private fun onHomeClick() {
        startActivity(Intent(this,MainActivity::class.java))
        finish()
    }

    /**
     * Logs the click and opens the purchase screen with "remove_watermark" as its source.
     */
    private fun onRemoveWatermarkClick() {
        EventTracker.log(this,
            EventKeys.resultPage,
            mapOf("remove_watermark" to "click")
        )
        AiBuyProductActivity.start(this, "remove_watermark")
    }

    /**
     * Watermarks in two asynchronous FFmpeg steps: it scales the cached logo to 0.344 of the image
     * width into logoTemp.png, then overlays that onto inputPath and writes outPath. The callback
     * runs only if both steps succeed. For example, a 1000-pixel-wide image asks for a logo about
     * 344 pixels wide, passed as the Double's text form.
     */
    fun dealWithFfmpeg(
        bitmap: Bitmap?,
        inputPath:String,
        outPath:String,
        showSuccessPage:()->Unit
    ) {
        val scale = 0.344
        // bitmap is used only for its width; the pixels FFmpeg reads come from inputPath.
        val originalW = bitmap!!.width
        val resizeLogoPath = cacheDir.toString() + "/logoTemp.png"
        Log.d("LooksActivity", "dealWithFfmpeg: originalW = $originalW")
        // resize the logo relative to the image width, then overlay it on the image
        val cmd1 = FfmpegCommands.scaleImage(logoPath,(originalW * scale).toString(),resizeLogoPath)
        val cmd2 = FfmpegCommands.overlayImage(inputPath, resizeLogoPath, outPath)
        // The overlay command is started only inside the resize callback, because it needs the
        // scaled logo file that the first command writes.
        FFmpegKit.executeAsync(cmd1) { resizeSession ->
            if (ReturnCode.isSuccess(resizeSession.returnCode)) {
                Log.e("LooksActivity", "startAddWaterMark: 宽度边长处理成功")
                FFmpegKit.executeAsync(cmd2) { mergeSession ->
                    if (ReturnCode.isSuccess(mergeSession.returnCode)){
                        Log.e("LooksActivity", "startAddWaterMark: 合并处理成功")
                        showSuccessPage()
                    }else{
                        Log.e("LooksActivity", "startAddWaterMark: 合并处理失败")
                        this.toast("image process fail!")
                    }
                }
            } else {
                Log.e("LooksActivity", "startAddWaterMark: 宽度边长处理失败")
                // The FFmpeg callback does not run on the main thread, so the dialog and the toast
                // are posted to it.
                runOnUiThread {
                    confirmDialog.dismiss()
                    toast("image process fail!")
                }
            }
        }


    }
    /**
     * Copies the bundled logo asset to a cache file on the IO dispatcher, since the FFmpeg
     * commands take file paths rather than streams.
     */
    fun loadLogoImage() {
        lifecycleScope.launch(Dispatchers.IO) {
            val bitmap = assets.open("logo.png").use { BitmapFactory.decodeStream(it) }
            BitmapUtils.saveBitmap(bitmap, logoPath, ".png")
        }
    }

    /**
     * Gallery URI of the last saved image; showSuccessPage previews and shares it, and the preview
     * is skipped while it is null.
     */
    var imgUri: Uri?=null

    /**
     * Logs the start, asks the view model to process the look, and only then records it as the
     * current look.
     */
    private fun processStart(appearance: ChuZhanAppearance,path:String) {
        EventLogger.log(this, EventKeys.aiPhotoProcess,
            mapOf(EventKeys.aiPhotoProcess to "processStart_${appearance.id}"))
        viewModel.process(appearance,path)
        currentAppearance = appearance
    }

    /**
     * Dismisses both dialogs so that no dialog window outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        confirmDialog.dismiss()
        dialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        if (UserManager.isVip()){
            adHelper.show()
        }
    }
    /**
     * Opens the single-photo selector with an empty callback and closes this screen straight away.
     */
    fun reselect() {
        PhotoSelector.openPhotoSelectorSingle(
            this,
            getAiPsModel(this)
        ) { }
        finish()
    }

    /**
     * A null bitmap returns quietly. Non-VIP users get the bitmap written to temp.png, watermarked
     * into target.png, and target.png saved to the gallery; VIP users save the cached temp.png
     * directly. The catch covers only the synchronous part, because the later steps run
     * asynchronously.
     */
    fun saveBitmap(bitmap: Bitmap?,isNeedGenerateWaterMark:Boolean,showSuccessPage:()->Unit) {

        val isNull = bitmap == null

        try {
            Log.e("LooksActivity", "saveBitmap: $isNull")

            if (bitmap == null) return
            // This local value shadows the tempPath property but builds the same path.
            val tempPath = cacheDir.toString()+"/temp.png"
            val target = cacheDir.toString()+"/target.png"

            if (!UserManager.isVip()) {
                BitmapUtils.saveBitmap(bitmap,tempPath)
                dealWithFfmpeg(bitmap,tempPath,target,
                   showSuccessPage={
                       saveBitmapByCompress(target,
                           showSuccessPage={
                               showSuccessPage()
                           })
                   }
                )
            }else{
                Log.d("LooksActivity", "saveBitmap: member")
                saveBitmapByCompress(this.tempPath,
                    showSuccessPage={
                        showSuccessPage()
                    })
            }



        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Decodes the file on the IO dispatcher and inserts it into MediaStore under a name built from
     * the current milliseconds, "code" and ApiConfig.name(). The MIME type comes from
     * ApiConfig.suffix() and the compress format from the file path. On success it stores imgUri
     * and calls the callback on the UI thread.
     */
    private fun saveBitmapByCompress(path: String?,showSuccessPage:()->Unit) {
        if (path == null) return
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                var bitmap: Bitmap? = null
                try {
                    bitmap = BitmapDecoder.decode(path)
                    val format = FormatUtils.compressFormat(path)
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME,
                        System.currentTimeMillis().toString() + "code" + ApiConfig.name())

                    Log.d("LooksActivity", "saveBitmapByCompress: format = $format")
                    val suffix = ApiConfig.suffix()
                    Log.d("LooksActivity", "saveBitmapByCompress: suffix = $suffix")
                    contentValues.put(
                        MediaStore.Images.Media.MIME_TYPE,
                        "image/$suffix"
                    )
                    contentValues.put(MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES)
                    // From API 29, a MediaStore row is inserted under Pictures and the bitmap is
                    // compressed into its stream at quality 60. Older versions use insertImage,
                    // which copies the file from its path.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues)
                        imgUri = uri
                        Log.e("LooksActivity", "saveImgToPicture: 图片路径" + uri)
                        if (TextUtils.isEmpty(uri.toString())) {
                            toast(getString(R.string.tip_save_fail))
                            return@launch
                        }
                        val outputStream = contentResolver.openOutputStream(uri!!)
                        // The success page is shown only when compress reports that it wrote the
                        // image.
                        if (outputStream.use { bitmap!!.compress(format, 60, it) }) {
                            runOnUiThread {
                                hideLoading()
                                showSuccessPage()
                            }

                        }
                    } else {
                        val imgPath =
                            MediaStore.Images.Media.insertImage(contentResolver, path,
                                System.currentTimeMillis().toString(), "")
                        imgUri = Uri.parse(imgPath)
                        Log.e("LooksActivity", "saveImgToPicture: 返回值$imgPath")
                        runOnUiThread {
                            hideLoading()
                            showSuccessPage()
                        }
                    }

                } catch (e: Exception) {
                    // A failure inside the coroutine switches to the main dispatcher to close the
                    // busy dialog; the outer catch handles only failures while launching.
                    withContext(Dispatchers.Main) {
                        confirmDialog.dismiss()
                    }
                    e.printStackTrace()
                    Log.e("LooksActivity", "saveBitmap: $Unit,bitmap=$bitmap")

                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            confirmDialog.dismiss()

            e.printStackTrace()
        }
    }

    /**
     * Turns the screen into the share page: it hides the editing controls, lists the share targets
     * and previews the saved image.
     */
    fun showSuccessPage() {
        confirmDialog.dismiss()
        binding.overLayView.tVBefore.visibility = View.GONE
        binding.overLayView.tvAfter.visibility = View.GONE
        binding.tvSave.visibility=View.GONE
        binding.layLooks.visibility=View.GONE
        val adapter = IconAdapter(this@AiPhotoProcessedActivity,
            ApiConfig.iconList()) { _icon: IconBean ->
                try {
                    EventTracker.log(this@AiPhotoProcessedActivity,
                        EventKeys.resultPage,
                        mapOf("share_type" to _icon.name))
                    // getPackageInfo throws when the target app is not installed, so the catch
                    // below turns that case into a toast instead of a share attempt.
                    if (_icon.pid != "") {
                        val packageInfo =
                            packageManager.getPackageInfo(_icon.pid, 0)
                        Log.e("LooksActivity",
                            "showSuccessPage: " + packageInfo.versionName + "," + packageInfo.lastUpdateTime + "," + packageInfo.applicationInfo)
                    }

                    // Shares the saved gallery URI as an image, aimed at the tapped icon's
                    // package.
                    ShareHelper.Builder(this@AiPhotoProcessedActivity)
                        .setType("image/*")
                        .setStream(imgUri)
                        .setPackage(_icon.pid)
                        .build()
                        .share()
                }catch (e:java.lang.Exception){
                    toast(getString(R.string.tip_init_fail))
                    Log.e("LooksActivity", "showSuccessPage:发生异常 "+e.message )
                    e.printStackTrace()
                }

            }
        val manager = LinearLayoutManager(this@AiPhotoProcessedActivity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.rvIcon.layoutManager= manager
        mBinding.rvIcon.adapter = adapter

        // The ad is hidden on the share page for non-VIP users.
        if (!UserManager.isVip()) {
            adHelper.hide()
        }
        mBinding.layFun.visibility = View.GONE
        // The preview is decoded from imgUri and scaled on the IO dispatcher; the view is then
        // sized to the bitmap on the main thread before it is shown.
        lifecycleScope.launch(Dispatchers.IO, block = {
            val uri = imgUri ?: return@launch
            try {
                val decodeUri = ImageLoaderHelper.decodeUri(uri, this@AiPhotoProcessedActivity)
                Log.e("LooksActivity", "showSuccessPage: ${decodeUri == null}")
                val bitmap = ImageLoaderHelper.scale(decodeUri, this@AiPhotoProcessedActivity)
                withContext(Dispatchers.Main, block = {
                    mBinding.ivImage.layoutParams.height = bitmap.height
                    mBinding.ivImage.layoutParams.width = bitmap.width
                    ImageLoader.show(mBinding.ivImage, bitmap)
                })

            } catch (e:Exception){
                e.printStackTrace()
            }

        })
        mBinding.llContent.visibility = View.VISIBLE
        // Logged-in VIP users get no remove-watermark option, and the share row gets 14dp of top
        // padding instead.
        if (UserManager.isLogin() && UserManager.isVip()) {
            mBinding.tvRemove.visibility = View.GONE
            mBinding.tvShare.setPadding(0, DimenUtils.dp(this,14f),0,0)
        } else {
            mBinding.tvShare.setPadding(0, 0, 0, 0)
        }

        EventTracker.log(this@AiPhotoProcessedActivity, EventKeys.resultPage, mapOf("remove_watermark" to "view"))


        mBinding.tvTitle.text = getString(R.string.share)
        mBinding.ivHome.visibility = View.VISIBLE

        mBinding.tvRemove.setOnClickListener { onRemoveWatermarkClick() }
    }

    /**
     * True while the current state is 1, or if any earlier processing succeeded; for example,
     * state 2 after one success (clickCount 1) still returns true.
     */
    fun canShowResult(): Boolean {
        val value = viewModel.stateLD.value
        return (value != null && value == 1) || clickCount > 0
    }
    /**
     * A BitmapDrawable returns its own bitmap as is; any other drawable is drawn into a new
     * ARGB_8888 bitmap at its intrinsic size.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

}

package com.ellerix.main.dv.activity

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityCreateHugVideoBinding
import com.ellerix.main.dv.adapter.FeatureResourceAdapter
import com.ellerix.main.dv.bean.DemoResourceBean
import com.ellerix.main.dv.bean.FeatureMaterialBean
import app.adapter.DemoAdapter
import java.io.File
import kotlinx.coroutines.launch
import app.bean.AppLogger
import app.bean.PageConfigBean
import org.greenrobot.eventbus.EventBus
import app.util3.CodeTable
import app.util3.PathProvider
import app.util3.TemplateEvents
import app.util5.StatisticsUtil
import app.ui.RightDividerDecoration

class CreateHugVideoActivity : BasicActivity<ActivityCreateHugVideoBinding>() {
    private var config: PageConfigBean? = null
    var type = 0

    private var pageConfigBean:PageConfigBean? = null

    private var featureId = 0
    private var featureName:String?=null
    private lateinit var resourceAdapter:FeatureResourceAdapter
    private val featureMaterialList: MutableList<FeatureMaterialBean> = mutableListOf()

    private var fromNetwork:Boolean = false
    private var isMuted = false
    private val demos = mutableListOf<DemoResourceBean>()

    override fun initView() {
        val pageConfig = intent.getParcelableExtra<PageConfigBean?>(pageConfigKey)
        config = pageConfig
        AppLogger.d("CreateHugVideoActivity", "config = $pageConfig")
        featureId = intent.getIntExtra("featureIdKey", 0)
        // Falls back to "hug" when no feature name is passed.
        featureName = intent.getStringExtra("featureNameKey") ?: "hug"

        type = intent.getIntExtra(typeKey, 0)
        binding.tvOnePhoto.paint.setFakeBoldText(true)
        binding.tvTwoPhoto.paint.setFakeBoldText(true)
        // The toolbar is shown when the shared-element transition ends (150 and 500 are passed as
        // timing arguments). The check below shows it at once when myAnimationFlag is false and no
        // callback would run.
        transitionTargetManager?.setTarget("IMAGE", binding.ivThumb)
        transitionTargetManager?.startTransition(150, false, 500, {}) {
            binding.toolbar.visibility = View.VISIBLE
        }

        if (!myAnimationFlag) binding.toolbar.visibility = View.VISIBLE

        initSelectDrawable()
        refreshDemoLayout(true)

        // An empty listener consumes taps so they don't reach views under the editing layer.
        binding.lyEditing.setOnClickListener {}

        // While a finger is on the prompt field, the parent may not intercept touches, so the
        // field can scroll its own text. Returning false lets the EditText still handle the event.
        binding.etPrompt.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    // Interception is handed back to the parent on ACTION_UP.
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener false
        }

        binding.tvTwoPhoto.setOnClickListener {
            checkPermission{
                StatisticsUtil.instance.report(this, "Kiss_upload", mapOf("Kiss_upload" to "Kiss_generate_photo2"))
                StatisticsUtil.instance.report(this, "Hug_slide", mapOf("Hug_slide" to "Hug_generate_photo2"))
                MyBus.post(UpdateLogEvent())
                // Playback is muted before the upload dialog covers the page.
                MyBus.post(SetMuteEvent(true))
                mDialog = TwoUploadDialog(this@CreateHugVideoActivity, resources.getStringArray(R.array.twoUploadSample))
                mDialog.post()
            }
        }
        binding.tvOnePhoto.setOnClickListener {
            mDialog = PhotoUploadDialog(this@CreateHugVideoActivity, getString(R.string.uploadTip))
            mDialog.post()
        }

        binding.rvDemo.addItemDecoration(
            RightDividerDecoration(
                resources.getDimensionPixelOffset(
                    R.dimen.dividerWidth
                )
            )
        )


        // Returning false rejects the tap on a sample. Returning true accepts it after the state
        // and both images have been set.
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
            StatisticsUtil.instance.report(this, "Sample_images", mapOf("Sample_images" to "Sample_upload"))
            val filePath1 = demo.image01
            val filePath2 = demo.image02
            // State 20 is set before the images, and the generate click reads it to go through
            // useSample instead of the prompt path.
            vm.setState(20)
            vm.setImage1(filePath1)
            vm.setImage2(filePath2)
            // The demo's full resource is loaded as a bitmap into DemoTarget along with a file in
            // cacheDir, while both slots already show the sample's two images.
            val target = DemoTarget(this, File(cacheDir, tempPng))
            Glide.with(this).asBitmap().load(demo.resource).into(target)
            vm.demoId.set(demo.id)
            return@DemoAdapter true
        }


        AppLogger.d("CreateHugVideoActivity", "type = $type")

        if (type == typeFrenshKiss){
            vm.setModel(modelsOnlyViduFrenchKiss[0])
            vm.setResolution(modelsOnlyViduFrenchKiss[0].supportedResolutions[0])
            val durations = modelsOnlyViduFrenchKiss[0].supportedResolutions[0].durations
            // Defaults to the second duration when there is one, otherwise the first, otherwise
            // null. For example, durations [5, 10] select 10, and [5] selects 5.
            vm.setDuration(durations?.getOrNull(1) ?: durations?.getOrNull(0))
            binding.durationSelected.visibility = View.VISIBLE
            binding.qualitySelected.visibility = View.GONE
            binding.qualitySelected.setOnClickListener {
                MyBus.post(UpdateLogEvent())
                val bydDialog = ByDialog(this)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setMarginHorizontal(46.toDpF())
                    .setText(
                        userBack = getString(R.string.qualityLong),
                        content = getString(R.string.kisstip)
                    )
                bydDialog.setTitle(getString(R.string.previewAndSource))
                bydDialog.post()
            }
            binding.modelSelected.setOnClickListener {
                val byDialog = MyByDialog(this)
                byDialog.setTitle(getString(R.string.kissModelDescTitle))
                byDialog.post()

            }
            binding.durationSelected.setOnClickListener {
                val byDialog = ByDialog(this)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setMarginHorizontal(46.toDpF()).setText(
                        userBack = getString(R.string.longDurationTip),
                        content = ""
                    )
                    .setTitle("Duration")
                byDialog.post()
            }

        }else if (type == typeHug){
            vm.setModel(modelsContainsKeLing[0])
            vm.setResolution(modelsContainsKeLing[0].supportedResolutions[0])

            binding.qualitySelected.setOnClickListener {
                val byDialog = ByDialog(this)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setMarginHorizontal(46.toDpF()).setText(
                        getString(R.string.qualityLong),
                        getString(R.string.hugResolutionTip)
                    )
                    .setTitle(getString(R.string.previewAndSource))
                byDialog.post()
            }

            binding.modelSelected.setOnClickListener {
                val byDialog = MyByDialog(this)
                byDialog.setTitle(getString(R.string.hugModelDescTitle))
                byDialog.post()
            }
        }else if (type in CodeTable.dv2TypeRange()){
            vm.setModel(modelsOnlyDV2[0])
            vm.setResolution(modelsOnlyDV2[0].supportedResolutions[0])

            binding.qualitySelected.setOnClickListener {
                MyBus.post(UpdateLogEvent())
                val bydDialog = ByDialog(this)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setMarginHorizontal(46.toDpF())
                    .setText(userBack = getString(R.string.qualityLong), content = getString(R.string.kisstip))
                bydDialog.setTitle(getString(R.string.previewAndSource))
                bydDialog.post()
            }

            binding.modelSelected.setOnClickListener {
                val byDialog = MyByDialog(this)
                byDialog.setTitle(getString(R.string.kissModelDescTitle))
                byDialog.post()

            }
        }else{
            AppLogger.d("CreateHugVideoActivity", "modelsOnlyDV[0] = ${modelsOnlyDV[0]}")
            vm.setModel(modelsOnlyDV[0])
            // This requires the first DV model to list at least three resolutions. Index 2 throws
            // on a shorter list.
            vm.setResolution(modelsOnlyDV[0].supportedResolutions[2])


            binding.qualitySelected.setOnClickListener {
                MyBus.post(UpdateLogEvent())
                val bydDialog = ByDialog(this)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setMarginHorizontal(46.toDpF())
                    .setText(userBack = getString(R.string.qualityLong), content = getString(R.string.universeResolutionTip))
                bydDialog.setTitle(getString(R.string.previewAndSource))
                bydDialog.post()
            }
            binding.modelSelected.setOnClickListener {
                MyBus.post(UpdateLogEvent())
                val byDialog = MyByDialog(this)
                byDialog.setTitle("${getString(R.string.model).replaceFirstChar { it.uppercase() }} description")
                byDialog.post()
            }

        }
        binding.btnDecrease.setOnClickListener {
            AppLogger.d("CreateHugVideoActivity", "btnDecrease duration = ${vm.duration.get()}")
            MyBus.post(UpdateLogEvent())
            val gen8RawBean = vm.model.get()
            val resolutionBean = vm.resolution.get()
            val durationBean = vm.duration.get()
            if (gen8RawBean == null || resolutionBean == null || durationBean == null){
                return@setOnClickListener
            }
            // indexOf gives -1 for a duration not in the list, and null durations give 0. Either
            // way nothing changes, because only index 1 steps back to index 0.
            val currentIndex = resolutionBean.durations?.indexOf(durationBean) ?: 0
            if (currentIndex == 1){
                vm.setDuration(resolutionBean.durations?.getOrNull(currentIndex - 1))
            }

        }

        binding.btnIncrease.setOnClickListener {
            AppLogger.d("CreateHugVideoActivity", "btnIncrease duration = ${vm.duration.get()}")
            MyBus.post(UpdateLogEvent())
            val gen8RawBean = vm.model.get()
            val resolutionBean = vm.resolution.get()
            val durationBean = vm.duration.get()
            if (gen8RawBean == null || resolutionBean == null || durationBean == null){
                return@setOnClickListener
            }
            val currentIndex = resolutionBean.durations?.indexOf(durationBean) ?: 0
            // Only the French kiss type can step up, and only from index 0 to 1. The stepper
            // therefore moves between the first two durations of the resolution. Other types can
            // only go down.
            if (type == typeFrenshKiss && currentIndex == 0){
                vm.setDuration(resolutionBean.durations?.getOrNull(currentIndex + 1))
            }
        }

        binding.ivSound.setImageResource(if (isMuted) R.drawable.ic_sound_off else R.drawable.ic_sound_on)
        binding.ivSound.setOnClickListener {
            MyBus.post(UpdateLogEvent())
            // The icon and the posted mute event both take the opposite of isMuted.
            binding.ivSound.setImageResource(if (isMuted) R.drawable.ic_sound_on else R.drawable.ic_sound_off)
            MyBus.post(SetMuteEvent(!isMuted))
            MyBus.post(ConfigEvent(""))

        }
        binding.rvDemo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.tvCoin.setOnClickListener { AccountEnsureTool.showEnsureView(this) }
        // An empty listener consumes taps on this overlay.
        binding.vTouch.setOnClickListener {}

        binding.ivSwap1.setOnClickListener {
            AppLogger.d("CreateHugVideoActivity", "Demo1_swap")
            StatisticsUtil.instance.report(this, "Demo1_swap", mapOf("Demo1_swap" to "Demo1_swap"))
            vm.swapImage()
            refreshDemoLayout()
        }
        binding.ivSwap2.setOnClickListener {
            AppLogger.d("CreateHugVideoActivity", "Demo2_swap")
            StatisticsUtil.instance.report(this, "Demo2_swap", mapOf("Demo2_swap" to "Demo2_swap"))
            vm.swapImage()
            refreshDemoLayout()
        }

        // Consuming ACTION_DOWN is what delivers the later UP or CANCEL to this listener. The
        // preview is shown only while pressed, with a 150 ms scale to 1.1 and back.
        binding.pv1.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(150).start()
                    enterPreviewState()
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start()
                    exitPreviewState()
                }
            }

            // All other actions are left unconsumed.
            return@setOnTouchListener false
        }
        // This mirrors pv1: the press shows the preview and the release or cancel ends it.
        binding.pv2.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(150).start()
                    enterPreviewState()
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start()
                    exitPreviewState()
                }
            }

            return@setOnTouchListener false
        }

        setTranslucentStatus()

        EventBus.getDefault().register(this)

        AppLogger.d("CreateHugVideoActivity", "this type = $type")
        // Config mode 1 sets state 23 (counted as one photo at generate time) and mode 2 sets
        // state 24 (two photos). Any other mode, or a null config, keeps the current state.
        when (type) {
            typeHug -> {
                when(config?.mode){
                    1->{vm.setState(23)}
                    2->{vm.setState(24)}
                    else->{}
                }
                vm.setSceneType(CodeTable.hugSceneType())
                binding.etPrompt.setText("hug each other")
                binding.tvTitle.setText(getString(R.string.hugTitle))
            }
            typeKiss -> {
                when(config?.mode){
                    1->{vm.setState(23)}
                    2->{vm.setState(24)}
                    else->{}
                }
                vm.setSceneType(CodeTable.kissSceneType())
                binding.etPrompt.setText("kiss, no scene change")
                binding.tvTitle.setText(getString(R.string.kissTitle))
            }
            typeFight -> {
                when(config?.mode){
                    1->{vm.setState(23)}
                    2->{vm.setState(24)}
                    else->{}
                }
                vm.setSceneType(CodeTable.fightSceneType())
                binding.rvResources.visibility = View.GONE
                binding.etPrompt.setText("fight, no scene change")
                binding.tvTitle.setText(getString(R.string.fightTitle))
            }
            typeFrenshKiss -> {
                when(config?.mode){
                    1->{vm.setState(23)}
                    2->{vm.setState(24)}
                    else->{}
                }
                vm.setSceneType(CodeTable.kissSceneType())
                binding.tvPrompt.visibility = View.GONE
                binding.etPrompt.visibility = View.GONE
                binding.etPrompt.setText("French kiss, tongue kiss")
                binding.tvTitle.setText(getString(R.string.kissTitle))
            }
            typeUniverse -> {
                val pageConfig = intent.getParcelableExtra<PageConfigBean?>(pageConfigKey)
                // Returning here leaves initView entirely when the page config extra is missing.
                // setObserve, initBanner, the generate and upload listeners, the resource adapter
                // and vm.initData are then never set up.
                pageConfig?:return
                AppLogger.d("CreateHugVideoActivity", "config = $pageConfig")

                pageConfigBean = pageConfig
                when(pageConfig.mode){
                    1->{vm.setState(23)}
                    2->{vm.setState(24)}
                    else->{}
                }

                if(!pageConfig.prompt.isNullOrBlank())
                {
                    binding.etPrompt.setText(pageConfig.prompt)
                }else{
                    binding.etPrompt.setHint(pageConfig.promptHint)
                }

                binding.tvTitle.setText(pageConfig.title)

            }
            in CodeTable.dv2TypeRange() ->{
                val pageConfig = intent.getParcelableExtra<PageConfigBean?>(pageConfigKey)
                // Returning here has the same effect as in the universe branch: with no page
                // config, nothing below this when block runs.
                pageConfig?:return
                AppLogger.d("CreateHugVideoActivity", "config = $pageConfig")

                pageConfigBean = pageConfig
                when(pageConfig.mode){
                    1->{vm.setState(23)}
                    2->{vm.setState(24)}
                    else->{}
                }

                if(!pageConfig.prompt.isNullOrBlank())
                {
                    binding.etPrompt.setText(pageConfig.prompt)
                }else{
                    binding.etPrompt.setHint(pageConfig.promptHint)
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
                // applied, but setObserve, the generate click and vm.initData are skipped when the
                // config is missing.
                pageConfig?:return
                binding.etPrompt.setText("extend sense")
                pageConfigBean = pageConfig
                AppLogger.d("CreateHugVideoActivity", "paramList = ${pageConfig.paramList}")
            }
            else -> {}
        }

        setObserve()

        initBanner()

        binding.tvPick.setOnClickListener {
            requestPermission {

                pickerImage(this) { imageUrl ->
                    AppLogger.d("CreateHugVideoActivity", "imageUrl = $imageUrl")

                    vm.setFeatureImage(imageUrl)

                    // A picked gallery image replaces any network material, so the selection is
                    // set to -1 and every row is redrawn to clear the highlight.
                    networkPhotoPosition = -1
                    binding.rvResources.adapter?.notifyDataSetChanged()
                }
            }
        }

        // Returning true consumes every touch, so nothing beneath the help layer reacts while it
        // is shown.
        binding.helpTouch.setOnTouchListener { _, _ -> true }

        binding.tvGuide.setOnClickListener {
            MyBus.post(UpdateLogEvent())
            mDialog = TwoUploadDialog(this@CreateHugVideoActivity, resources.getStringArray(R.array.twoUploadSample))
            mDialog.post()
        }
        // Playback is muted before the reset. Clearing both images and going back to the initial
        // state puts the demo list and banner back to their starting content.
        binding.tvToReset.setOnClickListener {
            MyBus.post(UpdateLogEvent())
            MyBus.post(SetMuteEvent(true))
            vm.setState(initialize)
            vm.showDemoList()
            vm.setImage1("")
            vm.setImage2("")
            initBanner()
        }

        binding.ivHome.setOnClickListener { finish() }

        binding.tvToLibrary.setOnClickListener { finish() }
        binding.ivClose2.setOnClickListener { finish() }

        binding.ivClose1.setOnClickListener { vm.swapImage() }
        binding.ivClose.setOnClickListener { vm.setImage2("") }
        binding.tvUpload.setOnClickListener {
            checkPermission{
                // Playback is muted before the gallery cropper opens. The cropper is limited to a
                // single image per request.
                MyBus.post(SetMuteEvent(true))
                PhotoUtils.cropMultipleImagesFromGallery(this, MULTI_PHOTO_REQUEST, single = true)
            }

        }
        binding.tvUpload1.setOnClickListener {
            checkPermission{
                MyBus.post(SetMuteEvent(true))
                PhotoUtils.cropMultipleImagesFromGallery(this, MULTI_PHOTO_REQUEST, single = true)
            }
        }
        binding.tvUpload2.setOnClickListener {
            MyBus.post(SetMuteEvent(true))
            checkPermission { PhotoUtils.cropMultipleImagesFromGallery(this, MULTI_PHOTO_REQUEST, single = true) }
        }

        // The map is built once, when the click is bound, so model and resolution hold the
        // defaults chosen in the type branch above. A later selection is not reflected in these
        // values.
        TemplateEvents.shared.bindClick(
            binding.vGenerate, mapOf(
                "template_name" to (config?.templateName ?: ""),
                "modelname" to (vm.model.get()?.name ?: ""),
                "resolution" to (vm.resolution.get()?.resolution ?: ""),
            )
        ) {
            when (type) {
                typeHug -> {
                    StatisticsUtil.instance.report(this, "Create", mapOf("Create" to "Hug_generate"))
                }
                typeKiss, typeFrenshKiss -> {
                    StatisticsUtil.instance.report(this, "Create", mapOf("Create" to "Kiss_generate"))
                }
                typeFight -> {
                    StatisticsUtil.instance.report(this, "Create", mapOf("Create" to "Fight_video_generate"))
                }
                typeKissExtend -> {
                    StatisticsUtil.instance.report(this, "TensVideo", mapOf("TensVideo" to "TensVideo_generate"))
                }
            }

            // State 22 is never stored as beforeGenerateState, so a click made while in 22 keeps
            // the state recorded on the previous click. The photo-count statistics and the sample
            // check below rely on that.
            val state = vm.state.get()
            if (state != 22){
                beforeGenerateState = state
            }
            // States 0 and 24 are reported as two-photo generations, and 100 and 23 as one-photo
            // generations. Any other state sends no photo-count event.
            if (beforeGenerateState == 0||beforeGenerateState == 24){
                when (type) {
                    typeHug -> {
                        StatisticsUtil.instance.report(this, "Hug_videophoto", mapOf("Hug_videophoto" to "2"))
                    }
                    typeKiss, typeFrenshKiss -> {
                        StatisticsUtil.instance.report(this, "Kiss_videophoto", mapOf("Kiss_videophoto" to "2"))
                    }
                    typeFight -> {
                        StatisticsUtil.instance.report(this, "Fight_videophoto", mapOf("Fight_videophoto" to "2"))
                    }
                    typeKissExtend -> {
                        StatisticsUtil.instance.report(this, "TensVideo", mapOf("TensVideo" to "TensVideo_uploadImgNum_2"))
                    }
                }
            }
            else if (beforeGenerateState == 100||beforeGenerateState == 23){
                when (type) {
                    typeHug -> {
                        StatisticsUtil.instance.report(this, "Hug_videophoto", mapOf("Hug_videophoto" to "1"))
                    }
                    typeKiss, typeFrenshKiss -> {
                        StatisticsUtil.instance.report(this, "Kiss_videophoto", mapOf("Kiss_videophoto" to "1"))
                    }
                    typeFight -> {
                        StatisticsUtil.instance.report(this, "Fight_videophoto", mapOf("Fight_videophoto" to "1"))
                    }
                    typeKissExtend -> {
                        StatisticsUtil.instance.report(this, "TensVideo", mapOf("TensVideo" to "TensVideo_uploadImgNum_1"))
                    }
                }
            }
            // A sample pair (state 20) is generated through vm.useSample and returns before the
            // prompt check, so an empty prompt is allowed here.
            if (beforeGenerateState==20){
                StatisticsUtil.instance.report(this, "Sample_images", mapOf("Sample_images" to "Sample_generate"))
                vm.useSample(type)
                return@bindClick
            }
            val prompt = binding.etPrompt.text.toString().trim()

            if (prompt.isEmpty() || prompt.isBlank()) {
                toast(getString(R.string.promptEmptyTip))
                return@bindClick
            }

            lifecycleScope.launch {
                // The live state is passed here, which may be 22, not beforeGenerateState.
                GenerateTask(this@CreateHugVideoActivity,state, prompt)
            }
        }

        setRequestNotificationCB {
            generate()
        }

        binding.ivBack.setOnClickListener {
            resetApp()
        }

        binding.rvResources.addItemDecoration(RightDividerDecoration(resources.getDimensionPixelOffset(R.dimen.dividerWidth)))
        binding.rvResources.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        resourceAdapter = FeatureResourceAdapter(featureMaterialList){ position->
            if (currentResourPosition == position) return@FeatureResourceAdapter false
            currentResourPosition = position
            AppLogger.d("CreateHugVideoActivity", "FeatureResourceAdapter set networkPhotoPosition = 2,Thread is "+Thread.currentThread().name)
            networkPhotoPosition = 2
            fromNetwork = true

            val featureMaterialBean = featureMaterialList[position]

            // In one-photo states (100, 23) the material becomes the feature image, and in
            // two-photo states (0, 24) it fills the second slot. In any other state only the
            // selection is recorded.
            if (vm.state.get()==100||vm.state.get()==23){
                vm.setFeatureImage(featureMaterialBean.path)

            }else if (vm.state.get() == 0 || vm.state.get() == 24){
                vm.setImage2(featureMaterialBean.path)
            }
            true
        }
        binding.rvResources.adapter = resourceAdapter
        val ip = PathProvider.getDirectory(this)
        AppLogger.d("CreateHugVideoActivity", "ip = $ip")
        // Data loading starts last, after the resource adapter is attached and the observers are
        // set.
        vm.initData(type,ip)

    }

}

package com.ellerix.main.dv.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.graphics.createBitmap
import androidx.lifecycle.lifecycleScope
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.config.AppConfig
import app.util3.CodeTable
import app.util3.NumberAnimator
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.ActivityCreateHugVideoBinding
import com.ellerix.main.dv.bean.StepParam
import com.ellerix.main.dv.service.GenerateLongVideoService
import java.io.File
import java.io.FileOutputStream
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateHugVideoActivity : BasicActivity<ActivityCreateHugVideoBinding>() {
    var type = 0

    private var beforeGenerateState = 0

    @JvmField
    var coin = 0L

    @JvmField
    var needCoins = 0

    var config: PageConfigBean? = null

    private var pageConfigBean: PageConfigBean? = null

    private fun generateByOne() {
        // The generate state is restored before either branch runs.
        vm.generateState.set(beforeGenerateState)
        // A null config also fails this check and goes to the workflow branch, which then stops at
        // its own null check.
        if (config?.workflow_id?.isEmpty() == true) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    AppLogger.log("CreateHugVideoActivity", "generateByOne start")
                    // Glide's submit().get() blocks until the bitmap loads, so this must stay on
                    // the IO dispatcher this coroutine was launched on.
                    val originalBitmap = Glide.with(this@CreateHugVideoActivity)
                        .asBitmap()
                        .load(vm.imagePath.get())
                        .submit()
                        .get()
                    val type = type
                    val currentSelectIsDv = vm.modelBean.get()?.name == "DV"
                    // Padding is added only for the DV model under these AB-test settings. For
                    // example, pv1 height 1000 gives needAddHeight 100.0, so the bitmap grows by
                    // 200 px and the image is drawn 100 px down, leaving equal bands above and
                    // below.
                    val needAddHeight = if (type == typeHug && AppConfig.hugMode == 2L && currentSelectIsDv && AppConfig.getAbTestVariant() == 1L) {
                        binding.pv1.height * 0.1
                    } else if (type == typeKiss && AppConfig.getAbTestMode() == 2L && currentSelectIsDv && AppConfig.getAbTestVariant() == 1L) {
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
                    // The same cache file is reused, so each call overwrites the previous image.
                    val destFile = File(cacheDir, tempPng)
                    val outputStream = FileOutputStream(destFile)
                    newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

                    val promptText = binding.etPrompt.text.toString().trim()
                    val imagePath = destFile.absolutePath
                    if (type == typeUniverse) {
                        val universeConfig = pageConfigBean ?: return@launch
                        vm.submitUniverse(destFile.absolutePath, universeConfig, universeConfig.defaultPrompt == promptText, featureId)
                        return@launch
                    }
                    if (type == typeKissExtend) {
                        val universeConfig = pageConfigBean ?: return@launch
                        // Entries 0 and 2 must both have non-blank defaults. Entries 1 and 3 are
                        // passed as the paired values, and the api_extra_param of 0 and 2 as
                        // extras.
                        val defaultValueList = universeConfig.paramList
                            .filterIndexed { index, _ -> index in listOf(0, 2) }
                            .mapNotNull { it.default_value }
                            .filter { it.isNotBlank() }
                        if (defaultValueList.size == 2) {
                            val count = vm.generateCount.get()
                            val context = this@CreateHugVideoActivity
                            // One service task is started per generate count, so a count of 0
                            // starts nothing.
                            repeat(count) {
                                GenerateLongVideoService.taskStarter.startTask(
                                    context,
                                    destFile.absolutePath,
                                    defaultValueList,
                                    universeConfig.paramList.filterIndexed { index, _ -> index in listOf(1, 3) }
                                        .mapNotNull { it.default_value },
                                    universeConfig.paramList.filterIndexed { index, _ -> index in listOf(0, 2) }
                                        .mapNotNull { it.api_extra_param },
                                    vm.getApiToken(),
                                    featureId
                                )
                            }
                        } else {
                            // The prompt list is rebuilt on the main thread because it touches
                            // views.
                            withContext(Dispatchers.Main) {
                                buildPromptList()
                            }
                        }
                        return@launch
                    }
                    // Preset or config-default prompts submit with the flag true. Any edited text
                    // submits false.
                    if (promptText == "hug each other" || promptText == "kiss, no scene change" || promptText == "fight, no scene change" || (promptText == "French kiss, tongue kiss") || promptText == config?.defaultPrompt || promptText == config?.stylePrompt) {
                        val colorStyle = CodeTable.getRange8xx()
                        // Only types in the 8xx range adopt the config's style prompt.
                        if (type in colorStyle) {
                            config?.stylePrompt?.let {
                                vm.selectedStyle.set(it)
                            }
                        }
                        vm.submitImage(imagePath, type, true, featureId)
                    } else {
                        vm.submitImage(imagePath, type, false, featureId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            lifecycleScope.launch {
                vm.setCurrentType(type)
                // 直接上传图片并执行生成
                val imagePath = vm.imagePath.get() as String

                // A blank path hides loading and returns before any coins are animated.
                if (imagePath.isBlank()) {
                    hideLoading()
                    return@launch
                }

                // The displayed balance counts down by needCoins, e.g. 100 with 30 needed animates
                // 100 to 70.
                NumberAnimator.animateValue(
                    binding.tvCoin,
                    coin.toInt(),
                    (coin - needCoins).toInt(),
                )
                val config = config
                if (config == null) {
                    return@launch
                }
                val workFlowData =
                    config.workflow_data.getOrNull(0)
                val imageList = mutableListOf<String>()
                // http paths are already remote. Local paths are uploaded first.
                if (imagePath.startsWith("http")) {
                    imageList.add(imagePath)
                } else {
                    imageList.addAll(vm.uploadImages(listOf(imagePath)))
                }
                // When the workflow has params, this is that same map, so the step entries written
                // below are stored in it.
                val map = workFlowData?.params ?: HashMap<String, Any>()
                // Step 0 carries the images and the config prompt. Step 1 carries the user prompt
                // and video settings.
                workFlowData?.steps?.getOrNull(0)?.let {
                    AppLogger.log("CreateHugVideoActivity", "key = $it")
                    val stepParam = map.getOrPut(it) { StepParam() } as StepParam
                    stepParam.images = imageList
                    stepParam.prompt = config.prompt
                    AppLogger.log("CreateHugVideoActivity", "stepParam = $stepParam")
                }
                workFlowData?.steps?.getOrNull(1)?.let {
                    AppLogger.log("CreateHugVideoActivity", "key = $it")
                    val stepParam = map.getOrPut(it) { StepParam() } as StepParam
                    val videoChoice = vm.resolutionBean.get()?.resolution?.lowercase() ?: "720p"
                    // Short preset prompts expand to full descriptions. Other text is sent trimmed
                    // as typed.
                    stepParam.prompt = when (binding.etPrompt.text.toString().trim()) {
                        "hug each other" -> "Make the people in the image embrace each other without changing their ethnicity or facial features, highlighting a warm and cozy atmosphere."
                        "kiss, no scene change" -> "Deep affection kissing requires some facial movements,Do not change face shape,Do not change the face in the original image"
                        "fight, no scene change" -> "Epic violent fight scenes,with the camera following the two people in the picture,punching and kicking. Ensure that their ethnicities, facial features, and clothing remain unchanged from the original image."
                        "French kiss, tongue kiss" -> "Two people hugging each other and French kissing, a romantic movie."
                        else -> binding.etPrompt.text.toString().trim()
                    }
                    stepParam.resolution = videoChoice
                    // Duration defaults to 5. Vidu uses 4 for "4s" and 8 otherwise, with the
                    // template chosen to match.
                    stepParam.duration = 5
                    if (vm.modelBean.get()?.name == "Vidu") {
                        if (vm.durationBean.get()?.duration == "4s"){
                            stepParam.duration = 4
                        }else {
                            stepParam.duration = 8
                        }
                    }
                    AppLogger.log("CreateHugVideoActivity", "stepParam = $stepParam")
                    if (vm.modelBean.get()?.name == "Vidu") {
                        stepParam.template = if (vm.durationBean.get()?.duration == "4s")  "french_kiss" else "french_kiss_8s"
                    }
                }
                AppLogger.log("CreateHugVideoActivity", "map = $map")
                // 执行生成任务
                val workflowIds = config.workflow_id
                // For the Kling type on the Kling model, the second workflow id is preferred,
                // falling back to the first.
                val workflowId =
                if (type == CodeTable.getKlingType() && vm.modelBean.get()?.name == "Kling") {
                    workflowIds.getOrNull(1) ?: workflowIds.getOrNull(0)
                } else {
                    workflowIds.getOrNull(0)
                }
                // With no workflow id, an empty string is passed.
                vm.generate(featureId, workflowId ?: "", map)
            }
        }
    }

}

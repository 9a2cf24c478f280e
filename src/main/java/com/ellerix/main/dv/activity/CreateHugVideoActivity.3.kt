package com.ellerix.main.dv.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.lifecycleScope
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.config.AppConfig
import com.ellerix.main.R
import app.util3.FeatureTypes
import app.util3.NumberAnimator
import com.ellerix.main.databinding.ActivityCreateHugVideoBinding
import com.ellerix.main.dv.bean.StepParam
import com.ellerix.main.dv.service.GenerateLongVideoService
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateHugVideoActivity : BasicActivity<ActivityCreateHugVideoBinding>() {

    var coin: Long = 0L
    var needCoins: Int = 0
    var type = 0
    private var pageConfigBean: PageConfigBean? = null

    var beforeGenerateState: Int = 0

    var config: PageConfigBean? = null

    private fun generateByTwo() {
        // Progress restarts from the state saved before generation.
        vm.progress.set(beforeGenerateState)
        // An empty workflowId list means the two images are merged into one file here; any other
        // config goes through the workflow submission below.
        if(config?.workflowId?.isEmpty() == true){
            lifecycleScope.launch(Dispatchers.IO) {
                // In mode 2 with the DV model, leave extra space above and below the two images
                val addHeight:Double = if (type == typeHug) {
                    if(AppConfig.hugMode == 2L){
                        if(vm.selectedModel.get()?.name == "DV" && AppConfig.dvMode == 1L){
                            binding.pv1.height * 0.1
                        }else{
                            0.0
                        }
                    }else{
                        0.0
                    }
                }else if (type == typeKiss) {
                    if(AppConfig.kissMode == 2L){
                        if(vm.selectedModel.get()?.name == "DV" && AppConfig.dvMode == 1L){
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
                // The canvas holds both views side by side, so it is twice as wide as pv1. A
                // 1000-pixel-high pv1 with addHeight 100 gives a 1200-pixel-high canvas with both
                // images drawn from y = 100.
                val output = Bitmap.createBitmap(binding.pv1.width * 2, binding.pv1.height + (2 * addHeight).toInt(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                // 绘制第一个 View
                val bitmap1: Bitmap = mBinding.pv1.drawToBitmap2(flip = flipOne)
                canvas.drawBitmap(bitmap1, 0f, addHeight.toFloat(), null)
                val bitmap2 = mBinding.pv2.drawToBitmap2(flip = flipTwo)
                // The second image starts at x = pv1.width, right where the first one ends.
                canvas.drawBitmap(bitmap2, binding.pv1.width.toFloat(), addHeight.toFloat(), null)
                val file = File(cacheDir, tempPng)
                val outputStream = FileOutputStream(file)
                output.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
                //输入的提示词
                val prompt = binding.etPrompt.text.toString().trim()
                if(type == typeUniverse){
                    val configBean = pageConfigBean ?: return@launch
                    // The third argument is true only when the trimmed prompt equals the page's
                    // universeKey.
                    vm.generateUniverse(file.absolutePath, configBean, configBean.universeKey == prompt, featureId_2)
                    return@launch
                }else if (type != typeKissExtend){
                    // The flag is true only when the prompt exactly matches one of the four preset
                    // labels.
                    vm.generateVideo(file.absolutePath, type, when(prompt){
                        "kiss, no scene change" -> true
                        "French kiss, tongue kiss" -> true
                        "hug each other" -> true
                        "fight, no scene change" -> true
                        else -> false
                    }, featureId_2)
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
                if(list != null){
                    val times = vm.repeatCount.get()
                    // Each of the repeatCount tasks reuses the same merged file.
                    for (i in 0 until times) {
                        val path = file.absolutePath
                        // mapNotNull drops missing params, so userInput and model can hold fewer
                        // than two entries.
                        val userInput = listOf(1, 3).mapNotNull { index ->
                            universeBean.paramList.getOrNull(index)?.default_value
                        }
                        val model = listOf(0, 2).mapNotNull { index ->
                            universeBean.paramList.getOrNull(index)?.api_extra_param
                        }
                        GenerateLongVideoService.startTask(this@CreateHugVideoActivity, path, list, userInput, model, vm.modelKey, featureId_2)
                    }
                    return@launch
                }
                // This is reached only when the required defaults are missing. The other exits
                // leave the loading state alone, and hideLoading must run on the main thread.
                withContext(Dispatchers.Main){
                    hideLoading()
                }
            }
            return
        }

        lifecycleScope.launch {
            vm.loadFeature(type)

            val filePath = vm.image1.get()
            val filePath2 = vm.image2.get()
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
            // The coin display drops by needCoins before the task is submitted.
            NumberAnimator.animate(binding.tvCoin, coin.toInt(), (coin - needCoins).toInt())

            val tempConfig = config ?: return@launch
            val data = tempConfig.workflowData.getOrNull(0)

            val imagePath = mutableListOf<String>(filePath)
            val remoteImageUrl = mutableListOf<String>()
            // A second image starting with "http" is already remote, so it skips the upload.
            // Uploaded URLs come first, which keeps the first image ahead of the second.
            if (!filePath2.startsWith("http")) {
                imagePath.add(filePath2)
            } else {
                remoteImageUrl.add(filePath2)
            }

            AppLogger.log("CreateHugVideoActivity","remoteList = ${remoteImageUrl}")

            val imageUrls = mutableListOf<String>()
            //提交 看根据实际上传一张图与两张图决定
            imageUrls.addAll(vm.uploadImages(imagePath))
            if (remoteImageUrl.isNotEmpty()) {
                imageUrls.addAll(remoteImageUrl)
            }

            // When the workflow data has a params map, the step entries below are written into
            // that map; otherwise they go into a fresh HashMap that only this submission sees.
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

                // The resolution falls back to "720p" when none is selected and is sent in
                // lowercase.
                var resolution = vm.selectedResolution.get()?.resolution?.lowercase() ?: "720p"
                val inputPrompt = binding.etPrompt.text.toString().trim()
                // The preset labels are expanded into full prompts; any other input is sent as
                // typed.
                val prompt = when(inputPrompt){
                    "kiss, no scene change" -> "Deep affection kissing requires some facial movements,Do not change face shape,Do not change the face in the original image"
                    "French kiss, tongue kiss" -> "Two people hugging each other and French kissing, a romantic movie."
                    "hug each other" -> "Make the people in the image embrace each other without changing their ethnicity or facial features, highlighting a warm and cozy atmosphere."
                    "fight, no scene change" -> "Epic violent fight scenes,with the camera following the two people in the picture,punching and kicking. Ensure that their ethnicities, facial features, and clothing remain unchanged from the original image."
                    else -> inputPrompt
                }
                stepParam.prompt = prompt
                stepParam.resolution = resolution
                // The duration is 5 by default. Vidu uses 4 for a "4s" selection and 8 for
                // anything else.
                stepParam.duration = 5
                AppLogger.log("CreateHugVideoActivity","stepParam = $stepParam")
                if(vm.selectedModel.get()?.name == "Vidu"){
                    stepParam.duration = if(vm.selectedDuration.get()?.duration == "4s"){
                        4
                    }else{
                        8
                    }
                }
                AppLogger.log("CreateHugVideoActivity","stepParam = $stepParam")
                if(vm.selectedModel.get()?.name == "Vidu"){
                    stepParam.template = if(vm.selectedDuration.get()?.duration == "4s"){
                        "french_kiss"
                    }else{
                        "french_kiss_8s"
                    }
                }
            }

            AppLogger.log("CreateHugVideoActivity","map = $map")

            val workflowId: String?
            if(type == FeatureTypes.kling && vm.selectedModel.get()?.name == "Kling"){
                workflowId = tempConfig.workflowId.getOrNull(1) ?: tempConfig.workflowId.getOrNull(0)
            }else{
                workflowId = tempConfig.workflowId.getOrNull(0)
            }

            // A missing workflow id is sent as an empty string.
            vm.submitTask(featureId_2, workflowId ?: "", map)
        }
    }


}

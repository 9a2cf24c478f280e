package com.ellerix.main.dv.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ellerix.main.databinding.ActivityCreateHugVideoBinding
import com.ellerix.main.dv.adapter.FeatureResourceAdapter
import com.ellerix.main.dv.bean.DemoResourceBean
import com.ellerix.main.dv.dialog.DurationDialog
import com.ellerix.main.dv.dialog.ModelDialog
import com.ellerix.main.dv.dialog.ResolutionDialog
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.getPictureToHugOne
import config.FeatureConfig
import com.ellerix.main.R
import app.bean.AppLogger

class CreateHugVideoActivity : BasicActivity<ActivityCreateHugVideoBinding>() {

    companion object {
        private val typeHug = 0
        private val typeKiss = 1
        private val typeFight = 2
    }

    private var beforeGenerateState = 0
    private var type = 0
    private val demos = mutableListOf<DemoResourceBean>()
    /**
     * -1 means no resource is selected.
     */
    private var currentResourPosition = -1
    private var networkPhotoPosition = 0

    private fun onBackClick(v: View) {
        dealBack()
    }

    private fun clearPhoto1(v: View) {
        // In state 20 both photos are tied: clearing either one clears both and returns the state
        // to 0.
        if (vm.stateRF.get() == 20) {
            vm.setUploadImage1("")
            vm.setUploadImage2("")
            vm.setStateRF(0)
        } else {
            vm.setUploadImage1("")
            // Only the slot filled from the resource list (networkPhotoPosition) drops the adapter
            // selection; a locally picked photo leaves it alone.
            if(networkPhotoPosition == 1){
                fromNetwork = false
                resourceAdapter?.let {
                    val oldPosition = it.getCurrentItem()
                    // The selection is cleared before notifying, so the old row redraws as
                    // unselected.
                    resourceAdapter?.setCurrentItem(-1)
                    currentResourPosition = -1
                    resourceAdapter?.notifyItemChanged(oldPosition,-1)
                }
            }
        }
    }

    private fun uploadClickImage1(v: View) {
        uploadRecord()
        // When the guide is shown, this tap does not open the picker; the user has to tap again to
        // upload.
        if (!judgeShowGuideDialog()) {
            clickUploadResources("image") { uploadResponse ->
                uploadResponse?.let { response ->

                }
            }
        }
    }

    private fun clearPhoto2(v: View) {
        if (vm.stateRF.get() == 20) {
            vm.setUploadImage1("")
            vm.setUploadImage2("")
            vm.setStateRF(0)
        } else {
            vm.setUploadImage2("")
            // Same rule as slot 1: only the slot filled from the resource list resets the adapter
            // selection.
            if(networkPhotoPosition == 2){
                fromNetwork = false
                resourceAdapter?.let {
                    val oldPosition = it.getCurrentItem()
                    resourceAdapter?.setCurrentItem(-1)
                    currentResourPosition = -1
                    resourceAdapter?.notifyItemChanged(oldPosition,-1)
                }
            }
        }
    }
    private var resourceAdapter: FeatureResourceAdapter? = null
    private var fromNetwork = false

    private fun uploadClickImage2(v: View) {
        uploadRecord()
        if (!judgeShowGuideDialog()) {
            clickUploadResources("image") { uploadResponse ->
                uploadResponse?.let { response ->

                }
            }
        }
    }

    private fun clearPhoto3(v: View) {
        vm.setUploadImage3("")
    }
    private fun uploadClickImage3(v: View) {
        uploadRecord()
        if (!judgeShowGuideDialog()) {
            clickUploadResources("image") { uploadResponse ->
                uploadResponse?.let { response ->

                }
            }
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
        // Returning true consumes every event, so nothing underneath the help overlay gets the
        // touch.
        return true
    }

    private fun showGuideOnCv2Click(v: View) {
        guideDialog.show()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onCv2Touch(v: View, event: MotionEvent): Boolean {
        // Returning false keeps the click handlers working; the highlight only appears when photo
        // 2 is set and the state is not 20.
        if (vm.uploadImage2.get()!!.isEmpty()) return false
        if (vm.stateRF.get() == 20) return false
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

    private fun resetSelection(v: View) {
        vm.setUploadImage1("")
        vm.setUploadImage2("")
        vm.setUploadImage3("")
        // previousStateRF must be set before a reset; null throws here.
        vm.setStateRF(vm.previousStateRF.get()!!)
        selectorUtil.selectPicture(getPictureToHugOne())
        resourceAdapter?.let {
            val oldPosition = it.getCurrentItem()
            resourceAdapter?.setCurrentItem(-1)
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

    private fun openLibrary(v: View) {
        val intent = Intent(this, DvMainActivity::class.java)
        intent.putExtra("type", "library")
        // CLEAR_TOP with SINGLE_TOP reuses an existing DvMainActivity and drops the screens above
        // it, so the "type" extra reaches that instance.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onPromptTouch(v: View, event: MotionEvent): Boolean {
        // With empty text the scroll view keeps normal touch handling.
        if (binding.etPrompt.text.isEmpty()) {
            return false
        }
        // The scroll view is kept from stealing the gesture until ACTION_UP, so the prompt field
        // can scroll its own text.
        if (event.action == MotionEvent.ACTION_UP) {
            binding.scrollView.requestDisallowInterceptTouchEvent(false)
        } else {
            binding.scrollView.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }

    private fun onStateSaveClick(v: View) {
        // Clicks are ignored while the state is 23 or 24.
        if (vm.stateRF.get() == 24 || vm.stateRF.get() == 23) return
        vm.setStateRF(0)
        // Recorded after the state is set, so this is always 0 here.
        beforeGenerateState = vm.stateRF.get()!!
    }

    private fun onGenerateClick(v: View) {
        AppLogger.log("CreateHugVideoActivity","vm.stateRF.get() = ${vm.stateRF.get()}")
        // States 23 and 24 block a new generation; state 20 first drops both uploaded photos.
        if (vm.stateRF.get()!! == 24 || vm.stateRF.get()!! == 23) return
        if (vm.stateRF.get()!! == 20) {
            vm.setUploadImage1("")
            vm.setUploadImage2("")
        }
        vm.setStateRF(100)
        // Recorded after the state is set, so this is always 100 here.
        beforeGenerateState = vm.stateRF.get()!!
    }

    private fun onResolutionClick(v: View) {
        // With no model selected, the first model from getModelsOnlyViduFrenchKiss is used; an
        // empty list throws.
        val availableOptions = vm.selectedModelRF.get()?.supportedResolutions ?: getModelsOnlyViduFrenchKiss()[0].supportedResolutions
        val currentSelection = vm.selectedResolutionRF.get() ?: getModelsOnlyViduFrenchKiss()[0].supportedResolutions[0]
        ResolutionDialog(this, availableOptions, currentSelection) { selected ->
            AppLogger.log("dialogResolution", "selected = $selected")
            vm.setSelectedResolutionRF(selected)
        }.show()
    }

    private fun onModelClick(v: View) {
        val currentSelection = vm.selectedModelRF.get() ?: getModelsOnlyViduFrenchKiss()[0]
        ModelDialog(
            this,
            getModelsOnlyViduFrenchKiss(),
            currentSelection
        ) { selected ->
            vm.setSelectedModelRF(selected)
        }.show()
    }

    private fun onDurationClick(v: View) {
        // The dialog opens only when the resolution has durations and a duration is already
        // selected; otherwise the click does nothing.
        vm.selectedResolutionRF.get()?.durations?.let { durations ->
            val template = vm.selectedDurationRF.get() ?: return
            DurationDialog(this, durations, template) { selected ->
                vm.setSelectedDurationRF(selected)
            }.show()
        }
    }

    // 首次使用对应类型时显示引导弹窗，显示后返回 true
    private fun judgeShowGuideDialog(): Boolean {
        when (type) {
            typeHug -> {
                if (UserManager.needShowCreateHug()) {
                    guideDialog.show()
                    // The flag is closed right after showing, so each type shows its guide once. A
                    // type outside the three constants never shows it.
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
        // Demos appear only when enabled, in state 0 or 24, and with a non-empty demo list.
        if (FeatureConfig.isDemoEnabled() && (vm.stateRF.get() == 0 || vm.stateRF.get() == 24)) {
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
}

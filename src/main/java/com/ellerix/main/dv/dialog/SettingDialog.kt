/*
 * A bottom sheet where the user picks optional camera moves (rotate, zoom, tilt, pan) and a motion
 * strength, which are then turned into a JSON options string. setRetryData stores an earlier
 * camera bean and motion value. onViewCreated wires the listeners and then puts those stored
 * values back into the controls. getOptions reads the radio groups and the seek bar while the
 * binding exists; otherwise it falls back to an empty camera object and motion 1. Each radio group
 * remembers its checked button, so a second tap on that button unchecks it.
 */
package com.ellerix.main.dv.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.SeekBar
import com.alibaba.fastjson.JSONObject
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ellerix.main.databinding.DialogSettingBinding
import com.ellerix.main.dv.bean.ParamBean
import com.ellerix.main.dv.bean.PikaCameraBean
import com.ellerix.main.dv.bean.PikaOptionsBean
import com.ellerix.main.R
import app.util5.DimenUtil
import app.ui.NoticePopup

class SettingDialog  : BottomSheetDialogFragment() {
    /**
     * Motion is kept 1-based, while the seek bar progress is 0-based: a motion of 3 is shown as
     * progress 2, and the label reads 3.
     */
    private var motion: Int? = null
    private lateinit var binding: DialogSettingBinding
    /**
     * Camera choices stored by setRetryData; onViewCreated applies them to the radio buttons.
     */
    private var paramBean:PikaCameraBean? = null
    private lateinit var noticePopupWindow: NoticePopup

    /**
     * These trackers hold the button that is checked in each group, so a click listener can tell a
     * repeat tap from a new choice. Each is reset to null when its group becomes empty.
     */
    var lastCheckedRadioRotate: RadioButton? = null
    var lastCheckedRadioZoom: RadioButton? = null
    var lastCheckedRadioTilt: RadioButton? = null
    var lastCheckedRadioPan: RadioButton? = null

    // Clicking the already checked button again clears the group's selection.
    private fun initRadioGroupPan() {
        // A checkedId of -1 means the group was cleared. This keeps the tracker in step even when
        // the clear comes from somewhere other than the click listener.
        binding.rgPan.setOnCheckedChangeListener { _,checkedId ->
            if (checkedId == -1){
                lastCheckedRadioPan = null
            }
        }
        for (i in 0 until binding.rgPan.childCount) {
            // Every child is cast to RadioButton, so any other kind of child view would throw
            // here.
            val radioButton = binding.rgPan.getChildAt(i) as RadioButton
            radioButton.setOnClickListener {
                // By the time this listener runs, the tap has already checked the button. Only a
                // tap on the button that was checked before is undone.
                if (radioButton == lastCheckedRadioPan) {
                    binding.rgPan.clearCheck()
                    lastCheckedRadioPan = null
                } else {
                    lastCheckedRadioPan = radioButton
                }
            }
        }
    }

    /**
     * Same tap-to-uncheck handling as the pan group, here for rotate.
     */
    private fun initRadioGroupRotate() {
        binding.rgRotate.setOnCheckedChangeListener { _,checkedId ->
            if (checkedId == -1){
                lastCheckedRadioRotate = null
            }
        }
        for (i in 0 until binding.rgRotate.childCount) {
            val radioButton = binding.rgRotate.getChildAt(i) as RadioButton
            radioButton.setOnClickListener {
                if (radioButton == lastCheckedRadioRotate) {
                    binding.rgRotate.clearCheck()
                    lastCheckedRadioRotate = null
                } else {
                    lastCheckedRadioRotate = radioButton
                }
            }
        }
    }

    /**
     * Same tap-to-uncheck handling, for tilt.
     */
    private fun initRadioGroupTilt() {
        binding.rgTilt.setOnCheckedChangeListener { _,checkedId ->
            if (checkedId == -1){
                lastCheckedRadioTilt = null
            }
        }
        for (i in 0 until binding.rgTilt.childCount) {
            val radioButton = binding.rgTilt.getChildAt(i) as RadioButton
            radioButton.setOnClickListener {
                if (radioButton == lastCheckedRadioTilt) {
                    binding.rgTilt.clearCheck()
                    lastCheckedRadioTilt = null
                } else {
                    lastCheckedRadioTilt = radioButton
                }
            }
        }
    }

    /**
     * Same tap-to-uncheck handling, for zoom.
     */
    private fun initRadioGroupZoom() {
        binding.rgZoom.setOnCheckedChangeListener { _,checkedId ->
            if (checkedId == -1){
                lastCheckedRadioZoom = null
            }
        }
        for (i in 0 until binding.rgZoom.childCount) {
            val radioButton = binding.rgZoom.getChildAt(i) as RadioButton
            radioButton.setOnClickListener {
                if (radioButton == lastCheckedRadioZoom) {
                    binding.rgZoom.clearCheck()
                    lastCheckedRadioZoom = null
                } else {
                    lastCheckedRadioZoom = radioButton
                }
            }
        }
    }


    /**
     * Example: with cw and up checked, zoom and pan empty, and the seek bar at 4, the result holds
     * frameRate 24, a camera object with rotate "cw" and tilt "up", and parameters with
     * guidanceScale 12 and motion 5. fastjson leaves out the null fields by default.
     */
    fun getOptions():String{

        val parameters = JSONObject()
        val cameraJson = JSONObject()
        // Before onCreateView has run, the binding is not set, so the camera object stays empty.
        if (::binding.isInitialized){
            val rotateSelectId = binding.rgRotate.checkedRadioButtonId
            val zoomId = binding.rgZoom.checkedRadioButtonId
            val tiltId = binding.rgTilt.checkedRadioButtonId
            val panId = binding.rgPan.checkedRadioButtonId

            // Any checked id other than the two mapped buttons, including -1 for no selection,
            // maps to null.
            cameraJson["rotate"] =  if (rotateSelectId == R.id.rb_cw) "cw" else if (rotateSelectId == R.id.rb_ccw) "ccw"  else null
            cameraJson["zoom"] =   if(zoomId == R.id.rb_out) "out" else if (zoomId == R.id.rb_in) "in" else null
            cameraJson["tilt"] =  if(tiltId == R.id.rb_up) "up" else if(tiltId == R.id.rb_down) "down" else null
            cameraJson["pan"] = if (panId ==  R.id.rb_left) "left" else if (panId == R.id.rb_right) "right" else null

        }
         val  parametersObj = JSONObject()
         parametersObj["guidanceScale"] = 12
        if (::binding.isInitialized){
            // The 0-based progress is shifted by one so that it matches the number shown in
            // tvStrengthNum.
            parametersObj["motion"] = binding.sbStrength.progress + 1
        }else{
            parametersObj["motion"] = 1
        }

        parameters["frameRate"] = 24
        parameters["camera"] = cameraJson
        parameters["parameters"] = parametersObj

        return parameters.toJSONString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         binding = DialogSettingBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom sheet behavior is attached to the container that holds the fragment's view,
        // not to the view itself.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A sheet that has been swiped hidden is dismissed as a fragment as well.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    this@SettingDialog.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        noticePopupWindow = NoticePopup(requireContext())
        behavior.isHideable = true
        // The sheet opens fully expanded; because it is hideable, a downward swipe hides it and
        // triggers the dismiss above.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

         binding.sbStrength.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
             override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                 // The label shows progress + 1, the same value that getOptions sends.
                 binding.tvStrengthNum.text = (progress + 1).toString()
             }

             override fun onStartTrackingTouch(seekBar: SeekBar) {

             }

             override fun onStopTrackingTouch(seekBar: SeekBar?) {

             }

         })

        binding.tvMotion.setOnClickListener {
            noticePopupWindow.setNoticeText(getString(R.string.howCameraMovesInPhoto))
            // The popup drops below the label, with its left edge shifted to 50dp before the
            // label's right edge.
            noticePopupWindow.showAsDropDown(binding.tvMotion, binding.tvMotion.width - DimenUtil.dpToPx(requireContext(), 50f), 0)
        }
        binding.tvStrength.setOnClickListener {
            noticePopupWindow.setNoticeText(getString(R.string.oneToFourZoomGuide))
            noticePopupWindow.showAsDropDown(binding.tvStrength, binding.tvStrength.width - DimenUtil.dpToPx(requireContext(), 50f), 0)
        }
        // The tap-to-uncheck trackers are installed before the stored data is applied.
        initRadioGroupRotate()
        initRadioGroupTilt()
        initRadioGroupPan()
        initRadioGroupZoom()

        // When a camera bean is stored, setData also applies motion. Otherwise the line below
        // applies motion alone, so in both cases motion is set once.
        paramBean?.let {
            setData(it)
        }
        if (paramBean == null) motion?.let { binding.sbStrength.progress = it - 1 }
    }

    /**
     * A null bean does nothing. Radio states are set only once the view has been inflated.
     */
    fun setData(paramBean: PikaCameraBean?){
        if (paramBean == null)
            return

        if (::binding.isInitialized) {
            if (paramBean.rotate == "cw"){
                binding.rbCw.isChecked = true
            }else if (paramBean.rotate == "ccw"){
                binding.rbCcw.isChecked = true
            }
            if (paramBean.zoom ==  "out"){
                binding.rbOut.isChecked = true
            }else if (paramBean.zoom == "in"){
                binding.rbIn.isChecked = true
            }

            if (paramBean.tilt == "up"){
                binding.rbUp.isChecked = true
            }else if (paramBean.tilt == "down"){
                binding.rbDown.isChecked = true
            }

            if (paramBean.pan == "left"){
                binding.rbLeft.isChecked = true
            }else if (paramBean.pan == "right"){
                binding.rbRight.isChecked = true
            }
            // When a group has nothing checked, checkedRadioButtonId is -1 and findViewById
            // returns null, so the tracker becomes null.
            lastCheckedRadioRotate = binding.rgRotate.findViewById<RadioButton>(binding.rgRotate.checkedRadioButtonId)
            lastCheckedRadioZoom = binding.rgZoom.findViewById<RadioButton>(binding.rgZoom.checkedRadioButtonId)
            lastCheckedRadioTilt = binding.rgTilt.findViewById<RadioButton>(binding.rgTilt.checkedRadioButtonId)
            lastCheckedRadioPan = binding.rgPan.findViewById<RadioButton>(binding.rgPan.checkedRadioButtonId)
        }

        if (motion != null)
            // The 1-based motion is turned back into 0-based progress; for example, motion 4 gives
            // progress 3.
            binding.sbStrength.progress =  motion!! - 1

    }
    fun setOptions(paramBean: ParamBean){

    }
    /**
     * To be shown, these values must be stored before the view is created, since onViewCreated
     * applies them. A null bean clears both the camera choices and the motion.
     */
    fun setRetryData(paramBean: PikaOptionsBean?) {
        this.paramBean  = paramBean?.camera
        motion = paramBean?.parameters?.motion
    }
}

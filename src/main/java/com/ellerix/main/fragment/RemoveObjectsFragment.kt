/*
 * Lets the user paint strokes over a picture and sends the picture and those strokes to an
 * ImageProcessTask for object removal. initView sizes the editor, loads the image from the "path"
 * argument, and wires up undo and redo buttons, a brush-size seek bar and, on API 29 and above, a
 * magnifier that follows one-finger drags. The fragment registers on EventBus in initView and
 * unregisters in onDestroy. Every MessageEvent it receives re-reads the editor's undo and redo
 * stacks to set canUpload and the state of both buttons. dealImage relies on canUpload to decide
 * whether to process or to post a failure result.
 */
package com.ellerix.main.fragment

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Magnifier
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.example.miaow.picture.editor.view.PictureEditorView
import com.ellerix.main.databinding.FragmentRemoveObjectsBinding
import com.ellerix.main.R
import common.ImageProcessType
import event.MessageEvent
import event.ProcessResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import payload.EventPayload
import process.ImageProcessTask
import processor.ProcessConfig

class RemoveObjectsFragment() :
    FunctionFragment<FragmentRemoveObjectsBinding>() {
    /**
     * Stores the path in the arguments Bundle, because the framework recreates fragments through
     * the no-arg constructor and restores only their arguments.
     */
    constructor(path: String?) : this() {
        arguments = Bundle().apply { putString("path", path) }
    }
    /**
     * Read lazily on first use; requireArguments throws if the fragment was built without
     * arguments, and the value is null when a null path was passed.
     */
    private val path by lazy { requireArguments().getString("path") }
    private var magnifier: Magnifier? = null

    /**
     * Stays at 1 until the seek bar moves, and is then always progress / 30.
     */
    var brushSizeScale = 1f
    /**
     * Holds the coroutine that briefly shows the brush-size circle, so that the next progress
     * change can cancel it.
     */
    private var job: Job? = null
    private fun updateBrushSize() {
        vb.picEditor.graffitiLayer.setStrokeScale(brushSizeScale)
    }

    /**
     * Written only by onMessage, so it stays false until the first event arrives and is true only
     * while the undo stack has entries.
     */
    private var canUpload = false
    override fun canDealImage(): Boolean {
        return canUpload
    }

    override fun dealImage() {
        // With nothing painted, this reports failure with code "-100" through the same
        // "dealImageResult" event instead of starting a task.
        if (!canDealImage()) {
            EventBus.getDefault().post(
                MessageEvent(
                    "dealImageResult",
                    ProcessResult(ImageProcessType.RemoveObjects.name, false, "-100")
                )
            )
            return
        }
        // Both file names are fixed, so every call reuses the same two cache files.
        val outputPath = "${requireContext().cacheDir}/result.png"
        val maskPath = "${requireContext().cacheDir}/mask.png"
        val imagePath = path
        // The bitmap size goes along with both stroke lists, so the mask can be built at image
        // resolution.
        val config = ProcessConfig.Builder()
            .setMaskPath(maskPath)
            .setWidth(vb.picEditor.bitmapWidth)
            .setHeight(vb.picEditor.bitmapHeight)
            .setUndoPaths(vb.picEditor.graffitiLayer.undoPaths)
            .setMaskPaths(vb.picEditor.graffitiLayer.maskPaths)
            .setImagePath(imagePath)
            .setOutputPath(outputPath)
            .build()

        Log.d(TAG, "startDealing: processConfig = $config")
        ImageProcessTask(ImageProcessType.RemoveObjects.name, config).execute()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // Tall screens get extra editor height: 2340x1080 gives a ratio of about 2.17, so
        // editor_height_extra is added, while 1920x1080 gives about 1.78 and keeps only
        // editor_height.
        vb.picEditor.layoutParams = vb.picEditor.layoutParams.apply {
            val rate = resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.widthPixels
            if (rate < 1.8) {
                height = resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.editor_height)
            } else {
                height = resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.editor_height) +
                        resources.getDimension(com.ellerix.main.R.dimen.editor_height_extra).toInt()
            }
        }
        vb.picEditor.visibility = View.VISIBLE
        // If the path is null, no image is loaded, but the editor still shows.
        path?.let {
            vb.picEditor.loadImage(it, null)
        }

        // GRAFFITI mode makes touches draw strokes, which fill the undo stack that onMessage
        // checks.
        vb.picEditor.mode = PictureEditorView.Mode.GRAFFITI
        vb.ivBackStep.setOnClickListener {
            vb.picEditor.undo()
        }
        vb.ivNextStep.setOnClickListener {
            vb.picEditor.redo()
        }
        vb.strokeWidthBar.visibility = View.VISIBLE
        vb.strokeWidthBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress 30 gives a scale of 1.0, 60 gives 2.0, and 0 gives 0.
                brushSizeScale = progress.toFloat() / 30
                Log.d(TAG, "onProgressChanged: brushSizeScale = $brushSizeScale")
                updateBrushSize()
                // Cancelling the earlier job keeps the circle visible until 200 ms after the last
                // change; otherwise an older job could hide it during a drag.
                if (job != null) job!!.cancel()
                // Launched in lifecycleScope, so the job is also cancelled when the fragment's
                // lifecycle ends.
                job = lifecycleScope.launch {
                    vb.ivCircle.isVisible = true
                    vb.ivCircle.scaleX = brushSizeScale
                    vb.ivCircle.scaleY = brushSizeScale
                    kotlinx.coroutines.delay(200)
                    vb.ivCircle.isVisible = false
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })
        vb.ivBackStep.isVisible = true
        vb.ivNextStep.isVisible = true
        vb.tvNote.isVisible = true
        vb.tvBrush.isVisible = true
        // Magnifier.Builder exists only from API 29, so on older devices magnifier stays null and
        // no touch listener is installed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            magnifier =
                Magnifier.Builder(vb.picEditor)
                    .setSize(
                        resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.magnifier_size),
                        resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.magnifier_size)
                    )
                    .setCornerRadius(
                        resources.getDimension(com.ellerix.main.R.dimen.magnifier_corner_radius)
                    )
                    .build()
            // The listener forwards each event to the editor's own onTouchEvent so that drawing
            // still works, then returns true to consume the event.
            vb.picEditor.setOnTouchListener { v, event ->
                val pictureEditorView = v as PictureEditorView
                pictureEditorView.onTouchEvent(event)

                when (event.actionMasked) {
                    MotionEvent.ACTION_MOVE -> {
                        // While two pointers are active, nothing is shown, so pinch gestures get
                        // no magnifier.
                        if (pictureEditorView.mIsTwoPointerMode) {
                        } else {
                            // The magnifier needs view-relative coordinates: a rawX of 500 with
                            // the view's left edge at 40 on screen shows it at 460.
                            val location = IntArray(2)
                            v.getLocationOnScreen(location)
                            magnifier?.show(
                                event.rawX - location[0],
                                event.rawY - location[1]
                            )
                        }
                    }
                    // A second finger going down hides the magnifier, which the two-pointer branch
                    // above then keeps hidden.
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        magnifier?.dismiss()
                    }

                    MotionEvent.ACTION_UP -> {
                        magnifier?.dismiss()
                    }
                }
                true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it touches views; the event's contents are only logged, and
     * any message triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: MessageEvent<EventPayload>) {
        Log.d(TAG, "onMessageEvent: event = $event")
        // An empty undo stack means nothing is painted, so upload and undo are both turned off.
        if (vb.picEditor.graffitiLayer.undoPaths.isEmpty()) {
            canUpload = false
            vb.ivBackStep.isEnabled = false
            vb.ivBackStep.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_back_disabled
                )
            )
        } else {
            canUpload = true
            vb.ivBackStep.isEnabled = true
            vb.ivBackStep.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_back_enabled
                )
            )
        }
        // The redo button's state depends only on the redo stack, independently of canUpload.
        if (vb.picEditor.graffitiLayer.redoPaths.isEmpty()) {
            vb.ivNextStep.isEnabled = false
            vb.ivNextStep.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_next_disabled
                )
            )
        } else {
            vb.ivNextStep.isEnabled = true
            vb.ivNextStep.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_next_enabled
                )
            )
        }
    }

    companion object {
        private const val TAG = "RemoveObjectsFragment"
    }
}

/*
 * Shows the picture from the "path" argument and lets a seek bar choose an upscaling level.
 * dealImage sends that level, mapped to a factor, with the path to a zuoTangSuperResolutionImage
 * ImageProcessTask. Each seek bar step also swaps the thumb drawable.
 */
package com.ellerix.main.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.SeekBar
import com.ellerix.main.databinding.FragmentSuperresolutionBinding
import com.ellerix.main.R
import common.ImageProcessType
import app.support.ImageLoader
import process.ImageProcessTask
import processor.ProcessConfig

class SuperResolutionFragment() :
    FunctionFragment<FragmentSuperresolutionBinding>() {
    constructor(path: String?) : this() {
        arguments = Bundle().apply { putString("path", path) }
    }
    private val path by lazy { requireArguments().getString("path") }
    /**
     * Holds the raw seek bar progress rather than the scale, and starts at 2 until the bar moves.
     */
    private var factor = 2

    private fun setZoomSeekBarThumb(drawable: Drawable?) {
        vb.seekBar.thumb = drawable
    }

    override fun dealImage() {
        val config = ProcessConfig
            .Builder()
            .setImagePath(path)
            .setFactor(
                when (factor) {
                    1 -> 1
                    2 -> 2
                    3 -> 4
                    else -> 2
                }.toLong()
            ).build()
        ImageProcessTask(
            ImageProcessType.zuoTangSuperResolutionImage.name, config
        ).execute()
    }

    override fun initView() {
        // Throws if the fragment has no path.
        ImageLoader.load(vb.ivOriginal, path!!)
        vb.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Any progress is stored as-is; only 0 to 3 also change the thumb.
                factor = progress
                when (progress) {
                    0 -> setZoomSeekBarThumb(requireContext().getDrawable(R.drawable.thumb_level_0))
                    1 -> setZoomSeekBarThumb(requireContext().getDrawable(R.drawable.thumb_level_1))
                    2 -> setZoomSeekBarThumb(requireContext().getDrawable(R.drawable.thumb_level_2))
                    3 -> setZoomSeekBarThumb(requireContext().getDrawable(R.drawable.thumb_level_3))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}

        })
    }
}

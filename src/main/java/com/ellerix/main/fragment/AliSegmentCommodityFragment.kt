/*
 * Previews the photo at the path argument and, on dealImage, hands only that path to an
 * ImageProcessor under the AliCommoditySegment process type.
 */
package com.ellerix.main.fragment

import android.os.Bundle
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.FragmentAiRemoveObjectBinding
import common.ImageProcessType
import app.bean.AppLogger
import processor.ImageProcessor
import processor.ProcessConfig

class AliSegmentCommodityFragment() : FunctionFragment<FragmentAiRemoveObjectBinding>() {
    constructor(path: String?) : this() {
        arguments = Bundle().apply { putString("path", path) }
    }
    /**
     * Lazily read from the arguments bundle, which keeps the path across fragment recreation.
     */
    val path by lazy { requireArguments().getString("path") }
    companion object {
        private const val TAG = "AliSegmentCommodity"
    }

    override fun initView() {
        Glide.with(requireContext()).load(path).into(vb.iv)
    }

    override fun dealImage() {
        // Only the input path is set here; no type, output path or URL is passed.
        val processConfig = ProcessConfig.Builder()
            .setPath(path)
            .build()

        AppLogger.d(TAG, "fragment deal image")
        ImageProcessor(ImageProcessType.AliCommoditySegment.name, processConfig)
            .process()
    }
}

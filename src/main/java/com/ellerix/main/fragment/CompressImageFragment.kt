/*
 * Previews the photo at the path argument and, on dealImage, passes only that path to an
 * ImageProcessor under the CompressPhoto process type, with no output path or other settings.
 */
package com.ellerix.main.fragment

import android.os.Bundle
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.FragmentCompressPhotoBinding
import common.ImageProcessType
import processor.ImageProcessor
import processor.ProcessConfig

class CompressImageFragment() : FunctionFragment<FragmentCompressPhotoBinding>() {
    constructor(path: String?) : this() {
        arguments = Bundle().apply { putString("path", path) }
    }
    /**
     * Lazily read from the arguments bundle, so the path survives fragment recreation.
     */
    private val path by lazy { requireArguments().getString("path") }

    override fun initView() {
        Glide.with(requireContext()).load(path).into(vb.ivPhoto)
    }

    override fun dealImage() {
        ImageProcessor(ImageProcessType.CompressPhoto.name, ProcessConfig.Builder().setPath(path).build()).process()
    }

}

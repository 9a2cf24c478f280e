/*
 * Builds a colorization request for one image. The constructor stores the source path, cache
 * folder and url in the fragment arguments, and the lazy properties read them back. initView shows
 * the source image with Glide. dealImage packs the same values into a ProcessConfig and runs an
 * ImageProcessTask named after ImageProcessType.Ali_Colourize.
 */
package com.ellerix.main.fragment

import android.os.Bundle
import android.util.Log
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.FragmentImageColoringBinding
import common.ImageProcessType
import processing.ImageProcessTask
import processor.ProcessConfig

class ImageColoringFragment() : FunctionFragment<FragmentImageColoringBinding>() {
    constructor(path: String, cacheFolder: String, url: String) : this() {
        arguments = Bundle().apply { putString("path", path); putString("cacheFolder", cacheFolder); putString("url", url) }
    }
    private val path by lazy { requireArguments().getString("path")!! }
    private val cacheFolder by lazy { requireArguments().getString("cacheFolder")!! }
    private val url by lazy { requireArguments().getString("url")!! }

    override fun dealImage() {
        // The file name is appended to cacheFolder with no separator, so cacheFolder must end in
        // one; for example "/cache/" gives "/cache/temp.png".
        val builder = ProcessConfig.Builder().setPath(path).setOutputPath("${cacheFolder}temp.png")
        builder.setUrl(url)
        val config = builder.build()
        val functionName = ImageProcessType.Ali_Colourize.name
        Log.d(TAG, "startDealing: functionName = $functionName")
        ImageProcessTask(functionName, config).execute()
    }

    override fun initView() {
        Glide.with(requireContext())
            .load(path)
            .into(vb.ivOriginal)
    }

    companion object {
        private const val TAG = "ImageColoringFragment"
    }
}

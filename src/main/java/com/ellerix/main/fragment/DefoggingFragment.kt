/*
 * Previews the photo at the path argument and, on dealImage, sends it to an ImageProcessor under
 * the dehaze process type, together with a URL and an output file inside the given cache folder.
 */
package com.ellerix.main.fragment

import android.os.Bundle
import android.util.Log
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.FragmentDefoggingBinding
import common.ImageProcessType
import processor.ImageProcessor
import processor.ProcessConfig

class DefoggingFragment() : FunctionFragment<FragmentDefoggingBinding>() {
    constructor(path: String?, cacheFolder: String?, url: String?) : this() {
        // All three values go into the arguments bundle, so they survive fragment recreation.
        arguments = Bundle().apply { putString("path", path); putString("cacheFolder", cacheFolder); putString("url", url) }
    }
    private val path by lazy { requireArguments().getString("path") }
    private val cacheFolder by lazy { requireArguments().getString("cacheFolder") }
    private val url by lazy { requireArguments().getString("url") }
    companion object {
        private const val TAG = "DefoggingFragment"
    }

    override fun initView() {
        Glide.with(requireContext()).load(path).into(vb.ivOriginal)
    }

    override fun dealImage() {
        // The folder and file name are joined with no separator, so cacheFolder needs a trailing
        // slash: "/cache/" gives "/cache/temp.png", "/cache" gives "/cachetemp.png", and a null
        // folder gives "nulltemp.png".
        val processConfig = ProcessConfig.Builder()
            .setPath(path)
            .setOutputPath("${cacheFolder}temp.png")
            .setUrl(url)
            .build()
        val functionName = ImageProcessType.dehaze.name
        Log.d(TAG, "startDealing: functionName = $functionName")
        ImageProcessor(functionName, processConfig).process()
    }
}

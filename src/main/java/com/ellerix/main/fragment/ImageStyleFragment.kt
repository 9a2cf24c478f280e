/*
 * Applies a chosen art style to an image. initView sizes the preview from the screen's aspect
 * ratio, loads the image, and fills the adapter with nine style entries shown in a horizontal
 * list. dealImage asks the same adapter for the selected style and sends its type, together with
 * the path, output file and url, to an ImageProcessTask named after style_trans. The adapter is
 * the state the two methods share: it holds both the list and the selection.
 */
package com.ellerix.main.fragment

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.FragmentImageStyleBinding
import com.ellerix.main.model.StyleBean
import com.ellerix.main.R
import adapter.StyleAdapter
import common.ImageProcessType
import processing.ImageProcessTask
import processor.ProcessConfig

class ImageStyleFragment() : FunctionFragment<FragmentImageStyleBinding>() {
    constructor(path: String, cacheFolder: String, url: String) : this() {
        arguments = Bundle().apply { putString("path", path); putString("cacheFolder", cacheFolder); putString("url", url) }
    }
    private val path by lazy { requireArguments().getString("path")!! }
    private val cacheFolder by lazy { requireArguments().getString("cacheFolder")!! }
    private val url by lazy { requireArguments().getString("url")!! }
    private val functions = mutableListOf<StyleBean>()

    private val adapter by lazy {
        StyleAdapter(requireContext())
    }

    override fun dealImage() {
        val builder = ProcessConfig.Builder().setPath(path).setOutputPath("${cacheFolder}temp.png")
        // If getSelectedStyle returns null, the safe call passes null to setStyle instead of
        // throwing.
        builder.setStyle(adapter.getSelectedStyle()?.type)
        builder.setUrl(url)
        val config = builder.build()
        val functionName = ImageProcessType.style_trans.name
        Log.d(TAG, "startDealing: functionName = $functionName")
        ImageProcessTask(functionName, config).execute()
    }

    override fun initView() {
        val layoutParams = vb.ivOriginal.layoutParams
        // A height-to-width ratio below 1.8 counts as a short screen. For example, 1920x1080 gives
        // about 1.78 and takes the short height, while 2400x1080 gives about 2.22 and takes base
        // plus extra.
        if (resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.widthPixels < 1.8) {
            layoutParams.height = resources.getDimensionPixelOffset(R.dimen.IMAGE_HEIGHT_SHORT)
        } else {
            // getDimensionPixelOffset truncates the base, and toInt truncates the extra, so each
            // part is rounded down on its own before the two are added.
            layoutParams.height =
                resources.getDimensionPixelOffset(R.dimen.IMAGE_HEIGHT_BASE) + resources.getDimension(
                    R.dimen.IMAGE_HEIGHT_EXTRA
                ).toInt()
        }
        Glide.with(requireContext())
            .load(path)
            .into(vb.ivOriginal)
        functions.add(StyleBean(R.drawable.cartoon, "Cartoon", "cartoon"))
        functions.add(StyleBean(R.drawable.pencil, "Pencil", "pencil"))
        functions.add(StyleBean(R.drawable.color_pencil, "Color_pencil", "color_pencil"))
        functions.add(StyleBean(R.drawable.warm, "Warm", "warm"))
        functions.add(StyleBean(R.drawable.wave, "Wave", "wave"))
        functions.add(StyleBean(R.drawable.lavender, "Lavender", "lavender"))
        functions.add(StyleBean(R.drawable.mononoke, "Mononoke", "mononoke"))
        functions.add(StyleBean(R.drawable.scream, "Scream", "scream"))
        functions.add(StyleBean(R.drawable.gothic, "Gothic", "gothic"))
        adapter.setData(functions)
        vb.recycleView.adapter = adapter
        adapter.notifyDataSetChanged()
        vb.recycleView.layoutManager

        (vb.recycleView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        vb.recycleView.layoutManager = manager
    }

    companion object {
        private const val TAG = "ImageStyleFragment"
    }
}

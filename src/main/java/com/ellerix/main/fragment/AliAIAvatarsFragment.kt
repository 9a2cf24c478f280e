/*
 * Shows the photo at the path argument above a horizontal list of five art styles, and on
 * dealImage sends that path plus the chosen style's type to an ImageProcessor under the
 * humanAnimeStyle process type. initView sizes the preview from the screen's aspect ratio, fills
 * the shared functions list and attaches the adapter. dealImage reads the adapter's current
 * selection, so it relies on initView having run first.
 */
package com.ellerix.main.fragment

import adapter.StyleAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.FragmentAliAiAvatarsBinding
import com.ellerix.main.model.StyleBean
import common.ImageProcessType
import app.bean.AppLogger
import processor.ImageProcessor
import processor.ProcessConfig
import com.ellerix.main.R

class AliAIAvatarsFragment() : FunctionFragment<FragmentAliAiAvatarsBinding>() {
    /**
     * The path goes into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment through the no-argument constructor.
     */
    constructor(path: String?) : this() {
        arguments = Bundle().apply { putString("path", path) }
    }
    /**
     * Read once on first use; requireArguments throws if the fragment was built without arguments.
     */
    private val path by lazy { requireArguments().getString("path") }
    companion object {
        private const val TAG = "AliAIAvatarsFragment"
    }

    private val functions: MutableList<StyleBean> = mutableListOf()
    private val adapter: StyleAdapter by lazy { StyleAdapter(requireContext()) }

    override fun initView() {
        Glide.with(requireContext()).load(path).into(vb.ivOriginal)
        val originalIvLayoutParams = vb.ivOriginal.layoutParams
        // Height divided by width picks the preview height: a 1080x1920 screen gives about 1.78
        // and takes the short size, while 1080x2400 gives about 2.22 and takes the tall size plus
        // the extra margin.
        if (resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.widthPixels < 1.8) {
            originalIvLayoutParams.height = resources.getDimensionPixelOffset(R.dimen.ai_avatars_height_short)
        } else {
            originalIvLayoutParams.height = resources.getDimensionPixelOffset(R.dimen.ai_avatars_height_tall) + resources.getDimension(R.dimen.ai_avatars_extra_margin).toInt()
        }

        // The third value of each entry is the type string that dealImage passes to the processor
        // once that style is selected.
        functions.add(StyleBean(R.drawable.cartoon3d, "3D Cartoon", "3d"))
        functions.add(StyleBean(R.drawable.artwork, "Artwork", "artstyle"))
        functions.add(StyleBean(R.drawable.hand_drawn, "Hand-drawn", "handdrawn"))
        functions.add(StyleBean(R.drawable.sketch, "Sketch", "sketch"))
        functions.add(StyleBean(R.drawable.anime, "Anime", "anime"))

        adapter.setData(functions)
        vb.recycleView.adapter = adapter

        adapter.notifyDataChanged()
        vb.recycleView.layoutManager
        val itemAnimator: SimpleItemAnimator = vb.recycleView.itemAnimator as SimpleItemAnimator
        // Turning off change animations stops a changed row from cross-fading when it is redrawn;
        // the cast assumes the RecyclerView's animator is a SimpleItemAnimator.
        itemAnimator.supportsChangeAnimations = false
        // 设置 RecyclerView 的布局管理器为横向
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        vb.recycleView.layoutManager = layoutManager
    }

    override fun dealImage() {
        // selectedBean is null until a style has been chosen, and in that case a null type goes
        // into the config.
        val processConfig = ProcessConfig.Builder().setType(adapter.selectedBean?.type).setPath(path).build()
        AppLogger.d(TAG, "fragment deal image")
        if (ImageProcessType.humanAnimeStyle.name == null) {
            return
        }
        ImageProcessor(ImageProcessType.humanAnimeStyle.name, processConfig).process()
    }
}

/*
 * Lets the user pick a target image format from a popup list and then converts the image to it.
 * initView shows the image and builds a PopupWindow holding a vertical RecyclerView of the five
 * format names. Tapping the current-format label opens the popup, and choosing an entry writes
 * that name into the label and closes the popup. dealImage reads the label text as the format, so
 * the label links the selection to the processing step.
 */
package com.ellerix.main.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.FragmentFormatConversionBinding
import com.ellerix.main.databinding.PopupFormatsBinding
import adapter.FormatAdapter
import common.ImageProcessType
import processing.ImageProcessTask
import processor.ProcessConfig

class FormatConversionFragment() :
    FunctionFragment<FragmentFormatConversionBinding>() {
    constructor(path: String) : this() {
        arguments = Bundle().apply { putString("path", path) }
    }
    val path by lazy { requireArguments().getString("path")!! }

    private lateinit var window: PopupWindow
    private val windowVB: PopupFormatsBinding by lazy {
        PopupFormatsBinding.inflate(layoutInflater)
    }
    private val list = listOf("JPG", "JPEG", "PNG", "BMP", "WEBP")
    /**
     * Turns a popup size into a measure spec. WRAP_CONTENT becomes UNSPECIFIED so the content
     * picks its own size, and any other value becomes an EXACTLY spec of that size.
     */
    private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        val mode =
            if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
    }

    override fun dealImage() {
        val config = ProcessConfig.Builder().setPath(path)
            .setFormat(vb.tvCurrentFormat.text.toString()).build()
        val functionName = ImageProcessType.FormatConvert.name
        ImageProcessTask(functionName, config).execute()
    }

    override fun initView() {
        val popup = windowVB.root

        window = PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        windowVB.rvFormat.adapter =
            FormatAdapter(requireContext(), list) {
                val formatName = list[it]
                vb.tvCurrentFormat.text = formatName
                window.dismiss()
            }
        Glide.with(requireContext())
            .load(path)
            .into(vb.ivPhoto)
        windowVB.rvFormat.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        window.isOutsideTouchable = true
        // Measure the popup up front so its height is known when it is shown above the anchor
        popup.measure(makeDropDownMeasureSpec(window.width),makeDropDownMeasureSpec(window.height))
        vb.tvCurrentFormat.setOnClickListener() {
            val h = popup.measuredHeight
            // A negative y offset of the measured height lifts the popup from below the label to
            // just above it; with h = 300 it moves up 300 px.
            window.showAsDropDown(vb.tvCurrentFormat, 0, -h)
        }
    }
}

/*
 * Shows the picture from the "path" argument using the super-resolution layout. dealImage sends
 * only that path to a zuoTangPhotoColorization ImageProcessTask.
 */
package com.ellerix.main.fragment

import android.os.Bundle
import com.ellerix.main.databinding.FragmentSuperresolutionBinding
import common.ImageProcessType
import app.support.ImageLoader
import process.ImageProcessTask
import processor.ProcessConfig

class ZuoTangPhotoColorizationFragment() :
    FunctionFragment<FragmentSuperresolutionBinding>() {
    constructor(path: String?) : this() {
        arguments = Bundle().apply { putString("path", path) }
    }
    private val path by lazy { requireArguments().getString("path") }
    override fun dealImage() {
        val config = ProcessConfig
            .Builder()
            .setImagePath(path).build()
        ImageProcessTask(
            ImageProcessType.zuoTangPhotoColorization.name, config
        ).execute()
    }

    override fun initView() {
        // Throws if the fragment was created without a path.
        ImageLoader.load(vb.ivOriginal, path!!)

    }
}

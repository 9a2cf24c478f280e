/*
 * Shows a generated picture with its prompt, both taken from the fragment arguments. setRootLayout
 * inflates the binding. initView then shows a loading indicator, has Glide load the image id into
 * the picture view, and hides the indicator whether the load succeeds or fails.
 */
package com.ellerix.main.dv.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ellerix.main.databinding.FragmentSuccessPictureBinding

class PictureSuccessFragment(): BaseMVVMFragment<Any>() {
    constructor(imageId: String, prompt: String) : this() {
        // The values go into arguments rather than fields, so a fragment the system recreates
        // through the no-argument constructor still finds them.
        arguments = Bundle().apply { putString("imageId", imageId); putString("prompt", prompt) }
    }
    /**
     * Read lazily on first use. requireArguments throws if no arguments were ever set, and a
     * missing key gives null.
     */
    private val imageId by lazy { requireArguments().getString("imageId") }
    private val prompt by lazy { requireArguments().getString("prompt") }
    private lateinit var binding: FragmentSuccessPictureBinding
    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun initView() {
        // The spinner stays up until the image is ready or loading fails.
        showLoading()
        Glide.with(requireContext())
            .load(imageId)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    // Returning false lets Glide continue its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    // Returning false lets Glide put the drawable into the picture view itself.
                    return false
                }
            })
            .into(binding.picture)
        binding.content.setText(prompt)
    }

    override fun setRootLayout(): View {
        isImmersive = false
        binding = FragmentSuccessPictureBinding.inflate(layoutInflater)
        return binding.root
    }
}

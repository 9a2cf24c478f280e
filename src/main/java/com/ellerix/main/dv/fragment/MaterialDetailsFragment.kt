/*
 * Shows one material with its image loaded by Glide from imageUrl, a fixed title, and the prompt
 * text below. The caller sets imageUrl and prompt; both are written to the instance-state bundle
 * and read back on recreation, so they survive a configuration change. No view model is used.
 */
package com.ellerix.main.dv.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.ellerix.main.R
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.FragmentMaterialBinding

class MaterialDetailsFragment : BaseMVVMFragment<ViewModel>() {

    private lateinit var binding: FragmentMaterialBinding
    var imageUrl = ""
    var prompt = ""

    companion object {

        private const val TAG = "MaterialDetailsFragment"

        private const val KEY_IMAGE_URL = "KEY_IMAGE_URL"
        private const val KEY_PROMPT = "KEY_PROMPT"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The empty-string defaults apply when no saved value exists under these keys.
            imageUrl = savedInstanceState.getString(KEY_IMAGE_URL, "")!!
            prompt = savedInstanceState.getString(KEY_PROMPT, "")!!

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_IMAGE_URL, imageUrl)
        outState.putString(KEY_PROMPT, prompt)

    }

    override fun setRootLayout(): View {
        isImmersive = false
        // binding is lateinit, so initView, which reads it, works only after this has run.
        binding = FragmentMaterialBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        Glide.with(requireContext()).load(imageUrl)
            .into(binding.picture)

        binding.title.text = getString(R.string.materialDetailsTitle)
        binding.content.text = prompt
    }

    override fun initViewModel(): ViewModel? {
        return null
    }
}

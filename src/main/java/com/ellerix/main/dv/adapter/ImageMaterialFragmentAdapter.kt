/*
 * Gives a ViewPager2 one MaterialDetailsFragment per template, setting the image and prompt on
 * each before it is returned.
 */
package com.ellerix.main.dv.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ellerix.main.dv.bean.ImageTemplateBean
import com.ellerix.main.dv.fragment.MaterialDetailsFragment

class ImageMaterialFragmentAdapter(fragmentActivity: FragmentActivity, val imageMaterial: List<ImageTemplateBean>) :
        FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return imageMaterial.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = MaterialDetailsFragment()
        // An index with no template yields a fragment with neither image nor prompt set.
        imageMaterial.getOrNull(position)?.let {
            fragment.imageUrl = it.image
            fragment.prompt = it.prompt
        }
        return fragment
    }
}

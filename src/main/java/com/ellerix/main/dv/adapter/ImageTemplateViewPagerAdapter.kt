/*
 * Feeds a ViewPager2 one ImageTemplateFragment per category, in categoryList order.
 */
package com.ellerix.main.dv.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ellerix.main.dv.bean.ImageCategory
import com.ellerix.main.dv.fragment.ImageTemplateFragment

class ImageTemplateViewPagerAdapter(
    private val categoryList: List<ImageCategory>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
): FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        val fragment = ImageTemplateFragment()
        // The category id becomes the fragment's type; when getOrNull finds no category at this
        // position, or the chain otherwise yields null, type falls back to 1.
        fragment.type = categoryList.getOrNull(position)?.id?:1
        return fragment
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }
}

// Stand-in for DslTabLayout's ViewPager2 link (see com.angcyo.tablayout.DslTabLayout): a page
// change selects the tab of that index, and a tab selection turns the pager to it.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate

class ViewPager2Delegate(private val viewPager: ViewPager2, private val tabLayout: DslTabLayout?) :
    ViewPagerDelegate {

    init {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout?.setCurrentItem(position)
            }
        })
    }

    override fun onSetCurrentItem(fromIndex: Int, toIndex: Int) {
        if (viewPager.currentItem != toIndex) viewPager.setCurrentItem(toIndex, false)
    }
}

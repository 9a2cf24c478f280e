/*
 * Forwards ViewPager2 scroll progress and page selection to a CustomLineIndicator unchanged, so
 * the indicator follows both the swipe in progress and the page it settles on.
 */
package com.ellerix.main.dv.view

import androidx.viewpager2.widget.ViewPager2

class IndicatorPageCallback(private val indicator: CustomLineIndicator) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator.selectPosition(position)
    }
}

/*
 * Feeds the fragments from a given list to a ViewPager2, one page per entry in list order. They
 * are hosted through the FragmentManager and Lifecycle passed on to FragmentStateAdapter.
 */
package com.ellerix.main.dv.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ellerix.main.dv.fragment.BaseMVVMFragment

class CreateConfirmFragmentAdapter(
    private var fragmentList: List<BaseMVVMFragment<Any>>,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}

/*
 * Supplies the two pages of a ViewPager2 hosted by an activity. Position 0 builds a new
 * PromptFragment and position 1 a new TemplateFragment each time a page is created.
 */
package com.ellerix.main.dv.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ellerix.main.dv.fragment.PromptFragment
import com.ellerix.main.dv.fragment.TemplateFragment

class CreateFragmentAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                PromptFragment()
            }

            1 -> {
                TemplateFragment()
            }

            else -> {
                // The count is fixed at 2, so this branch serves only positions outside 0..1 and
                // falls back to the prompt page.
                PromptFragment()
            }
        }
    }
}

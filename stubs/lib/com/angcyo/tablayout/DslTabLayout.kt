// Stand-in for angcyo's DslTabLayout (a JitPack library no registry serves): a plain row of tabs.
// Each child view is a tab; a tap or setCurrentItem selects one, tells tabLayoutConfig's
// onSelectItemView about the tab left and the tab chosen, and turns a linked ViewPager2.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

open class DslTabLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var tabLayoutConfig: DslTabLayoutConfig? = DslTabLayoutConfig()

    /** -1 until a tab is selected. */
    var currentItemIndex = -1
        private set

    private var viewPagerDelegate: ViewPagerDelegate? = null

    fun setupViewPager(delegate: ViewPagerDelegate) {
        viewPagerDelegate = delegate
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), fromUser = true) }
    }

    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index == currentItemIndex) return
        val from = currentItemIndex
        currentItemIndex = index
        for (i in 0 until childCount) {
            val tab = getChildAt(i)
            tab.isSelected = i == index
            if (tab is TextView && tabLayoutConfig?.tabEnableTextBold == true) {
                tab.typeface = if (i == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
        if (!notify) return
        tabLayoutConfig?.onSelectItemView?.let { listener ->
            if (from >= 0) listener(getChildAt(from) ?: this, from, false, fromUser)
            listener(getChildAt(index) ?: this, index, true, fromUser)
        }
        viewPagerDelegate?.onSetCurrentItem(from, index)
    }
}

/** The tab row's options and its selection listener. */
class DslTabLayoutConfig {
    /** Selected tab text in bold. */
    var tabEnableTextBold = false

    /** (tab view, index, selected, by a tap); the result is not used. */
    var onSelectItemView: ((View, Int, Boolean, Boolean) -> Boolean)? = null
}

/** Links the tab row to a pager. */
interface ViewPagerDelegate {
    fun onSetCurrentItem(fromIndex: Int, toIndex: Int)
}

package com.ellerix.main.dv.activity

import com.ellerix.main.dv.adapter.FeatureCategoryAdapter
import com.ellerix.main.dv.fragment.closeMains
import com.ellerix.main.dv.fragment.waitFor

/** Taps the create tab's feature card of [type], as a user does, scrolling its row and card into view. */
fun tapFeature(main: DvMainActivity, type: Int) {
    val rows = CreateFlow.createTab(main).mBinding.rvFun
    val adapter = rows.adapter as FeatureCategoryAdapter
    waitFor { adapter.currentList.any { c -> c.features.any { it.type == type } } }
    val row = adapter.currentList.indexOfFirst { c -> c.features.any { it.type == type } }
    val card = adapter.currentList[row].features.indexOfFirst { it.type == type }
    rows.scrollToPosition(row)
    waitFor { rows.findViewHolderForAdapterPosition(row) != null }
    val cards = (rows.findViewHolderForAdapterPosition(row) as FeatureCategoryAdapter.FeatureCategoryViewHolder).binding.rvFeature
    cards.scrollToPosition(card)
    waitFor { cards.findViewHolderForAdapterPosition(card) != null }
    cards.findViewHolderForAdapterPosition(card)!!.itemView.performClick()
}

/** Waits until the library's job list (loaded when a screen announces a new job) holds a job (of [type], where given). */
fun queuedInLibrary(type: Int? = null) =
    waitFor(60, 500) { getDvMainViewModelInstance().jobListLiveData.value.orEmpty().any { type == null || it.type == type } }

/** Runs [job] on a signed-in main screen (CreateFlow.mainScreen), then closes it and the screens opened from it (closeMains), so that none of their observers or pollers outlives the test. */
fun onMainScreen(email: String, coins: Int, job: (DvMainActivity) -> Unit) {
    val main = CreateFlow.mainScreen(email, coins)
    try {
        job(main)
    } finally {
        closeMains()
    }
}

/** Taps the row under [root] that shows [text] (the nearest clickable view of its row), once it is shown. */
fun tapText(root: android.view.View, text: String) {
    fun find(v: android.view.View): android.view.View? = when {
        v is android.widget.TextView && v.text.toString() == text && v.isShown -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var row: android.view.View? = null
    waitFor { row = find(root); row != null }
    fun clickable(v: android.view.View): android.view.View? = if (v.hasOnClickListeners()) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
    while (clickable(row!!) == null) row = row!!.parent as android.view.View
    clickable(row!!)!!.performClick()
}

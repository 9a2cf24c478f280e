package com.ellerix.main.dv.activity

import com.ellerix.main.dv.adapter.FeatureCategoryAdapter

/** Taps the create tab's feature card of [type], as a user does, scrolling its row and card into view. */
fun tapFeature(main: DvMainActivity, type: Int) {
    val rows = CreateFlow.createTab(main).mBinding.rvFun
    val adapter = rows.adapter as FeatureCategoryAdapter
    CreateFlow.waitFor { adapter.currentList.any { c -> c.features.any { it.type == type } } }
    val row = adapter.currentList.indexOfFirst { c -> c.features.any { it.type == type } }
    val card = adapter.currentList[row].features.indexOfFirst { it.type == type }
    rows.scrollToPosition(row)
    CreateFlow.waitFor { rows.findViewHolderForAdapterPosition(row) != null }
    val cards = (rows.findViewHolderForAdapterPosition(row) as FeatureCategoryAdapter.FeatureCategoryViewHolder).binding.rvFeature
    cards.scrollToPosition(card)
    CreateFlow.waitFor { cards.findViewHolderForAdapterPosition(card) != null }
    cards.findViewHolderForAdapterPosition(card)!!.itemView.performClick()
}

/** Waits until the library's job list (loaded when a screen announces a new job) holds a job of [type]. */
fun queuedInLibrary(type: Int) =
    CreateFlow.waitFor(60) { getDvMainViewModelInstance().jobListLiveData.value.orEmpty().any { it.type == type } }

/** Closes the main screen with its tabs, so that their observers of the app-wide coin balance end with them. */
fun closeMain(main: DvMainActivity) {
    main.supportFragmentManager.run { beginTransaction().apply { fragments.forEach { remove(it) } }.commitNowAllowingStateLoss() }
    main.finish()
}

/*
 * Shows a list of fifteen interface languages and applies the one the user taps. initData fills
 * the list, and initView hands it to a LanguageAdapter and marks the entry given by
 * LocaleHelper.getLanguageIndex() as selected. A tap saves the choice to UserManager and
 * LocaleHelper, marks the shared DvMainViewModel's home config as pending, drops its cached
 * function data and closes the screen.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.main.App
import com.ellerix.main.databinding.ActivityLanguageBinding
import com.ellerix.main.dv.bean.LanguageBean
import com.ellerix.main.model.UserManager
import app.core.LocaleHelper
import app.language.LanguageAdapter
import app.dv.viewmodel.DvMainViewModel

class LanguageActivity : BasicActivity<ActivityLanguageBinding>() {

    /**
     * Obtained from App.instance.appOwner instead of this activity, so the values written on click
     * land on the instance shared with other users of that owner.
     */
    private val vm by lazy { ViewModelProvider(App.instance.appOwner).get(DvMainViewModel::class.java) }

    lateinit var adapter: LanguageAdapter
    var list: MutableList<LanguageBean> = ArrayList()

    /**
     * Each id equals its index in the list. The click handler passes the position to UserManager
     * but the id to LocaleHelper, and the saved language index is used as a position, so the two
     * must stay equal.
     */
    private fun initData() {
        list = java.util.ArrayList()
        list.add(LanguageBean(0, "English"))
        list.add(LanguageBean(1, "简体中文"))
        list.add(LanguageBean(2, "繁体中文"))
        list.add(LanguageBean(3, "한국어"))
        list.add(LanguageBean(4, "日本語"))
        list.add(LanguageBean(5, "Indonesia"))
        list.add(LanguageBean(6, "हिन्दी"))
        list.add(LanguageBean(7, "Bahasa Melayu"))
        list.add(LanguageBean(8, "بالعربية"))
        list.add(LanguageBean(9, "Español"))
        list.add(LanguageBean(10, "Deutsch"))
        list.add(LanguageBean(11, "Русский язык"))
        list.add(LanguageBean(12, "Português"))
        list.add(LanguageBean(13, "ภาษาไทย"))
        list.add(LanguageBean(14, "Français"))
    }

    override fun initView() {
        setTranslucentStatus()
        initData()
        // initData has to run first, because the adapter is built over the list it fills.
        adapter = LanguageAdapter(this, list)
        adapter.setListener(object : LanguageAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
                adapter.setSelectedPosition(position)
                UserManager.setLanguageId(position)
                adapter.notifyDataSetChanged()
                LocaleHelper.setLanguage(list[position].id)
                vm.homeConfigPending.set(true)

                // Clears function data cached under the previous language; the pending flag above
                // is set on the same shared instance.
                vm.functionsLive.value = null
                vm.featureCategories.clear()

                finish()
            }
        })

        mBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mBinding.recycleView.adapter = adapter

        // Restores the highlight from the current locale. An index of 3 highlights "한국어".
        val i = LocaleHelper.getLanguageIndex()
        adapter.setSelectedPosition(i)
        adapter.notifyDataSetChanged()
    }

    override fun getViewBinding(): ActivityLanguageBinding = ActivityLanguageBinding.inflate(layoutInflater)
}

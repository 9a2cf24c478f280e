/*
 * Lets the user pick a template, with a horizontal category strip above a pager that has one page
 * per category. Categories come from a CreateViewModel scoped to the activity, so other fragments
 * in that activity share it. Each emission replaces the local list and feeds both adapters. Strip
 * taps and page swipes keep the highlighted category in step, and the chosen template is kept in
 * selectedItem for getConfigData.
 */
package com.ellerix.main.dv.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.bean.AppLogger
import app.dv.viewmodel.CreateViewModel
import com.ellerix.main.databinding.FragmentCategoryBinding
import com.ellerix.main.dv.adapter.CategoryAdapter
import com.ellerix.main.dv.adapter.TemplatePagerAdapter
import com.ellerix.main.dv.bean.CategoryList
import com.ellerix.main.dv.bean.Template

class TemplateFragment : BaseMVVMFragment<Any>() {

    companion object{
        private const val TAG = "TemplateFragment"
    }
    private val vm: CreateViewModel by lazy { 
        ViewModelProvider(requireActivity())[CreateViewModel::class.java]
    }
    private lateinit var mBinding: FragmentCategoryBinding
    var selectedItem: Template? = null
    private val categoryList = mutableListOf<CategoryList.Category>()
    private var selectedCategoryId = -1
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var templatePagerAdapter: TemplatePagerAdapter

    /**
     * When true, every category emission resets the choice to the first template of the first
     * category. When false, a preset selectedItem is restored instead.
     */
    var setDefaultPosition = true

    /**
     * Find the category that contains the selected template and select it
     */
    private fun findAndSelectTemplate() {
        // Stops at the first id match. With categories A(id 7, [t1, t2]) and B(id 9, [t3]) and t3
        // selected, it sets selectedCategoryId to 9 and jumps to page 1. With no match, nothing
        // changes.
        for ((categoryIndex, category) in categoryList.withIndex()) {
            for ((templateIndex, template) in category.templates.withIndex()) {
                if (selectedItem?.id == template.id) {
                    selectedCategoryId = category.id
                    
                    // Update category selection
                    categoryAdapter.setSelectedPosition(categoryIndex)
                    
                    // Switch to the template page 
                    mBinding.templateViewPager.setCurrentItem(categoryIndex, false)

                    return
                }
            }
        }
    }

    override fun initViewModel(): CreateViewModel? {
        return null
    }

    private fun initAdapters() {
        // Initialize CategoryAdapter
        categoryAdapter = CategoryAdapter { category, position ->
            selectedCategoryId = category.id
            // Switch to the corresponding template page
            mBinding.templateViewPager.setCurrentItem(position, true)
        }
        
        mBinding.categoryRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.categoryRecyclerView.adapter = categoryAdapter
        
        // Initialize TemplatePagerAdapter
        templatePagerAdapter = TemplatePagerAdapter(selectedItem) { template ->
            setCheckTemp(template)
        }
        mBinding.templateViewPager.adapter = templatePagerAdapter
        
        // Set ViewPager2 page change callback
        mBinding.templateViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The page position is used directly as an index into categoryList, so pager pages
                // must stay aligned with that list.
                if (categoryList.isNotEmpty()) {
                    val category = categoryList[position]
                    selectedCategoryId = category.id
                    categoryAdapter.setSelectedPosition(position)
                    mBinding.categoryRecyclerView.smoothScrollToPosition(position)
                }
            }
        })
    }

    private fun updateAllAdaptersSelection() {
        templatePagerAdapter.setSelectedTemplate(selectedItem)
    }

    fun getConfigData() : Template {
        // The non-null assertion throws if nothing is selected yet, for example before categories
        // load or when the first category has no templates.
        return selectedItem!!
    }

    override fun initView() {
        // The adapters must exist before observe, because its callback writes into them.
        initAdapters()
        observe()
        vm.loadTemplates()
    }

    fun observe() {
        checkNetWorkAndShow()
        vm.categories.observe(this) {
            if (it != null) {
                AppLogger.log("categoryListLiveData", it.size.toString())
                categoryList.clear()
                categoryList.addAll(it)
                categoryAdapter.submitList(categoryList)
                templatePagerAdapter.submitCategories(categoryList)

                if (setDefaultPosition && categoryList.isNotEmpty()) {
                    selectedCategoryId = categoryList[0].id
                    categoryAdapter.setSelectedPosition(0)
                    // If the first category has no templates, no template is selected.
                    val template = categoryList[0].templates?.getOrNull(0)
                    if(template != null){
                        setCheckTemp(template)
                    }
                } else if (selectedItem != null) {
                    // Restore previous selection
                    findAndSelectTemplate()
                }
            }
        }
    }

    fun setCheckTemp(template: Template){
        AppLogger.log(TAG, "setCheckTemp: template = $template")
        // Taps and the default pick both go through here, so the pager adapter's selection follows
        // selectedItem.
        selectedItem = template
        updateAllAdaptersSelection()
    }

    override fun setRootLayout(): View {
        setIsImmersive(false)
        mBinding = FragmentCategoryBinding.inflate(layoutInflater)
        return mBinding.root
    }
}

/*
 * Shows a horizontal strip of template categories above a ViewPager2 holding one TypePageFragment
 * per category, and keeps the strip's selection in step with the visible page. Data comes from a
 * DvMainViewModel shared through the app-wide owner. Category updates rebuild both the strip list
 * and the page list. Template updates add to a local list and can open CreateActivity for the
 * first template. initView reads mBinding, which setRootLayout creates, and it builds both
 * adapters before calling observe, because the observers notify them.
 */
package com.ellerix.main.dv.fragment

import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.bean.AppLogger
import app.dv.viewmodel.DvMainViewModel
import app.ui.HorizontalSpacingDecoration
import com.ellerix.main.App
import com.ellerix.main.databinding.FragmentHomeBinding
import com.ellerix.main.dv.activity.CreateActivity
import com.ellerix.main.dv.activity.DvMainActivity
import com.ellerix.main.dv.adapter.CreateConfirmFragmentAdapter
import com.ellerix.main.dv.adapter.TemplateCategoryAdapter
import com.ellerix.main.dv.bean.Template
import com.ellerix.main.dv.bean.TemplateCategory

private const val TAG = "HomeFragment"
class HomeFragment : BaseMVVMFragment<Any>() {
    /**
     * Every use goes through a safe call, so while this is null nothing is loaded or observed.
     */
    private var vm: DvMainViewModel? = null
    private lateinit var mBinding: FragmentHomeBinding
    private val list: MutableList<Template> = mutableListOf()

    private val templateCategoryList: MutableList<TemplateCategory> = mutableListOf()

    private val fragmentList: MutableList<BaseMVVMFragment<Any>> = mutableListOf()


    /**
     * Built in initView for each new view because it reads mBinding, so it must not be touched
     * before setRootLayout has inflated the binding.
     */
    private lateinit var templateCategoryAdapter: TemplateCategoryAdapter
    /**
     * Built once per fragment instance and holding fragmentList by reference, so clearing and
     * refilling that list and then notifying is what changes the pages.
     */
    private val createConfirmFragmentAdapter: CreateConfirmFragmentAdapter by lazy {
        CreateConfirmFragmentAdapter(fragmentList, childFragmentManager, this.lifecycle)
    }

    override fun setRootLayout(): View {
        setIsImmersive(false)
        mBinding = FragmentHomeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): DvMainViewModel? {
        // The model comes from App.instance.appOwner rather than this fragment, so anything asking
        // that owner for DvMainViewModel gets the same instance; the model is kept in vm and the
        // method returns null.
        vm = ViewModelProvider(App.instance.appOwner).get(DvMainViewModel::class.java)
        return null
    }

    private fun observe() {
        vm?.templateListLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                // subtract keeps only elements of the emission that list does not already contain
                // (by equals), so repeated emissions add only new templates: with list [A, B] and
                // an emission [B, C], only C is added.
                list.addAll(it.subtract(list))
                (requireActivity() as? DvMainActivity)?.let { activity ->
                    if (activity.needToOldPhoto) {
                        // The flag is cleared before launching, so a later emission does not open
                        // CreateActivity a second time.
                        activity.needToOldPhoto = false
                        // Open the first template directly when the activity asked for it
                        val temp = list.getOrNull(0) ?: return@observe
                        val intent = Intent(requireContext(), CreateActivity::class.java)
                        intent.putExtra("temp", temp)
                        requireContext().startActivity(intent)
                    }

                }
            }


        }

        vm?.categoryListLiveData?.observe(viewLifecycleOwner) { categories ->
            categories?.let { it ->
                templateCategoryList.clear()
                // The strip and the pages are both built from mapTo, so strip item i always
                // matches page i.
                val mapTo = it.map { category ->
                    TemplateCategory(category.id, category.name)
                }
                templateCategoryList.addAll(
                    mapTo
                )
                templateCategoryAdapter.notifyDataSetChanged()

                fragmentList.clear()
                mapTo.forEach {
                    val typePageFragment = TypePageFragment()
                    // Each page is told its category through the category id, which becomes its
                    // type.
                    typePageFragment.type = it.id.toInt()
                    fragmentList.add(typePageFragment)
                }
                createConfirmFragmentAdapter.notifyDataSetChanged()
            }


        }
    }


    override fun initView() {

        mBinding.fragmentContainer.adapter = createConfirmFragmentAdapter
        // Rebuilt here for each view; see the note on the field.
        templateCategoryAdapter = TemplateCategoryAdapter(templateCategoryList, mBinding.fragmentContainer)

        vm?.loadCategories()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        mBinding.recyclerView.adapter = templateCategoryAdapter

        // Converts 5dp to pixels, truncated by toInt; at a density of 2.0 this gives a 10px gap.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics
        ).toInt()
        mBinding.recyclerView.addItemDecoration(HorizontalSpacingDecoration(padding))


        mBinding.fragmentContainer.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The old selection is read before it is overwritten so that both rows redraw:
                // moving from page 0 to page 2 rebinds items 0 and 2.
                val index = templateCategoryAdapter.selectdPosition
                AppLogger.log(
                    TAG,
                    "onPageSelected: position = $position,templateCategoryAdapter.selectdPosition = ${templateCategoryAdapter.selectdPosition}"
                )
                templateCategoryAdapter.selectdPosition = position
                templateCategoryAdapter.notifyItemChanged(index)
                templateCategoryAdapter.notifyItemChanged(position)
                mBinding.recyclerView.smoothScrollToPosition(position)
                AppLogger.log(
                    TAG,
                    "onPageSelected: position = $position,templateCategoryAdapter.selectdPosition = ${templateCategoryAdapter.selectdPosition}"
                )
            }
        })
        // Keeps one page on each side of the current one alive.
        mBinding.fragmentContainer.offscreenPageLimit = 1


        observe()

        // Retry shows the loading animation, hides the empty view and requests templates again.
        mBinding.tvTry.setOnClickListener {
            mBinding.lottieLoading.playAnimation()
            mBinding.lottieLoading.visibility = View.VISIBLE
            mBinding.llEmpty.visibility = View.GONE
            vm?.loadTemplates()
        }
        vm?.loadTemplates()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter holds the old ViewPager2, so it is detached here, and the next initView
        // builds a new one.
        mBinding.recyclerView.adapter = null
        mBinding.recyclerView.layoutManager = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The cast throws if the host is not DvMainActivity, so this fragment must live in that
        // activity.
        if (!hidden) {
            (requireActivity() as DvMainActivity).refreshTopUI()
        }

    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as DvMainActivity).refreshTopUI()
    }


}

/*
 * Shows one type's items in a two-column staggered grid and fills it from HomeViewModel's list
 * LiveData, one page at a time. initView stores type in the view model's cursor, attaches the
 * adapter and starts the observer, then requests the first page. Each emission adds only items not
 * already in list and tells the adapter which range changed. Tapping an item opens
 * TemplateDetailActivity with the whole list, and onActivityResult copies the returned like and
 * creation changes back into list. mBinding is assigned in setRootLayout, and every other view
 * step reads it.
 */
package com.ellerix.main.dv.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.WaterFallAdapter
import app.bean.AppLogger
import app.dv.viewmodel.HomeViewModel
import com.ellerix.main.databinding.FragmentTypePageBinding
import com.ellerix.main.dv.activity.TemplateDetailActivity
import com.ellerix.main.dv.bean.WaterFallBean

class TypePageFragment : BaseMVVMFragment<Any>() {

    private lateinit var mBinding: FragmentTypePageBinding
    var type: Int = 1

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so each fragment instance
     * gets its own HomeViewModel.
     */
    private val vm: HomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }
    /**
     * Backs the adapter, and its positions are the indexes used by the click handler and by
     * onActivityResult.
     */
    internal val list = ArrayList<WaterFallBean>()
    private val adapter:WaterFallAdapter by lazy {
        WaterFallAdapter(list) { index ->
            //进入详情页
            val intent = Intent(requireContext(), TemplateDetailActivity::class.java)
            intent.putExtra("index",index)
            // The full list is sent along with the tapped index.
            intent.putParcelableArrayListExtra("waterFallList",list)
            startActivityForResult(intent, requestCode)
        }
    }

    private fun setObserve(){
        vm.getWaterFallList().observe(viewLifecycleOwner){ setWaterFallData->
            if (setWaterFallData == null){
                mBinding.lottieLoading.cancelAnimation()
                mBinding.lottieLoading.isVisible = false
                mBinding.llEmpty.isVisible = true
                mBinding.refreshLayout.isVisible = false
                return@observe
            }
            if (setWaterFallData.isEmpty()){
                mBinding.lottieLoading.cancelAnimation()
                mBinding.lottieLoading.isVisible = false
                return@observe
            }
            // subtract removes items already in list by equality, so if 20 items arrive and all 20
            // are already shown, set is empty and nothing is added.
            val set = setWaterFallData.subtract(list)
            if (mBinding.refreshLayout.isRefreshing){
                mBinding.refreshLayout.finishRefresh()
            }
            var useSize = set.size
            val oldSize = list.size
            list.addAll(set)
            AppLogger.d(TAG,"list =${list.toString()}")
            if (set.isEmpty()){
                AppLogger.d(TAG,"set = $set")
                if (list.isNotEmpty()){
                    // With nothing new, the last item is notified with payload -1 and load-more is
                    // turned off.
                    adapter.notifyItemRangeChanged(list.lastIndex, 1, -1)
                }
                mBinding.refreshLayout.setEnableLoadMore(false)
                mBinding.lottieLoading.cancelAnimation()
                mBinding.lottieLoading.isVisible = false
                return@observe
            }
            // Fewer new items than pageSize is treated as the last page. useSize grows by one, so
            // with oldSize 20 and 7 new items the notified range covers positions 20 to 27.
            if (set.size < HomeViewModel.pageSize){
                useSize++
                mBinding.refreshLayout.setEnableLoadMore(false)
            }
            if (list.isNotEmpty()){
                adapter.notifyItemRangeChanged(oldSize, useSize, -1)
            }
            mBinding.lottieLoading.cancelAnimation()
            mBinding.lottieLoading.isVisible = false
        }
    }

    override fun initView() {
        AppLogger.d(TAG,"type = $type,vm type = ${vm.cursor.get()}")
        // The cursor is set before the getWaterFallResources call below.
        vm.cursor.set(type)
        mBinding.recycleView.adapter = adapter
        mBinding.recycleView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        setObserve()
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setOnRefreshListener {
            vm.getWaterFallResources()
        }
        mBinding.recycleView.itemAnimator = null
        // Retry puts back the loading state that a null emission hid, then fetches again.
        mBinding.tvTry.setOnClickListener {
            mBinding.lottieLoading.playAnimation()
            mBinding.lottieLoading.isVisible = true
            mBinding.llEmpty.isVisible = false
            mBinding.refreshLayout.isVisible = true
            vm.getWaterFallResources()
        }
        vm.getWaterFallResources()
        mBinding.lottieLoading.playAnimation()
    }

    companion object {

        private const val TAG: String = "TypePageFragment"
        const val requestCode = 1234
    }

    override fun onResume() {
        super.onResume()
        AppLogger.d(TAG,"onResume")
    }

    override fun setRootLayout(): View {
        setIsImmersive(false)
        mBinding = FragmentTypePageBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel?  = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(typeKey,type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // type is read before super.onCreate. getInt returns 0 if the key is absent.
            type = it.getInt(typeKey)
        }
        super.onCreate(savedInstanceState)
    }

    private val typeKey = "typeKey"

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter and layout manager outlive the view, so they are detached from the destroyed
        // RecyclerView.
        mBinding.recycleView.adapter = null
        mBinding.recycleView.layoutManager = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val likes = data?.getSerializableExtra("likes")
        // 是否点赞
        val likesSet = if (likes is Set<*>) (likes as Set<Pair<Int, Int>>) else null
        //资源is nullable if doesn't exist
        likesSet ?: return
        AppLogger.d(TAG,"requestCode = $requestCode,resultCode = $resultCode,data = $likesSet")
        for (model in likesSet){
            val itemPosition = model.first
            // A position outside list ends the whole method, so the remaining likes and all
            // creates are not applied.
            val item = list.getOrNull(itemPosition) ?:return
            val old = item.thumbs_up_status
            val ifLiked = model.second
            if (old != null && old == ifLiked){
                continue
            }
            item.thumbs_up_status = model.second
            AppLogger.d(TAG,"WaterFallAdapter ${list.getOrNull(itemPosition).hashCode()} ${list.getOrNull(itemPosition)?.thumbs_up_status}")
            // A previous status of 0 adds one to the count, and any other status subtracts one.
            // For example, old 0, new 1 and thumbs_up 5 gives 6.
            if (old != null && old == 0){
                item.thumbs_up = item.thumbs_up!! + 1
            }else{
                item.thumbs_up = item.thumbs_up!! - 1
            }
            adapter.notifyItemChanged(itemPosition, -1)
        }
        val creates = data?.getSerializableExtra("creates")
        val createsSet = if (creates is Set<*>) (creates as Set<Pair<Int, Int>>) else null
        //资源is nullable if doesn't exist
        createsSet ?: return
        for (model in createsSet){
            val itemPosition = model.first
            // Here an unknown position only skips that pair.
            val item = list.getOrNull(itemPosition) ?:continue
            // The returned count replaces the old one.
            item.creations = model.second
            adapter.notifyItemChanged(itemPosition, -1)
        }
    }

}

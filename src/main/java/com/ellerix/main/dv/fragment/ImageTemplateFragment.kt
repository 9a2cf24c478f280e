/*
 * Shows image templates of one type in a two-column staggered grid, fed by CreatePhotoViewModel's
 * imageTemplates LiveData. initView registers the result launcher, writes the fragment's type into
 * the view model, wires the list and retry button, and asks for the first page. The observer
 * appends only templates not already in the shared list and tells the adapter which positions
 * changed. Tapping a template opens ImageTemplateDetailActivity through the launcher, and a
 * returned "material" is handed to DvMainActivity. The type survives recreation through the
 * saved-state bundle.
 */
package com.ellerix.main.dv.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.bean.AppLogger
import app.dv.viewmodel.CreatePhotoViewModel
import com.ellerix.main.databinding.FragmentTypePageBinding
import com.ellerix.main.dv.activity.DvMainActivity
import com.ellerix.main.dv.activity.ImageTemplateDetailActivity
import com.ellerix.main.dv.adapter.ImageTemplateWaterFallAdapter
import com.ellerix.main.dv.bean.ImageTemplateBean

class ImageTemplateFragment : BaseMVVMFragment<Any>() {
    companion object {
        private const val TAG = "ImageTemplateFragment"
        const val requestCode = 1234
    }
    private  lateinit var mBinding: FragmentTypePageBinding
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    var type: Int = 1

    private val vm by lazy {
        ViewModelProvider(this)[CreatePhotoViewModel::class.java]
    }


    override fun initViewModel(): ViewModel? {
        return null
    }

    val list = ArrayList<ImageTemplateBean>()

    /**
     * The adapter and the click callback share the fragment's own list, so items appended by the
     * observer become visible to both; activityResultLauncher must be assigned in initView before
     * any click arrives.
     */
    private val adapter: ImageTemplateWaterFallAdapter by lazy {
        ImageTemplateWaterFallAdapter(list) { positon ->
            ImageTemplateDetailActivity.actionStart(positon,activityResultLauncher,requireContext(), list)
        }
    }
    private val typeKey = "typeKey"
    override fun initView() {
        AppLogger.log(TAG, "type = $type,vm type = ${vm.typeState.get()}")
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                val material =
                    data?.getParcelableExtra<ImageTemplateBean?>("material")
                AppLogger.log("ImageTemplateFragment","material=$material")
                // The text-to-image tab takes it up when it resumes.
                (activity as? DvMainActivity)?.imageTemplateBean = material
            }
        }
        // This runs before the first getImageTemplate call below, so that request is made with
        // this fragment's type.
        vm.typeState.set(type)


        mBinding.recycleView.adapter = adapter
        mBinding.recycleView.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)

        setObserve()
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setOnRefreshListener {
            vm.getImageTemplate()
        }
        mBinding.recycleView.itemAnimator = null

        // Retry hides the empty view and brings back the list and loading animation before asking
        // again.
        mBinding.tvTry.setOnClickListener {
            mBinding.lottieLoading.playAnimation()
            mBinding.lottieLoading.visibility = View.VISIBLE
            mBinding.llEmpty.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE

            vm.getImageTemplate()
        }
        vm.getImageTemplate()
        mBinding.lottieLoading.playAnimation()
    }



    private fun setObserve() {
            vm.imageTemplates.observe(this) {
                // A null value leads to the empty view with its retry button, while an empty list
                // only stops the loading animation and leaves the shown items as they are.
                if (it == null) {
                    mBinding.lottieLoading.cancelAnimation()
                    mBinding.lottieLoading.visibility = View.GONE
                    mBinding.llEmpty.visibility = View.VISIBLE
                    mBinding.refreshLayout.visibility = View.GONE
                    return@observe
                }else if(it.isEmpty()){
                    mBinding.lottieLoading.cancelAnimation()
                    mBinding.lottieLoading.visibility = View.GONE
                    return@observe
                }else {
                    // Only items not equal to ones already held are added, e.g. a page of 10 where
                    // 4 are already in a list of 10 gives a set of 6, start 10 and a list of 16.
                    val set = it.subtract(list)
                    if (mBinding.refreshLayout.isRefreshing) {
                        mBinding.refreshLayout.finishRefresh()
                    }

                    var changedLastIndex = set.size
                    val start = list.size
                    list.addAll(set)
                    AppLogger.log("ImageTemplateFragment", "list =${list.toString()}")
                    // With nothing new, only the last position is refreshed and loading more is
                    // turned off.
                    if (set.isEmpty()) {
                        AppLogger.log("ImageTemplateFragment", "set = $set")
                        if (list.isNotEmpty())
                        adapter.notifyItemRangeChanged(list.lastIndex, 1, -1)
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        // A short page means the last one: no more loading
                        if (set.size < CreatePhotoViewModel.pageSize) {
                            // The count passed to the adapter grows by one to cover one position
                            // past the new items, e.g. start 10 with 6 new gives
                            // notifyItemRangeChanged(10, 7, -1), positions 10 to 16.
                            changedLastIndex += 1
                            mBinding.refreshLayout.setEnableLoadMore(false)
                        }
                        if (list.isNotEmpty())
                        adapter.notifyItemRangeChanged(start, changedLastIndex, -1)
                       mBinding.lottieLoading.cancelAnimation()
                        mBinding.lottieLoading.visibility = View.GONE
                        return@observe
                    }
                }
            }
    }


    /**
     * mBinding is assigned only here, and initView and the observer rely on it being set.
     */
    override fun setRootLayout(): View {
        isImmersive = false
        mBinding = FragmentTypePageBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the type written by onSaveInstanceState; on first creation, type keeps whatever
        // was set on the instance, or 1.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt(typeKey)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        AppLogger.log(TAG,"onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(typeKey,type)
    }

}

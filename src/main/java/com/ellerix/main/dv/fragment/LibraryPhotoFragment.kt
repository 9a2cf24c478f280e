/*
 * Shows the user's image jobs in a two-column staggered grid, fed by a view model shared at app
 * level, with pull-to-refresh, paging and delete-after-confirmation. The fragment owns a mutable
 * list that the adapter reads directly; each emission of the view model's image job data replaces
 * that list and redraws the grid. Deleting stores the tapped position, shows a confirmation dialog
 * and, on confirm, asks the view model to delete that item. A job obtained from the view model in
 * initView is cancelled in onDestroy.
 */
package com.ellerix.main.dv.fragment

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ellerix.main.App
import com.ellerix.main.databinding.FragmentLibraryPhotoBinding
import com.ellerix.main.dv.activity.CreatePhotoResultActivity
import com.ellerix.main.dv.adapter.LibraryImageAdapter
import com.ellerix.main.dv.dialog.CreateFailTipDialog
import com.ellerix.main.model.ImageJobInfo
import com.ellerix.main.model.UserManager
import app.ui.NoteDialog
import kotlinx.coroutines.Job
import app.bean.AppLogger
import app.util5.NetworkState
import com.ellerix.main.R
import app.dv.viewmodel.DvMainViewModel

class LibraryPhotoFragment : BaseMVVMFragment<Any>() {
    private var autoGetJob: Job? = null
    /**
     * Scoped to App.instance.appOwner rather than this fragment, so its data survives this
     * fragment and is shared with other users of that owner.
     */
    internal val vm by lazy {
        ViewModelProvider(App.instance.appOwner).get(DvMainViewModel::class.java)
    }
    internal val list = mutableListOf<ImageJobInfo>()
    /**
     * The adapter holds this same list instance, so the list is changed in place with clear and
     * addAll; reassigning it would leave the grid showing stale items.
     */
    private val adapter by lazy { LibraryImageAdapter(requireContext(), list, { internalDelete(it) }, { openFailTipDialog(it) }) }

    /**
     * Only items with status 1 open the result screen; taps on items with any other status do
     * nothing here.
     */
    private fun openFailTipDialog(position: Int) {
        list.getOrNull(position)?.let {
            if (it.status == 1) {
                CreatePhotoResultActivity.fromPhotoLibrary(requireContext(), it)
            }
        }
    }

    /**
     * The position is kept in a field because the dialog listener is built once, lazily, and reads
     * it only when Yes is clicked.
     */
    internal fun internalDelete(position: Int) {
        this.position = position
        deleteDialog.setMessage(getString(R.string.are_you_sure_want_to_delete_the_image))
        deleteDialog.show()
    }

    /**
     * -1 means no item has been chosen yet, and clickYes then deletes nothing.
     */
    internal var position = -1
    private val deleteDialog by lazy {
        NoteDialog(requireContext(), object : NoteDialog.NoteListener {
            override fun clickCancel() {
            }

            override fun clickYes() {
                // The loading indicator is hidden only when imageJobLiveData emits again, in
                // setObserve.
                showLoading()
                if (position != -1) {
                    // getOrNull skips the delete if the list shrank while the dialog was open.
                    list.getOrNull(position)?.let {
                        vm.deleteImage(it)
                    }
                }
            }
        })
    }
    private val createFailTipDialog by lazy { CreateFailTipDialog(requireContext()) }

    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun setRootLayout(): View {
        isImmersive = false
        mBinding = FragmentLibraryPhotoBinding.inflate(layoutInflater)
        return mBinding.root
    }


    override fun initView() {
        // Kept so onDestroy can cancel it.
        autoGetJob = vm.getAutoPhotoJob()
        setObserve()
        mBinding.recycleView.adapter = adapter
        mBinding.recycleView.layoutManager = StaggeredGridLayoutManager(2,RecyclerView.VERTICAL)

        mBinding.refreshLayout.setOnRefreshListener {
            if (UserManager.isLogin()) {
                vm.loadPage(1)
            } else {
                // No load is started when logged out, so the refresh indicator is stopped here or
                // it would spin forever.
                mBinding.refreshLayout.finishRefresh()
            }
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            vm.loadNextPage()
        }
    }

    private fun setObserve() {
        val data = vm.imageJobLiveData
        data.observe(viewLifecycleOwner) {
            hideLoading()
            // A null emission only clears the loading indicator and leaves the list unchanged.
            if (it == null) return@observe
            AppLogger.log(TAG, "vm.imageHasNextFlag.get() = ${vm.imageHasNextFlag.get()}")
            if (vm.imageHasNextFlag.get()) {
                mBinding.refreshLayout.setEnableLoadMore(true)
            } else {
                mBinding.refreshLayout.setEnableLoadMore(false)
            }
            // Ends whichever of load-more or refresh started the request.
            if (mBinding.refreshLayout.isLoading) {
                mBinding.refreshLayout.finishLoadMore()
            }
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
            }
            list.clear()
            list.addAll(it)
            AppLogger.log(TAG, "list = $list")
            adapter.notifyDataSetChanged()
            if (list.isEmpty()) {
                mBinding.llEmpty.visibility = View.VISIBLE
            } else {
                mBinding.llEmpty.visibility = View.GONE
            }
        }
    }

    private lateinit var mBinding: FragmentLibraryPhotoBinding

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.log(TAG, "photo library fragment被销毁")
        autoGetJob?.cancel()
        autoGetJob = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so it is detached here to stop it holding the
        // destroyed view.
        mBinding.recycleView.adapter = null
        mBinding.recycleView.layoutManager = null
    }

    override fun onResume() {
        super.onResume()
        // Offline with nothing loaded shows only the empty view; online, or with items already
        // loaded, shows the list.
        if (!NetworkState.isConnected() && list.isEmpty()) {
            mBinding.llEmpty.visibility = View.VISIBLE
            mBinding.refreshLayout.visibility = View.GONE
        } else {
            mBinding.llEmpty.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE
        }
        // Loads the first page only when nothing is shown yet, so returning to a filled screen
        // does not reload it.
        if (NetworkState.isConnected() && list.isEmpty()) {
            if (UserManager.isLogin()) {
                vm.loadPage(1)
            } else {
                mBinding.llEmpty.visibility = View.VISIBLE
                mBinding.refreshLayout.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val TAG = "LibraryPhotoFragment"
    }
}

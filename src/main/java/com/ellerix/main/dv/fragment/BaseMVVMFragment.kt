/*
 * Base fragment that builds its view through abstract hooks and manages loading, network-error and
 * confirm dialogs. It also toggles fitsSystemWindows on its layout as it is shown, hidden or
 * destroyed. onCreateView calls setRootLayout, then initViewModel, then initView, so initView can
 * use both the inflated views and mViewModel. onResume and onHiddenChanged route visibility into
 * onShowFragment and onDismissFragment, and onShowFragment applies the immersive layout when
 * isImmersive is set.
 */
package com.ellerix.main.dv.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.base.FitSystemWindowsActivity
import com.ellerix.main.R
import app.ui.ConfirmDialog
import app.ui.NetErrorDialog
import app.util5.NetworkState
import com.kelin.photoselector.utils.DialogUtils

abstract class BaseMVVMFragment<T> : Fragment() {
    var mViewModel: ViewModel? = null
    /**
     * Built lazily from requireContext(), so the first show or hide must happen while the fragment
     * is attached.
     */
    private val mLoadingDialog by lazy {
        DialogUtils.BuilderLoading(requireContext())
    }
    private val dialogNet by lazy {
        NetErrorDialog(requireContext())
    }
    var isImmersive = true

    fun setIsImmersive(immersive: Boolean) {
        isImmersive = immersive
    }


    abstract fun setRootLayout(): View
    abstract fun initViewModel(): ViewModel?
    abstract fun initView()


    /**
     * 查找最顶部view ,当存在对应id的 toolbar时，其父布局应该独占状态栏
     */
    private fun getToolbar(root: ViewGroup): View? {
        //遍历子元素
        var toolbar: View? = null
        // Depth-first search: it returns the ViewGroup whose direct child is a Toolbar or has id
        // R.id.toolbar, not that child, and null when none is found.
        for (i in 0 until root.childCount) {
            val childAt = root.getChildAt(i)
            if (childAt is ViewGroup) {
                //android toolbar判定
                if (childAt.id == R.id.toolbar || childAt is Toolbar) {
                    toolbar = root
                } else {
                    toolbar = getToolbar(childAt)
                }
            } else {
                // A leaf view resets the result, so the loop moves on to the next sibling.
                toolbar = null
            }
            if (toolbar != null) {
                return toolbar
            }
        }
        return null
    }


    open fun CheckConnect(): Boolean {
        val cm =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        // Returns true when there is no active network, which makes the loading methods return
        // early without showing anything.
        return networkInfo == null
    }


    fun checkNetWorkAndShow() {
        if (!NetworkState.isConnected()) {
            dialogNet.show()
        }
    }

    /**
     * 获取状态栏高度
     */
    open fun getStatusBarHeight(): Int {
        var statusBarHeight = 0
        // Looks up the platform status bar dimension by name; if the id is not found, the height
        // stays 0.
        val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = this.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    open fun hideLoading() {
        if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss()
    }



    fun immersiveStatusBar(view: View?, isImmersive: Boolean) {
        try {
            if (view is ViewGroup) {
                view.apply {

                    val apply = getToolbar(this)
                    if (apply == null) {
                        // With no toolbar, the whole root takes or releases the status bar inset.
                        this.fitsSystemWindows = isImmersive
                    } else {
                        //如果当前fragment是沉浸的，则确保子布局及子子布局不是沉浸的
                        this.fitsSystemWindows = !isImmersive
                        // With a toolbar, only its parent gets the inset, and the root gets the
                        // opposite value so the inset is not applied twice.
                        apply.fitsSystemWindows = isImmersive
                    }

                    // The host activity's own inset handling is turned off whenever this runs,
                    // including the reset from onDestroyView.
                    if (requireActivity() is FitSystemWindowsActivity<*>) {

                        (requireActivity() as FitSystemWindowsActivity<*>).setFitSystemWindows(false)
                    }
                }
            }

        } catch (e: ClassCastException) {
            e.printStackTrace()
        }

    }

    inline fun <reified VB : ViewBinding> Fragment.inflate(): Lazy<VB> =
        lazy {
            inflateBinding(layoutInflater)
        }

    inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater): VB {
        // Reflection finds the generated static inflate(LayoutInflater), so it is invoked with a
        // null receiver; reified VB is what makes VB::class available here.
        val mtd = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        return mtd.invoke(null, layoutInflater) as VB
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val setRootLayout = setRootLayout()
        mViewModel = initViewModel()
        initView()
        return setRootLayout
    }

    override fun onDestroyView() {
        if (isImmersive)
            // Runs before super so that view is still non-null and the inset flags can be
            // reverted.
            immersiveStatusBar(view, false)
        super.onDestroyView()
    }

    open fun onDismissFragment() {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onShowFragment()

        }else{
            onDismissFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment also resumes, so this check keeps onShowFragment to fragments that are
        // actually visible.
        if (!isHidden) {
            onShowFragment()

        }
    }

    open fun onShowFragment() {
        if (isImmersive)
            immersiveStatusBar(view, true)
    }

    fun showCanNotCancelLoading() {
        if (CheckConnect()) {
            return
        }

        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show()
        }
    }

    open fun showDialog(ex: String): ConfirmDialog = showDialog(ex, null)


    open fun showLoading() {
        // Any exception from showing the dialog, such as a detached fragment, is swallowed here,
        // unlike in showCanNotCancelLoading.
        try {
            if (CheckConnect()) {
                return
            }

            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show()
            }

        } catch (e: Exception) {
        }
    }

    open fun showDialog(ex: String, listener: ConfirmDialog.ConfirmListener?): ConfirmDialog {
        val dialog = ConfirmDialog(requireContext());
        dialog.setListener(object : ConfirmDialog.ConfirmListener {
            override fun cancel() {
                listener?.cancel()
            }

            override fun ok() {
                // OK dismisses the dialog before forwarding to the listener, while cancel is only
                // forwarded.
                dialog.dismiss()
                listener?.ok()
            }

        })
        dialog.show()
        dialog.setMessage(ex)
        return dialog
    }

}

/*
 * Shows a two-tab library screen: a pager holding a video page and a photo page, linked to a tab
 * layout, with a scrolling marquee of tip text above them. Each child page comes from the child
 * fragment manager if it is already registered under its class name as tag, otherwise from a
 * per-instance cache. When the fragment becomes visible, it refreshes the host activity's top bar
 * and picks a tab from the activity's openPhotoLibrary flag, at most once per second. The marquee
 * starts on resume and stops on pause and destroy.
 */
package com.ellerix.main.dv.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.App
import com.ellerix.main.databinding.FragmentLibraryBinding
import com.ellerix.main.dv.activity.DvMainActivity
import com.ellerix.main.dv.adapter.CreateConfirmFragmentAdapter
import app.bean.AppLogger
import app.dv.viewmodel.DvMainViewModel
import com.ellerix.main.R
import app.util2.CollectionUtils
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import app.util.StringUtils

class LibraryFragment : BaseMVVMFragment<Any>() {

    private var cacheLibraryPhotoFragment: LibraryPhotoFragment? = null

    private var cacheLibraryVideoFragment: LibraryVideoFragment? = null

    var lastJump = 0L

    private lateinit var mBinding: FragmentLibraryBinding
    private lateinit var vm: DvMainViewModel

    /**
     * Prefers a fragment already registered under the class-name tag, then the cached one, and
     * creates and caches a new instance only when both are missing, so repeated calls return the
     * same object until onDestroy clears the cache.
     */
    private fun getLibraryPhotoFragment(): LibraryPhotoFragment {
        AppLogger.log(TAG, "LibraryFragment.javaClass.name = ${LibraryPhotoFragment::class.java.name}")
        val existingFragment = childFragmentManager.findFragmentByTag(LibraryPhotoFragment::class.java.name) as? LibraryPhotoFragment
        AppLogger.log(TAG, "existingFragment = $existingFragment")
        return existingFragment ?: run {
            AppLogger.log(TAG, "cacheLibraryFragment =${cacheLibraryPhotoFragment}")
            cacheLibraryPhotoFragment ?: LibraryPhotoFragment().also { cacheLibraryPhotoFragment = it }
        }
    }

    /**
     * Uses the same lookup order as the photo getter, applied to the video page.
     */
    private fun getLibraryVideoFragment(): LibraryVideoFragment {
        AppLogger.log(TAG, "LibraryFragment.javaClass.name = ${LibraryVideoFragment::class.java.name}")
        val existingFragment = childFragmentManager.findFragmentByTag(LibraryVideoFragment::class.java.name) as? LibraryVideoFragment
        AppLogger.log(TAG, "existingFragment = $existingFragment")
        return existingFragment ?: run {
            AppLogger.log(TAG, "cacheLibraryFragment =${cacheLibraryVideoFragment}")
            cacheLibraryVideoFragment ?: LibraryVideoFragment().also { cacheLibraryVideoFragment = it }
        }
    }

    /**
     * Splits the tip string on ", " to make the marquee items; if anything throws, the trace is
     * printed and the marquee keeps whatever items it had before.
     */
    private fun setMarque() {
        try {
            val text = getString(R.string.downloadVideoTip)
            val split = StringUtils.split(text, arrayOf(", "))
            mBinding.marquee1.setDatas(
                split
            )
            mBinding.marquee1.startScroll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setRootLayout(): View {
        isImmersive = false
        mBinding = FragmentLibraryBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        AppLogger.log(TAG, "initView: LibraryFragment被创建")
        setMarque()
        mBinding.fragmentContainer.apply {
            val fragments =
                CollectionUtils.asList(getLibraryVideoFragment(), getLibraryPhotoFragment())
            adapter =
                CreateConfirmFragmentAdapter(
                    fragments,
                    childFragmentManager,
                    lifecycle
                )
            // Links the tab layout and the pager through the delegate.
            mBinding.dslTab.setupViewPager(ViewPager2Delegate(mBinding.fragmentContainer, mBinding.dslTab))
        }
    }

    companion object {
        private const val TAG = "LibraryFragment"
    }

    override fun initViewModel(): DvMainViewModel {
        // Scopes the ViewModel to the application-wide owner, so it outlives this fragment and is
        // shared with anything else that uses that owner.
        vm = ViewModelProvider(App.instance.appOwner)[DvMainViewModel::class.java]
        return vm
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.log(TAG, "libraray fragment被销毁")
        mBinding.marquee1.stopScroll()
        cacheLibraryPhotoFragment = null
        cacheLibraryVideoFragment = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
      super.onHiddenChanged(hidden)
        AppLogger.log(TAG, "onHiddenChanged hidden =$hidden")
        if (!hidden) {
            val activity = requireActivity() as DvMainActivity
            activity.refreshTopUI()
            AppLogger.log(TAG, "openPhotoLibrary = ${activity.openPhotoLibrary}")
            // Ignore tab switches within a second of the previous one
            if (System.currentTimeMillis() - lastJump < 1000) {
                return
            }
            // If the flag is true, the photo tab opens and the flag is reset, so the next show
            // falls back to video. If the one-second guard returned early, the flag is left set
            // for the next show.
            if (activity.openPhotoLibrary) {
                mBinding.dslTab.setCurrentItem(1)
                activity.openPhotoLibrary = false
            } else {
                mBinding.dslTab.setCurrentItem(0)
            }
            // The timestamp is updated only after a switch. For example, after a jump at 4500 ms,
            // a show at 5000 ms returns early and lastJump stays at 4500.
            lastJump = System.currentTimeMillis()

        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.marquee1.stopScroll()
    }

    override fun onResume() {
        super.onResume()
        // Throws if the fragment is not attached or the host is not a DvMainActivity.
        val activity = requireActivity() as DvMainActivity
        activity.refreshTopUI()
        mBinding.marquee1.startScroll()
    }
}

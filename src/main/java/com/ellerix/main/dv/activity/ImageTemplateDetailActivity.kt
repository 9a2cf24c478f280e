/*
 * Shows the image templates passed in by the caller as a swipeable pager that opens at a chosen
 * page, and lets the user download, report or pick the image on the current page. actionStart puts
 * the list and start index into an Intent, and initView reads them back out. Downloads first pass
 * a storage permission check and then go to the view model. The loading indicator is hidden when
 * the view model's downloads flow emits. Picking an image returns it to the caller as RESULT_OK
 * and closes the screen.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ellerix.main.R
import app.util5.PermissionUtils
import app.util5.StatisticsUtil
import app.dv.viewmodel.MaterialDetailsViewModel
import com.ellerix.main.databinding.ActivityMaterialDetailsBinding
import com.ellerix.main.dv.adapter.ImageMaterialFragmentAdapter
import com.ellerix.main.dv.bean.ImageTemplateBean
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.dialog.R18ReportDialog
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import kotlinx.coroutines.launch

class ImageTemplateDetailActivity : BasicActivity<ActivityMaterialDetailsBinding>() {

    companion object {
        private const val TAG = "ImageTemplateDeatilActivity"
        /**
         * The launcher's callback receives the result set in initView. The "materialList" and
         * "position" keys must match the ones read in initView.
         */
        fun actionStart(
            position: Int,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            context: Context,
            imageTemplateBeanList: List<ImageTemplateBean>
        ) {
            val intent = Intent(context, ImageTemplateDetailActivity::class.java)
            // The list is copied into an ArrayList because putParcelableArrayListExtra only takes
            // that type.
            intent.putParcelableArrayListExtra("materialList", ArrayList(imageTemplateBeanList))
            intent.putExtra("position", position)
            activityResultLauncher.launch(intent)
        }
    }

    var info: Jobs.JobInfo? = null

    /**
     * The callback logs a report event with the current info's video, or an empty string when info
     * is null.
     */
    private val reportDialog by lazy { R18ReportDialog(this@ImageTemplateDetailActivity,) {
        StatisticsUtil.trackEvent(this@ImageTemplateDetailActivity, "Report_Video", mapOf("Report_Video" to (info?.video ?: "")))
    } }

    private val vm by lazy {
        ViewModelProvider(this)[MaterialDetailsViewModel::class.java]
    }

    /**
     * When permission is missing, this only sends the request and execute does not run, so the
     * user has to tap again after granting it.
     */
    private fun checkPermission(execute: () -> Unit = {}) {
        if (!PermissionUtils.hasStoragePermission(this)) {
            PermissionUtils.requestStoragePermission(this)
        } else {
            execute()
        }
    }

    private fun setObserve() {
        lifecycleScope.launch {
            // Collection runs only while the screen is at least STARTED and restarts each time it
            // returns there.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.downloads.collect {
                    // Every emission hides the loading indicator, but only Success and Failure
                    // show a toast.
                    hideLoading()
                    if (it is MaterialDetailsViewModel.DownloadState.Success) {
                        toast(getString(R.string.downloadSuccess))
                    } else if (it is MaterialDetailsViewModel.DownloadState.Failure) {
                        toast(getString(R.string.downloadFailure))
                    }
                }
            }
        }
    }


    override fun initView() {
        setTranslucentStatus()
        setObserve()
        binding.ivBack.setOnClickListener { finish() }
        // The screen needs the list that actionStart puts into the Intent.
        val imageTemplateBeanLists = intent.getParcelableArrayListExtra<ImageTemplateBean>("materialList") as List<ImageTemplateBean>
        binding.viewpager.adapter = ImageMaterialFragmentAdapter(this, imageTemplateBeanLists)
        // With no position extra the pager opens on page 0, and passing false skips the scroll
        // animation.
        binding.viewpager.setCurrentItem(intent.getIntExtra("position", 0), false)
        // One-time guide overlay for this screen
        NewbieGuide.with(this).setLabel("image_guide_6").setShowCounts(1).alwaysShow(false).addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.image_guide, R.id.guideAnchor).setEverywhereCancelable(false)).show()

        binding.download.setOnClickListener {
            checkPermission {
                // The item is read at click time, so the download uses whichever page is showing
                // then.
                val currentUrl = imageTemplateBeanLists.get(binding.viewpager.currentItem).image
                val currentName = imageTemplateBeanLists.get(binding.viewpager.currentItem).name
                showLoading()
                vm.download(currentUrl, currentName)
            }
        }
        binding.tips.setOnClickListener {
            reportDialog.show()
        }
        binding.createSameImage.setOnClickListener {
            val intent = Intent()
            // The selected bean goes back under "material" to the launcher that started this
            // screen.
            intent.putExtra("material",imageTemplateBeanLists.get(binding.viewpager.currentItem))
            setResult(RESULT_OK,intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        reportDialog.dismiss()
    }

    override fun getViewBinding(): ActivityMaterialDetailsBinding {
        return ActivityMaterialDetailsBinding.inflate(layoutInflater)
    }
}

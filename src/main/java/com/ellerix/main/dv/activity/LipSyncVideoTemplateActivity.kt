/*
 * Shows lip-sync video templates in a two-column grid with pull-to-refresh and load-more turned
 * off. openConfig passes a PageConfigBean and feature id through intent extras, and initView reads
 * them back and passes them on when the upload button opens UploadRecordActivity. initView asks
 * LipSyncTemplateViewModel for templates and registers an observer. The observer merges each
 * emission into the videos list, which the adapter also holds, and notifies only the appended
 * range.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ellerix.main.databinding.ActivityLipSyncVideoTemplateBinding
import com.ellerix.main.dv.adapter.LipSyncTemplateAdapter
import com.ellerix.main.dv.bean.LipSyncTemplate
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.viewmodel.LipSyncTemplateViewModel
import com.ellerix.main.R
import app.ui.GridDividerDecoration

class LipSyncVideoTemplateActivity : BasicActivity<ActivityLipSyncVideoTemplateBinding>() {
    companion object {
        const val TAG = "LipSyncVideoTemplateActivity"
        const val pageConfigKey = "pageConfigKey"
        const val featureIdKey = "featureIdKey"

        /**
         * The extra keys must match the ones initView reads. Otherwise the defaults of 0 and an
         * empty PageConfigBean are used.
         */
        fun openConfig(context: Context, pageConfigBean: PageConfigBean, featureId: Int) {
            val intent = Intent(context, LipSyncVideoTemplateActivity::class.java)
            intent.putExtra(pageConfigKey, pageConfigBean)
            intent.putExtra(featureIdKey, featureId)
            context.startActivity(intent)
        }
    }

    var featureId = 0

    private val vm by lazy { ViewModelProvider(this).get(LipSyncTemplateViewModel::class.java) }

    private val videos = mutableListOf<LipSyncTemplate>()

    var type = 1
    var pageConfigBean = PageConfigBean()

    override fun initView() {

        featureId = intent.getIntExtra(featureIdKey, 0)

        val config = intent.getParcelableExtra<PageConfigBean>(pageConfigKey) ?: PageConfigBean()
        pageConfigBean = config
        with(binding) {

            ivUpload.setOnClickListener {
                UploadRecordActivity.openUploadAudio(this@LipSyncVideoTemplateActivity, config,
                    featureId
                )
            }
        }

        setTranslucentStatus()

        // Requesting before observing is fine, because LiveData delivers its latest value to an
        // observer once it becomes active.
        vm.getSlipTemplates()

        setObserve()

        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableAutoLoadMore(false)

        binding.rvVideo.layoutManager = GridLayoutManager(this, 2)
        // The adapter keeps a reference to videos. Any change to that list therefore needs a
        // matching notify call, as the observer does.
        val adapter = LipSyncTemplateAdapter(videos, pageConfigBean)

        binding.rvVideo.adapter = adapter

        getBinding().rvVideo.addItemDecoration(
            GridDividerDecoration(
                resources.getDimensionPixelOffset(
                    R.dimen.gridSpace
                )
            )
        )
    }

    private fun setObserve() {
        val templatesLive = vm.templates
        templatesLive.observe(this, Observer {
            // The union drops duplicates by equality. With videos [A, B] and an emission [B, C],
            // set is {B, C, A}, added is [C] and size is 2, so notifyItemRangeInserted(2, 1) runs.
            val set = it.union(videos)
            // This is captured before addAll, because it is the start index of the inserted range.
            val size = videos.size
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            // An emission that is empty while videos is also empty adds nothing, so the observer
            // returns early.
            if (set.isEmpty()) {
                getMBinding().refreshLayout.setEnableLoadMore(false)
                return@Observer
            }
            // Fewer than 8 distinct templates in total also keeps load-more off.
            if (set.size < 8) {
                getMBinding().refreshLayout.setEnableLoadMore(false)
            }

            AppLogger.d(TAG, "setObserve: set = $set")
            val added = set.filterNot { it in videos }
            videos.addAll(added)
            binding.rvVideo.adapter?.notifyItemRangeInserted(size, added.size)
        })
    }

    override fun getViewBinding(): ActivityLipSyncVideoTemplateBinding =
        ActivityLipSyncVideoTemplateBinding.inflate(layoutInflater)
}

/*
 * Shows a two-column grid of face video templates of one type and loads them through
 * FaceTemplateViewModel. The companion builders start the screen with a type and a feature id, and
 * initView reads both from the intent, requests templates and registers the observer. Each result
 * is merged into the videos list that is handed to the adapter, and only templates not already in
 * it are inserted. Pull-to-refresh repeats the same request.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ellerix.main.R
import app.util5.StatisticsUtil
import app.viewmodel.FaceTemplateViewModel
import app.bean.AppLogger
import app.ui.GridDividerDecoration
import com.ellerix.main.databinding.ActivityFaceVideoTemplateBinding
import com.ellerix.main.dv.adapter.FaceTemplateAdapter
import com.ellerix.main.dv.bean.FaceTemplate

class FaceVideoTemplateActivity : BasicActivity<ActivityFaceVideoTemplateBinding>() {
    private val vm: FaceTemplateViewModel by lazy {
        ViewModelProvider(this)[FaceTemplateViewModel::class.java]
    }

    private val videos: MutableList<FaceTemplate> = mutableListOf()

    /**
     * Read from the intent in initView; it must be set before faceAdapter is first touched,
     * because the adapter captures it then.
     */
    var type = defaultType
    var featureId: Int = 0

    companion object {
        const val defaultType = 1
        const val halloween = 2
        const val TAG = "FaceVideoTemplateActivity"
        const val typeKey = "typeKey"
        const val featureIdKey = "featureIdKey"

        fun openDefault(context: Context, featureId: Int) {
            val intent = Intent(context, FaceVideoTemplateActivity::class.java)
            intent.putExtra(typeKey, defaultType)
            intent.putExtra(featureIdKey, featureId)
            context.startActivity(intent)
        }

        fun openHalloween(context: Context, featureId: Int) {
            val intent = Intent(context, FaceVideoTemplateActivity::class.java)
            intent.putExtra(typeKey, halloween)
            intent.putExtra(featureIdKey, featureId)
            context.startActivity(intent)
        }
    }

    private fun setObserve() {
        vm.faceTemplates.observe(this) { templates ->
            val template = templates.union(videos)
            if (binding.refreshLayout.isRefreshing) {
                //刷新成功
                binding.refreshLayout.finishRefresh()
            }
            if (template.isEmpty()) {
                //数据没了
                mBinding.refreshLayout.setEnableLoadMore(false)
                return@observe
            }
            // Counts the union, not the new batch: with 5 templates shown and 3 new distinct ones
            // the size is 8, so load-more stays enabled.
            if (template.size < 8) {
                mBinding.refreshLayout.setEnableLoadMore(false)
            }

            //数据加载完毕
            AppLogger.d(TAG, "setObserve: set = $template")
            // Captured before addAll so the inserted range starts at the old end; with 4 shown and
            // 3 new this notifies positions 4 to 6.
            val startIndex = videos.size
            val added = template.filterNot { it in videos }
            videos.addAll(added)
            faceAdapter.notifyItemRangeInserted(startIndex, added.size)
        }
    }

    override fun getViewBinding(): ActivityFaceVideoTemplateBinding {
        return ActivityFaceVideoTemplateBinding.inflate(layoutInflater)
    }

    /**
     * Created on first access, which in initView comes after type is read at the type assignment;
     * an earlier access would build it with defaultType.
     */
    private val faceAdapter by lazy {
        FaceTemplateAdapter(videos, type)
    }

    override fun initView() {
        featureId = intent.getIntExtra(featureIdKey, 0)

        binding.ivUpload.setOnClickListener {
            StatisticsUtil.logEvent(
                this,"Upload_template", mapOf("Upload_template" to "Template_upload")
            )
            startActivity(Intent(this, UploadVideoActivity::class.java))
        }
        setTranslucentStatus()
        type = intent.getIntExtra(typeKey, defaultType)

        vm.getFaceTemplates(type)
        setObserve()


        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setNoMoreData(false)

        binding.rvVideo.layoutManager = GridLayoutManager(this, 2)
        binding.rvVideo.adapter = faceAdapter
        binding.rvVideo.addItemDecoration(
            GridDividerDecoration(
                resources.getDimensionPixelOffset(R.dimen.gridItemSpacing)
            )
        )

        // Reissues the same request; the observer ends the refreshing state and appends only
        // unseen templates.
        binding.refreshLayout.setOnRefreshListener {
            vm.getFaceTemplates(type)
        }
    }
}

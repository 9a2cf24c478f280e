/*
 * Shows a two-column staggered grid of feature items received through the launching intent and
 * keeps up to four of them marked as playing. After the first layout, and whenever scrolling comes
 * to rest, every attached child is scored on three things: how much of it is visible, whether it
 * fits entirely, and how close its centre is to the list's centre. The best four adapter positions
 * become the active set. Only positions entering or leaving that set get their playFlag changed
 * and an item refresh, and every flag is cleared on destroy. Tapping an item opens its page
 * through PageUtil with the whole list, logging two analytics events first when the type falls in
 * CodeTable.getRange8xx().
 */
package com.ellerix.main.dv.activity

import app.util5.StatisticsUtil as Analytics
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ellerix.main.databinding.ActivityVideoLibraryBinding
import com.ellerix.main.dv.adapter.ItemVideoAdapter
import com.ellerix.main.dv.bean.FeatureFunctionBean
import app.bean.AppLogger
import app.util3.CodeTable
import app.util3.PageUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class VideoLibraryActivity : BasicActivity<ActivityVideoLibraryBinding>() {

    /**
     * Time of the last accepted play-state pass, read by the 50 ms debounce in
     * updateBestItemsPlayState.
     */
    private var lastUpdateTime = 0L

    /** 当前被激活（播放中）的Item位置集合 (最多4个) */
    private var activePositions = listOf<Int>()

    /** 当前功能的数据集合 */
    lateinit var featureList: ArrayList<FeatureFunctionBean>

    /* 适配器 */
    private val adapter by lazy {
        // The click callback gets the tapped bean and its view, and the view is handed to
        // PageUtil.openPage together with the full list.
        ItemVideoAdapter { feature, view ->
            if (feature.type in CodeTable.getRange8xx()) {
                Analytics.logEvent(this@VideoLibraryActivity, "Veo3_enter", mapOf("Enter" to "Veo3_enterFromTemplate"))
                Analytics.logEvent(this@VideoLibraryActivity, "Veo3_enterFromTemplate", mapOf("TemplateName" to feature.name_en))
            }
            PageUtil.openPage(this@VideoLibraryActivity, feature.type, feature, view, featureFunctionBeanList = featureList)
        }
    }


    override fun getViewBinding(): ActivityVideoLibraryBinding {
        return ActivityVideoLibraryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTranslucentStatus()
        binding.ivBack.setOnClickListener {
            finish()
        }
        // API 33 (TIRAMISU) adds the typed getParcelableArrayListExtra, and older versions use the
        // untyped overload. A missing extra, which open omits when the list is empty, becomes an
        // empty list.
        featureList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("feature_list", FeatureFunctionBean::class.java) ?: arrayListOf()
        } else {
            intent.getParcelableArrayListExtra("feature_list") ?: arrayListOf()
        }
        val name = intent.getStringExtra("category_name")
        binding.tvTitle.text = name ?: ""

        binding.rvLib.adapter = adapter
        adapter.submitList(featureList)

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvLib.layoutManager = layoutManager
        // Play state is recomputed only once scrolling goes idle, not on every scroll frame.
        binding.rvLib.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateBestItemsPlayState(recyclerView, layoutManager)
                }
            }
        })
        // Posted so the first pass runs after the RecyclerView has laid out its children. Before
        // that childCount is 0 and nothing would be activated.
        binding.rvLib.post {
            updateBestItemsPlayState(binding.rvLib, layoutManager)
        }

    }

    /**
     * Scores only the currently attached children and skips any without an adapter position. It
     * sorts by score, highest first, and returns up to MAX_PLAYING_COUNT adapter positions in that
     * order. The layoutManager argument is not read here.
     */
    private fun calculateBestPositions(
        recyclerView: RecyclerView, layoutManager: StaggeredGridLayoutManager
    ): List<Int> {
        val childCount = recyclerView.childCount
        if (childCount == 0) return emptyList()

        val recyclerViewTop = recyclerView.paddingTop
        val recyclerViewBottom = recyclerView.height - recyclerView.paddingBottom
        val recyclerViewCenter = (recyclerViewTop + recyclerViewBottom) / 2f

        val itemScores = ArrayList<Pair<Int, Float>>()

        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i) ?: continue
            val adapterPosition = recyclerView.getChildAdapterPosition(child)
            if (adapterPosition == RecyclerView.NO_POSITION) continue


            val score = calculateItemScore(
                child, recyclerViewTop, recyclerViewBottom, recyclerViewCenter, adapterPosition
            )
            itemScores.add(adapterPosition to score)
            AppLogger.d(TAG, "pos=$adapterPosition, score=$score")
        }

        // 按分数排序，取前4名（多余的都暂停）
        return itemScores.sortedByDescending { it.second }.take(MAX_PLAYING_COUNT)
            .map { it.first }
    }

    /**
     * 计算 Item 的得分
     * @param child 子视图
     * @param recyclerViewTop RecyclerView 内容高度的顶部坐标
     * @param recyclerViewBottom RecyclerView 内容高度的底部坐标
     * @param recyclerViewCenter RecyclerView 内容高度的中间坐标
     * @param position 当前Item在adapter中的position
     */
    private fun calculateItemScore(
        child: View, recyclerViewTop: Int, recyclerViewBottom: Int, recyclerViewCenter: Float,
        position: Int
    ): Float {
        val childTop = child.top
        val childBottom = child.bottom
        val childCenter = (childTop + childBottom) / 2f
        val childHeight = child.height.toFloat()

        // Zero-height views score 0 so the visibility ratio below never divides by zero.
        if (childHeight <= 0) return 0f

        // 可见率（权重：0.5）
        val visibleTop = max(recyclerViewTop, childTop)
        val visibleBottom = min(recyclerViewBottom, childBottom)
        val visibleHeight = (visibleBottom - visibleTop).coerceAtLeast(0)
        // This is the fraction of the child inside the padded area, from 0 to 1. For example, a
        // 300 px tall child with 150 px showing gives 0.5.
        val visibilityScore = visibleHeight / childHeight

        // 2. 是否完全可见（权重：0.4）
        val completelyVisibleScore =
            if (childTop >= recyclerViewTop && childBottom <= recyclerViewBottom) 0.5f else 0f

        // 3. 居中度（权重：0.3）
        val centerDistance = abs(childCenter - recyclerViewCenter)
        val maxDistance = (recyclerViewBottom - recyclerViewTop) / 2f
        // Distance is measured against half the viewport height, so the score is 1 at the exact
        // centre and falls to 0 at an edge or beyond. It is 0.5 when the viewport has no height.
        val centerScore = if (maxDistance > 0) {
            1f - (centerDistance / maxDistance).coerceIn(0f, 1f)
        } else 0.5f
        // 前两个和最后两个Item的居中度加倍
        val centerScoreWithWeights = when (position) {
            0, 1 -> centerScore * 2
            featureList.lastIndex -> centerScore * 2
            featureList.lastIndex - 1 -> centerScore * 2
            else -> centerScore
        }

        // 综合得分
        return 0.5f * visibilityScore + 0.3f * centerScoreWithWeights +
                0.4f * completelyVisibleScore
    }

    /**
     * Runs at most once per 50 ms, so an idle callback arriving within 50 ms of the posted first
     * pass is dropped.
     */
    private fun updateBestItemsPlayState(
        recyclerView: RecyclerView, layoutManager: StaggeredGridLayoutManager
    ) {
        // 防抖
        if (System.currentTimeMillis() - lastUpdateTime < 50) return

        lastUpdateTime = System.currentTimeMillis()
        val newlyActivePositions = calculateBestPositions(recyclerView, layoutManager)
        AppLogger.d(TAG, "Best positions: $newlyActivePositions, Active positions: $activePositions")
        // The lists are compared in order. The same positions in a different order are unequal
        // here, but then both set differences below are empty and only activePositions is
        // replaced.
        if (newlyActivePositions == activePositions) return

        // 不再是最佳的，停止播放
        (activePositions.toSet() - newlyActivePositions.toSet()).forEach { position ->
            featureList.getOrNull(position)?.playFlag?.set(false)
            // Example: with active [1,2,3,4] and new [2,3,4,5], only 1 is stopped here and only 5
            // is started below, so 2 to 4 are not rebound. notifyItemChanged runs even when
            // getOrNull finds no bean.
            adapter.notifyItemChanged(position)
        }

        // 存在上一次没被加入的
        (newlyActivePositions.toSet() - activePositions.toSet()).forEach { position ->
            featureList.getOrNull(position)?.playFlag?.set(true)    // 激活视频
            adapter.notifyItemChanged(position)
        }

        // Kept in score order, as calculateBestPositions returned it.
        activePositions = newlyActivePositions
    }

    /**
     * Clears the flag on every bean so no item is left marked as playing once the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 暂停所有视频
        featureList.forEach {
            it.playFlag.set(false)
        }
    }


    companion object {
        private const val TAG = "VideoLibraryActivity"

        /** 最多播放的Item数量 */
        private const val MAX_PLAYING_COUNT = 4

        /**
         * The list extra is added only when non-empty, and initView turns an absent extra into an
         * empty list. The list is copied into an ArrayList because putParcelableArrayListExtra
         * takes that type.
         */
        fun open(context: Context, categoryName: String, featureList: List<FeatureFunctionBean>) {
            val intent = Intent(context, VideoLibraryActivity::class.java)
            if (featureList.isNotEmpty()) {
                intent.putParcelableArrayListExtra(
                    "feature_list",
                    ArrayList(featureList)
                )
            }
            intent.putExtra("category_name", categoryName)
            context.startActivity(intent)
        }
    }
}

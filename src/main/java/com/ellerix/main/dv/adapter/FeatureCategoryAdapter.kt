/*
 * Shows a vertical list of feature categories, and each row holds its own horizontal list of
 * features driven by a FeatureBeanAdapter that is cached per adapter position. On bind, each
 * feature's play flag is set from the range of inner items currently visible. A scroll listener
 * recomputes those flags once horizontal scrolling stops, then refreshes both the inner adapter
 * and the outer row. All inner lists share one RecycledViewPool. The idle-scroll work runs in a
 * MainScope whose children are cancelled, and the cached inner adapters are dropped, when this
 * adapter is detached.
 */
package com.ellerix.main.dv.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.databinding.ItemHomeFeatureCategoryBinding
import com.ellerix.main.dv.activity.VideoLibraryActivity
import com.ellerix.main.dv.bean.FeatureCategoryBean
import com.ellerix.main.dv.bean.FeatureFunctionBean
import app.ui.SpacingItemDecoration
import com.ellerix.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.bean.AppLogger
import kotlin.math.abs

/**
 * Rows count as the same item when their ids match, and their contents are compared with the
 * bean's own equals.
 */
class FeatureCategoryAdapter(val context: Context, val cb: (FeatureFunctionBean, View) -> Unit) : ListAdapter<FeatureCategoryBean, FeatureCategoryAdapter.FeatureCategoryViewHolder>(object : DiffUtil.ItemCallback<FeatureCategoryBean>() {
    override fun areItemsTheSame(oldItem: FeatureCategoryBean, newItem: FeatureCategoryBean): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FeatureCategoryBean, newItem: FeatureCategoryBean): Boolean {
        return oldItem == newItem
    }
}) {
    var lastPlayPositionList: List<Int> = listOf(0, 1)
    // Inner adapters are keyed by outer adapter position, so a row rebound at the same position
    // reuses the adapter and its current list.
    private val featureBeanAdapterMap = HashMap<Int, FeatureBeanAdapter>()
    private val scope by lazy { MainScope() }
    fun getString(id: Int): String {
        return context.getString(id)
    }

    companion object {
        private const val TAG = "FeatureCategoryAdapter"
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Only the children are cancelled, so the scope stays active and can launch again if the
        // adapter is reattached.
        scope.coroutineContext.cancelChildren()
        featureBeanAdapterMap.clear()
    }

    override fun onBindViewHolder(holder: FeatureCategoryViewHolder, position: Int) {
        val category = getItem(position)
        AppLogger.log(TAG, "onBindViewHolder category is $category")
        holder.itemView.visibility = View.VISIBLE
        val tvCategoryName = holder.itemView.findViewById<TextView>(R.id.tvCategoryName)
        AppLogger.log(TAG, "category.name = ${category.name}")
        tvCategoryName.text = category.name
        var isGrid = false
        // With playState set, flags come from the inner list's current visible range. For example,
        // if items 1 to 3 are visible, only features 1, 2 and 3 are flagged. If both ends are
        // NO_POSITION (-1), the range is -1..-1 and no feature is flagged.
        if (category.playState) {
            val firstVisiblePosition = (holder.binding.rvFeature.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            val lastVisiblePosition = (holder.binding.rvFeature.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
            AppLogger.log(TAG, "onBindViewHolder: position = ${holder.layoutPosition},firstPosition = $firstVisiblePosition,lastPosition = $lastVisiblePosition")
            // A single feature with layout_type 4 is enough to mark the whole category as a grid.
            category.features.forEachIndexed { index, featureBean ->
                if (featureBean.layout_type == 4) {
                    isGrid = true
                }
                featureBean.isPlayFlag = index in firstVisiblePosition..lastVisiblePosition
                AppLogger.log(TAG, "onBindViewHolder: ${featureBean.name} playState = ${featureBean.isPlayFlag},hashCode= ${featureBean.hashCode()}")
            }
        } else {
            // Categories that are not playing get every flag cleared, so nothing in them is marked
            // to play.
            category.features.forEach { featureBean ->
                if (featureBean.layout_type == 4) {
                    isGrid = true
                }
                featureBean.isPlayFlag = false
                AppLogger.log(TAG, "onBindViewHolder: ${featureBean.name} playState = ${featureBean.isPlayFlag},hashCode= ${featureBean.hashCode()}")
            }
        }
        // Flags are set before bind so that compareList sees the new values.
        holder.bind(category, position)
        if (isGrid) {
            // A grid category opens the library with the concatenated subList entries of all its
            // features, in order. A null subList adds nothing.
            val gridList = arrayListOf<FeatureFunctionBean>()
            category.features.forEach {
                gridList.addAll(it.subList ?: emptyList())
            }
            holder.itemView.setOnClickListener {
                VideoLibraryActivity.open(context, category.name, gridList)
            }
        } else {
            holder.itemView.setOnClickListener {
                VideoLibraryActivity.open(context, category.name, category.features)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureCategoryViewHolder {
        val binding = ItemHomeFeatureCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FeatureCategoryViewHolder(binding).apply {
            binding.rvFeature.run {
                // Every inner horizontal list shares this pool, so feature views can move between
                // rows.
                setRecycledViewPool(viewPool)
                layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                // Removing the animator stops the full refreshes done in bind and on scroll-idle
                // from animating.
                itemAnimator = null
                addItemDecoration(SpacingItemDecoration(context.resources.getDimensionPixelOffset(
                    R.dimen.featureSpacing)))
            }
        }
    }

    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onViewRecycled(holder: FeatureCategoryViewHolder) {
        super.onViewRecycled(holder)
        AppLogger.log(TAG, "onViewRecycled: holder.position = ${holder.layoutPosition}")
        // The inner list gives up its adapter when the row is recycled, and bind attaches it
        // again.
        holder.binding.rvFeature.adapter = null
    }

    // Returns true only when both lists have the same size and, position by position, the same
    // feature id and the same play flag. For example, ids [5, 7] with flags [true, false] against
    // [5, 7] with [true, true] returns false.
    private fun compareList(list1: List<FeatureFunctionBean>, list2: List<FeatureFunctionBean>): Boolean {
        if (list1.size != list2.size) {
            return false
        }
        val range = list1.indices
        range.forEach {
            val featureBean1 = list1.getOrNull(it) ?: return false
            val featureBean2 = list2.getOrNull(it) ?: return false
            if (featureBean1.id != featureBean2.id) {
                return false
            }
            if (featureBean1.isPlayFlag != featureBean2.isPlayFlag) {
                return false
            }
        }
        return true
    }


    inner class FeatureCategoryViewHolder(val binding: ItemHomeFeatureCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(featureCategory: FeatureCategoryBean, categoryPosition: Int) {
            AppLogger.log(TAG, "bind: position = $categoryPosition,functions is ${featureCategory.features}")
            // The adapter is cached under bindingAdapterPosition, while the scroll listener looks
            // it up under the categoryPosition passed in, so the two are expected to match.
            val adapter = featureBeanAdapterMap.getOrPut(bindingAdapterPosition) {
                FeatureBeanAdapter(context, cb)
            }
            // When ids or flags differ, the adapter is attached and the new list submitted.
            // Otherwise it is reattached only if onViewRecycled cleared it.
            if (!compareList(adapter.currentList, featureCategory.features)) {
                binding.rvFeature.adapter = adapter
                AppLogger.log(TAG, "两个列表不一样,playing = ${featureCategory.playState},position = $categoryPosition")
                adapter.submitList(featureCategory.features)
            } else {
                AppLogger.log(TAG, "两个列表一样,playing = ${featureCategory.playState},position = $categoryPosition")
                if (binding.rvFeature.adapter == null) {
                    binding.rvFeature.adapter = adapter
                }
            }
            // This refresh runs in both branches, so flag changes made in place on the same bean
            // objects are redrawn even when submitList sees nothing new.
            adapter.notifyDataSetChanged()
            // The library icon is hidden only when the first feature has layout_type 3. An empty
            // feature list leaves it visible.
            if (featureCategory.features.firstOrNull()?.layout_type == 3) {
                binding.ivToLib.visibility= View.GONE
            } else {
                binding.ivToLib.visibility= View.VISIBLE
            }
            // A recycled holder would otherwise keep the listener from its previous category and
            // update the wrong row.
            binding.rvFeature.clearOnScrollListeners()
            binding.rvFeature.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var needPlay = false
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (abs(dx) > 2) {
                        needPlay = true
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Once scrolling stops, mark only the visible features of this category for playback
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scope.launch {
                            needPlay = false
                            // If there is no LinearLayoutManager, or the lookup throws, the
                            // visible bound falls back to 0.
                            val firstVisiblePosition = withContext(Dispatchers.Main) { try {
                                (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                            } catch (e: Exception) {
                                e.printStackTrace()
                                0
                            } }
                            val lastVisiblePosition = withContext(Dispatchers.Main) { try {
                                (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
                            } catch (e: Exception) {
                                e.printStackTrace()
                                0
                            } }
                            AppLogger.log(TAG, "onScrollStateChanged: categoryPosition = $categoryPosition,firstVisiblePosition = $firstVisiblePosition")
                            AppLogger.log(TAG, "onScrollStateChanged: categoryPosition = $categoryPosition,LastVisiBlePosition = $lastVisiblePosition")
                            // The category is read again by the position captured at bind time,
                            // and the coroutine stops if the list no longer has that index.
                            val featureCategoryBean = currentList.getOrNull(categoryPosition) ?: return@launch
                            // Setting playState makes the next onBindViewHolder for this row take
                            // flags from the visible range instead of clearing them.
                            featureCategoryBean.playState = true
                            featureCategoryBean.features.forEachIndexed { itemIndex, featureBean ->
                                featureBean.isPlayFlag = itemIndex in firstVisiblePosition..lastVisiblePosition
                            }
                            withContext(Dispatchers.Main) {
                                featureBeanAdapterMap[categoryPosition]?.notifyDataSetChanged()
                                // The payload is not handled here, so the default payload overload
                                // runs the full onBindViewHolder. That bind recomputes flags from
                                // the inner list's now-settled visible range.
                                this@FeatureCategoryAdapter.notifyItemChanged(categoryPosition, -1)
                            }
                        }
                    }
                }
            })
        }
    }
}

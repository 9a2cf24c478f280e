/*
 * Shows feature categories as a grouped list: each category is one group with a header row holding
 * its name, and its features are the child rows. Group and child counts come straight from
 * categoryList and each category's features list. Child binding hides features whose status is not
 * 1, loads the icon with Glide, toggles the "new" badge and picks a label by feature type. A tap
 * on a child row hands the feature's type to cb.
 */
package com.ellerix.main.dv.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.bean.AppLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.ellerix.main.R
import com.ellerix.main.dv.bean.FeatureCategoryBean

/**
 * 功能区adapter
 */
class HomeFunctionAdapter(
    val categoryList: List<FeatureCategoryBean>,
    val context: Context,
    val cb: (type: Int) -> Unit
) : GroupedRecyclerViewAdapter(context) {

    companion object {
        private const val TAG = "HomeFunctionAdapter"
    }

    override fun getGroupCount(): Int {
        return categoryList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A group index past the end of the list yields zero children instead of throwing.
        val category = categoryList.getOrNull(groupPosition) ?: return 0
        return category.features.size
    }

    /**
     * Every group gets a header and, with hasFooter false, no group gets a footer row, so the
     * footer layout and footer binding are not used for any group.
     */
    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_feature_module_category
    }

    override fun getFooterLayout(viewType: Int): Int {
        return R.layout.item_feature_module_category
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_feature_module_item
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        AppLogger.log(TAG, "onBindHeaderViewHolder: groupPosition = $groupPosition")
        // If the group index is out of range, the header keeps whatever text the recycled holder
        // last showed.
        val category = categoryList.getOrNull(groupPosition) ?: return
        AppLogger.log(TAG, "onBindHeaderViewHolder: category = $category")
        holder.itemView.setVisibility(View.VISIBLE)
        val tvName = holder.itemView.findViewById<TextView>(R.id.tvCategoryName)
        AppLogger.log(TAG, "onBindHeaderViewHolder: category.name = ${category.name}")
        tvName.setText(category.name)
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {
    }

    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        val category = categoryList.getOrNull(groupPosition) ?: return
        // On an out-of-range group or child the method returns early, so the recycled row keeps
        // its previous content and visibility.
        val feature = category.features?.getOrNull(childPosition) ?: return
        AppLogger.log(TAG, "onBindChildViewHolder: feature.status = ${feature.status},feature = ${feature.name}")
        // Only status 1 is displayed; any other status still counts as a child but is collapsed
        // with GONE.
        if (feature.status != 1) {
            holder.itemView.setVisibility(View.GONE)
            return
        }
        // Visibility is restored here because a recycled holder may have been hidden by an earlier
        // bind of a status-not-1 feature.
        holder.itemView.setVisibility(View.VISIBLE)
        val funImageView = holder.itemView.findViewById<ImageView>(R.id.imgIcon)
        loadWebP(funImageView, feature.image)

        val vNew = holder.itemView.findViewById<ImageView>(R.id.vNew)
        if (feature.is_new == 1) {
            vNew.setVisibility(View.VISIBLE)
        } else {
            vNew.setVisibility(View.GONE)
        }
        val tvFeatureName = holder.itemView.findViewById<TextView>(R.id.tvFeatureName)
        // The listener is reassigned on every bind so a recycled row reports the type of the
        // feature it now shows.
        holder.itemView.setOnClickListener {
            cb.invoke(feature.type)
        }

        // Types 0 to 8 use local string resources, for example type 6 shows R.string.summarize;
        // any other type, such as 9, falls back to the feature's own name.
        when (feature.type) {
            0 -> {
                tvFeatureName.setText(getString(R.string.ai_chat))
            }

            1 -> {
                tvFeatureName.setText(getString(R.string.homepage_notes_test))
            }

            2 -> {
                tvFeatureName.setText(getString(R.string.math))
            }

            3 -> {
                tvFeatureName.setText(getString(R.string.ai_grammar))
            }

            4 -> {
                tvFeatureName.setText(getString(R.string.ai_tutor))
            }

            5 -> {
                tvFeatureName.setText(getString(R.string.ai_writer))
            }

            6 -> {
                tvFeatureName.setText(getString(R.string.summarize))
            }

            7 -> {
                tvFeatureName.setText(getString(R.string.translate))
            }

            8 -> {
                tvFeatureName.setText(getString(R.string.explain))
            }

            else -> {
                tvFeatureName.setText(feature.name)
            }
        }
    }

    fun getString(id: Int): String {
        return context.getString(id)
    }

    /**
     * Both listener callbacks return false, which tells Glide the event was not consumed, so Glide
     * still applies the loaded drawable, or its failure handling, to iv; on failure the exception
     * is only printed.
     */
    fun loadWebP(iv:ImageView,path: String){
        Glide.with(context) // 绑定生命周期
            .load(path) // 支持本地/网络
            .listener(object :RequestListener<Drawable>{
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.printStackTrace()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

            })
            .into(iv)
    }
}

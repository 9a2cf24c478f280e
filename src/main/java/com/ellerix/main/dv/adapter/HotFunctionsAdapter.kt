/*
 * Shows feature categories as one flat scrolling list in which each category's header row is
 * followed by one row per function. submitFeatureList turns the category beans into Header and
 * FunctionItem entries and hands them to ListAdapter, which diffs them with
 * HotFunctionDiffCallback. getItemViewType, onCreateViewHolder and onBindViewHolder then pair each
 * entry type with its own binding and holder. Function rows load an image and its thumbnail
 * through Glide, start the image if it is animated, and report taps to the click listener given to
 * the constructor.
 */
package com.ellerix.main.dv.adapter

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.ellerix.main.databinding.ItemHotFunctionBinding
import com.ellerix.main.databinding.ItemVideoBinding
import com.ellerix.main.dv.bean.FeatureCategoryBean
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.transition.Transition

class HotFunctionsAdapter(
    private val clickListener: (FeatureFunctionBean, View?) -> Unit
) : ListAdapter<HotFunctionItem, RecyclerView.ViewHolder>(HotFunctionDiffCallback()) {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_FUNCTION = 1
    }

    override fun getItemViewType(position: Int): Int {
        // The sealed class makes this when exhaustive, so each entry maps to one of the two
        // constants without an else branch.
        return when (getItem(position)) {
            is HotFunctionItem.Header -> VIEW_TYPE_HEADER
            is HotFunctionItem.FunctionItem -> VIEW_TYPE_FUNCTION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the header constant gets the header layout; any other view type gets a function
        // row.
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = ItemHotFunctionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = ItemVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            FunctionViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType and onCreateViewHolder use the same mapping, so a
        // Header position always receives a HeaderViewHolder.
        when (val item = getItem(position)) {
            is HotFunctionItem.Header -> {
                (holder as HeaderViewHolder).bind(item.category)
            }
            is HotFunctionItem.FunctionItem -> {
                (holder as FunctionViewHolder).bind(item.function)
            }
        }
    }

    /**
     * Flattens categories into rows, header first. A category whose first feature has layout type
     * 4, with two features holding sub lists of 3 and 2 functions, yields one Header and five
     * FunctionItems. Otherwise the category's features themselves become the rows.
     */
    fun submitFeatureList(categories: List<FeatureCategoryBean>) {
        val newItems = mutableListOf<HotFunctionItem>()
        categories.forEach { category ->

            newItems.add(HotFunctionItem.Header(category))

            // Layout type 4 groups the actual functions in each feature's sub list
            val functions = if (category.features.firstOrNull()?.layout_type == 4) {
                // Only the first feature's layout type is checked, so every feature in the
                // category is then read through its sub list.
                val all = mutableListOf<FeatureFunctionBean>()
                for (feature in category.features) {
                    // A feature with a null sub list adds no rows instead of failing.
                    all.addAll(feature.subList ?: emptyList())
                }
                all

            } else {
                category.features
            }
            // When the category's feature list is null, the category still shows its header with
            // no rows beneath it.
            functions?.forEach { function ->
                newItems.add(HotFunctionItem.FunctionItem(function))
            }
        }
        // ListAdapter diffs this new list against the current one and applies only the rows that
        // changed.
        submitList(newItems)
    }

    inner class HeaderViewHolder(
        private val binding: ItemHotFunctionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: FeatureCategoryBean) {
            binding.tvName.setText(category.name)
        }

        private fun getCategoryDisplayName(rawName: String): String {
            itemView.context
            return rawName
        }
    }

    inner class FunctionViewHolder(
        private val binding: ItemVideoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept so that the next bind of this recycled holder can clear the previous request before
         * it starts a new one.
         */
        private var target: SimpleTarget<Drawable>? = null


        fun bind(function: FeatureFunctionBean) {
            val playFlag = true


            binding.tvFun.setText(function.name)

            // The row's whole item view is passed to the listener together with the function.
            binding.ivFunInter.setOnClickListener {
                clickListener(function, itemView)
            }

            val gifPath = function.image
            val thumbnailPath = function.thumbnail

            loadWebP(binding.ivFunInter, gifPath, playFlag, thumbnailPath)

        }

        private fun loadWebP(
            iv: ImageView,
            path: String,
            playFlag: Boolean,
            thumbnailPath: String
        ) {
            // Clearing first cancels a pending load for the item this holder showed before, so a
            // late result cannot overwrite the new item's image.
            Glide.with(iv).clear(target)
            // The thumbnail request fills the view until the full image at path is ready. The
            // returned target is stored for the next clear.
            target = Glide.with(iv)
                .load(path)
                .thumbnail(
                    Glide.with(iv.context)
                        .load(thumbnailPath)
                )
                .into(object : SimpleTarget<Drawable>() {
                    // Clearing hands the drawable back to Glide, so the view must drop it.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        iv.setImageDrawable(placeholder)
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        iv.setImageDrawable(resource)

                        // Glide's own GIF decoder returns a GifDrawable, which is started here
                        // only when playFlag is set.
                        when (val drawable: Drawable = resource) {
                            is GifDrawable -> {
                                if (playFlag) {
                                    drawable.start()
                                }
                            }

                            else -> {
                                // do nothing
                            }
                        }
                        // AnimatedImageDrawable exists only from API 28, so the version check must
                        // come before the type test. Such drawables are started under the same
                        // flag.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            if (resource is AnimatedImageDrawable && playFlag) {
                                resource.start()
                            }
                        }
                    }
                })
        }
    }


    /**
     * Rows count as the same item only when both have the same subtype and the same id, so a
     * header and a function that share an id are still different rows.
     */
    class HotFunctionDiffCallback : DiffUtil.ItemCallback<HotFunctionItem>() {
        override fun areItemsTheSame(oldItem: HotFunctionItem, newItem: HotFunctionItem): Boolean {
            return when {
                oldItem is HotFunctionItem.Header && newItem is HotFunctionItem.Header ->
                    oldItem.category.id == newItem.category.id
                oldItem is HotFunctionItem.FunctionItem && newItem is HotFunctionItem.FunctionItem ->
                    oldItem.function.id == newItem.function.id
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: HotFunctionItem, newItem: HotFunctionItem): Boolean {
            // Data class equality compares the wrapped beans through their equals, so any
            // difference there rebinds the row.
            return oldItem == newItem
        }
    }
}

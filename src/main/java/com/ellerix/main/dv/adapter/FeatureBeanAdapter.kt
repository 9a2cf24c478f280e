/*
 * Binds a list of feature entries to RecyclerView rows in four layouts, picking the layout from
 * each entry's layout_type and resizing the shared row views in code on every bind. Images load
 * through Glide: entries with isPlayFlag set get the animated image with the thumbnail as a
 * preview and start it, while the others stop any running animation and show only the thumbnail.
 * The image path stored in each ImageView's tag lets the custom Glide target drop results that
 * belong to a view since rebound to another entry. On detach and recycle, animations are stopped
 * and Glide requests cleared, and every click hands the tapped bean and its image view to cb.
 */
package com.ellerix.main.dv.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemHomeFunBinding
import com.ellerix.main.databinding.ItemHomeFunFiveBinding
import com.ellerix.main.databinding.ItemHomeFunFullBinding
import com.ellerix.main.databinding.ItemHomeFunNormalBinding
import com.ellerix.main.dv.bean.FeatureFunctionBean

import app.bean.AppLogger

import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * The adapter calls cb on clicks with either the row's bean or, for five-slot rows, the tapped
 * child bean. The ImageView passed with it is the one showing that bean's image.
 */
class FeatureBeanAdapter(val context: Context, val cb: (FeatureFunctionBean, View) -> Unit) :
    ListAdapter<FeatureFunctionBean, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<FeatureFunctionBean>() {
        /**
         * Two beans count as the same item only when their hashCodes match. Whether that follows
         * identity or content depends on how FeatureFunctionBean defines hashCode.
         */
        override fun areItemsTheSame(oldItem: FeatureFunctionBean, newItem: FeatureFunctionBean): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        /**
         * Uses equals, so a changed field makes DiffUtil rebind the row even when areItemsTheSame
         * held.
         */
        override fun areContentsTheSame(oldItem: FeatureFunctionBean, newItem: FeatureFunctionBean): Boolean {
            return oldItem == newItem
        }
    }) {

    // The TYPE_ values are RecyclerView view types and are not layout_type values. getItemViewType
    // maps between them, so layout_type 1 becomes TYPE_AiVideo, which is 2.
    companion object {
        val TYPE_NORMAL = 1
        val TYPE_AiVideo = 2
        val TYPE_ONE = 3
        val TYPE_FIVE = 4
        private const val TAG = "FeatureBeanAdapter"
    }

    // Chooses between animated playback and a static thumbnail for one image view, using the
    // bean's isPlayFlag.
    private fun judgePlayImage(feature: FeatureFunctionBean, funImageView: ImageView) {
        if (feature.isPlayFlag) {
            loadWebP(funImageView, feature.image, true, feature.thumbnail)
        } else {
            // AnimatedImageDrawable exists only from API 28, so the stop is guarded. Below that
            // level any running animation is left to the clear call that follows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val drawable = funImageView.drawable
                if (drawable is AnimatedImageDrawable) {
                    drawable.stop()
                }
            }
            // Clearing cancels any earlier request for this view, including a pending loadWebP
            // target, before the thumbnail request starts.
            Glide.with(funImageView).clear(funImageView)
            // A null tag makes any still-pending loadWebP target see a mismatch and ignore its
            // callbacks. Without this, a late animated frame could overwrite the thumbnail.
            funImageView.tag = null
            Glide.with(funImageView).load(feature.thumbnail).into(funImageView)
        }
    }

    // Loads path into iv through a CustomTarget, showing thumbnail first, then starts or stops the
    // result according to playFlag. Because a CustomTarget draws nothing itself, every result
    // passes through the tag check below.
    private fun loadWebP(iv: ImageView, path: String, playFlag: Boolean, thumbnail: String) {
        Glide.with(iv).clear(iv)
        // Blanks the view right away so the previous row's image is not shown while this request
        // is running.
        iv.setImageDrawable(null)
        // The tag marks which request currently owns the view. Each callback compares it with its
        // own captured path.
        iv.tag = path
        // The request is sized to the view's current width and height in pixels. dontAnimate skips
        // Glide's cross-fade so the drawable is set directly.
        Glide.with(iv).load(path).override(iv.width, iv.height).thumbnail(
            Glide.with(iv).load(thumbnail)
        ).dontAnimate().into(object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                // The view is blanked only if it still belongs to this path, so clearing an old
                // target cannot wipe an image that a newer bind set.
                if (iv.tag == path) {
                    iv.setImageDrawable(null)
                }
            }

            // Failures of a superseded request are ignored. A current failure leaves the view as
            // it is, which is blank after the reset above unless the thumbnail already arrived.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (iv.tag == path) {
                    super.onLoadFailed(errorDrawable)
                }
            }

            // With a thumbnail request attached, Glide can call this first with the thumbnail and
            // then with the full image. Each call replaces the drawable and applies playFlag
            // again.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                if (iv.tag == path) {
                    iv.setImageDrawable(resource)
                    // Glide's own GIF decoder produces GifDrawable, which has its own start and
                    // stop separate from the platform's animated drawable.
                    if (resource is GifDrawable) {
                        if (playFlag) {
                            (resource as GifDrawable).start()
                        } else {
                            (resource as GifDrawable).stop()
                        }
                    }
                    // On API 28 and later, Glide can return a platform AnimatedImageDrawable,
                    // which is started or stopped the same way.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        if (resource is AnimatedImageDrawable) {
                            if (playFlag) {
                                resource.start()
                            } else {
                                resource.stop()
                            }
                        }
                    }
                }
            }
        })
    }


    // Holder for TYPE_NORMAL and for any unknown view type. Its layout must provide ivFun, ivNew,
    // ivHot and tvName ids, because onBindViewHolder looks them up by id.
    inner class NormalTypeViewHolder(val binding: ItemHomeFunNormalBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Holder for TYPE_ONE rows, which are resized to full parent width in setItemLayout.
    inner class FullTypeViewHolder(val binding: ItemHomeFunFullBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Holder for TYPE_AiVideo rows. It reuses the normal text margin but has its own image size
    // and bottom drawable.
    inner class FeatureViewHolder(val binding: ItemHomeFunBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Holder for TYPE_FIVE rows with five numbered slots, each filled from one entry of the bean's
    // subList.
    inner class FiveTypeViewHolder(val binding: ItemHomeFunFiveBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Only logs. Playback restarts through rebinding, not on attach.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        AppLogger.d(TAG, "onViewAttachedToWindow holder = $holder")
    }

    // Applies per-type sizes, margins, text size and bottom image to the holder's views. It runs
    // on every bind because a recycled holder keeps whatever was set on it before.
    // FiveTypeViewHolder matches no branch and keeps its inflated layout.
    private fun setItemLayout(holder: RecyclerView.ViewHolder) {
        if (holder is NormalTypeViewHolder) {
            // The layout params object is changed in place and then assigned back, because the
            // view only picks up new sizes when layoutParams is set.
            holder.binding.lyRoot.layoutParams = holder.binding.lyRoot.layoutParams.also {
                it.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                it.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
            holder.binding.ivFun.layoutParams = holder.binding.ivFun.layoutParams.also {
                it.width = context.resources
                    .getDimensionPixelOffset(R.dimen.ivFunWidthNormal)
                it.height = context.resources
                    .getDimensionPixelOffset(R.dimen.ivFunHeightNormal)
            }

            holder.binding.tvFun.layoutParams =
                (holder.binding.tvFun.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.marginStart = context.resources
                        .getDimensionPixelOffset(R.dimen.tvFunMarginStartNormal)
                    it.bottomMargin = context.resources
                        .getDimensionPixelOffset(R.dimen.tvFunBottomMarginNormal)
                }

            // The text size is given in sp, so it scales with the user's font setting: 11 here, 14
            // for full rows and 10 for feature rows.
            holder.binding.tvFun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)

            holder.binding.ivBottom.layoutParams =
                (holder.binding.ivBottom.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.height = context.resources
                        .getDimensionPixelOffset(R.dimen.ivBottomHeightNormal)
                }
            // The bottom strip image is loaded with the adapter context, so its request follows
            // that context's lifecycle rather than the view's.
            Glide.with(context).load(R.drawable.bottom_normal).into(holder.binding.ivBottom)

        } else if (holder is FullTypeViewHolder) {
            // Full rows take the whole parent width, and their image fills that width at a fixed
            // dimen height.
            holder.binding.lyRoot.layoutParams = holder.binding.lyRoot.layoutParams.also {
                it.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                it.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
            holder.binding.ivFun.layoutParams = holder.binding.ivFun.layoutParams.also {
                it.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                it.height = context.resources
                    .getDimensionPixelOffset(R.dimen.ivFunHeightFull)
            }

            holder.binding.tvFun.layoutParams =
                (holder.binding.tvFun.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.bottomMargin = context.resources
                        .getDimensionPixelOffset(R.dimen.tvFunBottomMarginFull)
                    it.marginStart = context.resources
                        .getDimensionPixelOffset(R.dimen.tvFunMarginStartFull)
                }

            holder.binding.tvFun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)


            holder.binding.ivBottom.layoutParams =
                (holder.binding.ivBottom.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.height = context.resources
                        .getDimensionPixelOffset(R.dimen.ivBottomHeightFull)
                }
            Glide.with(context).load(R.drawable.bottom_full).into(holder.binding.ivBottom)

        } else if (holder is FeatureViewHolder) {
            // Feature rows wrap their content like normal rows but size the image from the Feature
            // dimens.
            holder.binding.lyRoot.layoutParams = holder.binding.lyRoot.layoutParams.also {
                it.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                it.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
            holder.binding.ivFun.layoutParams = holder.binding.ivFun.layoutParams.also {
                it.width = context.resources
                    .getDimensionPixelOffset(R.dimen.ivFunWidthFeature)
                it.height = context.resources
                    .getDimensionPixelOffset(R.dimen.ivFunHeightFeature)
            }
            holder.binding.tvFun.layoutParams =
                (holder.binding.tvFun.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.marginStart = context.resources
                        .getDimensionPixelOffset(R.dimen.tvFunMarginStartNormal)
                    it.bottomMargin = context.resources
                        .getDimensionPixelOffset(R.dimen.tvFunBottomMarginFeature)
                }

            holder.binding.tvFun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

            holder.binding.ivBottom.layoutParams =
                (holder.binding.ivBottom.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.height = context.resources
                        .getDimensionPixelOffset(R.dimen.ivBottomHeightNormal)
                }
            Glide.with(context).load(R.drawable.bottom_feature).into(holder.binding.ivBottom)

        }
    }

    // Stops animations and clears Glide requests on every image view of the holder. Any exception
    // is only printed, so detach and recycle always finish.
    private fun stopPlay(holder: RecyclerView.ViewHolder) {
        try {
            // Returns early when the activity is destroyed or finishing, so no Glide call is made
            // against a dead activity.
            if (context is Activity) {
                val ac = context as Activity
                if (ac.isDestroyed || ac.isFinishing) return
            }
            // Below API 28 this returns before any clear. On those devices detaching does nothing
            // here, and only onViewRecycled clears the images.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return
            }

            // The three single-image holders are handled alike. FiveTypeViewHolder needs the same
            // two steps for each of its five image views.
            if (holder is FeatureViewHolder) {
                val drawable = holder.binding.ivFun.drawable
                if (drawable is AnimatedImageDrawable) {
                    drawable.stop()
                }
                Glide.with(holder.binding.ivFun).clear(holder.binding.ivFun)
            } else if (holder is NormalTypeViewHolder) {
                val drawable = holder.binding.ivFun.drawable
                if (drawable is AnimatedImageDrawable) {
                    drawable.stop()
                }
                Glide.with(holder.binding.ivFun).clear(holder.binding.ivFun)
            } else if (holder is FullTypeViewHolder) {
                val drawable = holder.binding.ivFun.drawable
                if (drawable is AnimatedImageDrawable) {
                    drawable.stop()
                }
                Glide.with(holder.binding.ivFun).clear(holder.binding.ivFun)
            } else if (holder is FiveTypeViewHolder) {
                // Each slot's animation is stopped before its request is cleared, so a running
                // drawable does not keep animating after the view loses it.
                val drawable1 = holder.binding.ivFun.drawable
                if (drawable1 is AnimatedImageDrawable) {
                    drawable1.stop()
                }
                Glide.with(holder.binding.ivFun).clear(holder.binding.ivFun)

                val drawable2 = holder.binding.ivFun2.drawable
                if (drawable2 is AnimatedImageDrawable) {
                    drawable2.stop()
                }
                Glide.with(holder.binding.ivFun2).clear(holder.binding.ivFun2)

                val drawable3 = holder.binding.ivFun3.drawable
                if (drawable3 is AnimatedImageDrawable) {
                    drawable3.stop()
                }
                Glide.with(holder.binding.ivFun3).clear(holder.binding.ivFun3)

                val drawable4 = holder.binding.ivFun4.drawable
                if (drawable4 is AnimatedImageDrawable) {
                    drawable4.stop()
                }
                Glide.with(holder.binding.ivFun4).clear(holder.binding.ivFun4)

                val drawable5 = holder.binding.ivFun5.drawable
                if (drawable5 is AnimatedImageDrawable) {
                    drawable5.stop()
                }
                Glide.with(holder.binding.ivFun5).clear(holder.binding.ivFun5)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Rows scrolled off screen stop animating at once, even though RecyclerView may reattach the
    // same holder later without rebinding it. In that case the image stays cleared until the next
    // bind.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        AppLogger.d(TAG, "onViewDetachedFromWindow = $holder")
        stopPlay(holder)
    }

    // Runs stopPlay, then clears again through the adapter context unless the activity is
    // destroyed. When context is not an Activity, activity is null and the clears still run.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        stopPlay(holder)
        val activity = (context as? Activity)
        if (activity?.isDestroyed == true) return

        // These clears use Glide.with(context), while stopPlay uses the view, so requests started
        // through either are covered.
        if (holder is FeatureViewHolder) {
            Glide.with(context).clear(holder.binding.ivFun)
        } else if (holder is NormalTypeViewHolder) {
            Glide.with(context).clear(holder.binding.ivFun)
        } else if (holder is FullTypeViewHolder) {
            Glide.with(context).clear(holder.binding.ivFun)
        } else if (holder is FiveTypeViewHolder) {
            Glide.with(context).clear(holder.binding.ivFun)
            Glide.with(context).clear(holder.binding.ivFun2)
            Glide.with(context).clear(holder.binding.ivFun3)
            Glide.with(context).clear(holder.binding.ivFun4)
            Glide.with(context).clear(holder.binding.ivFun5)
        }
    }

    // Maps layout_type to a view type: 3 gives TYPE_ONE, 4 gives TYPE_FIVE, 1 gives TYPE_AiVideo,
    // and any other value, such as 0 or 2, gives TYPE_NORMAL.
    override fun getItemViewType(position: Int): Int {
        val bean = currentList[position]
        AppLogger.d(TAG, "bean layout type = ${bean.layout_type}")
        return if (bean.layout_type == 3) {
            TYPE_ONE
        } else if (bean.layout_type == 4) {
            TYPE_FIVE
        } else if (bean.layout_type == 1) {
            TYPE_AiVideo
        } else {
            TYPE_NORMAL
        }
    }

    // Resolves a string resource with the adapter's context.
    fun getString(id: Int): String = context.getString(id)

    // Any view type without its own branch, including TYPE_NORMAL, gets a NormalTypeViewHolder.
    // The rows are inflated with attachToRoot false, as RecyclerView requires.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_AiVideo) {
            FeatureViewHolder(
                ItemHomeFunBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else if (viewType == TYPE_ONE) {
            FullTypeViewHolder(
                ItemHomeFunFullBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else if (viewType == TYPE_FIVE) {
            AppLogger.d(TAG, "FiveTypeViewHolder create")
            FiveTypeViewHolder(
                ItemHomeFunFiveBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            NormalTypeViewHolder(
                ItemHomeFunNormalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row type was fixed by getItemViewType from the same list, so the holder's class
        // matches this bean's layout_type.
        val bean = getItem(position)
        // Layout is reset before any content is bound, so values left over from the holder's
        // previous use cannot leak into this row.
        setItemLayout(holder)
        AppLogger.d(TAG, "feature ${bean.name},feature type = ${bean.layout_type}")
        // A five-slot row shows up to five entries from bean.subList, filling slot n from index
        // n-1. For example, a subList of 3 fills slots 1 to 3 and hides slots 4 and 5. Entries
        // beyond the fifth are not shown.
        if (holder is FiveTypeViewHolder) {
            // The new and hot badges are found by id rather than through the binding, so the
            // five-slot layout must define ivNew to ivNew5 and ivHot to ivHot5.
            val new1 = holder.itemView.findViewById<ImageView>(R.id.ivNew)
            val hot1 = holder.itemView.findViewById<ImageView>(R.id.ivHot)
            val new2 = holder.itemView.findViewById<ImageView>(R.id.ivNew2)
            val hot2 = holder.itemView.findViewById<ImageView>(R.id.ivHot2)
            val new3 = holder.itemView.findViewById<ImageView>(R.id.ivNew3)
            val hot3 = holder.itemView.findViewById<ImageView>(R.id.ivHot3)
            val new4 = holder.itemView.findViewById<ImageView>(R.id.ivNew4)
            val hot4 = holder.itemView.findViewById<ImageView>(R.id.ivHot4)
            val new5 = holder.itemView.findViewById<ImageView>(R.id.ivNew5)
            val hot5 = holder.itemView.findViewById<ImageView>(R.id.ivHot5)

            // getOrNull returns null for a missing index, which sends the slot to the hide branch
            // instead of throwing.
            val bean1 = bean.subList.getOrNull(0)
            if (bean1 != null) {
                holder.binding.ltFun.visibility = View.VISIBLE
                holder.binding.ivBottom.visibility = View.VISIBLE
                holder.binding.tvFun.visibility = View.VISIBLE
                bean1.apply {
                    // The child bean takes the parent's play flag, which changes the child object
                    // in place, so all five slots play or stay still together.
                    this.isPlayFlag = bean.isPlayFlag
                    // The play decision is applied before the text and listener are set. The same
                    // pattern repeats for each slot.
                    judgePlayImage(this, holder.binding.ivFun)
                    holder.binding.tvFun.text = this.name
                    // The listener captures this child bean and its own image view, so a tap
                    // reports the slot's entry and not the parent row.
                    holder.binding.ltFun.setOnClickListener {
                        cb(this, holder.binding.ivFun)
                    }
                    if (this.is_new == 1) {
                        new1.visibility = View.VISIBLE
                    } else {
                        new1.visibility = View.GONE
                    }
                    if (this.is_hot == 1) {
                        hot1.visibility = View.VISIBLE
                    } else {
                        hot1.visibility = View.GONE
                    }
                }
            } else {
                // An empty slot has its request cleared and all its views set to GONE, so a
                // recycled holder cannot show the previous row's entry there.
                Glide.with(context).clear(holder.binding.ivFun)
                holder.binding.ivBottom.visibility = View.GONE
                holder.binding.ltFun.visibility = View.GONE
                holder.binding.tvFun.visibility = View.GONE
                hot1.visibility = View.GONE
                new1.visibility = View.GONE
            }

            // Slot 2 follows the same show-or-hide steps with the ivFun2 group of views.
            val bean2 = bean.subList.getOrNull(1)
            if (bean2 != null) {
                holder.binding.ltFun2.visibility = View.VISIBLE
                holder.binding.ivBottom2.visibility = View.VISIBLE
                holder.binding.tvFun2.visibility = View.VISIBLE
                bean2.apply {
                    this.isPlayFlag = bean.isPlayFlag
                    judgePlayImage(this, holder.binding.ivFun2)
                    holder.binding.tvFun2.text = this.name
                    holder.binding.ltFun2.setOnClickListener {
                        cb(this, holder.binding.ivFun2)
                    }
                    if (this.is_new == 1) {
                        new2.visibility = View.VISIBLE
                    } else {
                        new2.visibility = View.GONE
                    }
                    if (this.is_hot == 1) {
                        hot2.visibility = View.VISIBLE
                    } else {
                        hot2.visibility = View.GONE
                    }
                }
            } else {
                Glide.with(context).clear(holder.binding.ivFun2)
                holder.binding.ivBottom2.visibility = View.GONE
                holder.binding.ltFun2.visibility = View.GONE
                holder.binding.tvFun2.visibility = View.GONE
                hot2.visibility = View.GONE
                new2.visibility = View.GONE
            }

            // Slot 3 uses index 2 and the numbered 3 views.
            val bean3 = bean.subList.getOrNull(2)
            if (bean3 != null) {
                holder.binding.ltFun3.visibility = View.VISIBLE
                holder.binding.ivBottom3.visibility = View.VISIBLE
                holder.binding.tvFun3.visibility = View.VISIBLE
                bean3.apply {
                    this.isPlayFlag = bean.isPlayFlag
                    judgePlayImage(this, holder.binding.ivFun3)
                    holder.binding.tvFun3.text = this.name
                    holder.binding.ltFun3.setOnClickListener {
                        cb(this, holder.binding.ivFun3)
                    }
                    if (this.is_new == 1) {
                        new3.visibility = View.VISIBLE
                    } else {
                        new3.visibility = View.GONE
                    }
                    if (this.is_hot == 1) {
                        hot3.visibility = View.VISIBLE
                    } else {
                        hot3.visibility = View.GONE
                    }
                }
            } else {
                Glide.with(context).clear(holder.binding.ivFun3)
                holder.binding.ivBottom3.visibility = View.GONE
                holder.binding.ltFun3.visibility = View.GONE
                holder.binding.tvFun3.visibility = View.GONE
                hot3.visibility = View.GONE
                new3.visibility = View.GONE
            }

            // Slot 4 uses index 3 and the numbered 4 views.
            val bean4 = bean.subList.getOrNull(3)
            if (bean4 != null) {
                holder.binding.ltFun4.visibility = View.VISIBLE
                holder.binding.ivBottom4.visibility = View.VISIBLE
                holder.binding.tvFun4.visibility = View.VISIBLE
                bean4.apply {
                    this.isPlayFlag = bean.isPlayFlag
                    judgePlayImage(this, holder.binding.ivFun4)
                    holder.binding.tvFun4.text = this.name
                    holder.binding.ltFun4.setOnClickListener {
                        cb(this, holder.binding.ivFun4)
                    }
                    if (this.is_new == 1) {
                        new4.visibility = View.VISIBLE
                    } else {
                        new4.visibility = View.GONE
                    }
                    if (this.is_hot == 1) {
                        hot4.visibility = View.VISIBLE
                    } else {
                        hot4.visibility = View.GONE
                    }
                }
            } else {
                Glide.with(context).clear(holder.binding.ivFun4)
                holder.binding.ivBottom4.visibility = View.GONE
                holder.binding.ltFun4.visibility = View.GONE
                holder.binding.tvFun4.visibility = View.GONE
                hot4.visibility = View.GONE
                new4.visibility = View.GONE
            }

            // Slot 5 uses index 4 and is the last slot filled.
            val bean5 = bean.subList.getOrNull(4)
            if (bean5 != null) {
                holder.binding.ltFun5.visibility = View.VISIBLE
                holder.binding.ivBottom5.visibility = View.VISIBLE
                holder.binding.tvFun5.visibility = View.VISIBLE
                bean5.apply {
                    this.isPlayFlag = bean.isPlayFlag
                    judgePlayImage(this, holder.binding.ivFun5)
                    holder.binding.tvFun5.text = this.name
                    holder.binding.ltFun5.setOnClickListener {
                        cb(this, holder.binding.ivFun5)
                    }
                    if (this.is_new == 1) {
                        new5.visibility = View.VISIBLE
                    } else {
                        new5.visibility = View.GONE
                    }
                    if (this.is_hot == 1) {
                        hot5.visibility = View.VISIBLE
                    } else {
                        hot5.visibility = View.GONE
                    }
                }
            } else {
                Glide.with(context).clear(holder.binding.ivFun5)
                holder.binding.ivBottom5.visibility = View.GONE
                holder.binding.ltFun5.visibility = View.GONE
                holder.binding.tvFun5.visibility = View.GONE
                hot5.visibility = View.GONE
                new5.visibility = View.GONE
            }
        } else {
            // The normal, full and feature layouts are bound through shared ids. A layout that
            // lacks ivFun, ivNew, ivHot or tvName would give null here and fail when the view is
            // used.
            val funImageView = holder.itemView.findViewById<ImageView>(R.id.ivFun)
            val new = holder.itemView.findViewById<ImageView>(R.id.ivNew)
            val hot = holder.itemView.findViewById<ImageView>(R.id.ivHot)
            // The row's own isPlayFlag decides between the animated image and the thumbnail.
            judgePlayImage(bean, funImageView)
            if (bean.is_new == 1) {
                new.visibility = View.VISIBLE
            } else {
                new.visibility = View.GONE
            }

            if (bean.is_hot == 1) {
                hot.visibility = View.VISIBLE
            } else {
                hot.visibility = View.GONE
            }

            // apply is used only to scope the name assignment. The click listener goes on the
            // whole itemView, so a tap anywhere on the row reports this bean.
            holder.itemView.findViewById<TextView>(R.id.tvName).apply {
                holder.itemView.setOnClickListener {
                    cb(bean, funImageView)
                }
                this.text = bean.name
            }
        }
    }
}

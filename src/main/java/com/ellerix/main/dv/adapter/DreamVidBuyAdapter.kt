/*
 * Shows a list of purchasable SKUs as RecyclerView rows, choosing a row layout from each SkuBean's
 * license_id and tracking one selected position. getItemViewType maps the license to a view type,
 * onCreateViewHolder inflates the matching binding into a DreamVidVH subclass, and
 * onBindViewHolder fills prices, coin texts and discount badges. It then styles the row as
 * selected or not by comparing its position with currentItem. A tap on a row moves currentItem,
 * asks RecyclerView to rebind the old and new rows, and reports the tapped bean through cb.
 * Binding a one-time row also reports, through onAllOnceItemsPurchased, whether every license "3"
 * item appears in hasPurchaseIds.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemProductFreeBinding
import com.ellerix.main.databinding.ItemProductMonthBinding
import com.ellerix.main.databinding.ItemProductOnceBinding
import com.ellerix.main.databinding.ItemProductWeekNewBinding
import com.ellerix.main.databinding.ItemProductYearBinding
import com.ellerix.main.model.SkuBean
import com.ellerix.main.model.UserManager
import app.config.AppConfig2
import app.bean.AppLogger
import net.center.blurview.ShapeBlurView
import app.core.PriceUtil
import app.util5.SpanUtil
import java.math.BigDecimal

/**
 * The adapter reads list and hasPurchaseIds on every bind and never modifies either of them.
 */
class DreamVidBuyAdapter(
    val list: List<SkuBean>,
    //被购买过的商品id(sku_id)
    val hasPurchaseIds: List<String>
) : RecyclerView.Adapter<DreamVidBuyAdapter.DreamVidVH>() {

    /**
     * Called from a row's click listener with the tapped bean, after currentItem has moved and
     * both rows were notified; the free row never calls it, because its listener is replaced with
     * an empty one.
     */
    var cb: ((SkuBean) -> Unit)? = null

    /**
     * Receives true when every license "3" item's sku_id is in hasPurchaseIds and false otherwise.
     * It is not invoked at all when the list has no such item, and it is invoked again each time a
     * one-time row is bound.
     */
    var onAllOnceItemsPurchased: ((Boolean) -> Unit)? = null

    /**
     * Adapter position of the selected row, starting at index 1. onBindViewHolder compares each
     * position with it to choose selected or unselected styling.
     */
    var currentItem: Int = 1

    /**
     * Returns the bean at currentItem, or null when the list is too short; for example, a one-item
     * list with the default value of 1 gives null.
     */
    fun getSelectedItem(): SkuBean? {
        return list.getOrNull(currentItem)
    }

    companion object {
        private const val TAG = "DreamVidBuyAdapter"

        /**
         * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; the
         * values only need to be distinct from each other.
         */
        val TYPE_FREE = 0
        val TYPE_MONTH = 1
        val TYPE_YEAR = 2
        val TYPE_ONCE = 3
        val TYPE_WEEK = 6
        val TYPE_SUB_NEW = 7
    }

    /**
     * Collects the beans whose license_id is "3" and checks that each sku_id is in hasPurchaseIds.
     * For example, two such items with only one id purchased gives false, and both purchased gives
     * true. An empty selection returns before the callback, since all() on an empty list would
     * report true.
     */
    private fun checkAllOncePurchased() {
        val onceItems = list.filter {
            it.license_id == "3"
        }
        AppLogger.d(TAG, "onceItem = $onceItems")

        if (onceItems.isEmpty()) {
            return
        }

        val allPurchased =
            onceItems.all { item -> hasPurchaseIds.contains(element = item.sku_id) }
        AppLogger.d(TAG, "allPurchased = $allPurchased")

        onAllOnceItemsPurchased?.invoke(allPurchased)
    }


    override fun getItemCount(): Int = list.size

    /**
     * Base holder that keeps the binding. onBindViewHolder tells rows apart by subclass with is
     * checks, so each view type needs its own subclass.
     */
    open inner class DreamVidVH(val vb: ViewBinding) : RecyclerView.ViewHolder(vb.root)

    inner class FreeVH(val binding: ItemProductFreeBinding) : DreamVidVH(binding)

    inner class MonthVH(val binding: ItemProductMonthBinding) : DreamVidVH(binding)

    /**
     * Uses the same month layout binding as MonthVH; only the subclass tells the two apart during
     * binding.
     */
    inner class WeekVH(val binding: ItemProductMonthBinding) : DreamVidVH(binding)

    inner class YearVH(val binding: ItemProductYearBinding) : DreamVidVH(binding)

    inner class VerticalVH(val binding: ItemProductWeekNewBinding) : DreamVidVH(binding)

    inner class OnceVH(val binding: ItemProductOnceBinding) : DreamVidVH(binding)

    /**
     * Maps license_id to a view type: "0" gives TYPE_FREE, "3" gives TYPE_ONCE, "1", "2", "6" and
     * "7" give TYPE_SUB_NEW, and any other value gives TYPE_YEAR. A position past the end yields
     * TYPE_SUB_NEW rather than throwing.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = list.getOrNull(position) ?: return TYPE_SUB_NEW
        return when (bean.license_id) {
            "0" -> TYPE_FREE
            "1" -> TYPE_SUB_NEW
            "2" -> TYPE_SUB_NEW
            "3" -> TYPE_ONCE
            "6" -> TYPE_SUB_NEW
            "7" -> TYPE_SUB_NEW
            else -> TYPE_YEAR
        }
    }

    /**
     * Fills one row in two passes: first the content by holder subclass, then the selected or
     * unselected styling by comparing position with currentItem. Both styling branches set each
     * styled property, because RecyclerView reuses holders and a row bound earlier as selected
     * would otherwise keep its highlight.
     */
    override fun onBindViewHolder(holder: DreamVidVH, position: Int) {
        val name = holder.javaClass.canonicalName
        AppLogger.d(TAG, "onBindViewHolder: holder class = $name")

        // An out-of-range position binds nothing and leaves the holder's previous content in
        // place.
        val rawBean = list.getOrNull(position) ?: return
        AppLogger.d(TAG, "onBindViewHolder: id = ${rawBean.sku_id}")

        // The listener captures this bind's position. It records the old selection before
        // overwriting currentItem so both rows can be rebound. For example, with currentItem 1,
        // tapping row 3 rebinds rows 1 and 3 and passes bean 3 to cb. Tapping the row that is
        // already selected notifies the same position twice.
        holder.itemView.setOnClickListener {
            val oldItem = currentItem

            currentItem = position
            AppLogger.d(TAG, "oldPosition = $oldItem,currentItem = $currentItem")

            notifyItemChanged(oldItem)
            notifyItemChanged(currentItem)

            cb?.invoke(rawBean)
        }

        val context = holder.itemView.context

        if (holder is FreeVH) {
            // the free item is not selectable
            holder.itemView.setOnClickListener { }
            // The free row always shows a zero price with the localized suffix, whatever the bean
            // holds.
            holder.binding.tvPrice.text =
                "$0 " + context.getString(R.string.price_suffix)
        } else if (holder is MonthVH) {
            // The title is the first buy_list entry's actual_price_text plus "/" and the period
            // word. With an empty buy_list, the null entry is concatenated as the text null.
            holder.binding.tvName.text =
                rawBean.buy_list.getOrNull(0)?.actual_price_text + "/" + context.getString(R.string.month)

            // The per-month price comes from PriceUtil.monthPrice and sits between the bean's
            // currency symbol and the price suffix.
            holder.binding.tvPrice.text =
                rawBean.currencySymbol + PriceUtil.monthPrice(rawBean) + context.getString(R.string.price_suffix)

            val monthCoins = AppConfig2.monthCoins().toString()

            // The _500_coins_month format takes the coin count and the coin name; the count comes
            // from AppConfig2, not from the bean.
            val str = String.format(
                context.getString(R.string._500_coins_month),
                monthCoins,
                context.getString(R.string.coins_name)
            )
            // The last argument repeats the count-plus-name phrase that was formatted into str, so
            // it matches that part of the text.
            holder.binding.tv1.text = SpanUtil.highlight(
                str,
                context.getColor(R.color.highlightColor),
                1.0f,
                AppConfig2.monthCoins().toString() + " " + context.getString(R.string.coins_name)
            )
        } else if (holder is WeekVH) {
            holder.binding.tvName.text =
                rawBean.buy_list.getOrNull(0)?.actual_price_text + "/" + context.getString(R.string.week)


            holder.binding.tvPrice.text =
                rawBean.currencySymbol + PriceUtil.weekPrice(rawBean) + context.getString(R.string.price_suffix)

            // these week skus grant the promotional coin amount
            val isPromoWeek =
                rawBean.sku_id == "6013786" || rawBean.sku_id == "6012802" || rawBean.sku_id == "6013167" || rawBean.sku_id == "6014317"
            // Picks the promotional or the normal weekly amount from AppConfig2 using the sku
            // check above. The amount is turned into text once and used both in the formatted
            // sentence and in the highlighted phrase.
            val weekCoins =
                (if (isPromoWeek) AppConfig2.weekCoinsPromo() else AppConfig2.weekCoinsNormal()).toString()

            // _200_coins_week takes three arguments here: the count, the coin name and the week
            // word.
            val str = String.format(
                context.getString(R.string._200_coins_week),
                weekCoins,
                context.getString(R.string.coins_name),
                context.getString(R.string.week)
            )
            holder.binding.tv1.text = SpanUtil.highlight(
                str, context.getColor(R.color.highlightColor), 1.0f,
                weekCoins + " " + context.getString(R.string.coins_name)
            )

            holder.binding.tv2.text = context.getString(R.string.week_tip)
        } else if (holder is YearVH) {
            // The year title follows the same first-entry rule as the month row, with the year
            // word appended.
            holder.binding.tvName.text =
                rawBean.buy_list.getOrNull(0)?.actual_price_text + "/" + context.getString(R.string.year)


            // The year row shows PriceUtil.monthPrice for the bean, the same per-month figure the
            // month row uses.
            holder.binding.tvPrice.text =
                rawBean.currencySymbol + PriceUtil.monthPrice(rawBean) + context.getString(R.string.price_suffix)

            // these year skus grant the promotional coin amount
            val isPromoYear =
                rawBean.sku_id == "6013413" || rawBean.sku_id == "6012525"
            // The listed year skus choose yearCoinsPromo; every other sku gets yearCoinsNormal.
            val yearCoins =
                (if (isPromoYear) AppConfig2.yearCoinsPromo() else AppConfig2.yearCoinsNormal()).toString()

            // Reuses the _500_coins_month format with the yearly amount and the coin name.
            val str = String.format(
                context.getString(R.string._500_coins_month), yearCoins,
                context.getString(R.string.coins_name)
            )
            holder.binding.tv1.text = SpanUtil.highlight(
                str,
                context.getColor(R.color.highlightColor), 1.0f,
                yearCoins + " " + context.getString(R.string.coins_name)
            )
        } else if (holder is VerticalVH) {
            // VerticalVH serves licenses "1", "2", "6" and "7". This when picks the plan name, the
            // tvMost badge and the texts for each license.
            holder.binding.apply {
                when (rawBean.license_id) {
                    "6" -> {
                        // The week plan hides tvMost and fills the same week title, price and coin
                        // amounts as WeekVH.
                        tvPlanName.text = context.getString(R.string.week_plan)

                        tvMost.isVisible = false

                        tvName.text = rawBean.buy_list.getOrNull(0)?.actual_price_text + "/" + context.getString(R.string.week)

                        tvPrice.text = rawBean.currencySymbol + PriceUtil.weekPrice(rawBean) + context.getString(R.string.price_suffix)

                        // these week skus grant the promotional coin amount
                        val isPromoWeek =
                            rawBean.sku_id == "6013786" || rawBean.sku_id == "6012802" || rawBean.sku_id == "6013167" || rawBean.sku_id == "6014317"

                        // Same promo-or-normal weekly choice as in WeekVH, keyed on the same sku
                        // ids.
                        val weekCoins =
                            (if (isPromoWeek) AppConfig2.weekCoinsPromo() else AppConfig2.weekCoinsNormal()).toString()

                        val str = String.format(
                            context.getString(R.string._200_coins_week),
                            weekCoins,
                            context.getString(R.string.coins_name),
                            context.getString(R.string.week)
                        )

                        tv1.text = SpanUtil.highlight(
                            str, context.getColor(R.color.highlightColor), 1.0f,
                            weekCoins + " " + context.getString(R.string.coins_name)
                        )

                        tv2.text = context.getString(R.string.week_tip)
                    }

                    "2" -> {
                        // The year plan clears tv2 and shows tvMost with the saving label.
                        tvPlanName.text = context.getString(R.string.year_plan)

                        tv2.text = ""

                        tvMost.isVisible = true

                        // The label passes " N%" into save_percent, where N comes from
                        // PriceUtil.calculatePercent applied to priceRaw and priceBase as
                        // BigDecimal values.
                        tvMost.text = if (UserManager.getCurrentInTargetRegion()) {
                            context.getString(
                                R.string.save_percent, " " + PriceUtil.calculatePercent(
                                    BigDecimal(PriceUtil.priceRaw()),
                                    BigDecimal(PriceUtil.priceBase())
                                ) + "%"
                            )
                        } else {
                            context.getString(
                                R.string.save_percent, " " + PriceUtil.calculatePercent(
                                    BigDecimal(PriceUtil.priceRaw()),
                                    BigDecimal(PriceUtil.priceBase())
                                ) + "%"
                            )
                        }

                        tvName.text = rawBean.buy_list.getOrNull(0)?.actual_price_text + "/" + context.getString(R.string.year)

                        // Shows the per-month price of the yearly plan, as YearVH does.
                        tvPrice.text = rawBean.currencySymbol + PriceUtil.monthPrice(rawBean) + context.getString(R.string.price_suffix)


                        // these year skus grant the promotional coin amount
                        val isPromoYear =
                            rawBean.sku_id == "6013413" || rawBean.sku_id == "6012525"
                        // Year promo ids choose yearCoinsPromo, and all other ids choose
                        // yearCoinsNormal.
                        val yearCoins =
                            (if (isPromoYear) AppConfig2.yearCoinsPromo() else AppConfig2.yearCoinsNormal()).toString()

                        val str = String.format(
                            context.getString(R.string._500_coins_month), yearCoins,
                            context.getString(R.string.coins_name)
                        )
                        tv1.text = SpanUtil.highlight(
                            str,
                            context.getColor(R.color.highlightColor), 1.0f,
                            yearCoins + " " + context.getString(R.string.coins_name)
                        )
                    }

                    "1" -> {
                        // The month plan hides tvMost, clears tv2 and shows the monthly coin
                        // amount from AppConfig2.
                        tvPlanName.text = context.getString(R.string.month_plan)

                        tvMost.isVisible = false

                        tv2.text = ""

                        tvName.text = rawBean.buy_list.getOrNull(0)?.actual_price_text + "/" + context.getString(R.string.month)

                        tvPrice.text = rawBean.currencySymbol + PriceUtil.monthPrice(rawBean) + context.getString(R.string.price_suffix)


                        val monthCoins = AppConfig2.monthCoins().toString()

                        val str = String.format(
                            context.getString(R.string._500_coins_month),
                            monthCoins,
                            context.getString(R.string.coins_name)
                        )
                        tv1.text = SpanUtil.highlight(
                            str,
                            context.getColor(R.color.highlightColor),
                            1.0f,
                            AppConfig2.monthCoins().toString() + " " + context.getString(R.string.coins_name)
                        )
                    }

                    else -> {
                        // Any other license reaching this holder, such as "7", sets only the plan
                        // name and shows tvMost.
                        tvPlanName.text = context.getString(R.string.year_plan)

                        tvMost.isVisible = true
                    }
                }
            }
        } else if (holder is OnceVH) {
            // The one-time row shows the formatted name and the first buy_list entry's price text
            // as is. A missing entry becomes the text null through toString.
            holder.binding.tvName.text = PriceUtil.formatName(rawBean.name).toString()

            holder.binding.tvPrice.text = rawBean.buy_list.getOrNull(0)?.actual_price_text.toString()

            AppLogger.d(TAG, "hasPurchaseIds = $hasPurchaseIds")
            AppLogger.d(TAG, "bean的sku_id = ${rawBean.sku_id}")

            // An already purchased sku hides both badges. Otherwise discountPercent decides: 0
            // hides them, and any other value is shown through discount_off. For example, a
            // discountPercent of 30 fills discount_off with "30" and shows both views.
            if (hasPurchaseIds.contains(rawBean.sku_id)) {
                holder.binding.ivDiscount.isVisible = false
                holder.binding.ivStar.isVisible = false
            } else {
                val discountPercent = PriceUtil.discountPercent(rawBean)

                if (discountPercent == 0) {
                    holder.binding.ivDiscount.isVisible = false
                    holder.binding.ivStar.isVisible = false
                } else {
                    holder.binding.ivDiscount.text = context.getString(R.string.discount_off, discountPercent.toString())
                    // Setting VISIBLE explicitly is needed because a reused holder may have had
                    // the badges hidden by an earlier bind.
                    holder.binding.ivDiscount.visibility = View.VISIBLE
                    holder.binding.ivStar.visibility = View.VISIBLE
                }
            }

            // Runs again on every one-time row bind, so onAllOnceItemsPurchased can fire several
            // times while the list lays out.
            checkAllOncePurchased()
        }

        // Selected styling: the blur rows get a refreshed ShapeBlurView with the selected stroke
        // and fill, the vertical row switches its text color and backgrounds and adds padding, and
        // the one-time row swaps its background and text colors.
        if (currentItem == position) {
            if (holder is YearVH) {
                holder.binding.blurView.refreshView(
                    ShapeBlurView.build(context).setBlurMode(0)
                        .setCornerRadius(context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp8))
                        .setBorderWidth(context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp1))
                        .setBorderColor(com.ellerix.main.R.color.blurStrokeSelected)
                        .setOverlayColor(context.getColor(com.ellerix.main.R.color.blurFillSelected))
                )
            }

            if (holder is VerticalVH) {
                holder.binding.apply {
                    tvPlanName.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            com.ellerix.main.R.color.planNameSelected,
                            null
                        )
                    )

                    lySub.background =
                        ResourcesCompat.getDrawable(context.resources, com.ellerix.main.R.drawable.subBackgroundSelected, null)

                    lyInfo.background =
                        ResourcesCompat.getDrawable(context.resources, com.ellerix.main.R.drawable.infoBackgroundSelected, null)

                    // While selected, the left, right and bottom padding is dp1 and the top is 0;
                    // the unselected branch resets all four to 0.
                    lySub.setPadding(context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp1), 0, context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp1), context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp1))
                }
            }

            if (holder is MonthVH) {
                holder.binding.blurView.refreshView(
                    ShapeBlurView.build(context).setBlurMode(0)
                        .setCornerRadius(context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp8))
                        .setBorderWidth(context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp1))
                        .setBorderColor(com.ellerix.main.R.color.blurStrokeSelected)
                        .setOverlayColor(context.getColor(com.ellerix.main.R.color.blurFillSelected))
                )
            }

            if (holder is WeekVH) {
                holder.binding.blurView.refreshView(
                    ShapeBlurView.build(context).setBlurMode(0)
                        .setCornerRadius(context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp8))
                        .setBorderWidth(context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp1))
                        .setBorderColor(com.ellerix.main.R.color.blurStrokeSelected)
                        .setOverlayColor(context.getColor(com.ellerix.main.R.color.blurFillSelected))
                )
            }

            if (holder is OnceVH) {
                holder.binding.lySub.background =
                    ContextCompat.getDrawable(context, com.ellerix.main.R.drawable.onceBackgroundSelected)
                holder.binding.tvNotExpire.setTextColor(context.getColor(com.ellerix.main.R.color.tvNotExpireSelected))
                holder.binding.tvPrice.setTextColor(context.getColor(com.ellerix.main.R.color.tvPriceSelected))
            }
        } else {
            // Unselected styling mirrors the selected branch property by property, using the
            // unselected colors and backgrounds.
            if (holder is YearVH) {
                holder.binding.blurView.refreshView(
                    ShapeBlurView.build(context).setBlurMode(0)
                        .setCornerRadius(context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp8))
                        .setBorderWidth(context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp1))
                        .setBorderColor(com.ellerix.main.R.color.blurFillUnselected)
                        .setOverlayColor(context.getColor(com.ellerix.main.R.color.blurFillUnselected))
                )
            }

            if (holder is VerticalVH) {
                holder.binding.apply {
                    tvPlanName.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            com.ellerix.main.R.color.planNameUnselected,
                            null
                        )
                    )

                    lySub.background =
                        ResourcesCompat.getDrawable(context.resources, com.ellerix.main.R.drawable.subBackground, null)

                    lyInfo.background =
                        ResourcesCompat.getDrawable(context.resources, com.ellerix.main.R.drawable.infoBackground, null)

                    // Resetting the padding matters because a holder reused from the selected row
                    // still carries the dp1 insets.
                    lySub.setPadding(0, 0, 0, 0)
                }
            }

            if (holder is MonthVH) {
                holder.binding.blurView.refreshView(
                    ShapeBlurView.build(context).setBlurMode(0)
                        .setCornerRadius(context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp8))
                        .setBorderWidth(context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp1))
                        .setBorderColor(com.ellerix.main.R.color.blurFillUnselected)
                        .setOverlayColor(context.getColor(com.ellerix.main.R.color.blurFillUnselected))
                )
            }

            if (holder is WeekVH) {
                holder.binding.blurView.refreshView(
                    ShapeBlurView.build(context).setBlurMode(0)
                        .setCornerRadius(context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp8))
                        .setBorderWidth(context.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.dp1))
                        .setBorderColor(com.ellerix.main.R.color.blurFillUnselected)
                        .setOverlayColor(context.getColor(com.ellerix.main.R.color.blurFillUnselected))
                )
            }

            if (holder is OnceVH) {
                holder.binding.lySub.background =
                    ContextCompat.getDrawable(context, com.ellerix.main.R.drawable.onceBackground)
                // Restores the unselected text colors that the selected branch changed on this
                // reused holder.
                holder.binding.tvNotExpire.setTextColor(context.getColor(com.ellerix.main.R.color.tvNotExpireUnselected))
                holder.binding.tvPrice.setTextColor(context.getColor(com.ellerix.main.R.color.tvPriceUnselected))
            }
        }
    }

    /**
     * Inflates the binding for the view type with attachToParent set to false, since RecyclerView
     * attaches item views itself. WeekVH and MonthVH share the month layout, and an unknown type
     * falls back to the free layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DreamVidVH {
        AppLogger.d(TAG, "onCreateViewHolder viewType = $viewType")
        val viewHolder = when (viewType) {
            TYPE_FREE -> {
                FreeVH(
                    ItemProductFreeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            TYPE_WEEK -> {
                WeekVH(
                    ItemProductMonthBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            TYPE_MONTH -> {
                MonthVH(
                    ItemProductMonthBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            TYPE_YEAR -> {
                YearVH(
                    ItemProductYearBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            TYPE_ONCE -> {
                OnceVH(
                    ItemProductOnceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            TYPE_SUB_NEW -> {
                VerticalVH(
                    ItemProductWeekNewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Fallback for any view type not listed above; it binds like the free row,
                // including its empty click listener.
                FreeVH(
                    ItemProductFreeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
        return viewHolder
    }


}

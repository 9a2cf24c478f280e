/*
 * Shows a list of purchasable SKUs as selectable cards in a RecyclerView, picking a card layout
 * for each item from its license_id and the isHighTestA flag. getItemViewType maps each bean to a
 * view-type constant, onCreateViewHolder inflates the matching binding into one of the holder
 * classes, and onBindViewHolder fills prices, coin texts and badges, then styles the card as
 * selected or not. The selected index lives in currentItem, which both binding and the click
 * handler use: a click moves it, asks RecyclerView to rebind the old and new rows, and reports the
 * bean through cb. One-time SKUs (license_id "3") are checked against hasPurchaseIds, and
 * onAllOnceItemsPurchased is told whether all of them were bought whenever a one-time or
 * new-subscription card is bound.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ellerix.main.databinding.ItemProductFreeBinding
import com.ellerix.main.databinding.ItemProductMonthBinding
import com.ellerix.main.databinding.ItemProductOnceBinding
import com.ellerix.main.databinding.ItemProductSubscribeNewBinding
import com.ellerix.main.databinding.ItemProductWeekNewBinding
import com.ellerix.main.databinding.ItemProductYearBinding
import com.ellerix.main.dv.bean.MySkuBean
import com.ellerix.main.model.UserManager
import app.config.SkuConfig
import com.ellerix.main.R as DimensR
import app.bean.AppLogger
import net.center.blurview.ShapeBlurView
import app.core.PriceUtil
import com.ellerix.main.R as RL
import app.util5.SpanUtil
import java.math.BigDecimal

/**
 * list is indexed directly by adapter position in every override, hasPurchaseIds holds the sku_id
 * values compared with each bean, and isHighTestA switches getItemViewType to the mapping that
 * uses the new subscription card.
 */
class DreamVidBuyNewAdapter(
    val list: List<MySkuBean>,
    val hasPurchaseIds: List<String>,
    val isHighTestA: Boolean = false
) : RecyclerView.Adapter<DreamVidBuyNewAdapter.DreamVidVH>() {
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; each value must
     * stay distinct, or two layouts would share recycled holders.
     */
    companion object {
        private const val TAG = "DreamVidBuyAdapter"
        val TYPE_FREE = 0
        val TYPE_MONTH = 1
        val TYPE_YEAR = 2
        val TYPE_ONCE = 3
        val TYPE_WEEK = 6
        val TYPE_SUB_NEW = 7
        val TYPE_HIGH_SUB_NEW = 8

    }

    /**
     * Selection listener set by the adapter's owner; while it is null, a click only moves the
     * highlight.
     */
    var cb: ((MySkuBean) -> Unit)? = null
    /**
     * Receives true only when the list has at least one license_id "3" item and every one of their
     * sku_id values is in hasPurchaseIds. It is not called at all when there is no such item.
     */
    var onAllOnceItemsPurchased: ((Boolean) -> Unit)? = null
    /**
     * Index into list of the highlighted card. It starts at 1, the second item, so with fewer than
     * two items no card is highlighted until a click.
     */
    var currentItem = 1

    /**
     * Recomputed from currentItem on each read; getOrNull yields null when currentItem is outside
     * the list, e.g. a one-item list before any click.
     */
    val selectedItem get() = list.getOrNull(currentItem)


    override fun getItemCount() = list.size

    /**
     * Called from each bind of a one-time or new-subscription card, so the callback can fire many
     * times with the same value while the list scrolls.
     */
    private fun checkAllOncePurchased() {
        // license_id "3" marks one-time SKUs, the same id getItemViewType sends to TYPE_ONCE.
        val onceItems = list.filter { it.license_id == "3" }
        AppLogger.d(TAG, "onceItem = $onceItems")
        // Returning here means onAllOnceItemsPurchased is never invoked for a list without
        // one-time SKUs, not invoked with false.
        if (onceItems.isEmpty()) return  // 没有一次性付费时直接跳过

        // With one-time SKUs A and B and hasPurchaseIds = [A], all yields false; with [A, B] or
        // [B, A, C] it yields true.
        val allPurchased = onceItems.all { hasPurchaseIds.contains(it.sku_id) }
        AppLogger.d(TAG, "allPurchased = $allPurchased")
        onAllOnceItemsPurchased?.invoke(allPurchased)
    }

    /**
     * Returns one of TYPE_FREE, TYPE_ONCE, TYPE_SUB_NEW or TYPE_HIGH_SUB_NEW, chosen from
     * license_id and isHighTestA.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = list.getOrNull(position)
        // A position outside list falls back to the vertical subscription card; onBindViewHolder
        // returns early for the same position, so that card keeps its inflated content.
        if (bean == null) return TYPE_SUB_NEW
        // With isHighTestA, month, year, week and "7" share the new subscription card, e.g.
        // license_id "2" gives TYPE_HIGH_SUB_NEW here but TYPE_SUB_NEW without the flag.
        if (isHighTestA) {
            return when (bean.license_id) {
                "0" -> TYPE_FREE
                "1", //月
                "2", //年
                "6", // 周
                "7" -> TYPE_HIGH_SUB_NEW

                "3" -> { //一次性
                    // Under isHighTestA, a one-time SKU listed in SkuConfig.skuListV1 is
                    // drawn with the same layout as subscriptions, not the one-time card.
                    if (SkuConfig.skuListV1.contains(bean.sku_id)) {
                        TYPE_HIGH_SUB_NEW
                    } else {
                        // One-time SKUs not in skuListV1 keep the one-time card, with its discount
                        // badge and purchased check.
                        TYPE_ONCE
                    }
                }

                else -> TYPE_SUB_NEW
            }
        } else {
            // Without the flag, every license id other than "0" and "3", unknown ones included,
            // gets the VerticalVH layout.
            return when (bean.license_id) {
                "0" -> TYPE_FREE
                "1", //月
                "2", //年
                "6", // 周
                "7" -> TYPE_SUB_NEW

                "3" -> TYPE_ONCE
                else -> TYPE_SUB_NEW
            }
        }
    }

    /**
     * Fills content first, then applies selected or unselected styling by comparing position with
     * currentItem. Holders are recycled, so each styled property is set in both styling branches
     * and a row that was selected earlier does not keep its highlight.
     */
    override fun onBindViewHolder(holder: DreamVidVH, position: Int) {
        AppLogger.d(TAG, "onBindViewHolder: holder class = ${holder.javaClass.canonicalName}")
        // Returning here skips the click listener below, so a recycled holder keeps the listener
        // from its earlier bind.
        val bean = list.getOrNull(position) ?: return

        AppLogger.d(TAG, "onBindViewHolder: bean = $bean")

        // The listener captures this bind's position and bean. It is replaced on every bind, so it
        // matches the row as long as the list is not changed without a rebind.
        holder.itemView.setOnClickListener {
            val oldPosition = currentItem
            currentItem = position
            AppLogger.d(TAG, "oldPosition = $oldPosition,currentItem = $currentItem")

            // Both rows are rebound so onBindViewHolder can restyle them; clicking the card that
            // is already selected notifies the same position twice.
            notifyItemChanged(oldPosition)
            notifyItemChanged(currentItem)

            // cb runs after currentItem is updated, so selectedItem already returns this bean
            // inside the callback.
            cb?.invoke(bean)
        }

        val context = holder.itemView.context

        // Content binding is chosen by holder class. A holder type with no case here keeps its
        // layout's default texts.
        when (holder) {

            is FreeVH -> {
                // Replaces the listener set just above with one that does nothing, so tapping the
                // free card neither moves currentItem nor calls cb. This line must stay after the
                // generic setOnClickListener.
                holder.itemView.setOnClickListener { }
                // The amount is a literal "$0" followed by the localized price_unit, whatever the
                // bean's price or currencySymbol.
                holder.binding.tvPrice.text = "$0 ${context.getString(RL.string.price_unit)}"
            }

            is MonthVH -> {
                // tvName shows the raw actual_price per month, while tvPrice shows currencySymbol,
                // then the value from PriceUtil.calculatePrice, then price_unit, so the two texts
                // can show different numbers for one bean.
                holder.binding.tvName.text = "${bean.actual_price}/${context.getString(RL.string.unit_month)}"
                holder.binding.tvPrice.text =
                    "${bean.currencySymbol}${PriceUtil.calculatePrice(bean)}${context.getString(RL.string.price_unit)}"

                // The format arguments fill the placeholders of _500_coins_month in order: coin
                // count, then coins_label.
                val tv1Text = String.format(
                    context.getString(RL.string._500_coins_month),
                    bean.coins.toString(),
                    context.getString(RL.string.coins_label)
                )
                // The text to highlight is built from the same coins and coins_label that the
                // format inserted, joined by a space, e.g. coins "500" gives "500 " followed by
                // the label.
                holder.binding.tv1.text = SpanUtil.instance.highlight(
                    tv1Text, context.getColor(RL.color.highlight_color), 1f, "${bean.coins} ${context.getString(RL.string.coins_label)}"
                )
            }

            is WeekVH -> {
                // Week cards take their displayed price from PriceUtil.calculateWeekPrice instead
                // of calculatePrice.
                holder.binding.tvName.text = "${bean.actual_price}/${context.getString(RL.string.unit_week)}"
                holder.binding.tvPrice.text =
                    "${bean.currencySymbol}${PriceUtil.calculateWeekPrice(bean)}${context.getString(RL.string.price_unit)}"

                // _200_coins_week receives three arguments in order: coin count, coins_label and
                // unit_week.
                val tv1Text = String.format(
                    context.getString(RL.string._200_coins_week),
                    bean.coins,
                    context.getString(RL.string.coins_label),
                    context.getString(RL.string.unit_week)
                )
                holder.binding.tv1.text = SpanUtil.instance.highlight(
                    tv1Text, context.getColor(RL.color.highlight_color), 1f, "${bean.coins} ${context.getString(RL.string.coins_label)}"
                )
                holder.binding.tv2.text = context.getString(RL.string.week_tip)
            }

            is YearVH -> {
                holder.binding.tvName.text = "${bean.actual_price}/${context.getString(RL.string.unit_year)}"
                holder.binding.tvPrice.text =
                    "${bean.currencySymbol}${PriceUtil.calculatePrice(bean)}${context.getString(RL.string.price_unit)}"

                val tv1Text = String.format(
                    context.getString(RL.string._500_coins_month),
                    bean.coins, context.getString(RL.string.coins_label)
                )
                holder.binding.tv1.text = SpanUtil.instance.highlight(
                    tv1Text, context.getColor(RL.color.highlight_color), 1f, "${bean.coins} ${context.getString(RL.string.coins_label)}"
                )
            }

            is VerticalVH -> {
                // VerticalVH is shared by month, year, week and any other subscription id, so a
                // branch must reset views that another branch may have changed on a recycled
                // holder, such as tvMost visibility and tv2 text.
                when (bean.license_id) {
                    "1" -> {
                        holder.binding.tvPlanName.text = context.getString(RL.string.plan_month)
                        holder.binding.tvMost.visibility = View.GONE
                        // Cleared because a recycled holder may still show week_tip from a
                        // license_id "6" bind.
                        holder.binding.tv2.text = ""
                        holder.binding.tvName.text = "${bean.actual_price}/${context.getString(RL.string.unit_month)}"
                        holder.binding.tvPrice.text =
                            "${bean.currencySymbol}${PriceUtil.calculatePrice(bean)}${context.getString(RL.string.price_unit)}"

                        val tv1Text = String.format(
                            context.getString(RL.string._500_coins_month),
                            bean.coins.toString(),
                            context.getString(RL.string.coins_label)
                        )
                        holder.binding.tv1.text = SpanUtil.instance.highlight(
                            tv1Text, context.getColor(RL.color.highlight_color), 1f, "${bean.coins} ${context.getString(RL.string.coins_label)}"
                        )
                    }

                    "2" -> {
                        holder.binding.tvPlanName.text = context.getString(RL.string.plan_year)
                        holder.binding.tvMost.visibility = View.VISIBLE
                        holder.binding.tv2.text = ""
                        // The badge text is the percent that PriceUtil.calculatePercent derives
                        // from the base and compare prices, each wrapped in BigDecimal, with "%"
                        // appended and inserted into yearly_discount.
                        val tips = if (UserManager.getCurrentInTargetRegion()) {
                            context.getString(
                                RL.string.yearly_discount, PriceUtil.calculatePercent(
                                    BigDecimal(PriceUtil.getBasePrice()), BigDecimal(PriceUtil.getComparePrice())
                                ) + "%"
                            )
                        } else {
                            context.getString(
                                RL.string.yearly_discount, PriceUtil.calculatePercent(
                                    BigDecimal(PriceUtil.getBasePrice()), BigDecimal(PriceUtil.getComparePrice())
                                ) + "%"
                            )
                        }
                        holder.binding.tvMost.text = tips
                        holder.binding.tvName.text = "${bean.actual_price}/${context.getString(RL.string.unit_year)}"
                        holder.binding.tvPrice.text =
                            "${bean.currencySymbol}${PriceUtil.calculatePrice(bean)}${context.getString(RL.string.price_unit)}"

                        val tv1Text = String.format(
                            context.getString(RL.string._500_coins_month),
                            bean.coins,
                            context.getString(RL.string.coins_label)
                        )
                        holder.binding.tv1.text = SpanUtil.instance.highlight(
                            tv1Text, context.getColor(RL.color.highlight_color), 1f, "${bean.coins} ${context.getString(RL.string.coins_label)}"
                        )
                    }

                    "6" -> {
                        holder.binding.tvPlanName.text = context.getString(RL.string.plan_week)
                        // Hidden here because the same holder may have shown the yearly badge on
                        // an earlier bind.
                        holder.binding.tvMost.visibility = View.GONE
                        holder.binding.tvName.text = "${bean.actual_price}/${context.getString(RL.string.unit_week)}"
                        holder.binding.tvPrice.text =
                            "${bean.currencySymbol}${PriceUtil.calculateWeekPrice(bean)}${context.getString(RL.string.price_unit)}"

                        val tv1Text = String.format(
                            context.getString(RL.string._200_coins_week),
                            bean.coins,
                            context.getString(RL.string.coins_label),
                            context.getString(RL.string.unit_week)
                        )
                        holder.binding.tv1.text = SpanUtil.instance.highlight(
                            tv1Text, context.getColor(RL.color.highlight_color), 1f, "${bean.coins} ${context.getString(RL.string.coins_label)}"
                        )
                        holder.binding.tv2.text = context.getString(RL.string.week_tip)
                    }

                    else -> {
                        // Unlisted ids such as "7" get only the yearly plan name and a visible
                        // badge; tvName, tvPrice, tv1, tv2 and the badge text are not set in this
                        // branch.
                        holder.binding.tvPlanName.text = context.getString(RL.string.plan_year)
                        holder.binding.tvMost.visibility = View.VISIBLE
                    }
                }
            }

            is OnceVH -> {
                // The name goes through PriceUtil.formatName, while tvPrice gets actual_price as
                // it is, with no currency symbol or price_unit.
                holder.binding.tvName.text = PriceUtil.formatName(bean.name).toString()
                holder.binding.tvPrice.text = bean.actual_price.toString()
                AppLogger.d(TAG, "hasPurchaseIds = $hasPurchaseIds")
                AppLogger.d(TAG, "bean的sku_id = ${bean.sku_id}")
                // A one-time SKU that was already bought hides both discount views, whatever its
                // discount.
                if (hasPurchaseIds.contains(bean.sku_id)) {
                    holder.binding.ivDiscount.visibility = View.GONE
                    holder.binding.ivStar.visibility = View.GONE
                } else {
                    // A discount of 0 also hides both views; otherwise a discount of 30, for
                    // example, is shown through discount_off with "30".
                    val discount = PriceUtil.calculateDiscount(bean)
                    if (discount == 0) {
                        holder.binding.ivDiscount.visibility = View.GONE
                        holder.binding.ivStar.visibility = View.GONE
                    } else {
                        holder.binding.ivDiscount.text =
                            context.getString(RL.string.discount_off, discount.toString())
                        holder.binding.ivDiscount.visibility = View.VISIBLE
                        holder.binding.ivStar.visibility = View.VISIBLE
                    }
                }
                // Visibility is set in both cases so a recycled holder does not keep a hot badge
                // from another SKU.
                if (bean.isHot) {
                    holder.binding.ivHot.visibility = View.VISIBLE
                } else {
                    holder.binding.ivHot.visibility = View.GONE
                }
                checkAllOncePurchased()
            }

            is Subscribe420VerticalVH -> {
                // Other license ids, such as "7", leave tvName as it was.
                when (bean.license_id) {
                    "1" -> holder.binding.tvName.text = context.getString(RL.string.plan_month)
                    "2" -> holder.binding.tvName.text = context.getString(RL.string.plan_year)
                    "3" -> holder.binding.tvName.text = context.getString(RL.string.plan_once)
                    "6" -> holder.binding.tvName.text = context.getString(RL.string.plan_week)
                }
                val coins = bean.coins
                // getCreateNum divides coins by 20: coins "400" gives 20, so descText reads "400",
                // coins_label, "/", unit_month, then "(≈ 20" and equivalent_label.
                val createNum = getCreateNum(coins)
                val descText =
                    bean.coins + " " + context.getString(RL.string.coins_label) + "/" + context.getString(RL.string.unit_month) + " (≈ " + createNum + " " + context.getString(
                        RL.string.equivalent_label
                    ) + ")"
                // A result of 0, from coins below 20 or coins that cannot be parsed, hides tvDesc;
                // its text is still set below.
                if (createNum == 0L) {
                    holder.binding.tvDesc.visibility = View.GONE
                } else {
                    holder.binding.tvDesc.visibility = View.VISIBLE
                }
                holder.binding.tvDesc.text = descText
                val context = holder.binding.root.context
                val label = if (bean.license_id == "1") {
                    context.getString(RL.string.plan_month)
                } else if (bean.license_id == "2") {
                    context.getString(RL.string.plan_year)
                } else {
                    context.getString(RL.string.plan_once)
                }
                // Shown without currency symbol or unit, like the price on the one-time card.
                holder.binding.tvPrice.text = bean.actual_price.toString()
                AppLogger.d(TAG, "hasPurchaseIds = $hasPurchaseIds")
                AppLogger.d(TAG, "bean的sku_id = ${bean.sku_id}")
                if (bean.isHot) {
                    holder.binding.ivHot.visibility = View.VISIBLE
                } else {
                    holder.binding.ivHot.visibility = View.GONE
                }
                checkAllOncePurchased()
            }
        }

        // FreeVH has no case in either branch, so it looks the same whether or not currentItem
        // points at it.
        if (currentItem == position) {
            when (holder) {
                is YearVH -> holder.binding.blurView.apply {
                    // The blur view is rebuilt with blur mode 0, dp_12 corners and a dp_1 border
                    // in the selected colors; MonthVH and WeekVH below use the same settings.
                    refreshView(
                        ShapeBlurView.build(context).setBlurMode(0)
                            .setCornerRadius(context.resources.getDimensionPixelOffset(DimensR.dimen.dp_12))
                            .setBorderWidth(context.resources.getDimensionPixelOffset(DimensR.dimen.dp_1))
                            .setBorderColor(RL.color.blur_border_selected)
                            .setOverlayColor(context.getColor(RL.color.blur_overlay_selected))
                    )
                }

                is VerticalVH -> {
                    // Text color, both backgrounds and padding are all set here and again in the
                    // unselected branch, so a recycled vertical card never mixes the two states.
                    holder.binding.tvPlanName.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            RL.color.plan_name_selected,
                            null
                        )
                    )
                    holder.binding.lySub.background = ResourcesCompat.getDrawable(
                        context.resources,
                        RL.drawable.sub_bg_selected,
                        null
                    )
                    holder.binding.lyInfo.background = ResourcesCompat.getDrawable(
                        context.resources,
                        RL.drawable.info_bg_selected,
                        null
                    )
                    // Selected vertical cards get dp_1 padding on the left, right and bottom; the
                    // unselected branch resets it to zero.
                    holder.binding.lySub.setPadding(
                        context.resources.getDimensionPixelOffset(DimensR.dimen.dp_1),
                        0, context.resources.getDimensionPixelOffset(DimensR.dimen.dp_1),
                        context.resources.getDimensionPixelOffset(DimensR.dimen.dp_1)
                    )
                }

                is MonthVH -> holder.binding.blurView.apply {
                    refreshView(
                        ShapeBlurView.build(context).setBlurMode(0)
                            .setCornerRadius(context.resources.getDimensionPixelOffset(DimensR.dimen.dp_12))
                            .setBorderWidth(context.resources.getDimensionPixelOffset(DimensR.dimen.dp_1))
                            .setBorderColor(RL.color.blur_border_selected)
                            .setOverlayColor(context.getColor(RL.color.blur_overlay_selected))
                    )
                }

                is WeekVH -> holder.binding.blurView.apply {
                    refreshView(
                        ShapeBlurView.build(context).setBlurMode(0)
                            .setCornerRadius(context.resources.getDimensionPixelOffset(DimensR.dimen.dp_12))
                            .setBorderWidth(context.resources.getDimensionPixelOffset(DimensR.dimen.dp_1))
                            .setBorderColor(RL.color.blur_border_selected)
                            .setOverlayColor(context.getColor(RL.color.blur_overlay_selected))
                    )
                }

                is OnceVH -> {
                    // One-time and new-subscription cards share the once_bg_selected background
                    // and the price_selected color.
                    holder.binding.lySub.background =
                        ContextCompat.getDrawable(context, RL.drawable.once_bg_selected)
                    holder.binding.tvNotExpire.setTextColor(context.getColor(RL.color.text_selected))
                    holder.binding.tvPrice.setTextColor(context.getColor(RL.color.price_selected))
                }

                is Subscribe420VerticalVH -> {
                    holder.binding.lySub.background =
                        ContextCompat.getDrawable(context, RL.drawable.once_bg_selected)
                    holder.binding.tvPrice.setTextColor(context.getColor(RL.color.price_selected))
                    holder.binding.tvDesc.setTextColor(context.getColor(RL.color.text_selected))
                }

            }
        } else {
            // Mirrors the selected branch property by property, using unselected colors and
            // drawables.
            when (holder) {
                is YearVH -> holder.binding.blurView.apply {
                    refreshView(
                        ShapeBlurView.build(context).setBlurMode(0)
                            .setCornerRadius(context.resources.getDimensionPixelOffset(DimensR.dimen.dp_12))
                            .setBorderWidth(context.resources.getDimensionPixelOffset(DimensR.dimen.dp_1))
                            .setBorderColor(RL.color.blur_unselected)
                            .setOverlayColor(context.getColor(RL.color.blur_unselected))
                    )
                }

                is VerticalVH -> {
                    holder.binding.tvPlanName.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            RL.color.plan_name_unselected,
                            null
                        )
                    )
                    holder.binding.lySub.background = ResourcesCompat.getDrawable(
                        context.resources,
                        RL.drawable.sub_bg_unselected,
                        null
                    )
                    holder.binding.lyInfo.background = ResourcesCompat.getDrawable(
                        context.resources,
                        RL.drawable.info_bg_unselected,
                        null
                    )
                    holder.binding.lySub.setPadding(0, 0, 0, 0)
                }

                is MonthVH -> holder.binding.blurView.apply {
                    refreshView(
                        ShapeBlurView.build(context).setBlurMode(0)
                            .setCornerRadius(context.resources.getDimensionPixelOffset(DimensR.dimen.dp_12))
                            .setBorderWidth(context.resources.getDimensionPixelOffset(DimensR.dimen.dp_1))
                            .setBorderColor(RL.color.blur_unselected)
                            .setOverlayColor(context.getColor(RL.color.blur_unselected))
                    )
                }

                is WeekVH -> holder.binding.blurView.apply {
                    refreshView(
                        ShapeBlurView.build(context).setBlurMode(0)
                            .setCornerRadius(context.resources.getDimensionPixelOffset(DimensR.dimen.dp_12))
                            .setBorderWidth(context.resources.getDimensionPixelOffset(DimensR.dimen.dp_1))
                            .setBorderColor(RL.color.blur_unselected)
                            .setOverlayColor(context.getColor(RL.color.blur_unselected))
                    )
                }

                is OnceVH -> {
                    holder.binding.lySub.background =
                        ContextCompat.getDrawable(context, RL.drawable.once_bg_unselected)
                    holder.binding.tvNotExpire.setTextColor(context.getColor(RL.color.text_unselected))
                    holder.binding.tvPrice.setTextColor(context.getColor(RL.color.price_unselected))
                }

                is Subscribe420VerticalVH -> {
                    holder.binding.lySub.background =
                        ContextCompat.getDrawable(context, RL.drawable.once_bg_unselected)
                    holder.binding.tvPrice.setTextColor(context.getColor(RL.color.price_unselected))
                    holder.binding.tvDesc.setTextColor(context.getColor(RL.color.desc_unselected))
                }

            }
        }
    }

    /**
     * Integer division truncates, e.g. "45" gives 2. A value that toLong cannot parse, such as
     * "12.5" or "abc", is caught, its stack trace printed, and 0 returned.
     */
    private fun getCreateNum(coins: String): Long {
        var month: Long = 0
        try {
            month = coins.toLong() / 20
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return month
    }


    /**
     * Base holder whose binding root becomes itemView. Subclasses add a typed binding so
     * onBindViewHolder can reach their views after the is checks. Being inner, each holder keeps a
     * reference to this adapter.
     */
    open inner class DreamVidVH(val vb: ViewBinding) : RecyclerView.ViewHolder(vb.root)

    inner class FreeVH(val binding: ItemProductFreeBinding) : DreamVidVH(binding)
    /**
     * WeekVH and MonthVH inflate the same layout, ItemProductMonthBinding; only the bind code
     * tells them apart.
     */
    inner class WeekVH(val binding: ItemProductMonthBinding) : DreamVidVH(binding)
    inner class MonthVH(val binding: ItemProductMonthBinding) : DreamVidVH(binding)
    inner class YearVH(val binding: ItemProductYearBinding) : DreamVidVH(binding)
    inner class OnceVH(val binding: ItemProductOnceBinding) : DreamVidVH(binding)
    inner class VerticalVH(val binding: ItemProductWeekNewBinding) : DreamVidVH(binding)
    inner class Subscribe420VerticalVH(val binding: ItemProductSubscribeNewBinding) : DreamVidVH(binding)

    /**
     * Inflates the layout for viewType with the parent's context and attachToParent false, since
     * RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DreamVidVH {
        AppLogger.d(TAG, "onCreateViewHolder viewType = $viewType")
        return when (viewType) {
            TYPE_FREE -> {
                val binding = ItemProductFreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FreeVH(binding)
            }

            TYPE_WEEK -> {
                val binding = ItemProductMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WeekVH(binding)
            }

            TYPE_MONTH -> {
                val binding = ItemProductMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MonthVH(binding)
            }

            TYPE_YEAR -> {
                val binding = ItemProductYearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                YearVH(binding)
            }

            TYPE_ONCE -> {
                val binding = ItemProductOnceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OnceVH(binding)
            }

            TYPE_SUB_NEW -> {
                val binding = ItemProductWeekNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VerticalVH(binding)
            }

            TYPE_HIGH_SUB_NEW -> {
                val binding = ItemProductSubscribeNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Subscribe420VerticalVH(binding)
            }

            else -> {
                // Any viewType without a case here gets a free card.
                val binding = ItemProductFreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FreeVH(binding)
            }
        }
    }
}

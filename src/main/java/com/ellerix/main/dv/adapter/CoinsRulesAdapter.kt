/*
 * Lists usage rules from a list fixed at construction, one row per entry, showing a function name
 * and its usage figure. Nothing here changes the list, so the row count is always its size.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemCoinRuleBinding
import com.ellerix.main.dv.bean.UsageBean

class CoinsRulesAdapter(
    val list: List<UsageBean>
) : RecyclerView.Adapter<CoinsRulesAdapter.CoinsRulesVH>() {
    inner class CoinsRulesVH(val binding: ItemCoinRuleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CoinsRulesVH, position: Int) {
        val bean = list[position]
        val context = holder.itemView.context
        holder.binding.tvFun.text = bean.funName
        // The coins_time resource is used as a format pattern, and the usage value is passed
        // already converted to a String, so the placeholder must accept a string argument.
        holder.binding.tvUse.text =
            String.format(context.getString(R.string.coins_time), bean.usage.toString())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CoinsRulesVH {
        val inflater = LayoutInflater.from(parent.context)
        return CoinsRulesVH(ItemCoinRuleBinding.inflate(inflater, parent, false))
    }

}

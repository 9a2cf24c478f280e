/*
 * Backs a pager in which each page is a two-column staggered grid of one category's templates.
 * submitCategories replaces all pages. Each page creates its TemplateGridAdapter once and submits
 * templates again on every bind. The selection is held here and pushed to every grid seen so far,
 * so a selection in one category clears the highlight in the others.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ellerix.main.R
import com.ellerix.main.dv.bean.CategoryList
import com.ellerix.main.dv.bean.Template

class TemplatePagerAdapter(
    private var selectedTemplate: Template? = null,
    private val onTemplateSelected: (Template) -> Unit,
) : RecyclerView.Adapter<TemplatePagerAdapter.TemplatePageViewHolder>() {

    private var recyclerView: RecyclerView? = null
    /**
     * Page holders are keyed by adapter position and stored when a page attaches to the window;
     * entries are overwritten but never removed, so setSelectedTemplate also reaches holders that
     * have detached.
     */
    private val viewHolders: MutableMap<Int, TemplatePageViewHolder> = linkedMapOf()
    private var categories: List<CategoryList.Category> = emptyList()

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        this.recyclerView = rv
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        this.recyclerView = null
    }

    fun setSelectedTemplate(template: Template?) {
        selectedTemplate = template
        for (viewHolder in viewHolders.values) {
            viewHolder.adapter.setSelectedTemplate(template)
        }
    }

    fun submitCategories(newCategories: List<CategoryList.Category>) {
        this.categories = newCategories
        // The whole list is refreshed, so every visible page rebinds and submits its templates
        // again.
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(
        holder: TemplatePageViewHolder,
        position: Int,
    ) {
        holder.bind(categories[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TemplatePageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_template_page, parent, false)
        return TemplatePageViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: TemplatePageViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The selection is applied again on attach because it may have changed while the page was
        // off screen.
        viewHolders[holder.absoluteAdapterPosition] = holder
        holder.adapter.setSelectedTemplate(selectedTemplate)
    }

    inner class TemplatePageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var adapter: TemplateGridAdapter
        val recyclerView: RecyclerView = view.findViewById(R.id.templateRecyclerView)
        fun bind(category: CategoryList.Category) {
            // The grid adapter and layout manager are created only on a holder's first bind; later
            // binds reuse them for another category.
            if (!this::adapter.isInitialized) {
                adapter = TemplateGridAdapter(onTemplateSelected)
                val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE // 解决 间隙问题
                layoutManager.invalidateSpanAssignments()   // 强制重新分配 项目位置
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = adapter
                recyclerView.itemAnimator = null
            }

            val offset = itemView.context.resources.getDimensionPixelOffset(R.dimen.itemOffset)
            // Heights are computed from the itemOffset dimension before submitList, because the
            // grid's onBindViewHolder reads calculatedHeight.
            for (template in category.templates) {
                template.calculateItemHeight(offset)
            }
            adapter.submitList(category.templates.toMutableList())
            adapter.setSelectedTemplate(selectedTemplate)

        }
    }

}

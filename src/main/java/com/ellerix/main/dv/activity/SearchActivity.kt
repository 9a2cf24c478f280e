/*
 * Shows a full-screen search over the feature categories passed in through the launching intent.
 * openSearch packs the list into the intent, and initView unpacks it and flattens it into
 * SearchBean rows with convertToSearchBeans. initView then shows a title, the category rows, a
 * divider and the hot categories in one RecyclerView built from a ConcatAdapter. Each text change
 * cancels the previous filter coroutine and runs filterItems, which replaces the rows in the
 * search adapter and scrolls to the top. Taps open VideoLibraryActivity or a PageUtil page and log
 * a statistics event, and Glide requests pause and resume with onStop and onStart.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.util3.CodeTable
import app.util3.PageUtil
import app.util5.StatisticsUtil
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.ActivitySearchBinding
import com.ellerix.main.dv.adapter.DividerAdapter
import com.ellerix.main.dv.adapter.HotFunctionsAdapter
import com.ellerix.main.dv.adapter.SearchAdapter
import com.ellerix.main.dv.adapter.TitleAdapter
import com.ellerix.main.dv.bean.FeatureCategoryBean
import com.ellerix.main.dv.bean.SearchBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 全屏搜索界面：搜索框、分类列表（区域X）和热门功能（区域Y）。

class SearchActivity : BasicActivity<ActivitySearchBinding>() {
    /**
     * Keeps the unconverted categories so goVideoLibrary can match a tapped header row back to its
     * features by display name.
     */
    private val allCategories = arrayListOf<FeatureCategoryBean>()
    /**
     * Filled once in initView with the categories whose is_hot is 1.
     */
    private val hotCategories = arrayListOf<FeatureCategoryBean>()//区域Y

    /**
     * Written only in initView, before any filter can run; filterItems then reads it on
     * Dispatchers.Default.
     */
    private val allSearchItems = arrayListOf<SearchBean>()
    /**
     * Holds the last filter result; submitList receives a toList copy, so the next clear and
     * addAll do not change the list the adapter already holds.
     */
    private val filteredItems = arrayListOf<SearchBean>()
    /**
     * Lets a new keystroke cancel a filter that is still running, so an older result cannot be
     * submitted after a newer one.
     */
    private var filterJob: Job? = null

    //区域X
    private val adapter: SearchAdapter by lazy {
        // Type 0 rows are category headers and type 1 rows are functions with a functionBean.
        // After the row is handled, the tap is logged as a result click when the box has text and
        // as a trending click when it is empty.
        SearchAdapter { searchBean ->
            when (searchBean.type) {
                0 -> goVideoLibrary(searchBean)

                // A type 1 row without a functionBean returns early, so no page opens and no event
                // is logged.
                1 -> searchBean.functionBean?.apply {
                    // 检查是否属于 getRange8xx() 范围
                    if (type in CodeTable.getRange8xx()) {
                        // The myOotd records are read from the database on IO and kept only if
                        // they fall in the 8xx range. They are then passed to openPage back on the
                        // main thread, and the coroutine is tied to lifecycleScope.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val myOotdBeans =
                                AppDatabaseHolder.ootdDb.myOotdDao().getAll().filter {
                                    it.type in CodeTable.getRange8xx()
                                }
                            withContext(Dispatchers.Main) {
                                // 回到主线程打开页面
                                PageUtil.openPage(
                                    this@SearchActivity,
                                    type,
                                    this@apply,
                                    null,
                                    false,
                                    myOotdBeans
                                )
                            }
                        }
                    } else if (type in CodeTable.getRange9xx()) {
                        // 检查是否属于 getRange9xx() 范围
                        lifecycleScope.launch(Dispatchers.IO) {
                            // This branch works the same way for the 9xx range; a type in both
                            // ranges takes the 8xx branch because that check comes first.
                            val myOotdBeans =
                                AppDatabaseHolder.ootdDb.myOotdDao().getAll().filter {
                                    it.type in CodeTable.getRange9xx()
                                }
                            withContext(Dispatchers.Main) {
                                PageUtil.openPage(
                                    this@SearchActivity,
                                    type,
                                    this@apply,
                                    null,
                                    false,
                                    myOotdBeans
                                )
                            }
                        }
                    } else {
                        // 其他类型直接打开页面
                        PageUtil.openPage(this@SearchActivity, type, this@apply, null, false)
                    }
                } ?: return@SearchAdapter
            }
            //上报搜索统计
            val searchText = binding.etSearch.text
            if (searchText?.isNotEmpty() == true) {
                StatisticsUtil.logEvent(
                    this@SearchActivity,
                    "Search",
                    mapOf(
                        "Search_clickResult_Name" to getCategoryDisplayName(searchBean.name)
                    )
                )
            } else {
                StatisticsUtil.logEvent(
                    this@SearchActivity,
                    "Search",
                    mapOf(
                        "Search_clickTrending_Name" to getCategoryDisplayName(searchBean.name)
                    )
                )
            }
        }
    }

    //区域Y
    private val hotFunctionsAdapter by lazy {
        // The tapped view is passed on to openPage, and the raw functionBean name is logged
        // without getCategoryDisplayName.
        HotFunctionsAdapter { functionBean, view ->
            PageUtil.openPage(this, functionBean.type, functionBean, view)
            //上报搜索统计
            StatisticsUtil.logEvent(
                this,
                "Search",
                mapOf("Search_clickHot_Name" to functionBean.name)
            )
        }
    }

    //区域X。实现数据转换逻辑
//将分类列表转换成适合搜索和展示的 SearchBean 列表
    private fun convertToSearchBeans(categories: List<FeatureCategoryBean>): List<SearchBean> {
        // 分类条目显示的随机热度值
        val hotSequence = sequence {
            // These fixed labels are picked at random for each header, so the same category can
            // show a different value each time the screen opens; function rows always get "0K".
            val items = listOf(
                "983K", "952K", "924K", "903K", "891K", "864K", "823K", "804K", "798K",
                "768K", "716K", "702K", "654K", "617K", "583K", "552K", "543K", "517K",
                "493K", "469K", "437K", "415K", "386K", "342K", "314K", "295K", "263K",
                "246K", "231K", "205K", "197K", "186K", "153K", "124K", "113K", "108K"
            )
            // The loop is lazy: it yields one label per next() call, and only header rows call
            // next().
            while (true) {
                yield(items.random())
            }
        }.iterator()
        // 将列表转换为搜索 Bean列表
        return categories.flatMap { category ->
            buildList {
                // A category with no features produces no rows, not even a header.
                if (category.features.isNotEmpty()) {
                    // For example, features A (layout_type 2) and B (layout_type 4, subList [B1,
                    // B2]) give the rows header, A, B1, B2, and B itself is not added.
                    add(
                        SearchBean(
                            getCategoryDisplayName(category.name),
                            hotSequence.next(),
                            0
                        )
                    )
                    category.features.forEach { feature ->
                        // layout_type 为 4 时展开二级列表
                        if (feature.layout_type == 4) {
                            feature.subList.forEach { subFunction ->
                                add(
                                    SearchBean(
                                        subFunction.name,
                                        "0K",
                                        1,
                                        functionBean = subFunction
                                    )
                                )
                            }
                        } else {
                            add(SearchBean(feature.name, "0K", 1, functionBean = feature))
                        }
                    }
                }
            }
        }
    }
// 按输入内容过滤搜索条目并刷新列表
    private suspend fun filterItems(query: String) {
        // Runs off the main thread. An empty query returns only the headers, copied with
        // isSelected = true. Any other query matches names as case-insensitive substrings across
        // headers and functions, with isSelected = false; for example, "ph" matches "Photo" and
        // "Graph".
        val result = withContext(Dispatchers.Default) {
            if (query.isEmpty()) {
                allSearchItems.filter { it.type == 0 }.map { it.copy(isSelected = true) }
            } else {
                val jobs = allSearchItems.filter { it.name.contains(query, ignoreCase = true) }
                jobs.map { it.copy(isSelected = false) }
            }
        }
        // withContext has returned to lifecycleScope's main dispatcher, so the list is changed and
        // submitted on the main thread.
        filteredItems.clear()
        filteredItems.addAll(result)
        adapter.submitList(filteredItems.toList())
        // post queues the scroll on the view's message queue, so it runs after the current work
        // instead of inside it.
        binding.rvSearch.post {
            // 调用 scrollToPositionWithOffset(0, 0) 将其滚动到第一个位置 (0) 并且偏移量为 0。
            (binding.rvSearch.layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)
        }
    }

     /**
      * Returns the name unchanged; headers are built and matched through this same function, so
      * both sides must keep giving the same result.
      */
     private fun getCategoryDisplayName(name: String) = name

     /**
      * find takes the first category with an equal display name, so duplicate names always open
      * the first one. Only the first feature's layout_type is checked: if it is 4, only its
      * subList is passed on and the other features are dropped.
      */
     private fun goVideoLibrary(searchBean: SearchBean) {
        val category = allCategories.find {
            getCategoryDisplayName(it.name) == searchBean.name
        }
        if (category != null) {
            val prevPageFeatures = if (category.features.isNotEmpty()) {
                val firstFeature = category.features[0]
                // 如果第一个功能的 layout_type 为 4，说明嵌套了使用二级列表；否则直接使用 features 列表。
                if (firstFeature.layout_type == 4){
                    firstFeature.subList // 嵌套结构
                } else {
                    category.features // 直接结构
                }
            } else {
                emptyList()
            }
            VideoLibraryActivity.open(this, searchBean.name, prevPageFeatures)
        } else {
            // An unmatched name is only logged, and nothing opens.
            AppLogger.d(TAG, "No matching category found for: ${searchBean.name}")
        }
    }

    override fun initView() {
        setTranslucentStatus()

        // A missing extra becomes an empty list, which leaves the search area with no rows.
        val categories =  intent.getParcelableArrayListExtra<FeatureCategoryBean>(CATEGORIES)?: listOf()
        val searchBeanList = convertToSearchBeans(categories)
        // 保存全部搜索条目
        allSearchItems.addAll(searchBeanList)
        // 保存全部分类
        allCategories.addAll(categories)
        AppLogger.d(TAG,"categories == $categories")
        AppLogger.d(TAG,"searchBeanList == $searchBeanList")
        // 将分类条目（区域X）提交给 adapter
        adapter.submitList(searchBeanList.filter { it.type == 0 })
        //加入热门功能列表
        hotCategories.addAll(allCategories.filter { it.is_hot == 1 })
        hotFunctionsAdapter.submitFeatureList(hotCategories)

        binding.ivClose.setOnClickListener { finish() }

        // Clearing the text fires doAfterTextChanged, which filters again and puts the title back.
        binding.ivClear.setOnClickListener {
            binding.etSearch.text?.clear()
            binding.ivClear.isVisible = false
        }


        // Kept in a local so the text listener can remove and add back this same instance.
        val titleAdapter = TitleAdapter()
        // 将标题、搜索建议、热门功能组合到一个 RecyclerView 中（使用 ConcatAdapter 实现）。
        val concatAdapter = ConcatAdapter(
            titleAdapter,
            adapter,
            DividerAdapter(),
            hotFunctionsAdapter
        )

        val spanCount = 2
// 热门功能中类型为 0 的条目占满 2 列，其他热门条目各占 1 列；
// 其余适配器的条目占满 2 列。
        val layoutManager = GridLayoutManager(this, spanCount).apply {
            // A hot-functions row of view type 0 spans both columns and other hot rows take one
            // column. Rows from every other adapter span both columns, and a position outside the
            // concat range gets 1.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (position in 0..<concatAdapter.itemCount) {
                        // The androidx.core.util component1 and component2 imports allow this Pair
                        // to be destructured.
                        val (adapter, localPosition) = concatAdapter.getWrappedAdapterAndPosition(position)
                        when (adapter) {
                            is HotFunctionsAdapter -> {
                                return when (adapter.getItemViewType(localPosition)) {
                                    0 -> spanCount
                                    else -> 1
                                }
                            }
                        }
                        return spanCount
                    }
                    return 1
                }
            }
        }

        binding.rvSearch.apply {
            //将组合后的适配器应用于 RecyclerView：
            adapter = concatAdapter
            this.layoutManager = layoutManager
            setHasFixedSize(true)
        }

        // Filtering already happens while typing, so Search or Done only hides the keyboard and
        // logs the action. Returning true consumes the action; other actions return false.
        binding.etSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
                StatisticsUtil.logEvent(
                    this,
                    "Search",
                    mapOf("Search" to "Search_search")
                )
                true
            } else {
                false
            }
        }

        //文本变化后调用过滤函数，实现实时搜索
        binding.etSearch.doAfterTextChanged { text ->
            binding.ivClear.isVisible = !text.isNullOrEmpty()
            // The title row is shown only while the box is empty.
            if (text.isNullOrEmpty()) {
                //输入为空时显示标题
                concatAdapter.addAdapter(0, titleAdapter)
            } else {
                //否则移除标题
                concatAdapter.removeAdapter(titleAdapter)
            }
            filterJob?.cancel()
            // lifecycleScope runs this on the main thread, and filterItems moves the matching
            // itself to Dispatchers.Default.
            filterJob = lifecycleScope.launch {
                filterItems(text?.toString() ?: "")
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Resumes Glide's paused image loads when the screen becomes visible again.
        Glide.with(this).resumeRequests()
    }

    override fun onStop() {
        super.onStop()
        // Pauses Glide loads while the screen is not visible.
        Glide.with(this).pauseRequests()
    }


    companion object {
        private const val TAG = "SearchFunctionActivity"
        /**
         * This key is shared by openSearch, which writes the extra, and initView, which reads it.
         */
        private const val CATEGORIES = "CATEGORIES"
        fun openSearch(context: Context, categories: List<FeatureCategoryBean>) {
            AppLogger.d(TAG,"未开始categories == $categories")
            context.startActivity(
                Intent(context, SearchActivity::class.java).apply {
                    // The list is copied into an ArrayList because putParcelableArrayListExtra
                    // needs one; the home-click event is logged inside apply, before startActivity
                    // runs.
                    putParcelableArrayListExtra(CATEGORIES, ArrayList(categories))
                    StatisticsUtil.logEvent(
                        context,
                        "Search",
                        mapOf("Search" to "Search_clickFromHome")
                    )
                }
            )
        }
    }

    override fun getViewBinding() = ActivitySearchBinding.inflate(layoutInflater)
}

package com.ellerix.main.dv.fragment

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.App
import com.ellerix.main.databinding.ActivityMainMvBinding
import com.ellerix.main.databinding.FragmentCreateBinding
import com.ellerix.main.dv.activity.CreateActivity
import com.ellerix.main.dv.activity.CreateText2VideoActivity
import com.ellerix.main.dv.activity.DvMainActivity
import com.ellerix.main.dv.activity.ImmersiveShortsActivity
import com.ellerix.main.dv.activity.SearchActivity
import com.ellerix.main.dv.activity.VideoLibraryActivity
import com.ellerix.main.dv.adapter.FeatureCategoryAdapter
import com.ellerix.main.dv.adapter.MyHomeBannerAdapter
import com.ellerix.main.dv.bean.BannerBean
import com.ellerix.main.dv.bean.BannerData
import com.ellerix.main.dv.bean.FeatureCategoryBean
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.model.UserManager
import app.dv.viewmodel.DvMainViewModel
import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.util3.CodeTable
import app.util3.PageUtil
import app.util5.StatisticsUtil
import app.util3.TemplateEvents
import app.util5.StatisticsUtil as Analytics
import app.support.PrefsStore
import app.support.VersionUtils
import app.ui.UpdateDialog
import ui.DepthPageTransformer
import app.api.ApiService
import com.ellerix.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.absoluteValue

class CreateFragment : BaseMVVMFragment<Any>() {
    lateinit var mBinding: FragmentCreateBinding
    private var vm: DvMainViewModel? = null
    internal val features = arrayListOf<FeatureCategoryBean>()
    private var networkCB: ConnectivityManager.NetworkCallback? = null
    var featureCategoryAdapter: FeatureCategoryAdapter? = null
    private val banners = ArrayList<BannerBean>()
    private val bannerVideos = ArrayList<BannerData>()
    private var mVerticalOffset: Int = -1//记录AppBarLayout偏移量
    private var disCountJob: Job? = null
    private fun addNetworkListener() {
        removeNetworkCB()
        val cm: ConnectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The callback runs off the main thread. It only triggers a refresh while no templates are
        // loaded yet.
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                if (vm?.featureCategories?.isEmpty() == true) vm?.refreshTemplates()
            }
        }.also { networkCB = it })
    }

    private fun createNewCategory(categoryBean: FeatureCategoryBean): FeatureCategoryBean {
        val bean = FeatureCategoryBean().apply {
            id = categoryBean.id
            name = categoryBean.name
            status = categoryBean.status
            is_hot = categoryBean.is_hot
            features = arrayListOf()
        }
        return bean
    }

    /**
     * Takes the first match of upper-case letters only. Example: {"countryCode": "US"} gives "US".
     * Null input gives null.
     */
    private fun extractCountryCode(json: String?): String? =
        Pattern.compile("\"countryCode\":\\s*\"([A-Z]+)\"")
            .matcher(json ?: "")
            .takeIf { it.find() }
            ?.group(1)

    private suspend  fun getCountryInfo(){
        // No request is made when getIpNew gives an empty string.
        if(getIpNew().isEmpty()){
            return
        }
        val countryInfoJson = Api.withOther(ApiService::class.java)
            .getCountryInfo("https://orderapi.example/api/ip?ip="+getIpNew())
        // Without a countryCode match, the stored code is left as it is.
        val code = extractCountryCode(countryInfoJson) ?: return
        UserManager.setLocalIPCode(code)
        AppLogger.d(TAG,"countryCode = $code")
    }

    private fun getIpNew(): String {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.hasPrimaryClip()) {
            val clipData = clipboard.primaryClip
            if (clipData != null && clipData.itemCount > 0) {
                // Only the first clip item is read. Empty or missing text gives an empty string.
                val ip = clipData.getItemAt(0).text
                AppLogger.d(TAG, "ip = : $ip")
                if (ip?.isNotEmpty() == true)
                    return ip.toString()
            }
        }
        return ""
    }

    private fun initBanner() {
        val pageMarginPx: Float = resources.getDimension(R.dimen.bannerPageMargin)
        val offsetPx: Float = resources.getDimension(R.dimen.bannerOffset)
        mBinding.banner.viewPager2.apply {
            // Keeps the neighbouring pages laid out so the transformer can draw them beside the
            // current one.
            offscreenPageLimit = 1
            setPageTransformer(DepthPageTransformer(pageMarginPx, offsetPx))
        }
        val paddingPx: Int = resources.getDimensionPixelOffset(R.dimen.bannerOffset)
        // The pager's inner RecyclerView is taken as its first child. Padding plus clipToPadding
        // false lets neighbouring pages show at the edges. If the cast fails, no padding is
        // applied.
        val recyclerView = mBinding.banner.viewPager2.getChildAt(0) as? RecyclerView
        recyclerView?.apply {
            setPadding(paddingPx, 0, paddingPx, 0)
            clipToPadding = false
            clipChildren = false
        }
        mBinding.banner.viewPager2.apply {
            clipToPadding = false
            clipChildren = false
        }
        val bannerAdapter =
            MyHomeBannerAdapter(bannerVideos, viewLifecycleOwner.lifecycle) { value ->
                val model = value.toFeatureBean()
                var featureFunctionBean: FeatureFunctionBean? = null
                vm?.featureCategories?.let { list ->
                    // 取最后一个含有该类型的分类中的模板
                    for (categoryBean in list) {
                        for (functionBean in categoryBean.features) {
                            // The inner break keeps only the first match inside each category.
                            if (value.type == functionBean.type) {
                                featureFunctionBean = functionBean
                                break
                            }
                        }
                    }
                }

                // The first template of the same type lends its banner images to the clicked
                // model.
                vm?.featureCategories?.let { list ->
                    outer@ for (categoryBean in list) {
                        for (functionBean in categoryBean.features) {
                            if (functionBean.type == model.type){
                                model.banner.addAll(functionBean.banner)
                                break@outer
                            }
                        }
                    }
                }
                AppLogger.d(TAG, "bean = $model")
                AppLogger.d(TAG, "data.name_en = ${value.name_en}")
                Analytics.logEvent(requireContext(), "Banner_click", mapOf("BannerName" to  value.name_en))

                if(model.type in CodeTable.getText2VideoRange()){
                    Analytics.logEvent(
                        requireContext(),
                        "Text_tovideo_template_enter",
                        mapOf("enter" to "banner")
                    )
                }else if(model.type == CodeTable.getCreateType() || model.type == CodeTable.getCreateToVideoType()){
                    Analytics.logEvent(
                        requireContext(),
                        "Image_tovideo_enter",
                        mapOf("enter" to "banner")
                    )
                }
                val map = mutableMapOf<String, String>()
                val userType = TemplateEvents.userType()
                PrefsStore.setSourceValue("home")
                PrefsStore.setUserTypeValue(userType)
                map["source"] = "home"
                map["user_type"] = userType
                // The function tag comes from the holiday template's type. With no such template
                // it falls to else and is cleared.
                when (featureFunctionBean?.type) {
                    in CodeTable.getExtraRangeA() -> {
                        map["function"] = "custom_dance"
                        PrefsStore.setFunctionValue("custom_dance")
                    }

                    in CodeTable.getCustomOotdRange() -> {
                        map["function"] = "custom_OOTD"
                        PrefsStore.setFunctionValue("custom_OOTD")
                    }

                    in CodeTable.getExtraRangeB() -> {
                        map["function"] = "custom_reaction"
                        PrefsStore.setFunctionValue("custom_reaction")
                    }

                    else -> PrefsStore.setFunctionValue("")
                }
                map["template_name"] = featureFunctionBean?.getNameEn() ?: model.getNameEn()
                PrefsStore.setTemplateNameValue(featureFunctionBean?.getNameEn() ?: model.getNameEn())
                Analytics.logEvent(requireContext(), "template_generate_enter", map)
                // With no outside link, navigation prefers the holiday template over the banner's
                // own bean.
                if (value.outside_link.isNullOrEmpty()) {
                    toFunPage(featureFunctionBean ?: model, mBinding.banner, true)
                } else try {
                    val openLink = Intent(Intent.ACTION_VIEW, Uri.parse(value.outside_link))
                    requireContext().startActivity(openLink)
                } catch (e: Exception) {
                    Toast.makeText(context, "No browser app found to open the link", Toast.LENGTH_SHORT).show()
                }
            }
        mBinding.banner.apply {
            setAdapter(bannerAdapter)
            bindLifecycle(viewLifecycleOwner.lifecycle)
            // Auto-play interval is 4120 ms.
            setInterval(3000L+1120L)
            startAutoPlay()
        }

        mBinding.banner.addPageCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (mBinding.banner.viewPager2.adapter as? MyHomeBannerAdapter)?.setCurrentPlayingPosition(
                    position
                )
                // A position past the end of banners returns here.
                val bean = banners.getOrNull(position) ?: return
                AppLogger.d(TAG, "bean name = $bean")
            }
        })
    }

    fun categoryPlay(featureCategoryBean: FeatureCategoryBean?) {
        featureCategoryBean?.apply {
            // Only sets flags. No adapter notification is sent here.
            playState =true
            features?.apply {
                forEach {
                    it.playFlag.set(true)
                }
            }
        }
    }

    suspend fun insertDataToDatabase() {
        val categoriesSnapshot = features.toList()
        withContext(Dispatchers.IO) {
            for (categoryBean in categoriesSnapshot) {
                for (featureFunctionBean in categoryBean.features) {
                    AppLogger.d(TAG, "insertType = ${featureFunctionBean.type}")
                    if (featureFunctionBean.layout_type == 4) {
                        featureFunctionBean.subList?.forEach { subItem ->
                            val type = subItem.type
                            // Only these types are stored. Collections store their sub-items, not
                            // the collection itself.
                            if (type in CodeTable.getOotdRange() || type in CodeTable.getVeoRange()
                                || type == CodeTable.getCreateToVideoType() || type in CodeTable.getText2VideoRange()
                            ) {
                                AppDatabaseHolder.database().featureDao().insert(subItem)
                            }
                        }
                        // Unlike setFunClick, continue keeps scanning the rest of this category
                        // after a collection.
                        continue
                    }
                    val type = featureFunctionBean.type
                    if (type in CodeTable.getOotdRange() || type in CodeTable.getVeoRange()
                        || type == CodeTable.getCreateToVideoType() || type in CodeTable.getText2VideoRange()
                    ) {
                        AppDatabaseHolder.database().featureDao().insert(featureFunctionBean)
                    }
                }
            }
        }
    }

    fun jumpDeepLink() {
        val activity = requireActivity() as? DvMainActivity
        if (activity != null) {
            if (activity.needJumpToSearchExtend) {
                // Each flag is cleared before acting, so a later call does not open the page
                // again.
                activity.needJumpToSearchExtend = false
                // Every category whose first feature is a library type opens its own library page.
                vm?.featureCategories?.forEach { categoryBean ->
                    if (categoryBean.features.getOrNull(0)?.type in CodeTable.getHugVideoRangeB()) {
                        VideoLibraryActivity.open(requireContext(), categoryBean.name, categoryBean.features)
                    }
                }
            }
            if (activity.toKissPage) {
                activity.toKissPage = false
                // A null list returns here and also skips the hug check below.
                val list = vm?.featureCategories ?: return
                outer@ for (categoryBean in list) {
                    for (bean in categoryBean.features) {
                        if (bean.type == CodeTable.getKissType()) {
                            PageUtil.openPage(requireContext(), bean.type, bean, null, false, null)
                            break@outer
                        }
                    }
                }
            }
            if (activity.toHugPage) {
                activity.toHugPage = false
                vm?.featureCategories?.let { list ->
                    for (categoryBean in list) {
                        for (bean in categoryBean.features) {
                            if (bean.type == CodeTable.getHugType()) {
                                PageUtil.openPage(requireContext(), bean.type, bean, null, false, null)
                                // Leaves the whole method after the first hug template is opened.
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun View.mySetOnclick(l: View.OnClickListener) {
        withContext(Dispatchers.Main) {
            this@mySetOnclick.setOnClickListener(l)
        }
    }

    private fun observe() {
        // Capturing the fragment gives each main screen's tab its own observer: one shared instance throws
        // when a second main screen opens beside the first (a deep link through the splash does).
        vm?.coinsLiveData?.observe(this) { this@CreateFragment

        }
        // The first template is the one the "old photo" feature opens (PageUtil.openCreate).
        vm?.templateListLiveData?.observe(this) { this@CreateFragment; TemplateObserver(it) }
        vm?.featuresLiveData?.observe(this) {
            val currentVersion = UpdateDialog.versionName(requireContext())
            AppLogger.d(TAG, "observe: currentVersion = $currentVersion")
            AppLogger.d(TAG, "observe: it = $it")
            features.clear()
            // Only status 1 items whose min_version is empty or not above the current version are
            // kept, for categories and their features alike.
            it.filter { category ->
                category.status == 1 && (category.min_version.isNullOrEmpty() || !VersionUtils.isNewerVersion(category.min_version, currentVersion))
            }.forEach { categoryBean ->
                val bean = createNewCategory(categoryBean)
                categoryBean.features?.filter { f ->
                    f.status == 1 && (f.min_version.isNullOrEmpty() || !VersionUtils.isNewerVersion(f.min_version, currentVersion))
                }?.forEach {
                    bean.features.add(it)
                }
                // A category whose features all fail the filter is dropped.
                if (bean.features.isNotEmpty())
                    features.add(bean)
            }
            AppLogger.d(TAG, "observe: features.size = ${features.size},feature = ${features.toString()}")
            hideLoading()
            AppLogger.d(TAG, "hideLoading time")
            (mBinding.rvFun.adapter as? FeatureCategoryAdapter)?.submitList(
                features
            )
            // 列表提交完成后再绑定入口点击并处理跳转
            mBinding.rvFun.post(Runnable {
                // Posted so it runs after the submitted list has been laid out. isAdded guards
                // against the fragment being detached by then. The three steps run in order inside
                // one coroutine.
                if (isAdded) lifecycleScope.launch {
                    setFunClick()
                    insertDataToDatabase()
                    jumpDeepLink()
                }
            })
        }
        vm?.bannersLiveData?.observe(this) { it ->
            AppLogger.d(TAG, "observe: banners = $it")
            banners.clear()
            bannerVideos.clear()
            // Only active banners with a video are kept. banners and bannerVideos are filled
            // together, so they share indexes.
            it.forEach {
                if (it.status == 1) {
                    if (it.video.isNotEmpty()) {
                        banners.add(it)
                        val bannerData = BannerData(it.video, it.thumbnail).apply {
                            id = it.id
                            type = it.type
                            name = it.name
                            name_en = it.name_en
                            status = it.status
                            is_new = it.is_new
                            category_id = it.category_id
                            outside_link = it.outside_link
                            subject = it.subject
                        }
                        bannerVideos.add(bannerData)
                    }
                }
            }
            if (bannerVideos.isNotEmpty()) {
                // A single banner stays at position 0 and swiping is turned off below.
                val currentItem = if (bannerVideos.size> 1) {
                    // A multiple of the list size near the middle of the Int range, so position %
                    // size is 0 and there is room to swipe both ways. Example: size 4 gives
                    // 1073741823 - 3 = 1073741820.
                    1073741823 - 1073741823 % bannerVideos.size
                } else {
                    0
                }
                mBinding.banner.bindIndicator(mBinding.indicator, bannerVideos.size)
                mBinding.banner.viewPager2.setCurrentItem(currentItem, false)
                mBinding.banner.viewPager2.isUserInputEnabled = bannerVideos.size> 1
            }
            (mBinding.banner.viewPager2.adapter as? MyHomeBannerAdapter)?.updateData(
                bannerVideos
            )
        }

        UserManager.coinMLD.observe(this) {
            // The discount countdown shows only for non-VIP users with no coins left.
            if (!UserManager.isVip() && UserManager.getCoinRF().get() <= 0){
                refreshShowDiscountTime()
            }else{
                mBinding.ivDiscountBanner.visibility = View.GONE
                mBinding.tvDiscount.visibility = View.GONE
            }

        }

    }

    override fun setRootLayout(): View {
        setIsImmersive(false)

        mBinding = FragmentCreateBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        lifecycleScope.launch {

        }
        mBinding.vText2video.setOnClickListener {
            Analytics.logEvent(
                requireContext(),
                "Text_tovideo_enter",
                mapOf("enter" to "home")
            )
            val intent = Intent(requireContext(), CreateText2VideoActivity::class.java)
            requireContext().startActivity(intent)
        }

        mBinding.vNanoBanana.setOnClickListener {
            Analytics.logEvent(requireContext(), "seedance_click")

            val intent = Intent(requireContext(), CreateActivity::class.java)
            intent.putExtra("modelModeKey", 0)
            requireContext().startActivity(intent)
        }

        mBinding.vReferGenVideo.setOnClickListener {
            Analytics.logEvent(requireContext(), "ref_to_video_click")

            ImmersiveShortsActivity.openImmersiveShorts(requireContext())
        }
        showLoading()
        initBanner()
        mBinding.lyBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                updateViewAlphaByOffset(verticalOffset)
            }
        )
        mBinding.draggableDiscount.setOnClickListener {
            Analytics.logEvent(
                requireContext(),
                "discount_banner_click"
            )
            // Without discount info, the click does nothing. Dismissing the dialog restarts the
            // countdown if time remains.
            vm?.holidaysDiscountRef?.get()?.let { info ->
                (requireActivity() as? DvMainActivity)?.let {
                    it.holidayEntranceDialog?.bindHolidaysDiscountInfo(
                        info
                    )
                    it.holidayEntranceDialog?.setOnDismissListener {
                        refreshShowDiscountTime()
                    }
                    it.holidayEntranceDialog?.show()
                }
                // Hidden while the dialog is shown.
                mBinding.ivDiscountBanner.visibility = View.GONE
                mBinding.tvDiscount.visibility = View.GONE
            }
        }

        addNetworkListener()

        requireActivity().findViewById<ImageView>(R.id.ivSearch)
            .setOnClickListener {
                // Passes the filtered list as it is at click time.
                SearchActivity.openSearch(requireContext(), features)
            }

        mBinding.rvFun.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var activePositionList: List<Int> = listOf(-1, -1)
            private var lastUpdateTime = 0L

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Scoring runs only once scrolling stops, not on every frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val winnerList = calculateBestPosition2(recyclerView)
                    AppLogger.d(TAG, "winnerList = $winnerList")
                    if (winnerList != activePositionList) {
                        switchPlayState2(activePositionList, winnerList)
                        activePositionList = winnerList
                        featureCategoryAdapter?.lastPlayPositionList = winnerList
                    }
                }
            }

            private fun calculateBestPosition2(recyclerView: RecyclerView): List<Int> {
                val lm = (recyclerView.layoutManager as? LinearLayoutManager)
                    ?: return listOf(-1,-1)

                val visiblePositions = lm.findVisibleItemPositions()
                AppLogger.d(TAG, "visiblePositions = $visiblePositions")
                // Picks the two best-scoring visible rows in score order. Fewer are returned when
                // fewer are visible. The result is compared by content with activePositionList.
                return visiblePositions.map { pos ->
                    val view = lm.findViewByPosition(pos)
                    val score = getPositionScore(recyclerView, view, pos)
                    AppLogger.d(TAG, "pos=$pos, score=$score")
                    pos to score
                }
                    .sortedByDescending { (_, score) -> score }
                    .take(2)
                    .map { (pos, _) -> pos }
            }

            private fun calculateVisibleRatio(
                recyclerView: RecyclerView,
                view: View
            ): Float {
                // 计算控件的上下边（添加内边距）
                val viewTop = view.top - recyclerView.paddingTop
                // Padding widens the view's span. The parts outside the RecyclerView count at 0.3
                // of their height. Example: height 1000, view from -200 to 400 (height 600), no
                // padding: visible 400, extra 200 * 0.3 = 60, ratio 460 / 600 ≈ 0.77.
                val viewBottom = view.bottom + recyclerView.paddingBottom

                // RecyclerView 可见区域
                val recyclerViewTop = 0
                val recyclerViewBottom = recyclerView.height

                // 计算有效实际高度的可见区域
                val actualVisibleTop = maxOf(viewTop, recyclerViewTop)
                val actualVisibleBottom = minOf(viewBottom, recyclerViewBottom)

                // 计算实际可见量
                val actualVisibleHeight = actualVisibleBottom - actualVisibleTop

                // 额外部分（从顶部或底部偏移的部分）
                var extraVisibleHeight = 0f

                // 判断是顶部偏移还是底部偏移
                when {
                    viewTop < recyclerViewTop -> {
                        // 顶部偏移，仅考虑负偏移量
                        val topOffset = -viewTop
                        extraVisibleHeight = topOffset.toFloat() * 0.3f
                    }

                    viewBottom > recyclerViewBottom -> {
                        // 底部偏移，仅考虑正偏移量
                        val bottomOffset = viewBottom - recyclerViewBottom
                        extraVisibleHeight = bottomOffset.toFloat() * 0.3f
                    }

                    else -> {
                        // 完全在内部
                        extraVisibleHeight = 0f
                    }
                }

                val total = actualVisibleHeight + extraVisibleHeight
                // Float division, so a zero-height view gives NaN or Infinity instead of throwing.
                return total / view.height
            }

            private fun getPositionScore(
                recyclerView: RecyclerView,
                view: View?,
                pos: Int
            ): Float = view?.let {
                val visibleRatio =
                    calculateVisibleRatio(recyclerView, it)
                AppLogger.d(TAG, "visibleRatio = $visibleRatio")
                val center = recyclerView.height / 2
                val viewCenter = it.top + it.height / 2
                var distanceRatio = 1f - (abs(viewCenter - center).toFloat() / recyclerView.height)

                // The first and last rows can never sit at the centre, so their distance term is
                // doubled to let them win. The index is checked against features, the list
                // submitted to the adapter.
                if (pos == 0 || pos == features.size - 1) {
                    distanceRatio *= 2f // 提高头尾加权
                }

                AppLogger.d(TAG, "distanceRatio = $distanceRatio")
                // 考虑视图高度的因素，避免过大视图占据太多屏幕空间
                val heightWeight =
                    1f - (it.height.toFloat() / recyclerView.height).coerceIn(0f, 1f)
                AppLogger.d(TAG, "heightWeight = $heightWeight")
                (0.7f * visibleRatio) + (0.2f * distanceRatio) + (0.1f * heightWeight)
            } ?: 0f

            private fun switchPlayState2(
                oldPosList: List<Int>,
                newPosList: List<Int>
            ) {
                // Calls within 50 ms of the last switch are dropped.
                if (System.currentTimeMillis() - lastUpdateTime < 50) {
                    return
                }
                lastUpdateTime = System.currentTimeMillis()
                // Old rows are stopped before new rows start, so a row in both lists ends up
                // playing. Out-of-range indexes such as -1 are skipped by getOrNull.
                oldPosList.forEach { pos ->
                    features.getOrNull(pos)?.apply {
                        features.forEach {
                            it.playFlag.set(false)
                        }
                        playState = false
                        // The -1 payload lets the adapter rebind part of the row instead of the
                        // whole row.
                        featureCategoryAdapter?.notifyItemChanged(pos, -1)
                    }


                }
                newPosList.forEach { pos ->
                    features.getOrNull(pos)?.apply {
                        features.forEach {
                            it.playFlag.set(true)
                        }
                        playState = true
                        featureCategoryAdapter?.notifyItemChanged(pos, -1)
                    }
                }
            }
        })

        featureCategoryAdapter =
            FeatureCategoryAdapter(requireContext()) { model, view ->
                if (CodeTable.getVeoRange().contains(model.type)) {
                    Analytics.logEvent(
                        requireContext(),
                        "Veo3_enter",
                        mapOf("Enter" to "Veo3_enterFromTemplate")
                    )
                    Analytics.logEvent(
                        requireContext(),
                        "Veo3_enterFromTemplate",
                        mapOf("TemplateName" to model.name_en)
                    )
                }
                val map = mutableMapOf<String, String>()
                val userType = TemplateEvents.userType()
                PrefsStore.setSourceValue("home")
                PrefsStore.setUserTypeValue(userType)
                map["source"] = "home"
                map["user_type"] = userType
                when (model.type) {
                    in CodeTable.getExtraRangeA() -> {
                        map["function"] = "custom_dance"
                        PrefsStore.setFunctionValue("custom_dance")
                    }

                    in CodeTable.getCustomOotdRange() -> {
                        map["function"] = "custom_OOTD"
                        PrefsStore.setFunctionValue("custom_OOTD")
                    }

                    in CodeTable.getExtraRangeB() -> {
                        map["function"] = "custom_reaction"
                        PrefsStore.setFunctionValue("custom_reaction")
                    }

                    else -> PrefsStore.setFunctionValue("")
                }
                map["template_name"] = model.getNameEn()
                PrefsStore.setTemplateNameValue(model.getNameEn())
                Analytics.logEvent(requireContext(), "template_generate_enter", map)
                // The row view is passed so openPage can animate from it.
                toFunPage(model, view, false)
            }

        // No item animator, so the notifyItemChanged calls above cause no change animation.
        mBinding.rvFun.itemAnimator = null
        mBinding.rvFun.adapter = featureCategoryAdapter
        mBinding.rvFun.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvFun.hasFixedSize()

        observe()
        vm?.refreshTemplates()
    }

    override fun onDestroy() {
        super.onDestroy()
        removeNetworkCB()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops auto-play and drops adapters so the pager and list hold no views past the view's
        // lifetime. mBinding still refers to the old views.
        mBinding.banner.stopAutoPlay()
        mBinding.banner.viewPager2.adapter = null
        mBinding.rvFun.adapter = null
        mBinding.rvFun.layoutManager = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super<BaseMVVMFragment>.onHiddenChanged(hidden)
        if (hidden.not()) {
            (requireActivity() as DvMainActivity).refreshTopUI()
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as DvMainActivity).refreshTopUI()
    }

    private fun removeNetworkCB() {
        networkCB?.let {
            val connectivityManager = requireContext().getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            // Unregistered in onDestroy, so the callback lives as long as the fragment, not its
            // view.
            connectivityManager.unregisterNetworkCallback(it)
        }
    }

    suspend fun setFunClick() {
        val categoriesSnapshot = features.toList()
        withContext(Dispatchers.IO) {
            var isPhoto2VideoSet = false
            var isVideoExtendSet = false
            var isLongVideoSet = false
            val isSkippedSet = false
            val isFramesSkippedSet = false
            var isTwoFramesSet = false
            for (categoryBean in categoriesSnapshot) {
                for (featureFunctionBean in categoryBean.features) {
                    // Category id 52 also drives the vSeedanceVideo entry through setToBanana.
                    if (categoryBean.id == 52) {
                        setToBanana(categoryBean)
                    }
                    AppLogger.d(TAG, "featureFunctionBean.type = ${featureFunctionBean.type}")

                    if (featureFunctionBean.layout_type == 4) {
                        // 合集只处理其子项，处理完后进入下一个分类
                        featureFunctionBean.subList?.forEach { subItem ->
                            val type = subItem.type
                            // The first matching branch wins. A type in several ranges is bound by
                            // the earliest branch. Each entry view is bound to the first matching
                            // item only.
                            when {
                                type == CodeTable.getCreateToVideoType() -> if (!isPhoto2VideoSet) {
                                    // setFunClick runs on IO. mySetOnclick switches to Main for
                                    // the listener call.
                                    mBinding.vPhoto2video.mySetOnclick(View.OnClickListener {
                                        Analytics.logEvent(
                                            requireContext(),
                                            "Image_tovideo_enter",
                                            mapOf("enter" to "home")
                                        )
                                        toFunPage(subItem, null)
                                    })
                                    isPhoto2VideoSet = true
                                }

                                type == CodeTable.getExtendVideoType() -> if (!isVideoExtendSet) {
                                    mBinding.vVideoExtend.mySetOnclick(View.OnClickListener {
                                        toFunPage(subItem, null)
                                    })
                                    isVideoExtendSet = true
                                }

                                type in CodeTable.getLongVideoRange() -> if (!isLongVideoSet) {
                                    mBinding.vLongVideo.mySetOnclick(View.OnClickListener {
                                        toFunPage(subItem, null)
                                    })
                                    isLongVideoSet = true
                                }

                                // 该范围的类型不绑定入口
                                type in CodeTable.getImmersiveShortsRange() -> {}

                                type !in IntRange.EMPTY && type == CodeTable.getUniverseTypeB()
                                        && !isTwoFramesSet -> {
                                    mBinding.v2frames.mySetOnclick(View.OnClickListener {
                                        toFunPage(subItem, null)
                                    })
                                    isTwoFramesSet = true
                                }
                            }
                            if (isPhoto2VideoSet && isVideoExtendSet && isLongVideoSet && isSkippedSet
                                && isFramesSkippedSet && isTwoFramesSet
                            ) {
                                return@withContext
                            }
                        }
                        // This leaves only this category's feature loop. Items after a collection
                        // in the same category are not bound, and the next category is still
                        // scanned.
                        break
                    }

                    val type = featureFunctionBean.type
                    when {
                        type == CodeTable.getCreateToVideoType() -> if (!isPhoto2VideoSet) {
                            mBinding.vPhoto2video.mySetOnclick(View.OnClickListener {
                                Analytics.logEvent(
                                    requireContext(),
                                    "Image_tovideo_enter",
                                    mapOf("enter" to "home")
                                )
                                toFunPage(featureFunctionBean, null)
                            })
                            isPhoto2VideoSet = true
                        }

                        type == CodeTable.getExtendVideoType() -> if (!isVideoExtendSet) {
                            mBinding.vVideoExtend.mySetOnclick(View.OnClickListener {
                                Analytics.logEvent(requireContext(), "AI_Dancing")
                                toFunPage(featureFunctionBean, null)
                            })
                            isVideoExtendSet = true
                        }

                        type in CodeTable.getLongVideoRange() -> if (!isLongVideoSet) {
                            mBinding.vLongVideo.mySetOnclick(View.OnClickListener {
                                toFunPage(featureFunctionBean, null)
                            })
                            isLongVideoSet = true
                        }

                        // 该范围的类型不绑定入口
                        type in CodeTable.getImmersiveShortsRange() -> {}

                        type !in IntRange.EMPTY && type == CodeTable.getUniverseTypeB()
                                && !isTwoFramesSet -> {
                            mBinding.v2frames.mySetOnclick(View.OnClickListener {
                                toFunPage(featureFunctionBean, null)
                            })
                            isTwoFramesSet = true
                        }
                    }
                    if (isPhoto2VideoSet && isVideoExtendSet && isLongVideoSet && isSkippedSet
                        && isFramesSkippedSet && isTwoFramesSet
                    ) {
                        return@withContext
                    }
                }
            }
        }
    }

    private suspend fun setToBanana(categories: FeatureCategoryBean) {
        AppLogger.d(TAG, "categories = $categories")
        val firstOrNull = categories.features.getOrNull(0)
        // When the first feature is a collection, the library gets every sub-item of the category.
        // Features with no subList add nothing.
        if (firstOrNull != null && firstOrNull.layout_type == 4){
            val newFilterFunction =
                ArrayList<FeatureFunctionBean>()
            categories.features.forEach {
                newFilterFunction.addAll(it.subList?.toList().orEmpty())
            }
            mBinding.vSeedanceVideo.mySetOnclick(View.OnClickListener {
                Analytics.logEvent(
                    requireContext(),
                    "nanobanana_click"
                )
                VideoLibraryActivity.open(
                    requireContext(),
                    categories.name,
                    newFilterFunction
                )
            })
        }else{
            mBinding.vSeedanceVideo.mySetOnclick(View.OnClickListener {
                Analytics.logEvent(
                    requireContext(),
                    "nanobanana_click"
                )
                VideoLibraryActivity.open(
                    requireContext(),
                    categories.name,
                    categories.features
                )
            })
        }


    }


    private fun toFunPage(feature: FeatureFunctionBean, view: View?, isBanner: Boolean = false) {
        // The window animation is used only when a source view is given.
        val windowAnim = view != null
        val functionType = feature.type
        AppLogger.d(TAG, "type = $functionType")
        AppLogger.d(TAG, "price = ${feature.price}")
        // Banner clicks already logged their text-to-video event, so it is logged here only for
        // list clicks.
        if (!isBanner&&functionType in CodeTable.getText2VideoRange()) {
            val name_en = feature.getNameEn()
            Analytics.logEvent(
                requireContext(),
                "Text_tovideo_template_enter",
                mapOf("enter" to "home")
            )
            Analytics.logEvent(
                requireContext(),
                "Text_tovideo_template_enterfrom",
                mapOf("templateName" to name_en)
            )
        }

        val newFilterFunction =
            ArrayList<FeatureFunctionBean>()
        features.forEach {
            newFilterFunction.addAll(it.features)
        }
        val newUnfoldArray =
            ArrayList<FeatureFunctionBean>()
        // Collections (layout_type 4) are expanded into their sub-items, giving openPage one flat
        // list of every visible template.
        newFilterFunction.forEach {
            newUnfoldArray.addAll(
                if (it.layout_type == 4) it.subList.orEmpty()
                else listOf(it)
            )
        }
        PageUtil.openPage(requireContext(),functionType, feature, view, windowAnim, newUnfoldArray)
    }

    /**
     * 根据AppBarLayout的偏移量更新view的透明度
     * 完全展开时view透明，向上折叠时view逐渐显示
     */
    private fun updateViewAlphaByOffset(verticalOffset: Int) {
        if (mVerticalOffset == verticalOffset){
            AppLogger.d(TAG,"当前未发生改变，不用修改view的透明度")
            return
        }
        val binding = (requireActivity() as? DvMainActivity)?.mBinding
        if (binding is ActivityMainMvBinding) {
            binding.vHelpBg?.apply {
                // 偏移量从0（完全展开）到-260，透明度从0变为1
                val alphaRatio = (verticalOffset.coerceIn(-260, 0).absoluteValue) / 260f
                AppLogger.d(TAG,"alphaRatio = $alphaRatio")
                alpha = alphaRatio
            }
        }
    }

    /**
     * 查找所有可见item的位置
     */
    fun LinearLayoutManager.findVisibleItemPositions(): List<Int> {
        val first = findFirstVisibleItemPosition()
        val last = findLastVisibleItemPosition()
        // Partly visible rows are included. An empty or unlaid list gives no positions.
        return if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            emptyList()
        } else {
            (first..last).toList()
        }
    }

    fun refreshShowDiscountTime() {
        // Nothing is shown when the end time has already passed.
        if (UserManager.getShowDisCountEndTime() - System.currentTimeMillis() > 0 ) {
            mBinding.tvDiscount.visibility = View.VISIBLE
            mBinding.ivDiscountBanner.visibility = View.VISIBLE
            disCountJob = lifecycleScope.launch {
                // Ticks once a second. When time runs out, both views are hidden and the loop
                // ends.
                while (isActive) {
                    val time = UserManager.getShowDisCountEndTime() - System.currentTimeMillis()
                    if (time > 0){
                        mBinding.tvDiscount.text = StatisticsUtil.format(time)
                        delay(1000L)
                    }else {
                        AppLogger.d(
                            TAG,"getShowDisCountEndTime=${UserManager.getShowDisCountEndTime()},System.currentTimeMillis()=${System.currentTimeMillis()},time = $time"
                        )
                        mBinding.tvDiscount.visibility = View.GONE
                        mBinding.ivDiscountBanner.visibility = View.GONE
                        break
                    }
                }
            }
        }
    }

    fun getIvDisCountBanner(): View = mBinding.ivDiscountBanner

    fun getTvDiscount(): View = mBinding.tvDiscount

    companion object {
        private const val TAG = "CreateFragment"

    }

    override fun initViewModel(): DvMainViewModel? = null.also {
        // The view model is scoped to the App's owner, not this fragment, so its data outlives
        // fragment recreation. null is returned to the base class.
        vm = ViewModelProvider(App.getInstance().appOwner)[DvMainViewModel::class.java]
    }
}

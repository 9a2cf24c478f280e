/*
 * Shows the feed videos passed in the intent as a vertical pager, starting at the intent's index.
 * Each page change runs showPage, which clears detailRF, asks HomeViewModel for that page's detail
 * and preloads the next video; the detail observer then refills detailRF, which makeSame and
 * onMessageEvent both read before acting. Like and creation results from HomeViewModel are matched
 * back to list positions and kept until finish returns them. The picked photo arrives as an
 * EventBus AiMsgEvent, so the activity registers in initView and unregisters in onDestroy, and
 * generation state comes from TemplateDetailViewModel.stateLiveData.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bean.AppLogger
import app.dv.viewmodel.HomeViewModel
import app.dv.viewmodel.TemplateDetailViewModel
import app.event.AiMsgEvent
import app.ui.RequestNotificationDialog
import com.bumptech.glide.Glide
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityTempDetailBinding
import com.ellerix.main.databinding.ItemTempDetailBinding
import com.ellerix.main.dv.bean.WaterFallBean
import com.ellerix.main.dv.bean.WaterFallDetail
import com.ellerix.main.dv.dialog.R18ReportDialog
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.getPictureToHugOne
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.Picture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * The home feed's detail page (opened by TypePageFragment for a result): the category's videos
 * in a vertical pager, like, report and "make same". A template is made with a photo the user
 * picks (TemplateDetailViewModel.generateByPixverse); any other feature opens its own screen.
 * The likes and creations made here go back to the list as position/value pairs.
 */
class TemplateDetailActivity : BasicActivity<ActivityTempDetailBinding>() {
    val TAG = "TemplateDetailActivity"
    val vm: TemplateDetailViewModel by lazy { ViewModelProvider(this)[TemplateDetailViewModel::class.java] }
    private val homeVm: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    /**
     * The adapter and the like click listener capture the list read in initView, not this field.
     */
    var mWaterFallList: List<WaterFallBean>? = null
    /**
     * Position of the page shown; onPageSelected compares against it to skip reselecting the same
     * page.
     */
    var mCurPos = 0
    var mPreloadManager: PreloadManager? = null
    /**
     * Holds the current page's WaterFallDetail, or null while it loads. Readers cast with as? and
     * return early on null, so a tap before the detail arrives does nothing.
     */
    val detailRF = AtomicReference<Any?>()
    /**
     * Path of the last picked photo, loaded into ivResult when state becomes 0.
     */
    var tempPng = ""
    /**
     * Feature id from the latest detail, handed to OnMessageEventAction.
     */
    var photoToVideoFeatureId: Int? = null
    /**
     * Both maps go from list position to the latest value; a later result for the same position
     * overwrites the earlier one.
     */
    private val likes = LinkedHashMap<Int, Int>()
    private val creates = LinkedHashMap<Int, Int>()

    /**
     * Built lazily, so the dialog exists only once first shown.
     */
    private val reportDialog by lazy { R18ReportDialog(this, TemplateDetailReportHandler(this)) }
    private val notificationDialog by lazy { RequestNotificationDialog(this, RequestPermissionListener(this)) }

    override fun getViewBinding(): ActivityTempDetailBinding = ActivityTempDetailBinding.inflate(layoutInflater)

    override fun initView() {
        setTranslucentStatus()
        EventBus.getDefault().register(this)
        // A missing extra gives an empty list, so every lookup below falls through on getOrNull.
        val list: List<WaterFallBean> = intent.getParcelableArrayListExtra("waterFallList") ?: arrayListOf()
        mWaterFallList = list
        mCurPos = intent.getIntExtra("index", 0)
        // Preload jobs are launched in lifecycleScope, so they are tied to this activity's
        // lifecycle.
        mPreloadManager = PreloadManager(File(cacheDir, "DreamVid/preload"), lifecycleScope)

        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // localPath yields the cached file only once a preload finished; otherwise the adapter
        // plays the URL.
        binding.viewPager.adapter = TemplateDetailPageAdapter(list, InitViewPagerCallback) { mPreloadManager?.getLocalPath(it) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The first layout selects the start page again: showing it twice would drop its loaded detail.
                if (position == mCurPos) return
                mCurPos = position
                showPage(position)
            }
        })
        // Jumping without animation. onPageSelected skips the start position because it equals
        // mCurPos, so the following showPage call is the only one for it: with index 3,
        // onPageSelected(3) returns and showPage(3) runs once.
        binding.viewPager.setCurrentItem(mCurPos, false)
        showPage(mCurPos)

        binding.ivBack.setOnClickListener { finish() }
        binding.ivHome.setOnClickListener { finish() }
        binding.ivReport.setOnClickListener { reportDialog.show() }
        // getOrNull makes an out-of-range mCurPos a no-op.
        binding.ivLike.setOnClickListener { list.getOrNull(mCurPos)?.let { homeVm.thumbUp(it) } }
        binding.tvCreate.setOnClickListener { makeSame() }
        binding.tvToLibrary.setOnClickListener {
            startActivity(Intent(this, DvMainActivity::class.java).apply {
                putExtra("type", "library")
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
            finish()
        }
        // With -1 the observer hides the overlay, success and failure views and shows lyCreate
        // again.
        binding.tvToReset.setOnClickListener { vm.updateState(-1) }
        observe()
    }

    private fun observe() {
        homeVm.getWaterFallDetail().observe(this) { detail ->
            detailRF.set(detail)
            photoToVideoFeatureId = detail?.feature?.id
            // Prefers the template name, then the feature name, else an empty title.
            binding.tvTitle.text = detail?.template?.name ?: detail?.feature?.name ?: ""
        }
        homeVm.getThumbUpResult().observe(this) { (id, status) ->
            val position = mWaterFallList?.indexOfFirst { it.id == id } ?: -1
            val bean = mWaterFallList?.getOrNull(position) ?: return@observe
            bean.thumbs_up_status = status
            likes[position] = status
            showLike(bean)
        }
        homeVm.getCreationResult().observe(this) { (id, count) ->
            val position = mWaterFallList?.indexOfFirst { it.id == id } ?: -1
            // Creation counts for ids not in the list are dropped.
            if (position >= 0) creates[position] = count
        }
        vm.progressLiveData.observe(this) { binding.tvProgress.text = "$it%" }
        vm.stateLiveData.observe(this) { state ->
            AppLogger.log(TAG, "state = $state")
            val generating = state == 1
            binding.vGray.isVisible = generating
            binding.lottieLoading.isVisible = generating
            binding.tvProgress.isVisible = generating
            binding.lySuccess.isVisible = state == 0
            // Any state other than -1, 0 or 1, including 5, shows the failure icon and lyCreate.
            binding.ivFailed.isVisible = state !in listOf(-1, 0, 1)
            binding.lyCreate.isVisible = !generating && state != 0
            // Runs on every emission, so leaving state 1 always stops the progress ticker.
            if (generating) vm.startProgress() else vm.stopProgress()
            when (state) {
                0 -> Glide.with(this).load(tempPng).into(binding.ivResult)
                5 -> BuyProductActivity.openBuyActivity(this)
                -1, 1 -> {}
                else -> toast(getString(R.string.task_failed))
            }
        }
    }

    private fun showPage(position: Int) {
        val list = mWaterFallList ?: return
        val bean = list.getOrNull(position) ?: return
        // Cleared before the request so the previous page's detail is never used for this page.
        detailRF.set(null)
        showLike(bean)
        // A null type or relation_id is sent as 0.
        homeVm.getWaterFallDetail(bean.type ?: 0, bean.relation_id ?: 0)
        // Only the next page is preloaded: position 4 preloads 5, and the last page preloads
        // nothing.
        list.getOrNull(position + 1)?.let { mPreloadManager?.preload(it.video) }
    }

    private fun showLike(bean: WaterFallBean) {
        binding.ivLike.setImageResource(if (bean.thumbs_up_status == 1) R.drawable.ic_like else R.drawable.ic_unlike)
    }

    /** A template is made with the user's photo; a feature opens its own screen. */
    private fun makeSame() {
        val detail = detailRF.get() as? WaterFallDetail ?: return
        // The creation is counted on tap, before any photo is picked or page opened.
        mWaterFallList?.getOrNull(mCurPos)?.let { homeVm.addCreateTime(it) }
        val feature = detail.feature
        when {
            // A template wins when both template and feature are set. The empty callback means the
            // photo comes back through onMessageEvent.
            detail.template != null -> PhotoSelector.openPhotoSelectorSingle(this, getPictureToHugOne(this)) {}
            feature != null -> lifecycleScope.launch {
                // Feature types in the Veo range open openVeo3Page; all others open openFunPage.
                if (feature.type in app.util3.CodeTable.getVeoRange()) openVeo3Page(feature, listOf(feature))
                else openFunPage(feature, listOf(feature))
            }
        }
    }

    /** The picked photo: generate at once, or after the notification prompt the first time. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {
        // A photo arriving while no template detail is loaded is dropped, and tempPng stays
        // unchanged.
        val template = (detailRF.get() as? WaterFallDetail)?.template ?: return
        tempPng = event.data.path
        val generate = OnMessageEventAction(this, event.data, template, photoToVideoFeatureId)
        // Generation runs at once if notifications are on or the prompt was shown before;
        // otherwise the flag is set, generate is kept in requestNotificationCB and the dialog is
        // shown, so the prompt appears at most once while that flag stays set.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled() || UserManager.isShowNotificationDialog()) {
            generate()
        } else {
            UserManager.setShowNotificationDialog()
            requestNotificationCB = generate
            notificationDialog.show()
        }
    }

    override fun finish() {
        // Every exit calls this, including back, home and tvToLibrary, so the caller always gets
        // the collected likes and creates.
        setResult(RESULT_OK, Intent().apply {
            putExtra("likes", HashSet(likes.toList()))
            putExtra("creates", HashSet(creates.toList()))
        })
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Generation is cancelled with the screen, so no result comes back after destruction.
        vm.cancelGenerate()
    }
}

/** The detail pager: one video a page, played from its preloaded copy when there is one. */
class TemplateDetailPageAdapter(
    private val list: List<WaterFallBean>,
    private val cb: (WaterFallBean) -> Unit,
    private val localPath: (String?) -> String?
) : RecyclerView.Adapter<TemplateDetailPageAdapter.Holder>() {
    class Holder(val binding: ItemTempDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemTempDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        // The click hands this page's bean to cb.
        holder.binding.tvCreate.setOnClickListener { cb(bean) }
        // Falls back to the remote URL when the video has no cached copy.
        holder.binding.playerView.setUrl(localPath(bean.video) ?: bean.video)
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        // Playback starts when a page is attached and its player is released on detach.
        holder.binding.playerView.start()
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        holder.binding.playerView.release()
    }
}

/** Downloads the next videos into the cache, so a swipe plays from a local file. */
class PreloadManager(private val dir: File, private val scope: CoroutineScope) {
    private val client = OkHttpClient()
    private val loading = Collections.synchronizedSet(HashSet<String>())

    /**
     * hashCode made unsigned keeps the name free of a minus sign: a hash of -1 becomes 4294967295.
     * URLs sharing a hash share one file.
     */
    private fun fileOf(url: String) = File(dir, url.hashCode().toUInt().toString() + ".mp4")

    fun preload(url: String?) {
        // Skips empty URLs, files already cached and URLs already loading, since add returns false
        // for a duplicate.
        if (url.isNullOrEmpty() || fileOf(url).exists() || !loading.add(url)) return
        scope.launch(Dispatchers.IO) {
            try {
                dir.mkdirs()
                // Writes to a .part file and renames only after the full copy, so getLocalPath
                // never returns a half-written file.
                val part = File(dir, fileOf(url).name + ".part")
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body ?: return@launch
                    // A null body or failed response returns before the rename, so no final file
                    // is made.
                    if (!response.isSuccessful) return@launch
                    part.outputStream().use { body.byteStream().copyTo(it) }
                }
                part.renameTo(fileOf(url))
            } catch (e: Exception) {
                AppLogger.log("PreloadManager", "preload: ${e.message}")
            } finally {
                // Removing the URL in finally lets a failed or skipped download be tried again
                // later.
                loading.remove(url)
            }
        }
    }

    /**
     * Null, empty or not yet downloaded URLs give null.
     */
    fun getLocalPath(url: String?): String? =
        url?.takeIf { it.isNotEmpty() }?.let { fileOf(it) }?.takeIf { it.exists() }?.absolutePath
}

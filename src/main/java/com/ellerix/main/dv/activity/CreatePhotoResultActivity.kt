/*
 * Shows the finished images of one image job as a horizontal strip of small images kept in step
 * with a ViewPager2 of full-size PictureSuccessFragment pages. The job comes either as a parcelled
 * ImageJobInfo in the intent, which is shown at once, or as an id that the view model loads.
 * setSuccessInfo appends the job to createPictureList and adds one page per result to
 * fragmentList; both lists are held by their adapters. The view model drives the screen through
 * stateLiveData (loading, success, failure) and a download event flow, and every event from that
 * flow clears the loading overlay that the download click shows.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.util3.TemplateEvents
import app.bean.AppLogger
import com.ellerix.main.R
import app.support.PrefsStore
import app.ui.HorizontalSpacingDecoration
import app.util5.PermissionUtils
import app.util5.StatisticsUtil
import app.dv.viewmodel.CreatePhotoResultViewModel
import com.ellerix.main.databinding.ActivityCreateSuccessBinding
import com.ellerix.main.dv.adapter.CreatePictureAdapter
import com.ellerix.main.dv.adapter.CreateConfirmFragmentAdapter
import com.ellerix.main.dv.bean.ImageTemplateBean
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.dialog.R18ReportDialog
import com.ellerix.main.dv.fragment.BaseMVVMFragment
import com.ellerix.main.dv.fragment.PictureSuccessFragment
import com.ellerix.main.model.ImageJobInfo
import kotlinx.coroutines.launch

class CreatePhotoResultActivity : BasicActivity<ActivityCreateSuccessBinding>() {

    var info: Jobs.JobInfo? = null

    /**
     * Shared by reference with createPictureAdapter; the download handler reads only the entry at
     * index 0.
     */
    val createPictureList = mutableListOf<ImageJobInfo>()
    /**
     * The pager adapter holds this same list, so a page appears only after a fragment is appended
     * here and the adapter is notified.
     */
    private val fragmentList = mutableListOf<BaseMVVMFragment<Any>>()

    /**
     * Lazy because it needs binding.pictureViewpager, which exists only after the view is
     * inflated; it is first touched in initView.
     */
    private val createPictureAdapter: CreatePictureAdapter by lazy {
        CreatePictureAdapter(createPictureList, binding.pictureViewpager)
    }

    val vm: CreatePhotoResultViewModel by lazy {
        ViewModelProvider(this)[CreatePhotoResultViewModel::class.java]
    }

    private val reportDialog: R18ReportDialog by lazy {
        // The callback only logs the report event, with an empty string when info or its video is
        // null.
        R18ReportDialog(this) {
            StatisticsUtil.instance.logEvent(
                this, "Report_Video", mapOf(
                    "Report_Video" to (info?.video ?: "")
                )
            )
        }
    }

    /**
     * If permission is missing, it only requests it and drops execute, so the user must tap again
     * after granting.
     */
    private fun checkPermission(execute: () -> Unit = {}) {
        if (PermissionUtils.hasStoragePermission(this)) {
            execute()
        } else {
            PermissionUtils.requestStoragePermission(this)
        }
    }

    private fun setObserve() {
        // State 1 shows the result views, 2 shows the failure views, and any other value shows the
        // loading animation.
        vm.stateLiveData.observe(this) {
            when (it) {
                1 -> {
                    binding.lottieLoading.cancelAnimation()
                    binding.bgLoad.visibility = View.GONE
                    binding.loadingGroup.visibility = View.GONE
                    binding.createSuccessGroup.visibility = View.VISIBLE
                }

                2 -> {
                    binding.lottieLoading.cancelAnimation()
                    binding.loadingGroup.visibility = View.GONE
                    binding.failGroup.visibility = View.VISIBLE
                }

                else -> {
                    binding.bgLoad.visibility = View.VISIBLE
                    binding.loadingGroup.visibility = View.VISIBLE
                    binding.lottieLoading.playAnimation()
                }
            }
        }
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and is cancelled when it
            // stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.events.collect {
                    // Cleared before checking the outcome so that success and failure both undo
                    // the showLoading from the download click.
                    hideLoading()
                    when (it) {
                        is CreatePhotoResultViewModel.DownloadEvent.Success -> {
                            toast(getString(R.string.download_success))
                        }

                        is CreatePhotoResultViewModel.DownloadEvent.Failure -> {
                            toast(getString(R.string.download_failed))
                        }
                    }
                }
            }
        }
    }

    private fun setSuccessInfo(imageJobInfo: ImageJobInfo) {
        // Appends rather than replaces, so each call adds a job and one pager page per entry in
        // its result list.
        createPictureList.add(imageJobInfo)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        imageJobInfo.result.forEach {
            fragmentList.add(PictureSuccessFragment(it.url, imageJobInfo.prompt))
        }
        binding.pictureViewpager.adapter?.notifyDataSetChanged()
    }

    override fun getViewBinding() = ActivityCreateSuccessBinding.inflate(layoutInflater)

    override fun initView() {
        setTranslucentStatus()
        setObserve()


        binding.ivBack.setOnClickListener {
            finish()
        }

        //小图列表
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = createPictureAdapter
        // Converts 10dp to pixels and truncates the result; at density 2.75 that is 27.5, which
        // becomes 27px.
        val spacePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        binding.recyclerView.addItemDecoration(HorizontalSpacingDecoration(spacePx))

        //图片列表
        binding.pictureViewpager.adapter = CreateConfirmFragmentAdapter(fragmentList, supportFragmentManager, lifecycle)
        //图片预缓存
        binding.pictureViewpager.offscreenPageLimit = 1
        binding.pictureViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The old index is read before it is overwritten so that both the previously
                // highlighted item and the new one are rebound.
                val old = createPictureAdapter.selectdPosition
                createPictureAdapter.selectdPosition = position
                createPictureAdapter.notifyItemChanged(old)
                createPictureAdapter.notifyItemChanged(position)
            }
        })


        // A non-null parcel means the job is already complete; otherwise the id path loads it.
        val creatingInfo = intent.getParcelableExtra<ImageJobInfo>("imageJobInfo")
        if (creatingInfo != null) {
            //如果是用户上传的作品进入的页面
            StatisticsUtil.instance.logEvent(
                this, "Library_enterWork",
                mapOf(
                    "task_id" to creatingInfo.id.toString(),
                    "user_type" to TemplateEvents.userType(),
                    "work_type" to "image",
                    "source" to PrefsStore.getFunctionValue()
                )
            )
            AppLogger.log(TAG, "imageJobInfo = $creatingInfo")
            StatisticsUtil.instance.logEvent(this, "Library", mapOf("Library" to "Library_check_image"))
            // Set directly because the data is already present and there is nothing to load.
            vm.setState(1)
            setSuccessInfo(creatingInfo)

            // For func 2 the recreate button stays hidden and only the photo-to-video action is
            // wired.
            if (creatingInfo.func == 2) {
                binding.ivRecreate.visibility = View.GONE
                binding.photoToVideo.text = getString(R.string.photo_to_video)
                binding.photoToVideo.setOnClickListener {
                    StatisticsUtil.instance.logEvent(this, "Library", mapOf("Library" to "Library_to_video"))
                    val index = binding.pictureViewpager.currentItem
                    // getOrNull gives an empty URL instead of throwing when the current page has
                    // no matching result.
                    val photoUrl = creatingInfo.result.getOrNull(index)?.url ?: ""
                    CreateActivity.openByPhotoLibrary(this, photoUrl)
                }
            } else {
                binding.ivRecreate.visibility = View.VISIBLE
                binding.ivRecreate.setOnClickListener {
                    StatisticsUtil.instance.logEvent(
                        this, "Library_edit", mapOf(
                            "task_id" to (info?.id ?: ""),
                            "user_type" to TemplateEvents.userType(),
                            "work_type" to "image",
                            "source" to PrefsStore.getFunctionValue(),
                        )
                    )
                    // With CLEAR_TOP and SINGLE_TOP, an existing DvMainActivity in the task has
                    // the activities above it removed and receives this intent instead of a new
                    // instance being created.
                    val intent = Intent(this, DvMainActivity::class.java)
                    intent.putExtra("type", "text2img")
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // Only the prompt, style and aspect ratio are carried over, so the main screen
                    // can start a new text-to-image job with the same settings.
                    val materialBean = ImageTemplateBean().apply {
                        prompt = creatingInfo.prompt
                        style_id = creatingInfo.style_id
                        aspect_ratio = creatingInfo.aspect_ratio
                    }
                    intent.putExtra("material", materialBean)
                    startActivity(intent)
                    finish()
                }
                binding.photoToVideo.setOnClickListener {
                    StatisticsUtil.instance.logEvent(this, "Library", mapOf("Library" to "Library_to_video"))
                    val index = binding.pictureViewpager.currentItem
                    val photoUrl = creatingInfo.result.getOrNull(index)?.url ?: ""
                    CreateActivity.openByPhotoLibrary(this, photoUrl)
                }
            }
        } else {
            binding.ivRecreate.visibility = View.GONE

            // Defaults to 0 when the launcher did not supply an id.
            val id = intent.getLongExtra("id", 0L)
            // The buttons are wired only inside the callback, so until the job arrives
            // photoToVideo has no click handler and recreate stays hidden.
            vm.load(id) { imageJob ->
                setSuccessInfo(imageJob)
                binding.ivRecreate.visibility = View.VISIBLE
                // On this path recreate only closes the screen and returns to whatever launched
                // it.
                binding.ivRecreate.setOnClickListener {
                    finish()
                }

                //适配异步接口进来的作品
                binding.photoToVideo.setOnClickListener {
                    StatisticsUtil.instance.logEvent(this, "Library", mapOf("Library" to "Library_to_video"))
                    val index = binding.pictureViewpager.currentItem
                    val photoUrl = imageJob.result.getOrNull(index)?.url ?: ""
                    CreateActivity.openByPhotoLibrary(this, photoUrl)
                }
            }
        }

        // 下载
        binding.download.setOnClickListener {
            StatisticsUtil.instance.logEvent(
                this, "Library_download", mapOf(
                    "task_id" to (info?.id ?: ""),
                    "user_type" to TemplateEvents.userType(),
                    "work_type" to "image",
                    "source" to PrefsStore.getFunctionValue(),
                )
            )
            checkPermission {
                showLoading()


                // The first job and the current page pick the image; if either is missing, the
                // loading overlay is hidden and nothing is downloaded. With the pager on page 2
                // and three results, result[2] is used.
                val createInfo = createPictureList.getOrNull(0) ?: run { hideLoading(); return@checkPermission }
                val image = createInfo.result.getOrNull(binding.pictureViewpager.currentItem) ?: run { hideLoading(); return@checkPermission }
                val url = image.url
                // For job id 15 and image id 7 this gives "image_15_7.jpeg".
                val imageName = "image_${createInfo.id}_${image.id}" + ".jpeg"
                AppLogger.log(TAG, "imageName = $imageName")
                // The outcome arrives later through vm.events, which also hides the loading
                // overlay.
                vm.download(url, imageName)
            }

        }

        //举报
        binding.ivReport.setOnClickListener {
            reportDialog.show()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the dialog window is not left attached to a destroyed activity.
        reportDialog.dismiss()
    }

    companion object {
        private const val TAG = "CreateSuccessActivity"

        /**
         * Passes only the id, so the screen starts in the loading state until vm.load returns the
         * job.
         */
        fun fromCreate(context: Context, id: Long) {
            val intent = Intent(context, CreatePhotoResultActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }

        /**
         * Passes the whole job as a Parcelable extra, so the screen needs no network load before
         * showing it.
         */
        fun fromPhotoLibrary(context: Context, imageJobInfo: ImageJobInfo) {
            val intent = Intent(context, CreatePhotoResultActivity::class.java)
            intent.putExtra("imageJobInfo", imageJobInfo)
            context.startActivity(intent)
        }
    }
}

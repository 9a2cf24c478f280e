/*
 * Lists the user's uploaded videos in a two-column grid backed by the view model's video list, and
 * switches between the empty and content layouts as the view model's state changes. A newly picked
 * video arrives as an EventBus event: it is added to the list and the trimming screen is opened.
 * Editing an existing entry also opens the trimming screen, and the result comes back through the
 * activity-result launcher. currentOperateBean is the shared state that links a result or a delete
 * confirmation to one entry. initView registers with EventBus and creates the launcher, and
 * onDestroy unregisters.
 */
package com.ellerix.main.dv.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ellerix.main.databinding.ActivityUploadVideoBinding
import com.ellerix.main.dv.adapter.UploadVideoAdapter
import com.ellerix.main.dv.bean.FaceTemplate
import com.ellerix.main.dv.bean.MyVideoBean
import com.ellerix.main.dv.dialog.UploadVideoGuideDialog
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.getVideoTemplate
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.Picture
import trim.TrimHelper
import trim.TrimOptions
import trim.VideoUtils
import app.event.AiVideoMsgEvent as MessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.bean.AppLogger
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ellerix.main.R
import app.util5.StatisticsUtil
import app.ui.NoteDialog
import app.dv.viewmodel.UploadVideoViewModel

class UploadVideoActivity : BasicActivity<ActivityUploadVideoBinding>() {
    /**
     * The entry the next trim result or delete confirmation applies to. edit and delete set it,
     * and a new pick clears it, so a trim result for a fresh pick does not overwrite an existing
     * entry.
     */
    var currentOperateBean: MyVideoBean? = null
    var startForResult: ActivityResultLauncher<Intent>? = null
    /**
     * Lazily built. Yes deletes currentOperateBean through the view model when one is set, and
     * Cancel does nothing.
     */
    private val deleteDialog by lazy {
        NoteDialog(this, object :NoteDialog.NoteListener {
            override fun clickCancel() {
            }

            override fun clickYes() {
                currentOperateBean?.let {
                    vm.deleteVideo(it)
                }
            }

        })
    }

    companion object {
        private const val TAG = "UploadVideoActivity"
        const val featureIdKey = "featureIdKey"
    }

    override fun getViewBinding(): ActivityUploadVideoBinding {
        return ActivityUploadVideoBinding.inflate(layoutInflater)
    }


    override fun initView() {
        EventBus.getDefault().register(this)
        // Only a RESULT_OK result with non-null data is handled. The work runs on Dispatchers.IO
        // because reading the file length and media metadata blocks. If currentOperateBean is
        // null, the result is dropped.
        startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                AppLogger.d(TAG, "result = ${result.resultCode},result.data=${result.data}")
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        lifecycleScope.launch(Dispatchers.IO) {
                            currentOperateBean?.let { oldBean ->
                                val uri = Uri.parse(TrimHelper.getPath(it))
                                StatisticsUtil.instance.trackEvent(
                                    this@UploadVideoActivity,
                                    "Upload_template",
                                    mapOf(
                                        "Upload_template" to
                                        "Edit_save"
                                    )
                                )
                                AppLogger.d(TAG, "edit: uri = $uri")
                                // The Uri string is used directly as a file path. File.length
                                // gives the size in bytes, or 0 if the file does not exist.
                                val f2 = File(uri.toString())
                                val sizef2 = f2.length()
                                val duration = getVideoDuration(uri.toString())
                                val newBean = MyVideoBean(
                                    uri.toString(),
                                    f2.name,
                                    duration.formatToDurationString(),
                                    sizef2
                                )
                                // Reusing the old id lets updateVideo target the existing entry
                                // rather than add a new one.
                                newBean.id = oldBean.id
                                vm.updateVideo(newBean)
                            }
                        }
                    }
                }
            }
        setTranslucentStatus()
        binding.tvTip.setOnClickListener {
            // selectVideo may have attached a listener that opens the selector, so it is cleared
            // first. Otherwise showing the guide from the tip would also open the picker.
            guideDialog.setOnDismissListener(null)
            guideDialog.show()
        }
        binding.rvVideo.layoutManager = GridLayoutManager(this, 2)
        // The adapter shares vm.videos and receives callbacks for a tap (clickCB), delete and
        // edit.
        binding.rvVideo.adapter = UploadVideoAdapter(vm.videos, this, this::clickCB, this::delete, this::edit)
        observe()
        vm.getContent()
        binding.tvUpload1.setOnClickListener {
            selectVideo()
        }
        binding.tvUpload2.setOnClickListener {
            selectVideo()
        }
    }

    /**
     * Returns the duration in milliseconds from the metadata. It returns 0 when the key is absent,
     * the source cannot be opened, or the value is not numeric, because toLong's exception is
     * caught. The retriever is released in finally on every path.
     */
    private fun getVideoDuration(filePath: String): Long {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            AppLogger.d(TAG,"durationStr = $durationStr")
            return durationStr?.toLong() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return 0
    }

    private fun observe() {
        vm.stateLiveData.observe(this, Observer {
            // A null state, or any value other than the two constants, leaves the layouts
            // unchanged.
            if (it != null) {
                if (it == UploadVideoViewModel.stateEmpty) {
                    binding.lyEmpty.visibility = View.VISIBLE
                    binding.lyContent.visibility = View.GONE
                } else if (it == UploadVideoViewModel.stateNotEmpty) {
                    binding.lyEmpty.visibility = View.GONE
                    binding.lyContent.visibility = View.VISIBLE
                    // The adapter was built on vm.videos, so the whole grid is refreshed on
                    // each non-empty state.
                    binding.rvVideo.adapter?.notifyDataSetChanged()
                }
            }

        })
    }

    private fun selectVideo() {
        clickUploadResources("video") {
            StatisticsUtil.instance.trackEvent(this,"Upload_template",
                mapOf(
                    "Upload_template" to
                    "Faceswap_upload"
                ))
            // When the guide is due, the selector opens only after the guide is dismissed.
            // closeShowUploadVideo is called straight after show.
            if (UserManager.needShowUploadVideo()) {
                guideDialog.setOnDismissListener {
                    toPictureSelector()
                }
                guideDialog.show()
                UserManager.closeShowUploadVideo()
            } else {
                toPictureSelector()
            }
        }
    }

    private fun toPictureSelector() {
        // The callback here is empty. Handling of a picked video is done in onVideoMessageEvent.
        PhotoSelector.openVideoSelectorSingle(this, null, this.getVideoTemplate()) {

        }
    }

    private val guideDialog by lazy { UploadVideoGuideDialog(this) }

    fun clickCB(myVideoBean: MyVideoBean) {
        // The video's path is passed as the template url, with id -1 and mode 3.
        val face = FaceTemplate()
        face.id = -1
        face.url = myVideoBean.path
        CreateFaceVideoActivity.openFaceVideo(this, face, 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the UI, the launcher and the view model can be used
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoMessageEvent(event: MessageEvent<Picture>) {
        AppLogger.d(TAG, "onMessageEvent: event =$event,path = ${event.data.path}")
        val options = TrimOptions()
        val video = MyVideoBean(
            event.data.path,
            event.data.name,
            event.data.duration,
            event.data.size
        )
        val uri = Uri.fromFile(File(video.path))
        // Clearing this makes the launcher callback ignore the trim result for the new pick. The
        // untrimmed video is what addVideo stores below.
        currentOperateBean = null
        val widthHeightPair = VideoUtils.getVideoSize(this, uri)
        // 无法获取尺寸时，需要弹窗裁剪
        val width = widthHeightPair.getOrNull(0) ?: 1000 // 默认宽高设置1000显示弹窗
        val height = widthHeightPair.getOrNull(1) ?: 1000
        // Either side reaching 1500 adds a TrimOptions instance. For example, 1920x1080 uses
        // options, while 1280x720, or an unknown size defaulting to 1000x1000, starts trimming
        // without them.
        if (width >= 1500 || height >= 1500) {
            TrimHelper.create(uri.toString())
                .options(options)
                .start(
                    this,
                    startForResult
                )
        } else {
            TrimHelper.create(uri.toString()).start(this, startForResult)
        }

        // This runs right after the trim screen is launched, whatever the trim outcome.
        vm.addVideo(video)
    }

    /**
     * Turns milliseconds into a clock string. 0 gives "00:00", and 1 to 999 give "00:01". Larger
     * values round to the nearest second, so 59500 ms becomes 60 s, which formats as "01:00".
     */
    internal fun Long.formatToDurationString(): String {
        val str: String
        if (this == 0L) {
            str = "00:00"
        } else if (this < 1000) {
            str = "00:01"
        } else {
            // Adding 500 before dividing rounds half up. For example, 1499 ms becomes 1 s and 1500
            // ms becomes 2 s.
            val roundedDuration = (this + 500) / 1000
            // From 3600 s the hour field is added, e.g. 3725000 ms -> 3725 s -> "01:02:05".
            if (roundedDuration >= 3600) {
                str = String.format("%02d:%02d:%02d", roundedDuration / 3600, roundedDuration / 60 % 60, roundedDuration % 60) // 时:分:秒 (HH:MM:SS)
            } else {
                str = String.format("%02d:%02d", roundedDuration / 60 % 60, roundedDuration % 60); // 分:秒 (MM:SS)
            }
        }
        return str
    }

    private fun edit(videoBean: MyVideoBean) {
        StatisticsUtil.instance.trackEvent(this, "Upload_template",
            mapOf("Upload_template" to "Faceswap_edit"))
        // Remembered so the launcher callback updates this entry, keeping its id.
        currentOperateBean = videoBean
        // 开启裁剪
        val uri = Uri.fromFile(File(videoBean.path))

        TrimHelper.create(uri.toString())
            .start(
                this,
                startForResult
            )
    }

    /**
     * The bean is stored for the dialog's Yes action. The texts are set again on every call before
     * showing the dialog.
     */
    private fun delete(videoBean: MyVideoBean) {
        currentOperateBean = videoBean
        deleteDialog.setContentText(getString(R.string.delete_video_tip))
        deleteDialog.setCancelText(getString(R.string.cancel))
        deleteDialog.setYesText(getString(R.string.yes))
        deleteDialog.show()
    }

    /**
     * Created on first access. ViewModelProvider hands back the same instance for this activity
     * across configuration changes.
     */
    private val vm by lazy {
        ViewModelProvider(this).get(UploadVideoViewModel::class.java)
    }
}

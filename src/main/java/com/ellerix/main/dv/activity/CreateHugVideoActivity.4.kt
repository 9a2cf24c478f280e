package com.ellerix.main.dv.activity

import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.ellerix.main.databinding.ActivityCreateHugVideoBinding
import com.ellerix.main.dv.dialog.CreateHugGuideDialog
import com.ellerix.main.dv.dialog.ModelDialog
import com.ellerix.main.dv.dialog.ResolutionDialog
import com.ellerix.main.model.UserManager
import app.dv.viewmodel.CreateHugVideoViewModel
import app.dv.viewmodel.DvMainViewModel
import com.ellerix.main.R
import app.ui.RequestNotificationDialog
import app.ui.SureLeaveDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Covers the banner player setup, the thumbnail and upload icons, and the
// click and touch handlers for the model, resolution, number, mute and flip controls.
class CreateHugVideoActivity : BasicActivity<ActivityCreateHugVideoBinding>() {
    private var exoPlayer: ExoPlayer? = null
    private var flipOne = false
    private var flipTwo = false

    private val vm: CreateHugVideoViewModel by viewModels()

    private val guideDialog by lazy { CreateHugGuideDialog(this) }

    private val requestPermissionDialog by lazy {
        RequestNotificationDialog(this)
    }

    private val mainVM: DvMainViewModel by viewModels()

    private var featureName: String = ""

    private val leaveDialog by lazy { SureLeaveDialog(this) }

    private fun initBanner() {
        val banners = intent.getStringArrayListExtra("bannerKey") ?: arrayListOf()
        val thumbnail = intent.getStringExtra("thumbnailKey") ?: ""
        Glide.with(this)
            .load(thumbnail)
            .into(binding.ivThumb)

        // With no banner URL, no player is created, but the thumbnail above is still loaded.
        val url = banners.getOrNull(0) ?: return
        lifecycleScope.launch {
            // The also-block runs only when a new player is built, so the lifecycle observer, the
            // BannerPlayerListener and the view binding are added once. A later call reuses the
            // existing player.
            exoPlayer = exoPlayer ?: ExoPlayer.Builder(this@CreateHugVideoActivity)
                .setMediaSourceFactory(createMediaSourceFactory())
                .build().also {
                    lifecycle.addObserver(createLifecycleObserver())
                    it.playWhenReady = true
                    // 设置循环播放模式
                    it.repeatMode = Player.REPEAT_MODE_ALL
                    binding.banner2.player = it
                    // The new player starts at the saved mute state, so the banner honours an
                    // earlier toggle.
                    it.volume = if (isMuted) 0f else 1f
                    it.addListener(BannerPlayerListener(this@CreateHugVideoActivity))
                }
            // 更新片源
            delay(400L)
            exoPlayer?.run {
                setMediaItem(MediaItem.fromUri(url))
                prepare()
                // This listener is added on every run of this block, not only when the player is
                // created.
                addListener(BannerItemListener(this@CreateHugVideoActivity))
                play()
            }
        }
    }

    private fun initSelectDrawable() {
        val uploadIcon = getDrawable(R.drawable.upload_icon) ?: return
        val dimen = resources.getDimensionPixelOffset(R.dimen.uploadIconSize)
        // setCompoundDrawables uses the drawable's bounds as they are, so they must be set first.
        // All three views share this one drawable instance.
        uploadIcon.setBounds(0, 0, dimen, dimen)
        binding.tvUpload.setCompoundDrawables(null, uploadIcon, null, null)
        binding.tvUpload1.setCompoundDrawables(null, uploadIcon, null, null)
        binding.tvUpload2.setCompoundDrawables(null, uploadIcon, null, null)
    }

    private fun showResolutionOfModelRF(activity: CreateHugVideoActivity) {
        val commonModelBean = activity.vm.selectedModelRF.get()
        val resolutionListener = SelectResolutionListener(activity)
        val selectedResolutionRF = activity.vm.selectedResolutionRF.get()
        ResolutionDialog(activity = activity,
            resolutions = commonModelBean?.supportedResolutions ?: activity.getModelsContainsKeLing()[0].supportedResolutions,
            selectedPosition = selectedResolutionRF ?: activity.getModelsContainsKeLing()[0].supportedResolutions[0],
            listener = resolutionListener).show()
    }

    private fun showModelDialogRF(activity: CreateHugVideoActivity) {
        val selectedModelRF = activity.vm.selectedModelRF.get()

        val modelListener = SelectModelListener(activity)
        ModelDialog(activity,
            activity.getModelsContainsKeLing(),
            selectedModelRF ?: activity.getModelsContainsKeLing()[0],
            modelListener
        ).show()
    }

    private fun showResolutionOfModelDV2(activity: CreateHugVideoActivity) {
        // The selected model and resolution are read from the RF fields here too.
        val commonModelBean = activity.vm.selectedModelRF.get()
        val resolutionListener = SelectResolutionListener2(activity)
        val selectedResolutionRF = activity.vm.selectedResolutionRF.get()
        ResolutionDialog(activity = activity,
            resolutions = commonModelBean?.supportedResolutions ?: activity.getModelsOnlyDV2()[0].supportedResolutions,
            selectedPosition = selectedResolutionRF ?: activity.getModelsOnlyDV2()[0].supportedResolutions[0],
            listener = resolutionListener).show()
    }

    private fun showModelDialogDV2(activity: CreateHugVideoActivity) {
        val selectedModelRF = activity.vm.selectedModelRF.get()
        val modelListener = SelectModelListener2(activity)
        ModelDialog(activity,
            activity.getModelsOnlyDV2(),
            selectedModelRF ?: activity.getModelsOnlyDV2()[0],
            modelListener
        ).show()
    }

    private fun showResolutionOfModelDV(activity: CreateHugVideoActivity) {
        val commonModelBean = activity.vm.selectedModelRF.get()
        val resolutionListener = SelectResolutionListener3(activity)
        val selectedResolutionRF = activity.vm.selectedResolutionRF.get()
        ResolutionDialog(activity = activity,
            resolutions = commonModelBean?.supportedResolutions ?: activity.getModelsOnlyDV()[0].supportedResolutions,
            selectedPosition = selectedResolutionRF ?: activity.getModelsOnlyDV()[0].supportedResolutions[2],
            listener = resolutionListener).show()
    }

    private fun showModelDialogDV(activity: CreateHugVideoActivity) {
        val selectedModelRF = activity.vm.selectedModelRF.get()
        val modelListener = SelectModelListener3(activity)
        ModelDialog(activity,
            activity.getModelsOnlyDV(),
            selectedModelRF ?: activity.getModelsOnlyDV()[0],
            modelListener
        ).show()
    }

    private fun decreaseNumber(activity: CreateHugVideoActivity) {
        // The vm is asked to change number only while it stays within MIN_NUMBER..MAX_NUMBER.
        if (activity.vm.number.get() > MIN_NUMBER) {
            activity.vm.decreaseNumber()
        }
    }

    private fun increaseNumber(activity: CreateHugVideoActivity) {
        if (activity.vm.number.get() < MAX_NUMBER) {
            activity.vm.increaseNumber()
        }
    }

    private var isMuted = false

    private fun toggleMute(activity: CreateHugVideoActivity) {
        activity.isMuted = !activity.isMuted

        // The new state is saved through UserManager before the player and the icon are updated.
        // The player may still be null.
        UserManager.setMuted(activity.isMuted)
        // 控制ExoPlayer的静音
        activity.exoPlayer?.volume = if (activity.isMuted) 0f else 1f
        // 更新图标
        activity.binding.ivSound.setImageResource(
            if (activity.isMuted) R.drawable.soundOff else R.drawable.soundOn
        )
    }

    private var type = 0

    private fun openBuy(activity: CreateHugVideoActivity) {
        // Purchase type 0 is used for the hug type and 1 for every other type.
        if (activity.type == typeHug) {
            BuyProductActivity.openBuyActivity(activity, 0, "fromClickCoins", activity.featureName)
        }else {
            BuyProductActivity.openBuyActivity(activity, 1, "fromClickCoins", activity.featureName)
        }
    }

    // Intentionally does nothing
    private fun onEmptyClick() {}

    private fun setFlipOneOnClick(activity: CreateHugVideoActivity) {
        // flipOne is only read here, not changed; the vm receives its inverse.
        activity.vm.setFlipOne(!activity.flipOne)
    }

    private fun setFlipTwoOnClick(activity: CreateHugVideoActivity) {
        activity.vm.setFlipTwo(!activity.flipTwo)
    }

    private fun onUploadTouch(activity: CreateHugVideoActivity, v: View, event: MotionEvent): Boolean {
        if (activity.vm.uploadImage1.get().isEmpty()) {
            return false
        }
        // When imageCount is exactly 20, or no first upload image is set, no pressed highlight is
        // shown.
        if (activity.vm.imageCount.get() == 20) {
            return false
        }
        when (event.actionMasked) {
            // DOWN and MOVE show the help overlay, and UP and CANCEL clear it, so an interrupted
            // gesture never leaves it visible.
            MotionEvent.ACTION_DOWN ->{
                activity.binding.cv1.foreground = activity.resources.getDrawable(R.drawable.help_foreground)
                activity.binding.vHelpState.visibility = View.VISIBLE
            }
            MotionEvent.ACTION_MOVE -> {
                activity.binding.cv1.foreground = activity.resources.getDrawable(R.drawable.help_foreground)
                activity.binding.vHelpState.visibility = View.VISIBLE
            }
            MotionEvent.ACTION_UP -> {
                activity.binding.cv1.foreground = null
                activity.binding.vHelpState.visibility = View.GONE
            }
            MotionEvent.ACTION_CANCEL -> {
                activity.binding.cv1.foreground = null
                activity.binding.vHelpState.visibility = View.GONE
            }
        }
        // Always returns false, so the touch is never consumed and the view's normal click
        // handling still gets the event.
        return false
    }
}

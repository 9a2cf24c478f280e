package com.ellerix.main.dv.activity

import android.graphics.BitmapFactory
import android.graphics.RectF
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.config.AppConfig
import app.dv.viewmodel.CreateHugVideoViewModel
import com.ellerix.main.R
import app.transition.SharedElementController
import app.ui.RequestNotificationDialog
import app.ui.SureLeaveDialog
import app.util3.CodeTable
import app.util3.NumberAnimator
import com.google.android.exoplayer2.ExoPlayer
import com.ellerix.main.databinding.ActivityCreateHugVideoBinding
import com.ellerix.main.dv.adapter.FeatureResourceAdapter
import com.ellerix.main.dv.bean.DemoResourceBean
import com.ellerix.main.dv.bean.FeatureMaterialBean
import com.ellerix.main.dv.dialog.CreateHugGuideDialog
import com.ellerix.main.model.UserManager

open class CreateHugVideoActivity :
    BasicActivity<ActivityCreateHugVideoBinding>() {

    var needCoins = 0
    var coin: Long = 0

    companion object {
        const val IMAGE_NUM_KEY = "IMAGE_NUM_KEY"
        const val bannerKey = "bannerKey"
        const val thumbnailKey = "thumbnailKey"
        const val featureIdKey = "featureIdKey"
        const val featureNameKey = "featureNameKey"
        const val hugPrompt = "hug each other"
        const val kissPrompt = "kiss, no scene change"
        const val fightPrompt = "fight, no scene change"
        const val frenchKiss = "French kiss, tongue kiss"
        private const val TAG = "CreateHugVideoActivity"
        private val pageConfigKey = "pageConfigKey"
        private val typeKey = "typeKey"
        private val typeHug = CodeTable.getHugType()
        private val typeKiss = CodeTable.getKissType()
        private val typeFight = CodeTable.getFightType()
        private val typeUniverse = CodeTable.getUniverseType()
        private val typeFrenshKiss = CodeTable.getFrenchKissBean().id
        private val typeKissExtend = CodeTable.getKissExtendBean().id
        private val MAX_NUMBER = 2
        private val MIN_NUMBER = 1
    }

    private var resourceAdapter: FeatureResourceAdapter? = null
    private var isTry = false
    private var type = 0
    private var pageConfigBean: PageConfigBean? = null
    private var config: PageConfigBean? = null
    private var beforeGenerateState = 0
    private var flipOne = false
    private var flipTwo = false
    private var fromNetwork = false

    internal val vm: CreateHugVideoViewModel by lazy {
        ViewModelProvider(this).get(CreateHugVideoViewModel::class.java)
    }

    private val guideDialog by lazy {
        // The type is read once, on first access, so later changes to type do not reach the
        // dialog.
        CreateHugGuideDialog(this, type).also {
            it.setOnDismissListener {
                // Once the guide closes, the page can scroll to the top of the demo list.
                if (AppConfig.isScrollToDemo()) {
                    val top = binding.rvDemo.getTop()
                    binding.scrollView.smoothScrollTo(0, top)
                }
            }
        }
    }

    private fun calTwoViewStartToStart(): Float {
        val calculateRectOnScreen = calculateRectOnScreen(binding!!.tvTwoPhoto)
        val calculateRectOnScreen2 = calculateRectOnScreen(binding!!.tvOnePhoto)
        // This is the horizontal gap between the left edges. It is positive when the one-photo
        // view sits right of the two-photo view.
        return calculateRectOnScreen2.left - calculateRectOnScreen.left
    }

    private fun calculateCoinAndShow() {
        val coin1 = vm.getDurationBean().get()?.coin
        // The duration coin wins over the resolution coin, and 0 is used when both are absent. For
        // example, a duration coin of 10 with multiple 3 gives 30.
        val coin = (coin1 ?: vm.getResolutionBean().get()?.coin ?: 0) * vm.multiple.get()
        needCoins = coin
        binding.tvGenerate.text = getString(R.string.generate) + " $coin"
    }

    /**
     * The sizes come from measured dimensions, so the rect is only meaningful after layout.
     */
    private fun calculateRectOnScreen(view: View): RectF {
        val location = IntArray(2)
        // Get the x, y location and store it in the location[] array
        // location[0] = x, location[1] = y.
        view.getLocationOnScreen(location)

        // Initialize the Rect with the view's position
        return RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            location[0].toFloat() + view.measuredWidth,
            location[1].toFloat() + view.measuredHeight
        )
    }

    private var networkPhotoPosition = 2

    // 判断图片是否符合可灵要求
    internal fun canDealByKeLing(path: String?): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true // 只读取图片尺寸
        BitmapFactory.decodeFile(path, options)
        // Both sides must be at least 300 px. Only the bounds are decoded, and an unreadable path
        // leaves the sizes negative, so it returns false.
        val flag = options.outWidth >= 300 && options.outHeight >= 300
        AppLogger.log(TAG, "flag =${flag}")
        return flag
    }

    private fun changePhotoPosition() {
        val image1 = vm.uploadImage1.get()
        val image2 = vm.uploadImage2.get()
        AppLogger.log(TAG, "before networkPhotoPosition = $networkPhotoPosition")
        // This flips between 1 and 2. Any other value becomes 2.
        if (networkPhotoPosition == 2) {
            networkPhotoPosition = 1
        } else {
            networkPhotoPosition = 2
        }
        AppLogger.log(TAG, "after networkPhotoPosition = $networkPhotoPosition")
        // The two uploads are swapped, and both reset flags are cleared so neither slot is treated
        // as reset.
        vm.updateUploadImage1(image2)
        vm.updateUploadImage2(image1)
        vm.updatePhotoOneReset(false)
        vm.updatePhotoTwoReset(false)
    }

    /**
     * This is read once, when the activity is created.
     */
    private var isMuted = UserManager.isMuted()

    private var exoPlayer: ExoPlayer? = null

    private fun createLifecycleObserver(): LifecycleEventObserver {
        // The callbacks do nothing while exoPlayer is null.
        return LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    exoPlayer?.play()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    exoPlayer?.pause()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    releasePlayer()
                }
                else -> {
                }
            }
        }
    }

    private val leaveDialog by lazy {
        SureLeaveDialog(this, SureLeaveListenerImpl(this))
    }

    private fun dealBack() {
        // An open help overlay consumes the back press.
        if (binding.helpTouch.visibility == View.VISIBLE) {
            binding.lyPop2.visibility = View.GONE
            binding.helpTouch.visibility = View.GONE
            return
        }
        // State 6 returns to the stored previous state, and state 21 steps back to 20.
        if (vm.getState().get() == 6) {
            vm.setState(vm.previousState.get())
        } else if (vm.getState().get() == 21) {
            vm.setState(20)
        } else {
            // Leaving asks for confirmation whenever any upload is set.
            if (vm.uploadImage1.get().isNullOrEmpty() &&
                vm.uploadImage2.get().isNullOrEmpty() &&
                vm.uploadImage.get().isNullOrEmpty()) {
                finishAnimation()
            } else {
                leaveDialog.show()
            }
        }
    }

    internal fun finishAnimation() {
        if (!myAnimationFlag) {
            finish()
            return
        }
        // The toolbar is hidden and the thumbnail shown before the shared-element return.
        binding.toolbar.visibility = View.GONE
        binding.ivThumb.visibility = View.VISIBLE
        finishAfterTransition()
    }

    internal fun generate() {
        // The dispatch below uses this copy of the field, read before setState(1). 100 and 23 run
        // generateByOne, 0 and 24 run generateByTwo, and any other value only sets the state to 1.
        val beforeGenerateState = beforeGenerateState
        vm.setState(1)
        val range8xx = CodeTable.getKissExtendBean()
        val first = range8xx.first
        val last = range8xx.last
        // The balance animates down only for types outside the kiss-extend range and only when not
        // a trial. For example, coin 50 and needCoins 20 animate 50 to 30.
        if (!(first <= type && type <= last) && !isTry) {
            NumberAnimator
                .animateNumber(binding.tvCoin,
                    coin.toInt(),
                    (coin - needCoins).toInt())
        }

        AppLogger.log(TAG, "当前state = $beforeGenerateState")
        when (beforeGenerateState) {
            100 -> {
                generateByOne()
            }
            0 -> {
                generateByTwo()
            }
            23 -> {
                generateByOne()
            }
            24 -> {
                generateByTwo()
            }
        }
    }

    private val requestPermissionDialog by lazy {
        RequestNotificationDialog(this,
            RequestNotificationListenerImpl(this),
            getString(R.string.foreground_permission_tip))
    }

    private val mainVM by lazy { MainVmInitializer() }

    private val demos = mutableListOf<DemoResourceBean>()
    val tempPng: String = "temp.jpeg"
    private val transitionTargetManager by lazy { SharedElementController.getInstance(this) }
    private var featureName = "hug"
    private var currentResourPosition = -1
    private var featureId = 0
    private val featureMaterialList = mutableListOf<FeatureMaterialBean>()
}

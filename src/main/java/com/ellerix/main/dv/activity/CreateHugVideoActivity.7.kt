package com.ellerix.main.dv.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import app.dv.viewmodel.DvMainViewModel
import app.bean.PageConfigBean
import com.ellerix.main.R
import app.transition.SharedElementController
import app.util2.JsonUtils
import app.util5.StatisticsUtil
import com.ellerix.main.databinding.ActivityCreateHugVideoBinding
import model.ModelOptionFactory
import androidx.core.content.ContextCompat

class CreateHugVideoActivity : BasicActivity<ActivityCreateHugVideoBinding>() {

    var featureId = 0

    var type = 0

    var config: PageConfigBean? = null

    private val vm: DvMainViewModel by viewModels()

    var flipOne = false

    var flipTwo = false

    var featureName: String? = null

    var currentResourPosition = 0

    val tempPng = ""
    private val IMAGE_BACK = "image_back.png"
    private val IMAGE_QRCODE_BACK = "image_qrcode_back.png"
    private val WORK_TRACK = "work_track"
    private val GENERATE_NOTIFICATION = "generate_notification"

    var networkPhotoPosition = 0

    private var lyNetWork: ViewStub? = null

    var beforeGenerateState = 0

    private var qrCodeEdit: EditText? = null

    private var qrCodeDownload: ImageView? = null

    private var qrcodeContent: String = ""

    val transitionTargetManager by lazy {
        SharedElementController(this)
    }

    private fun showFail() {
        mBinding.banner2.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        // Generation is cancelled before the failure view is shown, so no later progress update
        // changes this screen.
        vm.cancelGenerating()
        binding.tvProgress.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE

        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.VISIBLE
        mBinding.lottieLoading.visibility = View.GONE
        mBinding.lottieLoading.cancelAnimation()

        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.failText)
        mBinding.tvResult.setTextColor(
            ContextCompat.getColor(
                this@CreateHugVideoActivity,
                R.color.colorFail
            )
        )
        mBinding.ivResult.visibility = View.VISIBLE
    }

    private fun showSuccess() {
        mBinding.banner2.visibility = View.GONE
        binding.vTouch.visibility = View.GONE
        binding.vGray.visibility = View.VISIBLE
        binding.lyEditing.visibility = View.GONE

        binding.lySuccess.visibility = View.VISIBLE
        mBinding.ivFailed.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        vm.cancelGenerating()

        mBinding.lottieLoading.visibility = View.VISIBLE
        mBinding.lottieLoading.setAnimation("anim/generate_success.json")
        // A repeat count of -1 loops the success animation until it is stopped.
        mBinding.lottieLoading.repeatCount = -1
        mBinding.lottieLoading.playAnimation()

        mBinding.tvResult.visibility = View.VISIBLE
        mBinding.tvResult.text = getString(R.string.successText)
        mBinding.tvResult.setTextColor(
            ContextCompat.getColor(
                this@CreateHugVideoActivity,
                R.color.colorSuccess
            )
        )
    }

    internal fun startNotificationSetting() {
        val applicationInfo = applicationInfo
        try {
            // Open the app's notification settings
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // Both the plain "app_package"/"app_uid" keys and the platform's APP_PACKAGE extra are
            // set, so settings screens that read either key open on this app.
            intent.putExtra("app_package", applicationInfo.packageName)
            intent.putExtra("android.provider.extra.APP_PACKAGE", applicationInfo.packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
            startActivity(intent)
        } catch (e: Exception) {
            // Fall back to the app details page
            val intent = Intent()
            // NEW_TASK is set on both intents so the settings screen starts as its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", applicationInfo.packageName, null)
            startActivity(intent)
        }
    }

    private fun uploadRecord() {
        // Only type values 1 to 4 are reported. Any other type sends no event. The extended kiss
        // type reports under its own "TensVideo" category instead of "Create".
        if (type == typeHug) {
            StatisticsUtil
                .report(
                    this,
                    "Create",
                    JsonUtils.toJson(ModelOptionFactory.create("Create", "Hug_upload"))
                )
        } else if (type == typeKiss) {
            StatisticsUtil
                .report(
                    this,
                    "Create",
                    JsonUtils.toJson(ModelOptionFactory.create("Create", "Kiss_upload"))
                )
        } else if (type == typeFight) {
            StatisticsUtil
                .report(
                    this,
                    "Create",
                    JsonUtils.toJson(ModelOptionFactory.create("Create", "Fight_video_upload"))
                )
        } else if (type == typeKissExtend) {
            StatisticsUtil
                .report(
                    this,
                    "TensVideo",
                    JsonUtils.toJson(ModelOptionFactory.create("TensVideo", "TensVideo_uploadImg"))
                )
        }

    }

    /**
     * Renders this view into a new bitmap, mirrored left-to-right when isFlip is true. A zero
     * width or height makes Bitmap.createBitmap throw.
     */
    fun View.drawToBitmap2(config: Bitmap.Config, isFlip: Boolean): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)
        // Shifting by the negative scroll offset puts the visible area at the bitmap's origin, so
        // scrolled content is not drawn off-bitmap.
        canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
        if (isFlip) {
            // Scaling x by -1 around the canvas center mirrors the image in place. Scaling around
            // the origin would move the drawing off the bitmap.
            canvas.scale(-1f, 1f, canvas.width / 2f, canvas.height / 2f)
        }
        draw(canvas)
        return bitmap
    }

    override fun useShareElement(): Boolean {
        return true
    }

    override fun hideLoading() {
        binding.ltLoading.cancelAnimation()
        binding.ltLoading.visibility = View.GONE
    }

    companion object {
        /**
         * These are the values of type that uploadRecord maps to statistics events.
         */
        private val typeHug = 1
        private val typeKiss = 2
        private val typeFight = 3
        private val typeKissExtend = 4
    }

}

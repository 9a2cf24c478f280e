/*
 * Lets the user process one photo, given by its file path and an ImagePsModel from the launching
 * intent, and save the result. For style transfer and selfie anime, the user can pick a style from
 * a horizontal list first. The main button works as a three-step state machine kept in btStatus:
 * process, then save, then reselect. Processing is gated by VIP status or an ad/upgrade dialog,
 * and then runs on the IO dispatcher. It posts the Base64 photo and the chosen options to the
 * model's URL and decodes the returned "image" field into a bitmap. Saving writes that bitmap as a
 * PNG through MediaStore and then shows the success layout.
 */
package com.ellerix.main.activity

import com.ellerix.main.dv.activity.BasicActivity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.dravorix.utils.utils.GlideUtil
import com.ellerix.main.R
import com.ellerix.main.adapter.StyleAdapter
import com.ellerix.main.config.Constant
import com.ellerix.main.databinding.ActivityProcessedBinding
import com.ellerix.main.model.StyleBean
import com.ellerix.main.model.UserManager
import app.ads.AdUtils
import com.ellerix.main.utils.Base64Util
import com.ellerix.main.utils.BdHttpUtil
import com.ellerix.main.utils.FileUtil
import com.ellerix.main.utils.HttpUtil
import com.ellerix.main.utils.NetWorkManager
import com.ellerix.main.view.CommonDialog
import com.ellerix.main.view.NetErrorDialog
import com.ellerix.main.view.PermissionAdDialog
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.ImageProcess
import com.kelin.photoselector.model.ImagePsModel
import java.net.SocketTimeoutException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Implements AdDialogCallBack so that dialogAd can call goUpgrade and goWatchAd back on this
 * activity.
 */
class ProcessedActivity : BasicActivity<ActivityProcessedBinding>(), PermissionAdDialog.AdDialogCallBack {
    /**
     * File path of the source photo. It is used both to display the photo and as the upload body,
     * and both places force-unwrap it, so a missing "path" extra throws.
     */
    private var path: String? = null
    private var data: ImagePsModel? = null
    private val list = ArrayList<StyleBean>()
    /**
     * Reused for error results returned by the server in startDealing; kept separate from
     * backDialog so each keeps its own texts and listener.
     */
    val dialog by lazy { CommonDialog(this) }
    private val adUtils: AdUtils by lazy { AdUtils(this) }
    private val dialogNet: NetErrorDialog by lazy { NetErrorDialog(this) }
    private val adapter: StyleAdapter by lazy { StyleAdapter(this) }
    private val dialogAd: PermissionAdDialog by lazy { PermissionAdDialog(this) }
    private val backDialog: CommonDialog by lazy { CommonDialog(this) }
    // 0 = start processing, 1 = save the result, 2 = reselect a photo
    var btStatus = 0
    /**
     * Decoded server result. It is assigned on the IO thread in startDealing and read by
     * saveBitmap on the main thread.
     */
    var bitmap: Bitmap? = null

    override fun getViewBinding(): ActivityProcessedBinding {
        return ActivityProcessedBinding.inflate(layoutInflater)
    }


    override fun initView() {
        setTranslucentStatus()
        adUtils.load()
        path = intent.getStringExtra("path")
        data = intent.getParcelableExtra<ImagePsModel>("data")
        // Only these two process types reveal the style picker; every other type keeps the
        // visibility defined in the layout.
        if (data?.imageProcess == ImageProcess.style_trans.name) {
            mBinding.recycleView.visibility = View.VISIBLE
            mBinding.tvStyle.visibility = View.VISIBLE
        } else if (data?.imageProcess == ImageProcess.selfie_anime.name) {
            mBinding.recycleView.visibility = View.VISIBLE
            mBinding.tvStyle.visibility = View.VISIBLE
        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        mBinding.recycleView.layoutManager = linearLayoutManager
        adapter.setItemClick()
        // Fills the list and hands it to the adapter before the adapter is attached on the next
        // lines.
        initStyles()
        mBinding.tvTitle.text = data!!.name
        mBinding.recycleView.adapter = adapter
        GlideUtil.displayImage(mBinding.overlayView.baseImageView, path!!)
        (mBinding.recycleView.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false

        // A retry goes back through startUpload, so the VIP or ad check runs again instead of
        // processing directly.
        dialogNet.setClick(object : NetErrorDialog.Click {
            override fun reloadClick() {
                dialogNet.dismiss()
                startUpload()
            }

        })
        // Each press does the step for the current state, and each step advances btStatus:
        // dealSuccess sets 1 and showSuccessPage sets 2.
        mBinding.tvStart.setOnClickListener {
            when (btStatus) {
                0 -> startUpload()
                1 -> saveBitmap()
                2 -> reselect()
            }
        }
        dialogAd.setClick(this)

        mBinding.ivBack.setOnClickListener {
            dealBack()
        }

    }

    /**
     * Only VIP users start processing at once; others first see the ad/upgrade dialog, whose
     * callbacks decide what happens next.
     */
    fun startUpload() {
        if (UserManager.isVip) {
            startDealing()
        } else {
            showAdOrUpgradeDialog()
        }
    }

    /**
     * After a successful save (state 2) the user is sent to MainActivity without a prompt; in any
     * other state, leaving needs confirmation.
     */
    private fun dealBack() {
        if (btStatus == 2) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            backDialog.show()
            backDialog.setTvCancel(getString(R.string.no_continue))
            backDialog.setTvOk(getString(R.string.yes_leave))
            backDialog.setTvTitle(getString(R.string.sure_leave_pricess))
            backDialog.setValueGone()
            // The listener is set again on every back press, replacing the previous one on the
            // same lazily created dialog.
            backDialog.setOnclickListener(object : CommonDialog.OnClickListener {
                override fun ok() {
                    backDialog.dismiss()
                    finish()
                }

                override fun cancel() {
                    backDialog.dismiss()
                }

            })
        }
    }

    /**
     * Opens the selector again with the same model and an empty callback, then finishes this
     * screen at once.
     */
    private fun reselect() {
        PhotoSelector.openPhotoSelectorSingle(this, data!!) {
        }
        finish()
    }

    /**
     * The third StyleBean value is what gets sent. Style-transfer names go out as "option", and
     * the selfie-anime digits are parsed to Int in startDealing.
     */
    private fun initStyles() {
        if (data!!.imageProcess == ImageProcess.style_trans.name) {
            list.add(StyleBean(R.drawable.pic_style_cartoon, "Cartoon", "cartoon"))
            list.add(StyleBean(R.drawable.pic_style_pencil, "Pencil", "pencil"))
            list.add(StyleBean(R.drawable.pic_style_color_pencil, "Color_pencil", "color_pencil"))
            list.add(StyleBean(R.drawable.pic_style_warm, "Warm", "warm"))
            list.add(StyleBean(R.drawable.pic_style_wave, "Wave", "wave"))
            list.add(StyleBean(R.drawable.pic_style_lavender, "Lavender", "lavender"))
            list.add(StyleBean(R.drawable.pic_style_mononoke, "Mononoke", "mononoke"))
            list.add(StyleBean(R.drawable.pic_style_scream, "Scream", "scream"))
            list.add(StyleBean(R.drawable.pic_style_gothic, "Gothic", "gothic"))
        } else if (data!!.imageProcess == ImageProcess.selfie_anime.name) {
            list.add(StyleBean(R.drawable.pic_anime_no_mask, "No Mask", "0"))
            list.add(StyleBean(R.drawable.pic_anime_n95, "N95 Mask", "1"))
            list.add(StyleBean(R.drawable.pic_anime_surgical, "Surgical Mask", "2"))
            list.add(StyleBean(R.drawable.pic_anime_white, "White Mask", "3"))
            list.add(StyleBean(R.drawable.pic_anime_blue, "Blue Filter Mask", "4"))
            list.add(StyleBean(R.drawable.pic_anime_brown, "Brown Filter Mask", "5"))
            list.add(
                StyleBean(
                    R.drawable.pic_anime_pink_filter,
                    "Pink Filter Mask",
                    "6"
                )
            )
            list.add(StyleBean(R.drawable.pic_anime_anti, "Anti-dust Mask", "7"))
            list.add(StyleBean(R.drawable.pic_anime_pink, "Pink mask", "8"))
        }
        adapter.setListData(list)
    }

    /**
     * Example: todayAdCount 1 selects watch_ad_optimize_photo and setTip(2); a count of 3 selects
     * watch_ad and setTip(0); a count of 5 passes -2.
     */
    private fun showAdOrUpgradeDialog() {
        val todayAdCount = UserManager.todayAdCount
        if (todayAdCount >= 3) {
            dialogAd.setAdText(getString(R.string.watch_ad))
        } else {
            dialogAd.setAdText(getString(R.string.watch_ad_optimize_photo))
        }
        dialogAd.setTip(3 - todayAdCount)
        dialogAd.show()
    }


    /**
     * Checks connectivity on the main thread before launching, so the offline case shows the retry
     * dialog without showing the loading view.
     */
    private fun startDealing() {
        if (!NetWorkManager.isNetworkConnectedSystem()) {
            dialogNet.show()
            return
        }
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val bytes = FileUtil.readFileByBytes(path!!)
                // The Base64 text is URL-encoded because it travels as a form-style "image="
                // value, where "+" and "/" would otherwise be altered.
                val encode = URLEncoder.encode(Base64Util.encode(bytes), "UTF-8")
                var param = "image=$encode"
                if (data!!.imageProcess == ImageProcess.style_trans.name) {
                    // A style must be selected here; with none, the exception is caught below, a
                    // failure message is shown and the loading view is hidden.
                    param += "&option=${adapter.selectedItem!!.type}"
                }
                if (data!!.imageProcess == ImageProcess.selfie_anime.name) {
                    // Example: type "0" appends "&type=anime", while type "3" appends
                    // "&type=anime_mask&mask_id=3".
                    val toInt = adapter.selectedItem!!.type.toInt()
                    param += if (toInt == 0) {
                        "&type=anime"
                    } else {
                        "&type=anime_mask&mask_id=$toInt"
                    }
                }
                // The value returned for this process type is passed as the second argument of
                // HttpUtil.post, together with the model's URL and the built parameters.
                val startUrl = BdHttpUtil.getAccessToken(data!!.imageProcess)
                val result = HttpUtil.post(data!!.url, startUrl, param)
                println(result)
                // A response with no "image" field, or one that isn't JSON, is handled here. The
                // failure UI is posted to the main thread, and the return skips both dealSuccess
                // and the final hideLoading.
                val jObb: String = try {
                    val jObject = JSONObject(result)
                    jObject.getString("image")
                } catch (e: Exception) {
                    runOnUiThread {
                        // Responses carrying "error_code" get the failure dialog; anything else is
                        // treated as a network problem.
                        if (result.contains("error_code")) {
                            val errorCode = JSONObject(result).getInt("error_code")
                            dialog.show()
                            dialog.setCancelGone()
                            if (Constant.errorCodeMap.contains(errorCode)) {
                                dialog.setTvValue(getString(R.string.bd_error_dialog_value2))
                            } else {
                                dialog.setTvValue(getString(R.string.bd_error_dialog_value2))
                            }
                            dialog.setTvTitle(getString(com.ellerix.main.R.string.optimization_failed))
                            dialog.setOnclickListener(object : CommonDialog.OnClickListener {
                                override fun ok() {
                                    dialog.dismiss()
                                }

                                override fun cancel() {
                                    dialog.dismiss()
                                }

                            })
                        } else {
                            dialogNet.show()
                        }
                    }
                    hideLoading()
                    return@launch
                }
                // The image arrives as Base64 text and is decoded to bytes and then to a bitmap
                // before the screen switches to the save state.
                val bitmapArray = Base64.decode(jObb, Base64.DEFAULT)
                bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
                dealSuccess(bitmap)
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                runOnUiThread {
                    dialogNet.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    toast(getString(R.string.optimization_failed))
                }
            }
            // Runs after a success and after either catch block, hiding the loading view that
            // showLoading opened.
            runOnUiThread { (hideLoading()) }
        }
    }


    /**
     * Counts the use through updateTodayAdCount on every success, VIP included. btStatus is set
     * before the UI post, so the next button press saves.
     */
    private fun dealSuccess(bitmap: Bitmap?) {
        UserManager.updateTodayAdCount()
        btStatus = 1
        runOnUiThread {
            // The result is loaded into the target returned by overlayView.startAnimator().
            Glide.with(this).load(bitmap).into(mBinding.overlayView.startAnimator())
            hideLoading()
            mBinding.tvStyle.visibility = View.GONE
            mBinding.recycleView.visibility = View.GONE
            mBinding.tvStart.text = getString(R.string.save_to_album)
        }
    }

    /**
     * Unlogged users go to login with isSignIn=true; logged-in users go straight to the purchase
     * screen.
     */
    override fun goUpgrade() {
        dialogAd.dismiss()
        if (UserManager.isLogin) {
            startActivity(Intent(this, BuyProductActivity::class.java))
        } else {
            startActivity(Intent(this, LoginActivity::class.java).putExtra("isSignIn", true))
        }
    }

    /**
     * Processing starts from the ad callback only while hsFreeCount is true; otherwise nothing
     * further happens after the ad.
     */
    override fun goWatchAd() {
        dialogAd.dismiss()

        adUtils.show {
            if (UserManager.hsFreeCount()) {
                startDealing()
            }
        }
    }

    /**
     * Returns silently when there is no result yet. Example name: a clock value of 123 gives
     * "123code.png" under the Pictures relative path.
     */
    private fun saveBitmap() {
        try {
            if (bitmap == null) {
                return
            }
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis().toString() + "code.png")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            val insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // A null Uri from insert gives an empty string here, so it is reported as a failed
            // save.
            if (TextUtils.isEmpty(insert?.toString())) {
                toast(getString(R.string.failed_save_to_album))
                return
            }

            val mOutputStream = contentResolver.openOutputStream(insert!!)
            // The use block closes the stream. A null stream or a false compress result fails the
            // `== true` check and shows the failure toast.
            if (mOutputStream?.use { bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it) } == true) {
                showSuccessPage()
            } else {
                toast(getString(R.string.failed_save_to_album))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast(getString(R.string.failed_save_to_album))
        }
    }

    /**
     * Moves to the last state, so the main button now reselects and back navigation skips the
     * confirmation dialog.
     */
    private fun showSuccessPage() {
        btStatus = 2
        mBinding.tvStart.text = getString(R.string.reselect_photos)
        mBinding.overlayView.visibility = View.GONE
        mBinding.laySuccess.visibility = View.VISIBLE
    }


    override fun onDestroy() {
        super.onDestroy()
        bitmap = null
    }

    /**
     * Routes the system back button through the same confirmation logic as the on-screen back
     * icon.
     */
    override fun onBackPressed() {
        dealBack()
    }
}

/*
 * Base activity that screens extend, holding the shared plumbing around a ViewBinding. In onCreate
 * it registers itself with CurrentActivityHolder, obtains the binding from the subclass, sets it
 * as the content view, wires the optional back button and coin label, and reads the animation
 * flag. Only after all that does it call initView. The class also builds per-instance catalogs of
 * models, resolutions, durations and ratios with their AppConfig prices, and runs the
 * notification-permission flow. It offers network, loading and confirm dialogs, and a touch
 * dispatcher that hides the keyboard when a tap lands outside the focused EditText.
 */
package com.ellerix.main.dv.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base.FitSystemWindowsActivity
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.ellerix.main.App
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.DurationBean
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.ModeBean
import com.ellerix.main.dv.bean.RatioBean
import com.ellerix.main.dv.bean.ResolutionBean
import com.ellerix.main.dv.dialog.ContentDescriptionDialog
import com.ellerix.main.model.ImageJobInfo
import com.ellerix.main.model.UserManager
import com.kelin.photoselector.utils.DialogUtils
import app.config.AppConfig
import app.util3.CacheDataSourceFactory
import app.util3.CurrentActivityHolder
import app.util3.GlobalNotificationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.bean.AppLogger
import com.ellerix.main.R
import app.support.Logger
import app.ui.ConfirmDialog
import app.ui.NetErrorDialog
import app.ui.RequestNotificationDialog
import app.util5.NetworkState
import app.util5.SelectorUtil

/**
 * Subclasses supply getViewBinding and initView. Any other member may read the binding only after
 * onCreate has assigned it.
 */
abstract class BasicActivity<VB : ViewBinding> : FitSystemWindowsActivity<Any>() {

    /**
     * Invoked by onRequestPermissionsResult for REQUEST_CODE_NOTIFICATION whether the permission
     * was granted or denied.
     */
    var requestNotificationCB: (() -> Unit)? = null

    /**
     * Assigned once in onCreate from getViewBinding(), so reading it earlier throws
     * UninitializedPropertyAccessException. The JvmName avoids a JVM signature clash with the
     * explicit getMBinding() function below.
     */
    @get:JvmName("mBindingValue") @set:JvmName("mBindingValue")
    lateinit var mBinding: VB

    /**
     * Renamed on the JVM because the property's default getter would clash with the explicit
     * getBinding() function.
     */
    @get:JvmName("bindingValue")
    val binding: VB get() = mBinding

    /** The binding in the call form that some screens use. */
    fun getBinding(): VB = mBinding

    /**
     * Returns the same instance as mBinding, for callers that use the function form.
     */
    fun getMBinding(): VB = mBinding

    /**
     * Set in onCreate from the AnimationFlagKey intent extra, defaulting to false when the extra
     * is absent.
     */
    var animationFlag = false

    val myAnimationFlag get() = animationFlag

    /**
     * Created on first access and then reused for the life of the activity.
     */
    val selectorUtil: SelectorUtil by lazy {
        SelectorUtil()
    }

    companion object {
        /**
         * Passed to requestPermissions and matched again in onRequestPermissionsResult to pick out
         * the notification request.
         */
        const val REQUEST_CODE_NOTIFICATION = 12887
        /**
         * Intent extra key read in onCreate into animationFlag.
         */
        const val AnimationFlagKey = "AnimationFlagKey"
        protected const val TAG = "BasicActivity"
    }

    /**
     * Every catalog below is a property initializer, so it is built in the constructor of each
     * activity instance. Each build reads AppConfig prices and App.instance strings at that
     * moment, and no two activities share the objects.
     */
    private val resolutionsDV2 = listOf(
        ResolutionBean(0, "720P", AppConfig.price02),
        ResolutionBean(1, "1080P", AppConfig.price03),
    )
    val modelsOnlyDV2 = listOf(
        CommonModelBean(
            0,
            "DV",
            App.instance.getString(R.string.strDv),
            resolutionsDV2
        )
    )

    /**
     * These entries are mutated in place by setKissExtendPrice and setLongVideoPrice. Both
     * modelsOnlyDV and modelsContainsKeLingAndVeo3 hold this same list, so a multiplier changes
     * the DV prices seen through either model list.
     */
    private val resolutionsDV = listOf(
        ResolutionBean(1, "540P", AppConfig.price01),
        ResolutionBean(2, "720P", AppConfig.price02),
        ResolutionBean(3, "1080P", AppConfig.price03),
    )
    /**
     * Keeps only the 720P and 1080P tiers, with the same ids (2 and 3) that those tiers carry in
     * resolutionsDV.
     */
    private val resolutionsSeedanceDV = listOf(
        ResolutionBean(2, "720P", AppConfig.price02),
        ResolutionBean(3, "1080P", AppConfig.price03),
    )
    /**
     * Nested into resolutionsSora2, whose single 720P entry carries the 10s price as its own
     * price.
     */
    private val durationSora2 = listOf(
        DurationBean(0, "10s", AppConfig.price04),
        DurationBean(1, "15s", AppConfig.price05)
    )
    /**
     * Nested into resolutionsSora2Pro. Three lengths, each with its own price.
     */
    private val durationSora2Pro = listOf(
        DurationBean(0, "10s", AppConfig.price06),
        DurationBean(1, "15s", AppConfig.price07),
        DurationBean(2, "25s", AppConfig.price08)
    )
    private val resolutionsKeLing = listOf(
        ResolutionBean(0, "720P", AppConfig.price09),
    )
    /**
     * The single-duration lists here and on the next entry are nested into resolutionsVidu4s and
     * resolutionsVidu8s, so each Vidu variant offers exactly one length.
     */
    private val durationVidu4s = listOf(
        DurationBean(0, "4s", AppConfig.price10),
    )
    private val durationVidu8s = listOf(
        DurationBean(0, "8s", AppConfig.price04),
    )
    private val resolutionsVidu4s = listOf(
        ResolutionBean(0, "720P", AppConfig.price10, durationVidu4s),
    )
    private val resolutionsVidu8s = listOf(
        ResolutionBean(0, "720P", AppConfig.price04, durationVidu8s),
    )
    /**
     * Veo3 has one resolution with one 8s duration, and both levels carry the same price42 value.
     */
    private val resolutionsVeo3 = listOf(
        ResolutionBean(0, "720P", AppConfig.price42, listOf(DurationBean(0, "8s", AppConfig.price42))),
    )
    /**
     * Nested into resolutionsSeedance2. The resolution's own price equals the 5s price here.
     */
    private val durationSeedance2 = listOf(
        DurationBean(0, "5s", AppConfig.price11),
        DurationBean(1, "10s", AppConfig.price12),
        DurationBean(2, "15s", AppConfig.price13),
    )
    /**
     * Same shape as durationSeedance2, with its own price table for the Fast variant.
     */
    private val durationSeedance2Fast = listOf(
        DurationBean(0, "5s", AppConfig.price14),
        DurationBean(1, "10s", AppConfig.price15),
        DurationBean(2, "15s", AppConfig.price16),
    )
    private val resolutionsSeedance2 = listOf(
        ResolutionBean(0, "720P", AppConfig.price11, durationSeedance2),
    )
    private val resolutionsSeedance2Fast = listOf(
        ResolutionBean(0, "720P", AppConfig.price14, durationSeedance2Fast),
    )
    private val resolutionsSora2 = listOf(
        ResolutionBean(0, "720P", AppConfig.price04, durationSora2),
    )
    /**
     * Each ratio pairs an id and label with a normal and a selected drawable.
     */
    val ratioList = listOf(
        RatioBean(0, "9:16", R.drawable.ratio9x16_normal, R.drawable.ratio9x16_selected),
        RatioBean(1, "16:9", R.drawable.ratio16x9_normal, R.drawable.ratio16x9_selected),
    )
    /**
     * The Auto entry uses the same drawable for both states, so selecting it gives no visual
     * change.
     */
    val ratioListSeedance = listOf(
        RatioBean(0, "Auto", R.drawable.ratio_auto, R.drawable.ratio_auto),
        RatioBean(1, "9:16", R.drawable.ratio9x16_normal, R.drawable.ratio9x16_selected),
        RatioBean(2, "16:9", R.drawable.ratio16x9_normal, R.drawable.ratio16x9_selected),
        RatioBean(3, "4:3", R.drawable.ratio4x3_normal, R.drawable.ratio4x3_selected),
        RatioBean(4, "3:4", R.drawable.ratio3x4_normal, R.drawable.ratio3x4_selected),
    )
    /**
     * Kling 3.0 in modelsContainsKeLingAndVeo3 receives this empty ratio list, while the
     * text-to-video list gives it klingT2VRatioList.
     */
    val kling30RatioList = emptyList<RatioBean>()
    val klingT2VRatioList = listOf(
        RatioBean(0, "1:1", R.drawable.ratio1x1_normal, R.drawable.ratio1x1_selected),
        RatioBean(1, "9:16", R.drawable.ratio9x16_normal, R.drawable.ratio9x16_selected),
        RatioBean(2, "16:9", R.drawable.ratio16x9_normal, R.drawable.ratio16x9_selected),
    )
    /**
     * Four Kling 3.0 duration tables follow, split by STD or Pro and by audio or none. Each offers
     * 5s, 10s and 15s with its own prices.
     */
    val durationKling30StdNoAudio = listOf(
        DurationBean(0, "5s", AppConfig.price17),
        DurationBean(1, "10s", AppConfig.price18),
        DurationBean(2, "15s", AppConfig.price19),
    )
    val durationKling30StdAudio = listOf(
        DurationBean(0, "5s", AppConfig.price20),
        DurationBean(1, "10s", AppConfig.price21),
        DurationBean(2, "15s", AppConfig.price22),
    )
    val durationKling30ProNoAudio = listOf(
        DurationBean(0, "5s", AppConfig.price23),
        DurationBean(1, "10s", AppConfig.price24),
        DurationBean(2, "15s", AppConfig.price11),
    )
    val durationKling30ProAudio = listOf(
        DurationBean(0, "5s", AppConfig.price25),
        DurationBean(1, "10s", AppConfig.price26),
        DurationBean(2, "15s", AppConfig.price27),
    )

    /**
     * Both getters return the no-audio tables. The audio tables are reachable only through their
     * own properties or resolution lists.
     */
    val durationKling30Std get() = durationKling30StdNoAudio

    val durationKling30Pro get() = durationKling30ProNoAudio

    /**
     * Each Kling 3.0 resolution list wraps one duration table, and its resolution price equals
     * that table's 5s price.
     */
    val resolutionsKling30Std = listOf(
        ResolutionBean(0, "720P", AppConfig.price17, durationKling30StdNoAudio),
    )
    val resolutionsKling30StdAudio = listOf(
        ResolutionBean(0, "720P", AppConfig.price20, durationKling30StdAudio),
    )
    val resolutionsKling30Pro = listOf(
        ResolutionBean(0, "720P", AppConfig.price23, durationKling30ProNoAudio),
    )
    val resolutionsKling30ProAudio = listOf(
        ResolutionBean(0, "720P", AppConfig.price25, durationKling30ProAudio),
    )
    /**
     * Offers the two Kling 3.0 modes, ids 0 and 1, with localized labels.
     */
    val kling30ModeList = listOf(
        ModeBean(0, "STD", App.instance.getString(R.string.strStd)),
        ModeBean(1, "Pro", App.instance.getString(R.string.strPro)),
    )
    private val resolutionsSora2Pro = listOf(
        ResolutionBean(0, "1080P", AppConfig.price06, durationSora2Pro),
    )
    /**
     * A single Kling model reusing the one-resolution resolutionsKeLing list.
     */
    val modelsContainsKeLing = listOf(
        CommonModelBean(
            1,
            "Kling",
            App.instance.getString(R.string.strKling),
            resolutionsKeLing
        )
    )

    /**
     * Fast comes first with id 6, then Seedance 2.0 with id 5. These are the same ids the two
     * models carry in modelsContainsKeLingAndVeo3.
     */
    val modelsOnlySeedance20 = listOf(
        CommonModelBean(
            6,
            "Seedance 2.0 Fast",
            App.instance.getString(R.string.strSeedanceFast),
            resolutionsSeedance2Fast,
            true,
            ratioListSeedance
        ),
        CommonModelBean(
            5,
            "Seedance 2.0",
            App.instance.getString(R.string.strSeedance2),
            resolutionsSeedance2,
            true,
            ratioListSeedance
        ),
    )

    /**
     * Eight models whose ids run 0 to 7 but are not in list order: 0, 6, 5, 7, 1, 2, 3, 4. A
     * lookup by position and a lookup by id therefore give different models; for example, position
     * 1 holds id 6.
     */
    val modelsContainsKeLingAndVeo3 = listOf(
        CommonModelBean(
            0,
            "DV",
            App.instance.getString(R.string.strDv),
            resolutionsDV
        ),
        CommonModelBean(
            6,
            "Seedance 2.0 Fast",
            App.instance.getString(R.string.strSeedanceFast),
            resolutionsSeedance2Fast,
            true,
            ratioListSeedance
        ),
        CommonModelBean(
            5,
            "Seedance 2.0",
            App.instance.getString(R.string.strSeedance2),
            resolutionsSeedance2,
            true,
            ratioListSeedance
        ),
        CommonModelBean(
            7,
            "Kling 3.0",
            App.instance.getString(R.string.strKling3),
            resolutionsKling30Std,
            true,
            kling30RatioList
        ),
        CommonModelBean(
            1,
            "Kling",
            App.instance.getString(R.string.strKling),
            resolutionsKeLing
        ),
        CommonModelBean(
            2,
            "Veo3 Fast",
            App.instance.getString(R.string.strVeo3Fast),
            resolutionsVeo3
        ),
        CommonModelBean(
            3,
            "Sora2",
            App.instance.getString(R.string.strSora2),
            resolutionsSora2,
            true
        ),
        CommonModelBean(
            4,
            "Sora2 Pro",
            App.instance.getString(R.string.strSora2Pro),
            resolutionsSora2Pro,
            true
        ),
    )

    /**
     * Ids here run 4, 3, 5, 0, 1, 2, so they differ from the ids the same models have in
     * modelsContainsKeLingAndVeo3. Veo3 and both Sora models use the two-entry ratioList, and
     * Kling 3.0 uses klingT2VRatioList.
     */
    val modelsText2Video = listOf(
        CommonModelBean(
            4,
            "Seedance 2.0 Fast",
            App.instance.getString(R.string.strSeedanceFast),
            resolutionsSeedance2Fast,
            true,
            ratioListSeedance
        ),
        CommonModelBean(
            3,
            "Seedance 2.0",
            App.instance.getString(R.string.strSeedance2),
            resolutionsSeedance2,
            true,
            ratioListSeedance
        ),
        CommonModelBean(
            5,
            "Kling 3.0",
            App.instance.getString(R.string.strKling3),
            resolutionsKling30Std,
            true,
            klingT2VRatioList
        ),
        CommonModelBean(
            0,
            "Veo3 Fast",
            App.instance.getString(R.string.strVeo3Fast),
            resolutionsVeo3,
            true,
            ratioList,
        ),
        CommonModelBean(
            1,
            "Sora2",
            App.instance.getString(R.string.strSora2),
            resolutionsSora2,
            true,
            ratioList,
        ),
        CommonModelBean(
            2,
            "Sora2 Pro",
            App.instance.getString(R.string.strSora2Pro),
            resolutionsSora2Pro,
            true,
            ratioList
        ),
    )

    /**
     * This list and the next are nested into the resolution lists that feed modelsImmersiveShorts.
     */
    private val durationImmersiveSeedance2 = listOf(
        DurationBean(0, "5s", AppConfig.price28),
        DurationBean(1, "10s", AppConfig.price29),
        DurationBean(2, "15s", AppConfig.price15),
    )
    private val durationImmersiveSeedance2Fast = listOf(
        DurationBean(0, "5s", AppConfig.price30),
        DurationBean(1, "10s", AppConfig.price31),
        DurationBean(2, "15s", AppConfig.price32),
    )
    /**
     * The resolution prices in this list and the next are integer literals rather than AppConfig
     * values.
     */
    private val resolutionsImmersiveSeedance2 = listOf(
        ResolutionBean(0, "720P", 70, durationImmersiveSeedance2),
    )
    private val resolutionsImmersiveSeedance2Fast = listOf(
        ResolutionBean(0, "720P", 55, durationImmersiveSeedance2Fast),
    )
    /**
     * Fast has id 1 and comes first; Seedance 2.0 has id 0.
     */
    val modelsImmersiveShorts = listOf(
        CommonModelBean(
            1,
            "Seedance 2.0 Fast",
            App.instance.getString(R.string.strSeedanceFast),
            resolutionsImmersiveSeedance2Fast,
            true,
            ratioListSeedance
        ),
        CommonModelBean(
            0,
            "Seedance 2.0",
            App.instance.getString(R.string.strSeedance2),
            resolutionsImmersiveSeedance2,
            true,
            ratioListSeedance
        ),
    )

    /**
     * Positions and ids differ here. 9:16 is first with id 1, and 1:1 is third with id 0.
     */
    val ratioListPhoto2Photo = listOf(
        RatioBean(1, "9:16", R.drawable.ratio9x16_photo_normal, R.drawable.ratio9x16_photo_selected),
        RatioBean(2, "16:9", R.drawable.ratio16x9_photo_normal, R.drawable.ratio16x9_photo_selected),
        RatioBean(0, "1:1", R.drawable.ratio1x1_normal, R.drawable.ratio1x1_selected),
        RatioBean(3, "3:4", R.drawable.ratio3x4_normal, R.drawable.ratio3x4_selected),
        RatioBean(4, "4:3", R.drawable.ratio4x3_normal, R.drawable.ratio4x3_selected),
    )
    /**
     * Three output sizes, each priced from AppConfig.
     */
    private val resolutionsPhoto2Photo = listOf(
        ResolutionBean(0, "1K", AppConfig.price29),
        ResolutionBean(1, "2K", AppConfig.price33),
        ResolutionBean(2, "4K", AppConfig.price34),
    )
    /**
     * The only model passes false as the fifth argument, unlike the Seedance and Kling entries,
     * which pass true.
     */
    val modelsPhoto2Photo = listOf(
        CommonModelBean(
            0,
            "Nano Banana 2",
            App.instance.getString(R.string.strSeedance2),
            resolutionsPhoto2Photo,
            false,
            ratioListPhoto2Photo
        ),
    )

    /**
     * Durations in the DV 5s, 8s and 15s families have a null price. Only the resolution entries
     * wrapping them carry a price.
     */
    private val durationDV5s = listOf(
        DurationBean(0, "5s", null),
    )
    private val resolutionsDV5s = listOf(
        ResolutionBean(1, "540P", AppConfig.price01, durationDV5s),
        ResolutionBean(2, "720P", AppConfig.price02, durationDV5s),
        ResolutionBean(3, "1080P", AppConfig.price03, durationDV5s),
    )
    private val durationDV8s = listOf(
        DurationBean(0, "8s", null),
    )
    private val resolutionsDV8s = listOf(
        ResolutionBean(1, "540P", AppConfig.price35, durationDV8s),
        ResolutionBean(2, "720P", AppConfig.price36, durationDV8s),
        ResolutionBean(3, "1080P", AppConfig.price37, durationDV8s),
    )
    private val durationDV15s = listOf(
        DurationBean(0, "15s", null),
    )
    private val resolutionsDV15s = listOf(
        ResolutionBean(1, "540P", AppConfig.price38, durationDV15s),
        ResolutionBean(2, "720P", AppConfig.price39, durationDV15s),
        ResolutionBean(3, "1080P", AppConfig.price13, durationDV15s),
    )
    /**
     * The three DV variants that follow differ only in which fixed-length resolution list they
     * wrap.
     */
    val modelsOnlyDV5s = listOf(
        CommonModelBean(
            0,
            "DV",
            App.instance.getString(R.string.strDv),
            resolutionsDV5s
        )
    )
    val modelsOnlyDV8s = listOf(
        CommonModelBean(
            0,
            "DV",
            App.instance.getString(R.string.strDv),
            resolutionsDV8s
        )
    )
    val modelsOnlyDV15s = listOf(
        CommonModelBean(
            0,
            "DV",
            App.instance.getString(R.string.strDv),
            resolutionsDV15s
        )
    )
    /**
     * Wraps the mutable resolutionsDV, so this list reflects setKissExtendPrice and
     * setLongVideoPrice.
     */
    val modelsOnlyDV = listOf(
        CommonModelBean(
            0,
            "DV",
            App.instance.getString(R.string.strDv),
            resolutionsDV
        )
    )
    val modelsSeedanceDV = listOf(
        CommonModelBean(
            0,
            "DV",
            App.instance.getString(R.string.strDv),
            resolutionsSeedanceDV
        )
    )
    val modelsOnlyKling = listOf(
        CommonModelBean(
            0,
            "Kling",
            App.instance.getString(R.string.strKling),
            resolutionsKeLing
        )
    )
    val modelsOnlyVidu4s = listOf(
        CommonModelBean(
            0,
            "Vidu",
            App.instance.getString(R.string.strVidu),
            resolutionsVidu4s
        )
    )
    val modelsOnlyVidu8s = listOf(
        CommonModelBean(
            0,
            "Vidu",
            App.instance.getString(R.string.strVidu),
            resolutionsVidu8s
        )
    )
    /**
     * Unlike resolutionsVidu4s and resolutionsVidu8s, one 720P resolution offers both 4s and 8s
     * here.
     */
    private val durationViduFrenchKiss = listOf(
        DurationBean(0, "4s", AppConfig.price10),
        DurationBean(1, "8s", AppConfig.price04),
    )
    private val resolutionsViduFrenchKiss = listOf(
        ResolutionBean(0, "720P", AppConfig.price04, durationViduFrenchKiss),
    )
    val modelsOnlyViduFrenchKiss = listOf(
        CommonModelBean(
            0,
            "Vidu",
            App.instance.getString(R.string.strVidu),
            resolutionsViduFrenchKiss
        )
    )
    val modelsOnlyVeo3 = listOf(
        CommonModelBean(
            0,
            "Veo3 Fast",
            App.instance.getString(R.string.strVeo3Fast),
            resolutionsVeo3
        )
    )
    /**
     * Two DV Pro tiers with ids 0 and 1, without nested durations.
     */
    private val resolutionsDVPro = listOf(
        ResolutionBean(0, "720P", AppConfig.price40),
        ResolutionBean(1, "1080P", AppConfig.price41),
    )
    val modelsOnlyDVPro = listOf(
        CommonModelBean(
            0,
            "DV Pro",
            App.instance.getString(R.string.strDv),
            resolutionsDVPro
        )
    )
    val modelsSeedance2DV = listOf(
        CommonModelBean(
            0,
            "Seedance 2.0",
            App.instance.getString(R.string.strSeedance2),
            resolutionsSeedance2,
            true,
            ratioListSeedance
        )
    )
    /**
     * A single 5s duration at the Fast 5s price, nested into resolutionsSeedance2FastTemplate.
     */
    private val durationSeedance2FastTemplate = listOf(
        DurationBean(0, "5s", AppConfig.price14),
    )

    private val resolutionsSeedance2FastTemplate = listOf(
        ResolutionBean(0, "720P", AppConfig.price14, durationSeedance2FastTemplate),
    )

    val modelsSeedance2TemplateDV = listOf(
        CommonModelBean(
            0,
            "Seedance 2.0 Fast",
            App.instance.getString(R.string.strKling),
            resolutionsSeedance2FastTemplate
        )
    )

    /**
     * Returns at once for a logged-out user. Otherwise fetchCoinBalance(cb) runs in
     * lifecycleScope, which is cancelled when the activity is destroyed.
     */
    fun getCoinInfo(cb: (() -> Unit)? = null) {
        if (!UserManager.isLogin()) return
        lifecycleScope.launch {
            fetchCoinBalance(cb)
        }
    }

    /**
     * The network dialog is created on the first call, and it is shown only when NetworkState
     * reports no connection.
     */
    fun checkNetWorkAndShow() {
        if (!NetworkState.isConnected()) {
            dialogNet.show()
        }
    }

    /**
     * Built on first show. The listener is handed this activity.
     */
    private val requestPermissionDialog by lazy {
        RequestNotificationDialog(this, BasicActivityNotificationRequestListener(this))
    }

    // 打开应用的通知设置页，失败时退回到应用详情页
    open fun startNotificationSetting() {
        // The first intent names the package under two extra keys and also passes the uid.
        val appInfo = applicationInfo
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", appInfo.packageName)
            intent.putExtra("android.provider.extra.APP_PACKAGE", appInfo.packageName)
            intent.putExtra("app_uid", appInfo.uid)
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", appInfo.packageName, null)
            startActivity(intent)
        }
    }

    /**
     * Runs on the main dispatcher and has three outcomes. With notifications enabled, cb runs.
     * When they are disabled and the request dialog has never been shown, the dialog is shown, the
     * fact is recorded, and cb is not called here. When they are disabled and the dialog was shown
     * before, cb runs.
     */
    suspend fun checkNotificationPermission(cb: suspend () -> Unit) {
        withContext(Dispatchers.Main) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            AppLogger.logDebug(
                TAG,
                "manager.areNotificationsEnabled() = ${notificationManager.areNotificationsEnabled()}"
            )
            val granted = notificationManager.areNotificationsEnabled()
            when (granted) {
                true -> {
                    cb()
                }

                false -> {
                    // 第一次的时候会弹框
                    if (!UserManager.isShowNotificationDialog()) {
                        AppLogger.logDebug(
                            TAG,
                            "activity = ${this@BasicActivity.javaClass.simpleName},requestPermissionDialog show"
                        )
                        requestPermissionDialog.show()
                        // Recorded right after showing, so every later call with notifications
                        // still off takes the else branch and runs cb.
                        UserManager.setShowNotificationDialog()
                    } else {
                        AppLogger.logDebug(TAG, "之前已经申请过权限了，不再弹出申请弹窗")
                        cb()
                    }
                }
            }
        }
    }

    private val contentDescriptionDialog by lazy { ContentDescriptionDialog(this) }

    /**
     * When judgeAndShow returns false, cb runs immediately. When it returns true, cb is stored on
     * the dialog as confirmCB instead of running now. A null cb is fine in both cases.
     */
    fun clickUploadResources(key: String, cb: (() -> Unit)? = null) {
        if (!contentDescriptionDialog.judgeAndShow(key)) {
            cb?.invoke()
        } else {
            contentDescriptionDialog.confirmCB = cb
        }
    }

    val dialogNet: NetErrorDialog by lazy { NetErrorDialog(this) }
    /**
     * Built on first use by showLoading or hideLoading, and then reused.
     */
    val loadingDialog: Dialog by lazy { DialogUtils.BuilderLoading(this) }

    /**
     * This factory and the next differ only in the cache data source factory they wrap: the HTTP
     * cache factory here, and the default cache factory in createMediaSourceFactory2.
     */
    fun createMediaSourceFactory(): ProgressiveMediaSource.Factory {
        return ProgressiveMediaSource.Factory(CacheDataSourceFactory.createHttpCacheFactory())
    }

    fun createMediaSourceFactory2(): ProgressiveMediaSource.Factory {
        return ProgressiveMediaSource.Factory(CacheDataSourceFactory.createDefaultCacheFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CurrentActivityHolder.setCurrentActivity(this)
        Logger.logDebug(TAG, "activity onCreate ${this.javaClass.simpleName}")
        // Must precede setContentView and initView, because both read mBinding.
        mBinding = getViewBinding()
        setContentView(mBinding.root)
        this.window.navigationBarColor = ContextCompat.getColor(this, R.color.navigationBar)
        // backButton is optional in a layout, so a null result skips both the mirroring and the
        // click handler.
        val ivBack = this.findViewById<ImageView>(R.id.backButton)
        // Posted so the check runs after layout resolves the layout direction. In right-to-left
        // layouts, scaleX of -1 mirrors the icon horizontally.
        ivBack?.post {
            ivBack.scaleX =
                if (mBinding.root.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
        }
        ivBack?.setOnClickListener {
            finish()
        }
        // tvCoin is optional too; when it is absent, the observer still runs but the write is
        // skipped.
        val ivCoin =
            this.findViewById<TextView>(R.id.tvCoin)
        // The text shows the observed coin balance. A logged-out user or a null balance shows
        // "0 Coins".
        UserManager.coinMLD.observe(this) {
            ivCoin?.text =
                "${if (UserManager.isLogin()) it ?: 0 else 0} Coins"
        }

        // Defaults to false when the extra is missing.
        this.animationFlag = intent.getBooleanExtra(AnimationFlagKey, false)

        // Called last, so subclasses see the binding, content view and animationFlag already set.
        initView()
    }

    /**
     * Defaults to false; subclasses override it to return true.
     */
    open fun isCreatePage() = false

    /**
     * Throws NameNotFoundException if the package manager cannot resolve this package.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getVersion(context: Activity): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName
    }

    abstract fun getViewBinding(): VB

    abstract fun initView()

    override fun onResume() {
        super.onResume()
        // Registered here and cleared in onPause, so GlobalNotificationManager only tracks the
        // activity while it is in the foreground.
        GlobalNotificationManager.setCurrentActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder entry that onCreate set for this instance.
        CurrentActivityHolder.clearCurrentActivity(this)
        // Both dialogs are dismissed so none is still attached to this activity's window after it
        // is destroyed.
        if (dialogNet.isShowing) {
            dialogNet.dismiss()
        }
        if (contentDescriptionDialog.isShowing) {
            contentDescriptionDialog.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        GlobalNotificationManager.clearActivity(this)
    }

    /**
     * On ACTION_DOWN it may hide the keyboard and then dispatches normally. Every other action
     * goes to the window first and falls back to onTouchEvent when the window does not consume the
     * event or when dispatch throws.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isClickEditText(view, ev)
            ) {
                val manager: InputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // view cannot be null here, because isClickEditText returns false for a null view.
                manager.hideSoftInputFromWindow((view!!).windowToken, 0)

                // Subclasses get a chance to react after the keyboard is hidden.
                whenEditLoseFocus(ev)
            }
            return super.dispatchTouchEvent(ev)
        }
        return try {
            if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
        } catch (e: java.lang.Exception) {
            onTouchEvent(ev)
        }
    }

    /** A touch outside the focused EditText, which then closes the keyboard. */
    private fun isClickEditText(view: View?, ev: MotionEvent): Boolean {
        if (view !is EditText) return false
        // Example: an EditText at window (40, 300) sized 200 by 60 spans x 40 to 240 and y 300 to
        // 360. A tap at x 250 returns true, while a tap exactly at x 240 counts as inside.
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return ev.x < location[0] || ev.x > location[0] + view.width || ev.y < location[1] || ev.y > location[1] + view.height
    }

    /**
     * 焦点不在输入框中
     */
    open fun whenEditLoseFocus(ev: MotionEvent) {}

    /**
     * Same as the two-argument form with no listener.
     */
    open fun showDialog(ex: String?) {
        showDialog(ex, null)
    }

    /**
     * Any button dismisses the dialog; the listener hears ok or cancel (BasicActivityConfirmDialogListener).
     */
    open fun showDialog(ex: String?, listener: ConfirmDialog.ConfirmListener?) {
        val dialog = ConfirmDialog(this)
        // The wrapper receives the dialog together with the caller's listener, which may be null.
        dialog.setListener(BasicActivityConfirmDialogListener(dialog, listener))
        // Keep show() first. A Dialog creates its views on first show, and setMessage() comes
        // after it.
        dialog.show()
        dialog.setMessage(ex)
    }

    /**
     * stackTrace[1] of an exception created here is the caller's frame, so the log shows who asked
     * for the loading dialog. The method does nothing while offline.
     */
    open fun showLoading() {
        val e = java.lang.RuntimeException()
        AppLogger.logDebug(TAG, "showLoading: stack = ${e.stackTrace[1]}")
        if (!NetworkState.isConnected()) return
        // Posted to the UI thread so it may be called from any thread. The isShowing check keeps a
        // second call from showing it again.
        runOnUiThread {
            try {
                if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Unlike showLoading it is not gated on connectivity, so a dialog shown earlier is still
     * dismissed after the connection drops.
     */
    open fun hideLoading() {
        val e = java.lang.RuntimeException()
        // Read on the calling thread for the log only. The UI task checks isShowing again before
        // dismissing.
        val isShowing = loadingDialog.isShowing
        AppLogger.logDebug(TAG, "hideLoading: stack = ${e.stackTrace[1]},isShowing = $isShowing")
        runOnUiThread {
            try {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            } catch (e: Exception) {

            }
        }
    }


    /**
     * Returning true blocks every click wired through setCustomOnClickListener.
     */
    open fun beforeOnClick(): Boolean {
        return false
    }

    /**
     * Shown centered from the application context, and posted to the UI thread so any thread may
     * call it.
     */
    open fun toast(msg: String?) {
        runOnUiThread {
            val ss = Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT)
            ss.setGravity(Gravity.CENTER, 0, 0)
            ss.show()
        }
    }

    // 扩展函数：为 View 设置自定义点击监听器
    fun View.setCustomOnClickListener(action: (View) -> Unit) {
        // beforeOnClick is consulted on each click, not once when the listener is set, so an
        // override can change its answer over time.
        this.setOnClickListener { view ->
            if (beforeOnClick()) {
                return@setOnClickListener
            }
            action(view)
        }
    }

    // -----------------------------------------
    // notification
    // -----------------------------------------

    // 申请通知权限
    fun requestNotificationPermission(activity: Activity) {
        // Below API 33 no request is made, so onRequestPermissionsResult is never reached and
        // requestNotificationCB does not fire.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_NOTIFICATION
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.logDebug(TAG, "requestCode = $requestCode,resultCode = $resultCode")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the notification request is handled here; other request codes only reach the
        // superclass.
        if (requestCode == REQUEST_CODE_NOTIFICATION) {
            // An empty grantResults, which the platform returns when the request is interrupted,
            // is treated the same as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户允许了通知权限
                AppLogger.logDebug(TAG, "用户允许通知权限")
            } else {
                AppLogger.logDebug(TAG, "您关闭了通知权限")
                UserManager.setRejectNotification()
                // 用户拒绝了通知权限
            }
            // Runs after both outcomes, once the grant or the rejection has been logged or
            // recorded.
            requestNotificationCB?.invoke()
        }
    }

    /**
     * Job type 0 adds a job entry whose first argument is 0 when notifications are enabled and 1
     * when disabled. Any other type adds an image job entry with first argument 0 and a new
     * ImageJobInfo in both cases.
     */
    fun sendNotification(job: Job) {
        AppLogger.logDebug(TAG, "job = $job")
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        AppLogger.logDebug(
            TAG,
            "manager.areNotificationsEnabled() = ${notificationManager.areNotificationsEnabled()}"
        )
        val granted = notificationManager.areNotificationsEnabled()
        if (granted) {
            if (job.type == 0) {
                GlobalNotificationManager.addJobInfo(0, null)
            } else {
                GlobalNotificationManager.addImageJobInfo(0, ImageJobInfo())
            }
        } else if (!granted) {
            if (job.type == 0) {
                GlobalNotificationManager.addJobInfo(1, null)
            } else {
                GlobalNotificationManager.addImageJobInfo(0, ImageJobInfo())
            }
        }
    }

    /**
     * Multiplies in place and cumulatively: a coin of 10 becomes 20, and a second call makes it
     * 40. The change is visible through modelsOnlyDV and modelsContainsKeLingAndVeo3 of this
     * instance.
     */
    fun setKissExtendPrice() {
        resolutionsDV.forEach {
            it.coin *= 2
        }
    }

    /**
     * Also in place: a coin of 10 becomes 60. Combined with setKissExtendPrice in either order,
     * the result is 120.
     */
    fun setLongVideoPrice() {
        resolutionsDV.forEach {
            it.coin *= 6
        }
    }

    /**
     * 沉浸式状态栏
     */
    fun setTransparentStatusBar() {
        // Only the color changes. Drawing behind the bar needs the flags that setTranslucentStatus
        // sets.
        this.window.statusBarColor = Color.TRANSPARENT
    }


    /**
     * 10% of the bitmap height when the A/B key is non-zero, else 0. A 1920px-high bitmap gives
     * 192.0.
     */
    fun getNeedAddHeight(bitmap: Bitmap): Double {
        return if (AppConfig.getABTestKey() == 0L) {
            0.0
        } else {
            bitmap.height * 0.1
        }
    }

    //沉浸式
    open fun setTranslucentStatus() =
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = decorView.systemUiVisibility
            setTransparentStatusBar()
        }

    /**
     * Sets visibility, and sets the text only when a resource id is given. A null id keeps
     * whatever text the view already had.
     */
    fun updateTipTv(
        tv: TextView,
        et: EditText,
        visibility: Int,
        getString: Int?
    ) {
        tv.visibility = visibility
        getString?.let { tv.setText(it) }
    }

    /**
     * Hides the tip without touching its text.
     */
    fun updateTipTvHide(
        tv: TextView,
        et: EditText,
    ) {
        updateTipTv(tv, et, View.GONE, null)
    }

    /**
     * Shows the tip, and replaces its text only when getString is non-null.
     */
    fun updateTipTvShow(
        tv: TextView,
        et: EditText,
        getString: Int?
    ) {
        updateTipTv(tv, et, View.VISIBLE, getString)
    }

    /** The same two on the tip view, in the call form of the reset-password screen. */
    @JvmName("updateTipTvHideOn")
    fun TextView.updateTipTvHide(et: EditText) = updateTipTvHide(this, et)

    /**
     * The receiver compiles to the first parameter, so without this JvmName the function would
     * clash on the JVM with updateTipTvShow(TextView, EditText, Int?).
     */
    @JvmName("updateTipTvShowOn")
    fun TextView.updateTipTvShow(et: EditText, getString: Int?) = updateTipTvShow(this, et, getString)

}

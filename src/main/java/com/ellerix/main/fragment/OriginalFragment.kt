/*
 * Runs a home screen whose feature and function tiles come from MainViewModel. A tile tap first
 * checks the permission through PermissionHelper, then stores the chosen ImagePsModel in psModel
 * and opens the single-photo selector. initView wires the lists, registers with EventBus, starts
 * ads, runs the version check, fetches an API key and observes VIP state. onDestroy undoes the
 * EventBus registration. onResume refreshes the user, updates the VIP icons, picks at most one
 * upsell dialog from the ad-count and usage rules, and may then show a one-time rate dialog.
 */
package com.ellerix.main.fragment

import app.ads.AdUtils
import a3.PermissionHelper
import a3.SignUtils
import a3.SystemUtils
import a3.UpdateGate
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import b3.FeatureSpaceDecoration
import b3.FunctionSpaceDecoration
import b3.PermissionDialog
import b3.RateUsDialog
import b3.SendEmailSuccessDialog
import b3.UpdateDialog
import b3.VipDialog
import app.viewmodel.MainViewModel
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.R
import com.ellerix.main.activity.BuySimpleProductActivity
import com.ellerix.main.activity.MineActivity
import com.ellerix.main.activity.WebActivity
import com.ellerix.main.databinding.FragmentOriginalBinding
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.VersionBean
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.ImagePsModel
import com.kelin.photoselector.model.Picture
import kotlinx.coroutines.launch
import l2.FeatureAdapter
import l2.FunctionAdapter
import m2.EmailApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q0.EventName
import common.ImageProcessType
import q0.MessageEvent
import app.util5.StatisticsUtil as Analytics
import s0.LogUtils
import t2.ApiConfig
import ta.ToastUtils
import y3.Tracker

class OriginalFragment : CPBaseFragment<FragmentOriginalBinding>(), View.OnClickListener {
    /**
     * Holds the model of the last tile or index chosen. It is set just before the photo selector
     * opens and stays null until the first selection.
     */
    var psModel: ImagePsModel? = null
    private val adUtils: AdUtils by lazy {
        AdUtils()
    }

    /**
     * The provider is keyed to this fragment, not the activity, and is only built on first access
     * from initView or onResume, once the fragment is attached.
     */
    private val mainVm: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    /**
     * selectVideo indexes this list by a view's Int tag, so the tag values must stay within its
     * bounds.
     */
    private val modelList: List<ImagePsModel> by lazy {
        mainVm.photoModels(requireContext())
    }

    /**
     * Each dialog is built on first use. requireContext and requireActivity throw if the fragment
     * is not attached at that moment.
     */
    private val writePermissionDialog: PermissionDialog by lazy {
        PermissionDialog(requireContext())
    }
    private val mUpGrateVipDialog: VipDialog by lazy {
        VipDialog(requireActivity())
    }

    private val mRateUsDialog: RateUsDialog by lazy {
        RateUsDialog(requireActivity())
    }

    private val sendEmailSuccessDialog: SendEmailSuccessDialog by lazy {
        SendEmailSuccessDialog(requireContext())
    }

    /**
     * This is a second VipDialog, configured with setupTotal and kept apart from
     * mUpGrateVipDialog. Only the total-used rule in onResume shows it.
     */
    private val totalDialog by lazy {
        VipDialog(
            requireContext()
        ).apply {
            setupTotal()
        }
    }

    private var list: MutableList<ImagePsModel> = mutableListOf()

    /**
     * Returns at once when UpdateGate is disabled. Otherwise the result callback ends in one of
     * two ways: an update dialog is shown, or showSimpleProduct is called.
     */
    private fun checkUpdate() {
        if (!UpdateGate.isEnabled()) {
            return
        }
        // the result of the language check is not used
        SystemUtils.getLanguage() == "en"
        // The callback can arrive after the fragment has detached. Without the isAdded guard,
        // requireContext would throw.
        mainVm.checkVersion(requireContext(), "english") { bean: VersionBean? ->
            if (!isAdded) return@checkVersion
            // showSimpleProduct is handed to the dialog as its callback, so the purchase check can
            // still run after an update dialog.
            val updateDialog = UpdateDialog(requireContext()) {
                showSimpleProduct()
            }
            // When there is no version info, the update dialog is skipped and the purchase screen
            // check runs directly.
            if (bean != null) {
                Analytics.track(
                    requireContext(),
                    EventName.upgradePage(),
                    mapOf("upgrade_tips" to "view")
                )
                Log.e("version", "checkUpdate: 版本强制更新的值:${bean.isForce_update}")
                // A forced update hides the cancel button. Unlike the optional path, it records no
                // last-shown time, so it appears on every check that returns isForce_update.
                if (bean.isForce_update) {
                    updateDialog.setVersion(bean)
                    updateDialog.setCancelVisibility(View.GONE)
                    updateDialog.show()
                } else if (UserManager.needUpdate()) {
                    updateDialog.setVersion(bean)
                    updateDialog.setCancelVisibility(View.VISIBLE)
                    updateDialog.show()
                    UserManager.UpgradeUpdateLastTime()
                } else {
                    // Versions that need no dialog fall through to the purchase check, just as the
                    // null case does.
                    showSimpleProduct()
                }
            } else {
                showSimpleProduct()
            }
        }
    }

    private fun getApiKey() {
        mainVm.fetchApiKey()
    }

    /**
     * Runs in lifecycleScope, so the request is cancelled when the fragment's lifecycle is
     * destroyed. The signature is computed from the same millisecond string that is sent as the
     * timestamp.
     */
    private fun sendEmail() {
        lifecycleScope.launch {
            val time = System.currentTimeMillis().toString()
            val sign = SignUtils.sign(time)
            val appKey = ApiConfig.appKey()
            val api = Api.with(EmailApi::class.java)
            // This is a fixed HTML body with inline styles, sent unchanged as the message.
            val html =
                "\n" +
                        "                <html><head>\n" +
                        "        <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><title></title>\n" +
                        "        </head>\n" +
                        "        <body>\n" +
                        "        <div style=\"width: 603px;margin:auto;\">\n" +
                        "        <p><strong>Hi there,</strong></p>\n" +
                        "        \n" +
                        "        <p>Thank you for your trust in ExampleSoft software. Please check the link below to start Free Trial right now!</p>\n" +
                        "        \n" +
                        "        <table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"height:100px;width: 600px;border-collapse:collapse;border:1px solid #dddddd;\">\n" +
                        "            <tbody>\n" +
                        "                <tr>\n" +
                        "                    <td style=\"height: 60px;text-align:center;\"><strong>Product</strong></td>\n" +
                        "                    <td><strong><span style=\"color:#207cfb;margin-left:30px;font-family: 'OpenSans-Bold';font-size: 16px;\">ExampleSoft UltraRepair</span></strong></td>\n" +
                        "                </tr>\n" +
                        "                <tr>\n" +
                        "                    <td style=\"height: 60px;text-align:center;\"><strong>Free Trial Link</strong></td>\n" +
                        "                    <td style=\" width: 75%;\">\n" +
                        "                    <div style=\"float:left;\"><a href=\"https://www.examplesoft.example/download-program/?short=file-repair&amp;pr=ExampleSoft UltraRepair&amp;os=Windows&amp;utm_source=Mobile_Mail&amp;utm_medium=Mobile2Desktop&amp;utm_campaign=Download\" style=\"text-decoration: none;\"><img alt=\"\" src=\"https://images.examplesoft.example/en/images/2021/07/download_win.png\" style=\"vertical-align: middle;margin-left: 20px;\"></a></div>\n" +
                        "        \n" +
                        "                    <div style=\"float:right;\"><a href=\"https://www.examplesoft.example/download-program/?short=file-repair&amp;pr=ExampleSoft UltraRepair&amp;os=Mac&amp;utm_source=Mobile_Mail&amp;utm_medium=Mobile2Desktop&amp;utm_campaign=Download\" style=\"text-decoration: none;\"><img alt=\"\" src=\"https://images.examplesoft.example/en/images/2021/07/download_mac.png\" style=\"vertical-align: middle;margin-right: 20px;\"></a></div>\n" +
                        "                    </td>\n" +
                        "                </tr>\n" +
                        "            </tbody>\n" +
                        "        </table>\n" +
                        "        \n" +
                        "        <p style=\" margin-bottom: 30px;\">If you have any questions or need any help, please contact us at any time:&nbsp;<br>\n" +
                        "        <span style=\"color:#207cfb\">support@examplesoft.example.</span></p>\n" +
                        "        \n" +
                        "        <div style=\"margin-top: 70px;height: 100px;background-image: linear-gradient(0deg, #ffffff 0%, #f2f2f2 100%);text-align:center\">\n" +
                        "        <div style=\" line-height: 50px;font-size:16px\"><strong><strong><a href=\"https://www.examplesoft.example/company/\" style=\"text-decoration:none\"><span style=\"color:#666666;font-size: 14px;\">About ExampleSoft</span></a>&nbsp; <a href=\"https://www.examplesoft.example/company/privacy-policy/\" style=\"text-decoration:none\"><span style=\"color:#666666;font-size: 14px;\">Privacy Policy</span></a>&nbsp; <a href=\"https://www.examplesoft.example/company/terms-conditions/\" style=\"text-decoration:none\"><span style=\"color:#666666;font-size: 14px;\">Terms &amp; Conditions</span></a></strong></strong></div>\n" +
                        "        \n" +
                        "        <p style=\"color:#999999;font-size:14px\"><strong><strong>Copyright © 2022 ExampleSoft Technology Co., Ltd. All Rights Reserved</strong></strong></p>\n" +
                        "        </div>\n" +
                        "        </div>\n" +
                        "        </body>\n" +
                        "        </html>\n" +
                        "    "

            // Goes to UserManager.email and authenticates with UserManager.token. Only the success
            // branch has a visible result, the confirmation dialog.
            api.sendEmail(
                timestamp = time,
                sign = sign,
                appKey = appKey,
                title = "ExampleSoft Software Download - ExampleSoft UltraRepair",
                subTitle = "ExampleSoft Software Download - ExampleSoft UltraRepair",
                message = html,
                mail_to = UserManager.email,
                token = UserManager.token,
            ).success {
                sendEmailSuccessDialog.show()
            }.error { _, _ ->
            }
        }
    }

    /**
     * The VIP logo and sale badge are hidden only when the user is both VIP and logged in. In
     * every other case they are shown and a view event is tracked. Because onResume calls this, a
     * non-VIP user logs the event on each resume.
     */
    private fun showIcon() {
        if (UserManager.isVip() && UserManager.isLogin()) {
            vb.ivVipLogo.visibility = View.GONE
            vb.ivSaleCount.visibility = View.GONE
        } else {
            vb.ivVipLogo.visibility = View.VISIBLE
            vb.ivSaleCount.visibility = View.VISIBLE
            Analytics.track(
                requireContext(),
                EventName.upgradePage(),
                mapOf("upgrade_popup_view" to "view")
            )
        }
    }

    /**
     * Does nothing for a logged-in VIP user. For anyone else, needShowSimpleProduct gates the
     * screen, and UpgradeShowSimpleProduct records each opening. The isAdded check covers calls
     * that come from the version callback or the update dialog.
     */
    internal fun showSimpleProduct() {
        if (!UserManager.isLogin() || !UserManager.isVip()) {
            if (!UserManager.needShowSimpleProduct()) {
                return
            }

            if (isAdded) {
                startActivity(Intent(requireContext(),BuySimpleProductActivity::class.java))
                UserManager.UpgradeShowSimpleProduct()
            }
        }
    }

    override fun initView() {
        //特征处理
        vb.rvFeatures.adapter = FeatureAdapter(mainVm.featureModels(requireContext())) {
            // When the permission is missing, the request is made and the tap is dropped. The user
            // has to tap the tile again after granting.
            if (!PermissionHelper.hasPermission(requireContext())) {
                PermissionHelper.requestPermission(requireActivity())
                return@FeatureAdapter
            }
            psModel = it
            PhotoSelector.openPhotoSelectorSingle(requireContext(), it) {
            }
        }
        // Two rows that scroll horizontally, spaced by the shared item_space dimension.
        vb.rvFeatures.layoutManager = GridLayoutManager(requireContext(),2,RecyclerView.HORIZONTAL,false)
        vb.rvFeatures.addItemDecoration(FeatureSpaceDecoration(resources.getDimensionPixelOffset(R.dimen.item_space)))

        //功能处理
        vb.rvFunctions.adapter = FunctionAdapter(requireContext(),mainVm.functionModels(requireContext())) {
            if (!PermissionHelper.hasPermission(requireContext())) {
                PermissionHelper.requestPermission(requireActivity())
                return@FunctionAdapter
            }
            Analytics.track(
                requireContext(),
                EventName.upgradePage(),
                mapOf("funtion_click" to it.name)
            )

            // The pictureToVideo tile never opens the selector. Logged-in users get the email, and
            // everyone else gets the web page.
            if (it.imageProcess == ImageProcessType.pictureToVideo.name) {
                if (UserManager.isLogin()) {
                    sendEmail()
                } else {
                    WebActivity.open(requireContext(),"https://www.examplesoft.example/file-repair/")
                }

                return@FunctionAdapter
            }

            Log.d(TAG, "initView: it = $it")
            psModel = it
            PhotoSelector.openPhotoSelectorSingle(requireContext(), it) {
            }
        }
        // A four-column vertical staggered grid, spaced by the same item_space dimension as the
        // feature row.
        vb.rvFunctions.layoutManager = StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL)
        vb.rvFunctions.addItemDecoration(FunctionSpaceDecoration(resources.getDimensionPixelOffset(R.dimen.item_space)))

        // Pairs with the unregister in onDestroy, so onMessageEvent receives events only while the
        // fragment exists.
        EventBus.getDefault().register(this)

        // init receives the activity before load is called, so this order has to be kept.
        adUtils.init(requireActivity())

        adUtils.load()

        vb.ivPerson.setOnClickListener {
            startActivity(Intent(requireContext(),MineActivity::class.java))
        }
        Analytics.track(
            requireContext(),
            EventName.upgradePage(),
            mapOf("view" to "view")
        )
        // Both calls go through the view model. checkUpdate reports back through its callback and
        // may then open the purchase screen.
        checkUpdate()
        getApiKey()

        // The first listener dismisses the dialog and opens the system settings. The second only
        // dismisses it.
        writePermissionDialog.setListeners({
            writePermissionDialog.dismiss()
            SystemUtils.openSettings(requireContext())
        }, {
            writePermissionDialog.dismiss()
        })

        vb.ivVipLogo.setOnClickListener {
            Analytics.track(
                requireContext(),
                EventName.upgradePage(),
                mapOf("upgrade_popup_view" to "go")
            )
            startActivity(Intent(requireContext(),BuySimpleProductActivity::class.java))
        }

        // The observer is bound to the fragment's lifecycle, and only a true value refreshes the
        // icons. A false value changes nothing until the next onResume calls showIcon.
        mainVm.vipLiveData().observe(this) {
            if (it) {
                showIcon()
            }
        }
    }

    /**
     * The view's tag must be an Int index into modelList. Any other tag makes the cast throw.
     */
    override fun onClick(v: View) {
        //选择视频
        selectVideo(v.tag as Int)
        when (v.tag) {
            0, 1 -> {

            }
            2 -> {

            }

        }
    }

    /**
     * p must be within modelList's bounds, or the lookup throws. As with the tile taps, a missing
     * permission triggers a request and cancels this selection.
     */
    private fun selectVideo(p: Int) {
        if (!PermissionHelper.hasPermission(requireContext())) {
            PermissionHelper.requestPermission(requireActivity())
            return
        }
        val item = modelList[p]
        psModel = item
        LogUtils.d(TAG, "psModel = $psModel")
        PhotoSelector.openPhotoSelectorSingle(requireContext(), item) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivers events on the main thread. Only the albumResult key is matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent<Picture>) {
        Log.d(TAG, "onMessageEvent: event = $event")
        when (event.key) {
            "albumResult" -> {
            }
        }
    }

    /**
     * An empty permissions array ends the handler early. Only the first grant result is checked,
     * so with several permissions the others are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.isEmpty()) {
            return
        }
        // A grant shows a "permission granted" toast. A denial shows a "permission denied" toast
        // and opens the dialog that offers the settings screen.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //权限被同意了
            ToastUtils.showToast("权限已经同意")
        } else {
            //权限被拒绝了
            ToastUtils.showToast("权限被拒绝")
            writePermissionDialog.show()
        }
    }


    companion object {
        private const val TAG = "OriginalFragment"
    }

    /**
     * The user is refreshed and the icons updated before any dialog is chosen. Tracker.report runs
     * on every resume, whatever the VIP state.
     */
    override fun onResume() {
        super.onResume()
        if (UserManager.isLogin()) {
            mainVm.refreshUser()
        }
        showIcon()

        Tracker.report(requireContext())

        if (!UserManager.isLogin() || !UserManager.isVip()) {
            // Example: with maxTrial 3, today's count 3 and remainingCount 2, the upgrade dialog
            // is shown and recorded if needShowUpGradeVip allows it, and the method returns. If it
            // is not allowed, the flow falls through to the rate check.
            if (UserManager.getTodayAdCount() == UserManager.maxTrial && ApiConfig.remainingCount() >0 ) {
                if (UserManager.needShowUpGradeVip()) {
                    Analytics.track(
                        requireContext(),
                        EventName.upgradePage(),
                        mapOf("upgrade_popup_view" to  "view")
                    )
                    mUpGrateVipDialog.show()
                    UserManager.upGradeShowUpGradeVip()
                    return
                }
            } else if (UserManager.getTodayAdCount() == UserManager.maxTrial) {
                if (UserManager.needShowUpGradeVip()) {
                    Analytics.track(
                        requireContext(),
                        EventName.upgradePage(),
                        mapOf("upgrade_popup_view" to  "view")
                    )
                    mUpGrateVipDialog.show()
                    UserManager.upGradeShowUpGradeVip()
                }
                return
            } else if (UserManager.needShowUpGradeVipByTotalUsed()) {
                totalDialog.show()
            }
        }

        // isFirstRate is keyed by rateKey. Once the dialog is shown, setFirstRate marks it true,
        // so it appears at most once per key while remainingCount stays positive.
        if (ApiConfig.remainingCount() > 0) {
            if (!UserManager.isFirstRate(UpdateDialog.rateKey(requireContext()))) {
                mRateUsDialog.show()
                UserManager.setFirstRate(UpdateDialog.rateKey(requireContext()), true)
            }
        }
    }
}

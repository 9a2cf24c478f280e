/*
 * Home screen that shows a banner carousel, three fixed feature entries and a two-column grid, and
 * sends every selection through selectVideo. selectVideo checks storage permission, stores the
 * chosen model in psModel and opens a single-picture selector. The picked picture comes back as an
 * EventBus "albumResult" event, and onMessageEvent forwards its uri with psModel to
 * ProcessedActivity, so psModel must be set before that event arrives. EventBus registration
 * happens in initView and is undone in onDestroy. Startup also checks for an update, toggles the
 * floating upgrade layout by VIP state, and reads channel info into Constant on an IO coroutine.
 */
package com.ellerix.main.activity

import com.ellerix.main.dv.activity.WebActivity
import com.ellerix.main.dv.activity.BasicActivity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.dravorix.utils.data.MsgEvent
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.adapter.MainAdapter
import com.ellerix.main.api.VipApi
import com.ellerix.main.config.Constant
import com.ellerix.main.config.UMConstant
import com.ellerix.main.databinding.ActivityMainBinding
import com.ellerix.main.model.BannerBean
import com.ellerix.main.model.UserManager
import com.ellerix.main.utils.NetWorkManager
import com.ellerix.main.utils.PermissionUtils
import com.ellerix.main.utils.UMUtil
import com.ellerix.main.view.RequestPermissionDialog
import com.ellerix.main.view.UpdateDialog
import app.viewmodel.MainViewModel
import app.track.TrackReporter
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.ImagePsModel
import com.kelin.photoselector.model.Picture
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class MainActivity : BasicActivity<ActivityMainBinding>(), View.OnClickListener,
    RequestPermissionDialog.PermissionAccept {
    /**
     * Backing list for the grid; the same instance is handed to MainAdapter, so rows appear only
     * after items are added here and the adapter is notified.
     */
    private var list: MutableList<ImagePsModel> = mutableListOf()
    private val permissionDialog by lazy { RequestPermissionDialog(this) }
    private val mainVm: MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }
    /**
     * Computed once on first use; initRvData reads indices 0 to 2, so this needs at least three
     * entries, and selectVideo indexes it by position.
     */
    private val modelList: List<ImagePsModel> by lazy {
        mainVm.getPsModelList(this)
    }
    private val adapter: MainAdapter by lazy {
        MainAdapter(this, list)
    }

    /**
     * Model chosen by the last selectVideo call that passed the permission check, read later when
     * the selector result event arrives.
     */
    private var psModel: ImagePsModel? = null

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }


    override fun initView() {
        EventBus.getDefault().register(this)
        setTranslucentStatus()
        initBanner()
        mBinding.recycleView.layoutManager = GridLayoutManager(this, 2)
        mBinding.recycleView.adapter = adapter
        initRvData()
        mBinding.ivPerson.setOnClickListener {
            startActivity(Intent(this, MineActivity::class.java))
        }

        mBinding.tvUpgrade.setOnClickListener {
            if (UserManager.isLogin()) {
                startActivity(Intent(this, BuyProductActivity::class.java))
            } else {
                startActivity(Intent(this, LoginActivity::class.java).putExtra("isSignIn",true))
            }
        }
        setClick()

        adapter.setClickListener(object : MainAdapter.ClickListener {
            override fun onClick(position: Int) {
                selectVideo(position)
            }
        })
        permissionDialog.setClick(this)

        UMUtil.onEvent(this, UMConstant.HOME_PAGE,mapOf("view" to "view"))

        checkUpdate()
        getTrackInfo()

        // Hides the floating upgrade layout for VIP users and shows it otherwise, each time the
        // view model emits a refresh.
        mainVm.refreshLiveData.observe(this@MainActivity){
            if (UserManager.isVip()){
                mBinding.layFloat.visibility = View.GONE
            }else{
                mBinding.layFloat.visibility = View.VISIBLE
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Logged-out users get the upgrade layout shown directly; logged-in users get a user info
        // refresh instead.
        if (UserManager.isLogin()) {
            mainVm.getUserInfo()
        } else {
            mBinding.layFloat.visibility = View.VISIBLE
        }
    }

    /**
     * 检查更新
     */
    private fun checkUpdate() {
        // Checks for an update only when the network is up and UserManager says a check is due; a
        // null version result shows nothing and leaves the last-check time unchanged.
        if (!NetWorkManager.isNetworkConnectedSystem()) {
            return
        } else if (UserManager.needUpdate()) {
            mainVm.getNewestVersion(this) {
                val update = UpdateDialog(this)
                it?.let {
                    UMUtil.onEvent(this, UMConstant.HOME_PAGE,mapOf("upgrade_tips" to "view"))
                    update.setUpdateVersionInfo(it)
                    update.show()
                    UserManager.UpgradeUpdateLastTime()
                }
            }
        }
    }

    private fun setClick() {
        // Tags 0, 1 and 2 are read by onClick as the modelList index and as the analytics label.
        mBinding.ivImg1.tag = 0
        mBinding.lay1.tag = 0
        mBinding.ivImg2.tag = 1
        mBinding.lay2.tag = 1
        mBinding.ivImg3.tag = 2
        mBinding.lay3.tag = 2
    }

    private fun initRvData() {
        //多余的数据不显示
        mBinding.tvName1.text = modelList[0].name
        mBinding.tvValue1.text = modelList[0].value
        mBinding.tvName2.text = modelList[1].name
        mBinding.tvValue2.text = modelList[1].value
        mBinding.tvName3.text = modelList[2].name
        mBinding.tvValue3.text = modelList[2].value
        // The grid comes from getTopList, separate from the three fixed entries above;
        // notifyDataSetChanged redraws all rows at once.
        list.addAll(mainVm.getTopList(this))
        adapter.notifyDataSetChanged()
    }

    private fun selectVideo(position: Int) {
        // Without storage permission only the explanation dialog is shown and psModel keeps its
        // previous value, so the user must tap again after granting.
        if (!PermissionUtils.checkHasStoragePermission(this)) {
            permissionDialog.show()
            return
        }
        psModel = modelList[position]
        // The selector callback is empty; the picked picture arrives through the "albumResult"
        // EventBus event.
        PhotoSelector.openPhotoSelectorSingle(
            this,
            psModel!!
        ) {

        }
    }


    /**
     * Runs on the main thread, so it can start an activity directly; events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MsgEvent<Picture>) {
        if (event.type == "albumResult") {
            val data = event.data
            val intent = Intent(this, ProcessedActivity::class.java)
            intent.putExtra("path", data.uri)
            intent.putExtra("data", psModel)
            startActivity(intent)
        }
    }

    /**
     * 轮播图
     */
    private fun initBanner() {
        // Banner position 0 opens model 1, position 2 opens data.url in WebActivity, and every
        // other position opens model 2; for example, position 1 falls to the else branch and calls
        // selectVideo(2).
        mBinding.banner.setAdapter(object : BannerImageAdapter<BannerBean>(BannerBean.testData) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: BannerBean?,
                position: Int,
                size: Int
            ) {
                // Assumes the banner library always passes a non-null holder; a null imageUrl is
                // passed to Glide unchanged.
                Glide.with(holder!!.itemView).load(data?.imageUrl).into(holder.imageView)
                holder.itemView.setOnClickListener {
                    when (position) {
                        0 ->{
                            selectVideo(1)
                            UMUtil.onEvent(this@MainActivity, UMConstant.HOME_PAGE,mapOf("banner_click" to "Anime avatars"))
                        }
                        2 ->{
                            val intent = Intent(this@MainActivity, WebActivity::class.java)
                            intent.putExtra("url", data?.url)
                            startActivity(intent)
                            UMUtil.onEvent(this@MainActivity, UMConstant.HOME_PAGE,mapOf("banner_click" to "pcweb"))
                        }
                        else ->{
                            selectVideo(2)
                            UMUtil.onEvent(this@MainActivity, UMConstant.HOME_PAGE,mapOf("banner_click" to "Image Coloring"))
                        }
                    }

                }
            }
        }).addBannerLifecycleObserver(this)
            .setIndicator(RectangleIndicator(this))
    }

    /**
     * Unregisters from EventBus to pair with the register call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        // Each view routed here must carry an Int tag as set in setClick, or the cast throws; for
        // example, tag 1 selects modelList[1] and logs "Anime avatars".
        val position = v.tag as Int
        selectVideo(position)
        val tab  = when(v.tag){
            0 ->"Style Trans"
            1 ->"Anime avatars"
            2 ->"Image Coloring"
            else ->""
        }
        UMUtil.onEvent(this, UMConstant.HOME_PAGE,mapOf("funtion_click" to tab))
    }

    /**
     * After accepting, the dialog closes and the system permission request starts; the pending
     * selection is not retried.
     */
    override fun permissionAccept() {
        permissionDialog.dismiss()
        PermissionUtils.requestStoragePermission(this)
    }


    private fun getTrackInfo() {
        // Runs on the IO dispatcher and writes the shared Constant fields from that thread, so
        // readers on other threads may see the defaults until it finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            val jsonObject = TrackReporter.getChannelInfo(this@MainActivity)
            Log.e("jsonObject", "onCreate: $jsonObject")
            // optString returns an empty string for a missing key, so a missing or empty
            // utm_source both leave fromSite empty.
            val source = jsonObject.optString("utm_source")
            if (source.isNullOrEmpty()) {
                Constant.fromSite = ""
            } else {
                Constant.fromSite = source
            }
            // A missing or empty "lang" value sets language to "EN"; otherwise the given value is
            // stored as is.
            if (jsonObject.has("lang")) {
                val lang = jsonObject.optString("lang")
                Log.e("source-site", "onCreate:source: $source")
                Log.e("lang", "onCreate: lang:$lang")
                Constant.language = if (lang.isEmpty()) {
                    //未传
                    "EN"
                } else {
                    //传了
                    jsonObject.optString("lang")
                }
            } else {
                //未传
                Constant.language = "EN"
            }
        }
    }

    private  fun getBaiDuKey(){
        // Fetches the key list on the IO dispatcher and only logs the result; nothing is stored.
        lifecycleScope.launch(Dispatchers.IO) {
            val baiDuKey = Api.with(VipApi::class.java).getBdKeyList()
            Timber.e("aaa"+baiDuKey)
        }
    }
}

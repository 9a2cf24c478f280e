package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.bean.AppLogger
import app.bean.PageConfigBean
import app.event.AiMsgEvent
import app.util5.NetworkState
import com.google.android.exoplayer2.ExoPlayer
import com.ellerix.main.databinding.ActivityCreateHugVideoBinding
import com.ellerix.main.dv.bean.LongVideoStateChangeBean
import com.kelin.photoselector.model.Picture
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateHugVideoActivity : BasicActivity<ActivityCreateHugVideoBinding>() {
    private var exoPlayer: ExoPlayer? = null
    var config: PageConfigBean? = null
    var flipTwo = false
    var flipOne = false
    private var fromNetwork = false
    var networkPhotoPosition = 0
    var beforeGenerateState = 0
    var isTry = false
    var type = 0
    private var pageConfigBean:PageConfigBean? = null
    var featureId = 0
    var featureName = ""
    var currentResourPosition = 0


    /**
     * Safe to call more than once: after the first call exoPlayer is null and the block is
     * skipped.
     */
    fun releasePlayer() {
        if (exoPlayer != null) {
            lifecycle.removeObserver(createLifecycleObserver())
            exoPlayer!!.stop()
            exoPlayer!!.release()
            exoPlayer = null
        }
    }



    override fun showLoading() {
        // While offline the loading animation is never shown, so nothing here has to hide it.
        if (!NetworkState.isConnected) {
            return
        }
        binding.ltLoading.visibility = View.VISIBLE
        binding.ltLoading.playAnimation()
    }

    override fun isCreatePage(): Boolean {
        return true
    }

    override fun onStop() {
        transitionTargetManager?.bindToNothing()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        mainVM.closeGenerateWaitingPop()
        mainVM.refresh()
    }

    override fun getViewBinding(): ActivityCreateHugVideoBinding {
        return ActivityCreateHugVideoBinding.inflate(layoutInflater)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        guideDialog.dismiss()
        leaveDialog.dismiss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed and routed to dealBack(), so the default finish never runs from
        // this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    companion object {
         /**
          * typeKey carries one of the type values below; only hug, kiss, fight and universe have
          * openers here.
          */
         val typeKey = "typeKey"
         val pageConfigKey = "pageConfigKey"
         val typeHug = 0
         val typeKiss = 1
         val typeFight = 2
         val typeUniverse = 3
         val typeFrenshKiss = 4
        val typeKissExtend = 5

        fun openHugVideo(context: Context, banners: List<String>, thumbnail: String) {
            val i = Intent(context, CreateHugVideoActivity::class.java)
            i.putExtra(typeKey, typeHug)
            // putStringArrayListExtra needs an ArrayList, so the list is copied into one.
            i.putStringArrayListExtra("bannerKey", ArrayList(banners))
            i.putExtra("thumbnailKey", thumbnail)
            context.startActivity(i)
        }

        fun openKissVideo(context: Context, banners: List<String>, thumbnail: String) {
            val i = Intent(context, CreateHugVideoActivity::class.java)
            i.putExtra(typeKey, typeKiss)
            i.putStringArrayListExtra("bannerKey", ArrayList(banners))
            i.putExtra("thumbnailKey", thumbnail)
            context.startActivity(i)
        }

        fun openFightVideo(context: Context, banners: List<String>, thumbnail: String) {
            val i = Intent(context, CreateHugVideoActivity::class.java)
            i.putExtra(typeKey, typeFight)
            i.putStringArrayListExtra("bannerKey", ArrayList(banners))
            i.putExtra("thumbnailKey", thumbnail)
            context.startActivity(i)
        }

        /**
         * Universe also passes the whole PageConfigBean under pageConfigKey, with its gallery as
         * banners and its banner as thumbnail.
         */
        fun openUniverseVideo(context: Context, pageConfigBean: PageConfigBean) {
            val i = Intent(context, CreateHugVideoActivity::class.java)
            i.putExtra(pageConfigKey,pageConfigBean)
            i.putExtra(typeKey, typeUniverse)
            i.putStringArrayListExtra("bannerKey", ArrayList(pageConfigBean.gallery))
            i.putExtra("thumbnailKey", pageConfigBean.banner)
            context.startActivity(i)
        }
    }

    /**
     * MAIN delivery keeps the vm updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AiMsgEvent<Picture>) {
        AppLogger.e("CreateHugVideoActivity", "onMessageEvent: event = $event")
        // Events whose state() is false are dropped. Position 0 fills photo one and any other
        // position fills photo two.
        if (event.state()) {
            if (event.position() == 0) {
                // If beforeGenerateState is 100 or generateState is 23, photo one goes through
                // resetPhotoOne instead of setPhotoOne.
                if (beforeGenerateState != 100 && vm.generateState.get() != 23) {
                    vm.setPhotoOne(event.data.path)
                } else {
                    vm.resetPhotoOne(event.data.path)
                }
            } else {
                // Photo two now comes from this event, so fromNetwork is cleared.
                fromNetwork = false
                vm.setPhotoTwo(event.data.path)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateChange(event: LongVideoStateChangeBean) {
        vm.updateState(event.state)
    }

}

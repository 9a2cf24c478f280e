/*
 * Decides how the app starts after a splash delay. Without stored privacy consent it waits until
 * the activity is started and shows the policy dialog; only on agreement does it store consent,
 * initialize the Umeng analytics SDK and schedule the launch. With consent already stored it
 * schedules the launch at once. Either path waits 3000 ms, then opens the guide or the main
 * screen.
 */
package com.ellerix.main.activity

import com.ellerix.main.dv.activity.PrivacyPolicyDialog
import com.ellerix.main.dv.activity.BasicActivity
import android.content.Intent

import androidx.lifecycle.lifecycleScope

import com.ellerix.main.R
import com.ellerix.main.config.Constant
import com.ellerix.main.databinding.ActivitySplashBinding
import com.ellerix.main.model.UserManager
import com.umeng.commonsdk.UMConfigure

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BasicActivity<ActivitySplashBinding>() {

    /**
     * Set by singleLaunch so the navigation in launchApp runs at most once per activity instance.
     */
    var isLaunched = false

    override fun initView() {
        setTranslucentStatus()
        if (!UserManager.isAgreePrivacyPolicy()) {
            lifecycleScope.launchWhenStarted{
                mPPDialog.setClickCallback(
                    {
                        mPPDialog.dismiss()
                        UserManager.setAgreePrivacyPolicy()
                        initSDKData()
                        delayRun(3000) {
                            launchApp()
                        }
                    },
                    {
                        toast(getString(R.string.dissagree_pp_toast))
                    }
                ).show()
            }
        }else{
            delayRun(3000) {
                launchApp()
            }
        }
    }

    /**
     * Synchronized because delayRun invokes its block on an IO-dispatcher thread, so the
     * check-and-set of isLaunched must not interleave.
     */
    @Synchronized
    private fun singleLaunch(invoke:()->Unit){
        if (isLaunched){
            return
        }
        isLaunched = true
        invoke.invoke()
    }

    private fun launchApp(){
        singleLaunch {
            if (UserManager.isFirstOpen()) {
                // Marking the app as opened before navigating means the guide shows only on the
                // first launch; later launches go to MainActivity.
                UserManager.setHasOpen()
                startActivity(Intent(this, GuideActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    /**
     * The job belongs to lifecycleScope, so it is cancelled if the activity is destroyed before
     * the delay ends.
     */
    private fun delayRun(timeMillis: Long, invoke: () -> Unit): Job = lifecycleScope.launch(Dispatchers.IO) {
        delay(timeMillis)
        invoke.invoke()
    }

    private val mPPDialog: PrivacyPolicyDialog by lazy { PrivacyPolicyDialog(this) }



    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    private fun initSDKData() {
        UMConfigure.init(this, Constant.umKey, "channel", UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}

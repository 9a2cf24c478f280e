package com.ellerix.main.dv.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.adapter.DemoAdapter
import app.bean.AppLogger
import app.event.EventDispatcher
import com.ellerix.main.R
import app.util5.StatisticsUtil
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ellerix.main.databinding.ActivityCreateHugVideoBinding
import com.ellerix.main.dv.bean.DemoResourceBean
import com.ellerix.main.dv.bean.FeatureMaterialBean
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.model.UserManager
import java.io.File

@SuppressLint("SetTextI18n", "CheckResult")
open class CreateHugVideoActivity : BasicActivity<ActivityCreateHugVideoBinding>() {

    private var coin: Long = 0
    private val demos = mutableListOf<DemoResourceBean>()
    private val featureMaterialList = mutableListOf<FeatureMaterialBean>()
    /**
     * These are the bounds for the count shown in tvNumber.
     */
    private val MAX_NUMBER = 5
    private val MIN_NUMBER = 1

    /**
     * These hold the last rotation state applied to pv1 and pv2. They are compared with the view
     * model's value so a repeated value does not animate.
     */
    var flipOne = false
    var flipTwo = false

    /**
     * Together with networkPhotoPosition (1 or 2), this marks which slot holds a network photo
     * that may use Glide's normal caches.
     */
    private var fromNetwork: Boolean = false

    /**
     *  监听 ViewModel 的数据并刷新界面
     */
    private fun setObserve() {
        vm.modelLive.observe(this) {
            AppLogger.log("CreateHugVideoActivity", "commonModelBean?.name = ${it?.name}")
            binding.tvModel.text = it?.name
            // The cost depends on model, resolution, duration and count, so each of these four
            // observers recomputes it.
            calculateCoinAndShow()
        }

        vm.resolutionLive.observe(this) {
            binding.tvResolution.text = it?.resolution
            calculateCoinAndShow()
        }

        vm.durationLive.observe(this) {
            binding.tvDuration.text = it?.duration?.uppercase()
            calculateCoinAndShow()
        }

        vm.countLive.observe(this) {
            binding.tvNumber.text = it.toString()
            // The count stays within 1..5. At 1 the minus button is disabled, and at 5 the plus
            // button is. The icons follow the enabled state.
            binding.btnDecrease.isEnabled = it > MIN_NUMBER
            binding.btnIncrease.isEnabled = it < MAX_NUMBER
            if (binding.btnDecrease.isEnabled) {
                binding.btnDecrease.setImageResource(R.drawable.minus_on)

            } else {
                binding.btnDecrease.setImageResource(R.drawable.minus_off)
            }

            if (binding.btnIncrease.isEnabled) {
                binding.btnIncrease.setImageResource(R.drawable.plus_on)

            } else {
                binding.btnIncrease.setImageResource(R.drawable.plus_off)
            }
            calculateCoinAndShow()
        }

        vm.materialsLive.observe(this) {
            // The list is cleared and refilled rather than replaced, and the whole list is redrawn
            // because the item count may change.
            featureMaterialList.clear()
            featureMaterialList.addAll(it)
            binding.rvResources.adapter?.notifyDataSetChanged()
        }

        UserManager.coinMLD.observe(this) {
            // 设置背景
            if (it.toString().length >= 4) {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coin_bg_long)
            } else {
                binding.tvCoin.background = resources.getDrawable(R.drawable.coin_bg_short)
            }
            this@CreateHugVideoActivity.coin = it
            binding.tvCoin.text = "${it}"
        }

        vm.progressLive.observe(this) {
            // For example, a progress of 42 shows as "42%".
            binding.tvProgress.text = "$it" + "%"
        }

        vm.demoLive.observe(this) {
            demos.clear()
            demos.addAll(it)
            // The layout is refreshed from the new demos before the adapter redraws.
            refreshDemoLayout()
            binding.rvDemo.adapter?.notifyDataSetChanged()
        }

        vm.flipOneLive.observe(this) {
            // LiveData hands its current value to every new observer. Without this check, the same
            // value would spin the view again, so only a real change turns it. For example, false
            // to true rotates from 0 to 180 degrees over 500 ms, and true to false rotates back
            // from 180 to 0.
            if (flipOne != it) {
                flipOne = it
                val start: Float = if (flipOne) {
                    0f
                } else {
                    180f
                }
                val end: Float = if (flipOne) {
                    180f
                } else {
                    0f
                }

                val animator = ObjectAnimator.ofFloat(binding.pv1, "rotationY", start, end)
                animator.setDuration(500)
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.start()
            }
        }
        vm.flipTwoLive.observe(this) {
            // Same rule as flipOneLive, applied to pv2.
            if (flipTwo != it) {
                flipTwo = it
                val start: Float = if (flipTwo) {
                    0f
                } else {
                    180f
                }
                val end: Float = if (flipTwo) {
                    180f
                } else {
                    0f
                }
                val animator = ObjectAnimator.ofFloat(binding.pv2, "rotationY", start, end)
                animator.setDuration(500)
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.start()
            }

        }

        vm.imageOneLive.observe(this) {
            // An empty path means there is no image, so the close button is hidden and there is
            // nothing to remove.
            if (it.isEmpty()) {
                binding.tvUpload.visibility = View.VISIBLE
                binding.ivOne.setImageDrawable(null)
                binding.ivClose.visibility = View.GONE
            } else {
                binding.tvUpload.visibility = View.GONE
                binding.ivClose.visibility = View.VISIBLE
                Glide.with(this@CreateHugVideoActivity).load(it).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.ivOne)
            }
        }
        vm.photoOneLive.observe(this) {
            // An empty path means the slot was cleared. The upload prompt returns, all photo
            // controls are hidden, and the slot is marked unselected.
            if (it.isEmpty()) {
                binding.tvUpload1.visibility = View.VISIBLE
                binding.pv1.setImageDrawable(null)
                binding.ivClose1.visibility = View.GONE
                binding.ivPicGuide.visibility = View.GONE
                binding.ivSwap1.visibility = View.GONE
                binding.sbv1.visibility = View.GONE
                vm.setPhotoOneSelected(false)
            } else {
                binding.pv1.clearImage()
                binding.tvUpload1.visibility = View.GONE
                binding.ivClose1.visibility = View.VISIBLE
                // State 20 is the demo state: the photo is shown round-cropped and without the
                // swap, guide or sbv controls. The check reads vm.currentState when the photo
                // arrives, so a photo set before entering state 20 is not re-cropped.
                if (vm.currentState.get() != 20) {
                    binding.ivPicGuide.visibility = View.VISIBLE
                    binding.ivSwap1.visibility = View.VISIBLE
                    binding.sbv1.visibility = View.VISIBLE

                    // Only a network photo placed in this slot goes through Glide's normal caches.
                    // Every other load skips both the memory and disk cache, so a path is always
                    // read again instead of served from cache.
                    if (fromNetwork && networkPhotoPosition == 1) {
                        Glide.with(this@CreateHugVideoActivity).load(it).into(binding.pv1)
                    } else {
                        Glide.with(this@CreateHugVideoActivity).load(it).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(binding.pv1)
                    }
                } else {
                    Glide.with(this@CreateHugVideoActivity).load(it).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop()
                        .into(binding.pv1)
                }

            }
        }

        vm.photoTwoLive.observe(this) {
            // Same rules as photoOneLive, applied to the second slot.
            if (it.isEmpty()) {
                binding.ivClose2.visibility = View.GONE
                binding.tvUpload2.visibility = View.VISIBLE
                binding.pv2.setImageDrawable(null)
                binding.ivPicGuide2.visibility = View.GONE
                vm.setPhotoTwoSelected(false)
                binding.ivSwap2.visibility = View.GONE
                binding.sbv2.visibility = View.GONE
            } else {
                binding.pv2.clearImage()
                binding.ivClose2.visibility = View.VISIBLE
                binding.tvUpload2.visibility = View.GONE
                if (vm.currentState.get() != 20) {
                    binding.ivPicGuide2.visibility = View.VISIBLE
                    binding.ivSwap2.visibility = View.VISIBLE
                    binding.sbv2.visibility = View.VISIBLE
                    if (fromNetwork && networkPhotoPosition == 2) {
                        Glide.with(this@CreateHugVideoActivity).load(it).into(binding.pv2)
                    } else {
                        Glide.with(this@CreateHugVideoActivity).load(it).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(binding.pv2)
                    }
                } else {
                    Glide.with(this@CreateHugVideoActivity).load(it).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop()
                        .into(binding.pv2)
                }
            }
        }

        /**
         * 状态监听
         * */
        vm.stateLive.observe(this) {
            // States not listed here leave the screen unchanged.
            when (it) {
                // States 0 and 24 open the two-photo tab. State 24 also sets the tab alphas
                // (one-photo tab at 0.4), while state 0 leaves both alphas as they were.
                0 -> {
                    binding.tvTwoPhoto.background =
                        resources.getDrawable(R.drawable.tab_selected)
                    binding.tvOnePhoto.background = resources.getDrawable(R.drawable.tab_normal)
                    mBinding.banner2.visibility = View.VISIBLE


                    if (type == typeFight) {
                        binding.rvResources.visibility = View.GONE
                    } else {
                        binding.rvResources.visibility = View.GONE
                    }

                    hideLoading()
                    binding.etPrompt.isEnabled = true
                    vm.resetEditing()
                    vm.resetGenerate()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                    val adapter = binding.rvDemo.adapter
                    val demoAdapter = if (adapter is DemoAdapter) adapter else null
                    if (demoAdapter != null) {
                        // -1 clears the highlighted demo, so no demo shows as chosen while
                        // editing.
                        demoAdapter.setCurrentItem(-1)
                        demoAdapter.notifyDataSetChanged()
                    }
                    binding.pv1.demoState = false
                    binding.pv2.demoState = false
                    binding.lyEditTwo.visibility = View.VISIBLE
                    binding.lyEditOne.visibility = View.GONE
                    binding.tvTwoPhoto.setTextColor(getColor(R.color.text_selected))
                    binding.tvOnePhoto.setTextColor(getColor(R.color.text_normal))
                    refreshDemoLayout()
                }
                24 -> {
                    mBinding.banner2.visibility = View.VISIBLE
                    binding.rvResources.visibility = View.GONE
                    hideLoading()
                    binding.etPrompt.isEnabled = true
                    vm.resetEditing()
                    vm.resetGenerate()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                    val adapter = binding.rvDemo.adapter
                    val demoAdapter = if (adapter is DemoAdapter) adapter else null
                    if (demoAdapter != null) {
                        demoAdapter.setCurrentItem(-1)
                        demoAdapter.notifyDataSetChanged()
                    }
                    binding.pv1.demoState = false
                    binding.pv2.demoState = false
                    binding.lyEditTwo.visibility = View.VISIBLE
                    binding.lyEditOne.visibility = View.GONE
                    binding.tvTwoPhoto.background =
                        resources.getDrawable(R.drawable.tab_selected)
                    binding.tvTwoPhoto.setTextColor(getColor(R.color.text_selected))
                    binding.tvOnePhoto.background = resources.getDrawable(R.drawable.tab_normal)
                    binding.tvOnePhoto.setTextColor(getColor(R.color.text_normal))
                    binding.tvOnePhoto.alpha = 0.4f
                    binding.tvTwoPhoto.alpha = 1f
                    refreshDemoLayout()
                }
                // States 100 and 23 open the one-photo tab and hide the demo section. State 23
                // also sets the tab alphas (two-photo tab at 0.4), while state 100 leaves both
                // alphas as they were.
                100 -> {
                    binding.tvTwoPhoto.background =
                        resources.getDrawable(R.drawable.tab_normal)
                    binding.tvOnePhoto.background =
                        resources.getDrawable(R.drawable.tab_selected)
                    mBinding.banner2.visibility = View.VISIBLE
                    binding.rvResources.visibility = View.GONE
                    hideLoading()
                    binding.etPrompt.isEnabled = true
                    vm.resetEditing()
                    vm.resetGenerate()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                    val adapter = binding.rvDemo.adapter
                    val demoAdapter = if (adapter is DemoAdapter) adapter else null
                    if (demoAdapter != null) {
                        demoAdapter.setCurrentItem(-1)
                        demoAdapter.notifyDataSetChanged()
                    }
                    binding.pv1.demoState = false
                    binding.pv2.demoState = false
                    binding.lyEditTwo.visibility = View.GONE
                    binding.lyEditOne.visibility = View.VISIBLE
                    binding.tvTwoPhoto.setTextColor(getColor(R.color.text_normal))
                    binding.tvOnePhoto.setTextColor(getColor(R.color.text_selected))
                    calTwoViewStartToStart()
                    binding.lyDemo.visibility = View.GONE
                }
                23 -> {
                    mBinding.banner2.visibility = View.VISIBLE
                    binding.rvResources.visibility = View.GONE
                    hideLoading()
                    binding.etPrompt.isEnabled = true
                    vm.resetEditing()
                    vm.resetGenerate()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                    val adapter = binding.rvDemo.adapter
                    val demoAdapter = if (adapter is DemoAdapter) adapter else null
                    if (demoAdapter != null) {
                        demoAdapter.setCurrentItem(-1)
                        demoAdapter.notifyDataSetChanged()
                    }
                    binding.pv1.demoState = false
                    binding.pv2.demoState = false
                    binding.lyEditTwo.visibility = View.GONE
                    binding.lyEditOne.visibility = View.VISIBLE
                    binding.tvOnePhoto.background =
                        resources.getDrawable(R.drawable.tab_selected)
                    binding.tvOnePhoto.setTextColor(getColor(R.color.text_selected))
                    binding.tvTwoPhoto.background = resources.getDrawable(R.drawable.tab_normal)
                    binding.tvTwoPhoto.setTextColor(getColor(R.color.text_normal))
                    binding.tvTwoPhoto.alpha = 0.4f
                    binding.tvOnePhoto.alpha = 1f
                    binding.lyDemo.visibility = View.GONE
                }
                // In the demo state the prompt is locked, the swap and guide controls are hidden,
                // and both photo views are put into demo mode. The photo observers check for this
                // state as well.
                20 -> {
                    binding.etPrompt.isEnabled = false
                    binding.ivSwap1.visibility = View.GONE
                    binding.ivSwap2.visibility = View.GONE
                    binding.ivPicGuide.visibility = View.GONE
                    binding.ivPicGuide2.visibility = View.GONE
                    binding.pv1.demoState = true
                    binding.pv2.demoState = true
                    hideLoading()
                    vm.resetEditing()
                    vm.resetGenerate()
                    binding.lyEditing.visibility = View.VISIBLE
                    binding.lySuccess.visibility = View.GONE
                    binding.ivHome.visibility = View.GONE
                    binding.tvCoin.visibility = View.VISIBLE
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    binding.vTouch.visibility = View.GONE
                }
                // When generation starts, loading is shown and vTouch is made visible. Every later
                // state in this block hides it again, except 6/21's callers and states 7, 8, 13
                // and 14, which leave it as it is.
                1 -> {
                    showLoading()
                    binding.vTouch.visibility = View.VISIBLE
                }
                22 -> {
                    binding.vTouch.visibility = View.GONE
                    hideLoading()
                }
                // States 2, 3 and 4 all show the same failure toast. The analytics label is Hug
                // for typeHug and Kiss for any other type.
                2 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.resetGenerate()
                    this.toast(getString(R.string.toast_generate_fail))
                    if (type == typeHug) {
                        StatisticsUtil.logEvent(
                            this@CreateHugVideoActivity,
                            "Create",
                            mapOf("Create" to "Hug_failtoast")
                        )
                    } else {
                        StatisticsUtil.logEvent(
                            this@CreateHugVideoActivity,
                            "Create",
                            mapOf("Create" to "Kiss_failtoast")
                        )
                    }
                }
                3 -> {
                    hideLoading()
                    vm.resetGenerate()
                    binding.vTouch.visibility = View.GONE
                    this@CreateHugVideoActivity.toast(getString(R.string.toast_generate_fail))
                    if (type == typeHug) {
                        StatisticsUtil.logEvent(
                            this@CreateHugVideoActivity,
                            "Create",
                            mapOf("Create" to "Hug_failtoast")
                        )
                    } else {
                        StatisticsUtil.logEvent(
                            this@CreateHugVideoActivity,
                            "Create",
                            mapOf("Create" to "Kiss_failtoast")
                        )
                    }
                }
                4 -> {
                    hideLoading()
                    binding.vTouch.visibility = View.GONE
                    vm.resetGenerate()
                    this@CreateHugVideoActivity.toast(getString(R.string.toast_generate_fail))
                    if (type == typeHug) {
                        StatisticsUtil.logEvent(
                            this@CreateHugVideoActivity,
                            "Create",
                            mapOf("Create" to "Hug_failtoast")
                        )
                    } else {
                        StatisticsUtil.logEvent(
                            this@CreateHugVideoActivity,
                            "Create",
                            mapOf("Create" to "Kiss_failtoast")
                        )
                    }
                }
                // This opens the purchase page instead of showing a toast. The second argument is
                // 0 for typeHug and 1 for any other type.
                5 -> {
                    hideLoading()
                    vm.resetGenerate()
                    binding.tvProgress.visibility = View.GONE
                    binding.vTouch.visibility = View.GONE
                    if (type == typeHug) {
                        BuyProductActivity.openBuyActivity(
                            this@CreateHugVideoActivity,
                            0,
                            "fromGenerate",
                            featureName
                        )
                    } else {
                        BuyProductActivity.openBuyActivity(
                            this@CreateHugVideoActivity,
                            1,
                            "fromGenerate",
                            featureName
                        )
                    }
                }
                // These timeout (9) and upload-failure (12) toasts come before the result page. On
                // the result page the same errors arrive as 13 and 14 and end in showFail.
                9 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetGenerate()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    this@CreateHugVideoActivity.toast(getString(R.string.toast_timeout))

                }
                12 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetGenerate()
                    binding.tvProgress.visibility = View.GONE
                    hideLoading()
                    this@CreateHugVideoActivity.toast(getString(R.string.toast_upload_fail))
                }
                // Result page: the image and the previous result are cleared first. Then tempPng
                // in cacheDir is loaded with both caches skipped, so it is always read fresh from
                // disk. The loading animation loops without end, and nothing in this branch stops
                // it.
                6, 21 -> {
                    // 显示结果页面
                    binding.ivThumb.visibility = View.GONE
                    mainVM.resetImage()
                    vm.clearResult()
                    binding.vTouch.visibility = View.GONE
                    hideLoading()


                    Glide.with(this@CreateHugVideoActivity).load(File(cacheDir, tempPng))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivResult)
                    mBinding.ivFailed.visibility = View.GONE
                    mBinding.banner2.visibility = View.GONE
                    binding.lyEditing.visibility = View.GONE
                    binding.lySuccess.visibility = View.VISIBLE
                    binding.ivHome.visibility = View.VISIBLE
                    binding.tvCoin.visibility = View.GONE
                    binding.tvProgress.visibility = View.VISIBLE
                    mBinding.lottieLoading.setAnimation("anim/generate_loading.json")
                    binding.lottieLoading.visibility = View.VISIBLE
                    mBinding.lottieLoading.repeatCount = LottieDrawable.INFINITE
                    binding.lottieLoading.playAnimation()
                    mBinding.tvResult.text = getString(R.string.result_processing)
                }
                7 -> {
                    showFail()
                }
                14 -> {
                    toast(getString(R.string.toast_upload_fail))
                    showFail()
                }
                13 -> {
                    toast(getString(R.string.toast_timeout))
                    showFail()
                }
                8 -> {
                    showSuccess()
                }
                // State 10 drops back to the editor silently. State 11 does the same but shows the
                // unknown-error toast.
                10 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetGenerate()
                    hideLoading()
                }
                11 -> {
                    binding.vTouch.visibility = View.GONE
                    vm.resetGenerate()
                    toast(getString(R.string.toast_unknown))
                    hideLoading()
                }
            }
        }

        // A null job is ignored, so clearing the job value does not count as a result.
        vm.jobLive.observe(this) { event: Jobs.JobInfo? ->
            if (event == null) {
                return@observe
            }

            // Status 1 is handled as a finished job and status 2 as a failed one. Any other status
            // is dropped without posting the event.
            if (event.status == 1) {
                // A job result only changes the screen while the result page is up (state 6 or
                // 21). In any other state the event is still posted, but the state is left alone,
                // so a late result cannot pull the user off the editor.
                if (vm.currentState.get() == 6 ||
                    vm.currentState.get() == 21
                ) {
                    vm.updateState(8)
                }
                EventDispatcher.getInstance().post(event)
            } else if (event.status == 2) {
                if (vm.currentState.get() == 6 ||
                    vm.currentState.get() == 21
                ) {
                    // Error code 1 becomes state 13 (timeout toast), 2 becomes state 14
                    // (upload-failed toast), and every other code becomes state 7. All three end
                    // in showFail.
                    when (event.error_code) {
                        1 -> {
                            vm.updateState(13)
                        }
                        2 -> {
                            vm.updateState(14)
                        }
                        else -> {
                            vm.updateState(7)
                        }
                    }
                }
                EventDispatcher.getInstance().post(event)
            }
        }
    }

}

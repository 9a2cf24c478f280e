/*
 * Inside the block given to checkNotificationPermission, it sets the view model to mode 1, shows
 * the template thumbnail, animates the coin counter, and then requests image generation for the
 * first uploaded image.
 */
package com.ellerix.main.dv.activity

import app.util3.NumberAnimator
import com.ellerix.main.databinding.ActivityPhoto2photoTemplateBinding

internal suspend fun CreatePhoto2PhotoTemplateActivity.checkFeature(featureId: Int) {
  checkNotificationPermission {
    vm.setMode(1)
    vm.templateImage.set(config?.thumbnail)

    val viewBinding = (binding as ActivityPhoto2photoTemplateBinding)
    val tvCoin = viewBinding.tvCoin
    // Counts from the current coins to coins minus totalCoins after truncating to Int, for example
    // 100 and 30 give 100 to 70.
    NumberAnimator.animate(tvCoin, coin.toInt(), (coin - totalCoins).toInt())

    val config = config
    // Without a config no generation is requested, but the mode, thumbnail and coin animation have
    // already run.
    if (config == null) {
      return@checkNotificationPermission
    }
    val imageUrl = vm.uploadImage1.get()
    vm.generateImage(imageUrl, config = config, featureId = featureId)
  }
}

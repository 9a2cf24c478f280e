/*
 * Handles the two buttons of the notification request dialog for a TemplateDetailActivity. Cancel
 * sets the view model state to 1 and generates from tempPng using the current detail's template.
 * Confirm opens notification settings if notifications were rejected, and otherwise requests the
 * permission.
 */
package com.ellerix.main.dv.activity

import app.ui.RequestNotificationDialog
import com.ellerix.main.dv.bean.WaterFallDetail
import com.ellerix.main.model.UserManager

class RequestPermissionListener(
  private val activity: TemplateDetailActivity
) : RequestNotificationDialog.RequestNotificationListener {

  override fun clickCancel() {
    activity.vm.updateState(1)
    // The cast throws if detailRF holds anything other than a WaterFallDetail.
    val template = (activity.detailRF.get() as WaterFallDetail).template
    activity.vm.generateByPixverse(
      activity.tempPng,
      template.prompt_text,
      template.template_id,
      featureId = activity.photoToVideoFeatureId
    )
  }

  override fun clickConfirm() {
    if(UserManager.isRejectNotification){
      activity.startNotificationSetting()
    }else
      activity.requestNotificationPermission(activity)
  }
}

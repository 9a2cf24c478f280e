/*
 * A no-argument action that sets the activity's view model state to 1, then calls
 * generateByPixverse with the picture path, the template's prompt and id, true, and featureId.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.Template
import com.kelin.photoselector.model.Picture

internal class OnMessageEventAction(
  private val activity: TemplateDetailActivity,
  private val photo: Picture,
  private val temp: Template,
  private val featureId: Int?
) : () -> Unit {

  override fun invoke() {
    activity.vm.updateState(1)

    activity.vm.generateByPixverse(photo.path, temp.prompt_text, temp.template_id, true, featureId)
  }
}

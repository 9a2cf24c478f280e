/*
 * Opens the page for the feature's type through PageUtil, passing the feature and the veo3 list.
 */
package com.ellerix.main.dv.activity

import app.util3.PageUtil
import com.ellerix.main.dv.bean.FeatureFunctionBean

internal suspend fun TemplateDetailActivity.openVeo3Page(feature: FeatureFunctionBean, veo3List: List<FeatureFunctionBean>) {
  PageUtil.openPage(this, feature.type, feature, null, false, veo3List)
}

/*
 * Opens the page for the feature's type through PageUtil, passing the feature and the ootd list.
 */
package com.ellerix.main.dv.activity

import app.util3.PageUtil
import com.ellerix.main.dv.bean.FeatureFunctionBean

internal suspend fun TemplateDetailActivity.openFunPage(feature: FeatureFunctionBean, ootdList: List<FeatureFunctionBean>) {
  PageUtil.openPage(this, feature.type, feature, null, false, ootdList)
}

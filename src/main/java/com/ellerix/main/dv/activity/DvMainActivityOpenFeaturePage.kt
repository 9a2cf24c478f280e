/*
 * Opens the page for a feature by passing the activity, the feature's type, the bean itself and
 * the possibly null view to PageUtil.openPage, with false as the last flag.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.ellerix.main.dv.bean.FeatureFunctionBean
import kotlin.jvm.internal.Lambda
import app.util3.PageUtil

class DvMainActivityOpenFeaturePage(val activity: DvMainActivity) :
    Lambda<Unit>(2), Function2<FeatureFunctionBean, View?, Unit> {
    override fun invoke(feature: FeatureFunctionBean, view: View?) {
        PageUtil.openPage(activity, feature.type, feature, view, false)
    }
}

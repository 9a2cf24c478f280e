/*
 * Zero-argument callback that hands control to the activity's judgeShowDataCollectDialog check.
 */
package com.ellerix.main.dv.activity

import kotlin.jvm.internal.Lambda

class DvMainActivityNewFeaturesDismissed(val activity: DvMainActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.judgeShowDataCollectDialog()
    }
}

/*
 * Handles a regenerate result: logs it, refreshes coin info when hosted by DvMainActivity, then
 * updates idHolder.
 */
package com.ellerix.main.dv.fragment

import app.bean.AppLogger
import com.ellerix.main.dv.activity.DvMainActivity
import com.ellerix.main.dv.bean.GenerateId
import kotlin.jvm.internal.Ref

suspend fun LibraryVideoFragment.onRegenerateResult(id: GenerateId?, idHolder: Ref.LongRef) {
    AppLogger.i("LibraryFragment", "pixid = ${id?.id}")
    if ((requireActivity() as? DvMainActivity) != null) {
        (requireActivity() as? DvMainActivity)?.getCoinInfo()
    }
    // A null id stores -1 without a query, and an id of -1 leaves idHolder unchanged.
    if (id == null || id.id != -1L) {
        //重新查询这个任务
        if (id != null) queryJobById(id.id.toString())
        idHolder.element = id?.id ?: -1L
    }
}

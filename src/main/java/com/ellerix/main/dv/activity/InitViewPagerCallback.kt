/*
 * A callback that accepts a WaterFallBean and does nothing with it.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.WaterFallBean

internal object InitViewPagerCallback : (WaterFallBean) -> Unit {
  override fun invoke(bean: WaterFallBean) {
    // no-op
  }
}

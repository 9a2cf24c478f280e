/*
 * Callable object that forwards each selected MySkuBean to the activity's onItemSelectedNew.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.MySkuBean

private class SkuSelectedHandler(private val activity: BuyProductActivity) :
    (MySkuBean) -> Unit {
    override fun invoke(sku: MySkuBean) {
        activity.onItemSelectedNew(sku)
    }
}

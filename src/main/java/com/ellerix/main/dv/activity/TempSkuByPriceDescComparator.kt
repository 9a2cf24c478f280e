/*
 * Orders SKUs by actual_price, highest first, and a missing or unparsable price counts as 0.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.MySkuBean

class TempSkuByPriceDescComparator : Comparator<MySkuBean> {
    override fun compare(o1: MySkuBean, o2: MySkuBean): Int {
        val num1 = o1.actual_price?.toFloatOrNull() ?: 0f
        val num2 = o2.actual_price?.toFloatOrNull() ?: 0f
        // The arguments are swapped to make the order descending.
        return compareValues(num2, num1)
    }
}

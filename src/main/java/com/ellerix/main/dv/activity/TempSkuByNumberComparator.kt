/*
 * Orders SKUs ascending by the integer that starts their name, so "3 months" sorts before "12
 * months".
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.MySkuBean

class TempSkuByNumberComparator : Comparator<MySkuBean> {
    override fun compare(o1: MySkuBean, o2: MySkuBean): Int {
        val num1 = try {
            // A first word that is not an integer, such as "Lifetime", throws here and ranks as 0.
            o1.name.split(" ").getOrNull(0)?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        val num2 = try {
            o2.name.split(" ").getOrNull(0)?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        return compareValues(num1, num2)
    }
}

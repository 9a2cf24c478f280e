/*
 * Orders items that are Pairs by the numeric second value, largest first.
 */
package com.ellerix.main.dv.fragment

class DescendingByValueComparator<T> : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        val v1:Float = ((left as Pair<*, *>).second as Number).toFloat()
        val v2:Float = ((right as Pair<*, *>).second as Number).toFloat()
        // Swapping the arguments gives descending order, so 3.0 sorts before 1.5.
        return v2.compareTo(v1)
    }

}

/*
 * Converts the zero-based selected index to a one-based value, e.g. 2 becomes 3, before
 * recalculating coins.
 */
package com.ellerix.main.dv.fragment

internal class NumberSelectListener(private val fragment: PhotoAIFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val lastSeconds = index + 1
        fragment.calculateCoinAndShow(lastSeconds)
    }
}

/*
 * Resolution option with a coin cost and a nullable list of DurationBean entries. It is not a data
 * class, so equality is by identity, and toString leaves out durations.
 */
package com.ellerix.main.dv.bean

class ResolutionBean(
    val index: Int,
    val resolution: String,
    var coin: Int,
    var durations: List<DurationBean>? = null
) {
    override fun toString(): String {
        return "ResolutionBean(coin=$coin, index=$index, resolution='$resolution')"
    }
}

/*
 * Duration option with an index and a nullable coin cost; toString labels the duration as
 * resolution.
 */
package com.ellerix.main.dv.bean

class DurationBean(
    val index: Int,
    var duration: String,
    var coin: Int?
) {
    override fun toString(): String {
        return "DurationBean(coin=$coin, index=$index, resolution='$duration')"
    }
}

/*
 * Mutable parameters for a Seedance 2.0 request: prompt, ratio, duration in whole units, and image
 * and video lists.
 */
package com.ellerix.main.dv.bean

data class Seedance20ParamBean(
    var model: String = "Seedance 2.0",
    var prompt: String = "",
    var ratio: String = "",
    var duration: Int = 5,
    var images: List<String> = emptyList(),
    var videos: List<String> = emptyList(),
    var seedance_fun_type: Int = 0,
)

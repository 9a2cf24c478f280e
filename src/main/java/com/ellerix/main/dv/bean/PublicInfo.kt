/*
 * Mutable pair of first_run_time and uuid strings; equality compares both.
 */
package com.ellerix.main.dv.bean

data class PublicInfo(
    var first_run_time: String,
    var uuid: String
)

/*
 * Immutable mode option with an index, a name and a desc that defaults to null.
 */
package com.ellerix.main.dv.bean

data class ModeBean(
    val index: Int,
    val name: String,
    val desc: String? = null
)

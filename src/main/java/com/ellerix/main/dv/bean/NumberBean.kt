/*
 * Immutable index and number pair; as a data class it compares by both values.
 */
package com.ellerix.main.dv.bean

data class NumberBean(
    val index: Int,
    val number: Int
)

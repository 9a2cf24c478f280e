/*
 * Immutable id and name pair; as a data class it compares by both values.
 */
package com.ellerix.main.dv.bean

data class LanguageBean(
    val id: Int,
    val name: String
)

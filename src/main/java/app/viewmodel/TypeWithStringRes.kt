/*
 * Pairs an integer type code with a string resource id.
 */
package app.viewmodel

data class TypeWithStringRes(
    val type: Int,
    val stringRes: Int,
)

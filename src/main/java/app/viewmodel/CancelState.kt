/*
 * An immutable pair of an integer type and a string, compared by value.
 */
package app.viewmodel

data class CancelState(
    val type: Int,
    val stringRes: String
)

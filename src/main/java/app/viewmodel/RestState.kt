/*
 * Pairs a state type code with a string resource id; 0 means no message.
 */
package app.viewmodel

data class RestState(
	val type: Int,
	val stringRes: Int
)

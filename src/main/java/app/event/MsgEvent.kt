/*
 * Labels an event with a string type and an optional payload, null by default.
 */
package app.event

data class MsgEvent<T> (
    val type: String,
    val data: T? = null
) {
    companion object
}
